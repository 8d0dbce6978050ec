/*
 * Shows a paged message list for one of five channels, chosen by the "title" string in the
 * launching intent's bundle. The title sets the header text, the adapter type, the request's type
 * parameter and the screen a tapped row opens, so the four if-chains must stay in step. Pull-down
 * calls firstpage and pull-up calls nextpage. Both set the shared page counter and call getdata,
 * whose response appends to articleListBeen. onResume starts the first load by putting the scroll
 * view into its refreshing state.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.BestwayAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Notes;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BestwayActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.zanwu)
    LinearLayout zanwu;
    @Bind(R.id.nohos)
    LinearLayout nohos;
    /**
     * Rows shown in the list and read by the click handler at the tapped position. A page-0
     * response clears it, and later pages append to it.
     */
    List<Notes.ArticleListBean> articleListBeen = new ArrayList<>();
    /**
     * Page counter sent as the "start" parameter. firstpage resets it to 0, and nextpage
     * increments it before each request.
     */
    int page=0;
    BestwayAdapter bestwayAdapter;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestway);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        name = bundle.getString("title");
        // Each title sets the header text and a display type on the adapter. Coupons and health
        // records share type 1, service notices and health coins share type 2, and only the coupon
        // header gets a suffix.
        if(name.equals("百纬健康")){
            textView.setText(name);
            bestwayAdapter.type=0;
        }else if(name.equals("优惠券")){
            textView.setText(name+"信息");
            bestwayAdapter.type=1;
        }else if(name.equals("服务通知")){
            textView.setText(name); bestwayAdapter.type=2;

        }else if(name.equals("健康档案")){
            textView.setText(name);
            bestwayAdapter.type=1;

        }else if(name.equals("健康币")){
            textView.setText(name);
            bestwayAdapter.type=2;
        }
        bestwayAdapter=new BestwayAdapter(articleListBeen,this);
        listView.setAdapter(bestwayAdapter);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                (BestwayActivity.this).firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                (BestwayActivity.this).nextpage();

            }
        });

          //跳转详情页  百纬健康(0)资讯 优惠券(1)优惠券详情 服务通知(2) 订单详情 健康档案 (0)化验(1)计划书
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes articleListBeen directly. The coupon and health-coin branches
                // ignore the row and open their own screens.
                if(name.equals("百纬健康")){
                    Intent intent=new Intent(BestwayActivity.this, BaseWebActivity.class);
                    // The article URL is Apis.acticle followed by "id=" and the row's news id,
                    // passed under the key "type".
                    intent.putExtra("type", Apis.acticle+"id="+articleListBeen.get(i).getNewsId());
                    intent.putExtra("title","百纬健康");
                    startActivity(intent);
                }else if(name.equals("优惠券")){
                    Intent intent=new Intent(BestwayActivity.this, CouponActivity.class);
                    intent.putExtra("jump",false);
                    startActivity(intent);

                }else if(name.equals("服务通知")){
                    Intent intent=new Intent(BestwayActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderid",articleListBeen.get(i).getNewsId());
                    startActivity(intent);

                }else if(name.equals("健康币")){
                    Intent intent=new Intent(BestwayActivity.this, MyhealthcoinActivity.class);
                    startActivity(intent);

                }else if(name.equals("健康档案")){
                    // Health-record rows branch on archivesType. "0" opens the report detail with
                    // the row's record and report ids, and any other value opens the plan screen
                    // with no extras.
                    if(articleListBeen.get(i).getArchivesType().equals("0")){

                        Intent intent=new Intent(BestwayActivity.this, ReportdetailActivity.class);
                        intent.putExtra("healthId",articleListBeen.get(i).getPhrId());
                        intent.putExtra("reportId",articleListBeen.get(i).getNewsId());
                        startActivity(intent);
                    }else {

                        Intent intent=new Intent(BestwayActivity.this, JIhuashuActivity.class);

                        startActivity(intent);

                    }
                }

            }
        });
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the front, the refreshing state is set after 500 ms. With
        // this library that state fires the pull-down listener, so getdata runs with page 0 and
        // the list reloads from the start.
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshScrollView.setRefreshing();
            }
        },500);
    }

    /**
     * Sends one POST for the current page. Volley delivers the response on the main thread, where
     * it is merged into articleListBeen and sets the empty view, the no-more view and the pull
     * modes.
     */
    private void getdata(){
        GsonRequest<Notes> request = new GsonRequest<Notes>(Apis.getProductMessage, Notes.class , new Response.Listener<Notes>() {
            @Override
            public void onResponse(Notes notes) {
                if (notes.status==200) {
                    // A page-0 response replaces the list rather than appending to it, so a
                    // pull-down does not duplicate rows.
                    if(page==0){
                        articleListBeen.clear();
                    }
                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    nohos.setVisibility(View.GONE);
                    if(notes.getArticleList()!=null&&notes.getArticleList().size()>0){
                        articleListBeen.addAll(notes.getArticleList());
                        bestwayAdapter.notifyDataSetChanged();
                        zanwu.setVisibility(View.GONE);

                    }else{
                        // An empty page 0 shows the empty view. An empty later page turns off
                        // pull-up and shows the no-more view, unless it is page 1 and nothing was
                        // loaded. Example: page 0 gave 5 rows and page 1 comes back empty, so the
                        // list holds 5 and no-more shows. If page 0 had been empty too, page 1
                        // leaves it hidden.
                        if(page==0){
                            zanwu.setVisibility(View.VISIBLE);

                        }
                        if(page!=0) {
                            if (page==1&&articleListBeen.size()==0){
                                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                nohos.setVisibility(View.GONE);
                            }else {
                                pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                nohos.setVisibility(View.VISIBLE);  //无更多
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(notes.message);
                }
                // The refresh header closes 1000 ms after the response, on both the success and
                // error paths.
                Handler handler =new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshScrollView.onRefreshComplete();
                    }
                },1000);
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                Handler handler =new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshScrollView.onRefreshComplete();
                    }
                },1000);
            }
        });
        // start carries the page counter itself, so the third page sends "2".
        HashMap< String,String> params = new HashMap();
        params.put("token", Constant.gettoken(this));
        params.put("start",String.valueOf(page));
        //  0百纬健康,1优惠券,2服务通知,3健康档案,4健康币
        if(name.equals("百纬健康")){
            params.put("type","0");
        }else if(name.equals("优惠券")){
            params.put("type","1");
        }else if(name.equals("服务通知")){
            params.put("type","2");
        }else if(name.equals("健康档案")){
            params.put("type","3");
        }else if(name.equals("健康币")){
            params.put("type","4");

        }
        // Allows 300000 ms per attempt, one retry and a backoff multiplier of 1, so the timeout
        // does not grow on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000, 1, 1.0f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);

    }
    private void firstpage(){
        page=0;
        getdata();
    }
    private void  nextpage(){
        page++;
        getdata();
    }
}
