/*
 * Binds the seven views of a TestitemdetailActivity layout to its fields and wires the reuturnimg
 * view to its onClick method. bind finds each id in the source and casts it to the field type, and
 * unbind clears the same seven fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class TestitemdetailActivity$$ViewBinder<T extends TestitemdetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    // The listener is attached before the field is cast and assigned. It goes through
    // DebouncingOnClickListener, which ignores further clicks until the main thread re-enables it,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.tv_qushi, "field 'tvQushi'");
    target.tvQushi = finder.castView(view, R.id.tv_qushi, "field 'tvQushi'");
    view = finder.findRequiredView(source, R.id.qushi, "field 'qushi'");
    target.qushi = finder.castView(view, R.id.qushi, "field 'qushi'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Only the field references are cleared; the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.img = null;
    target.item = null;
    target.tvQushi = null;
    target.qushi = null;
    target.list = null;
  }
}
