/*
 * Looks up the five views of a RedDetailActivity through the ButterKnife finder and stores them in
 * the activity's fields, and unbind clears the same fields. bind has to run before the activity
 * reads those fields, because they stay null until then.
 */
package com.ralratro.palmhospital.ui.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class RedDetailActivity$$ViewBinder<T extends RedDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout that
    // lacks any of these ids stops binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.reuturn, "field 'reuturn1'");
    target.reuturn1 = finder.castView(view, R.id.reuturn, "field 'reuturn1'");
    view = finder.findRequiredView(source, R.id.sendmoney, "field 'sendmoney'");
    target.sendmoney = finder.castView(view, R.id.sendmoney, "field 'sendmoney'");
    view = finder.findRequiredView(source, R.id.receivename, "field 'receivename'");
    target.receivename = finder.castView(view, R.id.receivename, "field 'receivename'");
    view = finder.findRequiredView(source, R.id.typestr, "field 'typestr'");
    target.typestr = finder.castView(view, R.id.typestr, "field 'typestr'");
    view = finder.findRequiredView(source, R.id.sendtime, "field 'sendtime'");
    target.sendtime = finder.castView(view, R.id.sendtime, "field 'sendtime'");
  }

  /**
   * Nulls each bound field so the activity no longer holds the views once unbound.
   */
  @Override public void unbind(T target) {
    target.reuturn1 = null;
    target.sendmoney = null;
    target.receivename = null;
    target.typestr = null;
    target.sendtime = null;
  }
}
