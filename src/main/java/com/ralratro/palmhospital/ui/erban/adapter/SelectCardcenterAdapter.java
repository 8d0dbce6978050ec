package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Cardcenter;

import java.util.List;

/**
 * 体检卡 选择城市下的体检中心
 */
public class SelectCardcenterAdapter extends BaseAdapter {
    private List<Cardcenter.CityListBean.ProviderListBean> providerListBeen;
    private Context context;

    public SelectCardcenterAdapter(List<Cardcenter.CityListBean.ProviderListBean> providerListBeen, Context context) {
        this.providerListBeen = providerListBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return providerListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return providerListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectcardcenter, null);
            viewHolder = new ViewHolder();
            viewHolder.hosname = (TextView) convertView.findViewById(R.id.hosname);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.hosname.setText(providerListBeen.get(position).getName());
        viewHolder.address.setText(providerListBeen.get(position).getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView hosname;
        TextView address;
    }
}
