/*
 * Binds MyFindVo items to rows with a rounded icon, a title and a content line. It uses the holder
 * pattern, so a recycled row does its view lookups only once. Icons load asynchronously through
 * Universal Image Loader from a fixed image host plus the item's icon path.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MyFindVo;

import java.util.ArrayList;

public class FoundAdapter extends BaseListAdapter<MyFindVo> {

    public FoundAdapter(Context context, ArrayList<MyFindVo> list) {
        super(context, list, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.lv_item_found, null);
            holder.tv_fhint = (TextView) convertView.findViewById(R.id.tv_fhint);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows with an empty or null icon path skip the image request.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            // Replaces the inherited options on every bind. Reset clears the old bitmap before
            // loading, memory and disk caching avoid refetching, RGB_565 uses two bytes per pixel
            // instead of four, and corners are rounded with a 40-pixel radius.
            options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(40))
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ImageLoader.getInstance().displayImage("http://images.example/" + mList.get(position).getIcon(), holder.iv_icon, options);
        }
        // The title goes to tv_name and the content to tv_fhint.
        holder.tv_name.setText(mList.get(position).getTitle());
        holder.tv_fhint.setText(mList.get(position).getContent());

        return convertView;
    }

    private class ViewHolder {
        private TextView tv_fhint;
        private TextView tv_name;
        private ImageView iv_icon;
    }

}
