/*
 * Feeds Taocangoods label beans into rows of item_horhospital, each showing an icon and a name.
 * getView inflates only when no row is recycled, keeps the two child views in a ViewHolder tag,
 * then either loads the icon URL through the shared ImageLoader or shows a local drawable when the
 * icon text is null or empty.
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
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;

import java.util.List;

public class GoodsbiaoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; its size sets the row count and its order the row order.
     */
    private List<Taocangoods.CommodityBean.LabelsBean> labelsBeen;

    public  GoodsbiaoAdapter( List<Taocangoods.CommodityBean.LabelsBean> labelsBeen,Context context) {
        this.labelsBeen=labelsBeen;
        this.context = context;
    }


    @Override
    public int getCount() {
        return labelsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return labelsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //定义一个图片加载
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.zhaopian)
            .showImageForEmptyUri(R.drawable.zhaopian)
            .showImageOnFail(R.drawable.zhaopian)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and searched; a recycled row hands back its holder through
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horhospital, null);

            viewHolder.medicalimg = (ImageView) convertView.findViewById(R.id.medicalimg);
            viewHolder.medicalname = (TextView)convertView.findViewById(R.id.medicalname);
            convertView.setTag(viewHolder);
        } else {
            //有直接获得ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The null test must come first, since equals on a null icon would throw; an empty string
        // also skips the loader, so gouxuanqx shows instead of the zhaopian drawable the options
        // would use for an empty URI.
        if(labelsBeen.get(position).getIcon()!=null&&!labelsBeen.get(position).getIcon().equals("")){
            ImageLoader.getInstance().displayImage(labelsBeen.get(position).getIcon(), viewHolder.medicalimg ,options);
        }else{
            // Setting the resource here also clears whatever image a recycled row kept from its
            // previous entry.
            viewHolder.medicalimg.setImageResource(R.drawable.gouxuanqx);
        }
        // Set on every call so a recycled row never keeps an earlier label's name.
        viewHolder.medicalname.setText(labelsBeen.get(position).getName());



        return convertView;
    }

    class ViewHolder {

        ImageView medicalimg;
        TextView medicalname;

    }
}
