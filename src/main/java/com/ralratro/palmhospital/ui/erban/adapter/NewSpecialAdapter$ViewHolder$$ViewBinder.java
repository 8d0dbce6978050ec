/*
 * Connects NewSpecialAdapter.ViewHolder fields to their views for ButterKnife. bind finds kind,
 * level1, distance and listView by id in the source row and casts each one to its field's type.
 * unbind sets all four back to null.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class NewSpecialAdapter$ViewHolder$$ViewBinder<T extends NewSpecialAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from source, and the quoted field description
    // goes into the message.
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.level1, "field 'level1'");
    target.level1 = finder.castView(view, R.id.level1, "field 'level1'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.kind = null;
    target.level1 = null;
    target.distance = null;
    target.listView = null;
  }
}
