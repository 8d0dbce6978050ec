/*
 * Lists coupons from netListData, one item_use_youhuiquan row each, with a ViewHolder kept in the
 * view tag so reused rows skip findViewById. Coupons of type 1 show a discount amount and a
 * spending threshold. Any other type is shown as a cash voucher, with the type and condition views
 * hidden. Every row shows the end date.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.UseYHQBean;

import java.util.List;

public class NewuseyouhuiAdapter extends BaseAdapter {

	/**
	 * Built once from the constructor's context and used for every row.
	 */
	protected LayoutInflater mInflater;
	private List<UseYHQBean.MapBean.CouponListBean> netListData;//对应实体类

	public NewuseyouhuiAdapter(Context context, List<UseYHQBean.MapBean.CouponListBean> netListData) {
		mInflater = LayoutInflater.from(context);
		this.netListData = netListData;
	}

	@Override
	public int getCount() {
		return netListData.size();
	}

	@Override
	public Object getItem(int position) {
		return netListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hHolder = null;
		if (convertView == null) {
			hHolder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.item_use_youhuiquan, null);

			hHolder.tv_jine = (TextView) convertView.findViewById(R.id.tv_jine);
			hHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			hHolder.tv_condition = (TextView) convertView.findViewById(R.id.tv_condition);
			hHolder.tv_endtime = (TextView) convertView.findViewById(R.id.tv_endtime);
			hHolder.tv_use = (TextView) convertView.findViewById(R.id.tv_use);

			convertView.setTag(hHolder);
		} else {
			hHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set visibility because a recycled row may have been hidden by the other
		// branch. For example, type 1 with discount 20 and full price 200 shows "¥20" and
		// "满200使用".
		if (netListData.get(position).getCouponType()==1){
			hHolder.tv_jine.setText("¥"+netListData.get(position).getDiscountPrice());
			hHolder.tv_condition.setText("满"+netListData.get(position).getFullPrice()+"使用");
			hHolder.tv_condition.setVisibility(View.VISIBLE);
			hHolder.tv_type.setVisibility(View.VISIBLE);
		}else {
			//代金券
			hHolder.tv_jine.setText("¥"+netListData.get(position).getValue()+"元代金券");
			// Hides the threshold and type views, since a voucher row shows only its value.
			hHolder.tv_condition.setVisibility(View.GONE);
			hHolder.tv_type.setVisibility(View.GONE);

		}
		// Set for every coupon type, so a reused row never keeps an old end date.
		hHolder.tv_endtime.setText("截止日期："+netListData.get(position).getEndTime());

		return convertView;
	}

	class ViewHolder {

		TextView tv_jine;
		TextView tv_type;
		TextView tv_condition;
		TextView tv_endtime;
		TextView tv_use;

	}
}
