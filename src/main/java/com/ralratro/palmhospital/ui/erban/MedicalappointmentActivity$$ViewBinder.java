/*
 * Binds four views of the medical appointment screen into the activity's fields and routes taps on
 * the back and search images to its onClick(View), each through a debouncing listener. bind must
 * run after the layout is set, because every lookup is required and fails when an id is missing
 * from the source; unbind clears the same four fields.
 */
package com.ralratro.palmhospital.ui.erban;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class MedicalappointmentActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.MedicalappointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
    view = finder.findRequiredView(source, R.id.activity_medicalappointment, "field 'activityMedicalappointment'");
    target.activityMedicalappointment = finder.castView(view, R.id.activity_medicalappointment, "field 'activityMedicalappointment'");
    // Both clickable views pass the tapped view to one shared onClick, which tells them apart by
    // id.
    view = finder.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the bound views.
    target.radioGroup1 = null;
    target.activityMedicalappointment = null;
    target.return1 = null;
    target.search = null;
  }
}
