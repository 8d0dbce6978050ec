/*
 * Binds BloodpressureFragment's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each id in the source through the Finder, casts the view to the field's
 * type and stores it on the target. The three period tabs also get debouncing click listeners that
 * forward to the target's onClick. unbind nulls each field that bind set, so it belongs after a
 * bind of the same target.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * The type parameter lets one binder serve BloodpressureFragment and any subclass, since every
 * field it touches is declared on BloodpressureFragment.
 */
public class BloodpressureFragment$$ViewBinder<T extends BloodpressureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result is consumed before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the source,
    // so a missing view fails at bind time instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.shuzhang, "field 'shuzhang'");
    target.shuzhang = finder.castView(view, R.id.shuzhang, "field 'shuzhang'");
    view = finder.findRequiredView(source, R.id.shousuo, "field 'shousuo'");
    target.shousuo = finder.castView(view, R.id.shousuo, "field 'shousuo'");
    view = finder.findRequiredView(source, R.id.customCurveChart, "field 'customCurveChart'");
    target.customCurveChart = finder.castView(view, R.id.customCurveChart, "field 'customCurveChart'");
    view = finder.findRequiredView(source, R.id.customCurveChart1, "field 'customCurveChart1'");
    target.customCurveChart1 = finder.castView(view, R.id.customCurveChart1, "field 'customCurveChart1'");
    view = finder.findRequiredView(source, R.id.customCurveChart2, "field 'customCurveChart2'");
    target.customCurveChart2 = finder.castView(view, R.id.customCurveChart2, "field 'customCurveChart2'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.suggesttion, "field 'suggesttion'");
    target.suggesttion = finder.castView(view, R.id.suggesttion, "field 'suggesttion'");
    view = finder.findRequiredView(source, R.id.moretext, "field 'moretext'");
    target.moretext = finder.castView(view, R.id.moretext, "field 'moretext'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    // Id and field name differ here: R.id.textshu fills shuzhang1, and R.id.txshou below fills
    // shousuo1.
    view = finder.findRequiredView(source, R.id.textshu, "field 'shuzhang1'");
    target.shuzhang1 = finder.castView(view, R.id.textshu, "field 'shuzhang1'");
    view = finder.findRequiredView(source, R.id.txshou, "field 'shousuo1'");
    target.shousuo1 = finder.castView(view, R.id.txshou, "field 'shousuo1'");
    view = finder.findRequiredView(source, R.id.seven, "field 'seven' and method 'onClick'");
    target.seven = finder.castView(view, R.id.seven, "field 'seven'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so one quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fourteen, "field 'fourteen' and method 'onClick'");
    target.fourteen = finder.castView(view, R.id.fourteen, "field 'fourteen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thirdty, "field 'thirdty' and method 'onClick'");
    target.thirdty = finder.castView(view, R.id.thirdty, "field 'thirdty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two line views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.sevenxian, "field 'sevenxian'");
    target.sevenxian = view;
    view = finder.findRequiredView(source, R.id.fourteenxian, "field 'fourteenxian'");
    target.fourteenxian = view;
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; nulling the fields lets
   * the destroyed views be released while the fragment instance lives on.
   */
  @Override
  public void unbind(T target) {
    target.shuzhang = null;
    target.shousuo = null;
    target.customCurveChart = null;
    target.customCurveChart1 = null;
    target.customCurveChart2 = null;
    target.layout = null;
    target.suggesttion = null;
    target.moretext = null;
    target.bianji = null;
    target.shuzhang1 = null;
    target.shousuo1 = null;
    target.seven = null;
    target.fourteen = null;
    target.thirdty = null;
    target.sevenxian = null;
    target.fourteenxian = null;
  }
}
