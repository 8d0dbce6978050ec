/*
 * Binds MedicialSetVo items to grid cells showing a rounded image, the name, the getMcName text,
 * an original price struck through beside the group price, an address and a distance. Prices are
 * parsed from the item's strings and formatted to two decimals with a yuan suffix. A tap on the
 * whole cell is forwarded to the inherited listener with the cell's position, and a holder tag
 * lets recycled cells skip the view lookups.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MedicialSetVo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GrouponAdapter extends BaseListAdapter<MedicialSetVo> {

    public GrouponAdapter(Context context, ArrayList<MedicialSetVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.gv_item_groupon, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.tv_oldprice = (TextView) convertView.findViewById(R.id.tv_oldprice);
            holder.tv_newprice = (TextView) convertView.findViewById(R.id.tv_newprice);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_km = (TextView) convertView.findViewById(R.id.tv_km);
            holder.ll_prentiteam = (LinearLayout) convertView.findViewById(R.id.gl_parentitem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The options are rebuilt on every bind with a 30-pixel corner radius. If building them or
        // starting the load throws, the cell shows the bundled tu_tc drawable instead.
        try {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(30))
                    .build();
            ImageLoader.getInstance().displayImage("http://images.example/" + mList.get(position).getMsIcon(), holder.iv_icon, options);
        } catch (Exception e) {
            //异常时显示默认图片
            holder.iv_icon.setImageResource(R.drawable.tu_tc);
        }
        holder.tv_name.setText(mList.get(position).getName());
        holder.tv_hospital.setText(mList.get(position).getMcName());

        // The pattern "#0.00" keeps at least one integer digit, so 0.5 shows as 0.50 and 12.5 as
        // 12.50, each followed by the yuan sign. Double.valueOf throws on a null or non-numeric
        // price, and that exception is not caught in this section.
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.tv_oldprice.setText(df.format(Double.valueOf(mList.get(position).getPrice())) + "元");
        // setFlags replaces every flag on this paint, including anti-aliasing. That is why
        // anti-aliasing is turned back on right after, keeping the struck-through text smooth.
        holder.tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_oldprice.getPaint().setAntiAlias(true);
        holder.tv_newprice.setText(df.format(Double.valueOf(mList.get(position).getGroupPrice())) + "元");
        // Prefers the short address and falls back to the full address when the short one is empty
        // or null.
        if (TextUtils.isEmpty(mList.get(position).getShortAddress())) {
            holder.tv_address.setText(mList.get(position).getMcAddress());
        } else {
            holder.tv_address.setText(mList.get(position).getShortAddress());
        }

        // The distance is shown as received, with an m suffix and no unit conversion.
        holder.tv_km.setText(mList.get(position).getDistance() + "m");
        if ("1".equals(mList.get(position).getIsCollect())) {
        }

        // A new listener is attached on each bind, so a recycled cell reports its current position
        // rather than the one it was created for.
        holder.ll_prentiteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCustomerListener(holder.ll_prentiteam, position);
                }
            }
        });

        return convertView;
    }


    private class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_hospital;
        private TextView tv_oldprice;
        private TextView tv_newprice;
        private TextView tv_address;
        private TextView tv_km;
        private TextView tv_are;
        private TextView tv_score;
        private TextView tv_buy;
        private TextView tv_collect;
        private LinearLayout ll_prentiteam;
    }

}
