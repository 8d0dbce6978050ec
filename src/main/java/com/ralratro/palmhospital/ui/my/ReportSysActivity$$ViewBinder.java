/*
 * Wires the activity's five view fields to their layout views and clears them again. bind looks up
 * each view by id in the given source, casts it to the field's type and stores it on the target.
 * unbind nulls the same five fields so the target no longer holds the views after teardown.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class ReportSysActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.my.ReportSysActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the finder fail instead of leaving the field
   * null. The string passed along names the field for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = (ImageView) finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.sv_swipelistview, "field 'svSwipelistview'");
    target.svSwipelistview = (NoScrollListView) finder.castView(view, R.id.sv_swipelistview, "field 'svSwipelistview'");
    view = (View) finder.findRequiredView(source, R.id.swipe_listView, "field 'swipeListView'");
    target.swipeListView = (PullToRefreshScrollView) finder.castView(view, R.id.swipe_listView, "field 'swipeListView'");
    view = (View) finder.findRequiredView(source, R.id.quick_empty, "field 'quickEmpty'");
    target.quickEmpty = (ImageView) finder.castView(view, R.id.quick_empty, "field 'quickEmpty'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.svSwipelistview = null;
    target.swipeListView = null;
    target.quickEmpty = null;
  }
}
