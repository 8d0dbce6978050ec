/*
 * Connects the target activity's widget fields to its inflated layout: bind looks up each view by
 * id in the source, casts it to the field's declared type and stores it on the target, and unbind
 * nulls the same six fields again.
 */
package com.ralratro.palmhospital.ui.consult;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class DocPingJiaActivity$$ViewBinder<T extends DocPingJiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
    // The quoted text names the field docRatingbar, not the id doc_ratingbar, because it is only
    // used in error messages.
    view = finder.findRequiredView(source, R.id.doc_ratingbar, "field 'docRatingbar'");
    target.docRatingbar = finder.castView(view, R.id.doc_ratingbar, "field 'docRatingbar'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields stay null until bind runs again, so the target must not touch them
    // in between.
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.quit1 = null;
    target.docRatingbar = null;
    target.comments = null;
  }
}
