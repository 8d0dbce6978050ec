/*
 * List adapter that shows health plans by name, with an add icon that is hidden once a plan's
 * isAdd flag is "1". Rows reuse an inflated view through a ViewHolder stored in the tag. Taps on
 * the icon or on the whole row go to the shared listener together with the row position.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HealthPlanVo;

import java.util.ArrayList;

/**
 * 计划列表
 *
 */
public class AddplanAdapter extends BaseListAdapter<HealthPlanVo> {

	public AddplanAdapter(Context context, ArrayList<HealthPlanVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_addplan, null);
			holder.tv_planname = (TextView) v.findViewById(R.id.tv_planname);
			holder.iv_addplan = (ImageView) v.findViewById(R.id.iv_addplan);
			holder.ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_planname.setText(mList.get(position).getName());
		if ("1".equals(mList.get(position).getIsAdd())) {
			holder.iv_addplan.setVisibility(View.GONE);
		} else {
			holder.iv_addplan.setVisibility(View.VISIBLE);
		}

		// Listeners are set again on every bind because recycled rows move between positions, and
		// capturing the final position keeps each click tied to the item now shown. Both listeners
		// pass the tapped view, so the receiver tells an icon tap from a row tap by that view.
		holder.iv_addplan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(view, position);
				}
			}
		});
		holder.ll_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(view, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private TextView tv_planname;
		private ImageView iv_addplan;
		private LinearLayout ll_item;
	}
}
