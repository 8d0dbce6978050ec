/*
 * Fills the image and name fields of a CheckbiaoAdapter row holder from a row view by resource id
 * and nulls both fields on unbind. Both lookups are required, so bind throws if either view is
 * missing from the row.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class CheckbiaoAdapter$ViewHolder$$ViewBinder<T extends CheckbiaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.medicalimg, "field 'medicalimg'");
    target.medicalimg = finder.castView(view, R.id.medicalimg, "field 'medicalimg'");
    view = finder.findRequiredView(source, R.id.medicalname, "field 'medicalname'");
    target.medicalname = finder.castView(view, R.id.medicalname, "field 'medicalname'");
  }

  @Override public void unbind(T target) {
    target.medicalimg = null;
    target.medicalname = null;
  }
}
