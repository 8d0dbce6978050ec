/*
 * Lists report entries with their symptom, creation time and status text. It recycles row views
 * through convertView and a holder kept in the view's tag, so each row's three TextViews are
 * looked up only once.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Reportsys;

import java.util.List;

public class ReportsysAdapter extends BaseAdapter {
    List<Reportsys.ObjectBean> list1;
   LayoutInflater inflater ;


   public ReportsysAdapter(Context context,List<Reportsys.ObjectBean> list) {
       super();
		list1=list;
	    inflater = LayoutInflater.from(context);
	}

@Override
public int getCount() {
	return list1.size();
}

@Override
public Object getItem(int position) {
	return null;
}

@Override
public long getItemId(int position) {
	return 0;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	Viewholder viewholder=null;
	// A null convertView means a new row: it is inflated, its three views are cached in a holder,
	// and the holder is stored in the tag. Otherwise the tag already holds them.
	if (convertView==null) {
		viewholder=new Viewholder();
		convertView=inflater.inflate(R.layout.view_reportsys,null);
		viewholder.disb=(TextView)convertView.findViewById(R.id.disb);
		viewholder.time=(TextView)convertView.findViewById(R.id.time);
		viewholder.state=(TextView)convertView.findViewById(R.id.state);
		
		convertView.setTag(viewholder);
		
	}else{
		viewholder=(Viewholder) convertView.getTag();
	}
	
	viewholder.disb.setText(list1.get(position).getSymptom());
	viewholder.time.setText(list1.get(position).getCreateAtStr());
	viewholder.state.setText(list1.get(position).getStatusDesc());
	// Status 1 turns the state text opaque red (0xFFFF0000); no other branch sets the colour.
	if(list1.get(position).getStatus()==1) {
	    viewholder.state.setTextColor(0xFFFF0000);
    }
	
	return convertView;
}


class Viewholder{
	TextView disb,time,state;
}
}
