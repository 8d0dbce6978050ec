/*
 * Shows the user's coupons in a list and, in choosing mode, hands the tapped coupon back to the
 * caller. onCreate reads the launch extras, binds the views and calls getdata, which posts the
 * token and mode to Apis.youhuiquan and fills lvNews with the returned list. A list tap checks the
 * coupon's discount against the package price and, if the coupon qualifies, finishes with result
 * code 2000 carrying couponid and couponprice. The nouse row finishes with the same code and a
 * null couponid.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Youhuiquan;
import com.ralratro.palmhospital.ui.my.adapter.UseYouHuiQuanAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券页面
 */

public class CouponActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.lv_news)
    ListView lvNews;
    @Bind(R.id.nouse)
    RelativeLayout nouse;

    /**
     * Each successful response replaces listBeen instead of adding to it, and the item listener
     * reads the list held at the moment of the tap.
     */
    List<Youhuiquan.ListBean> listBeen = new ArrayList<>();
    UseYouHuiQuanAdapter useYouHuiQuanAdapter;
    /**
     * true means pick a coupon and return it; false means the list is only browsed, so taps do
     * nothing.
     */
    boolean jumpcoupon;
    String couponid = null;
    String price;
    double couponprice;
    String taocanid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        textView.setText("优惠券");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // jump defaults to true, so a launch without that extra runs in choosing mode and needs
        // taocanprice to hold a number for the check in the item listener.
        jumpcoupon = getIntent().getBooleanExtra("jump", true);
        price = getIntent().getStringExtra("taocanprice");
        taocanid = getIntent().getStringExtra("taocanid");
        getdata();

        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (jumpcoupon) {
                    couponid = String.valueOf(listBeen.get(position).getCouponId());
                    couponprice = listBeen.get(position).getDiscount();
                    //判断优惠券满足条件
                    if (Double.parseDouble(price) < couponprice) {
                        ToastUtils.showShort("不满足使用条件！");
                        couponprice = 0;
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("couponid", couponid);
                        intent.putExtra("couponprice", couponprice);
                        // This path and the nouse path both return code 2000; here couponid is
                        // set, while in the nouse path it is null.
                        setResult(2000, intent);
                        finish();
                    }
                }
            }
        });
        // Hiding nouse in browse mode means its onClick branch only runs in choosing mode.
        if (!jumpcoupon) {
            nouse.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.reuturnimg, R.id.nouse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.nouse:
                Intent intent = new Intent();
                couponid = null;
                intent.putExtra("couponid", couponid);
                // The returned value is the negated last tapped discount; a rejected tap has
                // already reset that to 0.
                intent.putExtra("couponprice", -couponprice);
                setResult(2000, intent);
                finish();
                break;

        }
    }

    /**
     * 获取优惠卷列表
     */
    private void getdata() {
        showDialog();
        GsonRequest<Youhuiquan> request = new GsonRequest<>(Apis.youhuiquan,
                Youhuiquan.class, new Response.Listener<Youhuiquan>() {
            @Override
            public void onResponse(Youhuiquan response) {
                if (response.status == 200) {
                    listBeen = response.getList();
                    useYouHuiQuanAdapter = new UseYouHuiQuanAdapter(CouponActivity.this, listBeen);
                    lvNews.setAdapter(useYouHuiQuanAdapter);
                } else {
                    ToastUtils.showShort(response.message);
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                ToastUtils.showShort("网络错误!");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(CouponActivity.this));
        // Browse mode sends type 1 with only the token. Choosing mode sends type 0 plus the
        // package price and taocanid as product.
        if (!jumpcoupon) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
            params.put("price", price);
            params.put("product", taocanid);
        }
        // Volley policy: a 500000 ms initial timeout, one retry, and a 1.0 backoff multiplier that
        // doubles the timeout to 1000000 ms for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }


}
