/*
 * Connects OrderDetailActivity's view fields to the views in its layout and later clears them.
 * ButterKnife.bind on the activity reaches bind here. bind walks a fixed list of 26 resource ids,
 * finds each view in the source and casts it into the matching field of the target. unbind sets
 * those same 26 fields back to null. The two methods must name the same fields: a field listed in
 * only one of them is either never filled or never released.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

/**
 * The type bound T lets the same binder fill a subclass of the activity. The fields are reached
 * through T, so they only need to be visible from this package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.my.adapter.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. Each step uses findRequiredView, which throws
   * with the quoted field description if the id is absent. So one missing view in the layout
   * aborts the whole bind and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each field. Each pair first looks the id up, then
    // castView converts the view to the field's declared type (TextView, LinearLayout or
    // ImageView). The cast fails with the same description if the view in the layout has another
    // type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_psesoninfo, "field 'llPsesoninfo'");
    target.llPsesoninfo = finder.castView(view, R.id.ll_psesoninfo, "field 'llPsesoninfo'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan, "field 'tvYiyuan'");
    target.tvYiyuan = finder.castView(view, R.id.tv_yiyuan, "field 'tvYiyuan'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_yuyuetype, "field 'tvYuyuetype'");
    target.tvYuyuetype = finder.castView(view, R.id.tv_yuyuetype, "field 'tvYuyuetype'");
    view = finder.findRequiredView(source, R.id.tv_taocan, "field 'tvTaocan'");
    target.tvTaocan = finder.castView(view, R.id.tv_taocan, "field 'tvTaocan'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_baogao, "field 'tvBaogao'");
    target.tvBaogao = finder.castView(view, R.id.tv_baogao, "field 'tvBaogao'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun'");
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view = finder.findRequiredView(source, R.id.ll_hospital, "field 'llHospital'");
    target.llHospital = finder.castView(view, R.id.ll_hospital, "field 'llHospital'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_taocantotalmoney, "field 'tvTaocantotalmoney'");
    target.tvTaocantotalmoney = finder.castView(view, R.id.tv_taocantotalmoney, "field 'tvTaocantotalmoney'");
    view = finder.findRequiredView(source, R.id.ll_totalmoney, "field 'llTotalmoney'");
    target.llTotalmoney = finder.castView(view, R.id.ll_totalmoney, "field 'llTotalmoney'");
    view = finder.findRequiredView(source, R.id.tv_shangpintotalmoney, "field 'tvShangpintotalmoney'");
    target.tvShangpintotalmoney = finder.castView(view, R.id.tv_shangpintotalmoney, "field 'tvShangpintotalmoney'");
    view = finder.findRequiredView(source, R.id.tv_health_coin, "field 'tvHealthCoin'");
    target.tvHealthCoin = finder.castView(view, R.id.tv_health_coin, "field 'tvHealthCoin'");
    view = finder.findRequiredView(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
    target.tvYouhuiquan = finder.castView(view, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
    view = finder.findRequiredView(source, R.id.ll_shangpininfo, "field 'llShangpininfo'");
    target.llShangpininfo = finder.castView(view, R.id.ll_shangpininfo, "field 'llShangpininfo'");
    view = finder.findRequiredView(source, R.id.tv_connect_kefu, "field 'tvConnectKefu'");
    target.tvConnectKefu = finder.castView(view, R.id.tv_connect_kefu, "field 'tvConnectKefu'");
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue'");
    target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
    view = finder.findRequiredView(source, R.id.ll_boottom, "field 'llBoottom'");
    target.llBoottom = finder.castView(view, R.id.ll_boottom, "field 'llBoottom'");
    view = finder.findRequiredView(source, R.id.tv_dingdanfankui, "field 'tvDingdanfankui'");
    target.tvDingdanfankui = finder.castView(view, R.id.tv_dingdanfankui, "field 'tvDingdanfankui'");
  }

  /**
   * Runs when ButterKnife unbinds the activity. Nulling the fields drops the activity's references
   * to the view tree. Any code that touches these fields afterwards, such as a late network
   * callback, will see null.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvTime = null;
    target.llPsesoninfo = null;
    target.tvYiyuan = null;
    target.llTitle = null;
    target.ivLogo = null;
    target.tvYuyuetype = null;
    target.tvTaocan = null;
    target.tvPrice = null;
    target.llContent = null;
    target.tvBaogao = null;
    target.tvPinglun = null;
    target.llHospital = null;
    target.tvTotal = null;
    target.tvTaocantotalmoney = null;
    target.llTotalmoney = null;
    target.tvShangpintotalmoney = null;
    target.tvHealthCoin = null;
    target.tvYouhuiquan = null;
    target.tvPaytype = null;
    target.llShangpininfo = null;
    target.tvConnectKefu = null;
    target.tvYuyue = null;
    target.llBoottom = null;
    target.tvDingdanfankui = null;
  }
}
