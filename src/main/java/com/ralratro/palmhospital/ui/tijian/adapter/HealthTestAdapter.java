package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Healthtestnew;

import java.util.List;

/**
 * 健康测评列表
 */
public class HealthTestAdapter extends BaseAdapter {
    List<Healthtestnew.ListBean> list;
    protected LayoutInflater mInflater;

    public HealthTestAdapter(Context context, List<Healthtestnew.ListBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.item_healthtest, null);
            holder.name = (TextView) v.findViewById(R.id.name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.name.setText(list.get(position).getGroupName());
        return v;
    }

    class ViewHolder {
        TextView name;
    }
}
