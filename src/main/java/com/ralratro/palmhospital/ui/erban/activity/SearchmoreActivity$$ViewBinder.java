/*
 * Binds a SearchmoreActivity's fields to the views in its layout, and clears them again. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it on target. unbind sets the same fourteen fields back to null. The return image is the
 * only view that also gets a click listener, and that listener forwards to the activity's onClick.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class SearchmoreActivity$$ViewBinder<T extends SearchmoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field from the description string, when an id is absent
   * from source, so every view listed here must exist in the layout. castView then converts the
   * found view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_tao, "field 'emptyTao'");
    target.emptyTao = finder.castView(view, R.id.empty_tao, "field 'emptyTao'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.taocan, "field 'taocan'");
    target.taocan = finder.castView(view, R.id.taocan, "field 'taocan'");
    view = finder.findRequiredView(source, R.id.tancanlist, "field 'tancanlist'");
    target.tancanlist = finder.castView(view, R.id.tancanlist, "field 'tancanlist'");
    view = finder.findRequiredView(source, R.id.docs, "field 'docs'");
    target.docs = finder.castView(view, R.id.docs, "field 'docs'");
    view = finder.findRequiredView(source, R.id.drlist, "field 'drlist'");
    target.drlist = finder.castView(view, R.id.drlist, "field 'drlist'");
    view = finder.findRequiredView(source, R.id.jigous, "field 'jigous'");
    target.jigous = finder.castView(view, R.id.jigous, "field 'jigous'");
    view = finder.findRequiredView(source, R.id.jglist, "field 'jglist'");
    target.jglist = finder.castView(view, R.id.jglist, "field 'jglist'");
    view = finder.findRequiredView(source, R.id.listarticle, "field 'listarticle'");
    target.listarticle = finder.castView(view, R.id.listarticle, "field 'listarticle'");
    view = finder.findRequiredView(source, R.id.article, "field 'article'");
    target.article = finder.castView(view, R.id.article, "field 'article'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.searchview = finder.castView(view, R.id.searchview, "field 'searchview'");
    view = finder.findRequiredView(source, R.id.activity_search_result, "field 'activitySearchResult'");
    target.activitySearchResult = finder.castView(view, R.id.activity_search_result, "field 'activitySearchResult'");
    // This description mentions both the field and the method because this one view serves as a
    // bound field and as the click source for onClick.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener filters out rapid repeat clicks before doClick runs. The clicked
    // view is not passed on, because the activity's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * Drops every field reference that bind set, so the activity no longer holds its views. The
   * click listener set on the return image stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.emptyTao = null;
    target.pullToRefreshScrollView = null;
    target.taocan = null;
    target.tancanlist = null;
    target.docs = null;
    target.drlist = null;
    target.jigous = null;
    target.jglist = null;
    target.listarticle = null;
    target.article = null;
    target.searchview = null;
    target.activitySearchResult = null;
    target.reuturnimg = null;
    target.textView = null;
  }
}
