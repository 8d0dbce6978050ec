package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MyHealthTaskVo;

import java.util.ArrayList;

/**
 * 健康计划 今日任务列表
 */
public class PlanDetatilsAdapter extends BaseListAdapter<MyHealthTaskVo> {

	public PlanDetatilsAdapter(Context context, ArrayList<MyHealthTaskVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		final ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_plandetatils, null);
			holder.tv_date = (TextView) v.findViewById(R.id.tv_date);
			holder.tv_role = (TextView) v.findViewById(R.id.tv_role);
			holder.tv_descrition = (TextView) v.findViewById(R.id.tv_descrition);
			holder.iv_wc = (ImageView) v.findViewById(R.id.iv_wc);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		MyHealthTaskVo vo = mList.get(position);
		holder.tv_date.setText(vo.getStartTime() + "-" + vo.getEndTime());
		holder.tv_role.setText(vo.getExecMan());
		holder.tv_descrition.setText(vo.getRemark());
		// 已完成的任务显示完成图标
		if ("1".equals(vo.getIsFinish())) {
			holder.iv_wc.setImageResource(R.drawable.yiwancheng);
		} else {
			holder.iv_wc.setImageResource(R.drawable.weigouxuan);
		}
		holder.iv_wc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.iv_wc, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private TextView tv_date, tv_role, tv_descrition;
		private ImageView iv_wc;
	}
}
