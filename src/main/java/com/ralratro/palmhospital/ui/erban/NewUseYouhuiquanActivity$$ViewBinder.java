/*
 * Binds the coupon screen's eight views into the activity's fields. It attaches a debounced click
 * listener to the back image that calls the activity's onClick, which takes no arguments. Every
 * lookup is required, so bind fails if the layout lacks any of the ids; unbind clears the same
 * eight fields.
 */
package com.ralratro.palmhospital.ui.erban;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class NewUseYouhuiquanActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.NewUseYouhuiquanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The listener ignores the clicked view, because the target's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    // The layout id empty is stored in the field bag; the message string names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.empty, "field 'bag'");
    target.bag = finder.castView(view, R.id.empty, "field 'bag'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lv_news'");
    target.lv_news = finder.castView(view, R.id.lv_news, "field 'lv_news'");
    // The pull-to-refresh scroll view whose refresh callbacks drive the activity's page loading.
    view = finder.findRequiredView(source, R.id.swipe_listView, "field 'swipeListView'");
    target.swipeListView = finder.castView(view, R.id.swipe_listView, "field 'swipeListView'");
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.quit1 = null;
    target.textView = null;
    target.edit = null;
    target.rightimg = null;
    target.bag = null;
    target.lv_news = null;
    target.swipeListView = null;
  }
}
