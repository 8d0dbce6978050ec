/*
 * Supplies banner images to a ViewPager, building on BaseVPAdapter for the list, context, image
 * options and click listener. With more than one banner the page count is inflated so that swiping
 * appears endless, and each page position is mapped back to a banner with a modulo.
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
import com.ralratro.palmhospital.ui.erban.model.HomePage;

import java.util.List;

/**
 * 首页轮播图适配器
 */
public class BannerAdapter extends BaseVPAdapter<HomePage.BannersBean> {

    public BannerAdapter(List<HomePage.BannersBean> list, Context ctx) {
        super(list, ctx, R.drawable.bannerzhanwei);
    }

    /**
     * An absent or empty list gives 0 pages, and a single banner gives 1 page with no looping. Two
     * or more banners give 10000 pages.
     */
    @Override
    public int getCount() {
        // 多于一张时返回大数以实现循环轮播
        return (mList == null || mList.size() == 0) ? 0 : (mList.size() == 1 ? 1 : 10000);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.bannerzhanwei);
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The modulo maps the virtual page to a real banner, so with 3 banners page 7
                    // reports index 1.
                    listener.onCustomerListener(iv, position % mList.size());
                }
            }
        });
        // An empty icon URL leaves the placeholder set above in place.
        if (!TextUtils.isEmpty(mList.get(position % mList.size()).getIcon())) {
             ImageLoader.getInstance().displayImage(mList.get(position % mList.size()).getIcon(), iv, options);
        }
        container.addView(iv);
        return iv;
    }
}
