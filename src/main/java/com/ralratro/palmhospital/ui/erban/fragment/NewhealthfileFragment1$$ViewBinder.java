/*
 * Attaches NewhealthfileFragment1's views from an inflated layout and wires its click targets.
 * Each id is looked up with findRequiredView, which fails with the quoted description when the
 * view is absent. castView then converts the view to the field's type, except for shu1 and shu2,
 * which are kept as plain View. Seven views (file, plus, zhanshi, bianji, jkxg, stepac and
 * infohel) forward clicks through DebouncingOnClickListener to the one target.onClick(View), which
 * must tell them apart by the view it is given. unbind sets all 27 fields to null and leaves the
 * listeners attached.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class NewhealthfileFragment1$$ViewBinder<T extends NewhealthfileFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each setOnClickListener call must come right after its
    // own findRequiredView; moving it lower would attach the listener to a different view.
    View view;
    view = finder.findRequiredView(source, R.id.statuebar, "field 'statuebar'");
    target.statuebar = finder.castView(view, R.id.statuebar, "field 'statuebar'");
    view = finder.findRequiredView(source, R.id.file, "field 'file' and method 'onClick'");
    target.file = finder.castView(view, R.id.file, "field 'file'");
    // The listener captures the final target and filters out a click that arrives right after one
    // it already passed on, so a fast double tap on file usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike in NewHealthfileFragment's binder, plus is also stored in a field here, so the target
    // keeps a reference to it and unbind clears it.
    view = finder.findRequiredView(source, R.id.plus, "field 'plus' and method 'onClick'");
    target.plus = finder.castView(view, R.id.plus, "field 'plus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.q, "field 'q'");
    target.q = finder.castView(view, R.id.q, "field 'q'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.c_name, "field 'cName'");
    target.cName = finder.castView(view, R.id.c_name, "field 'cName'");
    view = finder.findRequiredView(source, R.id.zhanshi, "field 'zhanshi' and method 'onClick'");
    target.zhanshi = finder.castView(view, R.id.zhanshi, "field 'zhanshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.c_sex, "field 'cSex'");
    target.cSex = finder.castView(view, R.id.c_sex, "field 'cSex'");
    // shu1, and shu2 further down, skip castView, so their fields are typed View and accept any
    // view found at those ids.
    view = finder.findRequiredView(source, R.id.shu1, "field 'shu1'");
    target.shu1 = view;
    view = finder.findRequiredView(source, R.id.c_age, "field 'cAge'");
    target.cAge = finder.castView(view, R.id.c_age, "field 'cAge'");
    view = finder.findRequiredView(source, R.id.c_weight, "field 'cWeight'");
    target.cWeight = finder.castView(view, R.id.c_weight, "field 'cWeight'");
    view = finder.findRequiredView(source, R.id.shu2, "field 'shu2'");
    target.shu2 = view;
    view = finder.findRequiredView(source, R.id.c_height, "field 'cHeight'");
    target.cHeight = finder.castView(view, R.id.c_height, "field 'cHeight'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onClick'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names mViewPager and mIndicatorView differ from their ids view_pager and
    // idv_banner; the description string carries the field name, so a failed lookup names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.idv_banner, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.idv_banner, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tv_redcbg'");
    target.tv_redcbg = finder.castView(view, R.id.tv_redcbg, "field 'tv_redcbg'");
    view = finder.findRequiredView(source, R.id.c_step, "field 'cStep'");
    target.cStep = finder.castView(view, R.id.c_step, "field 'cStep'");
    view = finder.findRequiredView(source, R.id.c_length, "field 'cLength'");
    target.cLength = finder.castView(view, R.id.c_length, "field 'cLength'");
    view = finder.findRequiredView(source, R.id.c_xiaohao, "field 'cXiaohao'");
    target.cXiaohao = finder.castView(view, R.id.c_xiaohao, "field 'cXiaohao'");
    // jkxg, stepac and infohel follow the same field-then-listener pattern; the c-prefixed fields
    // between them are display-only.
    view = finder.findRequiredView(source, R.id.jkxg, "field 'jkxg' and method 'onClick'");
    target.jkxg = finder.castView(view, R.id.jkxg, "field 'jkxg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // godetail is bound as a field only, and no listener is set on it here.
    view = finder.findRequiredView(source, R.id.godetail, "field 'godetail'");
    target.godetail = finder.castView(view, R.id.godetail, "field 'godetail'");
  }

  /**
   * Clears the fragment's 27 view references once the view is torn down; any field read after this
   * returns null.
   */
  @Override public void unbind(T target) {
    target.statuebar = null;
    target.file = null;
    target.plus = null;
    target.q = null;
    target.head = null;
    target.cName = null;
    target.zhanshi = null;
    target.cSex = null;
    target.shu1 = null;
    target.cAge = null;
    target.cWeight = null;
    target.shu2 = null;
    target.cHeight = null;
    target.bianji = null;
    target.mViewPager = null;
    target.mIndicatorView = null;
    target.tv_redcbg = null;
    target.cStep = null;
    target.cLength = null;
    target.cXiaohao = null;
    target.jkxg = null;
    target.stepac = null;
    target.cXueya = null;
    target.cXuetang = null;
    target.cXinlv = null;
    target.infohel = null;
    target.godetail = null;
  }
}
