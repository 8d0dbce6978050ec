package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.OrdersVo;

import java.util.ArrayList;

/**
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseListAdapter<OrdersVo> {

	public MyOrderListAdapter(Context context, ArrayList<OrdersVo> list) {
		super(context, list, -1, 20);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		final ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.lv_item_myorderlist, null);
			holder.ll_prent = (LinearLayout) v.findViewById(R.id.ll_prent);
			holder.tv_hospital = (TextView) v.findViewById(R.id.tv_hospital);
			holder.tv_orderstatus = (TextView) v.findViewById(R.id.tv_orderstatus);
			holder.iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_count = (TextView) v.findViewById(R.id.tv_count);
			holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
			holder.tv_btn1 = (TextView) v.findViewById(R.id.tv_btn1);
			holder.tv_btn2 = (TextView) v.findViewById(R.id.tv_btn2);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		OrdersVo vo = mList.get(position);
		holder.tv_hospital.setText(vo.getMcName());
		ImageLoader.getInstance().displayImage(InterfaceFinals.URL_FILE_HEAD + vo.getMcIcon(), holder.iv_icon, options);
		holder.tv_name.setText(vo.getMedicialSetName());
		holder.tv_count.setText("x" + vo.getCount());
		holder.tv_price.setText("合计：￥" + vo.getOrderAmount());

		holder.tv_btn1.setVisibility(View.VISIBLE);
		holder.tv_btn2.setVisibility(View.VISIBLE);
		holder.tv_orderstatus.setTextColor(Color.parseColor("#666666"));
		if ("1".equals(vo.getOrderStatus())) {
			holder.tv_orderstatus.setText("未支付");
			holder.tv_btn1.setText("取消订单");
			holder.tv_btn2.setText("立即支付");
		} else if ("2".equals(vo.getOrderStatus())) {
			holder.tv_orderstatus.setText("已支付");
			holder.tv_btn1.setText("申请退款");
			holder.tv_btn2.setVisibility(View.GONE);
		} else if ("3".equals(vo.getOrderStatus())) {
			holder.tv_orderstatus.setText("已成功");
			holder.tv_btn1.setText("删除订单");
			holder.tv_btn2.setText("立即评价");
			if (!"0".equals(vo.getIsComments())) {
				holder.tv_btn2.setVisibility(View.GONE);
			}
		} else if ("4".equals(vo.getOrderStatus())) {
			holder.tv_orderstatus.setText("退款中");
			holder.tv_orderstatus.setTextColor(Color.parseColor("#ff7327"));
			holder.tv_btn1.setVisibility(View.GONE);
			holder.tv_btn2.setVisibility(View.GONE);
		} else if ("5".equals(vo.getOrderStatus())) {
			holder.tv_orderstatus.setText("已退款");
			holder.tv_orderstatus.setTextColor(Color.parseColor("#ff7327"));
			holder.tv_btn1.setText("删除订单");
			holder.tv_btn2.setVisibility(View.GONE);
		} else {
			holder.tv_orderstatus.setText("");
			holder.tv_btn1.setVisibility(View.GONE);
			holder.tv_btn2.setVisibility(View.GONE);
		}

		holder.ll_prent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.ll_prent, position);
				}
			}
		});
		holder.tv_btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.tv_btn1, position);
				}
			}
		});
		holder.tv_btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCustomerListener(holder.tv_btn2, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private LinearLayout ll_prent;
		private ImageView iv_icon;
		private TextView tv_hospital, tv_orderstatus, tv_name, tv_count, tv_price, tv_btn1, tv_btn2;
	}
}
