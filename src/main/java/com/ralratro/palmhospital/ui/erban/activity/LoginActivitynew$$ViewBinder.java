/*
 * Binds the login activity's views from the given source by resource id and wires click handling.
 * Each view is looked up with findRequiredView and cast into the matching target field. The return
 * image, weixin and qq views also get a DebouncingOnClickListener that forwards to the target's
 * single onClick, which then tells them apart by view id. unbind clears the same six fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class LoginActivitynew$$ViewBinder<T extends LoginActivitynew>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // third-party logins at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tab_layou, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layou, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq1' and method 'onClick'");
    target.qq1 = finder.castView(view, R.id.qq, "field 'qq1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.weixin = null;
    target.qq1 = null;
  }
}
