/*
 * Builds rows for message categories: for each entry getView inflates a fresh row, picks a header
 * icon from the message type, fills title, intro and last time, and shows an unread marker when
 * the entry has unread messages. The list given to the constructor is read directly on each bind.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.MessageMenuBean;

import java.util.List;

public class NewsAdapter extends BaseAdapter{

    private Context context;
    private List<MessageMenuBean.MapBean.MessageMeun> messageMenu;

    public NewsAdapter(Context context, List<MessageMenuBean.MapBean.MessageMeun> messageMenu) {
        this.context = context;
        this.messageMenu = messageMenu;
    }

    @Override
    public int getCount() {
        return messageMenu.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so a list click listener
     * gets no item or id from this adapter.
     */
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
        // Because a fresh row is inflated on each call, the unread marker starts with the
        // visibility set in the layout and is only ever switched on below.
        view = View.inflate(context, R.layout.item_news, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_head = (TextView) view.findViewById(R.id.tv_head);
        viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);

        viewHolder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.iv_notice = (ImageView) view.findViewById(R.id.iv_notice);
        viewHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

        view.setTag(viewHolder);
        viewHolder = (ViewHolder) view.getTag();

        // Types 1 to 5, 7 and 8 each map to their own icon; type 6 or any other value leaves the
        // image the layout defines.
        switch (messageMenu.get(i).messageType){
//            1 预约提醒 2 优惠券推荐 3 健康币提醒 4 诊前预约 5 诊后服务 7问诊提醒 8 更新信息
            case 1: //  预约提醒，
                viewHolder.iv_head.setImageResource(R.drawable.ico2);
                break;
            case 2: // 优惠券推荐
                viewHolder.iv_head.setImageResource(R.drawable.yhq_icon2);
                break;
            case 3: // 健康币提醒
                viewHolder.iv_head.setImageResource(R.drawable.ico5);
                break;
            case 4: // 诊前预约
                viewHolder.iv_head.setImageResource(R.drawable.ico4);
                break;
            case 5: // 5 诊后服务
                viewHolder.iv_head.setImageResource(R.drawable.ico3);
                break;
            case 7: // 问诊提醒
                viewHolder.iv_head.setImageResource(R.drawable.ico6);
                break;
            case 8: // 更新信息
                viewHolder.iv_head.setImageResource(R.drawable.ico1);
                break;

        }
        viewHolder.tv_head.setText(messageMenu.get(i).title);
        viewHolder.tv_content.setText(messageMenu.get(i).intro);

        // Any nonzero unread count, negative ones included, shows the marker; zero leaves it as
        // inflated.
        if (messageMenu.get(i).unReadNum != 0) {
            viewHolder.iv_notice.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_head.setText(messageMenu.get(i).title);
        viewHolder.tv_time.setText(messageMenu.get(i).lastTime);

        return view;
    }


    class ViewHolder{
        TextView tv_head, tv_content, tv_time;
        ImageView iv_head, iv_notice;
        LinearLayout ll_item;
    }
}
