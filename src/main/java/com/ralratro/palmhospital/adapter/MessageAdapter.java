package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MessageVo;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageAdapter extends BaseListAdapter<MessageVo> {

	public MessageAdapter(Context context, ArrayList<MessageVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_message, null);
			holder.iv_unread = (ImageView) v.findViewById(R.id.iv_unread);
			holder.tv_title = (TextView) v.findViewById(R.id.tv_title);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_title.setText(mList.get(position).getTitle());
		holder.tv_content.setText(mList.get(position).getContent());
		// 未读消息显示红点
		if ("1".equals(mList.get(position).getIsRead())) {
			holder.iv_unread.setVisibility(View.INVISIBLE);
		} else {
			holder.iv_unread.setVisibility(View.VISIBLE);
		}
		return v;
	}

	private class ViewHolder {
		private ImageView iv_unread;
		private TextView tv_title, tv_content;
	}
}
