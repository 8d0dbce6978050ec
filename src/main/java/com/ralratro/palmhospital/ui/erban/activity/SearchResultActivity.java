/*
 * Shows search results for a keyword in four sections, each a NoScrollListView fed by its own
 * adapter over a list the activity keeps. onCreate binds the views, attaches the adapters, reads
 * the starting keyword from the "str" extra and calls getdata. A search action in mainsearch
 * clears all four lists and calls getdata again with the typed text. getdata posts the keyword,
 * city id and stored location, appends the response into the lists and toggles section and
 * empty-state visibility. Item taps open detail screens, and the "more" rows open
 * SearchmoreActivity with the current keyword.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.SearchResultAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter2;
import com.ralratro.palmhospital.ui.erban.adapter.SearchresultAdapter3;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Addviewnum;
import com.ralratro.palmhospital.ui.erban.model.Searchresult;
import com.ralratro.palmhospital.ui.my.H51Activity;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * Each adapter is built once over one of the lists below. The code keeps those list objects
     * for the whole activity, only clearing and refilling them and then calling
     * notifyDataSetChanged.
     */
    SearchResultAdapter adapter;
    SearchresultAdapter1 adapter1;
    SearchresultAdapter2 adapter2;
    SearchresultAdapter3 adapter3;
    /**
     * One list per section. getdata only appends to them, so they hold just the latest search
     * because the search action clears them first.
     */
    List<Searchresult.CombosBean> combosBeanList = new ArrayList<>();
    List<Searchresult.DoctorsBean> doctorsBeanList = new ArrayList<>();
    List<Searchresult.HospitalsBean> hospitalsBeanList = new ArrayList<>();
    List<Searchresult.ArticlesBean> articlesBeanList = new ArrayList<>();
    @Bind(R.id.empty_tao)
    ImageView emptyTao;
    @Bind(R.id.mainsearch)
    EditText mainsearch;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.taocan)
    NoScrollListView taocan;
    @Bind(R.id.moretc)
    LinearLayout moretc;
    @Bind(R.id.tancanlist)
    LinearLayout tancanlist;
    @Bind(R.id.docs)
    NoScrollListView docs;
    @Bind(R.id.moreys)
    LinearLayout moreys;
    @Bind(R.id.drlist)
    LinearLayout drlist;
    @Bind(R.id.jigous)
    NoScrollListView jigous;
    @Bind(R.id.morejg)
    LinearLayout morejg;
    @Bind(R.id.jglist)
    LinearLayout jglist;
    @Bind(R.id.listarticle)
    NoScrollListView listarticle;
    @Bind(R.id.morearticle)
    LinearLayout morearticle;
    @Bind(R.id.article)
    LinearLayout article;
    @Bind(R.id.searchview)
    LinearLayout searchview;
    @Bind(R.id.activity_search_result)
    RelativeLayout activitySearchResult;
    @Bind(R.id.resultbg)
    LinearLayout resultbg;
    @Bind(R.id.scview)
    ScrollView scview;
    /**
     * Set from the launching intent and replaced on each non-empty search action. getdata sends it
     * as the "name" parameter, and onClick passes it on to SearchmoreActivity.
     */
    String keyword;
    /**
     * Holds the id of the last tapped article. addviewnum reads it from this field rather than
     * taking an argument, so it must be set before that call.
     */
    int articleid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Must run after setContentView and before the adapters and listeners below, since it
        // fills every view field they use.
        ButterKnife.bind(this);
        adapter = new SearchResultAdapter(combosBeanList, this);
        adapter1 = new SearchresultAdapter1(doctorsBeanList, this);
        adapter2 = new SearchresultAdapter2(hospitalsBeanList, this);
        adapter3 = new SearchresultAdapter3(articlesBeanList, this);
        taocan.setAdapter(adapter);
        docs.setAdapter(adapter1);
        jigous.setAdapter(adapter2);
        listarticle.setAdapter(adapter3);
        // When the launcher gives no "str" extra this is null, and that value goes as is into the
        // first request's parameters.
        keyword = getIntent().getStringExtra("str");
        getdata();
        mainsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //do search
                    InputMethodManager imm = (InputMethodManager) mainsearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so it closes even when the
                    // search is rejected with a toast.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Empty text is rejected and the previous results stay on screen.
                    // Whitespace-only text is not equal to "" and is searched.
                    if (v.getText().toString().equals("")) {
                        ToastUtils.showShort("搜索不能为空！");
                        return true;
                    }
                    keyword = v.getText().toString();
                    // Clearing and notifying before getdata empties the sections on screen while
                    // the request runs. Without this step, new results would be appended after the
                    // old ones, since onResponse uses addAll.
                    combosBeanList.clear();
                    doctorsBeanList.clear();
                    hospitalsBeanList.clear();
                    articlesBeanList.clear();
                    adapter.notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();
                    getdata();

                    return true;
                }
                return false;
            }
        });
        taocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(SearchResultActivity.this, PacakgedetailActivity1.class);
                // position indexes combosBeanList, the same list the adapter was built over, and
                // the id is sent as a String.
                intent.putExtra("taocanid", String.valueOf(combosBeanList.get(position).getComboId()));
                intent.putExtra("isjump", true);
                intent.putExtra("h5", "noth5");
                startActivity(intent);
            }
        });
        docs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchResultActivity.this, ExpertdetailActivity.class);
                intent.putExtra("doctorid", doctorsBeanList.get(position).getDoctorId());
                startActivity(intent);
            }
        });
        jigous.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchResultActivity.this, MedicalActivity.class);
                // The hospital id is converted to a String and sent under "tid", whereas the
                // doctor id above is passed in its own type.
                intent.putExtra("tid", String.valueOf(hospitalsBeanList.get(position).getHospitalId()));
                startActivity(intent);
            }
        });
        listarticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // articleid is stored first because addviewnum reads it from the field. The
                // view-count request is fired without waiting, and H51Activity opens whatever that
                // request's outcome.
                articleid = articlesBeanList.get(position).getArticleId();
                addviewnum();
                Intent intent = new Intent(SearchResultActivity.this, H51Activity.class);
                // The article id is appended to Apis.acticle as an "id=" pair to form the page
                // address.
                intent.putExtra("type", Apis.acticle + "id=" + articlesBeanList.get(position).getArticleId());
                intent.putExtra("title", articlesBeanList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * A single handler serves the four "more" rows and the cancel text, all reached through
     * debounced listeners. Each "more" case opens SearchmoreActivity with the same keyword and a
     * type string: moretc sends "1", moreys "2", morejg "0" and morearticle "4".
     */
    @OnClick({R.id.moretc, R.id.moreys, R.id.morejg, R.id.morearticle, R.id.cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moretc:
                Intent intent = new Intent(this, SearchmoreActivity.class);
                intent.putExtra("type", String.valueOf(1));
                intent.putExtra("str", keyword);
                intent.putExtra("title", "套餐／服务");
                startActivity(intent);
                break;
            case R.id.moreys:
                Intent intent1 = new Intent(this, SearchmoreActivity.class);
                intent1.putExtra("type", String.valueOf(2));
                intent1.putExtra("str", keyword);
                intent1.putExtra("title", "医生");
                startActivity(intent1);
                break;
            case R.id.morejg:
                Intent intent2 = new Intent(this, SearchmoreActivity.class);
                intent2.putExtra("type", String.valueOf(0));
                intent2.putExtra("str", keyword);
                intent2.putExtra("title", "医院／机构");
                startActivity(intent2);
                break;
            case R.id.morearticle:
                Intent intent3 = new Intent(this, SearchmoreActivity.class);
                intent3.putExtra("type", String.valueOf(4));
                intent3.putExtra("str", keyword);
                intent3.putExtra("title", "文章资讯");
                startActivity(intent3);
                break;
            // Closes this screen through ActivityUtil rather than calling finish directly.
            case R.id.cancel_search://返回
                ActivityUtil.finishActivity(this);
                break;
        }
    }

    ///////网络请求/////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void getdata() {
        // The dialog shown here is dismissed in both callbacks, including when the status is not
        // 200.
        showDialog();
        GsonRequest<Searchresult> request = new GsonRequest<>(Apis.homePageSearch, Searchresult.class, new Response.Listener<Searchresult>() {
            @Override
            public void onResponse(Searchresult response) {
                // Status 200 appends all four result arrays. Any other status shows the server's
                // message and leaves the lists and visibility unchanged.
                if (response.status == 200) {
                    combosBeanList.addAll(response.getCombos());
                    doctorsBeanList.addAll(response.getDoctors());
                    hospitalsBeanList.addAll(response.getHospitals());
                    articlesBeanList.addAll(response.getArticles());

                    // This check runs after appending, so an all-empty result shows resultbg and
                    // hides scview. For example, 0 combos, 3 doctors, 0 hospitals and 1 article
                    // show scview with only drlist and article visible.
                    if (combosBeanList.size() == 0 && doctorsBeanList.size() == 0 && hospitalsBeanList.size() == 0 && articlesBeanList.size() == 0) {
                        resultbg.setVisibility(View.VISIBLE);
                        scview.setVisibility(View.GONE);
                    } else {
                        resultbg.setVisibility(View.GONE);
                        scview.setVisibility(View.VISIBLE);
                        // Each section container is hidden when its list is empty and shown
                        // otherwise. Its adapter is notified only when the list has rows.
                        if (combosBeanList == null || combosBeanList.size() == 0) {
                            tancanlist.setVisibility(View.GONE);
                        } else {
                            tancanlist.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                        if (doctorsBeanList == null || doctorsBeanList.size() == 0) {
                            drlist.setVisibility(View.GONE);
                        } else {
                            drlist.setVisibility(View.VISIBLE);
                            adapter1.notifyDataSetChanged();
                        }
                        if (hospitalsBeanList == null || hospitalsBeanList.size() == 0) {
                            jglist.setVisibility(View.GONE);
                        } else {
                            jglist.setVisibility(View.VISIBLE);
                            adapter2.notifyDataSetChanged();
                        }
                        if (articlesBeanList == null || articlesBeanList.size() == 0) {
                            article.setVisibility(View.GONE);
                        } else {
                            article.setVisibility(View.VISIBLE);
                            adapter3.notifyDataSetChanged();
                        }

                    }
                } else {
                    ToastUtils.showShort(response.message);
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, such as a timeout or no connection, gives one generic toast.
                // The lists keep whatever they held, which after a new search is nothing.
                ToastUtils.showShort("网络异常");
                dismissDialog();
            }
        });
        // The parameters are read when getdata runs, so the request carries the keyword as it
        // stands at that call.
        HashMap<String, String> param = new HashMap<>();
        param.put("name", keyword);
        // The stored city id defaults to 0 and is turned into a string, so 0 is posted as "0".
        param.put("city", PreferencesUtils.getInt(this, "cityid", 0) + "");
        // Longitude and latitude come from the stored user location map under "lon" and "lat". The
        // map is fetched once per key.
        param.put("longitude", PreferencesUtils.getUserLocation(getApplicationContext()).get("lon"));
        param.put("latitude", PreferencesUtils.getUserLocation(getApplicationContext()).get("lat"));

        // Volley waits 300000 ms for the first attempt and retries once. With a backoff multiplier
        // of 1, the retry's timeout grows to 300000 + 300000 = 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(param);
        // Marks the request as cacheable, so Volley may store its response in its cache.
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Reports a view of the article whose id is in articleid, and is called from the article item
     * tap just before H51Activity opens. No dialog is shown, and neither callback acts on the
     * outcome.
     */
    private void addviewnum() {
        GsonRequest<Addviewnum> request = new GsonRequest<Addviewnum>(Apis.addviewnum, Addviewnum.class, new Response.Listener<Addviewnum>() {
            @Override
            public void onResponse(Addviewnum addviewnum) {
                if (addviewnum.status == 200) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        HashMap<String, String> params = new HashMap<>();
        // The int id is posted as a string, so id 12 is sent as "12".
        params.put("article", articleid + "");

        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
