/*
 * Binds the health-info screen's return image, tab layout and view pager into the target
 * activity's fields, failing with the quoted name if any id is missing. A click on the return
 * image is forwarded to the target's no-argument onClick. unbind nulls the three fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewHealthinfoActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    // The debouncing listener drops a rapid repeat click, and the clicked view is not passed on
    // because target.onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick();
      }
    });
    // The layout id tab_layou feeds the field named tabLayout.
    view = finder.findRequiredView(source, R.id.tab_layou, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layou, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.return1 = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
