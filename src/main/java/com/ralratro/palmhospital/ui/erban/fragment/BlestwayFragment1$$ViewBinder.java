/*
 * Looks up views in the fragment's layout and stores them in fields of a BlestwayFragment1, then
 * clears those fields again when the view is torn down. bind resolves each view id through the
 * Finder, casts the view to the field's declared type, and assigns it; for ten of the views it
 * also attaches a click listener that forwards to the fragment's single onClick method. unbind
 * nulls the same 33 fields, so bind must run before the fields are read and unbind after they are
 * no longer needed.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

/**
 * Declaring T as any subtype of BlestwayFragment1 lets the same binder fill fields on subclasses
 * too. Because it writes the fields directly, they must not be private, and this class must stay
 * in the fragment's package.
 */
public class BlestwayFragment1$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.fragment.BlestwayFragment1 > implements ButterKnife.ViewBinder<T> {
    @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // One local is reused for every lookup, so each setOnClickListener call applies to the view
      // found just before it.
      View view;
      // findRequiredView throws instead of returning null when the id is absent from the source.
      // The quoted text only labels the error message.
      view = finder.findRequiredView(source, R.id.rlbg, "field 'rlbg'");
      // castView checks the found view against the field's type, here RelativeLayout. If the
      // layout declares a different widget class for this id, binding fails here with the same
      // label.
      target.rlbg = finder.<android.widget.RelativeLayout>castView(view, R.id.rlbg, "field 'rlbg'");
      view = finder.findRequiredView(source, R.id.dingw, "field 'dingw'");
      target.dingw = finder.<android.widget.TextView>castView(view, R.id.dingw, "field 'dingw'");
      // This label names the method as well, because this view also gets a click handler below. It
      // is still only text for the error message.
      view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
      target.location = finder.<android.widget.RelativeLayout>castView(view, R.id.location, "field 'location'");
      // The listener goes on the view that was just found, which is the same object now stored in
      // target.location.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            // Every click-bound view in this method calls the same target.onClick. The View passed
            // in is the only thing that tells the handler which of the ten views was clicked.
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.news, "field 'news' and method 'onClick'");
      // This is the only click target cast to ImageView. The other nine are RelativeLayouts, so
      // onClick cannot assume one widget type.
      target.news = finder.<android.widget.ImageView>castView(view, R.id.news, "field 'news'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
      target.toobar = finder.<android.widget.RelativeLayout>castView(view, R.id.toobar, "field 'toobar'");
      view = finder.findRequiredView(source, R.id.total, "field 'total'");
      target.total = finder.<android.widget.TextView>castView(view, R.id.total, "field 'total'");
      view = finder.findRequiredView(source, R.id.near, "field 'near'");
      target.near = finder.<android.widget.TextView>castView(view, R.id.near, "field 'near'");
      view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
      target.yuyue = finder.<android.widget.RelativeLayout>castView(view, R.id.yuyue, "field 'yuyue'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.baogao, "field 'baogao' and method 'onClick'");
      target.baogao = finder.<android.widget.RelativeLayout>castView(view, R.id.baogao, "field 'baogao'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // The field is declared as the app's own BannerPager, so the layout must use that class for
      // this id for the cast to pass.
      view = finder.findRequiredView(source, R.id.Bannerlist, "field 'Bannerlist'");
      target.Bannerlist = finder.<com.ralratro.palmhospital.ui.customview.BannerPager>castView(view, R.id.Bannerlist, "field 'Bannerlist'");
      // Here the resource id (ll_dots) and the field name (llDots) differ. The label string
      // follows the field name, so renaming either one requires keeping the id and the label in
      // step.
      view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
      target.llDots = finder.<android.widget.LinearLayout>castView(view, R.id.ll_dots, "field 'llDots'");
      view = finder.findRequiredView(source, R.id.bannlayout, "field 'bannlayout'");
      target.bannlayout = finder.<android.widget.RelativeLayout>castView(view, R.id.bannlayout, "field 'bannlayout'");
      view = finder.findRequiredView(source, R.id.ct11, "field 'ct11'");
      target.ct11 = finder.<android.widget.TextView>castView(view, R.id.ct11, "field 'ct11'");
      // This view and the four after it follow the same three steps: find the view, cast it, and
      // route its clicks to target.onClick.
      view = finder.findRequiredView(source, R.id.changguitaocan, "field 'changguitaocan' and method 'onClick'");
      target.changguitaocan = finder.<android.widget.RelativeLayout>castView(view, R.id.changguitaocan, "field 'changguitaocan'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.nvxingtaocan, "field 'nvxingtaocan' and method 'onClick'");
      target.nvxingtaocan = finder.<android.widget.RelativeLayout>castView(view, R.id.nvxingtaocan, "field 'nvxingtaocan'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.xinnaotaocan, "field 'xinnaotaocan' and method 'onClick'");
      target.xinnaotaocan = finder.<android.widget.RelativeLayout>castView(view, R.id.xinnaotaocan, "field 'xinnaotaocan'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.jiyintaocan, "field 'jiyintaocan' and method 'onClick'");
      target.jiyintaocan = finder.<android.widget.RelativeLayout>castView(view, R.id.jiyintaocan, "field 'jiyintaocan'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.quanmiantaocan, "field 'quanmiantaocan' and method 'onClick'");
      target.quanmiantaocan = finder.<android.widget.RelativeLayout>castView(view, R.id.quanmiantaocan, "field 'quanmiantaocan'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.s, "field 's'");
      target.s = finder.<android.widget.RelativeLayout>castView(view, R.id.s, "field 's'");
      view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
      target.search = finder.<android.widget.RelativeLayout>castView(view, R.id.search, "field 'search'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
      // The cast requires the custom StickyScrollView from the app's utils package. A plain
      // ScrollView in the layout would fail this check.
      view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
      target.scrollView = finder.<com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StickyScrollView>castView(view, R.id.scrollView, "field 'scrollView'");
      view = finder.findRequiredView(source, R.id.nohospital, "field 'nohospital'");
      target.nohospital = finder.<android.widget.LinearLayout>castView(view, R.id.nohospital, "field 'nohospital'");
      view = finder.findRequiredView(source, R.id.l_dro, "field 'l_dro'");
      target.l_dro = finder.<android.widget.LinearLayout>castView(view, R.id.l_dro, "field 'l_dro'");
      view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
      // DropDownMenu1 and LoadMoreListView are app classes too. As with the other custom types,
      // the layout must declare these exact classes or a subclass.
      target.dropDownMenu = finder.<com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu1>castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
      view = finder.findRequiredView(source, R.id.contentlist, "field 'contentlist'");
      target.contentlist = finder.<com.ralratro.palmhospital.ui.erban.utils.LoadMoreListView>castView(view, R.id.contentlist, "field 'contentlist'");
      view = finder.findRequiredView(source, R.id.tv_news_count, "field 'tv_news_count'");
      target.tv_news_count = finder.<android.widget.TextView>castView(view, R.id.tv_news_count, "field 'tv_news_count'");
      view = finder.findRequiredView(source, R.id.namestr, "field 'namestr'");
      target.namestr = finder.<android.widget.TextView>castView(view, R.id.namestr, "field 'namestr'");
      view = finder.findRequiredView(source, R.id.time, "field 'time'");
      target.time = finder.<android.widget.TextView>castView(view, R.id.time, "field 'time'");
      view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tv_redcbg'");
      target.tv_redcbg = finder.<android.widget.TextView>castView(view, R.id.tv_redcbg, "field 'tv_redcbg'");
      view = finder.findRequiredView(source, R.id.smartrefresh, "field 'smartrefresh'");
      // SmartRefreshLayout comes from the third-party smartrefresh library. Its class is checked
      // here like any other field type.
      target.smartrefresh = finder.<com.scwang.smartrefresh.layout.SmartRefreshLayout>castView(view, R.id.smartrefresh, "field 'smartrefresh'");
      view = finder.findRequiredView(source, R.id.img, "field 'img'");
      target.img = finder.<android.widget.ImageView>castView(view, R.id.img, "field 'img'");
      view = finder.findRequiredView(source, R.id.sear, "field 'sear'");
      target.sear = finder.<android.widget.ImageView>castView(view, R.id.sear, "field 'sear'");
      view = finder.findRequiredView(source, R.id.et, "field 'et'");
      target.et = finder.<android.widget.TextView>castView(view, R.id.et, "field 'et'");
  }

  /**
   * Runs when the fragment no longer needs its views. Nulling the fields drops the fragment's
   * references to the old view tree, so those views can be collected. It does not remove the click
   * listeners set in bind.
   */
  @Override public void unbind(T target) {
    // Every field assigned in bind is cleared here. When a binding is added to bind, its field
    // must also be added to this list, or the field keeps pointing at a detached view.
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
    target.scrollView = null;
    target.nohospital = null;
    target.l_dro = null;
    target.dropDownMenu = null;
    target.contentlist = null;
    target.tv_news_count = null;
    target.namestr = null;
    target.time = null;
    target.tv_redcbg = null;
    target.smartrefresh = null;
    target.img = null;
    target.sear = null;
    // After this the fields are null until bind runs again, so code that touches them between
    // unbind and the next bind gets a NullPointerException.
    target.et = null;
  }
}
