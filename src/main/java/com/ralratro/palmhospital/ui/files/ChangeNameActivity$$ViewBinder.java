/*
 * Connects ChangeNameActivity's layout to its fields and click handler. bind looks up each
 * required view by id and stores it in the matching field of the target. Clicks on the back image
 * and the next button go to the target's click method. unbind clears the same four fields so the
 * views are no longer held after teardown.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ChangeNameActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.ChangeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Because the view is required, this description string is used in the error reported when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener drops a rapid repeat click before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rename, "field 'rename'");
    target.rename = finder.castView(view, R.id.rename, "field 'rename'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.rename = null;
    target.name = null;
    target.next = null;
  }
}
