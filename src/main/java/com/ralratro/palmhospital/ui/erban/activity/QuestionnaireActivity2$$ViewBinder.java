/*
 * Binds QuestionnaireActivity2's back image, title text and edit text to its fields by id. Only
 * the back image gets a debounced listener forwarding to target.onClick. unbind nulls the same
 * three fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class QuestionnaireActivity2$$ViewBinder<T extends QuestionnaireActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // edit is bound without a listener here; the activity attaches its save listener itself once
    // the question list is built.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
  }
}
