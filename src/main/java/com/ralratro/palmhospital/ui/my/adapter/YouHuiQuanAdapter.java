/*
 * Shows a list of YouHuiQuanBean coupon entries, with one freshly inflated item_youhuiquan row per
 * element. Each row shows the money after a currency sign, then the content and the time, read
 * from the entry's fields. Tapping the ll_see area of any row starts UseYouHuiQuanActivity through
 * ActivityUtil, and the row's position is not passed along.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YouHuiQuanBean;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.my.UseYouHuiQuanActivity;

import java.util.List;

public class YouHuiQuanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by getCount and getView; the adapter keeps the caller's list itself rather
     * than a copy.
     */
    private List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData;

    public YouHuiQuanAdapter(Context context, List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData) {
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
        // A new row is inflated on every call and convertView is ignored, so each row gets its own
        // holder and click listener.
        View view = View.inflate(context, R.layout.item_youhuiquan, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_money = (TextView) view.findViewById(R.id.tv_money);
        viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.ll_see = (LinearLayout) view.findViewById(R.id.ll_see);
        view.setTag(viewHolder);

        ViewHolder viewHolder1 = (ViewHolder) view.getTag();
        // Fields are read directly rather than through getters, and money is concatenated as is
        // after the currency sign.
        viewHolder1.tv_money.setText("¥" + netListData.get(position).money);
        viewHolder1.tv_content.setText(netListData.get(position).content);
        viewHolder1.tv_time.setText(netListData.get(position).time);
        viewHolder1.ll_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be an Activity, since it is cast to one here; any other Context
                // throws ClassCastException on tap.
                ActivityUtil.startActivity((Activity) context, UseYouHuiQuanActivity.class);
            }
        });
        return view;


    }

    class ViewHolder {
        TextView tv_money;
        TextView tv_content;
        TextView tv_time;
        ImageView iv_head;
        LinearLayout ll_see;
    }
}
