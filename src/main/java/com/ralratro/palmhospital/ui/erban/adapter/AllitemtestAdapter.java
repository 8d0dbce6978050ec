/*
 * Fills a list or grid with one row per report section, showing its name, its picture and, when
 * the section has abnormal results, their count. getView reuses the holder kept in a row's view
 * tag, so the findViewById lookups run only when a new row is inflated. Pictures load through the
 * shared ImageLoader with one fixed set of display options.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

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
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Reportdetail;

import java.util.List;

/*
* 全部报告单项时adapter
* */
public  class AllitemtestAdapter extends BaseAdapter {
    /**
     * Kept by reference and read by index on every call, so edits to this list appear on the next
     * redraw; a null list makes getCount throw.
     */
    List<Reportdetail.SectionListBean> listBeen;
    private Context context;
    /**
     * All rows share one options object; resetting the view before loading stops a recycled row
     * from showing the previous section's picture while the new one loads.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.yibanjiancha)// 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.yibanjiancha)// 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.yibanjiancha)// 设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    public AllitemtestAdapter(List<Reportdetail.SectionListBean> listBeen, Context context) {
        this.listBeen = listBeen;
        this.context = context;
    }
    @Override
    public int getCount() {
        return listBeen.size();
    }
    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_alltestitem, null);
                viewHolder.img = (ImageView)convertView
                        .findViewById(R.id.img);
                viewHolder.item = (TextView)convertView
                        .findViewById(R.id.item);
                viewHolder.tv_qushi = (TextView) convertView.findViewById(R.id.tv_qushi);
                viewHolder.qushi = (TextView) convertView.findViewById(R.id.qushi);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
        // Both branches set visibility explicitly because rows are recycled. A count of 0 hides
        // the number and its label, while a count of 3 shows both with the text "3".
        if (listBeen.get(position).getAbnomalCount()==0){
            viewHolder.tv_qushi.setVisibility(View.GONE);
            viewHolder.qushi.setVisibility(View.GONE);
        }else {
            viewHolder.qushi.setVisibility(View.VISIBLE);
            viewHolder.tv_qushi.setVisibility(View.VISIBLE);
            // Prefixing with an empty string turns the int into text; passing the int itself to
            // setText would be read as a string resource id.
            viewHolder.tv_qushi.setText(""+listBeen.get(position).getAbnomalCount());
        }
        viewHolder.item.setText(listBeen.get(position).getName());
        ImageLoader.getInstance().displayImage(listBeen.get(position).getPicture(),
                viewHolder.img, options);
        return convertView;
    }
        class ViewHolder{
            ImageView img;
            TextView item;
            TextView tv_qushi;
            TextView qushi;
        }
    }
