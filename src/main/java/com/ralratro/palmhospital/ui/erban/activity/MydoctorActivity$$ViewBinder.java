/*
 * Binds MydoctorActivity's four views for ButterKnife. bind finds each required id in source and
 * casts it into the matching target field, attaching no click listeners, and unbind sets the same
 * fields back to null.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class MydoctorActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.MydoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // The layout id rc_conversation_empt is stored in the field rcempty, so the field name and the
    // id differ.
    view = finder.findRequiredView(source, R.id.rc_conversation_empt, "field 'rcempty'");
    target.rcempty = finder.castView(view, R.id.rc_conversation_empt, "field 'rcempty'");
    view = finder.findRequiredView(source, R.id.listnorm, "field 'listnorm'");
    target.listnorm = finder.castView(view, R.id.listnorm, "field 'listnorm'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.rcempty = null;
    target.listnorm = null;
  }
}
