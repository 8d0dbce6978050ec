/*
 * Shows the details of one order on a screen built on BasicTitleActivity. initView puts the layout
 * in place and reads the order passed in the launching intent's "bundle" extra, keeping its tid
 * and count as strings. initData then calls getData, which posts both values to Api.findOrderById.
 * On a successful reply it stores the detail and adjusts the bound views by order status. The view
 * fields are filled by ButterKnife.bind in onCreate, so binding must have happened before a reply
 * arrives.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.OrderBean;
import com.ralratro.palmhospital.bean.OrderDetailBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.my.BasicTitleActivity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

public class OrderDetailActivity extends BasicTitleActivity {
    /**
     * Holds the detail from the latest successful reply; it is null until then.
     */
    private OrderDetailBean.MapBean.DetailBean orderInfo;
    private String orderId;
    private String count;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_orderdetail);
        tv_left.setVisibility(View.GONE);
        tv_title.setText("订单详情");
        // Without the "bundle" extra, orderInfomation, orderId and count stay null, and getData
        // still runs with them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            orderInfomation = (OrderBean.ObjectBean.SetListBean) bundle.getSerializable("orderInfo");
            // Appending "" turns the values into strings for the form parameters, so a tid of 1024
            // is sent as "1024".
            orderId = orderInfomation.getTid() + "";
            count = orderInfomation.getCount() + "";
        }

    }


    @Override
    public void initData() {
        super.initData();
        nextPage = 0;
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the left title icon is handled here; every other id gets just the superclass
            // handling above.
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
        }
    }




    private OrderBean.ObjectBean.SetListBean orderInfomation;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_psesoninfo)
    LinearLayout llPsesoninfo;
    @Bind(R.id.tv_yiyuan)
    TextView tvYiyuan;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_yuyuetype)
    TextView tvYuyuetype;
    @Bind(R.id.tv_taocan)
    TextView tvTaocan;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_baogao)
    TextView tvBaogao;
    @Bind(R.id.tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.ll_hospital)
    LinearLayout llHospital;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_taocantotalmoney)
    TextView tvTaocantotalmoney;
    @Bind(R.id.ll_totalmoney)
    LinearLayout llTotalmoney;
    @Bind(R.id.tv_shangpintotalmoney)
    TextView tvShangpintotalmoney;
    @Bind(R.id.tv_health_coin)
    TextView tvHealthCoin;
    @Bind(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Bind(R.id.ll_shangpininfo)
    LinearLayout llShangpininfo;
    @Bind(R.id.tv_connect_kefu)
    TextView tvConnectKefu;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;
    @Bind(R.id.ll_boottom)
    LinearLayout llBoottom;
    @Bind(R.id.tv_dingdanfankui)
    TextView tvDingdanfankui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's current content. Every id is required, so the
        // layout must already contain all of them or this call throws.
        ButterKnife.bind(this);
    }

    public void getData() {
        GsonRequest<OrderDetailBean> request = new GsonRequest<>(//
                Api.findOrderById, //
                OrderDetailBean.class, new Response.Listener<OrderDetailBean>() {

            @Override
            public void onResponse(OrderDetailBean response) {
                Log.d(TAG, "onResponse:  " + response);
                // A code of 1 marks success. Any other code shows the server's message as a short
                // toast and leaves orderInfo unchanged.
                if (response.code == 1) {
                    orderInfo = response.getMap().getDetail();
                    int i = orderInfo.getOrderStatus();
                    // Only status 2 changes the screen: the person info block is hidden and the
                    // feedback label reads "待预约". Every other status leaves the layout as
                    // inflated.
                    switch (i) {
                        case 2:
                            llPsesoninfo.setVisibility(View.GONE);
                            tvDingdanfankui.setText("待预约");
                            break;
                    }
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("count", count);
        // Sets a 500,000 ms (500 s) timeout, one retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }


}
