package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YouHuiQuanBean;

import java.util.List;

/**
 * 系统公告列表
 */
public class SystemReportAdapter extends BaseAdapter {

    private Context context;
    private List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData;

    public SystemReportAdapter(Context context, List<YouHuiQuanBean.MapBean.YouHuiQuan> netListData) {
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
            convertView = View.inflate(context, R.layout.item_system_report, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_head);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_time.setText(netListData.get(position).time);
        viewHolder.tv_head.setText(netListData.get(position).title);
        viewHolder.tv_content.setText(netListData.get(position).content);
        return convertView;
    }

    class ViewHolder {
        TextView tv_time; // 时间
        TextView tv_head; // 标题
        TextView tv_content; // 内容
    }
}
