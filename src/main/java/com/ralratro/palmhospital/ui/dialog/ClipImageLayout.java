/*
 * Stacks a zoomable image view and a crop-border view at full size, with the border drawn on top
 * because it is added last. setBorder passes the crop size to the border view and keeps it. clip
 * then asks the image view for a bitmap of that size.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {

    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;
    private int mWidth;
    private int mHeight;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        ViewGroup.LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        this.addView(mZoomImageView, lp);
        this.addView(mClipImageView, lp);
    }

    /**
     * Until setBorder has been called, width and height are both 0.
     */
    public Bitmap clip() {

        return mZoomImageView.clip(mWidth, mHeight);
    }

    public void setBitmap(Bitmap btm) {
        mZoomImageView.setImageBitmap(btm);
    }


    /**
     * 用于图片剪切大小
     *
     * @param width
     * @param height
     */
    public void setBorder(int width, int height) {
        mWidth = width;
        mHeight = height;
        mClipImageView.setBorder(width, height);
    }


}
