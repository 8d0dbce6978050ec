/*
 * Binds CouponActivity's four views by id into its fields and sends clicks on reuturnimg and nouse
 * to the activity's onClick through debounced listeners. unbind nulls the same four fields and
 * leaves the listeners in place.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class CouponActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so activity_coupon must contain all four ids or bind fails with the
    // quoted description.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // lvNews gets no listener here; its item clicks are set up in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.nouse, "field 'nouse' and method 'onClick'");
    target.nouse = finder.castView(view, R.id.nouse, "field 'nouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.lvNews = null;
    target.nouse = null;
  }
}
