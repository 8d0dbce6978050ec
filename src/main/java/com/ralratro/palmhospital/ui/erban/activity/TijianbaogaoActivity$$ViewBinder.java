/*
 * Binds the back image, title text and list of a TijianbaogaoActivity and sends clicks on the back
 * image through a debounced listener to onClick. unbind clears the three fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class TijianbaogaoActivity$$ViewBinder<T extends TijianbaogaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing reuturnimg id reports that
    // both bindings failed.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.baogao, "field 'baogao'");
    target.baogao = finder.castView(view, R.id.baogao, "field 'baogao'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.baogao = null;
  }
}
