/*
 * Connects the views of the CommentActivitynew layout to the activity's fields. bind looks up each
 * view by id in the given source, casts it into the matching field and routes clicks on two of
 * them to the activity's onClick handler. unbind clears the same fields again. bind must run after
 * the layout is set, because every lookup is required, and each field set in bind has a matching
 * null assignment in unbind.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class CommentActivitynew$$ViewBinder<T extends CommentActivitynew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the description string only
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The listener is attached to the raw view after the cast. DebouncingOnClickListener ignores a
    // repeat click that arrives before it re-enables clicks, then forwards to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.biaozhi, "field 'biaozhi'");
    target.biaozhi = finder.castView(view, R.id.biaozhi, "field 'biaozhi'");
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.mimg, "field 'mimg'");
    target.mimg = finder.castView(view, R.id.mimg, "field 'mimg'");
    view = finder.findRequiredView(source, R.id.hosname, "field 'hosname'");
    target.hosname = finder.castView(view, R.id.hosname, "field 'hosname'");
    view = finder.findRequiredView(source, R.id.promotion, "field 'promotion'");
    target.promotion = finder.castView(view, R.id.promotion, "field 'promotion'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.lastprice, "field 'lastprice'");
    target.lastprice = finder.castView(view, R.id.lastprice, "field 'lastprice'");
    view = finder.findRequiredView(source, R.id.horlist, "field 'horlist'");
    target.horlist = finder.castView(view, R.id.horlist, "field 'horlist'");
    view = finder.findRequiredView(source, R.id.fang, "field 'fang'");
    target.fang = finder.castView(view, R.id.fang, "field 'fang'");
    view = finder.findRequiredView(source, R.id.dochead, "field 'dochead'");
    target.dochead = finder.castView(view, R.id.dochead, "field 'dochead'");
    view = finder.findRequiredView(source, R.id.docname, "field 'docname'");
    target.docname = finder.castView(view, R.id.docname, "field 'docname'");
    view = finder.findRequiredView(source, R.id.docprice, "field 'docprice'");
    target.docprice = finder.castView(view, R.id.docprice, "field 'docprice'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.rl_doc, "field 'rlDoc'");
    target.rlDoc = finder.castView(view, R.id.rl_doc, "field 'rlDoc'");
    view = finder.findRequiredView(source, R.id.fwratingBar, "field 'fwratingBar'");
    target.fwratingBar = finder.castView(view, R.id.fwratingBar, "field 'fwratingBar'");
    view = finder.findRequiredView(source, R.id.yyratingBar, "field 'yyratingBar'");
    target.yyratingBar = finder.castView(view, R.id.yyratingBar, "field 'yyratingBar'");
    // login gets the same debounced forwarding as reuturnimg, so onClick must tell the two apart
    // by id.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is comment while the field is commennt; the error text uses the field name.
    view = finder.findRequiredView(source, R.id.comment, "field 'commennt'");
    target.commennt = finder.castView(view, R.id.comment, "field 'commennt'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
  }

  /**
   * Clears every field that bind assigned, so the activity keeps no view references after
   * unbinding; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.biaozhi = null;
    target.kind = null;
    target.mimg = null;
    target.hosname = null;
    target.promotion = null;
    target.price = null;
    target.lastprice = null;
    target.horlist = null;
    target.fang = null;
    target.dochead = null;
    target.docname = null;
    target.docprice = null;
    target.des = null;
    target.rlDoc = null;
    target.fwratingBar = null;
    target.yyratingBar = null;
    target.login = null;
    target.commennt = null;
    target.level = null;
  }
}
