package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.MyFindVo;

import java.util.ArrayList;

/**
 * 发现 轮播图
 */
public class NewFindBannerAdapter extends BaseVPAdapter<MyFindVo> {
	public NewFindBannerAdapter(ArrayList<MyFindVo> list, Context ctx) {
		super(list, ctx, -1);
	}

	@Override
	public int getCount() {
		int count = 0;
		if (mList != null) {
			if (mList.size() == 0) {
				count = 0;
			} else if (mList.size() == 1) {
				count = 1;
			} else {
				// large count for endless banner paging
				count = 10000;
			}
		}
		return count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final ImageView iv = new ImageView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(iv, position % mList.size());
				}
			}
		});
		if (!TextUtils.isEmpty(mList.get(position % mList.size()).getIcon())) {
			ImageLoader.getInstance().displayImage(InterfaceFinals.URL_FILE_HEAD + mList.get(position % mList.size()).getIcon(), iv, options);
		}
		container.addView(iv);
		return iv;
	}
}
