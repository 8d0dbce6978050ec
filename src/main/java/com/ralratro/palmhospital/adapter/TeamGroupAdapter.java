/*
 * Binds checkup-package records into list rows that show a name, a current price and a
 * struck-through old price, plus a remark that is shown only while the record is selected. Row and
 * see-more clicks are forwarded to the base adapter's listener together with the clicked view and
 * its position. The caller decides what a click means and owns the selected flag.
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
import com.ralratro.palmhospital.obj.MedicialSetVo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamGroupAdapter extends BaseListAdapter<MedicialSetVo> {


    public TeamGroupAdapter(Context context, ArrayList<MedicialSetVo> list) {
        super(context, list, -1);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.lv_item_physicalgroup, null);
            holder.iv_radio = (ImageView) v.findViewById(R.id.iv_radio);
            holder.iv_showview = (ImageView) v.findViewById(R.id.iv_showview);
            holder.tv_seemore = (TextView) v.findViewById(R.id.tv_seemore);
            holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_price = (TextView) v.findViewById(R.id.tv_price);
            holder.tv_oldprice = (TextView) v.findViewById(R.id.tv_oldprice);
            holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
            holder.ll_item = (LinearLayout) v.findViewById(R.id.ll_item);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();

        }
        holder.tv_name.setText(mList.get(position).getName());
        // Always two decimals with at least one integer digit: 128.5 becomes "128.50" and 0.5
        // becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.tv_price.setText("现价:" + df.format(Double.valueOf(mList.get(position).getGroupPrice())) + "元");
        // The old price is drawn struck through. setFlags replaces the paint's existing flags, so
        // anti-aliasing is switched back on afterwards.
        holder.tv_oldprice.setText("原价:" + df.format(Double.valueOf(mList.get(position).getPrice())) + "元");
        //中划线
        holder.tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //设置抗锯齿
        holder.tv_oldprice.getPaint().setAntiAlias(true);

        // Turns each literal backslash-n pair in the remark into a real line break.
        String temp = mList.get(position).getRemark().replace("\\n", "\n");
        holder.tv_content.setText(temp);

        // A selected record shows its content and a checked radio. Other records use GONE, so the
        // content takes no space and the row collapses.
        if (mList.get(position).isSelected()) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.iv_radio.setSelected(true);
        } else {

            holder.iv_radio.setSelected(false);
            holder.tv_content.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind so the captured position matches the recycled
        // row. The view passed lets the listener tell a row click from a see-more click.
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
        private TextView tv_seemore, tv_name, tv_price, tv_oldprice, tv_content;
        private ImageView iv_radio, iv_showview;
        private LinearLayout ll_item;
    }
}
