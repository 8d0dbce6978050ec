/*
 * Drives a ViewPager whose pages are the views of a fixed list of BaseFragments. instantiateItem
 * adds a fragment to the FragmentManager on first use, runs that transaction at once and places
 * the fragment's view in the pager. destroyItem does nothing, so a page stays attached once
 * created. As a page-change listener, the adapter forwards events to an optional delegate. On
 * selection it pauses the previous fragment and resumes and reloads the new one.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralratro.palmhospital.ui.BaseFragment;

import java.util.List;

public class FragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private List<BaseFragment> mFragments;
    private String[] mTitles;
    private int currentIndex = 0;

    public static final int FRAGMENT_COUNT = 5;

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager mViewPager, List<BaseFragment> mFragments , String[] mTitles) {
        this.mFragmentManager = fm;
        this.mViewPager = mViewPager;
        this.mFragments = mFragments;
        this.mTitles = mTitles;
        // The adapter attaches itself to the pager, so constructing it is enough to populate the
        // pages.
        this.mViewPager.setAdapter(this);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment xFragment = mFragments.get(position);
        if (!xFragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.add(xFragment, xFragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            mFragmentManager.executePendingTransactions();

        }

        // A fragment's view exists only after its transaction has run, which the
        // pending-transaction call above forces. The parent check stops an already attached view
        // from being added twice, since destroyItem never removes it.
        View xView = xFragment.getView();
        if (xView != null && xView.getParent() == null) {
            container.addView(xView);
        }
        return xView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

    }

    public ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * These callbacks fire only when the adapter is registered as the pager's page-change
     * listener; the constructor sets it only as the pager's adapter.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegatePageListener != null) {
            delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (delegatePageListener != null) {
            delegatePageListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (delegatePageListener != null) {
            delegatePageListener.onPageSelected(position);
        }
        // 暂停上一个片段，恢复并加载当前片段
        BaseFragment basefragment = mFragments.get(currentIndex);
        basefragment.onPause();
        BaseFragment newfragment = mFragments.get(position);
        // A fragment that has not been added has no view yet, so its onResume and loadData calls
        // are skipped. currentIndex still moves, so the next selection pauses that fragment.
        if (newfragment.isAdded()) {
            newfragment.onResume();
            newfragment.loadData();
        }

        currentIndex = position;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs an entry for every fragment index, or this throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

}
