/*
 * Connects HealthInfoActivity's view fields and its click handler to the activity's inflated
 * layout. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target, then wires four views to target.click. unbind clears the same fields so
 * the activity stops holding its views. bind must run after the layout has been set, because every
 * lookup is required.
 */
package com.ralratro.palmhospital.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.Tkgglebutton.ToggleButton;

public class HealthInfoActivity$$ViewBinder<T extends HealthInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field or method when the id is
   * absent, so every id here must exist in the layout that source holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_zz1, "field 'imgZz1'");
    target.imgZz1 = finder.castView(view, R.id.img_zz1, "field 'imgZz1'");
    view = finder.findRequiredView(source, R.id.img_zz2, "field 'imgZz2'");
    target.imgZz2 = finder.castView(view, R.id.img_zz2, "field 'imgZz2'");
    // This view is both stored in a field and given a click listener, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'click'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.szy, "field 'szy'");
    target.szy = finder.castView(view, R.id.szy, "field 'szy'");
    view = finder.findRequiredView(source, R.id.ssy, "field 'ssy'");
    target.ssy = finder.castView(view, R.id.ssy, "field 'ssy'");
    view = finder.findRequiredView(source, R.id.xuetbtn, "field 'xuetbtn'");
    target.xuetbtn = finder.castView(view, R.id.xuetbtn, "field 'xuetbtn'");
    view = finder.findRequiredView(source, R.id.img_zz3, "field 'imgZz3'");
    target.imgZz3 = finder.castView(view, R.id.img_zz3, "field 'imgZz3'");
    view = finder.findRequiredView(source, R.id.img_zz4, "field 'imgZz4'");
    target.imgZz4 = finder.castView(view, R.id.img_zz4, "field 'imgZz4'");
    view = finder.findRequiredView(source, R.id.kongfu, "field 'kongfu'");
    target.kongfu = finder.castView(view, R.id.kongfu, "field 'kongfu'");
    view = finder.findRequiredView(source, R.id.xinlubtn, "field 'xinlubtn'");
    target.xinlubtn = finder.castView(view, R.id.xinlubtn, "field 'xinlubtn'");
    view = finder.findRequiredView(source, R.id.img_zz5, "field 'imgZz5'");
    target.imgZz5 = finder.castView(view, R.id.img_zz5, "field 'imgZz5'");
    view = finder.findRequiredView(source, R.id.xinlv, "field 'xinlv'");
    target.xinlv = finder.castView(view, R.id.xinlv, "field 'xinlv'");
    // The three zhexian ids get no field, only a listener. Each one routes to the same click
    // method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.zhexian, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhexian1, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhexian2, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the fourteen fields that bind set; the listeners attached to the views stay in place.
   */
  @Override public void unbind(T target) {
    target.imgZz1 = null;
    target.imgZz2 = null;
    target.reuturnimg = null;
    target.textView = null;
    target.view = null;
    target.szy = null;
    target.ssy = null;
    target.xuetbtn = null;
    target.imgZz3 = null;
    target.imgZz4 = null;
    target.kongfu = null;
    target.xinlubtn = null;
    target.imgZz5 = null;
    target.xinlv = null;
  }
}
