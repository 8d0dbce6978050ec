/*
 * Shows the details of one checkup card, identified by the "number" string in the launching
 * intent's "bundle" extra, and lets the user choose an institution before going on to purchase.
 * onCreate reads the extras and starts getcarddetail, whose successful reply fills the name,
 * validity, price and item list and then chains gethospitals. gethospitals flattens every city's
 * providers into citys, fills the two preview rows and feeds the city/hospital picker popup. The
 * chosen institution is held in isSelect/isSelect1, hospitalid/hospitalname and the providers'
 * isselect flags, which the two buy buttons read before starting PutonfoActivity; hui and hui1
 * block buying and choosing.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.CheckkindAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.SelectCardcenterAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.SelectCityhosAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Cardcenter;
import com.ralratro.palmhospital.ui.erban.model.Carddetail;
import com.ralratro.palmhospital.ui.erban.utils.ObservableScrollView;
import com.ralratro.palmhospital.ui.erban.utils.RoundImageView;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also receives the CALL_PHONE permission result requested from the contact popup, through
 * onGranted and onFailed.
 */
public class CardgoodDetailActivity extends BaseActivity implements OnPermissionResultListener {
    @Bind(R.id.activity_pacakgedetail1)
    RelativeLayout activityPacakgedetail1;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.img)
    RoundImageView img;
    @Bind(R.id.pacakgename)
    TextView pacakgename;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.testcard)
    TextView testcard;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.lastprice)
    TextView lastprice;
    @Bind(R.id.buy1)
    TextView buy1;
    @Bind(R.id.liner)
    LinearLayout liner;
    @Bind(R.id.pacakgein)
    LinearLayout pacakgein;
    @Bind(R.id.baohan)
    RelativeLayout baohan;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.totalkind)
    TextView totalkind;
    @Bind(R.id.promote)
    ImageView promote;
    String type;
    @Bind(R.id.location1)
    LinearLayout location1;
    @Bind(R.id.address1)
    TextView address1;
    @Bind(R.id.location2)
    LinearLayout location2;
    @Bind(R.id.address2)
    TextView address2;
    @Bind(R.id.hosone)
    RelativeLayout hosone;
    @Bind(R.id.hosname1)
    TextView hosname1;
    @Bind(R.id.hosselect)
    TextView hosselect;
    @Bind(R.id.hosname)
    TextView hosname;
    @Bind(R.id.hostwo)
    RelativeLayout hostwo;
    @Bind(R.id.custom)
    TextView custom;
    @Bind(R.id.xian)
    View xian;
    @Bind(R.id.xian1)
    TextView xian1;
    @Bind(R.id.buy2)
    TextView buy2;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.select1)
    ImageView select1;
    @Bind(R.id.imageView29)
    ImageView imageView29;
    @Bind(R.id.textView45)
    TextView textView45;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.morehos)
    LinearLayout morehos;
    @Bind(R.id.select2)
    ImageView select2;
    @Bind(R.id.textView46)
    TextView textView46;
    @Bind(R.id.level2)
    TextView level2;
    @Bind(R.id.rule)
    TextView rule;
    /**
     * True while the floating bottom bar is hidden, so the scroll listener animates only when the
     * state changes and not on every scroll event.
     */
    boolean isGone = true;
    /**
     * Y position of the package section, re-read on each scroll event and compared with the scroll
     * offset.
     */
    int high;
    ImageView quit;
    ListView citylist;
    ListView hospitallist;
    CheckkindAdapter1 checkkindAdapter1;
    SelectCardcenterAdapter selectCardcenterAdapter;
    String cityname;
    String hospitalname;
    int hospitalid;
    Bundle bundle2;
    /**
     * Product id taken from the detail reply; stays -1 until a successful reply arrives.
     */
    int taocanid = -1;
    String number;
    /**
     * Backing list shared with checkkindAdapter1 and indexed by position in the item dialog, so it
     * must be changed in place and followed by notifyDataSetChanged.
     */
    List<Carddetail.ItemsBean> projectsBeen = new ArrayList<>();

    SelectCityhosAdapter selectCityhosAdapter;
    /**
     * City entries shown in the popup's city list; the same objects as cardcenter's city list, so
     * positions in both line up.
     */
    List<Cardcenter.CityListBean> listBeen = new ArrayList<>();
    /**
     * Providers of the city currently picked in the popup; selectCardcenterAdapter holds this same
     * list, so a city tap refills it with clear and addAll rather than replacing it.
     */
    List<Cardcenter.CityListBean.ProviderListBean> providerListBeen = new ArrayList<>();
    /**
     * Copy of providerListBeen taken at the moment a hospital is tapped, so the select2 handler
     * can reach that provider by index z even after another city is shown.
     */
    List<Cardcenter.CityListBean.ProviderListBean> providerListBeen1 = new ArrayList<>();
    /**
     * Every provider of every city, in city order and then provider order; entries 0 and 1 fill
     * the two preview rows. The objects are shared with providerListBeen, so an isselect flag set
     * through one list shows in the other.
     */
    List<Cardcenter.CityListBean.ProviderListBean> citys = new ArrayList<>();

    Cardcenter cardcenter;
    /**
     * Popup content inflated once in onCreate and reused by every showhospitals call, so its lists
     * keep their adapters between openings.
     */
    View view;
    /**
     * Set when the detail reply reports getTest() == 0; blocks buying and choosing an institution.
     */
    boolean hui = false;
    /**
     * Set when the screen was opened with isorderjump, leaving it view-only.
     */
    boolean hui1 = false;
    /**
     * isSelect marks the first preview row as chosen and isSelect1 the second; every handler that
     * sets one to true sets the other to false, so at most one is true.
     */
    boolean isSelect = false;
    boolean isSelect1 = false;
    boolean isorderjump = false;
    /**
     * Falls back to the same placeholder drawable while loading, for an empty URI and on failure;
     * RGB_565 stores two bytes per pixel instead of four.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.taocanfang)
            .showImageForEmptyUri(R.drawable.taocanfang)
            .showImageOnFail(R.drawable.taocanfang)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Position last tapped in the popup's hospital list; the initial value marks that nothing has
     * been tapped yet, which select2 checks before using providerListBeen1.
     */
    int z = -1000000000;
    int p = -2000000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardgood_detail);
        ButterKnife.bind(this);
        textView.setText("套餐详情");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // The launching intent must carry a "bundle" extra; number is sent with both requests and
        // passed on to PutonfoActivity.
        number = getIntent().getBundleExtra("bundle").getString("number");
        isorderjump = getIntent().getBundleExtra("bundle").getBoolean("isorderjump");
        type = getIntent().getBundleExtra("bundle").getString("type");
        checkkindAdapter1 = new CheckkindAdapter1(projectsBeen, this);
        list.setAdapter(checkkindAdapter1);
        // The reply arrives later through the listener; gethospitals, started from it, sets
        // adapters on citylist and hospitallist, which are looked up from the popup view inflated
        // just below.
        getcarddetail();
        view = LayoutInflater.from(this).inflate(R.layout.pop_selectcitylist, null);
        quit = (ImageView) view.findViewById(R.id.quit);
        citylist = (ListView) view.findViewById(R.id.citylist);
        hospitallist = (ListView) view.findViewById(R.id.hospitallist);
        bundle2 = new Bundle();
        rule.setText("    1. 请于体检前3天注意饮食均衡，避免辛辣油腻食品、饮酒及过度劳累。\n" +
                "    2. 体检当日晨应禁食、水，抽血不宜超过上午10:30。 \n" +
                "    3. 体检前一天要注意休息，避免过度疲劳、剧烈运动和情绪激动，以免影响体检结果。 \n" +
                "    4. 患有糖尿病、冠心病等慢性病患者，请随身携带常规（急救）药品。\n" +
                "    5. 孕妇不宜做X光胸透、幽门螺旋杆菌呼气等放射性项目，应在体检前详细咨询导医或专科医生。");
        listner();
    }

    /**
     * Every case checks hui first and hui1 second, so a test card or a view-only screen shows a
     * toast and never reaches the selection or purchase steps.
     */
    @OnClick({2131493198, 2131493168, 2131493065, 2131493194, 2131493179, 2131493186, 2131493187, 2131493172,
            2131493177, 2131493184})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom:
                showcallpop();
                break;
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.buy1:
                // Purchase needs one preview row chosen; hospitalId, number and type go to
                // PutonfoActivity, which works from this bundle.
                if (hui) {
                    ToastUtils.showShort("内测卡不可购买");
                } else if (hui1) {
                    ToastUtils.showShort("预约后只可查看");
                } else if (isSelect || isSelect1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hospitalId", hospitalid);
                    bundle.putString("number", number);
                    bundle.putString("type", type);
                    ActivityUtil.startActivity(this, PutonfoActivity.class, bundle);
                } else {
                    ToastUtils.showShort("请选择体检机构");
                }
                break;
            case R.id.textView46:
                if (hui) {
                    ToastUtils.showShort("内测卡不可选择机构");
                } else if (citys.size() > 2 || listBeen.size() >= 2) {
                    if (hui1) {
                        ToastUtils.showShort("预约后只可查看");
                    } else {
                        showhospitals();
                    }
                }
                break;
            case R.id.select1:
                if (hui) {
                    ToastUtils.showShort("内测卡不可选择机构");
                } else{
                    if (hui1){
                        ToastUtils.showShort("预约后只可查看");
                    } else {
                        // A second tap on the first row clears the choice and every flag; a first
                        // tap clears all flags, marks citys[0] and takes its name and id as the
                        // choice.
                        if (isSelect) {
                            isSelect = false;
                            select1.setImageResource(R.drawable.group15);
                            for (int i = 0; i < citys.size(); i++) {
                                citys.get(i).setIsselect(false);
                            }
                        } else {
                            isSelect = true;
                            isSelect1 = false;
                            select2.setImageResource(R.drawable.group15);
                            select1.setImageResource(R.drawable.xuanzhongnew);
                            for (int i = 0; i < citys.size(); i++) {
                                citys.get(i).setIsselect(false);
                            }
                            citys.get(0).setIsselect(true);
                            hospitalname = citys.get(0).getName();
                            hospitalid = citys.get(0).getHId();
                        }
                    }

                }

                break;
            case R.id.select2:
                if (hui) {
                    ToastUtils.showShort("内测卡不可选择机构");
                } else {
                    if (hui1) {
                        ToastUtils.showShort("预约后只可查看");
                    } else {
                        if (isSelect1) {
                            isSelect1 = false;
                            select2.setImageResource(R.drawable.group15);
                            select1.setImageResource(R.drawable.group15);
                            for (int i = 0; i < citys.size(); i++) {
                                citys.get(i).setIsselect(false);
                            }
                        } else {
                            isSelect1 = true;
                            isSelect = false;
                            select1.setImageResource(R.drawable.group15);
                            select2.setImageResource(R.drawable.xuanzhongnew);
                            for (int i = 0; i < citys.size(); i++) {
                                citys.get(i).setIsselect(false);
                            }
                            // If a hospital was picked in the popup and its name differs from the
                            // first row's, that snapshot entry at position z is marked and becomes
                            // the choice; otherwise the choice is citys[1], the provider shown in
                            // the second row at load time.
                            if (z != -1000000000) {
                                if (!providerListBeen1.get(z).getName().equals(citys.get(0).getName())) {
                                    providerListBeen1.get(z).setIsselect(true);
                                    hospitalname = providerListBeen1.get(z).getName();
                                    hospitalid = providerListBeen1.get(z).getHId();
                                } else {
                                    hospitalname = citys.get(1).getName();
                                    hospitalid = citys.get(1).getHId();
                                    citys.get(1).setIsselect(true);
                                }
                            } else {
                                hospitalname = citys.get(1).getName();
                                hospitalid = citys.get(1).getHId();
                                citys.get(1).setIsselect(true);
                            }
                        }
                    }
                }
                break;
            case R.id.morehos:
                if (hui) {
                    ToastUtils.showShort("内测卡不可选择机构");
                } else if (hui1) {
                    ToastUtils.showShort("预约后只可查看");
                } else if (citys.size() > 2 || listBeen.size() >= 2) {
                    showhospitals();
                }
                break;
            case R.id.buy2:
                if (hui) {
                    ToastUtils.showShort("内测卡不可购买");
                } else if (hui1) {
                    ToastUtils.showShort("预约后只可查看");
                } else if (isSelect || isSelect1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hospitalId", hospitalid);
                    bundle.putString("number", number);
                    bundle.putString("type", type);
                    ActivityUtil.startActivity(this, PutonfoActivity.class, bundle);
                } else {
                    ToastUtils.showShort("请选择体检机构");
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the embedded item list from taking focus each time the screen resumes.
        list.setFocusable(false);

    }

    private void listner() {
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Re-read on every event because the section moves down as the item list is filled
                // after the reply. With the section at y 600, scrolling to 620 slides the bar in
                // from 150 px below over 200 ms; scrolling back to 590 slides it out; at exactly
                // 600 the first branch runs.
                high = (int) pacakgein.getY();
                if (y >= high) {
                    if (isGone) {
                        bottom.setVisibility(View.VISIBLE);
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

    /**
     * Builds a fresh bottom popup with call and cancel buttons, dims the window to 0.4 alpha while
     * it shows and restores full alpha when it is dismissed.
     */
    private void showcallpop() {
        final View view = LayoutInflater.from(this).inflate(R.layout.customer_link, null);
        TextView call = (TextView) view.findViewById(R.id.call);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A non-null background is what lets touches outside the popup dismiss it.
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
        popupWindow.setContentView(view);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission result arrives later through onGranted or onFailed; the popup is
                // dismissed at once without waiting for it.
                PermissionHelper.with(CardgoodDetailActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .showOnRationale("需要电话权限", "取消", "我知道了")
                        .showOnDenied("必需要许可电话权限才能使用该功能", "取消", "去设置")
                        .listener(CardgoodDetailActivity.this)
                        .request();
                popupWindow.dismiss();

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Called only after CALL_PHONE is granted, which ACTION_CALL in CallPhone needs.
     */
    @Override
    public void onGranted() {
        CallPhone();
    }

    @Override
    public void onFailed(ArrayList<String> deniedPermissions) {
        ToastUtils.showShort("调用电话授权失败");
    }

    /**
     * ACTION_CALL dials the "tel:" URI straight away instead of opening the dialer, hence the
     * CALL_PHONE permission.
     */
    public void CallPhone() {
        String inputStr = "4001234567";
        if (TextUtils.isEmpty(inputStr)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + inputStr);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * POSTs the card number to the detail endpoint with a 300000 ms timeout, one retry and a
     * backoff multiplier of 1.0, with response caching on; non-200 replies show the server
     * message.
     */
    private void getcarddetail() {

        GsonRequest<Carddetail> request = new GsonRequest<>(Apis.carddetail, Carddetail.class, new Response.Listener<Carddetail>() {
            @Override
            public void onResponse(Carddetail reponse) {
                if (reponse.status == 200) {
                    // A test card greys both buy buttons; isorderjump greys them as well, so
                    // either flag leaves the buttons grey.
                    if (reponse.getTest() == 0) {
                        hui = true;
                        buy1.setBackgroundResource(R.drawable.buybuttonhui);
                        buy2.setBackgroundResource(R.drawable.buybuttonhui);
                    }
                    if (isorderjump) {
                        hui1 = true;
                        buy1.setBackgroundResource(R.drawable.buybuttonhui);
                        buy2.setBackgroundResource(R.drawable.buybuttonhui);
                    }

                    pacakgename.setText(reponse.getProduct().getName());
                    if (reponse.getTest() == 0) {
                        testcard.setVisibility(View.VISIBLE);
                        testcard.setText("（内测卡）");
                    } else {
                        testcard.setText("");
                        testcard.setVisibility(View.GONE);
                    }
                    date.setText("有效期至：" + reponse.getValidTo());
                    ImageLoader.getInstance().displayImage(reponse.getProduct().getUrl(), img, options1);
                    totalkind.setText("共" + reponse.getItemCount() + "项检查");
                    total.setText("共" + reponse.getItemCount()+ "项检查");
                    // Drops a zero fraction: compareTo ignores scale, so 199.00 equals its integer
                    // part 199 and "199" is shown, while 199.5 fails the test and the original
                    // value is shown as returned.
                    BigDecimal bigDecimal = new BigDecimal(reponse.getProduct().getOriginalPrice());
                    BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
                    if (bigDecimal1.compareTo(bigDecimal) == 0) {
                        price.setText(bigDecimal1 + "");
                    } else {
                        price.setText(reponse.getProduct().getOriginalPrice() + "");
                    }
                    // Items are appended to the list the adapter already holds, and the adapter is
                    // notified so the list redraws.
                    projectsBeen.addAll(reponse.getItems());
                    checkkindAdapter1.notifyDataSetChanged();

                    taocanid = reponse.getProduct().getPId();
                    // Chained here, so institutions load only after the detail succeeds.
                    gethospitals();
                    // Installed only once items exist; position indexes projectsBeen, the
                    // adapter's own list, to fill the dialog's title and description.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                            final MyDialog dialog = new MyDialog(CardgoodDetailActivity.this);
                            View view1 = LayoutInflater.from(CardgoodDetailActivity.this).inflate(R.layout.dialog_checkitem, null);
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
                } else {
                    ToastUtils.showShort(reponse.message);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("系统异常");
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("number", number);
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setShouldCache(true);
        executeRequest(request);

    }

    /**
     * POSTs the card number and the saved "cityid" preference to the card-center endpoint with a
     * 500000 ms timeout and one retry; the reply is kept in cardcenter for the city taps in the
     * popup.
     */
    private void gethospitals() {

        GsonRequest<Cardcenter> request = new GsonRequest<>(Apis.cardcenter, Cardcenter.class, new Response.Listener<Cardcenter>() {
            @Override
            public void onResponse(Cardcenter response) {
                if (response.status == 200) {
                    cardcenter = response;
                    if (response.getCityList() != null && response.getCityList().size() > 0) {
                        // Stamps each provider with its city's name, then appends that city's
                        // providers to citys. Cities A with a1 and a2 and B with b1 give citys a1,
                        // a2, b1, a label of 3 institutions and preview rows a1 and a2.
                        for (int i = 0; i < response.getCityList().size(); i++) {
                            for (int j = 0; j < response.getCityList().get(i).getProviderList().size(); j++) {
                                response.getCityList().get(i).getProviderList().get(j).setCityname(response.getCityList().get(i).getCityName());
                            }
                            citys.addAll(response.getCityList().get(i).getProviderList());
                        }
                    }
                    textView46.setText(citys.size() + "家机构可选");
                    // Two or more providers fill both rows; none hides both rows and their
                    // separators; exactly one hides the second row and fills only the first.
                    if (citys.size() > 1) {
                        hosname.setText(citys.get(0).getName());
                        address1.setText(citys.get(0).getCityname() + citys.get(0).getAddress());
                        hosname1.setText(citys.get(1).getName());
                        address2.setText(citys.get(1).getCityname() + citys.get(1).getAddress());
                    } else if (citys.size() == 0) {
                        hosone.setVisibility(View.GONE);
                        hostwo.setVisibility(View.GONE);
                        xian.setVisibility(View.GONE);
                        xian1.setVisibility(View.GONE);
                    } else {
                        hostwo.setVisibility(View.GONE);
                        xian.setVisibility(View.GONE);
                        hosname.setText(citys.get(0).getName());
                        address1.setText(citys.get(0).getCityname() + citys.get(0).getAddress());
                    }
                    // The popup starts on the first city: it is checked in the city list, cityname
                    // is set from it and its providers fill the hospital list.
                    if (response.getCityList() != null && response.getCityList().size() > 0) {
                        listBeen.addAll(response.getCityList());
                        selectCityhosAdapter = new SelectCityhosAdapter(CardgoodDetailActivity.this, listBeen);
                        selectCityhosAdapter.SetCheckItem(0);
                        citylist.setAdapter(selectCityhosAdapter);
                        cityname = response.getCityList().get(0).getCityName();
                        providerListBeen.addAll(response.getCityList().get(0).getProviderList());
                        selectCardcenterAdapter = new SelectCardcenterAdapter(providerListBeen, CardgoodDetailActivity.this);
                        hospitallist.setAdapter(selectCardcenterAdapter);

                    }
                    // Same count test as the textView46 and morehos click handlers, so the "more"
                    // entry shows only when the picker can open.
                    if (citys.size() > 2 || listBeen.size() >= 2) {
                        morehos.setVisibility(View.VISIBLE);
                    } else {
                        morehos.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(response.message);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("系统异常");
                dismissDialog();
            }
        });

        HashMap<String, String> params = new HashMap<>();
        params.put("cardNumber", number);
        params.put("id", String.valueOf(PreferencesUtils.getInt(this, "cityid")));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Builds a new PopupWindow around the shared view on each call and re-registers the listeners,
     * so each one captures and dismisses the popup currently shown.
     */
    private void showhospitals() {
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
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
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Refills the shared provider list in place so the existing adapter redraws; cityname is
        // kept for the address text of the next hospital tap.
        citylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityname = cardcenter.getCityList().get(position).getCityName();
                selectCityhosAdapter.SetCheckItem(position);
                providerListBeen.clear();
                providerListBeen.addAll(cardcenter.getCityList().get(position).getProviderList());
                selectCardcenterAdapter.notifyDataSetChanged();
            }
        });
        // Keeps a copy of the shown providers and the tapped position so select2 can restore this
        // choice later.
        hospitallist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                providerListBeen1.clear();
                providerListBeen1.addAll(providerListBeen);
                z = position;
                // The choice is compared by name with citys[0]: a different provider replaces the
                // second preview row and selects it, while the same name rewrites the first row
                // and selects that one. Tapping b1 with citys[0] = a1 puts b1 in row two.
                if (!providerListBeen.get(position).getName().equals(citys.get(0).getName())) {
                    hosname1.setText("" + providerListBeen.get(position).getName());
                    address2.setText(cityname + providerListBeen.get(position).getAddress());
                    isSelect = false;
                    select1.setImageResource(R.drawable.group15);
                    isSelect1 = true;
                    select2.setImageResource(R.drawable.xuanzhongnew);
                } else {
                    hosname.setText("" + providerListBeen.get(position).getName());
                    address1.setText(cityname + providerListBeen.get(position).getAddress());
                    isSelect = true;
                    select1.setImageResource(R.drawable.xuanzhongnew);
                    isSelect1 = false;
                    select2.setImageResource(R.drawable.group15);
                }
                hospitalname = providerListBeen.get(position).getName();
                hospitalid = providerListBeen.get(position).getHId();
                // Clears every provider's flag before marking the tapped one, so at most one
                // provider carries the flag.
                for (int i = 0; i < citys.size(); i++) {
                    citys.get(i).setIsselect(false);
                }
                providerListBeen.get(position).setIsselect(true);
                p = hospitalid;
                popupWindow.dismiss();
            }


        });
        // Sets the same shared view as content again after the listeners are registered.
        popupWindow.setContentView(view);
    }
}
