/*
 * Connects ServiceOrderActivity's view fields to the views of its layout and sends taps on two of
 * them to its onClick handler. bind must run after the layout has been set. Each lookup is
 * required and fails if the id is missing, and the quoted text names the field in the error.
 * unbind then drops each reference so the views are no longer held by the activity.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class ServiceOrderActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.ServiceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_service_order, "field 'serviceorder'");
    target.serviceorder = finder.castView(view, R.id.activity_service_order, "field 'serviceorder'");
    // reuturnimg and shaixuan share one onClick(View), and the activity tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = finder.castView(view, R.id.shaixuan, "field 'shaixuan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.none, "field 'none'");
    target.none = finder.castView(view, R.id.none, "field 'none'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    // The field name differs from the id here: the view with id hortablist is stored in
    // horizontalListView.
    view = finder.findRequiredView(source, R.id.hortablist, "field 'horizontalListView'");
    target.horizontalListView = finder.castView(view, R.id.hortablist, "field 'horizontalListView'");
    view = finder.findRequiredView(source, R.id.nohos, "field 'nohos'");
    target.nohos = finder.castView(view, R.id.nohos, "field 'nohos'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the ten fields assigned in bind, so the target no longer refers to any bound
    // view.
    target.serviceorder = null;
    target.reuturnimg = null;
    target.edit = null;
    target.rightimg = null;
    target.shaixuan = null;
    target.none = null;
    target.listView = null;
    target.pullToRefreshScrollView = null;
    target.horizontalListView = null;
    target.nohos = null;
  }
}
