/*
 * Binds the registration screen's layout views to NewquickregisterActivity's fields and routes
 * their taps to its onClick. bind looks up ten views by id and assigns them after casting to each
 * field's type. It gives six of them a debouncing listener that forwards the tapped view to
 * target.onClick. unbind clears all ten fields, so it must not run before bind if the fields are
 * to stay usable.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewquickregisterActivity$$ViewBinder<T extends NewquickregisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source layout. The description string
   * names the field, and the method where one is bound, so that error points at the failing
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views bound to both a field and onClick take this same pattern: find, cast into the field,
    // then attach a DebouncingOnClickListener that passes the view on. onClick then switches on
    // its id.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView, phone, number and pwd are bound as fields only, with no listener, since onClick
    // handles none of their ids.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.getnumber1, "field 'getnumber1' and method 'onClick'");
    target.getnumber1 = finder.castView(view, R.id.getnumber1, "field 'getnumber1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linkkf, "field 'linkkf' and method 'onClick'");
    target.linkkf = finder.castView(view, R.id.linkkf, "field 'linkkf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting each field back to null drops the activity's references to views found in bind.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.phone = null;
    target.number = null;
    target.getnumber1 = null;
    target.pwd = null;
    target.xieyi = null;
    target.login = null;
    target.linkkf = null;
    target.agree = null;
  }
}
