/*
 * Binds MyHealthTaskVo items to rows showing a start-to-end time range, the executor, the remark
 * and a done icon picked by getIsFinish. Each row has two touch areas, the whole item and the done
 * area. Both report to the same inherited listener, passing the view that was tapped along with
 * the row position, so the receiver can tell which area was hit.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MyHealthTaskVo;

import java.util.ArrayList;

public class MissionAdapter extends BaseListAdapter<MyHealthTaskVo> {
    public MissionAdapter(Context context, ArrayList<MyHealthTaskVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_mission, null);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_who = (TextView) convertView.findViewById(R.id.tv_who);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_done = (ImageView) convertView.findViewById(R.id.iv_done);
            // The done touch area is looked up by the id iv_done_tuch, a layout separate from the
            // iv_done image.
            holder.ll_done = (LinearLayout) convertView.findViewById(R.id.iv_done_tuch);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The two times are joined as given with a spaced hyphen, for example 08:00 - 09:00.
        holder.tv_date.setText(mList.get(position).getStartTime() + " - " + mList.get(position).getEndTime());
        holder.tv_who.setText(mList.get(position).getExecMan());
        holder.tv_content.setText(mList.get(position).getRemark());

        // Only "1" shows shouye_15. Any other value, null included, shows shouye_16.
        if ("1".equals(mList.get(position).getIsFinish())) {
            holder.iv_done.setImageResource(R.drawable.shouye_15);
        } else {
            holder.iv_done.setImageResource(R.drawable.shouye_16);
        }


        // Listeners are reattached on every bind so that a recycled row reports its current
        // position.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(holder.ll_item, position);
                }
            }
        });

        holder.ll_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The receiver tells this click apart from the whole-row click by checking
                    // whether the view argument is ll_done or ll_item.
                    listener.onCustomerListener(holder.ll_done, position);
                }
            }
        });


        return convertView;
    }


    private class ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_date;
        private TextView tv_who;
        private TextView tv_content;
        private ImageView iv_done;
        private LinearLayout ll_done;
    }
}
