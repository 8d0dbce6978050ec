/*
 * Binds each view field of a ReportdetailActivity to the view with the matching resource id, and
 * sends taps on five of those views to the activity's single onClick handler. bind looks up every
 * id in source through the Finder, casts the view to the field's type and stores it on target.
 * unbind later clears the same fields. bind must run after the activity's content view is set,
 * because lookups into an empty hierarchy fail.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.CircleImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

/**
 * Implements ButterKnife's ViewBinder contract for ReportdetailActivity and any subclass of it, so
 * the same field assignments serve both.
 */
public class ReportdetailActivity$$ViewBinder<T extends ReportdetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns all 23 fields in one pass. findRequiredView throws as soon as an id is absent from
   * source, so a layout missing any of these ids stops binding with an error that names the field
   * from the description string, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so a clickable view can get its listener right after
    // its field is cast.
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener drops rapid repeat taps before doClick runs, then hands the tapped
    // view to target.onClick, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView and the views below it, up to llAbnormal, are display-only: they are cast and
    // stored but get no listener.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.tall, "field 'tall'");
    target.tall = finder.castView(view, R.id.tall, "field 'tall'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.abnormal, "field 'abnormal'");
    target.abnormal = finder.castView(view, R.id.abnormal, "field 'abnormal'");
    view = finder.findRequiredView(source, R.id.abdetail, "field 'abdetail'");
    target.abdetail = finder.castView(view, R.id.abdetail, "field 'abdetail'");
    view = finder.findRequiredView(source, R.id.sumup, "field 'sumup'");
    target.sumup = finder.castView(view, R.id.sumup, "field 'sumup'");
    // The three section headers llAbnormal, llTotaldetail and llAlltest are clickable so that the
    // activity's onClick can collapse and expand the list or text under each one.
    view = finder.findRequiredView(source, R.id.ll_abnormal, "field 'llAbnormal' and method 'onClick'");
    target.llAbnormal = finder.castView(view, R.id.ll_abnormal, "field 'llAbnormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_abnormal, "field 'listAbnormal'");
    target.listAbnormal = finder.castView(view, R.id.list_abnormal, "field 'listAbnormal'");
    view = finder.findRequiredView(source, R.id.ll_totaldetail, "field 'llTotaldetail' and method 'onClick'");
    target.llTotaldetail = finder.castView(view, R.id.ll_totaldetail, "field 'llTotaldetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alltest, "field 'llAlltest' and method 'onClick'");
    target.llAlltest = finder.castView(view, R.id.ll_alltest, "field 'llAlltest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_alltest, "field 'listAlltest'");
    target.listAlltest = finder.castView(view, R.id.list_alltest, "field 'listAlltest'");
    // imgr, imgtr and imgar hold the arrow icons whose drawables onClick swaps when a header is
    // toggled.
    view = finder.findRequiredView(source, R.id.img_r, "field 'imgr'");
    target.imgr = finder.castView(view, R.id.img_r, "field 'imgr'");
    view = finder.findRequiredView(source, R.id.img_tr, "field 'imgtr'");
    target.imgtr = finder.castView(view, R.id.img_tr, "field 'imgtr'");
    view = finder.findRequiredView(source, R.id.img_ar, "field 'imgar'");
    target.imgar = finder.castView(view, R.id.img_ar, "field 'imgar'");
    view = finder.findRequiredView(source, R.id.zongjie, "field 'zongjie'");
    target.zongjie = finder.castView(view, R.id.zongjie, "field 'zongjie'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity no longer holds the views;
   * listeners set on the views themselves are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.rightimg = null;
    target.imgHead = null;
    target.name = null;
    target.imgSex = null;
    target.tvSex = null;
    target.age = null;
    target.tall = null;
    target.weight = null;
    target.date = null;
    target.abnormal = null;
    target.abdetail = null;
    target.sumup = null;
    target.llAbnormal = null;
    target.listAbnormal = null;
    target.llTotaldetail = null;
    target.llAlltest = null;
    target.listAlltest = null;
    target.imgr = null;
    target.imgtr = null;
    target.imgar = null;
    target.zongjie = null;
  }
}
