/*
 * Fills the kind and produce TextViews of a CheckkindAdapter1 row holder by resource id and nulls
 * both fields on unbind. bind throws if either view is absent from the row.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class CheckkindAdapter1$ViewHolder$$ViewBinder<T extends CheckkindAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.produce, "field 'produce'");
    target.produce = finder.castView(view, R.id.produce, "field 'produce'");
  }

  @Override public void unbind(T target) {
    target.kind = null;
    target.produce = null;
  }
}
