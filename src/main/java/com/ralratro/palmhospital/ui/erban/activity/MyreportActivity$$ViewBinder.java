/*
 * Binds the report screen's return image, title text and list view into the target activity's
 * fields. Each view is looked up by id and cast, and a missing view fails with the quoted field
 * name. unbind clears the same three fields so the activity stops holding the views.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class MyreportActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.MyreportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.listView = null;
  }
}
