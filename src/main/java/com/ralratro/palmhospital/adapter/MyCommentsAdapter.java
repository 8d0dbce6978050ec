package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.CommentsVo;

import java.util.ArrayList;

/**
 * 评价列表
 */
public class MyCommentsAdapter extends BaseListAdapter<CommentsVo> {

	public MyCommentsAdapter(Context context, ArrayList<CommentsVo> list) {
		super(context, list, R.drawable.touxiang, 60);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_mycomments, null);
			holder.iv_head = (ImageView) v.findViewById(R.id.iv_head);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
			holder.rb_rate = (RatingBar) v.findViewById(R.id.rb_rate);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			holder.tv_setname = (TextView) v.findViewById(R.id.tv_setname);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		CommentsVo vo = mList.get(position);
		ImageLoader.getInstance().displayImage(InterfaceFinals.URL_FILE_HEAD + vo.getConsumerAvatar(), holder.iv_head, options);
		holder.tv_name.setText(vo.getConsumerName());
		holder.tv_time.setText(vo.getCreateTime());
		if (!TextUtils.isEmpty(vo.getTotalRate())) {
			holder.rb_rate.setRating(Float.valueOf(vo.getTotalRate()));
		} else {
			holder.rb_rate.setRating(0);
		}
		holder.tv_content.setText(vo.getContent());
		holder.tv_setname.setText(vo.getMsName());
		return v;
	}

	private class ViewHolder {
		private ImageView iv_head;
		private TextView tv_name, tv_time, tv_content, tv_setname;
		private RatingBar rb_rate;
	}
}
