/*
 * Generated ButterKnife binder for the sex-choice screen: bind looks up the back, female, male and
 * next views in the given source, stores the first three in the activity's fields, and routes a
 * click on any of the four to the activity's single click method, which tells them apart by view
 * id. unbind clears the stored fields.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ChangeSexAcitivy$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.ChangeSexAcitivy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if the id is missing from the layout, so
    // each bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "field 'female' and method 'click'");
    target.female = finder.castView(view, R.id.female, "field 'female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "field 'male' and method 'click'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Next only gets a click handler; no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.next, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views taken in bind.
    target.reuturnimg = null;
    target.female = null;
    target.male = null;
  }
}
