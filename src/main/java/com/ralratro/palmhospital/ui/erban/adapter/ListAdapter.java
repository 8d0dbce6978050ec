package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Pacagekind;

import java.util.List;

/**
 * 筛选条件列表（区域 1、机构类型 2、服务标签 3），选中项高亮并打勾
 */
public class ListAdapter extends BaseAdapter {
    private List<Pacagekind.ConfigComConditionsBean> list;
    private Context context;
    private int checkItemPosition = 0;

    /**
     * @param which 筛选条件序号
     */
    public ListAdapter(List<Pacagekind.ConfigComConditionsBean> list, Context context, int which) {
        this.list = list;
        this.context = context;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_erban_list, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            viewHolder.iv_check.setImageResource(R.drawable.gouxuan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(list.get(position).getName());
        if (position == checkItemPosition) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#0398ff"));
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#323232"));
            viewHolder.iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        ImageView iv_check;
    }
}
