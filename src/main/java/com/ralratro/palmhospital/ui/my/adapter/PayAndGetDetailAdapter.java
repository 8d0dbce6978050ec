package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.PayAndGetDetailBean;

import java.util.List;

/**
 * 收支明细列表（名目、时间、金额）
 */
public class PayAndGetDetailAdapter extends BaseAdapter {

    private Context context;
    private List<PayAndGetDetailBean.ObjectBean> netListData;

    public PayAndGetDetailAdapter(Context context, List<PayAndGetDetailBean.ObjectBean> netListData) {
        this.context = context;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_and_get_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayAndGetDetailBean.ObjectBean bean = netListData.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_time.setText(bean.getTime());
        viewHolder.tv_money.setText(bean.getMoney());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title, tv_time, tv_money;
    }
}
