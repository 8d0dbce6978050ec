/*
 * Wires the SearchResultActivity layout to the activity. bind looks up nineteen views by resource
 * id in the given source and casts each one into the matching field of the target. It also
 * attaches click forwarding to five of those views, and unbind later clears the same fields.
 * ButterKnife calls bind when the activity binds itself after setContentView, so every id must
 * already exist in the inflated layout. The five clickable views all route to the single
 * target.onClick, which tells them apart by view id.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * Typed on T so the binder also serves subclasses of SearchResultActivity. Fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast, in layout order. findRequiredView throws an exception
   * naming the quoted description when an id is absent from source. A layout edit that drops one
   * of these ids therefore fails at bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_tao, "field 'emptyTao'");
    target.emptyTao = finder.castView(view, R.id.empty_tao, "field 'emptyTao'");
    view = finder.findRequiredView(source, R.id.mainsearch, "field 'mainsearch'");
    target.mainsearch = finder.castView(view, R.id.mainsearch, "field 'mainsearch'");
    // The description names both the field and 'onClick' because this view serves both, so a
    // lookup error points at both uses.
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    // DebouncingOnClickListener passes a click on to doClick only once per quick burst, so a fast
    // double tap does not run onClick twice. p0 is the clicked view, which lets onClick switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.taocan, "field 'taocan'");
    target.taocan = finder.castView(view, R.id.taocan, "field 'taocan'");
    view = finder.findRequiredView(source, R.id.moretc, "field 'moretc' and method 'onClick'");
    target.moretc = finder.castView(view, R.id.moretc, "field 'moretc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tancanlist, "field 'tancanlist'");
    target.tancanlist = finder.castView(view, R.id.tancanlist, "field 'tancanlist'");
    view = finder.findRequiredView(source, R.id.docs, "field 'docs'");
    target.docs = finder.castView(view, R.id.docs, "field 'docs'");
    view = finder.findRequiredView(source, R.id.moreys, "field 'moreys' and method 'onClick'");
    target.moreys = finder.castView(view, R.id.moreys, "field 'moreys'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drlist, "field 'drlist'");
    target.drlist = finder.castView(view, R.id.drlist, "field 'drlist'");
    view = finder.findRequiredView(source, R.id.jigous, "field 'jigous'");
    target.jigous = finder.castView(view, R.id.jigous, "field 'jigous'");
    view = finder.findRequiredView(source, R.id.morejg, "field 'morejg' and method 'onClick'");
    target.morejg = finder.castView(view, R.id.morejg, "field 'morejg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jglist, "field 'jglist'");
    target.jglist = finder.castView(view, R.id.jglist, "field 'jglist'");
    view = finder.findRequiredView(source, R.id.listarticle, "field 'listarticle'");
    target.listarticle = finder.castView(view, R.id.listarticle, "field 'listarticle'");
    view = finder.findRequiredView(source, R.id.morearticle, "field 'morearticle' and method 'onClick'");
    target.morearticle = finder.castView(view, R.id.morearticle, "field 'morearticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.article, "field 'article'");
    target.article = finder.castView(view, R.id.article, "field 'article'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.searchview = finder.castView(view, R.id.searchview, "field 'searchview'");
    view = finder.findRequiredView(source, R.id.activity_search_result, "field 'activitySearchResult'");
    target.activitySearchResult = finder.castView(view, R.id.activity_search_result, "field 'activitySearchResult'");
    view = finder.findRequiredView(source, R.id.resultbg, "field 'resultbg'");
    target.resultbg = finder.castView(view, R.id.resultbg, "field 'resultbg'");
    view = finder.findRequiredView(source, R.id.scview, "field 'scview'");
    target.scview = finder.castView(view, R.id.scview, "field 'scview'");
  }

  /**
   * Nulls every one of the nineteen fields that bind set, so the activity stops holding views once
   * the binding is released. The click listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.emptyTao = null;
    target.mainsearch = null;
    target.cancelSearch = null;
    target.taocan = null;
    target.moretc = null;
    target.tancanlist = null;
    target.docs = null;
    target.moreys = null;
    target.drlist = null;
    target.jigous = null;
    target.morejg = null;
    target.jglist = null;
    target.listarticle = null;
    target.morearticle = null;
    target.article = null;
    target.searchview = null;
    target.activitySearchResult = null;
    target.resultbg = null;
    target.scview = null;
  }
}
