package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HelpVo;

import java.util.ArrayList;

/**
 * 帮助列表
 */
public class HelpAdapter extends BaseListAdapter<HelpVo> {

	public HelpAdapter(Context context, ArrayList<HelpVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_help, null);
			holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_title.setText(mList.get(position).getTitle());
		holder.tv_content.setText(mList.get(position).getContent());
		return v;
	}

	private class ViewHolder {
		private TextView tv_title, tv_content;
	}
}
