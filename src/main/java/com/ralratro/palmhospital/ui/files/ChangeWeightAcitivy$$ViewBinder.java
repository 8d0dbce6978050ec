/*
 * Attaches ChangeWeightAcitivy's six views to the target's fields by id, each one required: back
 * image, weight text, scale view, next and last buttons, and background image. The back image and
 * the next and last buttons each get a debouncing click listener that forwards to the target's
 * click method, which switches on the view id. unbind nulls all six fields.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ChangeWeightAcitivy$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.ChangeWeightAcitivy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cweight, "field 'cweight'");
    target.cweight = finder.castView(view, R.id.cweight, "field 'cweight'");
    view = finder.findRequiredView(source, R.id.weightview, "field 'weightview'");
    // The scale view is bound as a field only; the activity sets its scroll listener itself.
    target.weightview = finder.castView(view, R.id.weightview, "field 'weightview'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'click'");
    target.last = finder.castView(view, R.id.last, "field 'last'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The layout id bg_weight_img maps to the camel-case field bgWeightImg. The string only names
    // that field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.bg_weight_img, "field 'bgWeightImg'");
    target.bgWeightImg = finder.castView(view, R.id.bg_weight_img, "field 'bgWeightImg'");
  }

  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.cweight = null;
    target.weightview = null;
    target.next = null;
    target.last = null;
    target.bgWeightImg = null;
  }
}
