/*
 * Connects a layout to QuerenDingdanActivity: bind looks up each required view by id in source,
 * casts it to the type of the matching field on target and assigns it, and for five of those views
 * attaches a click listener that forwards to target.onClick(View). Since the five share one
 * handler, the activity has to tell them apart by the clicked view, for example by its id. unbind
 * clears the same fields, so they hold views only between bind and unbind.
 */
package com.ralratro.palmhospital.ui.erban;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class QuerenDingdanActivity$$ViewBinder<T extends QuerenDingdanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when source has no view with that id, so an
   * id removed from the layout must also be removed here and from the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each setOnClickListener has to come
    // right after the find for its own id; moved below the next lookup, it would attach to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // A debouncing listener, so a burst of quick taps reaches onClick once rather than once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets the shared handler branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view = finder.findRequiredView(source, R.id.goodsname1, "field 'goodsname1'");
    target.goodsname1 = finder.castView(view, R.id.goodsname1, "field 'goodsname1'");
    view = finder.findRequiredView(source, R.id.canpay1, "field 'canpay1'");
    target.canpay1 = finder.castView(view, R.id.canpay1, "field 'canpay1'");
    // Like reuturnimg, wx, zfb and confirm, this view's taps go to the same onClick(View).
    view = finder.findRequiredView(source, R.id.yue, "field 'yue' and method 'onClick'");
    target.yue = finder.castView(view, R.id.yue, "field 'yue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView19, "field 'textView19'");
    target.textView19 = finder.castView(view, R.id.textView19, "field 'textView19'");
    view = finder.findRequiredView(source, R.id.usermoney, "field 'usermoney'");
    target.usermoney = finder.castView(view, R.id.usermoney, "field 'usermoney'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.money1, "field 'money1'");
    target.money1 = finder.castView(view, R.id.money1, "field 'money1'");
    view = finder.findRequiredView(source, R.id.t4, "field 't4'");
    target.t4 = finder.castView(view, R.id.t4, "field 't4'");
    view = finder.findRequiredView(source, R.id.imageView9, "field 'imageView9'");
    target.imageView9 = finder.castView(view, R.id.imageView9, "field 'imageView9'");
    view = finder.findRequiredView(source, R.id.textView23, "field 'textView23'");
    target.textView23 = finder.castView(view, R.id.textView23, "field 'textView23'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView10, "field 'imageView10'");
    target.imageView10 = finder.castView(view, R.id.imageView10, "field 'imageView10'");
    view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
    target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");
    view = finder.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onClick'");
    target.zfb = finder.castView(view, R.id.zfb, "field 'zfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id activity_queren_dingdan is bound to the camel-case field activityQuerenDingdan; only
    // the spelling differs from the id.
    view = finder.findRequiredView(source, R.id.activity_queren_dingdan, "field 'activityQuerenDingdan'");
    target.activityQuerenDingdan = finder.castView(view, R.id.activity_queren_dingdan, "field 'activityQuerenDingdan'");
    // Last lookup; its listener is attached before bind returns, so all five tap targets are live
    // once bind completes.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 22 fields assigned in bind back to null so the activity stops referencing its
   * views; the click listeners are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.quit1 = null;
    target.textView = null;
    target.edit = null;
    target.rightimg = null;
    target.goodsname1 = null;
    target.canpay1 = null;
    target.yue = null;
    target.textView19 = null;
    target.usermoney = null;
    target.t1 = null;
    target.t2 = null;
    target.money1 = null;
    target.t4 = null;
    target.imageView9 = null;
    target.textView23 = null;
    target.wx = null;
    target.imageView10 = null;
    target.textView26 = null;
    target.zfb = null;
    target.activityQuerenDingdan = null;
    target.confirm = null;
  }
}
