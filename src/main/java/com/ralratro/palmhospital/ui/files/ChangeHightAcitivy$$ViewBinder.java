/*
 * Connects a ChangeHightAcitivy to its inflated views. bind looks up each of the six required
 * views by id and casts it into its field. Taps on the return image, the next button and the last
 * button go through debouncing listeners to target.click. unbind sets all six fields back to null,
 * so the activity stops holding the views.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ChangeHightAcitivy$$ViewBinder<T extends ChangeHightAcitivy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the description names both uses
    // for the failure message.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rulerview, "field 'rulerview'");
    target.rulerview = finder.castView(view, R.id.rulerview, "field 'rulerview'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The last button is handled like next: the same view gets its field and a listener into
    // click.
    view = finder.findRequiredView(source, R.id.last, "field 'last' and method 'click'");
    target.last = finder.castView(view, R.id.last, "field 'last'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    // The bg_img view is bound only as a field; the activity chooses its image by sex in onCreate.
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.rulerview = null;
    target.next = null;
    target.last = null;
    target.height = null;
    target.bgImg = null;
  }
}
