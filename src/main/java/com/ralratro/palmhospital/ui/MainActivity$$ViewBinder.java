package com.ralratro.palmhospital.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tijian1, "field 'tijian1' and method 'click'");
    target.tijian1 = finder.castView(view, R.id.tijian1, "field 'tijian1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consult1, "field 'consult1' and method 'click'");
    target.consult1 = finder.castView(view, R.id.consult1, "field 'consult1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.files1, "field 'files1' and method 'click'");
    target.files1 = finder.castView(view, R.id.files1, "field 'files1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my1, "field 'my1' and method 'click'");
    target.my1 = finder.castView(view, R.id.my1, "field 'my1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.chattip, "field 'chattip'");
    target.chattip = finder.castView(view, R.id.chattip, "field 'chattip'");
  }

  @Override public void unbind(T target) {
    target.tijian1 = null;
    target.consult1 = null;
    target.files1 = null;
    target.my1 = null;
    target.tip = null;
    target.chattip = null;
  }
}
