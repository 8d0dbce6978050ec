/*
 * Binds the five views of the hospital list screen to HospitalFragment's fields. bind finds each
 * id in the source, fails with the quoted field name when one is missing, casts the view to the
 * field's type and assigns it. unbind nulls the same five fields. No clicks are wired here, so the
 * fragment attaches its own listeners after binding.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class HospitalFragment$$ViewBinder<T extends HospitalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.contentlist, "field 'contentlist'");
    target.contentlist = finder.castView(view, R.id.contentlist, "field 'contentlist'");
    view = finder.findRequiredView(source, R.id.nohospital, "field 'nohospital'");
    target.nohospital = finder.castView(view, R.id.nohospital, "field 'nohospital'");
    view = finder.findRequiredView(source, R.id.nohos, "field 'nohos'");
    target.nohos = finder.castView(view, R.id.nohos, "field 'nohos'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshScrollView = null;
    target.dropDownMenu = null;
    target.contentlist = null;
    target.nohospital = null;
    target.nohos = null;
  }
}
