/*
 * Shows the detail page of one medical center, chosen by the "tid" intent extra: name, address,
 * hours, a list of packages and a row of labels, with actions to share, follow or unfollow, and
 * open a location or web page. onCreate binds the views, shows a progress dialog and posts a
 * detail request. A reply with status 200 is stored in the local database and drawn by getdt,
 * while a network error falls back to the stored JSON. medicalinfo, combosBeanList, labelsBeanList
 * and select are shared by the callbacks, the list click handler and click, so sharing and package
 * taps need a loaded medicalinfo.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.MedicalCenter;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.PacakgedetailActivity1;
import com.ralratro.palmhospital.ui.erban.adapter.MedicabiaoItemAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.MedicalInfoAdapter1;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.ShareCustompopuwindow;
import com.ralratro.palmhospital.ui.erban.utils.SuspendButtonLayout;
import com.ralratro.palmhospital.ui.my.LocationActivity;
import com.ralratro.palmhospital.ui.tijian.adapter.MedicalInfoAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalActivity extends BaseActivity {

    @Bind(R.id.reuturn)
    LinearLayout reuturnimg;
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.share1)
    RelativeLayout share1;
    @Bind(R.id.titleimg)
    ImageView titleimg;
    @Bind(R.id.gz1)
    ImageView gz1;
    @Bind(R.id.nname)
    TextView nname;
    @Bind(R.id.taocanlist)
    ListView taocanlist;
    @Bind(R.id.addressmedical)
    TextView addressmedical;
    @Bind(R.id.mapmedical)
    LinearLayout mapmedical;
    @Bind(R.id.timework)
    TextView timework;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.yuyueitem)
    HorizontalListView yuyueite;

    @Bind(R.id.layout)
    SuspendButtonLayout suspendButtonLayout;

    private static final String TAG = MedicalActivity.class.getSimpleName();
    int count;
    String url;
    /**
     * Center id from the "tid" extra; it is sent as "hospital" in the detail request and as
     * "subscribeId" when following, and it goes into the share popup and the web page URL.
     */
    String tid;
    private RelativeLayout mRelativeLayout;
    PopupWindow mPopupWindow;
    /**
     * Images are cached in memory and on disk, the view is cleared before each load, and bitmaps
     * are decoded as RGB_565, which takes 2 bytes per pixel instead of 4.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    /**
     * Follow state of this center: getdt sets it from the "sign" field and each tap on gz1 flips
     * it.
     */
    boolean select = false;

    /**
     * Last loaded detail, taken from the network or from the database copy; it stays null until
     * one of them succeeds.
     */
    Medicalinfo medicalinfo;

    List<MedicalCenter.MapBean.MedicalCenterBean.MedicalSetVoListBean> mlist;

    /**
     * Backing list of the package ListView; a row's position in the list is the index used by the
     * item click handler.
     */
    List<Medicalinfo.TailBean.CombosBean> combosBeanList = new ArrayList<>();
    /**
     * The label adapter is built over this same list in onCreate, so getdt only adds to it and
     * notifies the adapter.
     */
    List<Medicalinfo.TailBean.LabelsBean> labelsBeanList = new ArrayList<>();

    MedicalInfoAdapter medicalInfoAdapter;

    private MedicabiaoItemAdapter medicabiaoItemAdapter;

    private MedicalInfoAdapter1 medicalInfoAdapter1;


    String name ;
    String ttid;
    /**
     * Optional user id from the intent; it is sent as "userId" only when present.
     */
    String usertid;
    String medicaldetailId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical);
        // Must run before any @Bind field is touched, since it fills them in.
        ButterKnife.bind(this);
        // Either getdata callback dismisses this dialog, whatever the outcome.
        showDialog();
        tid = getIntent().getStringExtra("tid");
        usertid=getIntent().getStringExtra("usertid");

        // getdt notifies medicabiaoItemAdapter, which is only assigned further down in onCreate,
        // so the reply must not be handled before onCreate returns.
        getdata(tid);

        // 体检列表
        taocanlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the center id, isjump, the "noth5" marker, the id of the package at
                    // the tapped position, and the hours as "begin-end", for example "08:00" and
                    // "17:00" give "08:00-17:00".
                    Intent  intent=new Intent(MedicalActivity.this,PacakgedetailActivity1.class);
                    intent.putExtra("tid",MedicalActivity.this.tid);
                    intent.putExtra("isjump",isjump);
                    intent.putExtra("h5","noth5");
                    intent.putExtra("taocanid",String.valueOf(combosBeanList.get(position).getComboId()));
                    intent.putExtra("businessDays", medicalinfo.getTail().getBeginTime() + "-" +
                            medicalinfo.getTail().getEndTime());
                    startActivity(intent);
            }

        });


        initView1();
        medicabiaoItemAdapter = new MedicabiaoItemAdapter(labelsBeanList,this);
        yuyueite.setAdapter(medicabiaoItemAdapter);

        suspendButtonLayout.setPosition(true, 50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login page, but only when a token is
        // stored.
        if (PreferencesUtils.getString(this, "token") != null) {
           Jumphealthicon jumphealthicon=new Jumphealthicon(this);
            jumphealthicon.getheaithcoin(this);
        }
    }

    /**
     * The ids match the five click listeners set in the view binder.
     */
    @Nullable
    @OnClick({R.id.reuturn, R.id.share1,R.id.addressmedical,R.id.mapmedical, R.id.gz1})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reuturn:
                finish();break;
            case R.id.share1:
                // The popup needs the loaded name, address and picture, so a tap before loading
                // does nothing.
                if (medicalinfo!=null) {
                    showshare();
                } break;
            case R.id.addressmedical:
                // If the detail is not loaded, the bundle stays empty and LocationActivity is
                // still started with it.
                Bundle bundle = new Bundle();
                if (medicalinfo!=null && medicalinfo.getTail()!=null) {
                    bundle.putString("name", medicalinfo.getTail().getName());
                    bundle.putString("address", medicalinfo.getTail().getLocation());
                    bundle.putDouble("longitude",medicalinfo.getTail().getLongitude());
                    bundle.putDouble("latitude",medicalinfo.getTail().getLatitude());
                    bundle.putString("businessDays", medicalinfo.getTail().getBeginTime() + "-" +
                            medicalinfo.getTail().getEndTime());
                }
                Intent intent4 = new Intent(this, LocationActivity.class);
                intent4.putExtra("bundle", bundle);
                startActivity(intent4);
                break;
            case R.id.mapmedical:
                Intent intent3 = new Intent(this, BaseWebActivity.class);
                // For tid "12" the page is Apis.IP + "H5/hospitaldetail.html?hospitalId=12". The
                // title is whatever nname shows at this moment.
                intent3.putExtra("type", Apis.IP  + "H5/hospitaldetail.html?hospitalId=" + tid);
                intent3.putExtra("title", nname.getText().toString());
                startActivity(intent3);
                break;
            case R.id.gz1:
                // With no token the user is sent to login and select is left unchanged.
                if (PreferencesUtils.getString(this, "token") == null) {
                    ActivityUtil.startActivity(this, LoginActivitynew.class);
                } else {
                    // select is flipped here, before the server replies; the icon only changes
                    // when the reply has status 200.
                    if (select) {
                        select = false;
                        canclefocus();
                    } else {
                        select = true;
                        getfocous();
                    }
                }
                break;
        }
    }
    /**
     * Sets the ListView's height to the height of all its rows. measure(0, 0) passes UNSPECIFIED
     * specs, so each row reports its natural height. For example, three 120px rows with 1px
     * dividers give 360 + 1 × 2 = 362.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        //获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {//listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            //计算子项View 的宽高
            listItem.measure(0, 0);
            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The caller must make sure medicalinfo is loaded. The popup opens at the bottom of the window
     * and the window is dimmed to alpha 0.4 while it shows.
     */
    public void showshare() {
        ShareCustompopuwindow popupWindow = new ShareCustompopuwindow(this, tid,medicalinfo.getTail().getName(),
                medicalinfo.getTail().getAddress(),medicalinfo.getTail().getFullPic(),0);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the window alpha goes back to 1.0.
                WindowManager.LayoutParams lp = MedicalActivity.this.getWindow().getAttributes();
                lp.alpha = 1.0f;
                MedicalActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                MedicalActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    private void initView1() {
        mRelativeLayout = (RelativeLayout) findViewById(R.id.activity_main);

}

    /**
     * Posts the center id (and userId when known). On status 200 it refreshes the database copy
     * and draws the page. On a network error it draws the stored copy instead.
     */
    private void getdata(String tid) {
        GsonRequest<Medicalinfo> request = new GsonRequest(Apis.hospitaldetail, Medicalinfo.class,
                new Response.Listener<Medicalinfo>() {

                    @Override
                    public void onResponse(Medicalinfo response) {
                        // Any status other than 200 leaves the page and the database copy
                        // unchanged, though the dialog is still dismissed.
                        if (response.status == 200) {

                            medicalinfo = response;
                            BestwayDBManager bestwayDBManager=BestwayDBManager.getInstance(MedicalActivity.this);
                            // Deleting before inserting leaves a single stored copy, which the
                            // error path reads back.
                            bestwayDBManager.deletemedical();
                            bestwayDBManager.insertmedical(medicalinfo);

                            getdt();
                            }
                        dismissDialog();


                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                BestwayDBManager bestwayDBManager=BestwayDBManager.getInstance(MedicalActivity.this);
                String medicalstr=bestwayDBManager.getmedical();
                Gson gson=new Gson() ;
                // Uses the JSON stored by the last successful load; when parsing gives null,
                // nothing is drawn.
                medicalinfo = gson.fromJson(medicalstr,new TypeToken<Medicalinfo>(){}.getType()) ;
                if (medicalinfo != null) {
                    getdt();
                }
                dismissDialog();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("hospital", tid);
        if (usertid!=null) {
            params.put("userId",usertid);
        }
        // Volley's policy is (timeout ms, retries, backoff multiplier). With multiplier 1.0 the
        // one retry waits 500000 + 500000 × 1.0 = 1,000,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        RequestManager.addRequest(request, this);
    }


    /**
     * Subscribes the logged-in user to this center (type "h"). Only a 200 reply switches gz1 to
     * the followed icon. Other replies show the server's message, and network errors show a
     * generic toast.
     */
    private void getfocous() {


        GsonRequest<BaseResponse> request = new GsonRequest(Apis.userSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {

                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort("关注成功！");
                            gz1.setImageResource(R.drawable.guanzhu_chufa);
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
        HashMap<String, String> param = new HashMap<>();
        param.put("token", PreferencesUtils.getString(this, "token"));
        param.put("type", "h");
        param.put("subscribeId", tid);
        // 300000 ms timeout with one retry, which has a 600000 ms timeout because of the 1.0
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Same request as getfocous, sent to the unsubscribe endpoint. A 200 reply restores the
     * not-followed icon.
     */
    private void canclefocus() {


        GsonRequest<BaseResponse> request = new GsonRequest(Apis.deleteUserSubscribe, BaseResponse.class,
                new Response.Listener<BaseResponse>() {

                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort("取消关注成功！");
                            gz1.setImageResource(R.drawable.guanzhubai);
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
        HashMap<String, String> param = new HashMap<>();
        param.put("token", PreferencesUtils.getString(this, "token"));
        param.put("type", "h");
        param.put("subscribeId", tid);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(param);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Draws medicalinfo, which must have a non-null tail. The center name goes into both the page
     * title and the header text.
     */
    private void getdt() {
        nname.setText(medicalinfo.getTail().getName());
        titleName.setText(medicalinfo.getTail().getName());
        addressmedical.setText(medicalinfo.getTail().getAddress());
        timework.setText(medicalinfo.getTail().getBusinessDays());
        // Appends to whatever the list already holds; the item click handler indexes this list by
        // position.
        combosBeanList.addAll(medicalinfo.getTail().getCombos());
        // "1" means followed and "0" not followed; any other value leaves the icon and select
        // unchanged.
        if (medicalinfo.getTail().getSign().equals("1")) {
            gz1.setImageResource(R.drawable.guanzhu_chufa);
            select=true;
        } if (medicalinfo.getTail().getSign().equals("0")) {
            gz1.setImageResource(R.drawable.guanzhubai);
            select=false;
        }
        if (combosBeanList != null && combosBeanList.size() > 0) {
            medicalInfoAdapter1 = new MedicalInfoAdapter1(combosBeanList,this);
            taocanlist.setAdapter(medicalInfoAdapter1);
    // Runs after setAdapter, because the height is measured from the adapter's rows.
    setListViewHeightBasedOnChildren(taocanlist);
        }
            if (medicalinfo.getTail().getLabels() != null && medicalinfo.getTail().getLabels().size() > 0) {
                labelsBeanList.addAll(medicalinfo.getTail().getLabels());
                medicabiaoItemAdapter.notifyDataSetChanged();
            }



    }

    private String token ="J6IJi9p5jeiCgwZ7OzlKQTmpa2XSG9Z379PmvrkrElMP/YRU7XHCqe+62zgzY1jK0bHk6qR07cw=";

    /**
     * Sent as the "isjump" extra to the package detail page.
     */
    boolean isjump=false;


}
