package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Orderdetail;

import java.util.List;

/**
 * 订单详情 预约人列表（姓名、体检日期）
 */
public class PersonlistAdapter extends BaseAdapter {
    private List<Orderdetail.TailBean.PersonsBean> list;
    private Context context;

    public PersonlistAdapter(List<Orderdetail.TailBean.PersonsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_personlist, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.date = (TextView) view.findViewById(R.id.date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText("预约人：" + list.get(i).getName());
        holder.date.setText("体检日期：" + list.get(i).getSchedule());
        return view;
    }

    class ViewHolder {
        TextView name, date;
    }
}
