/*
 * Shows the detail page of one checkup package and lets the user pick a hospital, follow, share,
 * open a map or chat, then go on to ordering. onCreate reads the package id, optional hospital id
 * and a display mode from the launching intent, then getGoods posts them with the stored user
 * location and fills the price, item list, labels and follow icon. If the reply names no fixed
 * hospital, gethospitals loads a page of candidate hospitals into two inline rows and a popup
 * list. The inline rows and the popup both write the shared selection state (isSelect, isSelect1,
 * z, hospitalname, hospitalid), which the two buy buttons pass on to FirmorderActivity. Share and
 * buy read taocan, which stays null until getGoods succeeds.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.CheckbiaoAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.CheckkindAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.SelecthospitalAdapter1;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Selecthospital;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;
import com.ralratro.palmhospital.ui.erban.utils.ObservableScrollView;
import com.ralratro.palmhospital.ui.erban.utils.RoundImageView;
import com.ralratro.palmhospital.ui.erban.utils.ShareCustompopuwindow;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.ui.my.LocationActivity;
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
 * Activity for the package detail screen. It calls showDialog, dismissDialog and executeRequest,
 * which are not defined here and come through BaseActivity, so request dispatch and the loading
 * dialog follow that base class.
 */
public class PacakgedetailActivity1 extends BaseActivity {


    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.custom)
    TextView custom;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.pacakgename)
    TextView pacakgename;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.hosname)
    TextView hosname;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.rule)
    TextView rule;
    @Bind(R.id.lastprice)
    TextView lastprice;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.totalkind)
    TextView totalkind;
    @Bind(R.id.img)
    RoundImageView img1;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.itemlist)
    HorizontalListView itemlist;
    @Bind(R.id.foucus)
    ImageView foucus;
    @Bind(R.id.hosselect)
    TextView hosselect;
    @Bind(R.id.promote)
    ImageView promote;
    @Bind(R.id.hos)
    RelativeLayout hos;
    @Bind(R.id.buy1)
    TextView buy1;
    @Bind(R.id.buy2)
    TextView buy2;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.xian)
    View xian;
    @Bind(R.id.xian1)
    TextView xian1;
    @Bind(R.id.hosname1)
    TextView hosname1;
    @Bind(R.id.address1)
    TextView address1;
    @Bind(R.id.textView45)
    TextView textView45;
    @Bind(R.id.address2)
    TextView address2;
    @Bind(R.id.select1)
    ImageView select1;
    @Bind(R.id.select2)
    ImageView select2;
    @Bind(R.id.level2)
    TextView level2;
    @Bind(R.id.textView46)
    TextView textView46;
    @Bind(R.id.hosone)
    RelativeLayout hosone;
    @Bind(R.id.hostwo)
    RelativeLayout hostwo;
    @Bind(R.id.morehos)
    LinearLayout morehos;
    @Bind(R.id.baohan)
    RelativeLayout baohan;
    @Bind(R.id.hosin)
    LinearLayout hosin;
    /**
     * Not bound by ButterKnife, because it lives in the separately inflated popup layout; onCreate
     * looks it up in that layout.
     */
    NoScrollListView hoslist;
    @Bind(R.id.pacakgein)
    LinearLayout pacakgein;
    @Bind(R.id.location1)
    LinearLayout location1;
    @Bind(R.id.location2)
    LinearLayout location2;
    @Bind(R.id.imageView29)
    ImageView imageView29;
    @Bind(R.id.location)
    LinearLayout location;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.liner)
    LinearLayout liner;
    /**
     * Pull-to-refresh container inside the popup layout; it is looked up in onCreate and its
     * refresh callbacks drive the paging in gethospitals.
     */
    PullToRefreshScrollView swipe_listView1;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollview;


    /**
     * Popup layout inflated once in onCreate and reused as the content of every PopupWindow that
     * showhospitals creates, so the list, quit button and refresh view keep their state between
     * openings.
     */
    View view;
    ImageView quit;
    /**
     * taocanid is the package id sent as "product" in every request; tid comes from the intent and
     * is sent as "hospital" only when present; usertid is the stored user id sent as "userId" when
     * present.
     */
    String taocanid, tid, usertid;
    /**
     * Package returned by getGoods. It stays null until a status-200 reply arrives; share returns
     * early while it is null, and the buy buttons hand it to the order screen as a Serializable.
     */
    Taocangoods.CommodityBean taocan;
    CheckkindAdapter checkkindAdapter;
    /**
     * Backing list of checkkindAdapter. getGoods clears and refills this same instance, so the
     * adapter keeps its reference and only needs notifyDataSetChanged.
     */
    List<Taocangoods.CommodityBean.ProjectsBean> projectsBeen = new ArrayList<>();
    CheckbiaoAdapter checkbiaoAdapter;
    List<Taocangoods.CommodityBean.LabelsBean> labelsBeen = new ArrayList<>();
    /**
     * Local follow state. getGoods sets it from the server's sign field ("1" means followed), and
     * the follow button reads it to choose between subscribing and unsubscribing.
     */
    boolean select = false;
    /**
     * Hospital the package is tied to. When it is non-null, buying needs no manual choice and the
     * address tap opens the map for it; when it is null, the candidate list is loaded instead.
     */
    Taocangoods.CommodityBean.HospitalBean hospitalInfo;
    /**
     * Shared bundle reused by every map tap. Each tap overwrites the same name, address,
     * coordinate and businessDays keys before starting LocationActivity.
     */
    Bundle bundle;
    /**
     * img holds the user icon URL read in onResume and used as the avatar in the chat; sharename
     * is computed in share just before the popup is built.
     */
    String img, h5, sharename;
    SelecthospitalAdapter1 selecthospitalAdapter1;
    /**
     * Candidate hospitals across all loaded pages: index 0 and 1 back the two inline rows, and z
     * indexes into it after a popup pick.
     */
    List<Selecthospital.ListBean> listBeen = new ArrayList<>();
    /**
     * Shows the same placeholder drawable while loading, for an empty URI and on failure, and
     * caches the decoded image in memory and on disk.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.taocanfang)
            // resource or drawable
            .showImageForEmptyUri(R.drawable.taocanfang)
            // resource or drawable
            .showImageOnFail(R.drawable.taocanfang) // resource or drawable
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)//，使用RGB_565会比使用ARGB_8888少消耗2倍的内存
            .build();
    /**
     * Value sent as "start" in gethospitals. Pull-down resets it to 1, which also clears listBeen;
     * pull-up increments it so the next reply is appended.
     */
    int page = 1;

    /**
     * True while the first inline row is chosen; a pick in the popup also sets it, because that
     * pick is written into the first row.
     */
    boolean isSelect = false;

    /**
     * True while the second inline row is chosen. The select taps and the popup pick clear the
     * other flag when they set one, so at most one of the two is true after any of them.
     */
    boolean isSelect1 = false;

    /**
     * Name and id of the chosen hospital passed to the order screen. They come from the fixed
     * hospital in getGoods, or from the latest inline or popup choice; hospitalid stays 0 until
     * one of those assigns it.
     */
    String hospitalname;

    String businessDays;

    int hospitalid;

    /**
     * Intent flag choosing the layout mode: true shows the package info section, false shows the
     * hospital section. It also decides which section's position triggers the bottom bar and what
     * name share uses.
     */
    boolean isjump;

    /**
     * Tracks whether the bottom bar is hidden, so the slide animation runs once per change and not
     * on every scroll event.
     */
    boolean isGone = true;

    /**
     * Scroll threshold in pixels, recomputed on every scroll event from the current position of
     * the visible info section.
     */
    int high;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pacakgedetail1);
        ButterKnife.bind(this);

        // The loading dialog opened here is closed by getGoods in both its success and error
        // callbacks.
        showDialog();
        tid = getIntent().getStringExtra("tid");
        taocanid = getIntent().getStringExtra("taocanid");
        businessDays = getIntent().getStringExtra("businessDays");

        // A null result means no user id is stored, and getGoods then leaves out the userId
        // parameter.
        usertid = PreferencesUtils.getString(PacakgedetailActivity1.this, "tid");
        isjump = getIntent().getBooleanExtra("isjump", false);


        // Only one of the two info sections is visible; in the hospital mode the "more hospitals"
        // row also starts hidden.
        if (isjump) {
            hosin.setVisibility(View.GONE);
            pacakgein.setVisibility(View.VISIBLE);
        } else {
            hosin.setVisibility(View.VISIBLE);
            pacakgein.setVisibility(View.GONE);
            morehos.setVisibility(View.GONE);
        }


        reuturnimg.setVisibility(View.VISIBLE);

        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("套餐详情");
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.drawable.sharenew);
        bundle = new Bundle();
        checkkindAdapter = new CheckkindAdapter(projectsBeen, PacakgedetailActivity1.this);
        list.setAdapter(checkkindAdapter);
        checkbiaoAdapter = new CheckbiaoAdapter(labelsBeen, PacakgedetailActivity1.this);
        itemlist.setAdapter(checkbiaoAdapter);

        rule.setText("    1. 请于体检前3天注意饮食均衡，避免辛辣油腻食品、饮酒及过度劳累。\n" +
                "    2. 体检当日晨应禁食、水，抽血不宜超过上午10:30。 \n" +
                "    3. 体检前一天要注意休息，避免过度疲劳、剧烈运动和情绪激动，以免影响体检结果。 \n" +
                "    4. 患有糖尿病、冠心病等慢性病患者，请随身携带常规（急救）药品。\n" +
                "    5. 孕妇不宜做X光胸透、幽门螺旋杆菌呼气等放射性项目，应在体检前详细咨询导医或专科医生。");

        // Inflated here, before any request, because the gethospitals callback sets hoslist's
        // adapter and calls swipe_listView1.onRefreshComplete even if the popup has never been
        // opened; both must already be looked up by then.
        view = LayoutInflater.from(PacakgedetailActivity1.this).inflate(R.layout.hospitallistview1, null);
        quit = (ImageView) view.findViewById(R.id.quit);
        hoslist = (NoScrollListView) view.findViewById(R.id.hoslist);
        swipe_listView1 = (PullToRefreshScrollView) view.findViewById(R.id.swipe_listView1);

        // Called after both adapters are attached, so the reply can fill their lists and notify
        // them.
        getGoods();

        // Show the bottom buy bar once the info section has scrolled into view
        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                Log.e("TAG", "oldx === " + oldx);
                Log.e("TAG", "x === " + x);
                Log.e("TAG", "oldy === " + oldy);
                Log.e("TAG", "y === " + y);

                // getY is read on each event rather than cached, so a section that moves once the
                // data has loaded still gives the correct threshold.
                if (isjump) {
                    high = (int) pacakgein.getY();
                } else {
                    high = (int) hosin.getY();
                }
                // Example: with the section at y=800, scrolling to 820 shows the bar and sets
                // isGone false; scrolling back to 790 hides it. A scroll exactly at 800 takes the
                // first branch, so the else-if only handles y below the threshold.
                if (y >= high) {
                    if (isGone) {
                        bottom.setVisibility(View.VISIBLE);
                        // The bar slides up from 150 pixels below its resting place over 200 ms;
                        // the hide animation further down runs the same move in reverse.
                        TranslateAnimation visibleAnim = new TranslateAnimation(0, 0, 150, 0);
                        visibleAnim.setDuration(200);
                        visibleAnim.setFillAfter(true);
                        bottom.setAnimation(visibleAnim);
                        isGone = false;
                    }
                } else if (y <= high) {
                    if (!isGone) {
                        bottom.setVisibility(View.GONE);
                        TranslateAnimation goneAnim = new TranslateAnimation(0, 0, 0, 150);
                        goneAnim.setDuration(200);
                        goneAnim.setFillAfter(true);
                        bottom.setAnimation(goneAnim);
                        isGone = true;
                    }
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        list.setFocusable(false);
        // Read again on each resume so that a chat started later uses the icon stored most
        // recently.
        img = PreferencesUtils.getString(PacakgedetailActivity1.this, "icon");
    }


    /**
     * The annotation lists raw view ids; the switch below decides what each tap does, and a tap on
     * a view whose id has no matching case does nothing.
     */
    @OnClick({2131493198, 2131493202, 2131493648, 2131493168, 2131493177, 2131493179, 2131493184, 2131493186,
            2131493187, 2131493065, 2131493194, 2131493651, 2131493652, 2131493172})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom:
                connect1();
                break;
            case R.id.buy1:

                // A missing token is taken to mean the user is not logged in, and the login screen
                // opens instead of the order screen.
                String logintype = PreferencesUtils.getString(PacakgedetailActivity1.this, "token");
                if (logintype == null) {
                    ActivityUtil.startActivity(PacakgedetailActivity1.this, LoginActivitynew.class);
                } else {

                    // Ordering is allowed when the package has a fixed hospital or when either
                    // inline row is selected; otherwise a toast asks the user to choose a checkup
                    // facility.
                    if (hospitalInfo != null || isSelect || isSelect1) {
                        Intent intent = new Intent(PacakgedetailActivity1.this, FirmorderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("taocan", taocan);
                        bundle.putString("taocanid", taocanid);
                        bundle.putString("hospitalname", hospitalname);
                        bundle.putString("hospitalid", String.valueOf(hospitalid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("请选择体检机构");
                    }
                }
                break;
            case R.id.textView46:
                // Two hospitals are already shown inline, so the popup opens from this tap only
                // when there are more than two.
                if (listBeen.size() > 2) {
                    showhospitals();
                }
                break;
            case R.id.location1:
                bundle.putString("name", hosname.getText().toString());
                bundle.putString("address", address1.getText().toString());
                // While z still holds its initial value, no popup pick has happened and the first
                // row shows listBeen[0]; after a pick, the first row shows listBeen[z], so the map
                // uses that entry's coordinates.
                if (z == -1000000000) {
                    bundle.putDouble("longitude", listBeen.get(0).getLongitude());
                    bundle.putDouble("latitude", listBeen.get(0).getLatitude());
                } else {
                    bundle.putDouble("longitude", listBeen.get(z).getLongitude());
                    bundle.putDouble("latitude", listBeen.get(z).getLatitude());
                }
                bundle.putString("businessDays", businessDays);
                ActivityUtil.startActivity(PacakgedetailActivity1.this, LocationActivity.class, bundle);
                break;

            case R.id.select1:
                // A second tap on a chosen row deselects it; choosing row one clears row two's
                // flag and icon.
                if (isSelect) {
                    isSelect = false;
                    select1.setImageResource(R.drawable.group15);
                } else {
                    isSelect = true;
                    isSelect1 = false;
                    select2.setImageResource(R.drawable.group15);
                    select1.setImageResource(R.drawable.xuanzhongnew);
                }
                // Name and id are written on every tap, deselection included; the buy buttons
                // check the isSelect flags, not these fields.
                if (z == -1000000000) {
                    hospitalname = listBeen.get(0).getName();
                    hospitalid = listBeen.get(0).getHospitalId();
                } else {
                    hospitalname = listBeen.get(z).getName();
                    hospitalid = listBeen.get(z).getHospitalId();
                }
                break;

            case R.id.location2:
                bundle.putString("name", hosname1.getText().toString());
                bundle.putString("address", address2.getText().toString());
                // The second row is tied to index 1, because popup picks are written only into the
                // first row.
                bundle.putDouble("longitude", listBeen.get(1).getLongitude());
                bundle.putDouble("latitude", listBeen.get(1).getLatitude());
                bundle.putString("businessDays", businessDays);
                ActivityUtil.startActivity(PacakgedetailActivity1.this, LocationActivity.class, bundle);
                break;
            case R.id.select2:
                if (isSelect1) {
                    isSelect1 = false;
                    select2.setImageResource(R.drawable.group15);
                } else {
                    isSelect1 = true;
                    isSelect = false;
                    select1.setImageResource(R.drawable.group15);
                    select2.setImageResource(R.drawable.xuanzhongnew);
                }
                hospitalname = listBeen.get(1).getName();
                hospitalid = listBeen.get(1).getHospitalId();
                break;
            case R.id.morehos:
                // No size check here, since gethospitals hides this row when there are two or
                // fewer hospitals.
                showhospitals();
                break;
            case R.id.buy2:
                String logintype1 = PreferencesUtils.getString(PacakgedetailActivity1.this, "token");
                if (logintype1 == null) {
                    ActivityUtil.startActivity(PacakgedetailActivity1.this, LoginActivitynew.class);
                } else {
                    if (hospitalInfo != null || isSelect || isSelect1) {
                        Intent intent = new Intent(PacakgedetailActivity1.this, FirmorderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("taocan", taocan);
                        bundle.putString("taocanid", taocanid);
                        bundle.putString("hospitalname", hospitalname);
                        bundle.putString("hospitalid", String.valueOf(hospitalid));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("请选择体检机构");
                    }
                }
                break;
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(PacakgedetailActivity1.this);

                break;
            case R.id.rightimg:
                share();
                break;
            case R.id.foucus:
                if (PreferencesUtils.getString(PacakgedetailActivity1.this, "token") == null) {
                    ActivityUtil.startActivity(PacakgedetailActivity1.this, LoginActivitynew.class);
                } else {
                    // The flag flips at once, before the request; the icon changes only when the
                    // server answers with status 200.
                    if (select) {
                        select = false;
                        canclefocus();
                    } else {
                        select = true;
                        getfocous();
                    }
                }
                break;
            case R.id.address:
                // Taps on the address do nothing unless the package has a fixed hospital.
                if (hospitalInfo != null) {
                    String name = hospitalInfo.getName();
                    String address = hospitalInfo.getLocation();
                    double hospitalLongitude = hospitalInfo.getLongitude();
                    double hospitalLatitude = hospitalInfo.getLatitude();
                    bundle.putString("name", name);
                    bundle.putString("address", address);
                    bundle.putDouble("longitude", hospitalLongitude);
                    bundle.putDouble("latitude", hospitalLatitude);
                    bundle.putString("businessDays", businessDays);
                    ActivityUtil.startActivity(PacakgedetailActivity1.this, LocationActivity.class, bundle);
                }
                break;
        }
    }

    private void getGoods() {
        GsonRequest<Taocangoods> request = new GsonRequest<>(Apis.taocangoods, Taocangoods.class,
                new Response.Listener<Taocangoods>() {
                    @Override
                    public void onResponse(Taocangoods response) {

                        // Only a status-200 reply fills the page; any other status leaves the
                        // views empty, and in both cases the dialog is dismissed below.
                        if (response.status == 200) {
                            taocan = response.getCommodity();
                            hospitalInfo = response.getCommodity().getHospital();
                            pacakgename.setText(response.getCommodity().getName());
                            ImageLoader.getInstance().displayImage(response.getCommodity().getFullPic(), img1, options1);


                            projectsBeen.clear();
                            projectsBeen.addAll(response.getCommodity().getProjects());
                            checkkindAdapter.notifyDataSetChanged();
                            // The listener is set again on each successful reply and reads
                            // projectsBeen at tap time, so the dialog shows the name and
                            // description of the item at the tapped position.
                            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    final MyDialog dialog = new MyDialog(PacakgedetailActivity1.this);
                                    View view1 = LayoutInflater.from(PacakgedetailActivity1.this).inflate(R.layout.dialog_checkitem, null);
                                    TextView title = (TextView) view1.findViewById(R.id.title);
                                    TextView produce = (TextView) view1.findViewById(R.id.produce);
                                    ImageView quit = (ImageView) view1.findViewById(R.id.quit);

                                    title.setText(projectsBeen.get(position).getName().toString());
                                    produce.setText(projectsBeen.get(position).getDes());

                                    quit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.setContentView(view1);
                                    dialog.showDialog(0, 0);

                                }
                            });


                            labelsBeen.clear();
                            labelsBeen.addAll(response.getCommodity().getLabels());
                            Taocangoods.CommodityBean.LabelsBean labels = new Taocangoods.CommodityBean.LabelsBean();
                            // An extra label is appended only in package mode, when hospitalname
                            // is already non-null at this point and contains one of two fixed
                            // substrings; hospitalname is set further down in this same callback.
                            if (hospitalname != null && isjump
                                    && (hospitalname.contains("海华") || hospitalname.contains("东华"))) {
                                labels.setName("预约当日");
                                labels.setCommonId(0);
                                labels.setIcon("");
                                labels.setType("");
                                labelsBeen.add(labels);
                            }

                            checkbiaoAdapter.notifyDataSetChanged();
                            totalkind.setText("共" + projectsBeen.size() + "项检查项");

                            // Whole prices are shown without decimals: 199.00 truncates to 199 and
                            // compareTo ignores scale, so the text is "199"; 199.5 truncates to
                            // 199, which differs, so the raw value is shown.
                            BigDecimal bigDecimal = new BigDecimal(response.getCommodity().getSalePrice());
                            BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
                            if (bigDecimal1.compareTo(bigDecimal) == 0) {
                                price.setText("" + bigDecimal1);
                            } else {
                                price.setText("" + response.getCommodity().getSalePrice());
                            }
                            // Same whole-number check as the sale price, with a currency sign in
                            // front.
                            BigDecimal bigDecimal2 = new BigDecimal(response.getCommodity().getOriginalPrice());
                            BigDecimal bigDecimal3 = new BigDecimal(bigDecimal2.intValue());
                            if (bigDecimal3.compareTo(bigDecimal2) == 0) {
                                lastprice.setText("¥" + bigDecimal3);
                            } else {
                                lastprice.setText("¥" + response.getCommodity().getOriginalPrice());
                            }


                            // setFlags replaces the paint's whole flag set with the strike-through
                            // flag.
                            lastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                            // A fixed hospital fills the single-hospital fields; with none, the
                            // text shows how many facilities can be chosen and the candidate list
                            // is fetched.
                            if (response.getCommodity().getHospital() != null) {
                                hospitalname = response.getCommodity().getHospital().getName();
                                hospitalid = response.getCommodity().getHospital().getHospitalId();
                                name.setText(hospitalname);
                                address.setText(response.getCommodity().getHospital().getAddress());
                                distance.setText(response.getCommodity().getHospital().getDistance() + "km");

                            } else {
                                textView46.setText(response.getCommodity().getHospitalCount() + "家机构可选");
                                gethospitals();
                            }

                            total.setText("共" + projectsBeen.size() + "项检查");
                            if (response.getCommodity().getSign().equals("1")) {
                                foucus.setImageResource(R.drawable.gmk);
                                select = true;
                            } else {
                                foucus.setImageResource(R.drawable.gzhui);
                                select = false;
                            }
                        }

                        // Runs for every reply, successful or not, so the loading dialog opened in
                        // onCreate is closed.
                        dismissDialog();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误");
                dismissDialog();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        // Volley policy: 500000 ms initial timeout, one retry, and a backoff multiplier of 1.0, so
        // the retry keeps the same timeout.
        request.setRetryPolicy(
                new DefaultRetryPolicy(500000,
                        1,
                        1.0f));
        params.put("product", taocanid);
        // The hospital and user ids are optional and are left out of the POST body when null.
        if (tid != null) {
            params.put("hospital", tid);
        }
        if (usertid != null) {
            params.put("userId", usertid);
        }

        // Coordinates come from the stored user location map under the "lon" and "lat" keys; the
        // server uses them to compute the distances shown.
        params.put("longitude", PreferencesUtils.getUserLocation(PacakgedetailActivity1.this).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(PacakgedetailActivity1.this).get("lat"));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void gethospitals() {
        GsonRequest<Selecthospital> request = new GsonRequest<Selecthospital>(Apis.selecthospital, Selecthospital.class,
                new Response.Listener<Selecthospital>() {
                    @Override
                    public void onResponse(Selecthospital response) {


                        if (response.status == 200) {
                            // The first page replaces the list; later pages from pull-up are
                            // appended to what was loaded before.
                            if (page == 1) {
                                listBeen.clear();
                            }
                            listBeen.addAll(response.getList());
                            // Two or more entries fill both inline rows from indices 0 and 1; none
                            // hides both rows and their separators; exactly one hides only the
                            // second row and its separator.
                            if (listBeen.size() > 1) {
                                hosname.setText(listBeen.get(0).getName());
                                level.setText(listBeen.get(0).getCategory());
                                // The location and the distance in km are joined into one line
                                // with no separator.
                                address1.setText(listBeen.get(0).getLocation() + listBeen.get(0).getDistance() + "km");
                                hosname1.setText(listBeen.get(1).getName());
                                level2.setText(listBeen.get(1).getCategory());
                                address2.setText(listBeen.get(1).getLocation() + listBeen.get(1).getDistance() + "km");
                            } else if (listBeen.size() == 0) {
                                hosone.setVisibility(View.GONE);
                                hostwo.setVisibility(View.GONE);
                                xian.setVisibility(View.GONE);
                                xian1.setVisibility(View.GONE);
                            } else {
                                hostwo.setVisibility(View.GONE);
                                xian.setVisibility(View.GONE);
                                hosname.setText(listBeen.get(0).getName());
                                level.setText(listBeen.get(0).getCategory());
                                address1.setText(listBeen.get(0).getLocation() + listBeen.get(0).getDistance() + "km");

                            }
                            // Extra hospitals beyond the two inline rows are reachable only
                            // through this row, so it is hidden when there are none.
                            if (listBeen.size() <= 2) {
                                morehos.setVisibility(View.GONE);
                            }
                            // A new adapter is built over the same list on every reply, so the
                            // popup reflects the pages loaded so far.
                            selecthospitalAdapter1 = new SelecthospitalAdapter1(listBeen, PacakgedetailActivity1.this);
                            hoslist.setAdapter(selecthospitalAdapter1);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                        // Ends the pull indicator after any reply that reaches this callback,
                        // status 200 or not.
                        swipe_listView1.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误");
                dismissDialog();
            }
        });


        HashMap<String, String> params = new HashMap<>();
        params.put("product", taocanid);
        params.put("start", String.valueOf(page));
        params.put("longitude", PreferencesUtils.getUserLocation(PacakgedetailActivity1.this).get("lon"));
        params.put("latitude", PreferencesUtils.getUserLocation(PacakgedetailActivity1.this).get("lat"));

        request.setRetryPolicy(
                new DefaultRetryPolicy(500000,
                        1,
                        1.0f));
        request.setPostParams(params);
        executeRequest(request);

    }


    /**
     * Subscribes the user to this package; on success the icon switches to the followed state.
     */
    private void getfocous() {

        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.userSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {

                        if (response.status == 200) {

                            ToastUtils.showShort("关注成功！");
                            foucus.setImageResource(R.drawable.gmk);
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
        // The subscription is keyed by the login token, the fixed type "p" and the package id;
        // canclefocus sends the same three fields to the delete endpoint.
        param.put("token", Constant.gettoken(PacakgedetailActivity1.this));
        param.put("type", "p");
        param.put("subscribeId", taocanid);
        // 300000 ms timeout, one retry, no backoff growth.
        request.setRetryPolicy(
                new DefaultRetryPolicy(300000,
                        1,
                        1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);

    }

    /**
     * Reverses getfocous; on success the icon switches back to the unfollowed state.
     */
    private void canclefocus() {

        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.deleteUserSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {

                        if (response.status == 200) {

                            ToastUtils.showShort("取消关注成功！");
                            foucus.setImageResource(R.drawable.gzhui);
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
        // The token here is read straight from preferences, while getfocous reads it through
        // Constant.gettoken.
        param.put("token", PreferencesUtils.getString(PacakgedetailActivity1.this, "token"));
        param.put("type", "p");
        param.put("subscribeId", taocanid);
        request.setRetryPolicy(
                new DefaultRetryPolicy(300000,
                        1,
                        1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);

    }

    /**
     * Opens the share popup for the loaded package and dims the window behind it until the popup
     * closes.
     */
    public void share() {

        // Sharing needs the package name and picture, so nothing happens before getGoods has
        // succeeded.
        if (taocan == null) {
            return;
        }
        // In package mode, or when there is no fixed hospital, the package name is used as the
        // share title; otherwise the hospital name is.
        if (isjump || taocan.getHospital() == null) {

            sharename = taocan.getName();
        } else {
            sharename = taocan.getHospital().getName();
        }

        ShareCustompopuwindow popupWindow = new ShareCustompopuwindow(PacakgedetailActivity1.this, String.valueOf(taocanid), sharename, taocan.getName(), taocan.getFullPic(), 1);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        // Window alpha 0.4 dims the page while the popup is open; the dismiss listener sets it
        // back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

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


    /**
     * Starts a customer-service chat in RongIM with the current user as sender.
     */
    public void connect1() {

        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();


        // Only the image and camera extensions are offered in customer-service conversations.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);

        // The chat user id is the stored user id with "-c" appended; if no id is stored, the
        // string becomes "null-c".
        String id = PreferencesUtils.getString(PacakgedetailActivity1.this, "tid") + "-c";


        // Answers every user-info lookup with the same fixed name and the current icon, whatever
        // id is asked for; the true flag lets RongIM cache these answers.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return new UserInfo(s, "name", img == null ? null : Uri.parse(img));
            }
        }, true);


        // Seeds the cache for the current user's own id so the avatar appears without waiting for
        // the provider.
        if (img == null) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "测试用户", null));
        } else {

            RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, "测试用户", Uri.parse(img)));
        }


        RongIM.getInstance().startCustomerServiceChat(PacakgedetailActivity1.this, "YOUR_CUSTOMER_SERVICE_ID", id, csInfo);

    }

    /**
     * Index in listBeen of the hospital last picked in the popup; it keeps this initial value
     * until the first pick, and the location1 and select1 cases check for it.
     */
    int z = -1000000000;

    /**
     * Opens the hospital list popup from the bottom of the screen, syncs the row check marks with
     * the current choice, and writes a picked row into the first inline row.
     */
    private void showhospitals() {


        // A new PopupWindow is built on each call around the shared view; the true argument makes
        // it focusable so it can take touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Re-registered on each opening; pull-down reloads from page 1, pull-up requests the next
        // page and appends it.
        swipe_listView1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                gethospitals();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page++;

                gethospitals();
            }
        });


        // Resets every row's flag, then checks row z only if isSelect is still true. Example: z=3
        // and isSelect true checks row 3; if row one was deselected since, no row is checked.
        for (int i = 0; i < listBeen.size(); i++) {
            Selecthospital.ListBean listBean = listBeen.get(i);
            if (i == z) {
                if (isSelect == false) {
                    listBean.setSelect(false);
                } else {
                    listBean.setSelect(true);
                }
            } else {

                listBean.setSelect(false);
            }
        }


        hoslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the position so later taps on the first row's map and select icon use this
                // entry.
                z = position;
                Selecthospital.ListBean listBean = listBeen.get(position);
                // Only the picked row is flagged here; flags left on other rows are cleared by the
                // loop above the next time the popup opens.
                listBean.setSelect(true);

                hosname.setText(listBeen.get(position).getName());
                level.setText(listBeen.get(position).getCategory());
                address1.setText(listBeen.get(position).getLocation() + listBeen.get(position).getDistance() + "km");
                // The pick is shown as the first inline row and counts as selecting it, so row
                // two's flag and icon are cleared.
                isSelect = true;
                select1.setImageResource(R.drawable.xuanzhongnew);
                isSelect1 = false;
                select2.setImageResource(R.drawable.group15);


                promote.setVisibility(View.GONE);
                hospitalname = listBeen.get(position).getName();
                hospitalid = listBeen.get(position).getHospitalId();

                popupWindow.dismiss();
            }
        });
        // The same view was already passed to the constructor, so this sets the content it already
        // has.
        popupWindow.setContentView(view);

    }//选择体检


}
