/*
 * List adapter that shows one string per dialog row, reusing inflated rows through a ViewHolder
 * stored in the view tag and setting the row text straight from the list.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

import java.util.ArrayList;

public class DialogTextAdapter extends BaseListAdapter<String> {

	public DialogTextAdapter(Context context, ArrayList<String> list) {
		super(context, list, -1);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// A new row is inflated only when the list offers no recycled view.
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.item_dialogtext, null);
			holder.tv_dialogtext = (TextView) v.findViewById(R.id.tv_dialogtext);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_dialogtext.setText(mList.get(position));
		return v;
	}

	protected class ViewHolder {
		private TextView tv_dialogtext;//显示信息
	}
}
