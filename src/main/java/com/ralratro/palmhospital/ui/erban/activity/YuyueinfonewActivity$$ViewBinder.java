/*
 * Connects the views of a YuyueinfonewActivity layout to seventeen of its fields and sends taps on
 * five of them to the activity's single onClick method. bind looks each view up by resource id
 * through the Finder, casts it to the field's type and stores it on the target. For the return
 * image, the two sex options, the time row and the submit button it also installs a click
 * listener. unbind sets the same seventeen fields back to null, so it belongs after bind, once the
 * views are no longer in use.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class YuyueinfonewActivity$$ViewBinder<T extends YuyueinfonewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final because the anonymous listeners below keep it and call it later.
   * findRequiredView throws an exception naming the field when an id is absent from the source, so
   * the layout must contain all seventeen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is installed right after its own
    // lookup, before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same method and pass the tapped view, so the activity must
        // tell them apart by that view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.nv, "field 'nv'");
    target.nv = finder.castView(view, R.id.nv, "field 'nv'");
    view = finder.findRequiredView(source, R.id.nan, "field 'nan'");
    target.nan = finder.castView(view, R.id.nan, "field 'nan'");
    view = finder.findRequiredView(source, R.id.sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = finder.castView(view, R.id.sexnan, "field 'sexnan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = finder.castView(view, R.id.sexnv, "field 'sexnv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.moren, "field 'moren'");
    target.moren = finder.castView(view, R.id.moren, "field 'moren'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.lltime, "field 'lltime' and method 'onClick'");
    target.lltime = finder.castView(view, R.id.lltime, "field 'lltime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.disb, "field 'disb'");
    target.disb = finder.castView(view, R.id.disb, "field 'disb'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and keep holding the target for
   * as long as those views exist.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.name = null;
    target.age = null;
    target.nv = null;
    target.nan = null;
    target.sexnan = null;
    target.sexnv = null;
    target.telphone = null;
    target.time = null;
    target.moren = null;
    target.idcard = null;
    target.lltime = null;
    target.detail = null;
    target.noScrollgridview = null;
    target.disb = null;
    target.submit = null;
  }
}
