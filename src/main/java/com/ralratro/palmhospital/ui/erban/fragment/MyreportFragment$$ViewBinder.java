/*
 * Copies the list view from the inflated layout into MyreportFragment.listView on bind, failing
 * with the quoted description if the id is missing or has the wrong type, and sets it back to null
 * on unbind.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class MyreportFragment$$ViewBinder<T extends MyreportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
