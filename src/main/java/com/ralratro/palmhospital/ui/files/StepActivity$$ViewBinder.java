/*
 * Copies views from the inflated layout into the eleven bound fields of a StepActivity, and clears
 * them again. bind must run after the layout is set, because every lookup uses a required id in
 * source. unbind drops the same references so the activity no longer holds them.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.ColorArcProgressBar;
import com.ralratro.palmhospital.ui.customview.Tkgglebutton.ToggleButton;

public class StepActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.StepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView finds the id in source and throws if it is
   * absent, naming the field through its description string. castView then casts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = (ImageView) finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = (ImageView) finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The id named view is bound to the ToggleButton that switches the step display on and off.
    target.view = (ToggleButton) finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = (TextView) finder.castView(view, R.id.juli, "field 'juli'");
    view = finder.findRequiredView(source, R.id.xiaohao, "field 'xiaohao'");
    target.xiaohao = (TextView) finder.castView(view, R.id.xiaohao, "field 'xiaohao'");
    view = finder.findRequiredView(source, R.id.bar2, "field 'bar2'");
    target.bar2 = (ColorArcProgressBar) finder.castView(view, R.id.bar2, "field 'bar2'");
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = (ImageView) finder.castView(view, R.id.quit1, "field 'quit1'");
    view = finder.findRequiredView(source, R.id.layoutday, "field 'layoutday'");
    target.layoutday = (LinearLayout) finder.castView(view, R.id.layoutday, "field 'layoutday'");
    view = finder.findRequiredView(source, R.id.layoutpan, "field 'layoutpan'");
    target.layoutpan = (RelativeLayout) finder.castView(view, R.id.layoutpan, "field 'layoutpan'");
    view = finder.findRequiredView(source, R.id.targetnum, "field 'targetnum'");
    target.targetnum = (TextView) finder.castView(view, R.id.targetnum, "field 'targetnum'");
  }

  /**
   * Nulls every field that bind set. After this call the target must not touch any of these views.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.rightimg = null;
    target.view = null;
    target.juli = null;
    target.xiaohao = null;
    target.bar2 = null;
    target.quit1 = null;
    target.layoutday = null;
    target.layoutpan = null;
    target.targetnum = null;
  }
}
