package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * ViewPager适配器基类（轮播图）
 */
public abstract class BaseVPAdapter<T> extends PagerAdapter {

	protected Context mContext;
	protected List<T> mList;
	protected DisplayImageOptions options;
	protected com.ralratro.palmhospital.ui.tijian.OnCustomListener listener;

	/**
	 * @param defaultImg 图片加载中/失败时显示的图片，-1表示没有
	 */
	public BaseVPAdapter(List<T> list, Context context, int defaultImg) {
		this.mList = list;
		this.mContext = context;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (defaultImg != -1) {
			builder.showImageOnLoading(defaultImg).showImageForEmptyUri(defaultImg).showImageOnFail(defaultImg);
		}
		options = builder.build();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void setOnCustomListener(com.ralratro.palmhospital.ui.tijian.OnCustomListener listener) {
		this.listener = listener;
	}
}
