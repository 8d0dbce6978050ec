package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HealthTaskVo;

import java.util.ArrayList;

/**
 * 计划内容（任务列表）
 */
public class PlanListAdapter extends BaseListAdapter<HealthTaskVo> {

	public PlanListAdapter(Context context, ArrayList<HealthTaskVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_planlist, null);
			holder.tv_date = (TextView) v.findViewById(R.id.tv_date);
			holder.tv_descrition = (TextView) v.findViewById(R.id.tv_descrition);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_date.setText(mList.get(position).getStartTime() + "-" + mList.get(position).getEndTime());
		holder.tv_descrition.setText(mList.get(position).getRemark());
		return v;
	}

	private class ViewHolder {
		private TextView tv_date, tv_descrition;
	}
}
