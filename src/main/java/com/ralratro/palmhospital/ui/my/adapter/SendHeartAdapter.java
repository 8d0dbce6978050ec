package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.SendHeartBean;

import java.util.List;

/**
 * 送出的心意列表（医生、金额、时间）
 */
public class SendHeartAdapter extends BaseAdapter {

    private Context context;
    private List<SendHeartBean.ObjectBean> netListData;

    public SendHeartAdapter(Context context, List<SendHeartBean.ObjectBean> netListData) {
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
            convertView = View.inflate(context, R.layout.item_send_heart, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SendHeartBean.ObjectBean bean = netListData.get(position);
        ImageLoader.getInstance().displayImage(bean.getIcon(), viewHolder.iv_head);
        viewHolder.tv_name.setText(bean.getDoctorName());
        viewHolder.tv_money.setText("¥" + bean.getMoney());
        viewHolder.tv_time.setText(bean.getTime());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_name, tv_money, tv_time;
    }
}
