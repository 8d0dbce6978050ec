/*
 * List adapter showing each health plan's name, executor text and completion percentage, reusing
 * rows through a ViewHolder kept in the view tag.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HealthPlanVo;

import java.util.ArrayList;

/**
 * 计划列表
 * 
 */
public class AllPlanAdapter extends BaseListAdapter<HealthPlanVo> {

	public AllPlanAdapter(Context context, ArrayList<HealthPlanVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_allplan, null);
			holder.tv_titleName = (TextView) v.findViewById(R.id.tv_titleName);
			holder.tv_role = (TextView) v.findViewById(R.id.tv_role);
			holder.tv_execution = (TextView) v.findViewById(R.id.tv_execution);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_titleName.setText(mList.get(position).getName());
		holder.tv_role.setText(mList.get(position).getExecMan());
		// The percentage is completed tasks over total tasks as a float, times 100, so 3 of 4
		// shows "完成度75.0%". A zero total skips the division, which would otherwise give NaN or
		// Infinity, and shows 0%.
		if(mList.get(position).getTotalTaskCount().doubleValue() != 0.0) {
			holder.tv_execution.setText("完成度"+ ((float)(mList
					.get(position).getCompleteTaskCount().doubleValue() / mList
					.get(position).getTotalTaskCount().doubleValue())) * 100 + "%");
		} else {
			holder.tv_execution.setText("完成度"+ 0 + "%");
		}
		return v;
	}

	private class ViewHolder {
		private TextView tv_titleName, tv_role, tv_execution;
	}
}
