package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;

import java.util.List;

/*
* 套餐详情 检查项目说明（名称、内容、检查意义）
* */
public class DetailAdapter1 extends BaseAdapter {
    private List<Taocangoods.CommodityBean.ProjectsBean> optionals;
    protected LayoutInflater mInflater;

    public DetailAdapter1(List<Taocangoods.CommodityBean.ProjectsBean> option, Context context) {
        optionals = option;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return optionals.size();
    }

    @Override
    public Object getItem(int position) {
        return optionals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView opname;
        private TextView content_1;
        private TextView content1_1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_detail1, null);
            viewHolder.opname = (TextView) convertView.findViewById(R.id.opname);
            viewHolder.content_1 = (TextView) convertView.findViewById(R.id.content_1);
            viewHolder.content1_1 = (TextView) convertView.findViewById(R.id.content1_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Taocangoods.CommodityBean.ProjectsBean bean = optionals.get(position);
        viewHolder.opname.setText(bean.getName());
        // 内容
        viewHolder.content_1.setText(bean.getCheckMemo());
        // 检查意义
        if (TextUtils.isEmpty(bean.getDes())) {
            viewHolder.content1_1.setVisibility(View.GONE);
        } else {
            viewHolder.content1_1.setVisibility(View.VISIBLE);
            viewHolder.content1_1.setText("检查意义：" + bean.getDes());
        }
        return convertView;
    }
}
