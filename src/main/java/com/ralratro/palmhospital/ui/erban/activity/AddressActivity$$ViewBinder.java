/*
 * Attaches the address screen's views to the target activity's fields and sends clicks from three
 * of them to its single onClick(View). bind finds each view by resource id through the finder and
 * casts it to the field's type. For the clickable views it then adds a debouncing listener. unbind
 * nulls every field that bind set, so the activity stops holding the views. bind must run before
 * the activity reads any bound field.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string shows up only in the error ButterKnife raises when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // posted, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView and the area, detail and postcode views are bound without listeners, because
    // onClick only handles the back image, the save text and the area row.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_area, "field 'tvChooseArea'");
    target.tvChooseArea = finder.castView(view, R.id.tv_choose_area, "field 'tvChooseArea'");
    view = finder.findRequiredView(source, R.id.tr_choose_area, "field 'trChooseArea' and method 'onClick'");
    target.trChooseArea = finder.castView(view, R.id.tr_choose_area, "field 'trChooseArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_area, "field 'etDetailArea'");
    target.etDetailArea = finder.castView(view, R.id.et_detail_area, "field 'etDetailArea'");
    view = finder.findRequiredView(source, R.id.tr_detail_area, "field 'trDetailArea'");
    target.trDetailArea = finder.castView(view, R.id.tr_detail_area, "field 'trDetailArea'");
    view = finder.findRequiredView(source, R.id.et_area_code, "field 'etAreaCode'");
    target.etAreaCode = finder.castView(view, R.id.et_area_code, "field 'etAreaCode'");
    view = finder.findRequiredView(source, R.id.tr_area_code, "field 'trAreaCode'");
    target.trAreaCode = finder.castView(view, R.id.tr_area_code, "field 'trAreaCode'");
  }

  /**
   * Clears exactly the nine fields that bind assigned. The listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.tvChooseArea = null;
    target.trChooseArea = null;
    target.etDetailArea = null;
    target.trDetailArea = null;
    target.etAreaCode = null;
    target.trAreaCode = null;
  }
}
