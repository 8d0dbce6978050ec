/*
 * Binds the person list screen's header and list widgets to seven PersonaddActivity fields and
 * forwards taps on three of them to its onClick. Every lookup is required, so a layout lacking any
 * of the seven ids makes binding throw, and unbind nulls exactly those seven fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.SwipeListView;

public class PersonaddActivity$$ViewBinder<T extends PersonaddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = (ImageView) finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // quit1 and rightimg are bound without a listener, so taps on them never reach onClick.
    view = (View) finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = (ImageView) finder.castView(view, R.id.quit1, "field 'quit1'");
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    // A tap on edit reaches the save branch of PersonaddActivity.onClick.
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = (TextView) finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = (ImageView) finder.castView(view, R.id.rightimg, "field 'rightimg'");
    // The id addlayout fills the field addperson, and its tap reaches the branch in onClick that
    // appends a new entry.
    view = (View) finder.findRequiredView(source, R.id.addlayout, "field 'addperson' and method 'onClick'");
    target.addperson = (RelativeLayout) finder.castView(view, R.id.addlayout, "field 'addperson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires the view at listView to be a SwipeListView; PersonaddActivity later sets
    // its adapter.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (SwipeListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void unbind(T target) {
    target.reuturnimg = null;
    target.quit1 = null;
    target.textView = null;
    target.edit = null;
    target.rightimg = null;
    target.addperson = null;
    target.listView = null;
  }
}
