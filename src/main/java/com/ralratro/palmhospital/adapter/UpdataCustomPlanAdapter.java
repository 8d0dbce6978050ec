/*
 * Binds health tasks into list rows that show a start-end time range and a description. Each row
 * has edit and delete icons whose clicks go to the base adapter's listener with the icon and
 * position.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HealthTaskVo;

import java.util.ArrayList;

public class UpdataCustomPlanAdapter extends BaseListAdapter<HealthTaskVo> {


    public UpdataCustomPlanAdapter(Context context, ArrayList<HealthTaskVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.lv_item_updatacustomplan, null);
            viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            viewHolder.tv_descrition = (TextView) view.findViewById(R.id.tv_descrition);
            viewHolder.iv_updata = (ImageView) view.findViewById(R.id.iv_updata);
            viewHolder.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The start and end times are joined by a hyphen as returned, with no formatting.
        viewHolder.tv_date.setText(mList.get(position).getStartTime() + "-" + mList.get(position).getEndTime());
        viewHolder.tv_descrition.setText(mList.get(position).getRemark());

        // Rebound on every call so the captured position follows recycled rows. The listener
        // identifies the action by which icon view it receives.
        viewHolder.iv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(viewHolder.iv_updata, position);
                }

            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(viewHolder.iv_delete, position);
                }
            }
        });
        return view;

    }

    private class ViewHolder {
        private TextView tv_date, tv_descrition;
        private ImageView iv_updata, iv_delete;
    }
}
