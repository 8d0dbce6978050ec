/*
 * Binds DepartDoctorActivity's four views by id into its fields. Only reuturnimg gets a debounced
 * click listener that forwards to the activity's onClick. unbind nulls the four fields in bind
 * order and leaves that listener attached.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class DepartDoctorActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.DepartDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids fails at bind time with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // search, pullToRefreshScrollView and listView get no listeners here; the activity attaches
    // its editor, refresh and item listeners itself in onCreate after binding.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.search = null;
    target.pullToRefreshScrollView = null;
    target.listView = null;
  }
}
