/*
 * Lists hospitals in a ListView, where each row shows the name, level category, address, distance
 * in km and a thumbnail with rounded corners. Rows reuse their child views through a ViewHolder
 * kept in the view tag. Thumbnails load through the shared ImageLoader with the adapter's options.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.HomePage;
import com.ralratro.palmhospital.utils.ACache;

import java.util.List;

public class MedicalCenterAdapter1 extends BaseAdapter {
    List<HomePage.HospitalsBean> medicalCenterListBeen;
    protected LayoutInflater mInflater;
    /**
     * RoundedBitmapDisplayer rounds the thumbnail corners with a radius of 10 pixels. The hospital
     * placeholder shows while an image loads, when the URI is empty and when loading fails.
     * RGB_565 uses half the memory of ARGB_8888, and images are cached in memory and on disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(10)).resetViewBeforeLoading(true)
            // 设置图片在下载前是否重置，复位
            .showImageOnLoading(R.drawable.yiyuanzhanweifang) // 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.yiyuanzhanweifang)// 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.yiyuanzhanweifang) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public MedicalCenterAdapter1(List<HomePage.HospitalsBean> medical, Context context){
        medicalCenterListBeen = medical;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return medicalCenterListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return medicalCenterListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a new row; a reused row takes its
        // holder from the tag.
        if (v == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.yyhorbanner_item, null);
            holder.adds = (TextView) v.findViewById(R.id.adds);
            holder.distance = (TextView) v.findViewById(R.id.distancenum);
            holder.mimg = (ImageView) v.findViewById(R.id.mimg);
            holder.name = (TextView) v.findViewById(R.id.mname);
            holder.tv_level = (TextView) v.findViewById(R.id.tv_level);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

           // A null category leaves the level text untouched, so a recycled row keeps the value it
           // showed for an earlier hospital.
           if(medicalCenterListBeen.get(position).getCategory()!=null){
               holder.tv_level.setText(medicalCenterListBeen.get(position).getCategory());
           }

        holder.adds.setText(medicalCenterListBeen.get(position).getAddress());
        // 距离文本最多保留前4个字符
        if(String.valueOf(medicalCenterListBeen.get(position).getDistance()).length()>4) {

            // The text is truncated, not rounded, so 12.3456 becomes "12.3km" and 1.2399 becomes
            // "1.23km". A value such as 3.5 has only three characters, so it goes to the else
            // branch and shows as "3.5km".
            holder.distance.setText(String.valueOf(medicalCenterListBeen.get(position).getDistance()).substring(0,4) + "km");
        }else {
            holder.distance.setText(String.valueOf(medicalCenterListBeen.get(position).getDistance()) + "km");
        }
        holder.name.setText(medicalCenterListBeen.get(position).getName());
        ImageLoader.getInstance().displayImage(medicalCenterListBeen.get(position).getThumbnail(), holder.mimg, options);
        return v;
    }

    class ViewHolder {
        TextView name;
        TextView adds;
        TextView tv_level;
        TextView distance;
        ImageView mimg;
        ACache aCache;
    }
}
