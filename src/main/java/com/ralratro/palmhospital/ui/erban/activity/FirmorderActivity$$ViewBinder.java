/*
 * Connects the fields of a FirmorderActivity to views found by resource id, and routes taps on
 * five of those views to the activity's single onClick(View) handler. bind must run after the
 * activity's layout is in place, because every lookup is required and fails when an id is absent.
 * unbind then clears every field that bind assigned, so the two are used as a pair on the same
 * target.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.utils.ScrollDisabledListView;

public class FirmorderActivity$$ViewBinder<T extends FirmorderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView resolves each id within source and throws, quoting the description string,
   * when the view is missing. castView converts the view to the field's declared type and fails
   * with a similar message on a mismatch. Lookups run top to bottom, so a failure stops bind and
   * leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it and capture only target,
    // so reassigning it below does not change which activity receives the clicks.
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // forwarded, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the wired views apart by id. All five
        // wired views share this one handler.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // view2 is stored as the looked-up View with no castView. Its field must therefore accept a
    // plain View, and no type check is made for it.
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    // pay is both stored and wired to onClick, like reuturnimg, rightimg, yhq and dkm.
    view = finder.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paynum, "field 'paynum'");
    target.paynum = finder.castView(view, R.id.paynum, "field 'paynum'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = finder.castView(view, R.id.re, "field 're'");
    view = finder.findRequiredView(source, R.id.yiyname, "field 'yiyname'");
    target.yiyname = finder.castView(view, R.id.yiyname, "field 'yiyname'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tctitle, "field 'tctitle'");
    target.tctitle = finder.castView(view, R.id.tctitle, "field 'tctitle'");
    view = finder.findRequiredView(source, R.id.contentdes, "field 'contentdes'");
    target.contentdes = finder.castView(view, R.id.contentdes, "field 'contentdes'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view = finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'");
    target.totalprice = finder.castView(view, R.id.totalprice, "field 'totalprice'");
    view = finder.findRequiredView(source, R.id.tcprice, "field 'tcprice'");
    target.tcprice = finder.castView(view, R.id.tcprice, "field 'tcprice'");
    // Here the layout id lv_tijianInfo and the field name lvTijianInfo differ. Renaming either
    // side means editing this pair of lines together with the unbind line.
    view = finder.findRequiredView(source, R.id.lv_tijianInfo, "field 'lvTijianInfo'");
    target.lvTijianInfo = finder.castView(view, R.id.lv_tijianInfo, "field 'lvTijianInfo'");
    view = finder.findRequiredView(source, R.id.message1, "field 'message1'");
    target.message1 = finder.castView(view, R.id.message1, "field 'message1'");
    view = finder.findRequiredView(source, R.id.messagecontent, "field 'messagecontent'");
    target.messagecontent = finder.castView(view, R.id.messagecontent, "field 'messagecontent'");
    view = finder.findRequiredView(source, R.id.textView9, "field 'textView9'");
    target.textView9 = finder.castView(view, R.id.textView9, "field 'textView9'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.keyong, "field 'keyong'");
    target.keyong = finder.castView(view, R.id.keyong, "field 'keyong'");
    view = finder.findRequiredView(source, R.id.jkbi, "field 'jkbi'");
    target.jkbi = finder.castView(view, R.id.jkbi, "field 'jkbi'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
    target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
    view = finder.findRequiredView(source, R.id.yhqtxt, "field 'yhqtxt'");
    target.yhqtxt = finder.castView(view, R.id.yhqtxt, "field 'yhqtxt'");
    // yhq gets a click listener, unlike yhqtxt just above, which is only stored.
    view = finder.findRequiredView(source, R.id.yhq, "field 'yhq' and method 'onClick'");
    target.yhq = finder.castView(view, R.id.yhq, "field 'yhq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yhm, "field 'yhm'");
    target.yhm = finder.castView(view, R.id.yhm, "field 'yhm'");
    view = finder.findRequiredView(source, R.id.checkyhm, "field 'checkyhm'");
    target.checkyhm = finder.castView(view, R.id.checkyhm, "field 'checkyhm'");
    // dkm is the last of the five views that forward clicks. yhm and checkyhm just above are only
    // stored.
    view = finder.findRequiredView(source, R.id.dkm, "field 'dkm' and method 'onClick'");
    target.dkm = finder.castView(view, R.id.dkm, "field 'dkm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollView2 is looked up last, so if its id is missing the failure surfaces only after all
    // other fields have been assigned.
    view = finder.findRequiredView(source, R.id.scrollView2, "field 'scrollView2'");
    target.scrollView2 = finder.castView(view, R.id.scrollView2, "field 'scrollView2'");
  }

  /**
   * Nulls each of the thirty fields that bind set, so the activity stops referencing its views.
   * The click listeners attached in bind stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.rightimg = null;
    target.view2 = null;
    target.textView8 = null;
    target.pay = null;
    target.paynum = null;
    target.re = null;
    target.yiyname = null;
    target.img = null;
    target.tctitle = null;
    target.contentdes = null;
    target.select = null;
    target.totalprice = null;
    target.tcprice = null;
    target.lvTijianInfo = null;
    target.message1 = null;
    target.messagecontent = null;
    target.textView9 = null;
    target.help = null;
    target.keyong = null;
    target.jkbi = null;
    target.imageView3 = null;
    target.textView13 = null;
    target.yhqtxt = null;
    target.yhq = null;
    target.yhm = null;
    target.checkyhm = null;
    target.dkm = null;
    target.scrollView2 = null;
  }
}
