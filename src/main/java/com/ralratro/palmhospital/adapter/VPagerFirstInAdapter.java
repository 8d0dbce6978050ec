/*
 * Pages through a fixed set of full-screen images. Only the last page responds to a tap, and it
 * calls the listener set with setOnEnterListener.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralratro.palmhospital.R;

public class VPagerFirstInAdapter extends PagerAdapter {


    private Context mContext;
    private final int[] resId = {
            R.drawable.loading_1,R.drawable.loading_2,R.drawable.loading_3
    };
    private OnCustomListener listener;

    public VPagerFirstInAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return resId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = CreateImageView(resId[position]);
        // With three images, only position 2 gets a click handler. The listener receives a null
        // view and that position.
        if ((getCount() - 1) == position) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCustomerListener(null, position);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }
    /**
     * 进入监听事件
     */
    public void setOnEnterListener(OnCustomListener l) {
        this.listener = l;
    }

    /**
     * 创建ImageView
     */
    private ImageView CreateImageView(int r_id) {
        // Each page is a fresh ImageView filling the pager, center-cropped so it covers the screen
        // without distortion.
        ImageView im = new ImageView(mContext);
        im.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im.setImageResource(r_id);
        return im;
    }
}
