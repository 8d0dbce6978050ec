/*
 * Binds each view field of a MedicalActivity to its view in the inflated layout and sends taps on
 * five of them to the activity's one click(View) handler. bind looks up every id through the
 * Finder, casts the view to the field's type and, for the clickable ones, attaches a debouncing
 * listener. unbind clears the same thirteen fields, so the activity no longer holds view
 * references. The fields are only usable between bind and unbind.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class MedicalActivity$$ViewBinder<T extends MedicalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the error raised when source has no view with this id,
    // so a layout missing a required view fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.reuturn, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturn, "field 'reuturnimg'");
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches click once. Each of the five listeners passes the
    // tapped view, and click switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.share1, "field 'share1'");
    target.share1 = finder.castView(view, R.id.share1, "field 'share1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleimg, "field 'titleimg'");
    target.titleimg = finder.castView(view, R.id.titleimg, "field 'titleimg'");
    view = finder.findRequiredView(source, R.id.gz1, "field 'gz1'");
    target.gz1 = finder.castView(view, R.id.gz1, "field 'gz1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nname, "field 'nname'");
    target.nname = finder.castView(view, R.id.nname, "field 'nname'");
    view = finder.findRequiredView(source, R.id.taocanlist, "field 'taocanlist'");
    target.taocanlist = finder.castView(view, R.id.taocanlist, "field 'taocanlist'");
    view = finder.findRequiredView(source, R.id.addressmedical, "field 'addressmedical'");
    target.addressmedical = finder.castView(view, R.id.addressmedical, "field 'addressmedical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapmedical, "field 'mapmedical'");
    target.mapmedical = finder.castView(view, R.id.mapmedical, "field 'mapmedical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.timework, "field 'timework'");
    target.timework = finder.castView(view, R.id.timework, "field 'timework'");
    // view1 is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    // The field is yuyueite while the layout id is yuyueitem; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.yuyueitem, "field 'yuyueite'");
    target.yuyueite = finder.castView(view, R.id.yuyueitem, "field 'yuyueite'");
    view = finder.findRequiredView(source, R.id.layout, "field 'suspendButtonLayout'");
    target.suspendButtonLayout = finder.castView(view, R.id.layout, "field 'suspendButtonLayout'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.titleName = null;
    target.share1 = null;
    target.titleimg = null;
    target.gz1 = null;
    target.nname = null;
    target.taocanlist = null;
    target.addressmedical = null;
    target.mapmedical = null;
    target.timework = null;
    target.view1 = null;
    target.yuyueite = null;
    target.suspendButtonLayout = null;
  }
}
