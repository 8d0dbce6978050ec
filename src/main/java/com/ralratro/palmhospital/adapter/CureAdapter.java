/*
 * List adapter for treatment items that shows each name and an expandable remark. The remark's
 * visibility follows the item's isIsselected flag, and taps on the header area go to the shared
 * listener with the row position.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.TreatmentVo;

import java.util.ArrayList;

public class CureAdapter extends BaseListAdapter<TreatmentVo> {

	public CureAdapter(Context context, ArrayList<TreatmentVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			// 一个view
			v = mInflater.inflate(R.layout.lv_item_cure, null);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			holder.tv_remark = (TextView) v.findViewById(R.id.tv_remark);
			holder.ll_show = (LinearLayout) v.findViewById(R.id.ll_show);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_content.setText(mList.get(position).getName());
		// Each two-character sequence of a backslash followed by n in the remark becomes a real
		// line break before display.
		String temp = mList.get(position).getRemark().replace("\\n", "\n");
		holder.tv_remark.setText(temp);
		if(mList.get(position).isIsselected()) {
			holder.tv_remark.setVisibility(View.VISIBLE);	
		} else {
			holder.tv_remark.setVisibility(View.GONE);
		}
		// The listener is rebound on each bind so a recycled row reports its current position.
		holder.ll_show.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(holder.ll_show, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private TextView tv_content, tv_remark;
		private LinearLayout ll_show;
	}
}
