package com.ralratro.palmhospital.ui.erban;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Balance;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Creatordernumber;
import com.ralratro.palmhospital.ui.erban.model.DocServicetime;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 确认订单（专家门诊/二次诊疗）：选择余额、微信或支付宝支付
 */
public class QuerenDingdanActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.goodsname1)
    TextView goodsname1;
    @Bind(R.id.canpay1)
    TextView canpay1;
    @Bind(R.id.yue)
    RelativeLayout yue;
    @Bind(R.id.textView19)
    TextView textView19;
    @Bind(R.id.usermoney)
    TextView usermoney;
    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.money1)
    TextView money1;
    @Bind(R.id.t4)
    TextView t4;
    @Bind(R.id.imageView9)
    ImageView imageView9;
    @Bind(R.id.textView23)
    TextView textView23;
    @Bind(R.id.wx)
    RelativeLayout wx;
    @Bind(R.id.imageView10)
    ImageView imageView10;
    @Bind(R.id.textView26)
    TextView textView26;
    @Bind(R.id.zfb)
    RelativeLayout zfb;
    @Bind(R.id.activity_queren_dingdan)
    RelativeLayout activityQuerenDingdan;
    @Bind(R.id.confirm)
    TextView confirm;

    private String goodsname, name, phone;
    private double price;
    private int payType = -1;//0余额 1微信 2支付宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queren_dingdan);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("确认订单");
        goodsname = getIntent().getStringExtra("goodsname");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        price = Double.parseDouble(getIntent().getStringExtra("price"));
        goodsname1.setText(goodsname);
        canpay1.setText("¥" + price);
        money1.setText("¥" + price);
        getbalance();
    }

    @OnClick({R.id.reuturnimg, R.id.yue, R.id.wx, R.id.zfb, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.yue:
                select(0);
                break;
            case R.id.wx:
                select(1);
                break;
            case R.id.zfb:
                select(2);
                break;
            case R.id.confirm:
                if (payType == -1) {
                    ToastUtils.showShort("请选择支付方式");
                } else {
                    createorder();
                }
                break;
        }
    }

    private void select(int type) {
        payType = type;
        yue.setSelected(type == 0);
        wx.setSelected(type == 1);
        zfb.setSelected(type == 2);
    }

    /**
     * 查询余额
     */
    private void getbalance() {
        GsonRequest<Balance> request = new GsonRequest<Balance>(Api.yue, Balance.class,
                new Response.Listener<Balance>() {
                    @Override
                    public void onResponse(Balance response) {
                        if (response.code == 1) {
                            usermoney.setText("¥" + response.getMap().getBalance());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 生成订单后按所选方式支付
     */
    private void createorder() {
        GsonRequest<Creatordernumber> request = new GsonRequest<Creatordernumber>(Apis.createOrders, Creatordernumber.class,
                new Response.Listener<Creatordernumber>() {
                    @Override
                    public void onResponse(Creatordernumber response) {
                        if (response.status == 200) {
                            pay(response.getOrderNumber(), response.getName(), response.getPrice());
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
        DocServicetime reservation = new DocServicetime();
        reservation.setSubscriber(name);
        reservation.setMobile(phone);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("reservations", new Gson().toJson(reservation));
        params.put("orderType", "二次诊疗".equals(goodsname) ? "7" : "5");
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void pay(String orderNumber, String orderName, double orderPrice) {
        if (payType == 1) {
            new WeiXin(this, orderNumber, 1).weixin();
        } else if (payType == 2) {
            new Zhifubao(this, orderNumber, orderName, orderPrice, 5).zfbPay();
        } else {
            GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Api.yhpay, BaseResponse.class,
                    new Response.Listener<BaseResponse>() {
                        @Override
                        public void onResponse(BaseResponse response) {
                            ToastUtils.showShort(response.message);
                            if (response.code == 1) {
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtils.showShort("网络异常！");
                }
            });
            HashMap<String, String> params = new HashMap<>();
            params.put("token", Constant.gettoken(this));
            params.put("orderNumber", orderNumber);
            request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
            request.setPostParams(params);
            executeRequest(request);
        }
    }
}
