/*
 * Connects the views of a TTestActivity layout to that activity's fields and releases them again.
 * bind looks up seventeen view ids in the source and stores each result on the target, casting it
 * to the field's type except for title and view, which are kept as plain View. unbind clears the
 * same seventeen fields, so any field added to bind needs a matching line in unbind.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class TTestActivity$$ViewBinder<T extends TTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so the layout must
   * contain every id listed here. The description names the field, which for several entries
   * differs from the id: tabMainContainer fills frameLayout, scrollView fills stickyScrollView,
   * ll_good_detail fills llTitle and activity_ttest fills activityTtest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // title and view are assigned without castView because their fields are plain View, so no type
    // check is made for these two.
    target.title = view;
    view = finder.findRequiredView(source, R.id.vistitle, "field 'vistitle'");
    target.vistitle = finder.castView(view, R.id.vistitle, "field 'vistitle'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.tabMainContainer, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.tabMainContainer, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'stickyScrollView'");
    target.stickyScrollView = finder.castView(view, R.id.scrollView, "field 'stickyScrollView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.l_return, "field 'l_return'");
    target.l_return = finder.castView(view, R.id.l_return, "field 'l_return'");
    view = finder.findRequiredView(source, R.id.return1, "field 'return1'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    view = finder.findRequiredView(source, R.id.ll_good_detail, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_good_detail, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.activity_ttest, "field 'activityTtest'");
    target.activityTtest = finder.castView(view, R.id.activity_ttest, "field 'activityTtest'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.nameeng, "field 'nameeng'");
    target.nameeng = finder.castView(view, R.id.nameeng, "field 'nameeng'");
    view = finder.findRequiredView(source, R.id.nametext, "field 'nametext'");
    target.nametext = finder.castView(view, R.id.nametext, "field 'nametext'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.zhenimage, "field 'zhenimage'");
    target.zhenimage = finder.castView(view, R.id.zhenimage, "field 'zhenimage'");
  }

  /**
   * Nulls every bound reference so the target no longer holds its views after unbinding; the views
   * themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.vistitle = null;
    target.dropDownMenu = null;
    target.frameLayout = null;
    target.llContent = null;
    target.stickyScrollView = null;
    target.listView = null;
    target.l_return = null;
    target.return1 = null;
    target.llTitle = null;
    target.activityTtest = null;
    target.view = null;
    target.img = null;
    target.nameeng = null;
    target.nametext = null;
    target.subtitle = null;
    target.zhenimage = null;
  }
}
