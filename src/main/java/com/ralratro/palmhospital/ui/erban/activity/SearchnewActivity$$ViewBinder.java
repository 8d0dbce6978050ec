/*
 * Connects the search screen's layout views to the activity's fields and wires two of them to the
 * activity's click handler. bind looks up each view by id on the source, casts it to the field's
 * type and stores it in the target. Only cancelSearch and delete get a listener, and both forward
 * to the same onClick, which tells them apart by view id. unbind clears every field that bind set.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.MyGridView;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class SearchnewActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.SearchnewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainsearch, "field 'mainsearch'");
    target.mainsearch = finder.castView(view, R.id.mainsearch, "field 'mainsearch'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    // A debouncing listener filters out rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");
    view = finder.findRequiredView(source, R.id.hotsearch, "field 'hotsearch'");
    target.hotsearch = finder.castView(view, R.id.hotsearch, "field 'hotsearch'");
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
    target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = finder.castView(view, R.id.log, "field 'log'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
  }

  @Override
  public void unbind(T target) {
    target.mainsearch = null;
    target.cancelSearch = null;
    target.textView29 = null;
    target.hotsearch = null;
    target.tuijian = null;
    target.log = null;
    target.delete = null;
    target.history = null;
  }
}
