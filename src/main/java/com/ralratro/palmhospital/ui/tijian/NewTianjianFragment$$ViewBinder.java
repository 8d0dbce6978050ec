/*
 * Connects the fragment's views to its fields and its click handling once its layout exists. bind
 * looks up each id in source through the Finder, casts the view to the type of the matching target
 * field and stores it. For the clickable ones it then attaches a debouncing listener that forwards
 * the clicked view to target.onClick. The local view variable is reused for every lookup, so each
 * listener is attached right after its own lookup. unbind belongs after bind and clears only the
 * field references that bind set.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewTianjianFragment$$ViewBinder<T extends com.ralratro.palmhospital.ui.tijian.NewTianjianFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredView throws when an id
   * is absent from source, and castView throws when the view does not fit the field's type, so
   * fields earlier in the sequence stay assigned while later ones remain null. The quoted
   * description only feeds the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.erweima, "field 'erweima' and method 'onClick'");
    target.erweima = finder.castView(view, R.id.erweima, "field 'erweima'");
    // Each view gets its own listener, but they all call the same onClick, so the fragment must
    // branch on the id of the view it receives. The debouncing base class filters rapid repeat
    // taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so these anonymous listeners can capture it. They keep a reference to
        // the fragment as long as the view holds the listener, even after unbind clears the
        // fields.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingw, "field 'dingw' and method 'onClick'");
    target.dingw = finder.castView(view, R.id.dingw, "field 'dingw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onClick'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message1, "field 'message1' and method 'onClick'");
    target.message1 = finder.castView(view, R.id.message1, "field 'message1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_news_count and tabtop are stored without a listener, so taps on them never reach onClick
    // through this binder.
    view = finder.findRequiredView(source, R.id.tv_news_count, "field 'tv_news_count'");
    target.tv_news_count = finder.castView(view, R.id.tv_news_count, "field 'tv_news_count'");
    view = finder.findRequiredView(source, R.id.tabtop, "field 'tabtop'");
    target.tabtop = finder.castView(view, R.id.tabtop, "field 'tabtop'");
    // Several fields use camel-case names for snake-case ids, such as tvCjyh for tv_cjyh. The
    // mapping is exactly what these lines spell out.
    view = finder.findRequiredView(source, R.id.tv_cjyh, "field 'tvCjyh' and method 'onClick'");
    target.tvCjyh = finder.castView(view, R.id.tv_cjyh, "field 'tvCjyh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jjtc, "field 'tvJjtc' and method 'onClick'");
    target.tvJjtc = finder.castView(view, R.id.tv_jjtc, "field 'tvJjtc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qytj, "field 'tvQytj' and method 'onClick'");
    target.tvQytj = finder.castView(view, R.id.tv_qytj, "field 'tvQytj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jytc, "field 'tvJytc' and method 'onClick'");
    target.tvJytc = finder.castView(view, R.id.tv_jytc, "field 'tvJytc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalnear, "field 'totalnear'");
    target.totalnear = finder.castView(view, R.id.totalnear, "field 'totalnear'");
    view = finder.findRequiredView(source, R.id.tijiancenter, "field 'tijiancenter'");
    target.tijiancenter = finder.castView(view, R.id.tijiancenter, "field 'tijiancenter'");
    // llTjjx is the one ll_ container in this group that gets no listener, unlike ll_tjyy, ll_ksjd
    // and ll_cbg that follow.
    view = finder.findRequiredView(source, R.id.ll_tjjx, "field 'llTjjx'");
    target.llTjjx = finder.castView(view, R.id.ll_tjjx, "field 'llTjjx'");
    view = finder.findRequiredView(source, R.id.ll_tjyy, "field 'llTjyy' and method 'onClick'");
    target.llTjyy = finder.castView(view, R.id.ll_tjyy, "field 'llTjyy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ksjd, "field 'llKsjd' and method 'onClick'");
    target.llKsjd = finder.castView(view, R.id.ll_ksjd, "field 'llKsjd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cbg, "field 'llCbg' and method 'onClick'");
    target.llCbg = finder.castView(view, R.id.ll_cbg, "field 'llCbg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreservice, "field 'moreservice'");
    target.moreservice = finder.castView(view, R.id.moreservice, "field 'moreservice'");
    view = finder.findRequiredView(source, R.id.hpfw, "field 'hpfw'");
    target.hpfw = finder.castView(view, R.id.hpfw, "field 'hpfw'");
    view = finder.findRequiredView(source, R.id.cgtjtc, "field 'cgtjtc' and method 'onClick'");
    target.cgtjtc = finder.castView(view, R.id.cgtjtc, "field 'cgtjtc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nxtjtc, "field 'nxtjtc' and method 'onClick'");
    target.nxtjtc = finder.castView(view, R.id.nxtjtc, "field 'nxtjtc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xnxgtc, "field 'xnxgtc' and method 'onClick'");
    target.xnxgtc = finder.castView(view, R.id.xnxgtc, "field 'xnxgtc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jyjctc, "field 'jyjctc' and method 'onClick'");
    target.jyjctc = finder.castView(view, R.id.jyjctc, "field 'jyjctc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Bannerlist, "field 'Bannerlist'");
    target.Bannerlist = finder.castView(view, R.id.Bannerlist, "field 'Bannerlist'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    // The id ll_more is stored in the field llmore. Field and id names differ in several places,
    // so a field rename has to be matched both in the assignment here and in unbind.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llmore' and method 'onClick'");
    target.llmore = finder.castView(view, R.id.ll_more, "field 'llmore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hl_yyhorbanner, "field 'hlYyhorbanner'");
    target.hlYyhorbanner = finder.castView(view, R.id.hl_yyhorbanner, "field 'hlYyhorbanner'");
    // horarticlelist lands in horizontalListView. castView takes its target type from that field's
    // declared type, so changing the field's type also changes what kind of view the layout must
    // supply.
    view = finder.findRequiredView(source, R.id.horarticlelist, "field 'horizontalListView'");
    target.horizontalListView = finder.castView(view, R.id.horarticlelist, "field 'horizontalListView'");
    view = finder.findRequiredView(source, R.id.articleList, "field 'articleList'");
    target.articleList = finder.castView(view, R.id.articleList, "field 'articleList'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'llDots'");
    target.llDots = finder.castView(view, R.id.ll_dots, "field 'llDots'");
    view = finder.findRequiredView(source, R.id.bannlayout, "field 'bannlayout'");
    target.bannlayout = finder.castView(view, R.id.bannlayout, "field 'bannlayout'");
    view = finder.findRequiredView(source, R.id.ll_contener, "field 'llcontener'");
    target.llcontener = finder.castView(view, R.id.ll_contener, "field 'llcontener'");
    view = finder.findRequiredView(source, R.id.ll_ttjc, "field 'llttjc' and method 'onClick'");
    target.llttjc = finder.castView(view, R.id.ll_ttjc, "field 'llttjc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tv_redcbg'");
    target.tv_redcbg = finder.castView(view, R.id.tv_redcbg, "field 'tv_redcbg'");
    // The layout id name is stored in the field namestr, not in a field called name.
    view = finder.findRequiredView(source, R.id.name, "field 'namestr'");
    target.namestr = finder.castView(view, R.id.name, "field 'namestr'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.nohos, "field 'nohos'");
    target.nohos = finder.castView(view, R.id.nohos, "field 'nohos'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // From here on the views get listeners but are never stored, so the fragment cannot reach them
    // through fields and unbind has nothing to clear for them. They must still exist in source,
    // since findRequiredView is used.
    view = finder.findRequiredView(source, R.id.chabaogao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finddoc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiankangceping, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qiyetijian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the references in the same order bind set them, so the views can be released. It does
   * not detach the click listeners, which still point at target and its onClick.
   */
  @Override public void unbind(T target) {
    target.erweima = null;
    target.dingw = null;
    target.sousuo = null;
    target.message1 = null;
    target.tv_news_count = null;
    target.tabtop = null;
    target.tvCjyh = null;
    target.tvJjtc = null;
    target.tvQytj = null;
    target.tvJytc = null;
    target.totalnear = null;
    target.tijiancenter = null;
    target.llTjjx = null;
    target.llTjyy = null;
    target.llKsjd = null;
    target.llCbg = null;
    target.moreservice = null;
    target.hpfw = null;
    target.cgtjtc = null;
    target.nxtjtc = null;
    target.xnxgtc = null;
    target.jyjctc = null;
    target.Bannerlist = null;
    target.bg = null;
    target.llmore = null;
    target.hlYyhorbanner = null;
    target.horizontalListView = null;
    target.articleList = null;
    target.pullToRefreshScrollView = null;
    target.llDots = null;
    target.bannlayout = null;
    target.llcontener = null;
    target.llttjc = null;
    target.tv_redcbg = null;
    target.namestr = null;
    target.time = null;
    target.nohos = null;
    // rl is the last field that bind assigns, so after this line every stored view reference on
    // target is null, and dereferencing any of them throws NullPointerException.
    target.rl = null;
  }
}
