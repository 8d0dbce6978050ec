/*
 * Feeds a list of Selfnews.ArticleBean entries to a list widget, one row per entry, showing each
 * entry's name, title and modified time with an avatar chosen from its name. getView inflates
 * item_selfnews only when no recycled row is passed in, binds the row's views once through
 * ButterKnife into a ViewHolder stored as the row's tag, and reuses that holder afterwards. The
 * list is kept by reference, so rows reflect whatever the caller's list holds when the widget next
 * asks for them.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Selfnews;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;

import java.util.List;

public class SelfNewsAdapter extends BaseAdapter {

    private List<Selfnews.ArticleBean> list;
    private Context context;

    public SelfNewsAdapter(List<Selfnews.ArticleBean> list, Context context) {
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

    /**
     * Position i indexes straight into the list, so it must stay below getCount(); every view
     * field is rewritten on each call because the row may be a recycled one.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_selfnews, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The avatar is chosen by exact name match against five fixed names; for any other name
        // this block sets no image and leaves the image view as it was. Calling equals on
        // getName() needs a non-null name.
        if(list.get(i).getName().equals("百纬健康")){
            holder.imgHead.setImageResource(R.drawable.baiweijiankang);
        }else if(list.get(i).getName().equals("服务通知")){
            holder.imgHead.setImageResource(R.drawable.fuwutongzhi);
        }else if(list.get(i).getName().equals("健康档案")){
            holder.imgHead.setImageResource(R.drawable.jiankangdangan);
        }else if(list.get(i).getName().equals("健康币")){
            holder.imgHead.setImageResource(R.drawable.jiankangbi);
        }else if(list.get(i).getName().equals("优惠券")){
            holder.imgHead.setImageResource(R.drawable.youhuiquan);
        }
        holder.tvName.setText(list.get(i).getName());
        holder.jieshao.setText(list.get(i).getTitle());
        // A null modified time gives empty text, so a reused row does not keep the time it showed
        // for an earlier entry.
        if(list.get(i).getModifiedTime() != null) {
            holder.time.setText(list.get(i).getModifiedTime());
        }else {
            holder.time.setText("");
        }
        return view;
    }

    class ViewHolder{
        @Bind(R.id.img_head)
        CircleImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.jieshao)
        TextView jieshao;
        @Bind(R.id.tv_news_count)
        TextView tv_news_count;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
