/*
 * List adapter for a cart of medical packages that shows each item's name, quantity and line
 * price, and switches between a display mode and an edit mode with plus and minus controls. The
 * mode comes from flag, which getView reads on each bind, so a change shows only once rows are
 * drawn again. Plus and minus taps go to the shared listener with the row position.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MedicialSetVo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BuyAdapter extends BaseListAdapter<MedicialSetVo> {

	private boolean flag;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public BuyAdapter(Context context, ArrayList<MedicialSetVo> arr) {
		super(context, arr, -1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			// 一个view
			v = mInflater.inflate(R.layout.lv_item_buy, null);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_nums = (TextView) v.findViewById(R.id.tv_nums);
			holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
			holder.tv_add = (TextView) v.findViewById(R.id.tv_add);
			holder.tv_minus = (TextView) v.findViewById(R.id.tv_minus);
			holder.tv_nums2 = (TextView) v.findViewById(R.id.tv_nums2);
			holder.ck_check = (CheckBox) v.findViewById(R.id.ck_check);
			holder.ll_edit = (LinearLayout) v.findViewById(R.id.ll_edit);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.tv_nums.setText("x" + mList.get(position).getNums());
		holder.tv_nums2.setText(mList.get(position).getNums() + "");
		holder.tv_name.setText(mList.get(position).getName());
		// Line price is groupPrice when that is non-empty, else price, multiplied by nums and
		// formatted with two decimals, e.g. groupPrice "12.5" and nums 3 give "37.50元". Whichever
		// string is used must parse as a double.
		DecimalFormat df = new DecimalFormat("#0.00");
		if (!TextUtils.isEmpty(mList.get(position).getGroupPrice())) {
			holder.tv_price.setText(df.format((Double.valueOf(mList
					.get(position).getGroupPrice()) * mList.get(position)
					.getNums()))
					+ "元");
		} else {
			holder.tv_price.setText(df.format(Double.valueOf(mList
					.get(position).getPrice()) * mList.get(position).getNums())
					+ "元");
		}
		// A true flag shows quantity and price and hides the edit controls with INVISIBLE, which
		// keeps their space. A false flag hides quantity and price with GONE and shows the
		// controls.
		if (flag) {
			holder.tv_nums.setVisibility(View.VISIBLE);
			holder.tv_price.setVisibility(View.VISIBLE);
			holder.ll_edit.setVisibility(View.INVISIBLE);
		} else {
			holder.tv_nums.setVisibility(View.GONE);
			holder.tv_price.setVisibility(View.GONE);
			holder.ll_edit.setVisibility(View.VISIBLE);
		}
		// Listeners are rebound on each call so a recycled row reports its current position.
		holder.tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(holder.tv_add, position);
				}
			}
		});
		holder.tv_minus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(holder.tv_minus, position);
				}
			}
		});
		return v;
	}

	private class ViewHolder {
		private TextView tv_name, tv_nums, tv_nums2, tv_price, tv_add, tv_minus;
		private LinearLayout ll_edit;
		private CheckBox ck_check;
	}
}
