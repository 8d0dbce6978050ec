/*
 * Looks up each of BestwayHealthFragment's views in a layout by resource id, casts it to the
 * declared type of the matching field and stores it in that field. Some of those views also get a
 * click listener that forwards to the fragment's single onClick(View). bind must run after the
 * layout exists and before the fragment touches any of these fields. unbind clears the same fields
 * again, so calls are expected to pair as bind, then use, then unbind. The view variable carries
 * each looked-up view from its lookup to its cast and listener.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * Binds the fragment type or any subclass of it, because T is bounded by BestwayHealthFragment.
 * The fields are written directly from this class in the same package, so none of them can be
 * private in the fragment.
 */
public class BestwayHealthFragment$$ViewBinder<T extends BestwayHealthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Works in one pass in a fixed order, where each id is looked up and then cast before the next
   * id is touched. If a step throws, the fields before it are already set and the fields after it
   * stay as they were, so a failed bind can leave the fragment half bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only has to live long enough to be cast and,
    // where needed, given a listener.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // quoted text names the field in its error. For example, if the layout had no R.id.news, bind
    // would stop at that step with all, rlbg, dingw and location already assigned.
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    // The cast target comes from the declared type of the field being assigned, so changing a
    // field's type in the fragment changes what this check accepts. A view whose class doesn't
    // match fails here with the same field name in the message.
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view = finder.findRequiredView(source, R.id.rlbg, "field 'rlbg'");
    target.rlbg = finder.castView(view, R.id.rlbg, "field 'rlbg'");
    view = finder.findRequiredView(source, R.id.dingw, "field 'dingw'");
    target.dingw = finder.castView(view, R.id.dingw, "field 'dingw'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.near, "field 'near'");
    target.near = finder.castView(view, R.id.near, "field 'near'");
    // The description mentions onClick as well as the field, so an error for this id also points
    // at the click wiring that depends on it.
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = finder.castView(view, R.id.yuyue, "field 'yuyue'");
    // A debouncing listener drops further clicks until the main thread runs the re-enable step it
    // posts after the first click. In ButterKnife that flag is shared by every such listener, so
    // two of these views tapped in the same frame produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in bind calls the same target method with the clicked view, so the
        // fragment's onClick has to tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baogao, "field 'baogao' and method 'onClick'");
    target.baogao = finder.castView(view, R.id.baogao, "field 'baogao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to R.id.ct11 the views are only stored and get no listener, so taps on them never
    // reach onClick through this binder.
    view = finder.findRequiredView(source, R.id.Bannerlist, "field 'Bannerlist'");
    target.Bannerlist = finder.castView(view, R.id.Bannerlist, "field 'Bannerlist'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
    target.llDots = finder.castView(view, R.id.ll_dots, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.bannlayout, "field 'bannlayout'");
    target.bannlayout = finder.castView(view, R.id.bannlayout, "field 'bannlayout'");
    view = finder.findRequiredView(source, R.id.ct11, "field 'ct11'");
    target.ct11 = finder.castView(view, R.id.ct11, "field 'ct11'");
    view = finder.findRequiredView(source, R.id.changguitaocan, "field 'changguitaocan' and method 'onClick'");
    target.changguitaocan = finder.castView(view, R.id.changguitaocan, "field 'changguitaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nvxingtaocan, "field 'nvxingtaocan' and method 'onClick'");
    target.nvxingtaocan = finder.castView(view, R.id.nvxingtaocan, "field 'nvxingtaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinnaotaocan, "field 'xinnaotaocan' and method 'onClick'");
    target.xinnaotaocan = finder.castView(view, R.id.xinnaotaocan, "field 'xinnaotaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiyintaocan, "field 'jiyintaocan' and method 'onClick'");
    target.jiyintaocan = finder.castView(view, R.id.jiyintaocan, "field 'jiyintaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quanmiantaocan, "field 'quanmiantaocan' and method 'onClick'");
    target.quanmiantaocan = finder.castView(view, R.id.quanmiantaocan, "field 'quanmiantaocan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the same lookup, cast and forward pattern as the other clickable ids. The
    // one-letter field name is just the name declared in the fragment.
    view = finder.findRequiredView(source, R.id.s, "field 's' and method 'onClick'");
    target.s = finder.castView(view, R.id.s, "field 's'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is stored for the fragment's own use and gets no listener here.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.nohospital, "field 'nohospital'");
    target.nohospital = finder.castView(view, R.id.nohospital, "field 'nohospital'");
    // Another clickable container; its clicks reach the same onClick as all the others.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onClick'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quyu, "field 'quyu' and method 'onClick'");
    target.quyu = finder.castView(view, R.id.quyu, "field 'quyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label and image that follow each clickable row are stored without listeners. A tap on
    // them only reaches onClick if it is passed up to the clickable parent, and only when that
    // parent is the view given a listener above.
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tv_quyu'");
    target.tv_quyu = finder.castView(view, R.id.tv_quyu, "field 'tv_quyu'");
    view = finder.findRequiredView(source, R.id.quyu_img, "field 'quyu_img'");
    target.quyu_img = finder.castView(view, R.id.quyu_img, "field 'quyu_img'");
    view = finder.findRequiredView(source, R.id.jigou, "field 'jigou' and method 'onClick'");
    target.jigou = finder.castView(view, R.id.jigou, "field 'jigou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jigou, "field 'tv_jigou'");
    target.tv_jigou = finder.castView(view, R.id.tv_jigou, "field 'tv_jigou'");
    view = finder.findRequiredView(source, R.id.jigou_img, "field 'jigou_img'");
    target.jigou_img = finder.castView(view, R.id.jigou_img, "field 'jigou_img'");
    view = finder.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onClick'");
    target.fuwu = finder.castView(view, R.id.fuwu, "field 'fuwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fuwu, "field 'tv_fuwu'");
    target.tv_fuwu = finder.castView(view, R.id.tv_fuwu, "field 'tv_fuwu'");
    view = finder.findRequiredView(source, R.id.fuwu_img, "field 'fuwu_img'");
    target.fuwu_img = finder.castView(view, R.id.fuwu_img, "field 'fuwu_img'");
    // These views are only stored, and the fragment decides how to use them.
    view = finder.findRequiredView(source, R.id.contentlist, "field 'contentlist'");
    target.contentlist = finder.castView(view, R.id.contentlist, "field 'contentlist'");
    view = finder.findRequiredView(source, R.id.tv_news_count, "field 'tv_news_count'");
    target.tv_news_count = finder.castView(view, R.id.tv_news_count, "field 'tv_news_count'");
    view = finder.findRequiredView(source, R.id.namestr, "field 'namestr'");
    target.namestr = finder.castView(view, R.id.namestr, "field 'namestr'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tv_redcbg'");
    target.tv_redcbg = finder.castView(view, R.id.tv_redcbg, "field 'tv_redcbg'");
    view = finder.findRequiredView(source, R.id.smartrefresh, "field 'smartrefresh'");
    target.smartrefresh = finder.castView(view, R.id.smartrefresh, "field 'smartrefresh'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.sear, "field 'sear'");
    target.sear = finder.castView(view, R.id.sear, "field 'sear'");
    // The description text is used only in error messages; the assignment on the next line is what
    // links the id to the field.
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.bubg, "field 'bubg'");
    target.bubg = finder.castView(view, R.id.bubg, "field 'bubg'");
    view = finder.findRequiredView(source, R.id.bubg1, "field 'bubg1'");
    target.bubg1 = finder.castView(view, R.id.bubg1, "field 'bubg1'");
    view = finder.findRequiredView(source, R.id.bubg2, "field 'bubg2'");
    target.bubg2 = finder.castView(view, R.id.bubg2, "field 'bubg2'");
    view = finder.findRequiredView(source, R.id.bubg3, "field 'bubg3'");
    target.bubg3 = finder.castView(view, R.id.bubg3, "field 'bubg3'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.skzz, "field 'skzz'");
    target.skzz = finder.castView(view, R.id.skzz, "field 'skzz'");
    // In this second set the field names differ from the ids (tv_quyu1 is stored in tvQuyu1), and
    // error messages use the field name. So a search by id name won't find the field, and a rename
    // on either side has to be carried over here.
    view = finder.findRequiredView(source, R.id.tv_quyu1, "field 'tvQuyu1'");
    target.tvQuyu1 = finder.castView(view, R.id.tv_quyu1, "field 'tvQuyu1'");
    view = finder.findRequiredView(source, R.id.quyu_img1, "field 'quyuImg1'");
    target.quyuImg1 = finder.castView(view, R.id.quyu_img1, "field 'quyuImg1'");
    // This is a clickable row of the second set, bound in the same way as quyu above.
    view = finder.findRequiredView(source, R.id.quyu1, "field 'quyu1' and method 'onClick'");
    target.quyu1 = finder.castView(view, R.id.quyu1, "field 'quyu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jigou1, "field 'tvJigou1'");
    target.tvJigou1 = finder.castView(view, R.id.tv_jigou1, "field 'tvJigou1'");
    view = finder.findRequiredView(source, R.id.jigou_img1, "field 'jigouImg1'");
    target.jigouImg1 = finder.castView(view, R.id.jigou_img1, "field 'jigouImg1'");
    view = finder.findRequiredView(source, R.id.jigou1, "field 'jigou1' and method 'onClick'");
    target.jigou1 = finder.castView(view, R.id.jigou1, "field 'jigou1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fuwu1, "field 'tvFuwu1'");
    target.tvFuwu1 = finder.castView(view, R.id.tv_fuwu1, "field 'tvFuwu1'");
    view = finder.findRequiredView(source, R.id.fuwu_img1, "field 'fuwuImg1'");
    target.fuwuImg1 = finder.castView(view, R.id.fuwu_img1, "field 'fuwuImg1'");
    view = finder.findRequiredView(source, R.id.fuwu1, "field 'fuwu1' and method 'onClick'");
    target.fuwu1 = finder.castView(view, R.id.fuwu1, "field 'fuwu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second clickable container also forwards to the shared onClick.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is stored only and gets no listener.
    view = finder.findRequiredView(source, R.id.zhen, "field 'zhen'");
    target.zhen = finder.castView(view, R.id.zhen, "field 'zhen'");
    view = finder.findRequiredView(source, R.id.chengshi, "field 'chengshi' and method 'onClick'");
    target.chengshi = finder.castView(view, R.id.chengshi, "field 'chengshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Only when bind gets this far without an exception is every field
    // in the fragment set.
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
    target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each field that bind assigns back to null, in the same order, so the fragment stops
   * holding these views once it is unbound. After this, any use of these fields in the fragment
   * must allow for null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // The listeners set in bind are not touched here, because they belong to the views and not to
    // these fields.
    target.all = null;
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
    target.ll = null;
    target.quyu = null;
    target.tv_quyu = null;
    target.quyu_img = null;
    target.jigou = null;
    target.tv_jigou = null;
    target.jigou_img = null;
    target.fuwu = null;
    target.tv_fuwu = null;
    target.fuwu_img = null;
    target.contentlist = null;
    target.tv_news_count = null;
    target.namestr = null;
    target.time = null;
    target.tv_redcbg = null;
    target.smartrefresh = null;
    target.img = null;
    target.sear = null;
    target.et = null;
    target.bubg = null;
    target.bubg1 = null;
    target.bubg2 = null;
    target.bubg3 = null;
    target.bg = null;
    target.skzz = null;
    target.tvQuyu1 = null;
    target.quyuImg1 = null;
    target.quyu1 = null;
    target.tvJigou1 = null;
    target.jigouImg1 = null;
    target.jigou1 = null;
    target.tvFuwu1 = null;
    target.fuwuImg1 = null;
    target.fuwu1 = null;
    target.ll1 = null;
    target.zhen = null;
    target.chengshi = null;
    // A field added to bind needs a matching line in this list, or it keeps its view after unbind.
    target.xiaoxi = null;
  }
}
