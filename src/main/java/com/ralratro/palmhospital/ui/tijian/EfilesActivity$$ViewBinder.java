/*
 * Attaches the four views that EfilesActivity declares with @Bind to its fields by resource id,
 * and clears those fields again on unbind.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class EfilesActivity$$ViewBinder<T extends EfilesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by finding the view under source and casting it to the field's type; the
   * quoted field name goes into the error if a view is missing or has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = (ImageView) finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.allreport, "field 'allreport'");
    target.allreport = (ListView) finder.castView(view, R.id.allreport, "field 'allreport'");
    view = (View) finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = (ImageView) finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.allreport = null;
    target.imgEmpty = null;
  }
}
