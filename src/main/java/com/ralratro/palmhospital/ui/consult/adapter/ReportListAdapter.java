package com.ralratro.palmhospital.ui.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.ReportList;

import java.util.List;

/**
 * 问诊时选择报告（单选，勾选状态取 selected）
 */
public class ReportListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ReportList.MapBean.ReportDataBean> list;

    public ReportListAdapter(Context context, List<ReportList.MapBean.ReportDataBean> list) {
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_consult_reportlist, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportList.MapBean.ReportDataBean bean = list.get(position);
        if (bean.getReportName() != null) {
            holder.name.setText(bean.getName() + bean.getReportName());
        } else {
            holder.name.setText(bean.getName());
        }
        holder.type.setText(bean.getType() == 2 ? "健康报告" : "体检报告");
        holder.check.setImageResource(bean.getSelected() == 1 ? R.drawable.gouxuan : R.drawable.weigouxuan);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView type;
        ImageView check;
    }
}
