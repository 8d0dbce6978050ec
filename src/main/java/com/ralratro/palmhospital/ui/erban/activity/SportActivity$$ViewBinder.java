/*
 * Binds six views of SportActivity's layout to its annotated fields by resource id, and clears
 * them again on unbind. bind has to run after the layout is set, because each lookup reads views
 * from source.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class SportActivity$$ViewBinder<T extends SportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.sumstep, "field 'sumstep'");
    target.sumstep = finder.castView(view, R.id.sumstep, "field 'sumstep'");
    view = finder.findRequiredView(source, R.id.consuming, "field 'consuming'");
    target.consuming = finder.castView(view, R.id.consuming, "field 'consuming'");
    view = finder.findRequiredView(source, R.id.sumfloor, "field 'sumfloor'");
    target.sumfloor = finder.castView(view, R.id.sumfloor, "field 'sumfloor'");
    view = finder.findRequiredView(source, R.id.mylayout, "field 'mylayout'");
    target.mylayout = finder.castView(view, R.id.mylayout, "field 'mylayout'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field means the activity no longer holds its views after unbinding.
    target.reuturnimg = null;
    target.textView = null;
    target.sumstep = null;
    target.consuming = null;
    target.sumfloor = null;
    target.mylayout = null;
  }
}
