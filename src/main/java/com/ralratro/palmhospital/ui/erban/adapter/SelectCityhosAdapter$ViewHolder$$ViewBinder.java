/*
 * Wires the cityname field of SelectCityhosAdapter.ViewHolder for ButterKnife. bind looks up the
 * required view by id and casts it into the field, failing if the row layout lacks it. unbind sets
 * the field to null, so the holder drops its view reference.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class SelectCityhosAdapter$ViewHolder$$ViewBinder<T extends SelectCityhosAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cityname, "field 'cityname'");
    target.cityname = finder.castView(view, R.id.cityname, "field 'cityname'");
  }

  @Override public void unbind(T target) {
    target.cityname = null;
  }
}
