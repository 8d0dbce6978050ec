/*
 * List adapter for a multiple-choice dialog that shows each option's text, with a checkmark
 * visible only while the option's selected flag is true. It adds no click handling, and rows are
 * reused through a ViewHolder kept in the view tag.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.DialogTextObj;

import java.util.ArrayList;

public class DialogMoreSelectAdapter extends BaseListAdapter<DialogTextObj> {

	public DialogMoreSelectAdapter(Context context, ArrayList<DialogTextObj> list) {
		super(context, list, -1);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.item_dialogmore, null);
			holder.tv_dialogtext = (TextView) v.findViewById(R.id.tv_dialogtext);
			holder.iv_checkmark = (ImageView) v.findViewById(R.id.iv_checkmark);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_dialogtext.setText(mList.get(position).getText());
		// Visibility is set in both branches because a recycled row may still show the checkmark
		// of the option it held before.
		if(mList.get(position).isSelected()){
			holder.iv_checkmark.setVisibility(View.VISIBLE);
		}else{
			holder.iv_checkmark.setVisibility(View.GONE);
		}
		return v;
	}

	protected class ViewHolder {
		private TextView tv_dialogtext;
		private ImageView iv_checkmark;
	}
}
