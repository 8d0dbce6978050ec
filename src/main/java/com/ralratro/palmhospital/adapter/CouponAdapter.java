/*
 * List adapter for coupons. For each entry it picks a label and an amount by coupon type and
 * builds a validity text from the start and end times. When isShow is true it also makes the use
 * area tappable, so the shared listener gets the row position.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.SendCouponNumLogVo;

import java.util.ArrayList;

public class CouponAdapter extends BaseListAdapter<SendCouponNumLogVo> {

	private boolean isShow;

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public CouponAdapter(Context context, ArrayList<SendCouponNumLogVo> list) {
		super(context, list, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_coupon, null);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_context = (TextView) v.findViewById(R.id.tv_context);
			holder.tv_usered = (LinearLayout) v.findViewById(R.id.tv_usered);
			holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_usered.setVisibility(View.VISIBLE);
		// Type "2" selects the 套餐优惠券 label and, further down, the discountPrice amount. Any other
		// value, null included, selects 套餐购物券 and value.
		if ("2".equals(mList.get(position).getCouponType())) {
			holder.tv_name.setText("套餐优惠券");
		} else {
			holder.tv_name.setText("套餐购物券");
		}
		// The minimum-spend line is added only when fullPrice is non-empty and parses above zero,
		// e.g. "100" appends a second line "满100元才可以使用". "0" or an empty value leaves just the
		// date range.
		if(!TextUtils.isEmpty(mList.get(position).getFullPrice()) && Double.valueOf(mList.get(position).getFullPrice())>0) {
			holder.tv_context.setText(mList.get(position).getStartTime() + "至"
					+ mList.get(position).getEndTime() + "\n"
					+ "满"
					+ mList.get(position).getFullPrice()
					+ "元才可以使用");
		} else {
			holder.tv_context.setText(mList.get(position).getStartTime() + "至"
					+ mList.get(position).getEndTime());
		}
		if("2".equals(mList.get(position).getCouponType())) {
			holder.tv_price.setText("￥"+mList.get(position).getDiscountPrice());
		} else {
			holder.tv_price.setText("￥"+mList.get(position).getValue());
		}
		// isShow is read here on every bind, so it must be set before rows are drawn for the use
		// area to respond.
		if (isShow) {
			holder.tv_usered.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onCustomerListener(holder.tv_usered, position);
					}
				}
			});
		}
		return v;
	}

	private class ViewHolder {
		private TextView tv_name, tv_context,  tv_price;
		private LinearLayout tv_usered;
	}
}
