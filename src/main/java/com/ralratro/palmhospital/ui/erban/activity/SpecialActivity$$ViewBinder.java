/*
 * Connects SpecialActivity's six view fields to its layout and sends taps on return1 to the
 * activity's no-argument onClick. Each lookup is required, so bind fails and names the field if an
 * id is missing. unbind nulls every field that bind set.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class SpecialActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.SpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    // The debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.nameeng, "field 'nameeng'");
    target.nameeng = finder.castView(view, R.id.nameeng, "field 'nameeng'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.contentlist, "field 'contentlist'");
    target.contentlist = finder.castView(view, R.id.contentlist, "field 'contentlist'");
  }

  @Override
  public void unbind(T target) {
    target.return1 = null;
    target.nameeng = null;
    target.name = null;
    target.introduction = null;
    target.dropDownMenu = null;
    target.contentlist = null;
  }
}
