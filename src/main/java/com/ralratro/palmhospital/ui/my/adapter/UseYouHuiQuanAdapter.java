/*
 * Shows a list of Youhuiquan coupon entries in recycled item_youhuiquannew rows. For each entry,
 * getView picks the text colors and the visibility of the yiguoqi image from getAvailable. It
 * formats the discount, and for conditional coupons the threshold amount, so that whole numbers
 * show without decimals. It also prints the validity range from start time to end time.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Youhuiquan;

import java.math.BigDecimal;
import java.util.List;

public class UseYouHuiQuanAdapter extends BaseAdapter {

    private Context context;
    private List<Youhuiquan.ListBean> netListData;

    public UseYouHuiQuanAdapter(Context context, List<Youhuiquan.ListBean> netListData) {
        this.netListData = netListData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return netListData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are reused through convertView with the holder stored in the tag, so every property
        // below must be set on each bind or it keeps the value from an earlier entry.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_youhuiquannew, null);
            viewHolder.yiguoqi = (ImageView) convertView.findViewById(R.id.yiguoqi);
            viewHolder.biaoqian = (TextView) convertView.findViewById(R.id.biaoqian);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.youxiaoqi = (TextView) convertView.findViewById(R.id.youxiaoqi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getAvailable 0 gives one text color with yiguoqi hidden, 1 gives the other color with it
        // hidden, and 2 gives the other color with it shown; any other value changes nothing, so a
        // recycled row keeps the look of the entry it showed before.
        if (netListData.get(position).getAvailable() == 0) {
            viewHolder.biaoqian.setTextColor(0xffff9001);
            viewHolder.price.setTextColor(0xffff9001);
            viewHolder.yiguoqi.setVisibility(View.GONE);
        }
        if (netListData.get(position).getAvailable() == 1) {
            viewHolder.biaoqian.setTextColor(0xffd3d2d1);
            viewHolder.price.setTextColor(0xffd3d2d1);
            viewHolder.yiguoqi.setVisibility(View.GONE);
        }
        if (netListData.get(position).getAvailable() == 2) {
            viewHolder.biaoqian.setTextColor(0xffd3d2d1);
            viewHolder.price.setTextColor(0xffd3d2d1);
            viewHolder.yiguoqi.setVisibility(View.VISIBLE);
        }
        // A whole-number discount is printed as an integer, and anything else is rounded away from
        // zero to two decimals: for 20.0, b2 is 20 and compares equal to b1, giving 20; for
        // 12.341, b2 is 12, so setScale gives 12.35.
        BigDecimal b1 = BigDecimal.valueOf(netListData.get(position).getDiscount());
        BigDecimal b2 = new BigDecimal(b1.intValue());
        if (b2.compareTo(b1) == 0) {
            viewHolder.price.setText(b2 + "");
        } else {
            viewHolder.price.setText(b1.setScale(2, BigDecimal.ROUND_UP) + "");
        }


        // getIsCondition 0 shows the coupon name; any other value shows the threshold inside a
        // fixed label, using the same whole-number test as the discount, for example 100.0 as 100
        // and 50.5 as 50.50.
        if (netListData.get(position).getIsCondition() == 0) {
            viewHolder.title.setText(netListData.get(position).getName());

        } else {
            BigDecimal b3 = BigDecimal.valueOf(netListData.get(position).getTheCondition());
            BigDecimal b4 = new BigDecimal(b3.intValue());

            if (b4.compareTo(b3) == 0) {
                viewHolder.title.setText("满" + b4 + "元使用");

            } else {
                viewHolder.title.setText("满" + b3.setScale(2, BigDecimal.ROUND_UP) + "元使用");
            }
        }
        // Start and end times are joined as returned, with fixed labels before and between them.
        viewHolder.youxiaoqi.setText("有效期" + netListData.get(position).getStartTime() + "至" + netListData.get(position).getEndTime());
        return convertView;


    }

    class ViewHolder {
        ImageView yiguoqi;
        TextView price;
        TextView title;
        TextView youxiaoqi;
        TextView biaoqian;
    }
}
