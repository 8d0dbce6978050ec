/*
 * ButterKnife binder that fills twelve view fields of MyFragment from its view hierarchy and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description when the id is absent, and castView then converts the view to the field's
 * declared type. unbind sets the same twelve fields back to null, so the fragment holds no views
 * once its layout is gone.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class MyFragment$$ViewBinder<T extends com.ralratro.palmhospital.ui.my.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  // One local is reused for every lookup; each pair of lines finds a view and casts it into the
  // field named in the message.
  View view;
    view = finder.findRequiredView(source, R.id.statuebar, "field 'statuebar'");
        target.statuebar = finder.castView(view, R.id.statuebar, "field 'statuebar'");
    view = finder.findRequiredView(source, R.id.jkreport, "field 'jkreport'");
        target.jkreport = finder.castView(view, R.id.jkreport, "field 'jkreport'");
    view = finder.findRequiredView(source, R.id.inquiry, "field 'inquiry'");
        target.inquiry = finder.castView(view, R.id.inquiry, "field 'inquiry'");
    view = finder.findRequiredView(source, R.id.ordertip, "field 'ordertip'");
        target.ordertip = finder.castView(view, R.id.ordertip, "field 'ordertip'");
    view = finder.findRequiredView(source, R.id.inquirytip, "field 'inquirytip'");
        target.inquirytip = finder.castView(view, R.id.inquirytip, "field 'inquirytip'");
    view = finder.findRequiredView(source, R.id.mereporttip, "field 'mereporttip'");
        target.mereporttip = finder.castView(view, R.id.mereporttip, "field 'mereporttip'");
    view = finder.findRequiredView(source, R.id.healthtip, "field 'healthtip'");
        target.healthtip = finder.castView(view, R.id.healthtip, "field 'healthtip'");
    view = finder.findRequiredView(source, R.id.readtip, "field 'readtip'");
        target.readtip = finder.castView(view, R.id.readtip, "field 'readtip'");
    view = finder.findRequiredView(source, R.id.inquirytip1, "field 'inquirytip1'");
        target.inquirytip1 = finder.castView(view, R.id.inquirytip1, "field 'inquirytip1'");
    view = finder.findRequiredView(source, R.id.healthtip1, "field 'healthtip1'");
        target.healthtip1 = finder.castView(view, R.id.healthtip1, "field 'healthtip1'");
    view = finder.findRequiredView(source, R.id.readtip1, "field 'readtip1'");
        target.readtip1 = finder.castView(view, R.id.readtip1, "field 'readtip1'");
    // The view with id R.id.title goes into the field titles; the id and the field name differ,
    // and the message string uses the field name.
    view = finder.findRequiredView(source, R.id.title, "field 'titles'");
        target.titles = finder.castView(view, R.id.title, "field 'titles'");
  }

  @Override
  public void unbind(T target) {
    // Must list the same fields as bind so that none outlives the binding.
    target.statuebar = null;
    target.jkreport = null;
    target.inquiry = null;
    target.ordertip = null;
    target.inquirytip = null;
    target.mereporttip = null;
    target.healthtip = null;
    target.readtip = null;
    target.inquirytip1 = null;
    target.healthtip1 = null;
    target.readtip1 = null;
    target.titles = null;
  }
}
