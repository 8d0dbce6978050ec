package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Myreportcenter;

import java.util.List;

/**
 * 我的体检报告列表
 */
public class MyreportAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<Myreportcenter.ListBean> reportlist;

    public MyreportAdapter(List<Myreportcenter.ListBean> list, Context context) {
        inflater = LayoutInflater.from(context);
        this.reportlist = list;
    }

    @Override
    public int getCount() {
        return reportlist.size();
    }

    @Override
    public Object getItem(int i) {
        return reportlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_baogao, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.sex = (TextView) convertView.findViewById(R.id.sex);
            viewHolder.date2 = (TextView) convertView.findViewById(R.id.date2);
            viewHolder.hospname = (TextView) convertView.findViewById(R.id.hospname);
            viewHolder.imgyy = (ImageView) convertView.findViewById(R.id.imgyy);
            viewHolder.yangli = (ImageView) convertView.findViewById(R.id.yangli);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Myreportcenter.ListBean bean = reportlist.get(position);
        viewHolder.yangli.setVisibility(View.GONE);
        if (bean.getExamCenter() == null || bean.getExamCenter().equals("")) {
            viewHolder.imgyy.setVisibility(View.GONE);
        } else {
            viewHolder.imgyy.setVisibility(View.VISIBLE);
        }
        viewHolder.hospname.setText(bean.getExamCenter());
        viewHolder.name.setText(bean.getSubscriberName());
        if ("m".equals(bean.getSubscriberGender())) {
            viewHolder.sex.setText("男");
        } else {
            viewHolder.sex.setText("女");
        }
        viewHolder.date2.setText(bean.getExamDate());
        return convertView;
    }

    class ViewHolder {
        TextView name, sex, date2, hospname;
        ImageView imgyy, yangli;
    }
}
