/*
 * Binds the back image, the title TextView and the strnum TextView to the target's fields. bind
 * finds each required view by id and casts it, and unbind sets those fields back to null.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

/**
 * 心率趋势
 */
public class Chart2Activity$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.Chart2Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The lookup uses the finder and source passed in. The description string names the field in
   * ButterKnife's error when the id is not found.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.strnum, "field 'strnum'");
    target.strnum = finder.castView(view, R.id.strnum, "field 'strnum'");
  }

  /**
   * Releases the three bound view references held by the target.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.strnum = null;
  }
}
