package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Notes;

import java.util.List;

/**
 * 消息列表（百纬健康资讯、优惠券、服务通知、健康档案、健康币）
 */
public class BestwayAdapter extends BaseAdapter {
    /**
     * 消息类型：0资讯 1优惠券/健康档案 2服务通知/健康币（有详情可查看）
     */
    public static int type;
    private List<Notes.ArticleListBean> list;
    private Context context;

    public BestwayAdapter(List<Notes.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_bestway, null);
            holder = new ViewHolder();
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.more = (TextView) view.findViewById(R.id.more);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Notes.ArticleListBean bean = list.get(i);
        holder.time.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        holder.more.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    class ViewHolder {
        TextView time, title, content, more;
    }
}
