package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.HomePage;

import java.util.List;

/**
 * 首页资讯分类（横向标签，选中项高亮）
 */
public class ArticletypeAdapter extends BaseAdapter {
    private List<HomePage.ArticlesBean> listBeen;
    private Context context;
    private int selectedItem = 0;

    public ArticletypeAdapter(List<HomePage.ArticlesBean> listBeen, Context context) {
        this.listBeen = listBeen;
        this.context = context;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_articletype, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(listBeen.get(position).getName());
        if (position == selectedItem) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#0398ff"));
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
