/*
 * Connects a ChangeAgeAcitivy to its inflated views. bind looks up each required view by id and
 * casts it into the matching field. Taps on the next button and on the return image go through
 * debouncing listeners to target.click, which switches on the view id. unbind clears the five view
 * fields.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ChangeAgeAcitivy$$ViewBinder<T extends ChangeAgeAcitivy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.viewpick, "field 'viewpick'");
    target.viewpick = finder.castView(view, R.id.viewpick, "field 'viewpick'");
    view = finder.findRequiredView(source, R.id.agenum, "field 'agenum'");
    target.agenum = finder.castView(view, R.id.agenum, "field 'agenum'");
    view = finder.findRequiredView(source, R.id.viewpick1, "field 'viewpick1'");
    target.viewpick1 = finder.castView(view, R.id.viewpick1, "field 'viewpick1'");
    // One lookup of the next view fills the next field and also gets a click listener, so its
    // description names both uses for the lookup failure message.
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The return image is looked up only for its listener and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.reuturnimg, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.viewpick = null;
    target.agenum = null;
    target.viewpick1 = null;
    target.next = null;
  }
}
