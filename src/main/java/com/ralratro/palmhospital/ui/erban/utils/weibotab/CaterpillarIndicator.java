package com.ralratro.palmhospital.ui.erban.utils.weibotab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 仿微博的标签栏：标题平分宽度，下划线随ViewPager滑动像毛毛虫一样先伸长再收缩
 */
public class CaterpillarIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private int mCurrent;
    private float mOffset;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrent = position;
            mOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateText(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(0xFF0398FF);
    }

    public void init(int selectedTab, List<TitleInfo> titles, ViewPager viewPager) {
        removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i).name);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.setCurrentItem(selectedTab);
        mCurrent = selectedTab;
        mOffset = 0;
        updateText(selectedTab);
        invalidate();
    }

    private void updateText(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? 0xFF0398FF : 0xFF323232);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) count;
        float lineWidth = tabWidth / 3;
        float start = mCurrent * tabWidth + (tabWidth - lineWidth) / 2;
        float left = start;
        float right = start + lineWidth;
        //前半段右端伸向下一个标签，后半段左端跟上
        if (mOffset < 0.5f) {
            right += tabWidth * mOffset * 2;
        } else {
            right += tabWidth;
            left += tabWidth * (mOffset - 0.5f) * 2;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }

    public static class TitleInfo {
        String name;

        public TitleInfo(String name) {
            this.name = name;
        }
    }
}
