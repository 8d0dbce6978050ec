/*
 * Lists coupons page by page and returns the chosen coupon's price and id to the calling screen.
 * getData posts the token, nextPage and pageSize, and on code 1 passes the coupon list to
 * setListViewData. That method replaces the list on a first load or appends to it on a pull up,
 * and advances nextPage only when a page had items. Pulling down restarts from page 0, and tapping
 * a row sets result 1001 and finishes.
 */
package com.ralratro.palmhospital.ui.erban;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.UseYHQBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.NewuseyouhuiAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewUseYouhuiquanActivity extends BaseActivity {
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
    @Bind(R.id.empty)
    ImageView bag;
    /**
     * Sent as pageSize with every request.
     */
    int pageSize = 8;
    /**
     * True for a fresh load that replaces mList, false for a pull up that appends to it.
     */
    boolean isFirstLoadData = true;
    /**
     * Index of the next page to request. It starts at 0 and grows by one after each non-empty
     * page; for example, after pages 0 and 1 each bring items, a pull up asks for page 2.
     */
    int nextPage = 0;
    @Bind(R.id.lv_news)
    NoScrollListView lv_news;
    private List<UseYHQBean.MapBean.CouponListBean> netListData;
    private List<UseYHQBean.MapBean.CouponListBean> mList;
    NewuseyouhuiAdapter useYouHuiQuanAdapter;
    List<String> list = new ArrayList<>();
    int type;
    @Bind(R.id.swipe_listView)
    PullToRefreshScrollView swipeListView;
    /**
     * The chosen coupon's id and price, sent back as strings in the result intent.
     */
    int couponId, couponprice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_useyouhuiquan);
        ButterKnife.bind(this);
        isFirstLoadData = true;
        nextPage = 0;
        getData();
        bag.setImageResource(R.drawable.yhq_empty);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("使用优惠券");
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                isFirstLoadData = true;
                nextPage = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                isFirstLoadData = false;
                getData();
            }
        });
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coupon type 1 gives its price through discountPrice; every other type uses
                // value.
                if (mList.get(position).getCouponType() == 1) {
                    couponprice = mList.get(position).getDiscountPrice();
                } else {
                    couponprice = mList.get(position).getValue();
                }
                couponId = mList.get(position).getTid();
                //选择优惠券后，把价格和couponId带回上一页
                Intent intent = new Intent();
                intent.putExtra("couponprice", String.valueOf(couponprice));
                intent.putExtra("couponId", String.valueOf(couponId));
                // Result code 1001 lets the caller tell a chosen coupon from a back press, which
                // finishes without setting a result.
                setResult(1001, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        finish();
    }

    public void getData() {
        GsonRequest<UseYHQBean> request = new GsonRequest<UseYHQBean>(Api.getquan, UseYHQBean.class, new Response.Listener<UseYHQBean>() {
            @Override
            public void onResponse(UseYHQBean response) {
                // Only code 1 passes the coupon list on to setListViewData.
                if (response.code == 1) {
                    netListData = response.getMap().getCouponList();
                    setListViewData(netListData);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Stops the refresh indicator on failure, since setListViewData is not reached on
                // this path.
                swipeListView.onRefreshComplete();
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        // A timeout of 500000 ms (5 × 100000), one retry, and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 100000, 1, (float) 1.0));
        request.setPostParams(params);
        executeRequest(request);

    }

    private void setListViewData(List<UseYHQBean.MapBean.CouponListBean> tempList) {
        if (isFirstLoadData) {
            // An empty first page puts an empty list in the adapter and shows the empty-state
            // image. nextPage stays unchanged, so the next pull requests the same page again.
            if (tempList == null || tempList.size() == 0) {
                mList = new ArrayList<>();
                ToastUtils.showShort("没有数据了");
                bag.setVisibility(View.VISIBLE);
            } else {
                mList = tempList;
                nextPage++;
            }
            setAdapter();
        } else {
            if (tempList == null || tempList.size() == 0) {
                // On an empty follow-up page the existing items stay, nextPage is not advanced,
                // and the empty-state image is hidden.
                bag.setVisibility(View.GONE);
                ToastUtils.showShort("没有数据了");
            } else {
                // mList is still null if no first load has reached this method, so an adapter is
                // created around a new list before items are appended.
                if (mList == null) {
                    mList = new ArrayList<>();
                    setAdapter();
                }
                mList.addAll(tempList);
                useYouHuiQuanAdapter.notifyDataSetChanged();
                nextPage++;
            }
        }
        // Runs on every path through this method, so the pull-to-refresh indicator stops whether
        // the page was empty or not.
        swipeListView.onRefreshComplete();
    }

    private void setAdapter() {
        // Called whenever mList is replaced by another object, so the adapter is rebuilt around
        // the current list.
        useYouHuiQuanAdapter = new NewuseyouhuiAdapter(this, mList);
        lv_news.setAdapter(useYouHuiQuanAdapter);
    }

}
