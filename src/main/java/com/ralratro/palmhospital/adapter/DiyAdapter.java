/*
 * List adapter for selectable medical packages. Each row shows a name, the current and original
 * price, a selection radio and a remark that can be expanded. Selection and expansion follow the
 * item's selected and show flags on every bind. Taps on the row or on the see-more text go to the
 * shared listener with the position, so the receiver tells them apart by the passed view.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MedicialCenterItemVo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DiyAdapter extends BaseListAdapter<MedicialCenterItemVo> {

	public DiyAdapter(Context context, ArrayList<MedicialCenterItemVo> arr) {
		super(context, arr, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			// 一个view
			v = mInflater.inflate(R.layout.lv_item_physicalgroup, null);
			holder.iv_radio = (ImageView) v.findViewById(R.id.iv_radio);
			holder.iv_showview = (ImageView) v.findViewById(R.id.iv_showview);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_oldprice = (TextView) v.findViewById(R.id.tv_oldprice);
			holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
			holder.tv_seemore = (TextView) v.findViewById(R.id.tv_seemore);
			holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
			holder.ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_name.setText(mList.get(position).getName());
		DecimalFormat df = new DecimalFormat("#0.00");
		// The current price comes from groupPrice and the original from basePrice, each parsed as
		// a double and shown with two decimals, e.g. "99" becomes "现价:99.00元".
		holder.tv_price.setText("现价:"
				+ df.format(Double.valueOf(mList.get(position).getGroupPrice()))
				+ "元");
		holder.tv_oldprice.setText("原价:"
				+ df.format(Double.valueOf(mList.get(position).getBasePrice()))
				+ "元");
		// setFlags replaces every paint flag with strike-through alone, so anti-aliasing is turned
		// back on in the next step; swapping the two lines would drop it.
		holder.tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线
		holder.tv_oldprice.getPaint().setAntiAlias(true);// 抗锯齿
		// Literal backslash-n pairs in the remark become real line breaks.
		String temp = mList.get(position).getRemark().replace("\\n", "\n");
		holder.tv_content.setText(temp);
		// 图片
		if (mList.get(position).isSelected()) {
			holder.iv_radio.setSelected(true);
		} else {
			holder.iv_radio.setSelected(false);
		}
		if (mList.get(position).isShow()) {
			holder.tv_content.setVisibility(View.VISIBLE);
		} else {
			holder.tv_content.setVisibility(View.GONE);
		}
		// Both listeners are rebound on each bind so recycled rows report their current position.
		holder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(holder.ll_item, position);
				}
			}
		});
		holder.tv_seemore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(holder.tv_seemore, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private ImageView iv_radio, iv_showview;
		private TextView tv_name, tv_oldprice, tv_seemore, tv_price,
				tv_content;
		private LinearLayout ll_item;
	}
}
