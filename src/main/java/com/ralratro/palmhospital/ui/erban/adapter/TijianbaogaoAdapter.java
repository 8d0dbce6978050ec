/*
 * Lists exam reports, one row each with the subscriber's name, sex, exam date and exam center,
 * plus the yangli image shown or hidden by the static type flag. Rows are inflated from
 * item_baogao only when no recycled view is given and reuse a ViewHolder kept in the view's tag.
 * Because type is static, one value applies to every instance of this adapter, and a change is
 * seen only when rows are next bound.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.TReport;

import java.util.List;

/**
 * 体检报告适配器
 */

public class TijianbaogaoAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<TReport.ListBean> tijianlist;
    /**
     * Held as a field rather than a local, so after each getView it refers to the holder of the
     * most recently bound row.
     */
    ViewHolder viewHolder;
    ViewHolder viewHolder1;
    /**
     * Shared by all instances: 0 shows the yangli image on each row and any other value hides it;
     * rows already on screen keep their state until rebound.
     */
    public static int type;

    public TijianbaogaoAdapter(Context context, List<TReport.ListBean> tJreport) {
        inflater = LayoutInflater.from(context);
        this.tijianlist = tJreport;
    }

    @Override
    public int getCount() {
        return tijianlist.size();
    }

    @Override
    public Object getItem(int i) {
        return tijianlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder() ;
            convertView = inflater.inflate(R.layout.item_baogao, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.sex = (TextView) convertView.findViewById(R.id.sex);
            viewHolder.date2 = (TextView) convertView.findViewById(R.id.date2);
            viewHolder.hospname = (TextView) convertView.findViewById(R.id.hospname);
            viewHolder.imgyy = (ImageView) convertView.findViewById(R.id.imgyy);
            viewHolder.yangli = (ImageView) convertView.findViewById(R.id.yangli);
            convertView.setTag(viewHolder);
        }else {
        viewHolder = (ViewHolder) convertView.getTag();
        }
        if(type == 0){
            viewHolder.yangli.setVisibility(View.VISIBLE);
        }else {
            viewHolder.yangli.setVisibility(View.GONE);
        }

        // A null or empty exam center hides imgyy; this branch only hides it, and no step here
        // makes it visible again.
        if (tijianlist.get(position).getExamCenter() == null || tijianlist.get(position).getExamCenter().equals("")) {
            viewHolder.imgyy.setVisibility(View.GONE);
        }

        viewHolder.hospname.setText(tijianlist.get(position).getExamCenter());
        viewHolder.name.setText(tijianlist.get(position).getSubscriberName());
        // Gender "m" shows 男 and any other value shows 女; getSubscriberGender() must not be null.
        if(tijianlist.get(position).getSubscriberGender().equals("m")){
        viewHolder.sex.setText("男");
        }else{
        viewHolder.sex.setText("女");
         }
        viewHolder.date2.setText(tijianlist.get(position).getExamDate());

        return convertView;
    }

    class ViewHolder {
        TextView name, sex, date2,hospname;
        ImageView imgyy,yangli;
    }
}
