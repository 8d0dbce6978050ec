/*
 * Binds MycollectVo items to rows with a rounded icon, the getMsName title, the getMcName text and
 * a group price. The icon path is appended to a fixed image host and loaded by Universal Image
 * Loader. The price is parsed and shown with two decimals and a yuan suffix.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MycollectVo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyCollectAdapter extends BaseListAdapter<MycollectVo> {
    public MyCollectAdapter(Context context, ArrayList<MycollectVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_mycollect, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The options are rebuilt on each bind with a 30-pixel corner radius and assigned to the
        // inherited field, replacing whatever the base class set there.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(30))
                .build();
        ImageLoader.getInstance().displayImage("http://images.example/" + mList.get(position).getMcIcon(), holder.iv_icon, options);

        holder.tv_name.setText(mList.get(position).getMsName());
        holder.tv_hospital.setText(mList.get(position).getMcName());
        // tv_hospital and tv_des both receive getMcName.
        holder.tv_des.setText(mList.get(position).getMcName());
        // Double.valueOf throws on a null or non-numeric price. A price of 99 shows as 99.00
        // followed by the yuan sign.
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.tv_money.setText(df.format(Double.valueOf(mList.get(position).getMsGroupPrice())) + "元");
        return convertView;
    }


    private class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_hospital;
        private TextView tv_des;
        private TextView tv_money;
    }
}
