package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;

import java.util.ArrayList;

/**
 * 上传报告图片（本地路径，空串为添加按钮）
 */
public class ReportIconAdapter extends BaseListAdapter<String> {

	public ReportIconAdapter(Context context, ArrayList<String> list) {
		super(context, list, R.drawable.zhaopian);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		final ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.gv_item_reporticon, null);
			holder.iv_report = (ImageView) v.findViewById(R.id.iv_report);
			holder.iv_del = (ImageView) v.findViewById(R.id.iv_del);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		if (TextUtils.isEmpty(mList.get(position))) {
			ImageLoader.getInstance().cancelDisplayTask(holder.iv_report);
			holder.iv_report.setImageResource(R.drawable.zhaopian);
			holder.iv_del.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage("file://" + mList.get(position), holder.iv_report, options);
			holder.iv_del.setVisibility(View.VISIBLE);
		}
		holder.iv_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.iv_report, position);
				}
			}
		});
		holder.iv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.iv_del, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private ImageView iv_report, iv_del;
	}
}
