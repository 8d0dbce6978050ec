/*
 * Shows an order-confirmation screen for one package item passed in the launching Intent, collects
 * the people to book through a child screen, applies an optional coupon and submits the order.
 * onCreate fills the header from the Intent extras and seeds reservationList with one blank entry.
 * Tapping a row opens PersonaddActivity (request 1000), whose result replaces the list and sets
 * totalpay to the unit price times the number of people; the coupon row opens CouponActivity
 * (request 2000), whose discount is taken off totalpay. The pay button checks the first entry,
 * serializes the list into jsonstr and posts it in paymoney, and the server's order number, price
 * and name then drive the payment sheet from showpop, which hands off to WeiXin or Zhifubao. A
 * local "weixinline" broadcast closes the screen, and the right header icon opens a
 * customer-service chat.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.App;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.GoodsbiaoAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.TijainreninfoAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Creatordernumber;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;
import com.ralratro.palmhospital.ui.erban.model.Yuyueinfo;
import com.ralratro.palmhospital.ui.erban.utils.Commonutil;
import com.ralratro.palmhospital.ui.erban.utils.ScrollDisabledListView;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirmorderActivity extends BaseActivity {
    @Bind(R.id.re)
    RelativeLayout re;
    /**
     * Package item from the "taocan" Intent extra; onCreate dereferences it at once, so the screen
     * cannot start without it.
     */
    Taocangoods.CommodityBean taocan;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tctitle)
    TextView tctitle;
    @Bind(R.id.contentdes)
    HorizontalListView contentdes;
    @Bind(R.id.yiyname)
    TextView yiyname;
    @Bind(R.id.tcprice)
    TextView tcprice;
    @Bind(R.id.paynum)
    TextView paynum;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.message1)
    TextView message1;
    @Bind(R.id.messagecontent)
    EditText messagecontent;
    @Bind(R.id.keyong)
    TextView keyong;
    @Bind(R.id.checkyhm)
    TextView checkyhm;
    @Bind(R.id.yhm)
    EditText yhm;
    @Bind(R.id.totalprice)
    TextView totalprice;
    @Bind(R.id.pay)
    Button pay;
    @Bind(R.id.help)
    TextView help;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.textView8)
    TextView textView8;

    @Bind(R.id.lv_tijianInfo)
    ScrollDisabledListView lvTijianInfo;


    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.jkbi)
    ImageView jkbi;
    String taocanid;
    String hospitalid;
    private Dialog dialog;
    private Dialog dialog2;
    private View inflate;
    private IWXAPI api;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_CHECK_FLAG = 2;
    ImageView wx1, zfb1;
    LinearLayout zfblayout;
    /**
     * y2 and y3 are the two choices in the payment sheet: tapping wxlayout sets y2 and clears y3,
     * tapping zfblayout does the reverse, and the sheet's pay button launches WeiXin for y2 and
     * Zhifubao for y3.
     */
    boolean y2 = false;
    boolean y3 = false;
    boolean zhifubao = false;
    PayReceiver redReceiver;
    String hospitalname;
    String img1;
    LinearLayout wxlayout;
    /**
     * price, orderNumber and ordername are copied from a successful paymoney response and stay
     * unset until then; showpop's pay button passes them on.
     */
    double price;
    String orderNumber;
    String ordername;
    @Bind(R.id.rightimg)
    ImageView rightimg;

    /**
     * Index of the row tapped last.
     */
    int current = 0;
    //预约信息
    TijainreninfoAdapter adapter;
    /**
     * True once reservationList holds entries returned from PersonaddActivity; while false the row
     * click clears the blank placeholder first, so PersonaddActivity receives an empty list.
     */
    boolean firstjump = false;
    /**
     * True until the coupon screen is first opened; after that every reopening adds couponprice
     * back onto totalpay before sending it, so CouponActivity always sees the undiscounted amount.
     */
    boolean couponjump = true;
    private List<YuYueBean.ReservationListBean> reservationList = new ArrayList<>();
    /**
     * Never reassigned here, so every entry made by addNullListItem is blank; the pay handler
     * relies on that to spot an unfilled first entry.
     */
    String namestr = "";
    String idcard = "";
    String phone = "";
    String time = "";
    String sex = "";
    YuYueBean.ReservationListBean yuYueBean;
    /**
     * Built by addjsonlist from reservationList and sent by paymoney as the reservationList
     * parameter.
     */
    String jsonstr;
    @Bind(R.id.scrollView2)
    ScrollView scrollView2;
    String promotionCodeId;
    @Bind(R.id.yhqtxt)
    TextView yhqtxt;
    @Bind(R.id.yhq)
    RelativeLayout yhq;
    /**
     * couponid and couponprice come from CouponActivity's result; couponid being non-null is what
     * makes request 1000 subtract the discount and paymoney send couponId.
     */
    String couponid;
    double couponprice;
    /**
     * totalpay = money × people − couponprice; e.g. money 299.5, two people and a 50 coupon give
     * 549.0.
     */
    double money;//商品价格
    double totalpay;
    @Bind(R.id.dkm)
    RelativeLayout dkm;
    @Bind(R.id.view2)
    View view2;
    String userid;

    /**
     * Reads the extras, fills the header, shows the single-unit price, registers the payment
     * receiver and wires the person list to PersonaddActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmorder);
        ButterKnife.bind(this);
        DisplayImageOptions options;
        // Shows the R.drawable.taocanfang placeholder while the picture loads and keeps it cached
        // in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.taocanfang)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        taocanid = getIntent().getStringExtra("taocanid");
        taocan = (Taocangoods.CommodityBean) getIntent().getSerializableExtra("taocan");
        money=taocan.getSalePrice();
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("确认订单");
        rightimg.setImageResource(R.drawable.kffw);
        rightimg.setVisibility(View.VISIBLE);
        hospitalname = getIntent().getStringExtra("hospitalname");
        hospitalid = getIntent().getStringExtra("hospitalid");
        yiyname.setText(hospitalname);
        tctitle.setText(taocan.getName());
        GoodsbiaoAdapter goodsbiaoAdapter = new GoodsbiaoAdapter(taocan.getLabels(), FirmorderActivity.this);
        contentdes.setAdapter(goodsbiaoAdapter);
        // Whole-number prices lose the ".0": BigDecimal of 299.0 equals BigDecimal of its int part
        // 299, so "¥299" is shown, while 299.5 fails the compare and "¥299.5" is shown.
        BigDecimal bigDecimal = new BigDecimal(money);
        BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
        if (bigDecimal1.compareTo(bigDecimal) == 0) {
            totalprice.setText("¥" + bigDecimal1);
            // onResume runs right after this and overwrites paynum with totalpay, which is still 0
            // until a person list comes back.
            paynum.setText("¥" + bigDecimal1);
        } else {
            totalprice.setText("¥" + money);
            paynum.setText("¥" + money);
        }
        ImageLoader.getInstance().displayImage(taocan.getFullPic(), img, options);
        // The WeChat API handle is created and registered with the app id here, before any payment
        // can be started.
        api = WXAPIFactory.createWXAPI(FirmorderActivity.this, "WX_APP_ID", false);
        api.registerApp("WX_APP_ID");
        // Registered here and unregistered in onDestroy, so the screen can be closed from outside
        // for its whole lifetime.
        registerBroadcast();
        // The adapter gets this same list object, so later clear/addAll calls on reservationList
        // followed by notifyDataSetChanged refresh the rows.
        addNullListItem();
        adapter = new TijainreninfoAdapter(hospitalname, FirmorderActivity.this, reservationList);
        lvTijianInfo.setAdapter(adapter);
        adapter.setClickListenerr(new TijainreninfoAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                current = position;
                Intent intent = new Intent(FirmorderActivity.this, PersonaddActivity.class);
                Bundle bundle = new Bundle();
                if (!firstjump) {
                    reservationList.clear();
                }
                // The list itself is passed as a Serializable extra; PersonaddActivity answers
                // with result code 1000 and the edited list under "tijianlist".
                bundle.putSerializable("modle", (Serializable) reservationList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        });
        // Same preference key that connect1 uses to build the chat user id.
        userid = PreferencesUtils.getString(FirmorderActivity.this, "tid");

    }

    /**
     * Appends a blank entry so the list always has one row to tap; it is also kept in yuYueBean.
     */
    private void addNullListItem() {
        yuYueBean = new YuYueBean.ReservationListBean();
        yuYueBean.setName(namestr);
        yuYueBean.setIdentifyId(idcard);
        yuYueBean.setPhone(phone);
        yuYueBean.setTime(time);
        yuYueBean.setSex(sex);
        reservationList.add(yuYueBean);
    }

    /**
     * Request 1000 replaces the person list and recomputes totalpay; request 2000 applies the
     * coupon discount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            reservationList.clear();
            reservationList.addAll((List<YuYueBean.ReservationListBean>) data.getSerializableExtra("tijianlist"));
            if (couponid != null) {
                // E.g. money 200, three people and couponprice 30 give 570.
                totalpay = money * reservationList.size() - couponprice;
            } else {
                totalpay = money * reservationList.size();
            }
            adapter.notifyDataSetChanged();
            firstjump = true;
        }
        if (requestCode == 2000 && resultCode == 2000) {
            couponid = data.getStringExtra("couponid");
            couponprice = data.getDoubleExtra("couponprice", 0);
        }
        // Runs on any return from CouponActivity, not only result 2000; because the coupon button
        // added the old discount back, a cancelled reopening subtracts the same couponprice again
        // and the net total is kept (400 → 350 after a 50 coupon, 400 on reopening, 350 after
        // cancel).
        if (requestCode == 2000) {
            totalpay -= couponprice;
        }
    }

    /**
     * Runs after either child screen closes: refreshes paynum from totalpay and restores the blank
     * row when the list came back empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //赋值聊天用户头像
        img1 = PreferencesUtils.getString(FirmorderActivity.this, "icon");
        if (!(reservationList.size() == 0) && reservationList != null) {
            firstjump = true;
        } else {
            addNullListItem();
            firstjump = false;
        }
        // Same whole-number formatting as in onCreate, applied to totalpay.
        BigDecimal bigDecimal = new BigDecimal(totalpay);
        BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
        if (bigDecimal1.compareTo(bigDecimal) == 0) {
            paynum.setText("¥" + bigDecimal1);
        } else {
            paynum.setText("¥" + totalpay);
        }


    }

    /**
     * Maps each reservation to a Yuyueinfo.ListBean (idType "s", sex, id number, mobile, schedule,
     * subscriber) and serializes them under the key "list", giving JSON shaped like
     * {"list":[...]}.
     */
    private void addjsonlist() {
        List<Yuyueinfo.ListBean> listBeen = new ArrayList<Yuyueinfo.ListBean>();
        for (int i = 0; i < reservationList.size(); i++) {
            Yuyueinfo.ListBean list = new Yuyueinfo.ListBean();
            list.setIdType("s");
            list.setSex(reservationList.get(i).getSex());
            list.setIdNumber(reservationList.get(i).getIdentifyId());
            list.setMobile(reservationList.get(i).getPhone());
            list.setSchedule(reservationList.get(i).getTime());
            list.setSubscriber(reservationList.get(i).getName());
            listBeen.add(list);
        }
        HashMap<Object, Object> params = new HashMap<>();
        params.put("list", listBeen);
        jsonstr = new Gson().toJson(params);
    }

    /**
     * Uses the app-wide LocalBroadcastManager; any local broadcast with action "weixinline"
     * finishes this screen.
     */
    private void registerBroadcast() {
        redReceiver = new PayReceiver();
        IntentFilter filter = new IntentFilter("weixinline");
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(redReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep a second onDestroy pass from unregistering the receiver
        // twice.
        if (redReceiver != null) {
            LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(redReceiver);
            redReceiver = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.reuturnimg, R.id.pay, R.id.rightimg, R.id.yhq, R.id.dkm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.rightimg:
                connect1();
                break;
            case R.id.pay:
                // Only the first entry is checked for a name and a schedule time; further entries
                // go out as they are.
                if (!reservationList.get(0).getName().equals("")) {
                    if (!reservationList.get(0).getTime().equals("")) {
                        addjsonlist();
                        // jsonstr is rebuilt on every tap, but the order request is only sent when
                        // Commonutil.isFastDoubleClick returns false.
                        if (!Commonutil.isFastDoubleClick()) {
                            paymoney();
                        }
                    } else {
                        ToastUtils.showShort("请选择预约时间！");
                    }
                } else {
                    ToastUtils.showShort("预约信息未完善！");
                }
                break;
            case R.id.yhq:
                // totalpay stays 0 until a person list comes back from request 1000, so the coupon
                // screen is blocked until then.
                if (totalpay == 0) {
                    ToastUtils.showShort("请完善体检人信息！");
                } else {
                    if (couponjump) {
                        Intent i = new Intent(FirmorderActivity.this, CouponActivity.class);
                        i.putExtra("taocanid", taocanid);
                        i.putExtra("taocanprice", String.valueOf(totalpay));
                        startActivityForResult(i, 2000);
                        couponjump = false;
                    } else {
                        // Puts the earlier discount back so the price sent to CouponActivity is
                        // the full amount; onActivityResult then subtracts the new or unchanged
                        // couponprice.
                        totalpay=totalpay+couponprice;
                        Intent intent = new Intent(FirmorderActivity.this, CouponActivity.class);
                        intent.putExtra("taocanid", taocanid);
                        intent.putExtra("taocanprice", String.valueOf(totalpay));
                        startActivityForResult(intent, 2000);
                    }
                }
                break;


            case R.id.dkm:
                showpop1();
                break;


            default:
                break;
        }
    }

    /**
     * Builds the full-width bottom payment sheet; it is opened only from a successful paymoney
     * response, so orderNumber is set by then.
     */
    private void showpop() {
        dialog = new Dialog(FirmorderActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.view_pay, null);
        wx1 = (ImageView) inflate.findViewById(R.id.wx);
        zfb1 = (ImageView) inflate.findViewById(R.id.zfb);
        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        TextView view1 = (TextView) inflate.findViewById(R.id.surplus);
        quict = (ImageView) inflate.findViewById(R.id.quict);
        Button btn = (Button) inflate.findViewById(R.id.paybtn);
        // The button label shows totalpay with the whole-number formatting, while Zhifubao is
        // given the server's price.
        BigDecimal bigDecimal = new BigDecimal(totalpay);
        BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
        if (bigDecimal1.compareTo(bigDecimal) == 0) {
            btn.setText("确认支付(¥" + bigDecimal1 + ")");
        } else {
            btn.setText("确认支付(¥" + totalpay + ")");
        }
        quict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        wxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the selected option clears it; choosing one option resets the
                // other's icon and flag.
                if (y2) {
                    y2 = false;
                    wx1.setImageResource(R.drawable.dianxuan);
                } else {
                    y2 = true;
                    y3 = false;
                    zhifubao = false;
                    zfb1.setImageResource(R.drawable.dianxuan);
                    wx1.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        zfblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (y3) {
                    y3 = false;
                    zfb1.setImageResource(R.drawable.dianxuan);
                } else {
                    y3 = true;
                    y2 = false;
                    zhifubao = true;
                    wx1.setImageResource(R.drawable.dianxuan);
                    zfb1.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment starts only when Commonutil.isFastDoublepay returns false, and the sheet
                // is dismissed only after a method is chosen.
                if (!Commonutil.isFastDoublepay()) {
                    if (y2) {
                        addjsonlist();
                        WeiXin weiXin = new WeiXin(FirmorderActivity.this, orderNumber, 1);
                        weiXin.weixin();
                        dialog.dismiss();
                    } else if (y3) {
                        Zhifubao zhifubao = new Zhifubao(FirmorderActivity.this, orderNumber, ordername, price, 5);
                        zhifubao.zfbPay();
                        dialog.dismiss();
                    } else {
                        ToastUtils.showShort("请选择支付方式");
                    }
                }
            }
        });
        // Anchors the sheet to the bottom of the window and stretches it to the display width.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Ignores the Intent's contents; any matching broadcast just closes the screen.
     */
    private class PayReceiver extends BroadcastReceiver {

        // 重写onReceive方法
        @Override
        public void onReceive(Context context, Intent intent) {
            FirmorderActivity.this.finish();
        }
    }

    /**
     * Posts the order through Volley; on status 200 it keeps the order number, price and name and
     * opens the payment sheet, otherwise it shows the server's message. jsonstr must already be
     * built, which the pay handler does first.
     */
    private void paymoney() {
        GsonRequest<Creatordernumber> requerst = new GsonRequest<Creatordernumber>(Apis.creatprdernumber, Creatordernumber.class,
                new Response.Listener<Creatordernumber>() {
                    @Override
                    public void onResponse(Creatordernumber response) {
                        if (200 == (response.status)) {
                            orderNumber = response.getOrderNumber();
                            price = response.getPrice();
                            ordername = response.getName();
                            showpop();
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常！");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(FirmorderActivity.this));
        // promotionCodeId and couponId are sent only when set, so a plain order carries token,
        // hId, comment, productId and reservationList.
        if (promotionCodeId != null) {
            params.put("promotionCodeId", promotionCodeId);
        }
        params.put("hId", hospitalid);
        params.put("comment", messagecontent.getText().toString());
        params.put("productId", taocanid);
        params.put("reservationList", jsonstr);
        if (couponid != null) {
            params.put("couponId", couponid);
        }
        // Volley's DefaultRetryPolicy: 500000 ms first timeout, at most one retry, backoff
        // multiplier 1.0.
        requerst.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        requerst.setPostParams(params);
        // Queued with this activity as the request's context.
        RequestManager.addRequest(requerst, FirmorderActivity.this);//上下文内容
    }

    ImageView quict;
    TextView writedis;
    ImageView quitdis;
    Button btn;

    /**
     * Builds a full-width bottom sheet from the discountpop layout whose close icon dismisses it;
     * it reuses the inflate field, replacing the view stored by showpop.
     */
    private void showpop1() {
        dialog2 = new Dialog(FirmorderActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.discountpop, null);
        quitdis = (ImageView) inflate.findViewById(R.id.quitdis);
        quitdis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        writedis = (TextView) inflate.findViewById(R.id.writedis);
        writedis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btn = (Button) inflate.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dialog2.setContentView(inflate);
        Window dialogWindow = dialog2.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
        dialog2.show();
    }


    /**
     * Opens a customer-service chat: limits the extension panel to image and camera input, answers
     * user lookups with the stored avatar, caches this user's info and starts the chat.
     */
    public void connect1() {
        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片选择
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);
        // Chat user id is the stored "tid" with "-c" appended, e.g. "123" becomes "123-c".
        String id = PreferencesUtils.getString(this, "tid") + "-c";
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Answers any lookup with the requested id, the fixed name "name" and the avatar
                // from img1, or no avatar when img1 is null.
                return new UserInfo(s, "name", img1 == null ? null : Uri.parse(img1));
            }
        }, true);
        if (img1 == null) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "阿林", null));

        } else {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "阿林", Uri.parse(img1)));
        }
        RongIM.getInstance().startCustomerServiceChat(this, "CUSTOMER_SERVICE_ID", id, csInfo);
    }
}
