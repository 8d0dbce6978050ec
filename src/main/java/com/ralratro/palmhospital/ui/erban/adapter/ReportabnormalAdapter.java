package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Reportdetail;

import java.util.List;

/**
 * 报告详情 异常项列表
 */
public class ReportabnormalAdapter extends BaseAdapter {
    private List<Reportdetail.AbnomalListBean> list;
    private Context context;

    public ReportabnormalAdapter(List<Reportdetail.AbnomalListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_reportabnormal, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.result = (TextView) view.findViewById(R.id.result);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Reportdetail.AbnomalListBean bean = list.get(i);
        holder.name.setText(bean.getName());
        holder.result.setText(bean.getResult() + (bean.getUnit() == null ? "" : bean.getUnit()));
        return view;
    }

    class ViewHolder {
        TextView name, result;
    }
}
