package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

/**
 * 服务订单 筛选（订单类型，选中项高亮）
 */
public class ServiceorderAdapter extends BaseAdapter {
    private Context context;
    private String[] strings;
    private int selectedItem = 0;

    public ServiceorderAdapter(Context context, String[] strings) {
        this.context = context;
        this.strings = strings;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return strings.length;
    }

    @Override
    public Object getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serviceorder, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(strings[position]);
        if (position == selectedItem) {
            viewHolder.tv_name.setTextColor(Color.WHITE);
            viewHolder.tv_name.setBackgroundColor(Color.parseColor("#0398ff"));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_name.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
