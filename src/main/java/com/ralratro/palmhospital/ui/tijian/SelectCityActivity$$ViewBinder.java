/*
 * Copies nine views from an inflated layout into the matching fields of a SelectCityActivity, and
 * clears them again later. bind asks the finder for each id with findRequiredView, which fails if
 * the id is absent from the source. castView then turns the View into the field's declared type,
 * and the quoted label only names the field in an error message. unbind sets the same nine fields
 * back to null, so bind must run before the activity touches any of them.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.quicksidebar.QuickSideBarTipsView;
import com.ralratro.palmhospital.ui.customview.quicksidebar.QuickSideBarView;

public class SelectCityActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.tijian.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is stored in its field before the next
    // id is looked up.
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.sousucity, "field 'sousucity'");
    target.sousucity = finder.castView(view, R.id.sousucity, "field 'sousucity'");
    view = finder.findRequiredView(source, R.id.sousuoresult, "field 'sousuoresult'");
    target.sousuoresult = finder.castView(view, R.id.sousuoresult, "field 'sousuoresult'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
    target.quickSideBarTipsView = finder.castView(view, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
    view = finder.findRequiredView(source, R.id.quickSideBarView, "field 'quickSideBarView'");
    target.quickSideBarView = finder.castView(view, R.id.quickSideBarView, "field 'quickSideBarView'");
    view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
    target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind filled, so the activity keeps no view references afterwards.
    target.reuturnimg = null;
    target.textView = null;
    target.edit = null;
    target.sousucity = null;
    target.sousuoresult = null;
    target.recyclerView = null;
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
    target.quit1 = null;
  }
}
