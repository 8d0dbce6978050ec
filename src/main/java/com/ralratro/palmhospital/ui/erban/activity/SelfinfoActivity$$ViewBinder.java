/*
 * Generated Butter Knife binder for SelfinfoActivity. bind looks up each required view in source
 * by id, casts it to the field's type and stores it on the target. For six of those views it also
 * routes clicks to the target's single onClick(View), which tells them apart by view id. unbind
 * clears the same fourteen fields so the activity stops holding its views once it is unbound.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class SelfinfoActivity$$ViewBinder<T extends SelfinfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in layout order, and each lookup reuses the local view. The string argument
   * only labels the field or method in the error raised when the id is missing, so a layout
   * without any of these ids fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled on the main thread. A fast double tap on save or back therefore runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphone'");
    target.telphone = finder.castView(view, R.id.telphone, "field 'telphone'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.sexnan, "field 'sexnan' and method 'onClick'");
    target.sexnan = finder.castView(view, R.id.sexnan, "field 'sexnan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sexnv, "field 'sexnv' and method 'onClick'");
    target.sexnv = finder.castView(view, R.id.sexnv, "field 'sexnv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sui, "field 'sui'");
    target.sui = finder.castView(view, R.id.sui, "field 'sui'");
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onClick'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tall, "field 'tall'");
    target.tall = finder.castView(view, R.id.tall, "field 'tall'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.ll_tizhneg, "field 'llTizhneg' and method 'onClick'");
    target.llTizhneg = finder.castView(view, R.id.ll_tizhneg, "field 'llTizhneg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the view fields are cleared. Listeners already attached to those views stay on them, and
   * target state such as sex or phrId is left alone.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.name = null;
    target.telphone = null;
    target.idcard = null;
    target.sexnan = null;
    target.sexnv = null;
    target.age = null;
    target.sui = null;
    target.llAge = null;
    target.tall = null;
    target.weight = null;
    target.llTizhneg = null;
  }
}
