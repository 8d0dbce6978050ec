/*
 * Shows a list of TiJianKaBean coupon entries, with one freshly inflated item_tijianka row per
 * element. getView fills three text fields from the element at the given position: the current
 * value after a fixed label, the base value followed by a unit suffix, and the end time after
 * another label.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.TiJianKaBean;

import java.util.List;

public class TiJianKaAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by getCount and getView; an empty list gives an empty view, and the list must
     * not be null because getCount calls size on it.
     */
    private List<TiJianKaBean.MapBean.CouponListBean> netListData;

    public TiJianKaAdapter(Context context, List<TiJianKaBean.MapBean.CouponListBean> netListData) {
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
        // A row is inflated on each call and convertView is ignored, so the tag round trip below
        // always returns the holder just created.
        View view = View.inflate(context, R.layout.item_tijianka, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_yue = (TextView) view.findViewById(R.id.tv_yue);
        viewHolder.tv_jine = (TextView) view.findViewById(R.id.tv_jine);
        viewHolder.tv_endtime = (TextView) view.findViewById(R.id.tv_endtime);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.iv_ischecked = (ImageView) view.findViewById(R.id.iv_ischecked);
        view.setTag(viewHolder);

        ViewHolder viewHolder1 = (ViewHolder) view.getTag();
        viewHolder1.tv_yue.setText("余额:" + netListData.get(position).getValue());
        // The base value and the end time are concatenated as returned, so their own string forms
        // decide what the row shows.
        viewHolder1.tv_jine.setText(netListData.get(position).getBaseValue() + "元");
        viewHolder1.tv_endtime.setText("有效期至:" + netListData.get(position).getEndTime());
        return view;


    }

    class ViewHolder {
        TextView tv_yue;
        TextView tv_jine;
        TextView tv_endtime;
        TextView tv_title;
        ImageView iv_ischecked;
    }
}
