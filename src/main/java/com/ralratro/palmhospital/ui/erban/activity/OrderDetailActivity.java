/*
 * Shows the details of one order. onCreate reads the order id and launch flags from the intent,
 * posts the id with the session token to the order-detail endpoint, and the success callback fills
 * the screen by order type and status. The response is kept in order, which the pay sheet, the
 * cancel and refund requests, the review launch and the onResume redraw all read, so each of them
 * expects a load to have succeeded first. Cancel and refund share one request method, chosen by
 * the type field set just before it runs. A review screen started for result sets a flag that
 * makes onResume redraw the header as completed.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.PersonlistAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.ProductbiaoAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Orderdetail;
import com.ralratro.palmhospital.ui.erban.utils.Commonutil;
import com.ralratro.palmhospital.ui.erban.utils.pickview.OSPicker;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;

    @Bind(R.id.rightimg)
    ImageView rightimg;

    @Bind(R.id.textView)
    TextView textView;

    /**
     * Order id from the launching intent. It is 0 when the extra is absent, and that 0 is still
     * sent to the server.
     */
    private int orderid;

    @Bind(R.id.orderstatue)
    TextView orderstatue;
    @Bind(R.id.bgimg)
    ImageView bgimg;
    @Bind(R.id.orderdetail)
    TextView orderdetail;
    @Bind(R.id.mimg)
    ImageView mimg;
    @Bind(R.id.kind)
    TextView kind;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.jieduzhong)
    TextView jieduzhong;
    @Bind(R.id.yijiedu)
    TextView yijiedu;
    @Bind(R.id.pingjia)
    TextView pingjia;
    @Bind(R.id.docpingjia)
    TextView docpingjia;
    @Bind(R.id.hosname)
    TextView hosname;
    @Bind(R.id.biao)
    ImageView biao;
    @Bind(R.id.horlist)
    TextView horlist;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.lastprice)
    TextView lastprice;
    @Bind(R.id.hoscancle)
    TextView hoscancle;
    @Bind(R.id.hostuikuan)
    TextView hostuikuan;
    @Bind(R.id.hospay)
    TextView hospay;
    @Bind(R.id.doccancle)
    TextView doccancle;
    @Bind(R.id.doctuikuan)
    TextView doctuikuan;
    @Bind(R.id.dochead)
    CircleImageView dochead;
    @Bind(R.id.docname)
    TextView docname;
    @Bind(R.id.biaozhi)
    ImageView biaozhi;
    @Bind(R.id.docprice)
    TextView docprice;
    @Bind(R.id.docpay)
    TextView docpay;
    @Bind(R.id.bg)
    LinearLayout bg;
    @Bind(R.id.imgyuyue)
    ImageView imgyuyue;
    @Bind(R.id.person)
    TextView person;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.yuyueren)
    NoScrollListView yuyueren;
    @Bind(R.id.youhuiquan)
    TextView youhuiquan;
    @Bind(R.id.des)
    TextView des;

    @Bind(R.id.orderdate)
    TextView orderdate;

    @Bind(R.id.totalgoods)
    TextView totalgoods;
    @Bind(R.id.totalprice)
    TextView totalprice;
    @Bind(R.id.toprice)
    TextView toprice;
    @Bind(R.id.payway)
    TextView payway;
    @Bind(R.id.ordernumber)
    TextView ordernumber;

    /**
     * The user's display name: the stored real name when present, otherwise the stored nickname.
     * It stands in for a doctor on fast-reading orders with no image URL, and it is the Zhifubao
     * subject for order type 2.
     */
    String name;
    @Bind(R.id.promotion)
    TextView promotion;
    @Bind(R.id.youhuima)
    TextView youhuima;
    @Bind(R.id.ys)
    LinearLayout ys;
    @Bind(R.id.rl_doc)
    RelativeLayout rl_doc;
    @Bind(R.id.rl_yy)
    RelativeLayout rl_yy;
    @Bind(R.id.activity_order_detail)
    LinearLayout activityOrderDetail;
    /**
     * Last successful detail response, assigned only in getOrdertetail's success branch. Every
     * later handler (pay sheet, review, cancel, refund, onResume redraw) reads it without its own
     * null check.
     */
    Orderdetail order;
    /**
     * Set from the review screen's result. When true, onResume redraws the header as completed.
     * Nothing here resets it, so each later resume repeats that redraw.
     */
    boolean refresh = false;

    /**
     * Copied from the intent extra of the same name. When true, the pay sheet opens as soon as the
     * details arrive, before the rest of the views are filled.
     */
    boolean listorder = false;
    @Bind(R.id.yy)
    LinearLayout yy;
    PersonlistAdapter personlistAdapter;
    ProductbiaoAdapter productbiaoAdapter;
    /**
     * Persons on the order, cleared and refilled on each successful load. This list is what
     * PersonlistAdapter is built on for order type 1.
     */
    List<Orderdetail.TailBean.PersonsBean> personsBeanList = new ArrayList<>();
    boolean orderlist = true;
    List<Orderdetail.TailBean.ProductBean.LabesBean> labesBeen = new ArrayList<>();

    /**
     * Sets up the fixed title bar, resolves the user's name and the launch flag, then starts the
     * single detail request. Everything below the title stays at its layout defaults until that
     * request answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView so the bound views exist. The title-bar calls that follow
        // depend on it.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.drawable.kefuhui);
        textView.setText("订单详情");
        // Title colour as ARGB: the leading ff byte makes it fully opaque, followed by a dark grey
        // RGB.
        textView.setTextColor(0xff323232);
        orderid = getIntent().getIntExtra("orderid", 0);
        // The preference is read twice: the first read only tests for null, the second stores the
        // value. An empty real name is not null, so it still wins over the nickname.
        if (PreferencesUtils.getString(this, "realname") != null) {
            name = PreferencesUtils.getString(this, "realname");
        } else {
            name = PreferencesUtils.getString(this, "nickname");
        }
        listorder = getIntent().getBooleanExtra("listorder", false);
        // Only queues the request. All per-order rendering happens later, in its response
        // callback.
        getOrdertetail();
    }


    /**
     * Title-bar clicks. The left icon closes the screen and the right icon opens the
     * customer-service chat through connect1.
     */
    @OnClick({R.id.reuturnimg, R.id.rightimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.rightimg:
                connect1();
                break;
            default:
                break;
        }
    }

    /**
     * Pay-sheet row, reassigned in showpop each time the sheet is built.
     */
    LinearLayout wxlayout;
    /**
     * Cancellation reason, changed only by the cancel picker's selection callback. It is sent only
     * with type 0 requests and stays null until the picker reports a choice.
     */
    String message;
    /**
     * Posts orderId and token to the order-detail API. On status 200 it stores the response and
     * renders it in two passes. First, a switch on order type chooses the product or doctor block,
     * and an inner switch on status id sets the header line, header image and action buttons. Then
     * a shared pass fills persons, discounts, totals, payment method, order number and time. Any
     * other status shows the server's message, and transport errors show a fixed toast.
     */
    private void getOrdertetail() {

        GsonRequest<Orderdetail> request = new GsonRequest<Orderdetail>(
                Apis.queryOrderTail,
                Orderdetail.class,
                new Response.Listener<Orderdetail>() {
                    @Override
                    public void onResponse(Orderdetail response) {

                        // Only 200 counts as success. order is assigned before anything else so
                        // that the pay sheet opened just below can read it.
                        if (response.status == 200) {
                            order = response;
                            // Opens the pay sheet immediately when the screen was launched with
                            // listorder set, on top of views that are still being filled.
                            if (listorder) {
                                showpop();
                            }
                            //2快速解读，3电话，4视频，5专家
                            orderstatue.setText(response.getTail().getStatusX());
                            // Each order type has its own status switch. Unlisted status ids (for
                            // example 4) and unlisted order types make no changes here, leaving
                            // the header line and image at their layout defaults.
                            switch (response.getTail().getOrderType()) {
                                case 1:
                                    switch (response.getTail().getStatusId()) {
                                        // Status 2, awaiting payment: the product block's cancel
                                        // and pay buttons are shown. Their click handlers are
                                        // attached after the outer switch, on every load.
                                        case 2:
                                            bgimg.setImageResource(R.drawable.daifukuan);
                                            orderdetail.setText("订单待支付，请尽快支付");
                                            hoscancle.setVisibility(View.VISIBLE);
                                            hospay.setVisibility(View.VISIBLE);
                                            break;
                                        // Status 3 offers only a refund button, which opens the
                                        // refund confirmation rather than sending at once.
                                        case 3:
                                            //等待预约
                                            orderdetail.setText("订单预约中，请耐心等待");
                                            bgimg.setImageResource(R.drawable.daiyuyue);
                                            hostuikuan.setVisibility(View.VISIBLE);
                                            hostuikuan.setText("退款");
                                            break;

                                        case 5:
                                            orderdetail.setText("您的订单已成功预约");
                                            bgimg.setImageResource(R.drawable.zhifuchenggong);
                                            break;
                                        // Status 6 shows the review button only while evaluate is
                                        // 0. Any other value hides it, so an already reviewed
                                        // order gets no review entry here.
                                        case 6:
                                            orderdetail.setText("您的好评是我们的动力");
                                            bgimg.setImageResource(R.drawable.zhifuchenggong);
                                            if (response.getTail().getEvaluate() == 0) {
                                                pingjia.setVisibility(View.VISIBLE);
                                                pingjia.setText("评价");
                                            }else {
                                                pingjia.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 7:
                                            bgimg.setImageResource(R.drawable.yiwancheng);
                                            orderdetail.setText("祝您生活愉快");
                                            break;
                                        case 8:
                                            //退款
                                            orderdetail.setText("正在退款");
                                            bgimg.setImageResource(R.drawable.tuikuanzhong);
                                            break;
                                        case 9:
                                            orderdetail.setText("退款申请成功");
                                            bgimg.setImageResource(R.drawable.yiguanbi);
                                            break;
                                        case 10:
                                            orderdetail.setText("您的订单已经关闭");
                                            bgimg.setImageResource(R.drawable.yiguanbi);
                                            break;
                                        case 11:
                                            orderdetail.setText("您的订单已取消");
                                            bgimg.setImageResource(R.drawable.yiguanbi);
                                            break;
                                    }


                                    // Product orders hide the doctor block and show the
                                    // appointment rows and persons list instead.
                                    rl_doc.setVisibility(View.GONE);
                                    //个人信息
                                    personlistAdapter = new PersonlistAdapter(personsBeanList, OrderDetailActivity.this);
                                    yuyueren.setAdapter(personlistAdapter);
                                    ImageLoader.getInstance().displayImage(response.getTail().getProduct().getUrl(), mimg, options);
                                    // The quantity shown comes from the order, not from the
                                    // product's item count used in horlist below.
                                    totalgoods.setText("共" + response.getTail().getQuantity() + "件商品");
                                    kind.setText(response.getTail().getProduct().getHName());
                                    level.setText(response.getTail().getProduct().getCategory());
                                    hosname.setText(response.getTail().getProduct().getPName());
                                    horlist.setText(response.getTail().getProduct().getCount() + "项检查");
                                    //价格为整数时去掉小数部分显示
                                    BigDecimal bigDecimal = new BigDecimal(response.getTail().getProduct().getSalePrice());
                                    // intValue drops the fraction. For amounts beyond the int
                                    // range it wraps, the comparison then fails, and the raw value
                                    // is printed as returned.
                                    BigDecimal d = new BigDecimal(bigDecimal.intValue());
                                    if (d.compareTo(bigDecimal) == 0) {
                                        price.setText("¥" + d);
                                    } else {
                                        price.setText("¥" + response.getTail().getProduct().getSalePrice());
                                    }
                                    BigDecimal bigDecimal1 = new BigDecimal(response.getTail().getProduct().getOriginalPrice());
                                    BigDecimal d1 = new BigDecimal(bigDecimal1.intValue());
                                    if (d1.compareTo(bigDecimal1) == 0) {
                                        lastprice.setText("¥" + d1);
                                    } else {
                                        lastprice.setText("¥" + response.getTail().getProduct().getOriginalPrice());
                                    }
                                    // Strikes through the original price. setFlags replaces the
                                    // whole flag set, so any other flags the paint had are
                                    // cleared.
                                    lastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    break;
                                case 2:
                                    //快速解读
                                    bg.setBackgroundColor(0xff03a1e9);
                                    switch (response.getTail().getStatusId()) {
                                        //待支付，等待预约，预约成功，完成，正在退款，已退款
                                        case 2:
                                            doccancle.setVisibility(View.VISIBLE);
                                            docpay.setVisibility(View.VISIBLE);
                                            orderdetail.setText("订单待支付，请尽快支付");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_dzf2);
                                            break;
                                        case 3:
                                            orderdetail.setText("订单预约中，请耐心等待");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_dyy3);
                                            doctuikuan.setVisibility(View.VISIBLE);
                                            doctuikuan.setText("退款");
                                            break;

                                        case 5:
                                            orderdetail.setText("您的订单已成功预约");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_zfcg1);
                                            // For fast reading, status 5 also shows an in-progress
                                            // reading label, and statuses 6 and 7 show the
                                            // finished label.
                                            jieduzhong.setVisibility(View.VISIBLE);
                                            jieduzhong.setText("解读中...");
                                            break;
                                        case 6:
                                            orderdetail.setText("您的好评是我们的动力");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_zfcg1);
                                            if (response.getTail().getEvaluate() == 0) {
                                                docpingjia.setVisibility(View.VISIBLE);
                                                docpingjia.setText("评价");
                                            } else {
                                                docpingjia.setVisibility(View.GONE);
                                            }
                                            yijiedu.setVisibility(View.VISIBLE);
                                            yijiedu.setText("已解读");
                                            break;
                                        case 7:
                                            //服务完成
                                            orderdetail.setText("祝您生活愉快");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_ywc4);
                                            yijiedu.setVisibility(View.VISIBLE);
                                            yijiedu.setText("已解读");
                                            break;
                                        case 8:
                                            //退款
                                            orderdetail.setText("正在退款");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_tkz5);
                                            break;
                                        case 9:
                                            orderdetail.setText("退款申请成功");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_ygb6);
                                            break;
                                        case 10:
                                            orderdetail.setText("您的订单已经关闭");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_ygb6);
                                            break;
                                        case 11:
                                            orderdetail.setText("您的订单已取消");
                                            bgimg.setImageResource(R.drawable.kuaishujiedu_ygb6);
                                            break;
                                    }

                                    //个人信息
                                    rl_yy.setVisibility(View.GONE);
                                    // Doctor orders hide the appointment row and the persons list.
                                    // The person line further down still reads from persons.
                                    yuyueren.setVisibility(View.GONE);

                                    biaozhi.setImageResource(R.drawable.kuaishujiedus);
                                    kind.setText("快速解读");
                                    level.setVisibility(View.GONE);
                                    // Fast-reading details are optional. When they are absent, the
                                    // doctor block keeps its layout defaults and the goods count
                                    // stays visible. When present with an empty image URL, the
                                    // user's own name and the app logo replace the doctor.
                                    if (response.getTail().getFastReading() != null) {
                                        if (!response.getTail().getFastReading().getUrl().equals("")) {
                                            ImageLoader.getInstance().displayImage(response.getTail().getFastReading().getUrl(), dochead, options);
                                            docname.setText(response.getTail().getFastReading().getdName());
                                        } else {
                                            docname.setText(name);
                                            dochead.setImageResource(R.mipmap.logo1_1024);
                                        }
                                        // Fast reading has no appointment date or badge, so both
                                        // are hidden together with the goods count below.
                                        biao.setVisibility(View.GONE);
                                        date.setVisibility(View.GONE);
                                        // For fast reading, des holds the reading's comment. For
                                        // the other doctor types it holds hospital and department
                                        // joined by " | ".
                                        des.setText(response.getTail().getFastReading().getComment());
                                        BigDecimal bigDecimal2 = new BigDecimal(response.getTail().getFastReading().getPrice());
                                        BigDecimal d2 = new BigDecimal(bigDecimal2.intValue());
                                        if (d2.compareTo(bigDecimal2) == 0) {
                                            docprice.setText("¥" + d2);
                                        } else {
                                            docprice.setText("¥" + response.getTail().getFastReading().getPrice());
                                        }
                                        totalgoods.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3:
                                    bg.setBackgroundColor(0xffff7947);
                                    switch (response.getTail().getStatusId()) {
                                        case 2:
                                            doccancle.setVisibility(View.VISIBLE);
                                            docpay.setVisibility(View.VISIBLE);
                                            orderdetail.setText("订单待支付，请尽快支付");
                                            bgimg.setImageResource(R.drawable.duanhuawenzen);
                                            break;
                                        case 3:
                                            orderdetail.setText("订单预约中，请耐心等待");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_dyy3);
                                            doctuikuan.setVisibility(View.VISIBLE);
                                            doctuikuan.setText("退款");
                                            break;
                                        case 5:
                                            orderdetail.setText("您的订单已成功预约");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_zf1);
                                            break;
                                        case 6:
                                            orderdetail.setText("您的好评是我们的动力");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_zf1);
                                            if (response.getTail().getEvaluate() == 0) {
                                                docpingjia.setVisibility(View.VISIBLE);
                                                docpingjia.setText("评价");
                                            } else {
                                                docpingjia.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 7:
                                            orderdetail.setText("祝您生活愉快");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_ywc4);

                                            break;
                                        case 8:
                                            //退款
                                            orderdetail.setText("正在退款");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_tkz5);
                                            break;
                                        case 9:
                                            orderdetail.setText("退款申请成功");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_ygb6);
                                            break;
                                        case 10:
                                            orderdetail.setText("您的订单已经关闭");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_ygb6);
                                            break;
                                        case 11:
                                            orderdetail.setText("您的订单已取消");
                                            bgimg.setImageResource(R.drawable.duanhuawenzeng_ygb6);
                                            break;
                                    }
                                    //个人信息
                                    rl_yy.setVisibility(View.GONE);
                                    yuyueren.setVisibility(View.GONE);
                                    biaozhi.setImageResource(R.drawable.dianhuawenzens);
                                    // Kept in a field because the pay sheet reuses it as the
                                    // Zhifubao subject. It is only assigned in the type 3, 4 and 5
                                    // branches.
                                    servicename = "电话问诊";
                                    kind.setText(servicename);
                                    level.setVisibility(View.GONE);
                                    // Inquiry details are required for types 3 to 5. The price is
                                    // printed as returned, without the whole-number trimming used
                                    // for other prices.
                                    ImageLoader.getInstance().displayImage(response.getTail().getInquiry().getUrl(), dochead, options);
                                    docname.setText(response.getTail().getInquiry().getdName());
                                    docprice.setText("¥" + response.getTail().getInquiry().getPrice());
                                    des.setText(response.getTail().getInquiry().gethName() + " | " + response.getTail().getInquiry().getDepartment());
                                    // Consult orders hide the goods count, as fast reading does
                                    // when its details exist.
                                    totalgoods.setVisibility(View.GONE);
                                    break;

                                case 4:
                                    // Same layout as the phone consult; only the ARGB header
                                    // colour, the images and servicename differ.
                                    bg.setBackgroundColor(0xff00c165);
                                    switch (response.getTail().getStatusId()) {
                                        case 2:
                                            doccancle.setVisibility(View.VISIBLE);
                                            docpay.setVisibility(View.VISIBLE);
                                            orderdetail.setText("订单待支付，请尽快支付");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_dzf2);
                                            break;
                                        case 3:
                                            orderdetail.setText("订单预约中，请耐心等待");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_dyy3);
                                            doctuikuan.setVisibility(View.VISIBLE);
                                            doctuikuan.setText("退款");
                                            break;

                                        case 5:
                                            orderdetail.setText("您的订单已成功预约");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_zfcg1);
                                            break;
                                        case 6:
                                            orderdetail.setText("您的好评是我们的动力");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_zfcg1);
                                            if (response.getTail().getEvaluate() == 0) {
                                                docpingjia.setVisibility(View.VISIBLE);
                                                docpingjia.setText("评价");
                                            } else {
                                                docpingjia.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 7:
                                            orderdetail.setText("祝您生活愉快");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_ywc4);
                                            break;
                                        case 8:
                                            //退款
                                            orderdetail.setText("正在退款");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_tkz5);
                                            break;
                                        case 9:
                                            orderdetail.setText("退款申请成功");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_ygb6);
                                            break;
                                        case 10:
                                            orderdetail.setText("您的订单已经关闭");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_ygb6);
                                            break;
                                        case 11:
                                            orderdetail.setText("您的订单已取消");
                                            bgimg.setImageResource(R.drawable.shipingwenzheng_ygb6);
                                            break;
                                    }
                                    //个人信息
                                    rl_yy.setVisibility(View.GONE);
                                    yuyueren.setVisibility(View.GONE);
                                    biaozhi.setImageResource(R.drawable.shipingwenzhens);
                                    servicename = "视频问诊";
                                    kind.setText(servicename);
                                    level.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(response.getTail().getInquiry().getUrl(), dochead, options);
                                    docname.setText(response.getTail().getInquiry().getdName());
                                    docprice.setText("¥" + response.getTail().getInquiry().getPrice());
                                    des.setText(response.getTail().getInquiry().gethName() + " | " + response.getTail().getInquiry().getDepartment());
                                    totalgoods.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    // Same layout again, with the expert consult's colour, images
                                    // and label.
                                    bg.setBackgroundColor(0xff80c83d);
                                    switch (response.getTail().getStatusId()) {
                                        case 2:
                                            doccancle.setVisibility(View.VISIBLE);
                                            docpay.setVisibility(View.VISIBLE);
                                            orderdetail.setText("订单待支付，请尽快支付");
                                            bgimg.setImageResource(R.drawable.zhuanjiamenzheng_dfk2);
                                            break;
                                        case 3:
                                            orderdetail.setText("订单预约中，请耐心等待");
                                            bgimg.setImageResource(R.drawable.zhuangjiamenzheng_dyy);
                                            doctuikuan.setVisibility(View.VISIBLE);
                                            doctuikuan.setText("退款");
                                            break;

                                        case 5:
                                            orderdetail.setText("您的订单已成功预约");
                                            bgimg.setImageResource(R.drawable.zhuanjiabenzheng_zfcg1);
                                            break;
                                        case 6:
                                            orderdetail.setText("您的好评是我们的动力");
                                            bgimg.setImageResource(R.drawable.zhuanjiabenzheng_zfcg1);
                                            if (response.getTail().getEvaluate() == 0) {
                                                docpingjia.setVisibility(View.VISIBLE);
                                                docpingjia.setText("评价");
                                            } else {
                                                docpingjia.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 7:
                                            orderdetail.setText("祝您生活愉快");
                                            bgimg.setImageResource(R.drawable.zhuangjiamenzheng_ywc4);
                                            break;
                                        case 8:
                                            //退款
                                            orderdetail.setText("正在退款");
                                            bgimg.setImageResource(R.drawable.zhuanjiamenzheng_tkz5);
                                            break;
                                        case 9:
                                            orderdetail.setText("退款申请成功");
                                            bgimg.setImageResource(R.drawable.zhuanjiamenzheng_ygb6);
                                            break;
                                        case 10:
                                            orderdetail.setText("您的订单已经关闭");
                                            bgimg.setImageResource(R.drawable.zhuanjiamenzheng_ygb6);
                                            break;
                                        case 11:
                                            orderdetail.setText("您的订单已取消");
                                            bgimg.setImageResource(R.drawable.zhuanjiamenzheng_ygb6);
                                            break;
                                    }
                                    //个人信息
                                    rl_yy.setVisibility(View.GONE);
                                    yuyueren.setVisibility(View.GONE);
                                    biaozhi.setImageResource(R.drawable.zhuanjiamenzhens);
                                    servicename = "专家问诊";
                                    kind.setText(servicename);
                                    level.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(response.getTail().getInquiry().getUrl(), dochead, options);
                                    docname.setText(response.getTail().getInquiry().getdName());
                                    docprice.setText("¥" + response.getTail().getInquiry().getPrice());
                                    des.setText(response.getTail().getInquiry().gethName() + " | " + response.getTail().getInquiry().getDepartment());
                                    totalgoods.setVisibility(View.GONE);
                                    break;

                            }

                            // Both review buttons open the same screen. They pass the whole order
                            // as a Serializable and its id as a string, and request code 1000 is
                            // matched in onActivityResult. The listeners are attached on every
                            // load whether or not the button is visible.
                            pingjia.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(OrderDetailActivity.this, CommentActivitynew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("order", order);
                                    bundle.putString("orderId", String.valueOf(order.getTail().getOrderId()));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1000);
                                }
                            });
                            docpingjia.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(OrderDetailActivity.this, CommentActivitynew.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("order", order);
                                    bundle.putString("orderId", String.valueOf(order.getTail().getOrderId()));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1000);
                                }
                            });
                            // Cancel buttons from both blocks only open the reason picker. The
                            // request is sent when the picker's confirm is tapped.
                            hoscancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popcancleorder();
                                }
                            });
                            doccancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popcancleorder();
                                }
                            });
                            // Refund buttons from both blocks open a confirmation popup first.
                            hostuikuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    poptuikuan();
                                }
                            });
                            doctuikuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    poptuikuan();
                                }
                            });
                            // isFastDoubleClick keeps a rapid second tap from building a second
                            // pay sheet on top of the first.
                            hospay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Commonutil.isFastDoubleClick()) {
                                        showpop();
                                    }
                                }
                            });
                            docpay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!Commonutil.isFastDoubleClick()) {
                                        showpop();
                                    }
                                }
                            });
                            // More than one person switches to the group icon; otherwise the
                            // single-avatar icon is used.
                            if (response.getTail().getPersons().size() > 1) {
                                imgyuyue.setImageResource(R.drawable.yuyueren);
                            } else {
                                imgyuyue.setImageResource(R.drawable.touxiangdan);
                            }
                            // Fast-reading orders show the first person's name, and every other
                            // type shows the person count. This line and the date line both call
                            // get(0), so the response must carry at least one person.
                            if (response.getTail().getOrderType() == 2) {
                                person.setText(response.getTail().getPersons().get(0).getName());
                            } else {
                                person.setText("预约人数:" + response.getTail().getPersons().size() + "人");
                            }
                            date.setText("体检日期:" + response.getTail().getPersons().get(0).getSchedule());
                            // Cleared first so that a repeated load does not duplicate entries.
                            personsBeanList.clear();
                            personsBeanList.addAll(response.getTail().getPersons());
                            // A missing coupon shows as ¥0.0. The promotion-code amount is printed
                            // as returned.
                            if (response.getTail().getCoupon() != null) {
                                youhuiquan.setText("¥" + response.getTail().getCoupon());
                            } else {
                                youhuiquan.setText("¥0.0");
                            }
                            youhuima.setText("¥" + response.getTail().getPromotionCodePrice());
                            // The actual price feeds both total lines with the same trimming:
                            // 88.00 shows as "¥88" on both, and 88.50 shows the raw value on both.
                            BigDecimal bigDecimal = new BigDecimal(response.getTail().getActualPrice());
                            BigDecimal d = new BigDecimal(bigDecimal.intValue());
                            if (d.compareTo(bigDecimal) == 0) {
                                totalprice.setText("¥" + d);
                                toprice.setText("支付金额:¥" + d);
                            } else {
                                totalprice.setText("¥" + response.getTail().getActualPrice());
                                toprice.setText("支付金额:¥" + response.getTail().getActualPrice());
                            }
                            // The payment method is a one-letter code, and an empty code means not
                            // yet paid. A code outside the listed ones leaves payway at its layout
                            // text.
                            if (response.getTail().getPayMethod().equals("w")) {
                                payway.setText("支付方式:微信支付");
                            } else if (response.getTail().getPayMethod().equals("z")) {
                                payway.setText("支付方式:支付宝支付");
                            } else if (response.getTail().getPayMethod().equals("y")) {
                                payway.setText("支付方式:余额支付");
                            } else if (response.getTail().getPayMethod().equals("h")) {
                                payway.setText("支付方式:货到付款");
                            } else if (response.getTail().getPayMethod().equals("e")) {
                                payway.setText("支付方式:其它");
                            } else if (response.getTail().getPayMethod().equals("")) {
                                payway.setText("支付方式:待付款");
                            }
                            // The order number shown here is also the key passed to WeiXin and
                            // Zhifubao from the pay sheet.
                            ordernumber.setText("订单编号:" + response.getTail().getOrderNumber());
                            // Paid orders show the payment time. When the payment time is null,
                            // the order time is shown under a different label.
                            if (response.getTail().getPaymentTime() != null) {
                                orderdate.setText("支付时间:" + response.getTail().getPaymentTime());
                            } else {
                                orderdate.setText("下单时间:" + response.getTail().getOrderTime());
                            }
                        } else {
                            // Server-side failures show the server's message. The error listener
                            // below handles only transport failures.
                            ToastUtils.showShort(response.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络错误!");
                    }
                }
        );

        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderid));
        params.put("token", Constant.gettoken(OrderDetailActivity.this));
        // 500 × 1000 ms gives a 500 s initial timeout with one retry. Volley grows the timeout by
        // timeout × multiplier, so with 1.0 the retry waits up to 1000 s.
        request.setRetryPolicy(new DefaultRetryPolicy(500 * 1000, 1, 1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, this);
    }

    /**
     * Image options shared by every load on this screen. One placeholder covers loading, an empty
     * URI and failure. Results are cached in memory and on disk, and RGB_565 uses 2 bytes per
     * pixel instead of the 4 used by ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.banner_zhanwei)
            .showImageForEmptyUri(R.drawable.banner_zhanwei)
            .showImageOnFail(R.drawable.banner_zhanwei)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    /**
     * Handles only the review screen's result, where both the request code and the result code are
     * 1000. The extra defaults to true, so a result without it still triggers the completed
     * redraw. The review screen must return an Intent with that result code, because data is read
     * directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            refresh = data.getBooleanExtra("refresh", true);
            //refresh为true则在onResume中把订单状态更新为已完成
        }
    }

    /**
     * Runs after onActivityResult when returning from the review screen, so the flag set there is
     * already visible here. It redraws locally without reloading: the header line, a per-type
     * image, the status text and both review buttons. order is non-null by then, because the
     * review buttons are wired only after order is assigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新状态都改变，已完成
        if (refresh) {
            orderdetail.setText("用健康的心感受美妙的世界");
            if (order.getTail().getOrderType() == 1) {
                bgimg.setImageResource(R.drawable.yiwancheng);
            } else if (order.getTail().getOrderType() == 2) {
                bgimg.setImageResource(R.drawable.kuaishujiedu_ywc4);
            } else if (order.getTail().getOrderType() == 3) {
                bgimg.setImageResource(R.drawable.zhuangjiamenzheng_dyy);
            } else if (order.getTail().getOrderType() == 4) {
                bgimg.setImageResource(R.drawable.shipingwenzheng_ywc4);
            } else if (order.getTail().getOrderType() == 5) {
                bgimg.setImageResource(R.drawable.zhuangjiamenzheng_ywc4);
            }
            orderstatue.setText("已完成");
            pingjia.setVisibility(View.GONE);
            docpingjia.setVisibility(View.GONE);
        }
    }

    /**
     * Sends either a cancellation (type 0, with the chosen reason) or a refund request (type 1)
     * for the loaded order to the same endpoint. type must be set before the call. The success
     * callback reads it again, so only cancellations show a success toast and refunds succeed
     * without one.
     */
    private void cancleorder() {
        GsonRequest<BaseResponse> request = new GsonRequest<>(
                Apis.cancelOrder,
                BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            if (type == 0) {
                                ToastUtils.showShort("取消订单成功");
                            }

                        } else {
                            ToastUtils.showShort(response.message);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");
                    }
                }
        );
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", String.valueOf(order.getTail().getOrderId()));
        params.put("token", Constant.gettoken(OrderDetailActivity.this));

        // The type parameter mirrors the field. Only cancellations carry a reason, which may still
        // be null if the picker never reported a selection.
        if (type == 0) {
            params.put("type", "0");
            params.put("reason", message);
            //取消订单
        } else {
            params.put("type", "1");
            //申请退款
        }
        // 300 s initial timeout with one retry, which Volley extends to 600 s.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        // executeRequest is inherited from BaseActivity. Both callers finish the activity right
        // after this call, so the response callbacks run while the screen is closing.
        executeRequest(request);
    }

    /**
     * A bottom sheet with a reason picker and a confirm button. It dims the activity window while
     * open and restores full opacity on dismiss. Confirm sends the cancellation with the current
     * reason, dismisses the sheet and closes the screen without waiting for the server.
     */
    private void popcancleorder() {
        final View view = LayoutInflater.from(this).inflate(R.layout.cancleorderpop, null);
        TextView ok = (TextView) view.findViewById(R.id.ok);

        final OSPicker mPicker = (OSPicker) view.findViewById(R.id.ospicker);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // On older platform versions a popup closes on outside touches and the back key only when
        // it has a background, so an empty drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);

        // alpha 0.4 dims the whole activity window behind the popup. The dismiss listener sets it
        // back to 1, whichever way the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        final ArrayList<String> periods = new ArrayList<>();
        // The reasons offered by the picker. The selected text is sent verbatim as the reason
        // parameter.
        Collections.addAll(periods, "体检人填写错误，重新拍", "我不想买了", "选错了", "其他原因","预约失败更换医院");
        mPicker.setData(periods);
        mPicker.setVisibleNums(8);
        mPicker.setSelectedListener(new OSPicker.OnItemSelectListener() {
            @Override
            public void onItemSelect(String value) {
                // The only place message changes, so the reason sent is the last item the picker
                // reported.
                message = value;
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set just before the call because cancleorder reads type both when building its
                // parameters and in its success callback.
                type = 0;
                cancleorder();
                popupWindow.dismiss();
                // The screen closes at once, so any toast from the request appears after it is
                // gone.
                finish();
            }
        });
        popupWindow.setContentView(view);
    }

    //申请退款
    private void poptuikuan() {
        // A centred confirmation popup with the same dim-and-restore handling as the cancel sheet.
        // Confirm sends a type 1 request and closes the screen; cancel only dismisses the popup.
        final View view = getLayoutInflater().inflate(R.layout.tuikuanpop, null);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refund requests carry no reason, and their success shows no toast.
                type = 1;
                //退款
                cancleorder();
                popupWindow.dismiss();
                finish();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
    }

    /**
     * Pay-sheet dialog and views, recreated on every showpop call.
     */
    Dialog dialog;
    View inflate;
    ImageView wx1;
    ImageView zfb1;
    ImageView quict;
    LinearLayout zfblayout;
    /**
     * Chooses cancellation (0) or refund (1) for cancleorder. The field starts at 0 and is
     * overwritten by each popup's confirm.
     */
    int type;

    /**
     * Builds a fresh bottom-sheet dialog on each call. It labels the pay button with the actual
     * price and lets the user pick one of two payment rows, then the pay button hands the order to
     * WeiXin or Zhifubao. order must already be loaded.
     */
    private void showpop() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.view_pay, null);
        wx1 = (ImageView) inflate.findViewById(R.id.wx);
        zfb1 = (ImageView) inflate.findViewById(R.id.zfb);
        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        TextView view1 = (TextView) inflate.findViewById(R.id.surplus);
        Button btn = (Button) inflate.findViewById(R.id.paybtn);
        quict = (ImageView) inflate.findViewById(R.id.quict);

        //价格为整数时去掉小数部分显示
        BigDecimal bigDecimal = new BigDecimal(order.getTail().getActualPrice());
        BigDecimal d = new BigDecimal(bigDecimal.intValue());
        if (d.compareTo(bigDecimal) == 0) {
            btn.setText("确认支付(¥" + d + ")");

        } else {
            btn.setText("确认支付(¥" + order.getTail().getActualPrice() + ")");
        }

        quict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // y2 and y3 work as a radio pair. Tapping a selected row clears it, and tapping an
        // unselected row selects it and clears the other, so at most one is true. Starting from
        // both false: tap this row and y2 becomes true; tap the other row and y3 becomes true
        // while y2 clears; tap that row again and both are false.
        wxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (y2) {
                    y2 = false;
                    wx1.setImageResource(R.drawable.dianxuan);
                } else {
                    y3 = false;
                    y2 = true;
                    zfb1.setImageResource(R.drawable.dianxuan);
                    wx1.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        // Mirror of the row above with the flags swapped: it selects y3 and clears y2.
        zfblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (y3) {
                    y3 = false;
                    zfb1.setImageResource(R.drawable.dianxuan);
                } else {
                    y2 = false;
                    y3 = true;
                    wx1.setImageResource(R.drawable.dianxuan);
                    zfb1.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        // isFastDoublepay blocks repeated taps. With neither flag set, only a prompt is shown and
        // the sheet stays open.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Commonutil.isFastDoublepay()) {
                    if (y2) {
                        // WeiXin receives the order number and a fixed 1, and the sheet closes
                        // right after it starts.
                        WeiXin weiXin = new WeiXin(OrderDetailActivity.this, order.getTail().getOrderNumber(), 1);
                        weiXin.weixin();
                        dialog.dismiss();
                    } else if (y3) {
                        // The Zhifubao subject depends on the order type: the product name for
                        // type 1, the user's name for type 2, and servicename otherwise. Every
                        // call passes the actual price and a fixed 5.
                        if (order.getTail().getOrderType() == 1) {
                            Zhifubao zhifubao = new Zhifubao(OrderDetailActivity.this, order.getTail().getOrderNumber(), order.getTail().getProduct().getPName(), order.getTail().getActualPrice(), 5);
                            zhifubao.zfbPay();
                        } else if (order.getTail().getOrderType() == 2) {
                            Zhifubao zhifubao = new Zhifubao(OrderDetailActivity.this, order.getTail().getOrderNumber(), name, order.getTail().getActualPrice(), 5);
                            zhifubao.zfbPay();
                        } else {
                            Zhifubao zhifubao = new Zhifubao(OrderDetailActivity.this, order.getTail().getOrderNumber(), servicename, order.getTail().getActualPrice(), 5);
                            zhifubao.zfbPay();
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtils.showShort("请选择支付方式");
                    }
                }

            }
        });
        // The dialog window is pinned to the bottom and widened to the display width, so the sheet
        // spans the screen.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindowManager();
        Display d1 = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d1.getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Payment-row flags shared by the pay sheet's handlers. Because they are fields, they keep
     * their values when the sheet is built again.
     */
    boolean y2 = false;
    boolean y3 = false;

    /**
     * The consult type's label, assigned for order types 3 to 5 and reused as the Zhifubao
     * subject.
     */
    String servicename;


    /**
     * Prepares the chat library and opens a customer-service session. It limits the input
     * extensions to image and camera, registers a user-info provider, caches the current user's
     * info under the derived id, and then starts the chat.
     */
    public void connect1() {
        String img = PreferencesUtils.getString(OrderDetailActivity.this, "icon");
        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()), //相机
        };
        // The reset applies to every customer-service conversation, not only the one opened here.
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);
        String id = PreferencesUtils.getString(OrderDetailActivity.this, "tid");
        // The chat user id is the stored tid with "-c" appended; a missing tid yields "null-c".
        id = id + "-c";
        // Answers for any requested user id with a fixed display name and the stored icon as
        // avatar. Passing true asks the library to cache what the provider returns.
        RongIM.UserInfoProvider userInfoProvider = new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                UserInfo userInfo1 = new UserInfo(s, "name", img == null ? null : Uri.parse(img));
                return userInfo1;
            }
        };
        RongIM.setUserInfoProvider(userInfoProvider, true);
        // With no stored icon the cached info has no avatar; otherwise the icon string is parsed
        // as a Uri.
        if (img == null) {
            UserInfo userInfo = new UserInfo(id, "小林", null);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else {
            UserInfo userInfo = new UserInfo(id, "小林", Uri.parse(img));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
        // Opens the conversation using the fixed customer-service id, the derived user id and the
        // service info built above.
        RongIM.getInstance().startCustomerServiceChat(OrderDetailActivity.this, "YOUR_CUSTOMER_SERVICE_ID", id, csInfo);
    }
}
