/*
 * Binds five views of the combo fragment's layout onto its target's fields and clears them again.
 * bind looks up each view by resource id through the ButterKnife finder and casts it to the
 * field's type, so the source can be a view tree or an activity. unbind must follow bind.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class ComboFragment$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.fragment.ComboFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks the
    // id, so a renamed id in fragment_combo breaks binding at once rather than leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'listView'");
    target.listView = (NoScrollListView) finder.castView(view, R.id.lv, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.nocombo, "field 'nocombo'");
    target.nocombo = (LinearLayout) finder.castView(view, R.id.nocombo, "field 'nocombo'");
    view = (View) finder.findRequiredView(source, R.id.nohos, "field 'nohos'");
    target.nohos = (LinearLayout) finder.castView(view, R.id.nohos, "field 'nohos'");
    view = (View) finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
  }

  /**
   * Nulling the fields is what lets ComboFragment's delayed callbacks spot a destroyed view by
   * testing pullToRefreshScrollView for null.
   */
  @Override public void unbind(T target) {
    target.dropDownMenu = null;
    target.listView = null;
    target.nocombo = null;
    target.nohos = null;
    target.pullToRefreshScrollView = null;
  }
}
