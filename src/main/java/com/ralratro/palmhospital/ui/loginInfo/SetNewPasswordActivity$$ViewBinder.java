/*
 * Binds the views of SetNewPasswordActivity and routes their clicks to it. bind looks up eight
 * views by resource id from the source and stores each one, cast, in a field of the target. Three
 * of those views, the back image, the submit button and the code link, get a debouncing listener
 * that calls target.click. unbind nulls the same eight fields, so it belongs after bind, once the
 * activity no longer needs the views.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class SetNewPasswordActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.loginInfo.SetNewPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description when the id is absent from the
   * source, so every one of these views must exist in the layout. The reused local view holds
   * whichever view was looked up last.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newpwd, "field 'newpwd'");
    target.newpwd = finder.castView(view, R.id.newpwd, "field 'newpwd'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    // One lookup serves both the field and the click handler, so the listener below is attached to
    // the same view stored in target.reuturnimg.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.updatepwd, "field 'updatepwd' and method 'click'");
    target.updatepwd = finder.castView(view, R.id.updatepwd, "field 'updatepwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getnumber, "field 'getnumber' and method 'click'");
    target.getnumber = finder.castView(view, R.id.getnumber, "field 'getnumber'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ispwd, "field 'ispwd'");
    target.ispwd = finder.castView(view, R.id.ispwd, "field 'ispwd'");
    // The field phone1 is bound to the view with id phone. The activity also has a separate String
    // field named phone, so the two names must stay distinct.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone1'");
    target.phone1 = finder.castView(view, R.id.phone, "field 'phone1'");
  }

  /**
   * Clears exactly the fields that bind assigned, and leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.newpwd = null;
    target.number = null;
    target.reuturnimg = null;
    target.textView = null;
    target.updatepwd = null;
    target.getnumber = null;
    target.ispwd = null;
    target.phone1 = null;
  }
}
