/*
 * ButterKnife binder for FilesFragment1. bind finds the two required views by id and casts them
 * into the fragment's fields, and unbind sets those fields back to null.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class FilesFragment1$$ViewBinder<T extends FilesFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when the id is not in the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allreport, "field 'allreport'");
    target.allreport = finder.castView(view, R.id.allreport, "field 'allreport'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
  }

  @Override public void unbind(T target) {
    target.allreport = null;
    target.imgEmpty = null;
  }
}
