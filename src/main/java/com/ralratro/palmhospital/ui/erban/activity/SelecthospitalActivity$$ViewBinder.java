/*
 * Connects the hospital picker's views to the activity's fields by id. Only the return image gets
 * a click listener, which forwards to the activity's onClick. unbind clears the five fields bind
 * set.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class SelecthospitalActivity$$ViewBinder<T extends SelecthospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The layout id swipe_listView1 is stored in the field pullToRefreshScrollView, so the id and
    // field names differ.
    view = finder.findRequiredView(source, R.id.swipe_listView1, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.swipe_listView1, "field 'pullToRefreshScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.listView = null;
    target.pullToRefreshScrollView = null;
  }
}
