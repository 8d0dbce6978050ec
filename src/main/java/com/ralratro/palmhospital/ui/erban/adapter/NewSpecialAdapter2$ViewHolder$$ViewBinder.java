/*
 * Binds each view field of a NewSpecialAdapter2 ViewHolder to the view with the matching id under
 * the given source, and releases those views again. bind looks up each id through the Finder and
 * then casts the view to the field's declared type. unbind sets every field back to null, so the
 * holder no longer keeps the row's views alive.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class NewSpecialAdapter2$ViewHolder$$ViewBinder<T extends NewSpecialAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when its id is absent from
   * source. All eight ids must therefore exist in the row layout the holder is built from.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.totalnum, "field 'totalnum'");
    target.totalnum = finder.castView(view, R.id.totalnum, "field 'totalnum'");
    view = finder.findRequiredView(source, R.id.mimg, "field 'mimg'");
    target.mimg = finder.castView(view, R.id.mimg, "field 'mimg'");
    view = finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = finder.castView(view, R.id.mname, "field 'mname'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.horlist, "field 'horlist'");
    target.horlist = finder.castView(view, R.id.horlist, "field 'horlist'");
    view = finder.findRequiredView(source, R.id.o_ratingbar1, "field 'oRatingbar1'");
    target.oRatingbar1 = finder.castView(view, R.id.o_ratingbar1, "field 'oRatingbar1'");
    view = finder.findRequiredView(source, R.id.sale, "field 'sale'");
    target.sale = finder.castView(view, R.id.sale, "field 'sale'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  /**
   * Clears the same eight fields that bind set.
   */
  @Override public void unbind(T target) {
    target.totalnum = null;
    target.mimg = null;
    target.mname = null;
    target.level = null;
    target.horlist = null;
    target.oRatingbar1 = null;
    target.sale = null;
    target.price = null;
  }
}
