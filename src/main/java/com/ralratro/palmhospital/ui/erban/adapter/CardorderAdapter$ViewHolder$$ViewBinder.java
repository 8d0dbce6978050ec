/*
 * Connects the seven TextViews of a CardorderAdapter row holder to their fields by resource id,
 * and clears them again on unbind. CardorderAdapter's ViewHolder constructor reaches bind through
 * ButterKnife.bind(this, view).
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class CardorderAdapter$ViewHolder$$ViewBinder<T extends CardorderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids makes bind throw instead
   * of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pacagename, "field 'pacagename'");
    target.pacagename = finder.castView(view, R.id.pacagename, "field 'pacagename'");
    view = finder.findRequiredView(source, R.id.report, "field 'report'");
    target.report = finder.castView(view, R.id.report, "field 'report'");
    view = finder.findRequiredView(source, R.id.statue, "field 'statue'");
    target.statue = finder.castView(view, R.id.statue, "field 'statue'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.hosname, "field 'hosname'");
    target.hosname = finder.castView(view, R.id.hosname, "field 'hosname'");
  }

  /**
   * Only the fields are nulled and the views are left untouched, so the holder must not be used to
   * set text afterwards.
   */
  @Override public void unbind(T target) {
    target.pacagename = null;
    target.report = null;
    target.statue = null;
    target.address = null;
    target.name = null;
    target.date = null;
    target.hosname = null;
  }
}
