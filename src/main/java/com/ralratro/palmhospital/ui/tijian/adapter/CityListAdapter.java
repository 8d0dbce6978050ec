package com.ralratro.palmhospital.ui.tijian.adapter;

import android.support.v7.widget.RecyclerView;

import com.ralratro.palmhospital.ui.erban.model.QueryAllCity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 城市列表（RecyclerView，配合粘性字母头使用），子类负责创建和绑定条目
 */
public abstract class CityListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<QueryAllCity.CityBean> items = new ArrayList<QueryAllCity.CityBean>();

    public CityListAdapter() {
        setHasStableIds(true);
    }

    public void addAll(Collection<? extends QueryAllCity.CityBean> collection) {
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public QueryAllCity.CityBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
