/*
 * Attaches NewQuickreadFragment's status bar spacer, title, toolbar and read button from the
 * inflated layout, sends clicks on read to target.onClick() and clears all four fields on unbind.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewQuickreadFragment$$ViewBinder<T extends NewQuickreadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statuebar, "field 'statuebar'");
    target.statuebar = finder.castView(view, R.id.statuebar, "field 'statuebar'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
    view = finder.findRequiredView(source, R.id.read, "field 'read' and method 'onClick'");
    target.read = finder.castView(view, R.id.read, "field 'read'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed along; read is the only
        // view routed to it.
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are set to null; the listener on read stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.statuebar = null;
    target.textView = null;
    target.toobar = null;
    target.read = null;
  }
}
