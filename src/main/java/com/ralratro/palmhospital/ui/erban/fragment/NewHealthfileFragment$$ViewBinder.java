/*
 * Attaches NewHealthfileFragment's views from an inflated layout and wires its click targets. bind
 * looks up each id with findRequiredView, which fails with the quoted description if the view is
 * missing. castView then converts the view to the field's type; shu1 and shu2 are stored as plain
 * View with no cast. Nine views, including plus, which has no field, get a
 * DebouncingOnClickListener that forwards to the single target.onClick(View), so that method must
 * tell them apart by the view it receives. unbind nulls all 25 fields but leaves the click
 * listeners on the views.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewHealthfileFragment$$ViewBinder<T extends NewHealthfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target and finder are final so the anonymous listeners can capture them. Each listener is
   * attached to whatever view holds at that moment, so it must stay right after its own lookup and
   * before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.q, "field 'q'");
    target.q = finder.castView(view, R.id.q, "field 'q'");
    view = finder.findRequiredView(source, R.id.c_name, "field 'cName'");
    target.cName = finder.castView(view, R.id.c_name, "field 'cName'");
    view = finder.findRequiredView(source, R.id.c_sex, "field 'cSex'");
    target.cSex = finder.castView(view, R.id.c_sex, "field 'cSex'");
    view = finder.findRequiredView(source, R.id.c_age, "field 'cAge'");
    target.cAge = finder.castView(view, R.id.c_age, "field 'cAge'");
    view = finder.findRequiredView(source, R.id.c_weight, "field 'cWeight'");
    target.cWeight = finder.castView(view, R.id.c_weight, "field 'cWeight'");
    view = finder.findRequiredView(source, R.id.c_height, "field 'cHeight'");
    target.cHeight = finder.castView(view, R.id.c_height, "field 'cHeight'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onClick'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    // DebouncingOnClickListener filters out a repeat click that comes right after one it already
    // handled, so a fast double tap on bianji usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tijiantotal, jiahuatotal, jk, stepac, infohel, zhanshi and file follow the same pattern as
    // bianji: the field is set first, then a listener passes the clicked view on.
    view = finder.findRequiredView(source, R.id.tijiantotal, "field 'tijiantotal' and method 'onClick'");
    target.tijiantotal = finder.castView(view, R.id.tijiantotal, "field 'tijiantotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // date, like the c-prefixed fields, wenhao and head, is display-only: it gets a field but no
    // listener.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.jiahuatotal, "field 'jiahuatotal' and method 'onClick'");
    target.jiahuatotal = finder.castView(view, R.id.jiahuatotal, "field 'jiahuatotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jk, "field 'jk' and method 'onClick'");
    target.jk = finder.castView(view, R.id.jk, "field 'jk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.c_step, "field 'cStep'");
    target.cStep = finder.castView(view, R.id.c_step, "field 'cStep'");
    view = finder.findRequiredView(source, R.id.c_length, "field 'cLength'");
    target.cLength = finder.castView(view, R.id.c_length, "field 'cLength'");
    view = finder.findRequiredView(source, R.id.c_xiaohao, "field 'cXiaohao'");
    target.cXiaohao = finder.castView(view, R.id.c_xiaohao, "field 'cXiaohao'");
    view = finder.findRequiredView(source, R.id.stepac, "field 'stepac' and method 'onClick'");
    target.stepac = finder.castView(view, R.id.stepac, "field 'stepac'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.c_xueya, "field 'cXueya'");
    target.cXueya = finder.castView(view, R.id.c_xueya, "field 'cXueya'");
    view = finder.findRequiredView(source, R.id.c_xuetang, "field 'cXuetang'");
    target.cXuetang = finder.castView(view, R.id.c_xuetang, "field 'cXuetang'");
    view = finder.findRequiredView(source, R.id.c_xinlv, "field 'cXinlv'");
    target.cXinlv = finder.castView(view, R.id.c_xinlv, "field 'cXinlv'");
    view = finder.findRequiredView(source, R.id.infohel, "field 'infohel' and method 'onClick'");
    target.infohel = finder.castView(view, R.id.infohel, "field 'infohel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhanshi, "field 'zhanshi' and method 'onClick'");
    target.zhanshi = finder.castView(view, R.id.zhanshi, "field 'zhanshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenhao, "field 'wenhao'");
    target.wenhao = finder.castView(view, R.id.wenhao, "field 'wenhao'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // shu1 and shu2 are assigned without castView, so their fields are typed View and accept any
    // view type found at these ids.
    view = finder.findRequiredView(source, R.id.shu1, "field 'shu1'");
    target.shu1 = view;
    view = finder.findRequiredView(source, R.id.shu2, "field 'shu2'");
    target.shu2 = view;
    view = finder.findRequiredView(source, R.id.file, "field 'file' and method 'onClick'");
    target.file = finder.castView(view, R.id.file, "field 'file'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // plus is looked up only so that its clicks reach onClick. Since it has no field, the
    // description names just the method, and unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.plus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 25 fields so the fragment no longer points into the destroyed view tree; code that
   * reads a field after this gets null.
   */
  @Override public void unbind(T target) {
    target.q = null;
    target.cName = null;
    target.cSex = null;
    target.cAge = null;
    target.cWeight = null;
    target.cHeight = null;
    target.bianji = null;
    target.tijiantotal = null;
    target.date = null;
    target.jiahuatotal = null;
    target.jk = null;
    target.cStep = null;
    target.cLength = null;
    target.cXiaohao = null;
    target.stepac = null;
    target.cXueya = null;
    target.cXuetang = null;
    target.cXinlv = null;
    target.infohel = null;
    target.zhanshi = null;
    target.wenhao = null;
    target.head = null;
    target.shu1 = null;
    target.shu2 = null;
    target.file = null;
  }
}
