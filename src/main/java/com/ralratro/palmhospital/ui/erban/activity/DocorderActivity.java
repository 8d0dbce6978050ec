/*
 * Confirms a doctor consultation booking and takes payment for it. onCreate reads the patient,
 * time slot, price and service details from the launching Intent and fills the form. It also
 * requests the doctor's profile for the header and maps the slot text to a period code. Picking a
 * coupon goes through a separate activity whose result recomputes totalpay, which onResume then
 * displays. Tapping pay first serializes the booking to JSON with strtojson, then paymoney posts
 * it to create an order. Only a successful response opens the bottom payment sheet, where WeChat
 * or Alipay is chosen and launched with the returned order number.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Creatordernumber;
import com.ralratro.palmhospital.ui.erban.model.DocServicetime;
import com.ralratro.palmhospital.ui.erban.model.Doctordetail;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the booking from the Intent in plain fields so that every pay tap can rebuild the request.
 * Amounts are held as doubles and go through BigDecimal only for display.
 */
public class DocorderActivity extends BaseActivity {
    /**
     * Static, so it is shared by all instances and outlives this activity; the shown code sets it
     * to true only right after a WeChat payment is launched.
     */
    public static boolean yueye = false;
    private String age1, phone1, sex1, date1, time, detail1, name1;
    private String periodId;
    private int productId;
    private IWXAPI api;
    private Dialog dialog;
    private View inflate;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private int doctorid;
    @Bind(R.id.dochead)
    CircleImageView dochead;
    @Bind(R.id.docprice)
    TextView docprice;
    @Bind(R.id.docname)
    TextView docname;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.hos)
    TextView hos;
    @Bind(R.id.activity_docorder)
    RelativeLayout activityDocorder;
    @Bind(R.id.re)
    RelativeLayout re;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.tijianimg)
    ImageView tijianimg;
    @Bind(R.id.fenge)
    TextView fenge;
    @Bind(R.id.fenge1)
    TextView fenge1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.shijian)
    ImageView shijian;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.description)
    LinearLayout description;
    StringBuilder urls = new StringBuilder();
    @Bind(R.id.noconpon)
    TextView noconpon;
    @Bind(R.id.textView35)
    TextView textView35;
    @Bind(R.id.coupon)
    LinearLayout coupon;
    @Bind(R.id.timetxt)
    TextView timetxt;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.timeinfo)
    LinearLayout timeinfo;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.kemu)
    TextView kemu;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.telphone)
    LinearLayout telphone;
    @Bind(R.id.info)
    LinearLayout info;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.ys)
    LinearLayout ys;
    @Bind(R.id.dikouma)
    LinearLayout dikouma;
    @Bind(R.id.paynum)
    TextView paynum;
    @Bind(R.id.pay)
    Button pay;
    private String domain;
    private List<String> list;
    private String servicename;
    double money;
    /**
     * True until the coupon picker has been opened once; later openings first add the previous
     * coupon amount back onto totalpay.
     */
    boolean couponjump = true;
    /**
     * Used for the header avatar: one placeholder drawable covers loading, empty URI and failure,
     * results are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of
     * four.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true).showImageOnLoading(R.drawable.ystouxiang)
                    // 设置图片Uri为空或是错误的时候显示的图片
            .showImageForEmptyUri(R.drawable.ystouxiang)
                    // 设置图片加载/解码过程中错误时候显示的图片
            .showImageOnFail(R.drawable.ystouxiang).cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Discount of the last coupon returned by the picker; stays 0 until one is chosen and keeps
     * its old value if the picker closes without a new choice.
     */
    double couponprice;
    String relatedId;
    private String couponid;
    String promotionCodeId;
    private String jsonstr;
    private String timetype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docorder);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.drawable.kffw);
        textView.setText("确认订单");
        name1 = getIntent().getStringExtra("name");
        age1 = getIntent().getStringExtra("age");
        phone1 = getIntent().getStringExtra("phone");
        sex1 = getIntent().getStringExtra("sex");
        date1 = getIntent().getStringExtra("date");
        time = getIntent().getStringExtra("time");
        detail1 = getIntent().getStringExtra("detail");
        periodId = getIntent().getStringExtra("periodId");
        productId = getIntent().getIntExtra("productId", 0);
        domain = getIntent().getStringExtra("domain");
        list = getIntent().getStringArrayListExtra("list");
        // Assumes the "list" extra is present; an empty list leaves urls empty.
        for (int i = 0; i < list.size(); i++) {
            urls.append("http://" + domain + list.get(i));
        }
        name.setText(name1);
        sex.setText(sex1);
        num.setText(age1 + "岁");
        phone.setText(phone1);
        txt2.setText(date1);
        detail.setText(detail1);
        doctorid = getIntent().getIntExtra("doctorid", 0);
        // A missing "relatedId" extra becomes the string "0", which paymoney still sends.
        relatedId = String.valueOf(getIntent().getIntExtra("relatedId", 0));
        money = getIntent().getDoubleExtra("price", 0);
        // Shows whole prices without decimals and others rounded half-up to two places; e.g. 50.0
        // truncates to 50, compares equal and shows "¥50", while 49.9 differs from 49 and shows
        // "¥49.90".
        BigDecimal b = new BigDecimal(money);
        BigDecimal b1 = new BigDecimal(b.intValue());
        if (b1.compareTo(b) == 0) {
            docprice.setText("¥" + b1);
        } else {
            docprice.setText("¥" + b.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        servicename = getIntent().getStringExtra("servicename");
        kemu.setText(servicename);
        // Picks the header icon per service name; any other name keeps the layout's default image.
        if (servicename.equals("电话问诊")) {
            img.setImageResource(R.drawable.dhwzkt);
        }
        if (servicename.equals("视频问诊")) {
            img.setImageResource(R.drawable.spwzkt);
        }
        if (servicename.equals("专家门诊")) {
            img.setImageResource(R.drawable.zhuanjiamenzhengkt);
        }
        // Asynchronous; the doctor's name, title and hospital fill in when the response arrives.
        getdata();
        // Starts at the full price; only a return from the coupon picker changes it.
        totalpay = money;
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Maps the five two-hour slots to period codes "5" to "9", e.g. "10:00-12:00" gives "6";
        // any other slot text leaves timetype null.
        if (time.equals("08:00-10:00"))
            timetype="5";
        else if (time.equals("10:00-12:00"))
            timetype="6";
        else if (time.equals("12:00-14:00"))
            timetype="7";
        else if (time.equals("14:00-16:00"))
            timetype="8";
        else if (time.equals("16:00-18:00"))
            timetype="9";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult when returning from the coupon picker, so it shows the total
        // just recomputed; e.g. 80.0 shows "80" and 79.5 shows "79.50".
        BigDecimal b = new BigDecimal(totalpay);
        BigDecimal b1 = new BigDecimal(b.intValue());
        if (b1.compareTo(b) == 0) {
            paynum.setText("" + b1);
        } else {
            paynum.setText("" + b.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }

    @OnClick({R.id.reuturnimg, R.id.coupon, R.id.pay, R.id.wxlayout, R.id.zfblayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.coupon:
                // Both branches open the same picker with the product id and undiscounted price;
                // only later openings restore the previous discount first.
                if (couponjump) {
                    Intent intent = new Intent(DocorderActivity.this, CouponActivity.class);
                    intent.putExtra("taocanid", String.valueOf(productId));
                    intent.putExtra("taocanprice", String.valueOf(money));
                    // Request code 2000 must match the check in onActivityResult.
                    startActivityForResult(intent, 2000);
                    couponjump = false;
                } else {
                    // give back the previously applied coupon before picking a new one
                    totalpay += couponprice;
                    Intent intent = new Intent(DocorderActivity.this, CouponActivity.class);
                    intent.putExtra("taocanid", String.valueOf(productId));
                    intent.putExtra("taocanprice", String.valueOf(money));
                    startActivityForResult(intent, 2000);
                }
                break;
            case R.id.pay:
                // Must run first: paymoney sends jsonstr as the "reservations" parameter.
                strtojson();
                paymoney();
                break;
        }
    }

    /**
     * Amount returned by the server when the order is created; it is what Alipay is given,
     * separate from the locally computed totalpay.
     */
    double price;
    private String orderName;
    /**
     * Payment choice in the sheet: y2 means WeChat, y3 means Alipay. Each tap clears the other, so
     * at most one is true; both false means nothing is selected.
     */
    boolean y2 = false;
    boolean y3 = false;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 2000 marks an actual coupon choice; couponprice falls back to 0 if the
        // extra is absent.
        if (requestCode == 2000 && resultCode == 2000) {
            couponid = data.getStringExtra("couponid");
            couponprice = data.getDoubleExtra("couponprice", 0);
        }
        // Runs on every return from the picker, even without a choice; e.g. price 100 with a 20
        // coupon gives 80, and backing out reapplies the previous couponprice.
        if (requestCode == 2000) {
            totalpay = money - couponprice;
        }
    }

    /**
     * Posts doctorId to the doctor-details API; a status of 200 fills the header, any other status
     * toasts the server's message.
     */
    private void getdata() {
        GsonRequest<Doctordetail> getrequest = new GsonRequest<Doctordetail>(Apis.getDoctorDetails, Doctordetail.class,
                new Response.Listener<Doctordetail>() {
                    @Override
                    public void onResponse(Doctordetail response) {

                        if (response.status == 200) {
                            ImageLoader.getInstance().displayImage(response.getDto().getAvatar(), dochead, options);
                            docname.setText(response.getDto().getName());
                            des.setText(response.getDto().getTitleName() + " | " + response.getDto().getParentName());
                            hos.setText(response.getDto().getHealthCenterName());
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误!");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", String.valueOf(doctorid));
        // Timeout of 500000 ms, one retry and a backoff multiplier of 1. This is shared with the
        // order request.
        getrequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1f));
        getrequest.setPostParams(params);
        RequestManager.addRequest(getrequest, this);
    }

    LinearLayout zfblayout, wxlayout;
    ImageView wx1, zfb1;
    boolean zhifubao = false;

    /**
     * Builds a fresh dialog and view on every call, so each opening starts with both payment icons
     * as laid out. y2 and y3 keep their previous values.
     */
    private void showpop() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(
                R.layout.view_pay, null);
        wx1 = (ImageView) inflate.findViewById(R.id.wx);
        zfb1 = (ImageView) inflate.findViewById(R.id.zfb);
        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        TextView surplus = (TextView) inflate.findViewById(R.id.surplus);
        Button paybtn = (Button) inflate.findViewById(R.id.paybtn);
        // Shows totalpay as the raw double, e.g. "确认支付(80.0)", not the rounded form used by
        // paynum.
        paybtn.setText("确认支付(" + totalpay + ")");
        wx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected method deselects it; selecting WeChat resets the Alipay
                // icon.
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
        zfb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the WeChat handler; selecting Alipay also resets the WeChat icon.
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
        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the selected payment with orderNumber from the last successful
                // create-order response. The sheet closes only when a method was chosen; otherwise
                // it stays open with a toast.
                if (y2) {
                    WeiXin weixin = new WeiXin(DocorderActivity.this, orderNumber, 1);
                    weixin.weixin();
                    yueye = true;
                    dialog.dismiss();
                } else if (y3) {
                    // Alipay also gets the server's order name and price.
                    Zhifubao zfb = new Zhifubao(DocorderActivity.this, orderNumber, orderName, price, 5);
                    zfb.zfbPay();
                    dialog.dismiss();
                } else
                    ToastUtils.showShort("请选择支付方式");

            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Anchors the sheet to the bottom of the screen and stretches it to the full display
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        // 获取屏幕宽度
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Set only by a successful create-order response, just before the sheet opens.
     */
    String orderNumber;
    /**
     * Amount the user sees: money minus the current coupon, recomputed in onActivityResult.
     */
    double totalpay;

    /**
     * Creates the order on the server. Success stores its number, name and price and then opens
     * the payment sheet; failure only toasts, so the sheet never opens without an order.
     */
    private void paymoney() {
        GsonRequest<Creatordernumber> getrequest = new GsonRequest<Creatordernumber>(Apis.createOrders, Creatordernumber.class,
                new Response.Listener<Creatordernumber>() {
                    @Override
                    public void onResponse(Creatordernumber response) {
                        if (response.status == 200) {
                            orderNumber = response.getOrderNumber();
                            price = response.getPrice();
                            orderName = response.getName();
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
        }

        );
        HashMap<String, String> params = new HashMap<>();
        // The session token comes from Constant; promotion and coupon ids are added only when
        // non-null.
        params.put("token", Constant.gettoken(this));
        if (promotionCodeId != null) {
            params.put("promotionCodeId", promotionCodeId);
        }
        params.put("relatedId", relatedId);
        params.put("productId", String.valueOf(productId));
        params.put("reservations", jsonstr);

        if (couponid != null) {
            params.put("couponId", couponid);
        }
        // Service names map to order types 3, 4 and 5; any other name sends no orderType.
        if (servicename.equals("电话问诊"))
            params.put("orderType", String.valueOf(3));
        else if (servicename.equals("视频问诊"))
            params.put("orderType", String.valueOf(4));
        else if (servicename.equals("专家门诊"))
            params.put("orderType", String.valueOf(5));

        params.put("doctorId", String.valueOf(doctorid));
        getrequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                1, 1f));
        getrequest.setPostParams(params);
        RequestManager.addRequest(getrequest, this);
    }

    /**
     * Snapshots the patient and slot into a DocServicetime and serializes it with Gson. This runs
     * on every pay tap, so edits made before the tap are included.
     */
    private void strtojson() {
        DocServicetime docServicetime = new DocServicetime();
        docServicetime.setSubscriber(name1);
        docServicetime.setAge(age1);
        docServicetime.setSex(sex1);
        docServicetime.setMobile(phone1);
        docServicetime.setSchedule(date1);
        // Null when the slot matched none of the five known ranges.
        docServicetime.setPeriod(timetype);
        docServicetime.setComment(detail1);
        // Drops the last character of urls; sends an empty string when there were no paths.
        docServicetime.setAvatar(urls.length() > 0 ? urls.substring(0, urls.length() - 1) : "");
        jsonstr = new Gson().toJson(docServicetime);
    }
}
