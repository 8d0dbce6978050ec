package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected ArrayList<T> mList;
	protected LayoutInflater mInflater;
	protected DisplayImageOptions options;
	protected OnCustomListener listener;

	/**
	 * @param defaultImg 图片加载中/失败时显示的图片，-1表示没有
	 */
	public BaseListAdapter(Context context, ArrayList<T> list, int defaultImg) {
		this(context, list, defaultImg, 0);
	}

	/**
	 * @param roundPixels 图片圆角大小
	 */
	public BaseListAdapter(Context context, ArrayList<T> list, int defaultImg, int roundPixels) {
		this.mContext = context;
		this.mList = list;
		this.mInflater = LayoutInflater.from(context);
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (defaultImg != -1) {
			builder.showImageOnLoading(defaultImg).showImageForEmptyUri(defaultImg).showImageOnFail(defaultImg);
		}
		if (roundPixels > 0) {
			builder.displayer(new RoundedBitmapDisplayer(roundPixels));
		}
		options = builder.build();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setOnCustomListener(OnCustomListener listener) {
		this.listener = listener;
	}
}
