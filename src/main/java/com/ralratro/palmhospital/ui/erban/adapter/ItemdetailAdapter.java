package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Testitemdetail;

import java.util.List;

/**
 * 化验项目详情（名称、结果、参考值，异常项标红）
 */
public class ItemdetailAdapter extends BaseAdapter {
    private List<Testitemdetail.ListBean> list;
    private Context context;

    public ItemdetailAdapter(List<Testitemdetail.ListBean> list, Context context) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_itemdetail, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.result = (TextView) view.findViewById(R.id.result);
            holder.scope = (TextView) view.findViewById(R.id.scope);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Testitemdetail.ListBean bean = list.get(i);
        holder.name.setText(bean.getName());
        holder.result.setText(bean.getResult() + (bean.getUnit() == null ? "" : bean.getUnit()));
        holder.scope.setText(bean.getScope() == null ? "" : bean.getScope());
        if (!TextUtils.isEmpty(bean.getAbnomal()) && !"0".equals(bean.getAbnomal())) {
            holder.result.setTextColor(Color.parseColor("#ff3b30"));
        } else {
            holder.result.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    class ViewHolder {
        TextView name, result, scope;
    }
}
