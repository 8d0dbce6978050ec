/*
 * Builds list rows for health-coin messages: getCount reports the list size, and getView inflates
 * a row, writes the entry's title, content and time into it, and makes the whole row open the
 * rules screen when tapped. The list is held by reference from the constructor, so changes to it
 * show once the owning list view is refreshed.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.HealthCoinBean;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.my.JiFenRulesActivity;

import java.util.List;

public class HealthCoinAdapter extends BaseAdapter {

    private Context context;
    private List<HealthCoinBean.MapBean.MessageCoin> messageCoinList;

    /**
     * The context must be an Activity, because the row click casts it to Activity; any other
     * context fails only when a row is tapped.
     */
    public HealthCoinAdapter(Context context, List<HealthCoinBean.MapBean.MessageCoin> messageCoinList) {
        this.messageCoinList = messageCoinList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messageCoinList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call instead of using the passed-in view, so nothing from
        // an earlier row carries over.
        view = View.inflate(context, R.layout.item_health_coin, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_head = (TextView) view.findViewById(R.id.tv_head);
        viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.ll_see = (LinearLayout) view.findViewById(R.id.ll_see);
        viewHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

        view.setTag(viewHolder);
        viewHolder = (ViewHolder) view.getTag();

        viewHolder.tv_head.setText(messageCoinList.get(i).title);
        viewHolder.tv_content.setText(messageCoinList.get(i).content);
        viewHolder.tv_time.setText(messageCoinList.get(i).time);


        // Every row opens the same rules screen; no data from the tapped entry is passed along.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity((Activity) context, JiFenRulesActivity.class);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tv_head, tv_time, tv_content; // 名字， 时间 + 内容
        LinearLayout ll_see; // 查看

        LinearLayout ll_item; // 整个item
    }
}
