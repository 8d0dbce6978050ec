/*
 * DocorderActivity$$ViewBinder implements ButterKnife.ViewBinder to connect a DocorderActivity's
 * view fields to the views in its layout and to attach its click handling. bind looks up each view
 * by its R.id and stores it, cast, in the target field of the same name. Five of those views
 * (reuturnimg, rightimg, coupon, dikouma and pay) also get a debounced click listener that calls
 * target.onClick. unbind later sets all 35 fields back to null. Call bind after the layout is in
 * place and before any of these fields are read.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * T is bounded by DocorderActivity so that bind can write that activity's fields directly, with no
 * reflection or casts on the target.
 */
public class DocorderActivity$$ViewBinder<T extends DocorderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with an
   * error that names the field. Binding does not go on with some fields left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and, for some, to attach a listener.
    View view;
    // The description text appears only in the error message. It names both the field and onClick
    // because this view also gets a listener below.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    // castView casts the found view to the declared type of reuturnimg, so a layout element of the
    // wrong type fails here rather than at first use.
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view in this binder calls the same target.onClick, so that method has
          // to tell the sources apart through p0, for example by its id. DebouncingOnClickListener
          // drops a second click that comes in before the first one has been handled.
          target.onClick(p0);
        }
      });
    // textView is bound as a field only and gets no listener, so clicks on it never reach onClick.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // rightimg gets its own listener instance, but the instance does the same thing as the one on
    // reuturnimg.
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From dochead through kemu, each view is bound as a field only. Their order here has no
    // effect, since each lookup stands alone.
    view = finder.findRequiredView(source, R.id.dochead, "field 'dochead'");
    target.dochead = finder.castView(view, R.id.dochead, "field 'dochead'");
    view = finder.findRequiredView(source, R.id.docname, "field 'docname'");
    target.docname = finder.castView(view, R.id.docname, "field 'docname'");
    view = finder.findRequiredView(source, R.id.docprice, "field 'docprice'");
    target.docprice = finder.castView(view, R.id.docprice, "field 'docprice'");
    view = finder.findRequiredView(source, R.id.ys, "field 'ys'");
    target.ys = finder.castView(view, R.id.ys, "field 'ys'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.textView35, "field 'textView35'");
    target.textView35 = finder.castView(view, R.id.textView35, "field 'textView35'");
    view = finder.findRequiredView(source, R.id.tijianimg, "field 'tijianimg'");
    target.tijianimg = finder.castView(view, R.id.tijianimg, "field 'tijianimg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.fenge1, "field 'fenge1'");
    target.fenge1 = finder.castView(view, R.id.fenge1, "field 'fenge1'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.fenge = finder.castView(view, R.id.fenge, "field 'fenge'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.shijian, "field 'shijian'");
    target.shijian = finder.castView(view, R.id.shijian, "field 'shijian'");
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.timeinfo, "field 'timeinfo'");
    target.timeinfo = finder.castView(view, R.id.timeinfo, "field 'timeinfo'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.noconpon, "field 'noconpon'");
    target.noconpon = finder.castView(view, R.id.noconpon, "field 'noconpon'");
    view = finder.findRequiredView(source, R.id.timetxt, "field 'timetxt'");
    target.timetxt = finder.castView(view, R.id.timetxt, "field 'timetxt'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.kemu, "field 'kemu'");
    target.kemu = finder.castView(view, R.id.kemu, "field 'kemu'");
    // coupon is the third view that sends its clicks to onClick.
    view = finder.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onClick'");
    target.coupon = finder.castView(view, R.id.coupon, "field 'coupon'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // dikouma is the fourth view that sends its clicks to onClick, the same way as coupon.
    view = finder.findRequiredView(source, R.id.dikouma, "field 'dikouma' and method 'onClick'");
    target.dikouma = finder.castView(view, R.id.dikouma, "field 'dikouma'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    // pay is the last clickable view. Its click goes through the same debounced path as the
    // others.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.paynum, "field 'paynum'");
    target.paynum = finder.castView(view, R.id.paynum, "field 'paynum'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.hos, "field 'hos'");
    target.hos = finder.castView(view, R.id.hos, "field 'hos'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    // The layout id activity_docorder does not follow the field name activityDocorder, so the two
    // are paired here explicitly.
    view = finder.findRequiredView(source, R.id.activity_docorder, "field 'activityDocorder'");
    target.activityDocorder = finder.castView(view, R.id.activity_docorder, "field 'activityDocorder'");
  }

  /**
   * unbind only nulls the fields. The click listeners set in bind stay on the views, and any field
   * read after this call is null.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order in which bind set them, one for each field bound
    // above.
    target.reuturnimg = null;
    target.textView = null;
    target.rightimg = null;
    target.dochead = null;
    target.docname = null;
    target.docprice = null;
    target.ys = null;
    target.des = null;
    target.textView35 = null;
    target.tijianimg = null;
    target.name = null;
    target.fenge1 = null;
    target.sex = null;
    target.fenge = null;
    target.num = null;
    target.info = null;
    target.phone = null;
    target.telphone = null;
    target.shijian = null;
    target.txt2 = null;
    target.timeinfo = null;
    target.description = null;
    target.noconpon = null;
    target.timetxt = null;
    target.img = null;
    target.kemu = null;
    target.coupon = null;
    target.dikouma = null;
    target.textView8 = null;
    target.pay = null;
    target.paynum = null;
    target.detail = null;
    target.hos = null;
    // re is nulled last among the plain fields, followed only by the root view field
    // activityDocorder.
    target.re = null;
    target.activityDocorder = null;
  }
}
