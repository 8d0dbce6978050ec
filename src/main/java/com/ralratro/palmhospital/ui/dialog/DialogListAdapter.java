/*
 * ListView adapter that shows one text label per row, reusing row views through a ViewHolder kept
 * in each view's tag. The last row is coloured home_blue and all other rows lable_text.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {

	private Context context;
	
	protected static final String TAG = DialogListAdapter.class.getSimpleName();
	public DialogListAdapter(Context context) {
		this.context = context;
	}

	private List<String> lables = new ArrayList<String>();
	public void setLables(List<String> lables) {
		// The list is stored as given, so later changes the caller makes to it show up after
		// notifyDataSetChanged.
		this.lables = lables;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list never asks getView for rows.
		return lables != null ? lables.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed; callers work with the row position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_dialog, null);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tv_lable = (TextView) convertView.findViewById(R.id.tv_lable);
			convertView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.tv_lable.setText(lables.get(position));
		// Colour is set on every bind, not only on inflate, because a recycled view may still
		// carry the other colour. For example, with three labels only position 2 is blue.
		if(position == lables.size() -1){
			viewHolder.tv_lable.setTextColor(ConvertUtil.getColorById(R.color.home_blue));
		}else{
			viewHolder.tv_lable.setTextColor(ConvertUtil.getColorById(R.color.lable_text));
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_lable;//标签
	}

}
