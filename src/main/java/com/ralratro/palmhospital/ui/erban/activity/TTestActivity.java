/*
 * Shows a list of health-check products for the package type named in the launching intent, with a
 * header image and a title bar that changes as the page scrolls. initView reads that name, builds
 * three drop-down filter lists, asks the server for the filter options and loads the first page of
 * products. A filter tap, a pull-to-refresh or reaching the end of the scroll view calls getdata1,
 * which POSTs the name, the stored city and location, the chosen filters and a start index. The
 * first page replaces the list; later pages are handed through a background thread and the shared
 * msg field to handler, which appends them on the main thread.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.NewSpecialAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.NewSpecialAdapter2;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Soecial;
import com.ralratro.palmhospital.ui.erban.model.Specialfenlei;
import com.ralratro.palmhospital.ui.erban.utils.Colortorbg;
import com.ralratro.palmhospital.ui.erban.utils.LoadMoreListView;
import com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.chenqinshi.StickyScrollView;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.ListDropDownAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//体检
public class TTestActivity extends BaseActivity implements StickyScrollView.OnScrollChangedListener {

    @Bind(R.id.l_return)
    LinearLayout l_return;
    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.subtitle)
    TextView subtitle;
    @Bind(R.id.nameeng)
    TextView nameeng;
    @Bind(R.id.nametext)
    TextView nametext;
    @Bind(R.id.vistitle)
    TextView vistitle;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.title)
    View title;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.zhenimage)
    ClassicsHeader zhenimage;
    @Bind(R.id.activity_ttest)
    SmartRefreshLayout activityTtest;
    @Bind(R.id.ll_good_detail)
    RelativeLayout llTitle;
    @Bind(R.id.scrollView)
    StickyScrollView stickyScrollView;
    @Bind(R.id.listView)
    LoadMoreListView listView;
    /**
     * Drop-down adapters for the three filter tabs; cityAdapter shows citys, ageAdapter shows ages
     * (price ranges) and sexAdapter shows sexs (hospital categories).
     */
    private ListDropDownAdapter cityAdapter;
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter sexAdapter;
    /**
     * Product rows shown in listView; getdata1 replaces it on page 0 and setListView appends to it
     * on later pages.
     */
    List<Soecial.ListBean> listBeen = new ArrayList<>();
    String name;
    NewSpecialAdapter2 newSpecialAdapter2;
    NewSpecialAdapter newSpecialAdapter;
    private List<View> popupViews = new ArrayList<>();
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.tabMainContainer)
    FrameLayout frameLayout;
    /**
     * Tab labels in order: area, price, overall. Row 0 of each filter list repeats its label, and
     * picking row 0 restores the label and sends no filter.
     */
    private String headers[] = {"区域", "价格", "综合"};
    List<String> citys = new ArrayList<>();
    List<String> ages = new ArrayList<>();
    List<String> sexs = new ArrayList<>();
    /**
     * Key i holds the id for list row i + 1, because row 0 of each list is the label.
     * getfenleidata writes 0→0 first, and the first loop pass overwrites it when the server
     * returns any entries.
     */
    HashMap<Integer, Integer> city = new HashMap<>();
    HashMap<Integer, Integer> cate = new HashMap<>();
    HashMap<Integer, Integer> range = new HashMap<>();
    /**
     * Start index sent as "start"; refresh and every filter tap reset it to 0, and each load-more
     * adds 1.
     */
    int page = 0;
    /**
     * Selected row in the area list (pos), price list (pos1) and category list (pos2); 0 means no
     * filter.
     */
    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    int cateid;
    int cityid;
    int rangeid;
    LinearLayout.LayoutParams layoutParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttest);
        ButterKnife.bind(this);
        initView();

        // Opening a tab pulls the title view up by setting a top margin of -140 px.
        dropDownMenu.setOnItemMenuClickListener(new DropDownMenu.OnItemMenuClickListener() {
            @Override
            public void OnItemMenuClick(TextView tabView, int position) {
                layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, -140, 0, 0);

                title.setLayoutParams(layoutParams);
            }
        });
        Colortorbg.color(218,227,29,26);

        //设置下拉刷新监听器
        activityTtest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page so getdata1 replaces the list instead of appending.
                // finishRefresh(2000) closes the header after 2000 ms, whether or not the response
                // has arrived.
                page=0;
                getdata1(page);
                activityTtest.finishRefresh(2000);
            }
        });


        // Fires when the scroll view reports its end: requests the next page through
        // getDataThread, so msg exists before the response, and applies the same -140 px title
        // shift.
        stickyScrollView.setOnZdyScrollViewListener(new StickyScrollView.OnZdyScrollViewListener() {
            @Override
            public void ZdyScrollViewListener() {
                page++;
                getDataThread(page);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams1.setMargins(0, -140, 0, 0);
                title.setLayoutParams(layoutParams1);
            }
        });

    }

    /**
     * Order matters: name must be read from the intent before getdata1 runs at the end, because
     * getdata1 sends it as "label" and calls name.equals on it.
     */
    private void initView() {
        stickyScrollView.setOnScrollListener(this);
        // Puts the title bar below the system status bar, using the height from getStatusHeight as
        // its top margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llTitle.getLayoutParams();
        lp.setMargins(0, getStatusHeight(), 0, 0);
        llTitle.setLayoutParams(lp);
        // Runs asynchronously, so the three filter lists are still empty when setDropDownMenu is
        // called below; their rows arrive later in getfenleidata's response.
        getfenleidata();
        //init city menu
        final NoScrollListView cityView = new NoScrollListView(this);
        cityView.setDividerHeight(0);//去分割线
        cityAdapter = new ListDropDownAdapter(this, citys);
        cityView.setAdapter(cityAdapter);
        //init age menu
        final NoScrollListView ageView = new NoScrollListView(this);
        ageView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, ages);
        ageView.setAdapter(ageAdapter);
        //init sex menu
        final NoScrollListView sexView = new NoScrollListView(this);
        sexView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter(this, sexs);
        sexView.setAdapter(sexAdapter);


        // One LayoutParams object is shared by all three filter list views: full width and 600 px
        // tall.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                600);

        params.setMargins(0, 0, 0, 10000);
        cityView.setLayoutParams(params);
        ageView.setLayoutParams(params);
        sexView.setLayoutParams(params);
        //init popupViews
        popupViews.add(cityView);
        popupViews.add(ageView);
        popupViews.add(sexView);
        //add item click event
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : citys.get(position));
                dropDownMenu.closeMenu();
                // Stores the picked row for getdata1, which maps it to a city id through
                // city.get(pos - 1), then reloads from page 0.
                pos = position;
                page=0;
                getdata1(page);
            }
        });

        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : ages.get(position));
                dropDownMenu.closeMenu();
                pos1 = position;
                page=0;
                getdata1(page);
            }
        });

        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : sexs.get(position));
                dropDownMenu.closeMenu();
                pos2=position;
                page=0;
                getdata1(page);
            }
        });

        //init context view
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setBackgroundColor(0x000fffff);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // The caller must put a Bundle extra "bundle" holding a "name" string, or this line or the
        // name.equals checks below throw.
        name = getIntent().getBundleExtra("bundle").getString("name");
        vistitle.setText(name);
        nametext.setText(name);
        // Each known name chooses a header image, spaced English caption and subtitle. A name
        // matching none of these leaves the header as laid out and newSpecialAdapter2 null.
        if (name.equals("常规体检")) {
            newSpecialAdapter2 = new NewSpecialAdapter2(TTestActivity.this, 0);
            img.setImageResource(R.drawable.changguiitijian);
            nameeng.setText("R     O     U     T     I     N     E");
            subtitle.setText("适用于:精英白领亚健康人群");
        }
        if (name.equals("女性体检")) {
            newSpecialAdapter2 = new NewSpecialAdapter2(TTestActivity.this, 1);
            img.setImageResource(R.drawable.nvxingtijian);
            nameeng.setText("F     E     M     A     L     E     S     E    X");
            subtitle.setText("美丽人生呵护女性健康");
        }
        if (name.equals("心脑血管")) {
            newSpecialAdapter2 = new NewSpecialAdapter2(TTestActivity.this, 2);
            img.setImageResource(R.drawable.xinnaoxueguan1);
            nameeng.setText("C     A     R     D     I     O");
            subtitle.setText("适用于:中老年定体健康检查");
        }
        if (name.equals("基因检测")) {
            newSpecialAdapter2 = new NewSpecialAdapter2(TTestActivity.this, 3);
            img.setImageResource(R.drawable.jiyingtijian);
            nameeng.setText("G     E     N     E");
            subtitle.setText("检测您的遗传基因及早预防疾病");
        }
        if (name.equals("全面体检")) {
            newSpecialAdapter2 = new NewSpecialAdapter2(TTestActivity.this, 4);
            img.setImageResource(R.drawable.quanmiantijiannew);
            nameeng.setText("C     O     N     P     R     E     H     E     N     S     I     V     E");
            subtitle.setText("检测您的遗传基因及早预防疾病");
        }


        // First load, with page still 0 and no filter rows chosen.
        getdata1(page);

        l_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.finishActivity(TTestActivity.this);
            }
        });

    }

    /**
     * Back first closes an open drop-down; only when none is open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    private int height;

    /**
     * At the top (t <= 0) the title bar is transparent, with the white back icon and the title
     * text and divider hidden. After any scroll it turns opaque white, with the dark back icon and
     * the title shown.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            StatusBarUtil.setTranslucentForImageView(this, 0, title);
            return1.setImageResource(R.drawable.fanhuibai);
            vistitle.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if (t > 0 && t <= height) {
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            StatusBarUtil.setTranslucentForImageView(this, 255, title);
            return1.setImageResource(R.drawable.fhu);
            vistitle.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {    //滑动到banner下面设置普通颜色
            llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            StatusBarUtil.setTranslucentForImageView(this, 255, title);
            vistitle.setVisibility(View.VISIBLE);
            return1.setImageResource(R.drawable.fhu);
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Looks up the platform "status_bar_height" dimension by name and returns it in pixels.
     */
    private int getStatusHeight() {
        int statusHeight = -1;

        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        statusHeight = getResources().getDimensionPixelSize(resourceId);

        return statusHeight;
    }
    /**
     * The response branch tests the page field, not nextpage. Callers keep them equal: refresh and
     * filter taps pass page after setting it to 0, and load-more passes page after incrementing
     * it.
     */
    private void getdata1(final int nextpage) {
        final GsonRequest<Soecial> request = new GsonRequest<Soecial>(
                Apis.queryProductsList, Soecial.class,
                new Response.Listener<Soecial>() {

                    @Override
                    public void onResponse(final Soecial response) {

                            if (response.status == 200) {
                                // First page: builds a new list and a new NewSpecialAdapter over
                                // it, dropping earlier rows and resetting the loading footers.
                                if(page==0) {
                                    listBeen = new ArrayList<>();
                                    listBeen.clear();
                                    listBeen.addAll(response.getList());
                                    newSpecialAdapter = new NewSpecialAdapter(listBeen, TTestActivity.this);
                                    listView.setAdapter(newSpecialAdapter);
                                    listView.setAdapter(newSpecialAdapter);
                                    listView.LoadingComplete();
                                    stickyScrollView.loadingComponent();
                                }else {
                                    // Later pages: a short-lived thread fills the msg created by
                                    // getDataThread. It sets what = 1 with the rows, or what = 0
                                    // when the page is empty, and posts the message to handler.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            List<Soecial.ListBean> datas = response.getList();
                                            if (datas != null && datas.size() > 0) {
                                                msg.what = 1;
                                                msg.obj = datas;//将数据交给msg
                                                handler.sendMessage(msg);
                                            } else {
                                                msg.what = 0;
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    }.start();
                                }
                            } else {
                                ToastUtils.showShort(response.message);
                            }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        // Sends the screen name as label, the city id saved in preferences (0 if none), and the
        // stored longitude and latitude.
        HashMap<String, String> params = new HashMap<String, String>();
            params.put("label",name);
        params.put("city", String.valueOf( PreferencesUtils.getInt(this, "cityid", 0)));
        params.put("longitude", PreferencesUtils.getUserLocation(getApplicationContext()).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(getApplicationContext()).get("lat"));
        // Example: the user taps row 2 of the area list, which shows the second city from the
        // server (loop index 1). pos is 2, so district becomes city.get(1), that city's id.
        if (pos!=0&&String.valueOf(city.get(pos - 1))!=null){
            params.put("district", String.valueOf(city.get(pos - 1)));
        }
        if (pos2!=0&&String.valueOf(cate.get(pos2 - 1))!=null){
            params.put("categoryId", String.valueOf(cate.get(pos2 - 1)));
        }
        // The price filter sends the text of the chosen row from ages, not an id from range.
        if (pos1!=0&&String.valueOf(ages.get(pos1))!=null){
            params.put("price", String.valueOf(ages.get(pos1)));
        }
        if (name.equals("女性体检")){
            params.put("type", "1");
        }else {
            params.put("type", "0");
        }
        // "start" carries the page counter: 0, 1, 2 and so on.
        params.put("start", String.valueOf(nextpage));
        // The request timeout is 300 seconds; Volley's default retry count and backoff multiplier
        // are kept.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
    /**
     * Fetches the area, hospital-category and price-range options for the saved city. It is called
     * once, from initView.
     */
    private void getfenleidata() {
        final GsonRequest<Specialfenlei> request = new GsonRequest<Specialfenlei>(
                Apis.queryAreaAndPriceAndHCategory, Specialfenlei.class,
                new Response.Listener<Specialfenlei>() {

                    @Override
                    public void onResponse(final Specialfenlei response) {

                        if (response.status == 200) {
                            // Each list gets its label row at index 0 before the server entries,
                            // so a row's position is its server index plus one.
                            citys.add("区域");
                            sexs.add("综合");
                            ages.add("价格");
                            city.put(0,0);
                            cate.put(0,0);
                            range.put(0,0);
                            // Each row name goes into the visible list and its id into the map
                            // under the loop index, so row i + 1 looks up key i.
                            for (int i = 0; i < response.getCityList().size(); i++) {
                                citys.add(response.getCityList().get(i).getCityName());
                                city.put(i, response.getCityList().get(i).getCityID());
                            }
                            for (int i = 0; i < response.getHospitalCategoryList().size(); i++) {
                                sexs.add(response.getHospitalCategoryList().get(i).getCateName());
                                cate.put(i, response.getHospitalCategoryList().get(i).getCateID());
                            }
                            for (int i = 0; i <response.getProductPriceRange().size(); i++) {
                                ages.add(response.getProductPriceRange().get(i).getArea());
                                range.put(i, response.getProductPriceRange().get(i).getRangeId());
                            }
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", String.valueOf(PreferencesUtils.getInt(this, "cityid", 0)));
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Shared between getDataThread, which creates it before each load-more, and the worker thread
     * in getdata1, which fills and sends it.
     */
    Message msg;
    /**
     * Created on the main thread when the activity is built, so handleMessage runs there and may
     * touch the views. what == 1 with rows appends them; what == 0 tells listView that all data is
     * loaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                setListView((List<Soecial.ListBean>) msg.obj);
            }
            if (msg.what == 0) {
                listView.loadingalldata();
            }
        }
    };
    /**
     * Appends a later page to listBeen and notifies newSpecialAdapter, which received listBeen
     * when page 0 loaded, then clears both loading indicators.
     */
    private void setListView(List<Soecial.ListBean> datas) {
        listBeen.addAll(datas);
        newSpecialAdapter.notifyDataSetChanged();
        listView.LoadingComplete();
        stickyScrollView.loadingComponent();
    }

    /**
     * Creates a fresh Message for this load, shows the list's loading footer, then requests the
     * given page.
     */
    private void getDataThread(int nextpage) {
        msg = new Message();
        listView.onLoading();
        getdata1(nextpage);
    }
}
