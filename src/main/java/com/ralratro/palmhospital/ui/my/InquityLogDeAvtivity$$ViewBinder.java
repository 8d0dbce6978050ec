/*
 * Fills nineteen fields of the consultation detail activity from its inflated layout and clears
 * them on unbind. Each field is bound by a pair of calls: findRequiredView fetches the view by id
 * and fails, naming the field in its message, when the layout has no such id. castView then casts
 * the view to the field's declared type, for example TextView for orderState or LinearLayout for
 * lay1.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class InquityLogDeAvtivity$$ViewBinder<T extends InquityLogDeAvtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in the activity's onCreate after setContentView; the pairs follow
   * the field declarations, and no step depends on an earlier one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // Status label that the activity fills from the record's order status code.
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.docname, "field 'docname'");
    target.docname = finder.castView(view, R.id.docname, "field 'docname'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.yuyuetime, "field 'yuyuetime'");
    target.yuyuetime = finder.castView(view, R.id.yuyuetime, "field 'yuyuetime'");
    // Three picture slots, which the activity makes visible and loads according to how many
    // picture addresses the record carries.
    view = finder.findRequiredView(source, R.id.p1, "field 'p1'");
    target.p1 = finder.castView(view, R.id.p1, "field 'p1'");
    view = finder.findRequiredView(source, R.id.p2, "field 'p2'");
    target.p2 = finder.castView(view, R.id.p2, "field 'p2'");
    view = finder.findRequiredView(source, R.id.p3, "field 'p3'");
    target.p3 = finder.castView(view, R.id.p3, "field 'p3'");
    view = finder.findRequiredView(source, R.id.lay1, "field 'lay1'");
    target.lay1 = finder.castView(view, R.id.lay1, "field 'lay1'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.paytype, "field 'paytype'");
    target.paytype = finder.castView(view, R.id.paytype, "field 'paytype'");
    view = finder.findRequiredView(source, R.id.paytime, "field 'paytime'");
    target.paytime = finder.castView(view, R.id.paytime, "field 'paytime'");
    // pictures and lay1 are bound as LinearLayout containers, while p1 to p3 hold the images
    // themselves.
    view = finder.findRequiredView(source, R.id.pictures, "field 'pictures'");
    target.pictures = finder.castView(view, R.id.pictures, "field 'pictures'");
    view = finder.findRequiredView(source, R.id.disb, "field 'disb'");
    target.disb = finder.castView(view, R.id.disb, "field 'disb'");
  }

  /**
   * Nulls the same nineteen fields, dropping the target's references to its views.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.orderState = null;
    target.docname = null;
    target.department = null;
    target.job = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.yuyuetime = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.lay1 = null;
    target.money = null;
    target.paytype = null;
    target.paytime = null;
    target.pictures = null;
    target.disb = null;
  }
}
