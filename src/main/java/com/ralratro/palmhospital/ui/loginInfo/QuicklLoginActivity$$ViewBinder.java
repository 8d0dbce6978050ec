/*
 * Binds the activity's eight view fields to the views with matching ids in the given source. Six
 * of those views (quit1, next, getnumber, userLogin, qq, weixin) also get a click listener that
 * forwards to the activity's single onClick. unbind clears the same eight fields.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class QuicklLoginActivity$$ViewBinder<T extends QuicklLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description string, which ButterKnife uses to name the
   * field (and method) in the error it raises when the id is not found in the source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1' and method 'onClick'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
    // The debouncing listener drops a repeated tap that arrives before the previous click has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All six listeners call the same onClick, which tells the views apart by switching on
        // v.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getnumber, "field 'getnumber' and method 'onClick'");
    target.getnumber = finder.castView(view, R.id.getnumber, "field 'getnumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onClick'");
    target.userLogin = finder.castView(view, R.id.user_login, "field 'userLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.number = null;
    target.quit1 = null;
    target.next = null;
    target.getnumber = null;
    target.userLogin = null;
    target.qq = null;
    target.weixin = null;
  }
}
