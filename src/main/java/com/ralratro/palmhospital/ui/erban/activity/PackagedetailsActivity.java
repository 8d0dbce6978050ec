/*
 * Shows a checkup package's detail screen and keeps it in step with the server. Each onResume
 * posts the package id, an optional hospital id, the user id and the saved location to the goods
 * endpoint, then fills prices, labels, hospital data and either a project list or a column of
 * product pictures. The three-tab bar and the scroll container drive each other: picking a tab
 * scrolls to its section, and scrolling the user starts moves the tab indicator. Click handlers
 * open the map, share popup, service chat, hospital picker and hospital page, toggle following and
 * start an order, and the picker's result replaces hospitalid and hospitalname, which ordering
 * passes on.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.DetailAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.GoodsbiaoAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.SelecthosbiaoAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Pacagecommon;
import com.ralratro.palmhospital.ui.erban.model.Selecthospital;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.ScrollChangedScrollView;
import com.ralratro.palmhospital.ui.erban.utils.ShareCustompopuwindow;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;
import com.ralratro.palmhospital.ui.my.LocationActivity;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.ui.tijian.adapter.CommentAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 套餐详情
 */
public class PackagedetailsActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.hosselect)
    LinearLayout hosselect;
    @Bind(R.id.hospitalcount)
    TextView hospitalcount;
    /**
     * Lists the package's check projects through DetailAdapter1; it is filled only when the h5
     * extra is present.
     */
    @Bind(R.id.introduce)
    NoScrollListView introduce;
    @Bind(R.id.hospital)
    TextView hospital;
    @Bind(R.id.quan)
    ImageView quan;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.ratingBar)
    StarBar ratingBar;
    @Bind(R.id.commentlist)
    NoScrollListView commentlist;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.gz)
    ImageView gz;
    @Bind(R.id.tcimage)
    ImageView tcimage;
    @Bind(R.id.tcname)
    TextView tcname;
    @Bind(R.id.descride)
    TextView descride;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tuanprice)
    TextView tuanprice;
    @Bind(R.id.sale)
    TextView sale;
    /**
     * Shows the package labels from the goods response, plus the optional extra same-day label.
     */
    @Bind(R.id.yuyueitem)
    HorizontalListView horizontalListView;
    @Bind(R.id.detailtotal)
    TextView detailtotal;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.anchor_tagContainer)
    TabLayout tab_tagContainer;
    @Bind(R.id.buy)
    TextView buy;
    @Bind(R.id.xiangqing)
    LinearLayout xiangqing;
    @Bind(R.id.goods)
    LinearLayout goods;
    @Bind(R.id.pingjia)
    LinearLayout pingjia;
    @Bind(R.id.itemtitle)
    LinearLayout itemtitle;
    @Bind(R.id.medicalselect)
    RelativeLayout medicalselect;
    @Bind(R.id.horlist)
    HorizontalListView horlist;
    @Bind(R.id.nums)
    TextView nums;
    @Bind(R.id.textView3)
    TextView textView3;
    /**
     * Row describing the hospital picked in SelecthospitalActivity; both branches in onCreate hide
     * it, and only onActivityResult shows it again.
     */
    @Bind(R.id.selectfh)
    RelativeLayout selectfh;
    @Bind(R.id.layoutre)
    RelativeLayout layoutre;
    @Bind(R.id.mname)
    TextView mname;
    @Bind(R.id.o_ratingbar1)
    StarBar o_ratingbar1;
    @Bind(R.id.numtijian)
    TextView numtijian;
    @Bind(R.id.kefu)
    LinearLayout kefu;
    @Bind(R.id.content)
    TextView content;

    @Bind(R.id.imageView14)
    TextView imageView14;

    @Bind(R.id.imageView4)
    ImageView imageView4;

    /**
     * Holds one ImageView per product picture, built in code when the h5 extra is absent.
     */
    @Bind(R.id.llimage)
    LinearLayout llimage;

    @Bind(R.id.currentmap)
    LinearLayout currentmap;

    /**
     * Hospital id from the intent; when non-null it is sent as the "hospital" parameter and the
     * hospital picker row is hidden.
     */
    String tid;
    /**
     * Package id sent as "product" to the goods and comment endpoints, as subscribeId when
     * following, and passed on to the picker and order screens.
     */
    String taocanid;
    /**
     * Follow state, first taken from the response sign ("1" means followed), then flipped by each
     * gz click before its request is answered.
     */
    boolean select = false;
    List<Taocangoods.CommodityBean.ProjectsBean> projectsBeen = new ArrayList<>();
    List<Taocangoods.CommodityBean.LabelsBean> labelsBeen = new ArrayList<>();
    GoodsbiaoAdapter goodsbiaoAdapter;
    DetailAdapter1 detailAdapter1;
    CommentAdapter commentAdapter;
    List<Pacagecommon.ListsBean> listsBeen;
    int requestcode;
    /**
     * Hospital chosen in the picker; it stays null until a 1001 result arrives, and buying
     * requires it when isjump is set.
     */
    Selecthospital.ListBean info;
    Taocangoods.CommodityBean taocan;
    Taocangoods.CommodityBean.HospitalBean hospitalInfo;
    String img;
    String usertid;
    String sharename;
    String hospitalname;
    /**
     * Defaults to 0 and is set from the response hospital or the picker; the jigou click treats 0
     * with a null tid as no hospital chosen.
     */
    int hospitalid;
    String money;
    /**
     * Intent flag that hides the hospital row, allows the extra label, changes the share name,
     * requires a picked hospital before buying and decides which id goes to MedicalActivity.
     */
    boolean isjump;
    String businessDays;
    /**
     * Intent extra; any non-null value makes the goods response fill the project list, while null
     * makes it build the picture column.
     */
    String h5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packagedetails);
        ButterKnife.bind(this);
        tid = getIntent().getStringExtra("tid");
        taocanid = getIntent().getStringExtra("taocanid");
        businessDays = getIntent().getStringExtra("businessDays");
        // Must be found before installListener runs, since that method registers the touch and
        // scroll listeners on it.
        sv_bodyContainer = (ScrollChangedScrollView) findViewById(R.id.anchor_bodyContainer);
        usertid = PreferencesUtils.getString(this, "tid");
        isjump = getIntent().getBooleanExtra("isjump", false);
        // Both branches hide selectfh; only whether the hospital selector row shows depends on
        // isjump.
        if (isjump) {
            hosselect.setVisibility(View.GONE);
            selectfh.setVisibility(View.GONE);
        } else {
            hosselect.setVisibility(View.VISIBLE);
            selectfh.setVisibility(View.GONE);
        }

        // Adds the tabs before installListener sets the tab listener, so the automatic selection
        // of the first added tab does not trigger a scroll.
        refreshView();
        installListener();
        // A fixed hospital from the intent leaves nothing to pick, so the picker entry is hidden.
        if (tid!=null){
            medicalselect.setVisibility(View.GONE);
        }
        // Keeps the non-scrolling project list from taking focus inside the scroll view.
        introduce.setFocusable(false);
        // Read here and used in getGoods' response; onResume always follows onCreate, so the value
        // is set before the first request is sent.
        h5 = getIntent().getStringExtra("h5");
    }


    @Override
    protected void onResume() {
        super.onResume();
        introduce.setFocusable(false);
        introduce.setFocusable(false);
        // Reloaded on each resume so the chat avatar in connect1 follows the latest saved icon.
        img = PreferencesUtils.getString(this,"icon");
        if (PreferencesUtils.getString(this,"token")!= null ){
            Jumphealthicon jumphealthicon=new Jumphealthicon(this);
            jumphealthicon.getheaithcoin(this);
        }
        // Runs on every resume, so returning from the picker or from login reloads the package.
        // onActivityResult is delivered before onResume, so a response hospital can overwrite the
        // picked hospitalid and hospitalname.
        getGoods();
    }



    public void refreshView() {
        getcomment();
        tab_tagContainer.setTabMode(TabLayout.MODE_FIXED);
        // Tab order matches the positions handled in onTabSelected: 0 goods (top), 1 details
        // (xiangqing), 2 reviews (pingjia).
        for (String item : navigationTag) {
            tab_tagContainer.addTab(tab_tagContainer.newTab().setText(item));
        }
    }

    private ScrollChangedScrollView sv_bodyContainer;

    public void installListener() {
        // 注册页面滚动监听
        sv_bodyContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tagFlag = true;
                }
                return false;
            }
        });

        sv_bodyContainer
                .setScrollViewListener(new ScrollChangedScrollView.ScrollViewListener() {

                    @Override
                    public void onScrollChanged(ScrollView scrollView, int x,
                                                int y, int oldx, int oldy) {
                        scrollRefreshNavigationTag(scrollView);
                    }

                    @Override
                    public void onScrollStop(boolean tag) {

                    }
                });

        tab_tagContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the user-scroll flag so the smooth scroll below does not move the
                // indicator back while it passes other sections.
                tagFlag = false;
                int position = tab.getPosition();

                // Position 0 and any unknown position scroll to the very top.
                int targetY = 0;
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        targetY = xiangqing.getTop();
                        break;
                    case 2:
                        targetY = pingjia.getTop();
                        break;
                    default:
                        break;
                }
                // The 5px offset puts scrollY past the section's top so the strict comparisons in
                // scrollRefreshNavigationTag pick the same section, e.g. pingjia top 1200 scrolls
                // to 1205, and 1205 > 1200 gives index 2.
                sv_bodyContainer.smoothScrollTo(0, targetY + 5);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private String[] navigationTag = {"商品", "详情", "评价"};
    /**
     * True after a finger-down on the scroll view, false after a tab is picked; only when true
     * does scrolling move the tab indicator.
     */
    private boolean tagFlag = false;
    private int lastTagIndex = 0;
    /**
     * Set after the first update within a section and cleared when the section index changes, so
     * the indicator is moved at most once per section entry.
     */
    private boolean content2NavigateFlagInnerLock = false;

    /**
     * Checks the reviews section first, then details, with strict comparisons: with xiangqing at
     * top 800, scrollY 800 still maps to index 0 and 801 to index 1.
     */
    private void scrollRefreshNavigationTag(ScrollView scrollView) {
        if (scrollView != null) {
            int scrollY = scrollView.getScrollY();
            if (scrollY > pingjia.getTop()) {
                refreshContent2NavigationFlag(2);
            } else if (scrollY > xiangqing.getTop()) {
                refreshContent2NavigationFlag(1);
            } else {
                refreshContent2NavigationFlag(0);
            }
        }
    }

    /**
     * Scroll events arrive many times per section; e.g. staying in section 1 calls this
     * repeatedly, but only the first call after leaving section 0 reaches setScrollPosition.
     */
    private void refreshContent2NavigationFlag(int currentTagIndex) {
        if (lastTagIndex != currentTagIndex) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;

            if (tagFlag) {
                // Moves only the indicator without selecting the tab, so onTabSelected does not
                // fire and start a scroll of its own.
                tab_tagContainer.setScrollPosition(currentTagIndex, 0, true);
            }
        }
        lastTagIndex = currentTagIndex;
    }
 
    private void getGoods() {
        GsonRequest<Taocangoods> request = new GsonRequest<Taocangoods>(
                Apis.taocangoods, Taocangoods.class,
                new Response.Listener<Taocangoods>() {
					@Override
                    public void onResponse(
							Taocangoods response) {
                        // The dialog is shown only once the response arrives and is dismissed
                        // after both the 200 branch and other statuses.
                        showDialog();
                        if (response.status == 200) {
                            taocan = response.getCommodity();
                            money = response.getCommodity().getSalePrice() + "";
                            hospitalInfo = response.getCommodity().getHospital();
                            ImageLoader.getInstance().displayImage(response.getCommodity().getFullPic(),tcimage,options);
                            tcname.setText(response.getCommodity().getName());
                            // A price with no fraction drops its decimals: 199.0 gives b1 = 199,
                            // and compareTo ignores scale, so "¥199" is shown; 199.5 differs from
                            // 199 and is shown as returned.
                            BigDecimal b = new BigDecimal(response.getCommodity().getSalePrice());
                            BigDecimal b1 = new BigDecimal(b.intValue());
                            if (b1.compareTo(b)==0){
                                tuanprice.setText("¥"+b1);
                            }else {
                                tuanprice.setText("¥" + response.getCommodity().getSalePrice());
                            }
                            BigDecimal b2 = new BigDecimal(response.getCommodity().getOriginalPrice());
                            BigDecimal b3 = new BigDecimal(b2.intValue());
                            if (b3.compareTo(b2)==0){
                                price.setText("¥"+b3);
                            }else {
                                price.setText("¥" + response.getCommodity().getOriginalPrice());
                            }
                            // Draws a strike-through on the original price so it reads as the
                            // price before the discount.
                            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            if (response.getCommodity().getSign().equals("1")) {
                                gz.setImageResource(R.drawable.guanzhu);
                                select = true;
                            } else {
                                gz.setImageResource(R.drawable.secguanzhu);
                                select = false;
                            }
                            //显示机构信息
                            if (response.getCommodity().getHospital()!=null){
                                hospitalname =  response.getCommodity().getHospital().getName();
                                hospitalid = response.getCommodity().getHospital().getHospitalId();
                                hospital.setText(response.getCommodity().getHospital().getName());
                                address.setText(response.getCommodity().getHospital().getAddress());
                                distance.setText(response.getCommodity().getHospital().getDistance()+"");
                            }

                            hospitalcount.setText(response.getCommodity().getHospitalCount()+"家机构适用");

                            // Cleared and refilled on every response so repeated resumes do not
                            // stack duplicate labels.
                            labelsBeen.clear();
                            labelsBeen.addAll(response.getCommodity().getLabels());
                            // 部分机构额外显示“预约当日”标签
                            Taocangoods.CommodityBean.LabelsBean labels = new Taocangoods.CommodityBean.LabelsBean();
                            // The extra label is added only in isjump mode and only when the
                            // hospital name contains either given substring; it carries commonId 0
                            // and empty icon and type.
                            if (hospitalname != null && isjump && (hospitalname.contains("海华") || hospitalname.contains("东华"))) {
                                labels.setName("预约当日");
                                labels.setCommonId(0);
                                labels.setIcon("");
                                labels.setType("");
                                labelsBeen.add(labels);
                            }

                            // A new adapter is built on each response over the same shared list.
                            goodsbiaoAdapter = new GoodsbiaoAdapter(labelsBeen, PackagedetailsActivity.this);
                            horizontalListView.setAdapter(goodsbiaoAdapter);


                            projectsBeen.clear();
                            projectsBeen.addAll(response.getCommodity().getProjects());


                            // The count reflects the response's project list even when the picture
                            // column is shown instead.
                            detailtotal.setText("共包含" + projectsBeen.size() + "个检查项目");
                            // The h5 extra chooses the layout: present shows the project list,
                            // which is hidden if empty; absent hides the list header and shows
                            // pictures.
                            if (h5!=null) {
                                if (projectsBeen.size() > 0) {
                                    itemtitle.setVisibility(View.VISIBLE);
                                    detailAdapter1 = new DetailAdapter1(projectsBeen, PackagedetailsActivity.this);
                                    introduce.setAdapter(detailAdapter1);
                                } else {
                                    itemtitle.setVisibility(View.GONE);
                                }

                            }else{
                                itemtitle.setVisibility(View.GONE);


                                List<String> imglist = new ArrayList<String>();
                                // Removes pictures from earlier responses so each resume rebuilds
                                // the column instead of appending to it.
                                llimage.removeAllViews();
                                imglist.clear();
                                imglist.addAll(taocan.getProductPicture());
                                for (int i = 0; i < imglist.size(); i++) {
                                    ImageView imageView = new ImageView(PackagedetailsActivity.this);
                                    ImageLoader.getInstance().displayImage(taocan.getProductPicture().get(i), imageView,options1);

                                    // Full width and wrap-content height, together with
                                    // adjustViewBounds, let each picture scale to the screen width
                                    // while keeping its aspect ratio.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    imageView.setAdjustViewBounds(true);
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    imageView.setLayoutParams(layoutParams);
                                    llimage.addView(imageView);
                                }
                            }

                        }
                        dismissDialog();
                        
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(
							VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");
                        dismissDialog();

                    }
                });
        HashMap<String, String> params = new HashMap<String, String>();
        // Volley retry policy: a 500000 ms initial timeout, one retry, and a backoff multiplier of
        // 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        params.put("product", taocanid);
        // Hospital and user id are sent only when known; product, longitude and latitude are
        // always put.
        if (tid!=null){
            params.put("hospital",tid);
        }
        if(usertid!=null){
            params.put("userId",usertid);
        }
        // Coordinates come from the location map saved in preferences under "lon" and "lat".
        params.put("longitude", PreferencesUtils.getUserLocation(this).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(this).get("lat"));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void getcomment() {
        GsonRequest<Pacagecommon> commentrequest = new GsonRequest<Pacagecommon>(
                Apis.taocanpingjia, Pacagecommon.class,
                new Response.Listener<Pacagecommon>() {
					@Override
                    public void onResponse(
							Pacagecommon response) {
                        if (response.status == 200) {
                            // Clears the class-wide istouch flag before the grade is written into
                            // the rating bar.
                            StarBar.istouch = false;
                            ratingBar.setStarMark((float) response.getGrade());
                            ratingBar.getStarMark();
                            // The comment list and its adapter are replaced on each successful
                            // response.
                            listsBeen = response.getLists();
                            commentAdapter = new CommentAdapter(listsBeen, PackagedetailsActivity.this);
                            commentlist.setAdapter(commentAdapter);
                        }
                        
                    }
                }, new Response.ErrorListener() {
                    // Errors are ignored, so the rating and comment list stay empty when the
                    // request fails.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
					}
                });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("product", taocanid);
        commentrequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        commentrequest.setPostParams(params);
        RequestManager.addRequest(commentrequest, this);
    }


    /**
     * jigou has no bound field here; its click is handled by id only.
     */
    @OnClick({R.id.kefu,R.id.back,R.id.share,R.id.jigou,R.id.buy,R.id.medicalselect,R.id.gz,R.id.address})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.address:
                Bundle bundle = new Bundle();
                // Nothing opens until a goods response has supplied hospitalInfo; the map screen
                // gets the hospital's location, coordinates and the business days from the intent.
                if (hospitalInfo!=null){
                    String name = hospitalInfo.getName();
                    String address = hospitalInfo.getLocation();
                    double longitude = hospitalInfo.getLongitude();
                    double latitude = hospitalInfo.getLatitude();
                    bundle.putString("name", name);
                    bundle.putString("address", address);
                    bundle.putDouble("longitude", longitude);
                    bundle.putDouble("latitude", latitude);
                    bundle.putString("businessDays",businessDays);
                    ActivityUtil.startActivity(this, LocationActivity.class,bundle);
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.share:
                share();
                break;
            case R.id.kefu:
                connect1();
                break;
            case R.id.medicalselect:
                Intent intent=new Intent();
                intent.setClass(this, SelecthospitalActivity.class);
                requestcode = 0;
                intent.putExtra("taocanid",taocanid);
                // Request code 0 is matched by case 0 in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.jigou:
                // With no intent hospital and hospitalid still 0, String.valueOf gives "0" and the
                // user is asked to pick a hospital first.
                if (tid==null&&String.valueOf(hospitalid).equals("0")){
                    ToastUtils.showShort("请选择体检机构");
                }else {
                    Intent jump = new Intent(PackagedetailsActivity.this, MedicalActivity.class);
                    // Outside isjump the intent tid is passed as is; in isjump mode the chosen or
                    // loaded hospitalid is passed as text.
                    if (!isjump) {
                        jump.putExtra("tid",tid);
                    }else{
                        jump.putExtra("tid",String.valueOf(hospitalid));
                    }
                    jump.putExtra("usertid",PreferencesUtils.getString(this,"tid"));
                    startActivity(jump);
                }
                break;
            case R.id.gz:
                // Without a token the user is sent to login; otherwise the flag flips at once,
                // while the icon changes only when the server answers 200.
                if (PreferencesUtils.getString(this, "token") == null) {
                    ActivityUtil.startActivity(this,LoginActivitynew.class);
                } else {
                    if (select) {
                        select = false;
                        canclefocus();
                    } else {
                        select = true;
                        getfocous();
                    }
                }
                break;
            case R.id.buy:
                // In isjump mode an order needs a picked hospital; then a missing logintype leads
                // to login, and only logintype "1" opens the order screen.
                if (isjump&&info==null){
                    ToastUtils.showShort("请选择体检机构");
                }else {
                    String logintype = PreferencesUtils.getString(this, "logintype");
                    if (logintype == null) {
                        ActivityUtil.startActivity(this,LoginActivitynew.class);
                    } else {
                        if (logintype.equals("1")) {
                            Intent intentbuy=new Intent(this, FirmorderActivity.class);
                            Bundle bundle1=new Bundle();
                            // Passes the loaded package object as a Serializable with the hospital
                            // name and id; taocan is still null if goods have not loaded yet.
                            bundle1.putSerializable("taocan",taocan);
                            bundle1.putString("taocanid",taocanid);
                            bundle1.putString("hospitalname",hospitalname);
                            bundle1.putString("hospitalid",String.valueOf(hospitalid));
                            intentbuy.putExtras(bundle1);
                            startActivity(intentbuy);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // 1001 is the result code the picker returns with its "info" extra; any other
                // result leaves the screen unchanged.
                if (resultCode == 1001) {
                    selectfh.setVisibility(View.VISIBLE);
                    info = (Selecthospital.ListBean) data.getSerializableExtra("info");
                    hospitalid = info.getHospitalId();
                    hospitalname = info.getName();
                    mname.setText(info.getName());
                    SelecthosbiaoAdapter taocanbiaoAdapter = new SelecthosbiaoAdapter(this, info.getLabels());
                    horlist.setAdapter(taocanbiaoAdapter);
                    level.setText(info.getCategory());
                    quan.setImageResource(R.drawable.quan1);
                    o_ratingbar1.setStarMark((float)info.getGrade());
                    sale.setText("已预约"+info.getSaleCount()+"人");
                    // The int cast drops the fraction, e.g. a distance of 3.8 shows "3km".
                    numtijian.setText((int)info.getDistance()+"km");
                    nums.setText( info.getAddress());
                }
                break;
        }
    }
    public void share(){
        // Sharing does nothing until the goods response has set taocan.
        if (taocan == null) {
            return;
        }
        // In isjump mode or with no hospital, the package name is shared; otherwise the hospital
        // name.
        if (isjump || taocan.getHospital() == null){
            sharename=taocan.getName();
        }else{
            sharename=taocan.getHospital().getName();
        }
        ShareCustompopuwindow popupWindow = new ShareCustompopuwindow(
                this, String.valueOf(taocanid),sharename,taocan.getName(),taocan.getFullPic(),1);
        //设置popupWindow显示的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(
                PackagedetailsActivity.this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        //设置popupWindow以外区域的背景颜色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims this activity's window to 40% while the popup is open; the dismiss listener
        // restores alpha to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        //设置菜单隐藏时屏幕恢复正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
    private void getfocous() {
        GsonRequest<BaseResponse> usernmlogin = new GsonRequest<BaseResponse>(
                Apis.userSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() { // 回复的正确处理
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort("关注成功！");
                            gz.setImageResource(R.drawable.guanzhu);
                        }else{
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");

            }
        });
        HashMap<String, String> param = new HashMap<String, String>();
        // The token comes from Constant.gettoken here, while canclefocus reads the saved "token"
        // preference directly.
        param.put("token", Constant.gettoken(this));
        // Type "p" together with subscribeId set to the package id names what is followed;
        // canclefocus sends the same pair to remove it.
        param.put("type","p");
        param.put("subscribeId",taocanid);
        usernmlogin.setRetryPolicy(new DefaultRetryPolicy(
                300000, 1, 1.0f));
        usernmlogin.setPostParams(param);
        usernmlogin.setShouldCache(true);
        executeRequest(usernmlogin);
    }
    private void canclefocus() {
        GsonRequest<BaseResponse> usernmlogin = new GsonRequest<BaseResponse>(
                Apis.deleteUserSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() { // 回复的正确处理
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort("取消关注成功！");
                            gz.setImageResource(R.drawable.secguanzhu);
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
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", PreferencesUtils.getString(this, "token"));
        param.put("type", "p");
        param.put("subscribeId", taocanid);

        usernmlogin.setRetryPolicy(new DefaultRetryPolicy(
                300000, 1, 1.0f));
        usernmlogin.setPostParams(param);
        usernmlogin.setShouldCache(true);
        executeRequest(usernmlogin);
    }

    public void connect1() {
        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
        // Limits the extra input options of customer-service conversations to picture and camera.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//照相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);

        // Chat user id is the saved tid plus "-c"; a missing tid becomes the text "null" in the
        // id.
        String id = PreferencesUtils.getString(this, "tid") + "-c";
        // Every user id asked for gets the fixed display name "name" and the current saved icon as
        // avatar, when one exists.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return new UserInfo(s,"name", img == null ? null : Uri.parse(img));
            }
        },true);
        // Refreshes the cached info for this user id, with the avatar only when an icon is saved.
        if (img==null){
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "小张", null));
        }else{
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "小张", Uri.parse(img)));
        }
        RongIM.getInstance().startCustomerServiceChat(this,"YOUR_KEFU_ID",id,csInfo);
    }

    /**
     * Header image options: cached in memory and on disk, EXIF orientation applied, a placeholder
     * while loading, decoded as ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .showImageOnLoading(R.drawable.taocanshoujichang)
            .bitmapConfig(Bitmap.Config.ARGB_8888)//设置图片的解码类型//
            .build();

    /**
     * Product picture options: the same placeholder while loading, for an empty URI and on
     * failure, and RGB_565 decoding, which uses 2 bytes per pixel against 4 for ARGB_8888.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)//设置图片在下载前是否重置，复位
            .showImageOnLoading(R.drawable.taocanfang)
            .showImageForEmptyUri(R.drawable.taocanfang)//设置图片Uri为空或是错的时候显示的图片
            .showImageOnFail(R.drawable.taocanfang)//设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型//
            .build();

}
