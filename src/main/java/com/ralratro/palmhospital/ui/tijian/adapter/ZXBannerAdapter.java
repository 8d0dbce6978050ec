/*
 * Pages a banner picture list in a view pager, creating one ImageView per page that starts with a
 * placeholder and then loads its URL image through the shared ImageLoader. Pages repeat the list
 * so it can be swiped through in a loop, and taps report the real list index to the base class's
 * listener.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.Picturelist;

import java.util.List;

public class ZXBannerAdapter extends BaseVPAdapter<Picturelist.ObjectBean> {
    public ZXBannerAdapter(List<Picturelist.ObjectBean> bannerList, Context ctx) {
        super(bannerList, ctx, R.drawable.banner_zhanwei);
    }

    @Override
    public int getCount() {
        // More than one banner yields 10000 virtual pages, mapped back by position % size; e.g. 3
        // banners and page 7 give item 1. A single banner gives one page and no looping.
        return mList == null || mList.size() == 0 ? 0 : mList.size() == 1 ? 1 : 10000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.banner_zhanwei);
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCustomerListener(iv,position % mList.size());
                    }
                }
            });
        // An empty URL leaves the placeholder image in place.
        if(!TextUtils.isEmpty(mList.get(position % mList.size()).getUrl())){
            ImageLoader.getInstance().displayImage(mList.get(position % mList.size()).getUrl(),iv,options);
        }


        container.addView(iv);
        return iv;
    }
}
