/*
 * Shows ElementsVo entries as name and value rows, with the units appended directly to the value.
 * Entries whose getIsLevels is "1" get a pink value and a visible marker icon. All other entries
 * show a black value, and the marker is removed from the layout.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.ElementsVo;

import java.util.ArrayList;

public class KVadapter extends BaseListAdapter<ElementsVo> {
    public KVadapter(Context context, ArrayList<ElementsVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_kv, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            holder.iv_islevels = (ImageView) convertView.findViewById(R.id.iv_islevels);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Plain concatenation: value 5.6 and units mmol/L give 5.6mmol/L, and a null part appears
        // as the text null.
        holder.tv_value.setText(mList.get(position).getElementVal() + mList.get(position).getUnits());
        holder.tv_name.setText(mList.get(position).getElementName());

        // Both branches set the colour and the visibility, because a recycled row keeps the
        // previous row's settings.
        if ("1".equals(mList.get(position).getIsLevels())) {
            holder.tv_value.setTextColor(Color.parseColor("#f95cb1"));
            holder.iv_islevels.setVisibility(View.VISIBLE);
        } else {
            holder.tv_value.setTextColor(Color.parseColor("#000000"));
            holder.iv_islevels.setVisibility(View.GONE);
        }

        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_value;
        private ImageView iv_islevels;
    }
}
