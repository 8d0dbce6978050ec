package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.orderstatue, "field 'orderstatue'");
    target.orderstatue = finder.castView(view, R.id.orderstatue, "field 'orderstatue'");
    view = finder.findRequiredView(source, R.id.bgimg, "field 'bgimg'");
    target.bgimg = finder.castView(view, R.id.bgimg, "field 'bgimg'");
    view = finder.findRequiredView(source, R.id.orderdetail, "field 'orderdetail'");
    target.orderdetail = finder.castView(view, R.id.orderdetail, "field 'orderdetail'");
    view = finder.findRequiredView(source, R.id.mimg, "field 'mimg'");
    target.mimg = finder.castView(view, R.id.mimg, "field 'mimg'");
    view = finder.findRequiredView(source, R.id.kind, "field 'kind'");
    target.kind = finder.castView(view, R.id.kind, "field 'kind'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.jieduzhong, "field 'jieduzhong'");
    target.jieduzhong = finder.castView(view, R.id.jieduzhong, "field 'jieduzhong'");
    view = finder.findRequiredView(source, R.id.yijiedu, "field 'yijiedu'");
    target.yijiedu = finder.castView(view, R.id.yijiedu, "field 'yijiedu'");
    view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
    target.pingjia = finder.castView(view, R.id.pingjia, "field 'pingjia'");
    view = finder.findRequiredView(source, R.id.docpingjia, "field 'docpingjia'");
    target.docpingjia = finder.castView(view, R.id.docpingjia, "field 'docpingjia'");
    view = finder.findRequiredView(source, R.id.hosname, "field 'hosname'");
    target.hosname = finder.castView(view, R.id.hosname, "field 'hosname'");
    view = finder.findRequiredView(source, R.id.biao, "field 'biao'");
    target.biao = finder.castView(view, R.id.biao, "field 'biao'");
    view = finder.findRequiredView(source, R.id.horlist, "field 'horlist'");
    target.horlist = finder.castView(view, R.id.horlist, "field 'horlist'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.lastprice, "field 'lastprice'");
    target.lastprice = finder.castView(view, R.id.lastprice, "field 'lastprice'");
    view = finder.findRequiredView(source, R.id.hoscancle, "field 'hoscancle'");
    target.hoscancle = finder.castView(view, R.id.hoscancle, "field 'hoscancle'");
    view = finder.findRequiredView(source, R.id.hostuikuan, "field 'hostuikuan'");
    target.hostuikuan = finder.castView(view, R.id.hostuikuan, "field 'hostuikuan'");
    view = finder.findRequiredView(source, R.id.hospay, "field 'hospay'");
    target.hospay = finder.castView(view, R.id.hospay, "field 'hospay'");
    view = finder.findRequiredView(source, R.id.doccancle, "field 'doccancle'");
    target.doccancle = finder.castView(view, R.id.doccancle, "field 'doccancle'");
    view = finder.findRequiredView(source, R.id.doctuikuan, "field 'doctuikuan'");
    target.doctuikuan = finder.castView(view, R.id.doctuikuan, "field 'doctuikuan'");
    view = finder.findRequiredView(source, R.id.dochead, "field 'dochead'");
    target.dochead = finder.castView(view, R.id.dochead, "field 'dochead'");
    view = finder.findRequiredView(source, R.id.docname, "field 'docname'");
    target.docname = finder.castView(view, R.id.docname, "field 'docname'");
    view = finder.findRequiredView(source, R.id.biaozhi, "field 'biaozhi'");
    target.biaozhi = finder.castView(view, R.id.biaozhi, "field 'biaozhi'");
    view = finder.findRequiredView(source, R.id.docprice, "field 'docprice'");
    target.docprice = finder.castView(view, R.id.docprice, "field 'docprice'");
    view = finder.findRequiredView(source, R.id.docpay, "field 'docpay'");
    target.docpay = finder.castView(view, R.id.docpay, "field 'docpay'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.imgyuyue, "field 'imgyuyue'");
    target.imgyuyue = finder.castView(view, R.id.imgyuyue, "field 'imgyuyue'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.yuyueren, "field 'yuyueren'");
    target.yuyueren = finder.castView(view, R.id.yuyueren, "field 'yuyueren'");
    view = finder.findRequiredView(source, R.id.youhuiquan, "field 'youhuiquan'");
    target.youhuiquan = finder.castView(view, R.id.youhuiquan, "field 'youhuiquan'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.orderdate, "field 'orderdate'");
    target.orderdate = finder.castView(view, R.id.orderdate, "field 'orderdate'");
    view = finder.findRequiredView(source, R.id.totalgoods, "field 'totalgoods'");
    target.totalgoods = finder.castView(view, R.id.totalgoods, "field 'totalgoods'");
    view = finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'");
    target.totalprice = finder.castView(view, R.id.totalprice, "field 'totalprice'");
    view = finder.findRequiredView(source, R.id.toprice, "field 'toprice'");
    target.toprice = finder.castView(view, R.id.toprice, "field 'toprice'");
    view = finder.findRequiredView(source, R.id.payway, "field 'payway'");
    target.payway = finder.castView(view, R.id.payway, "field 'payway'");
    view = finder.findRequiredView(source, R.id.ordernumber, "field 'ordernumber'");
    target.ordernumber = finder.castView(view, R.id.ordernumber, "field 'ordernumber'");
    view = finder.findRequiredView(source, R.id.promotion, "field 'promotion'");
    target.promotion = finder.castView(view, R.id.promotion, "field 'promotion'");
    view = finder.findRequiredView(source, R.id.youhuima, "field 'youhuima'");
    target.youhuima = finder.castView(view, R.id.youhuima, "field 'youhuima'");
    view = finder.findRequiredView(source, R.id.ys, "field 'ys'");
    target.ys = finder.castView(view, R.id.ys, "field 'ys'");
    view = finder.findRequiredView(source, R.id.rl_doc, "field 'rl_doc'");
    target.rl_doc = finder.castView(view, R.id.rl_doc, "field 'rl_doc'");
    view = finder.findRequiredView(source, R.id.rl_yy, "field 'rl_yy'");
    target.rl_yy = finder.castView(view, R.id.rl_yy, "field 'rl_yy'");
    view = finder.findRequiredView(source, R.id.activity_order_detail, "field 'activityOrderDetail'");
    target.activityOrderDetail = finder.castView(view, R.id.activity_order_detail, "field 'activityOrderDetail'");
    view = finder.findRequiredView(source, R.id.yy, "field 'yy'");
    target.yy = finder.castView(view, R.id.yy, "field 'yy'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.rightimg = null;
    target.textView = null;
    target.orderstatue = null;
    target.bgimg = null;
    target.orderdetail = null;
    target.mimg = null;
    target.kind = null;
    target.level = null;
    target.jieduzhong = null;
    target.yijiedu = null;
    target.pingjia = null;
    target.docpingjia = null;
    target.hosname = null;
    target.biao = null;
    target.horlist = null;
    target.price = null;
    target.lastprice = null;
    target.hoscancle = null;
    target.hostuikuan = null;
    target.hospay = null;
    target.doccancle = null;
    target.doctuikuan = null;
    target.dochead = null;
    target.docname = null;
    target.biaozhi = null;
    target.docprice = null;
    target.docpay = null;
    target.bg = null;
    target.imgyuyue = null;
    target.person = null;
    target.date = null;
    target.yuyueren = null;
    target.youhuiquan = null;
    target.des = null;
    target.orderdate = null;
    target.totalgoods = null;
    target.totalprice = null;
    target.toprice = null;
    target.payway = null;
    target.ordernumber = null;
    target.promotion = null;
    target.youhuima = null;
    target.ys = null;
    target.rl_doc = null;
    target.rl_yy = null;
    target.activityOrderDetail = null;
    target.yy = null;
  }
}
