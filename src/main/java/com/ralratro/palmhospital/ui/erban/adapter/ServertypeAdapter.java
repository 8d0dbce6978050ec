package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Queryorderstatue;

import java.util.List;

/**
 * 服务订单 订单状态标签（横向，选中项高亮并显示下划线）
 */
public class ServertypeAdapter extends BaseAdapter {
    private List<Queryorderstatue.ListBean> listBeen;
    private Context context;
    private int selectedItem = 0;

    public ServertypeAdapter(List<Queryorderstatue.ListBean> listBeen, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_servertype, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.v_line = convertView.findViewById(R.id.v_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(listBeen.get(position).getName());
        if (position == selectedItem) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#0398ff"));
            viewHolder.v_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name.setTextColor(Color.parseColor("#333333"));
            viewHolder.v_line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        View v_line;
    }
}
