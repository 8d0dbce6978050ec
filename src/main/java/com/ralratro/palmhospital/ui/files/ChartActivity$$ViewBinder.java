/*
 * Looks up the four views that ChartActivity marks with @Bind and puts them into its fields, then
 * sets those fields back to null on unbind. Each lookup is required, so a layout that lacks one of
 * these ids makes binding fail instead of leaving a field null.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class ChartActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.files.ChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only to word the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.szynum, "field 'szynum'");
    target.szynum = finder.castView(view, R.id.szynum, "field 'szynum'");
    view = finder.findRequiredView(source, R.id.ssynum, "field 'ssynum'");
    target.ssynum = finder.castView(view, R.id.ssynum, "field 'ssynum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views of the old layout.
    target.reuturnimg = null;
    target.textView = null;
    target.szynum = null;
    target.ssynum = null;
  }
}
