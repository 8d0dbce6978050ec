/*
 * Pager adapter for banner images: each page is a new full-size ImageView loaded from the banner's
 * icon path, and a tap reports the banner index to the shared listener.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.obj.BannerVo;

import java.util.ArrayList;

public class BannerAdapter extends BaseVPAdapter<BannerVo> {

    public BannerAdapter(ArrayList<BannerVo> bannerList, Context ctx){
        super(bannerList, ctx, -1);
    }

    @Override
    public int getCount() {
        // With two or more banners the pager is told there are 10000 pages so it can keep
        // scrolling, and each page maps back by position modulo list size, e.g. page 7 with 3
        // banners is banner 1. A single banner gives one page, and an empty or null list gives
        // none, so no page is built.
        int count = 0;
        if (mList == null || mList.size() == 0) {
            count = 0;
        } else {
            if (mList.size() != 1) {
                // 多张图时返回较大数量以实现循环滚动
                count = 10000;
            } else {
                count = mList.size();
            }
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
    	final ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        
        iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCustomerListener(iv, position % mList.size());
				}
			}
		});
        if(!TextUtils.isEmpty(mList.get(position % mList.size()).getIcon())){
        	ImageLoader.getInstance().displayImage("http://images.example/" + mList.get(position % mList.size()).getIcon(), iv, options);
        }
        container.addView(iv);
        return iv;
    }
}
