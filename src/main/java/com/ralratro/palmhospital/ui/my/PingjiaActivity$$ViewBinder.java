/*
 * Connects the PingjiaActivity layout to its fields. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. It also attaches click handlers to
 * addpj, nike and submitpj, and each handler forwards to target.click. unbind clears the same
 * fifteen fields. bind must run after the layout exists, since every lookup is required and none
 * may be missing.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * T is bounded by PingjiaActivity, so the binder can fill the package-visible fields of that
 * activity or any subclass of it.
 */
public class PingjiaActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.my.PingjiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in source.
    // castView then checks the view against the field's declared type and uses the same
    // description in its error.
    view = finder.findRequiredView(source, R.id.tcpicture, "field 'tcpicture'");
    target.tcpicture = finder.castView(view, R.id.tcpicture, "field 'tcpicture'");
    view = finder.findRequiredView(source, R.id.tcname, "field 'tcname'");
    target.tcname = finder.castView(view, R.id.tcname, "field 'tcname'");
    view = finder.findRequiredView(source, R.id.disb, "field 'disb'");
    target.disb = finder.castView(view, R.id.disb, "field 'disb'");
    view = finder.findRequiredView(source, R.id.pjcontent, "field 'pjcontent'");
    target.pjcontent = finder.castView(view, R.id.pjcontent, "field 'pjcontent'");
    // The description names both the field and the click method because this one view serves both
    // bindings; view is reused right below to attach the listener.
    view = finder.findRequiredView(source, R.id.addpj, "field 'addpj' and method 'click'");
    target.addpj = finder.castView(view, R.id.addpj, "field 'addpj'");
    // DebouncingOnClickListener ignores clicks that arrive right after a previous one, so doClick
    // passes at most one tap at a time to click, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pj1, "field 'pj1'");
    target.pj1 = finder.castView(view, R.id.pj1, "field 'pj1'");
    view = finder.findRequiredView(source, R.id.pj2, "field 'pj2'");
    target.pj2 = finder.castView(view, R.id.pj2, "field 'pj2'");
    view = finder.findRequiredView(source, R.id.pj3, "field 'pj3'");
    target.pj3 = finder.castView(view, R.id.pj3, "field 'pj3'");
    view = finder.findRequiredView(source, R.id.pj4, "field 'pj4'");
    target.pj4 = finder.castView(view, R.id.pj4, "field 'pj4'");
    view = finder.findRequiredView(source, R.id.pj5, "field 'pj5'");
    target.pj5 = finder.castView(view, R.id.pj5, "field 'pj5'");
    view = finder.findRequiredView(source, R.id.fwratingBar, "field 'fwratingBar'");
    target.fwratingBar = finder.castView(view, R.id.fwratingBar, "field 'fwratingBar'");
    view = finder.findRequiredView(source, R.id.yyratingBar, "field 'yyratingBar'");
    target.yyratingBar = finder.castView(view, R.id.yyratingBar, "field 'yyratingBar'");
    // Same pattern as addpj: nike is stored as a field and also forwards its clicks to click.
    view = finder.findRequiredView(source, R.id.nike, "field 'nike' and method 'click'");
    target.nike = finder.castView(view, R.id.nike, "field 'nike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // submitpj likewise doubles as a field and a click source.
    view = finder.findRequiredView(source, R.id.submitpj, "field 'submitpj' and method 'click'");
    target.submitpj = finder.castView(view, R.id.submitpj, "field 'submitpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field mirrors bind one for one. The click listeners stay on the views
    // themselves.
    target.tcpicture = null;
    target.tcname = null;
    target.disb = null;
    target.pjcontent = null;
    target.addpj = null;
    target.pj1 = null;
    target.pj2 = null;
    target.pj3 = null;
    target.pj4 = null;
    target.pj5 = null;
    target.fwratingBar = null;
    target.yyratingBar = null;
    target.nike = null;
    target.submitpj = null;
    target.picture = null;
  }
}
