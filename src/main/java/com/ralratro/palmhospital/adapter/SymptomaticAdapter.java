package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.IllnessVo;

import java.util.ArrayList;

/**
 * 症状诊断 可能的疾病列表
 */
public class SymptomaticAdapter extends BaseListAdapter<IllnessVo> {

	public SymptomaticAdapter(Context context, ArrayList<IllnessVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_symptomatic, null);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_name.setText(mList.get(position).getName());
		return v;
	}

	private class ViewHolder {
		private TextView tv_name;
	}
}
