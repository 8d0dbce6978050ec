/*
 * Copies views from the activity's layout into its fields and attaches click handlers, then clears
 * those fields on unbind. bind looks up each view by id in source, casts it to the field's type
 * and stores it on target. reuturnimg and edit also get a listener that forwards to
 * target.onClick. The description strings only appear in the error raised for a missing view.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class PhysicalcenterActivity$$ViewBinder<T extends PhysicalcenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so binding stops at the first
   * missing view and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.phylist, "field 'phylist'");
    target.phylist = finder.castView(view, R.id.phylist, "field 'phylist'");
    view = finder.findRequiredView(source, R.id.activity_physicalcenter, "field 'activityPhysicalcenter'");
    target.activityPhysicalcenter = finder.castView(view, R.id.activity_physicalcenter, "field 'activityPhysicalcenter'");
  }

  /**
   * Nulls each field set in bind so the activity stops holding its views; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.quit1 = null;
    target.textView = null;
    target.edit = null;
    target.rightimg = null;
    target.phylist = null;
    target.activityPhysicalcenter = null;
  }
}
