/*
 * ButterKnife binder for MyFocusActivity: bind finds the required view R.id.quitfocus and casts it
 * into the target's return1 field, and unbind clears that field.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class MyFocusActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.my.MyFocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
    view = finder.findRequiredView(source, R.id.quitfocus, "field 'return1'");
        target.return1 = finder.castView(view, R.id.quitfocus, "field 'return1'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the reference lets the activity drop the view once unbound.
    target.return1 = null;
  }
}
