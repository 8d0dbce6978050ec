package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Healthhistory;

import java.util.List;

/**
 * 我的健康币 收支明细
 */
public class HealthlistAdapter extends BaseAdapter {
    private List<Healthhistory.CreditListBean> list;
    private Context context;

    public HealthlistAdapter(List<Healthhistory.CreditListBean> list, Context context) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_healthlist, null);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.num = (TextView) view.findViewById(R.id.num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Healthhistory.CreditListBean bean = list.get(i);
        holder.title.setText(bean.getTitle());
        // 日期格式 20150424 -> 2015-04-24
        String date = bean.getOwnDate();
        if (date != null && date.length() == 8) {
            date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        }
        holder.time.setText(date);
        String num = bean.getCreditNum();
        if (num != null && !num.startsWith("-") && !num.startsWith("+")) {
            num = "+" + num;
        }
        holder.num.setText(num);
        return view;
    }

    class ViewHolder {
        TextView title, time, num;
    }
}
