/*
 * Connects a BestwayFragment to the views of its layout. bind finds each view by resource id in
 * source, casts it to the field's type and stores it on the target; for ten of them it also
 * attaches a click listener that forwards to the target's single onClick. unbind sets all
 * thirty-one fields back to null. bind has to run after the layout exists and before the fragment
 * reads any of these fields.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.BannerPager;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.widget.NoScrollListView;

/**
 * T is bounded by BestwayFragment so the assignments reach its fields directly, which means those
 * fields must not be private.
 */
public class BestwayFragment$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.fragment.BestwayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup follows one pattern: findRequiredView fails with the quoted description if the id
   * is absent from source, and castView fails the same way if the view has another type, so a
   * layout mismatch surfaces here instead of as a null later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the latest view only long enough to cast it and, where
    // needed, attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.rlbg, "field 'rlbg'");
    target.rlbg = finder.<RelativeLayout>castView(view, R.id.rlbg, "field 'rlbg'");
    view = finder.findRequiredView(source, R.id.dingw, "field 'dingw'");
    target.dingw = finder.<TextView>castView(view, R.id.dingw, "field 'dingw'");
    // The description names both the field and onClick because this view also gets a listener; the
    // text appears in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.<RelativeLayout>castView(view, R.id.location, "field 'location'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on location reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same onClick, which gets the clicked view as p0 and
        // must tell the views apart itself, for example by id.
        target.onClick(p0);
      }
    });
    // news is the only clickable view cast to ImageView; the other nine clickable ones are
    // RelativeLayouts.
    view = finder.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
    target.news = finder.<ImageView>castView(view, R.id.news, "field 'news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup order does not change the result, since each view is found on its own in source.
    view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.toobar = finder.<RelativeLayout>castView(view, R.id.toobar, "field 'toobar'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.<TextView>castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.near, "field 'near'");
    target.near = finder.<TextView>castView(view, R.id.near, "field 'near'");
    // yuyue and baogao follow the location pattern: field assignment plus a listener forwarding to
    // onClick.
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = finder.<RelativeLayout>castView(view, R.id.yuyue, "field 'yuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baogao, "field 'baogao' and method 'onClick'");
    target.baogao = finder.<RelativeLayout>castView(view, R.id.baogao, "field 'baogao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named Bannerlist with a capital letter, and the description quotes it exactly
    // so the error message names the right field.
    view = finder.findRequiredView(source, R.id.Bannerlist, "field 'Bannerlist'");
    target.Bannerlist = finder.<BannerPager>castView(view, R.id.Bannerlist, "field 'Bannerlist'");
    // The id ll_dots feeds a field named llDots, so ids and field names need not match.
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
    target.llDots = finder.<LinearLayout>castView(view, R.id.ll_dots, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.bannlayout, "field 'bannlayout'");
    target.bannlayout = finder.<RelativeLayout>castView(view, R.id.bannlayout, "field 'bannlayout'");
    view = finder.findRequiredView(source, R.id.ct11, "field 'ct11'");
    target.ct11 = finder.<TextView>castView(view, R.id.ct11, "field 'ct11'");
    // Each of the five containers from changguitaocan to quanmiantaocan gets its own listener
    // instance, and all of them forward to onClick.
    view = finder.findRequiredView(source, R.id.changguitaocan, "field 'changguitaocan' and method 'onClick'");
    target.changguitaocan = finder.<RelativeLayout>castView(view, R.id.changguitaocan, "field 'changguitaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nvxingtaocan, "field 'nvxingtaocan' and method 'onClick'");
    target.nvxingtaocan = finder.<RelativeLayout>castView(view, R.id.nvxingtaocan, "field 'nvxingtaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinnaotaocan, "field 'xinnaotaocan' and method 'onClick'");
    target.xinnaotaocan = finder.<RelativeLayout>castView(view, R.id.xinnaotaocan, "field 'xinnaotaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiyintaocan, "field 'jiyintaocan' and method 'onClick'");
    target.jiyintaocan = finder.<RelativeLayout>castView(view, R.id.jiyintaocan, "field 'jiyintaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quanmiantaocan, "field 'quanmiantaocan' and method 'onClick'");
    target.quanmiantaocan = finder.<RelativeLayout>castView(view, R.id.quanmiantaocan, "field 'quanmiantaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // s is bound as a RelativeLayout with no listener.
    view = finder.findRequiredView(source, R.id.s, "field 's'");
    target.s = finder.<RelativeLayout>castView(view, R.id.s, "field 's'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.<RelativeLayout>castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // DropDownMenu and PullToRefreshScrollView are cast like built-in views; castView only checks
    // the runtime type of what the layout created.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.<DropDownMenu>castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.<PullToRefreshScrollView>castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.nohos, "field 'nohos'");
    target.nohos = finder.<LinearLayout>castView(view, R.id.nohos, "field 'nohos'");
    view = finder.findRequiredView(source, R.id.nohospital, "field 'nohospital'");
    target.nohospital = finder.<LinearLayout>castView(view, R.id.nohospital, "field 'nohospital'");
    // The layout must declare a NoScrollListView for this id, or castView fails.
    view = finder.findRequiredView(source, R.id.contentlist, "field 'contentlist'");
    target.contentlist = finder.<NoScrollListView>castView(view, R.id.contentlist, "field 'contentlist'");
    // tv_news_count, namestr, time and tv_redcbg are all TextViews bound without listeners.
    view = finder.findRequiredView(source, R.id.tv_news_count, "field 'tv_news_count'");
    target.tv_news_count = finder.<TextView>castView(view, R.id.tv_news_count, "field 'tv_news_count'");
    view = finder.findRequiredView(source, R.id.namestr, "field 'namestr'");
    target.namestr = finder.<TextView>castView(view, R.id.namestr, "field 'namestr'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.<TextView>castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tv_redcbg'");
    target.tv_redcbg = finder.<TextView>castView(view, R.id.tv_redcbg, "field 'tv_redcbg'");
    view = finder.findRequiredView(source, R.id.jia, "field 'jia'");
    target.jia = finder.<RelativeLayout>castView(view, R.id.jia, "field 'jia'");
    // zhen is the last lookup; once it returns, every field this binder sets on the target is
    // non-null.
    view = finder.findRequiredView(source, R.id.zhen, "field 'zhen'");
    target.zhen = finder.<RelativeLayout>castView(view, R.id.zhen, "field 'zhen'");
  }

  /**
   * Clears only the fields set in bind; the click listeners stay on their views and each still
   * holds a reference to the target.
   */
  @Override public void unbind(T target) {
    target.rlbg = null;
    target.dingw = null;
    target.location = null;
    target.news = null;
    target.toobar = null;
    target.total = null;
    target.near = null;
    target.yuyue = null;
    target.baogao = null;
    target.Bannerlist = null;
    target.llDots = null;
    target.bannlayout = null;
    target.ct11 = null;
    target.changguitaocan = null;
    target.nvxingtaocan = null;
    target.xinnaotaocan = null;
    target.jiyintaocan = null;
    target.quanmiantaocan = null;
    target.s = null;
    target.search = null;
    target.dropDownMenu = null;
    target.pullToRefreshScrollView = null;
    target.nohos = null;
    target.nohospital = null;
    target.contentlist = null;
    target.tv_news_count = null;
    target.namestr = null;
    target.time = null;
    target.tv_redcbg = null;
    target.jia = null;
    // A field added to bind must also be cleared here, or the target keeps a reference to that
    // view after unbind.
    target.zhen = null;
  }
}
