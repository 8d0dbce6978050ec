/*
 * Shows a paged search result screen with four sections: combos, doctors, hospitals and articles.
 * Each section is a non-scrolling list inside one pull-to-refresh scroll view. onCreate binds the
 * views, attaches an adapter to each backing list and loads page 0. Pulling down resets the page
 * and pulling up advances it, and both go through getdata. On success, getdata either replaces
 * (page 0) or appends to the four lists, then shows or hides each section by whether its list is
 * empty. Tapping a row opens the detail screen for that entry.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.SearchResultAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter2;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter3;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Searchresult;
import com.ralratro.palmhospital.ui.my.H51Activity;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchmoreActivity extends BaseActivity {

    @Bind(R.id.empty_tao)
    ImageView emptyTao;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.taocan)
    NoScrollListView taocan;
    @Bind(R.id.tancanlist)
    LinearLayout tancanlist;
    @Bind(R.id.docs)
    NoScrollListView docs;
    @Bind(R.id.drlist)
    LinearLayout drlist;
    @Bind(R.id.jigous)
    NoScrollListView jigous;
    @Bind(R.id.jglist)
    LinearLayout jglist;
    @Bind(R.id.listarticle)
    NoScrollListView listarticle;
    @Bind(R.id.article)
    LinearLayout article;
    @Bind(R.id.searchview)
    LinearLayout searchview;
    @Bind(R.id.activity_search_result)
    RelativeLayout activitySearchResult;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;

    /**
     * These are the backing lists handed to the adapter constructors in onCreate. getdata changes
     * them in place, never replacing them, and then notifies the matching adapter.
     */
    List<Searchresult.CombosBean> combosBeanList = new ArrayList<>();
    List<Searchresult.DoctorsBean> doctorsBeanList = new ArrayList<>();
    List<Searchresult.HospitalsBean> hospitalsBeanList = new ArrayList<>();
    List<Searchresult.ArticlesBean> articlesBeanList = new ArrayList<>();

    SearchResultAdapter adapter;
    SearchresultAdapter1 adapter1;
    SearchresultAdapter2 adapter2;
    SearchresultAdapter3 adapter3;

    /**
     * Zero-based page counter sent as the start parameter. A value of 0 means a fresh load that
     * clears all four lists; any higher value appends to them.
     */
    int page = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchmore);
        ButterKnife.bind(this);
        // type must be read here, before getdata runs below, because the request sends it as a
        // parameter.
        type = getIntent().getStringExtra("type");
        // Each adapter is built over the list it renders. Combos go to taocan, doctors to docs,
        // hospitals to jigous and articles to listarticle.
        adapter = new SearchResultAdapter(combosBeanList, this);
        adapter1 = new SearchresultAdapter1(doctorsBeanList, this);
        adapter2 = new SearchresultAdapter2(hospitalsBeanList, this);
        adapter3 = new SearchresultAdapter3(articlesBeanList, this);
        taocan.setAdapter(adapter);
        docs.setAdapter(adapter1);
        jigous.setAdapter(adapter2);
        listarticle.setAdapter(adapter3);

        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText(getIntent().getStringExtra("title"));
        getdata();

        // Position i indexes directly into combosBeanList, the same list the taocan adapter
        // displays. The combo id is passed on as a string.
        taocan.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(SearchmoreActivity.this, PackagedetailsActivity.class);
                intent.putExtra("isjump",true);
                intent.putExtra("h5","noth5");
                intent.putExtra("taocanid",String.valueOf(combosBeanList.get(i).getComboId()));
                startActivity(intent);

            }
        });

        docs.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(SearchmoreActivity.this,ExpertdetailActivity.class);
                // The doctor id is passed in whatever type getDoctorId returns, unlike the combo
                // and hospital ids, which are converted to strings.
                intent.putExtra("doctorid",doctorsBeanList.get(i).getDoctorId());
                startActivity(intent);

            }
        });
        jigous.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(SearchmoreActivity.this,MedicalActivity.class);
                intent.putExtra("tid", String.valueOf(hospitalsBeanList.get(i).getHospitalId()));
                startActivity(intent);

            }
        });

        listarticle.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final Intent intent4 = new Intent(SearchmoreActivity.this, H51Activity.class);
                // The type extra is built by appending "id=" and the article id to Apis.acticle.
                // The article's title goes along as the title extra.
                intent4.putExtra("type", Apis.acticle+"id="+articlesBeanList.get(i).getArticleId());
                intent4.putExtra("title", articlesBeanList.get(i).getTitle());
                startActivity(intent4);

            }
        });

        // OnRefreshListener2 separates the two gestures: a pull-down reloads from page 0, and a
        // pull-up requests the next page.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextpage();
            }
        });

    }

    String type;

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        ActivityUtil.finishActivity(this);

    }

    /**
     * Opens the progress dialog, then sends the search parameters. Every outcome ends the refresh
     * indicator and dismisses that dialog: success, a non-200 status, or a network error.
     */
    private void getdata() {
        showDialog();
        GsonRequest<Searchresult> request = new GsonRequest<>(
                Apis.homePageSearchMore,
                Searchresult.class, new Response.Listener<Searchresult>() {
            @Override
            public void onResponse(Searchresult response) {
                if (response.status == 200) {

                    // Clearing on page 0 before appending makes a pull-down refresh replace the
                    // results instead of duplicating them.
                    if (page == 0) {
                        combosBeanList.clear();
                        doctorsBeanList.clear();
                        hospitalsBeanList.clear();
                        articlesBeanList.clear();
                    }
                    combosBeanList.addAll(response.getCombos());
                    doctorsBeanList.addAll(response.getDoctors());
                    hospitalsBeanList.addAll(response.getHospitals());
                    articlesBeanList.addAll(response.getArticles());
                    // Visibility depends on the accumulated list, not just this response. Example:
                    // 5 combos are already shown and the next page returns 0. The list stays at 5,
                    // a toast is shown and the section stays visible. On page 0 with 0 combos, the
                    // section is hidden and no toast appears.
                    if (combosBeanList != null && combosBeanList.size()!=0) {
                        if(response.getCombos().size()==0){
                            ToastUtils.showShort("没有更多套餐");
                        }

                        tancanlist.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();

                    } else {
                        tancanlist.setVisibility(View.GONE);
                    }
                    if (doctorsBeanList != null && doctorsBeanList.size()!=0) {
                        if(response.getDoctors().size()==0){
                            ToastUtils.showShort("没有更多医生");
                        }
                        drlist.setVisibility(View.VISIBLE);
                        adapter1.notifyDataSetChanged();

                    } else {
                        drlist.setVisibility(View.GONE);
                    }
                    if (hospitalsBeanList != null && hospitalsBeanList.size()!=0) {
                        if(response.getHospitals().size()==0){
                            ToastUtils.showShort("没有更多医院");
                        }
                        jglist.setVisibility(View.VISIBLE);
                        adapter2.notifyDataSetChanged();

                    } else {
                        jglist.setVisibility(View.GONE);
                    }
                    if (articlesBeanList != null && articlesBeanList.size()!=0) {
                        if(response.getArticles().size()==0){
                            ToastUtils.showShort("没有更多文章");
                        }
                        article.setVisibility(View.VISIBLE);
                        adapter3.notifyDataSetChanged();

                    } else {
                        article.setVisibility(View.GONE);
                    }

                    // Ends the pull-to-refresh indicator, whichever gesture started the load.
                    pullToRefreshScrollView.onRefreshComplete();
                } else {
                    // On a non-200 status the lists are left untouched, and the server's message
                    // is shown instead.
                    pullToRefreshScrollView.onRefreshComplete();
                    ToastUtils.showShort(response.message);
                }
                dismissDialog();

            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also leaves the lists as they were; only the indicator, a
                // toast and the dialog are handled.
                pullToRefreshScrollView.onRefreshComplete();
                ToastUtils.showShort("网络异常");
                dismissDialog();
            }

        });
        HashMap<String, String> param = new HashMap<>();
        // The search term arrives from the launching screen as the "str" extra.
        param.put("name", getIntent().getStringExtra("str"));
        param.put("type", type);

        // city falls back to 0 when no cityid preference is stored. Longitude and latitude are
        // read from the saved user location map under "lon" and "lat".
        param.put("city", String.valueOf(PreferencesUtils.getInt(this, "cityid", 0)));
        param.put("longitude", PreferencesUtils.getUserLocation(this.getApplicationContext()).get("lon"));
        param.put("latitude", PreferencesUtils.getUserLocation(this.getApplicationContext()).get("lat"));
        // start carries the page counter; for example, after two pull-ups with no pull-down in
        // between, it is "2".
        param.put("start", String.valueOf(page));
        // The timeout is 30 * 10000 = 300000 ms (300 s). A backoff multiplier of 1.0 keeps that
        // timeout unchanged on each of Volley's default retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));
        request.setPostParams(param);
        // Marks the request as cacheable, so Volley may store its response in its cache.
        request.setShouldCache(true);
        executeRequest(request);
    }


    /**
     * Resetting page before getdata makes the response handler clear all four lists.
     */
    private void firstpage() {
        page = 0;
        getdata();
    }

    /**
     * page is incremented before the request is built, so the start parameter asks for the
     * following page.
     */
    private void nextpage() {
        page++;
        getdata();
    }
}
