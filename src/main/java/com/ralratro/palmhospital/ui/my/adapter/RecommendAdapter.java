/*
 * Shows recommendation entries, each with an icon, title, time and text. getView inflates a new
 * row on every call, ignoring convertView. It copies the entry's public icon, title, time and
 * content fields into the row. The icon is handed to the Universal Image Loader singleton, which
 * fetches it and sets it asynchronously.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseAdapter{


    private List<RecommendBean.MapBean.Recommend> netListData;
    private Context context;


    public RecommendAdapter(Context context, List<RecommendBean.MapBean.Recommend> netListData) {
        this.netListData = netListData;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The row count is the size of the list passed to the constructor, read through the stored
        // reference.
        return netListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position reports a null item and id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position, so views found here are never shared between
        // rows.
        View view = View.inflate(context, R.layout.item_recommend, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.tv_time_clock= (TextView) view.findViewById(R.id.tv_time_clock);
        viewHolder.tv_head= (TextView) view.findViewById(R.id.tv_head);
        viewHolder.tv_content= (TextView) view.findViewById(R.id.tv_content);
        viewHolder.tv_time= (TextView) view.findViewById(R.id.tv_time);
        viewHolder.iv_head= (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.ll_see= (LinearLayout) view.findViewById(R.id.ll_see);
        view.setTag(viewHolder);
        ViewHolder  holder= (ViewHolder) view.getTag();
        // ImageLoader.getInstance() requires the loader to be initialized before the first row is
        // shown.
        ImageLoader.getInstance().displayImage(netListData.get(position).icon,holder.iv_head);
        holder.tv_head.setText(netListData.get(position).title);
        // The entry's time goes into tv_time_clock.
        holder.tv_time_clock.setText(netListData.get(position).time);
        holder.tv_content.setText(netListData.get(position).content);
        return view;
    }
    class ViewHolder {
     ImageView iv_head;
     TextView tv_head;
     TextView tv_time;
     TextView tv_content;
     TextView tv_time_clock;
     LinearLayout ll_see;

    }
}
