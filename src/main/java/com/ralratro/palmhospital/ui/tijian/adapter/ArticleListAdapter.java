/*
 * Feeds a list of articles into a ListView, where each row shows the article's title, publishing
 * date, view count, introduction and a thumbnail. getView reuses rows through a ViewHolder kept in
 * the view tag. Thumbnails load asynchronously through the shared ImageLoader, using the options
 * held in the adapter. The constructor keeps a reference to the caller's list rather than a copy,
 * so the adapter always reads the caller's current contents.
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
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Articlebean;

import java.util.List;

/**
 * 类说明 文章列表
 */
public class ArticleListAdapter extends BaseAdapter {
    List<Articlebean.ListsBean> articleListBeen;
    protected LayoutInflater mInflater;
	 /**
	  * The same placeholder shows while an image loads, when the URI is empty and when loading
	  * fails. RGB_565 uses half the memory of ARGB_8888, and images are cached both in memory and
	  * on disk.
	  */
	 DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
	            .showImageOnLoading(R.drawable.zhixuntupian)
	            .showImageForEmptyUri(R.drawable.zhixuntupian)
	            .showImageOnFail(R.drawable.zhixuntupian).cacheInMemory(true)
	            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    public ArticleListAdapter(List<Articlebean.ListsBean> articleList,Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.articleListBeen=articleList;
    }

    @Override
    public int getCount() {
        return articleListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return articleListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // A null convert view means there is no row to reuse. In that case a row is inflated, its
        // child views are looked up once and stored in the tag, and later calls take them back
        // from the tag.
        if (v == null) {
            holder = new ViewHolder();
            v=mInflater.inflate(R.layout.article_item,null);
            holder.name= (TextView) v.findViewById(R.id.articlename);
            holder.time= (TextView) v.findViewById(R.id.createtime);
            holder.looknum= (TextView) v.findViewById(R.id.looknum);
            holder.discrib= (TextView) v.findViewById(R.id.dicrib);
            holder.timg= (ImageView) v.findViewById(R.id.timg);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.time.setText(articleListBeen.get(position).getPublishingDate());
        // Concatenating with an empty string turns the view count into a String before it reaches
        // setText.
        holder.looknum.setText(articleListBeen.get(position).getViewNum()+"");
        // A null introduction is written as an empty string so that a recycled row does not keep
        // the previous article's text.
        if(articleListBeen.get(position).getIntroduction()==null){
            holder.discrib.setText("");
        }else{
            holder.discrib.setText(""+articleListBeen.get(position).getIntroduction());

        }
        holder.name.setText(articleListBeen.get(position).getTitle());
        ImageLoader.getInstance().displayImage(articleListBeen.get(position).getThumbnail(), holder.timg, options);
        return v;
    }

    class ViewHolder {
        TextView name;
        TextView time;
        TextView discrib;
        TextView looknum;
        ImageView timg;

    }
}
