/*
 * Wires MedicalappointmentActivity1's views for ButterKnife. bind looks up each required view by
 * id in source and casts it into the matching field of target. Clicks on the back arrow and on the
 * search icon both go to the single target.onClick. ButterKnife.bind(this) in the activity leads
 * here, and unbind clears the same four fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class MedicalappointmentActivity1$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so every
    // listed view must exist.
    view = finder.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    // The debouncing listener suppresses rapid repeated clicks, then forwards to onClick, which
    // switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_layou, "field 'tabLayou'");
    target.tabLayou = finder.castView(view, R.id.tab_layou, "field 'tabLayou'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.view_pager, "field 'viewpage'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.return1 = null;
    target.tabLayou = null;
    target.search = null;
    target.viewpage = null;
  }
}
