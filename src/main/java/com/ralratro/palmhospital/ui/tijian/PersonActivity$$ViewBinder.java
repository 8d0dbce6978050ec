/*
 * Binds PersonActivity's eight views by id and routes clicks on the back image, the save text and
 * the two option images to its click method through debouncing listeners. Each view is looked up
 * as required and cast to its field type, and unbind only nulls those fields.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class PersonActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.tijian.PersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type throws here and stops binding, which leaves the fields after
   * that point null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // All four listeners call the same click method, which branches on the view's id. The
    // debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.s1, "field 's1'");
    target.s1 = finder.castView(view, R.id.s1, "field 's1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s2, "field 's2'");
    target.s2 = finder.castView(view, R.id.s2, "field 's2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The phone and ID card fields are only read when the user saves, so they get no listener.
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.name = null;
    target.s1 = null;
    target.s2 = null;
    target.phonenumber = null;
    target.idcard = null;
  }
}
