package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;

import java.util.List;

/**
 * 城市搜索结果
 */
public class ResultAdapter extends BaseAdapter {
    List<QueryAllCity.CityBean> result;
    protected LayoutInflater mInflater;

    public ResultAdapter(Context context, List<QueryAllCity.CityBean> result) {
        this.mInflater = LayoutInflater.from(context);
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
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
            v = mInflater.inflate(R.layout.item_cityresult, null);
            holder.name = (TextView) v.findViewById(R.id.name);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.name.setText(result.get(position).getName());
        return v;
    }

    class ViewHolder {
        TextView name;
    }
}
