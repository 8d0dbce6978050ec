/*
 * Binds article search results to rows showing a thumbnail, title, introduction, view count and
 * publishing date. Thumbnails load asynchronously through the shared ImageLoader, using caching
 * options built once per adapter. Text fields are set directly from the bean for the current
 * position. Views are inflated on first use and then reused through a holder in the view tag.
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
import com.ralratro.palmhospital.ui.erban.model.Searchresult;

import java.util.List;

public class SearchresultAdapter3 extends BaseAdapter {
    private List<Searchresult.ArticlesBean>articlesBeanList;
    private Context context;
    DisplayImageOptions options;

    public SearchresultAdapter3(List<Searchresult.ArticlesBean>articlesBeanList,Context context){
        this.articlesBeanList=articlesBeanList;
        this.context=context;
        // Caches images in memory and on disk, resets the image view before each load, and decodes
        // to RGB_565 to halve bitmap memory compared with ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    @Override
    public int getCount() {
        return articlesBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return articlesBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder3 viewHolder3;
        if (convertView == null) {
            viewHolder3 = new ViewHolder3();
            convertView = LayoutInflater.from(context).inflate(R.layout.article_item, null);

          viewHolder3.name= (TextView) convertView.findViewById(R.id.articlename);
          viewHolder3.discrib= (TextView) convertView.findViewById(R.id.dicrib);
          viewHolder3.looknum= (TextView) convertView.findViewById(R.id.looknum);
          viewHolder3.time= (TextView) convertView.findViewById(R.id.createtime);
          viewHolder3.timg= (ImageView) convertView.findViewById(R.id.timg);

            convertView.setTag(viewHolder3);
        } else {
            viewHolder3 = (ViewHolder3) convertView.getTag();
        }
        // Issued on every bind. Because the options reset the view before loading, a reused row
        // does not keep the previous article's thumbnail while the new one loads.
        ImageLoader.getInstance().displayImage(articlesBeanList.get(position).getThumbnail(),
                viewHolder3.timg,
                options);
        viewHolder3.name.setText(articlesBeanList.get(position).getTitle());
        viewHolder3.discrib.setText(articlesBeanList.get(position).getIntroduction());
        // Appending the empty string selects the CharSequence overload of setText. An int passed
        // directly would be treated as a string resource id.
        viewHolder3.looknum.setText(articlesBeanList.get(position).getViewNum()+"");
        // The publishing date is shown exactly as the bean returns it, with no formatting.
        viewHolder3.time.setText(articlesBeanList.get(position).getPublishingDate());
        return convertView;
    }
    class ViewHolder3{
        TextView name,discrib,looknum,time;
        ImageView timg;

    }
}
