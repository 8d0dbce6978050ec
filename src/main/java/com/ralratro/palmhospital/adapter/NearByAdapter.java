package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.DistrictVo;

import java.util.ArrayList;

/**
 * 附近（区县）选择
 */
public class NearByAdapter extends BaseListAdapter<DistrictVo> {

	public NearByAdapter(Context context, ArrayList<DistrictVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.gv_item_nearby, null);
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
