package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.TJreport;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的问卷列表（姓名、性别、体检中心、答卷日期）
 */
public class QuestionnireAdapter extends BaseAdapter {

    List<TJreport.DataBean.RowsBean> tijianlist;
    LayoutInflater inflater;

    public QuestionnireAdapter(Context context, List<TJreport.DataBean.RowsBean> tJreport) {
        inflater = LayoutInflater.from(context);
        tijianlist = tJreport;
    }

    @Override
    public int getCount() {
        return tijianlist.size();
    }

    @Override
    public Object getItem(int position) {
        return tijianlist.get(position);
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
            convertView = inflater.inflate(R.layout.item_questionnire, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.sex = (TextView) convertView.findViewById(R.id.sex);
            viewHolder.hosname = (TextView) convertView.findViewById(R.id.hosname);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TJreport.DataBean.RowsBean bean = tijianlist.get(position);
        viewHolder.name.setText(bean.getFullname());
        viewHolder.sex.setText(bean.getGender());
        viewHolder.hosname.setText(bean.getMcenter_name());
        // 答卷日期为秒数时转成 yyyy-MM-dd
        String date = bean.getSanswer_date();
        if (date != null && date.matches("\\d+")) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(date + "000"));
        }
        viewHolder.date.setText(date);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView sex;
        TextView hosname;
        TextView date;
    }
}
