/*
 * Lists health-coin records as rows with a reason label and a coin count. The label comes from
 * getGeneratorType, a string code from "1" to "8", and each code maps to a fixed text.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.HealthCoinVo;

import java.util.ArrayList;

public class HealthCoinAdapter extends BaseListAdapter<HealthCoinVo> {
    public HealthCoinAdapter(Context context, ArrayList<HealthCoinVo> list) {
        super(context, list,-1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.lv_item_healthcoin, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_nums = (TextView) convertView.findViewById(R.id.tv_nums);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Codes are compared as strings. Any other value, including null, sets no text, so a
        // recycled row keeps the label it showed before.
        if ("1".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("分享好友");
        } else if ("2".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("每日签到");
        } else if ("3".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("用户注册");
        } else if ("4".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("提交建议");
        } else if ("5".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("评论成功");
        } else if ("6".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("添加系统计划");
        } else if ("7".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("完成一个任务");
        } else if ("8".equals(mList.get(position).getGeneratorType())) {
            holder.tv_name.setText("官方采乃您的提议");
        }
        // The count goes into tv_nums as returned, with no formatting.
        holder.tv_nums.setText(mList.get(position).getCoinCount());
        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_nums;
    }
}
