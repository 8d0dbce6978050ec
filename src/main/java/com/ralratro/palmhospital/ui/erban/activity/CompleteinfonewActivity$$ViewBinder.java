/*
 * Attaches the CompleteinfonewActivity layout to the activity. bind looks up each view by its
 * resource id and stores it in the matching field of the target. Seven of those views also get a
 * click listener that forwards to target.onClick, so onClick has to tell them apart by view id.
 * unbind sets all seventeen fields back to null. bind has to run after the activity's content view
 * is set, because every lookup is required.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;

/**
 * T is bounded by CompleteinfonewActivity so that bind can assign the target's view fields and
 * call its onClick(View) directly.
 */
public class CompleteinfonewActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.CompleteinfonewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view shows up here rather than as a later null field. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_icon, "field 'tvIcon'");
    target.tvIcon = finder.castView(view, R.id.tv_icon, "field 'tvIcon'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'headImage1'");
    target.headImage1 = finder.castView(view, R.id.iv_icon, "field 'headImage1'");
    // The description names both the field and onClick because this one view serves both; the
    // listener below goes on the same view object just stored in qqLayout.
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'qqLayout' and method 'onClick'");
    target.qqLayout = finder.castView(view, R.id.ll_icon, "field 'qqLayout'");
    // DebouncingOnClickListener drops further clicks, on this view or any other debounced view,
    // until it re-enables itself on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phonenumber, "field 'llPhonenumber' and method 'onClick'");
    target.llPhonenumber = finder.castView(view, R.id.ll_phonenumber, "field 'llPhonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // qqBindother and wxBindother get no listener; only their container llBindother, bound below,
    // is wired to onClick.
    view = finder.findRequiredView(source, R.id.qq_bindother, "field 'qqBindother'");
    target.qqBindother = finder.castView(view, R.id.qq_bindother, "field 'qqBindother'");
    view = finder.findRequiredView(source, R.id.wx_bindother, "field 'wxBindother'");
    target.wxBindother = finder.castView(view, R.id.wx_bindother, "field 'wxBindother'");
    view = finder.findRequiredView(source, R.id.ll_bindother, "field 'llBindother' and method 'onClick'");
    target.llBindother = finder.castView(view, R.id.ll_bindother, "field 'llBindother'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ID, "field 'tvID'");
    target.tvID = finder.castView(view, R.id.tv_ID, "field 'tvID'");
    view = finder.findRequiredView(source, R.id.ll_ID, "field 'llID' and method 'onClick'");
    target.llID = finder.castView(view, R.id.ll_ID, "field 'llID'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location2, "field 'tvLocation2'");
    target.tvLocation2 = finder.castView(view, R.id.tv_location2, "field 'tvLocation2'");
    view = finder.findRequiredView(source, R.id.ivzou, "field 'ivzou'");
    target.ivzou = finder.castView(view, R.id.ivzou, "field 'ivzou'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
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
  }

  @Override
  public void unbind(T target) {
    target.tvIcon = null;
    target.headImage1 = null;
    target.qqLayout = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvPhone = null;
    target.llPhonenumber = null;
    target.qqBindother = null;
    target.wxBindother = null;
    target.llBindother = null;
    target.tvID = null;
    target.llID = null;
    target.tvLocation2 = null;
    target.ivzou = null;
    target.llLocation = null;
    target.reuturnimg = null;
    target.textView = null;
  }
}
