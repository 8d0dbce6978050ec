/*
 * A "quick reading" request screen where the user asks a doctor to explain a report, then pays for
 * the order. The user can tap one of nine preset question buttons, which fills the detail box.
 * They can also attach up to six photos from the camera or gallery, or pick a report through
 * EfilesActivity. Each attached photo is registered in photos, then uploaded to Qiniu once
 * getQiNiuToken returns a token. On upload success its key is added to UrList. On submit,
 * jsontostr joins those keys with the profile fetched by getuserhome and the domain from the last
 * token reply into JSON. getinitdata posts that JSON as an order, and its reply opens the
 * WeChat/Alipay sheet built in pay().
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.OrderInfo2;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;
import com.ralratro.palmhospital.ui.consult.adapter.YuYueGridAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.QIniuToken;
import com.ralratro.palmhospital.ui.erban.model.Quickjson;
import com.ralratro.palmhospital.ui.erban.model.Quickreadnew;
import com.ralratro.palmhospital.ui.erban.model.Userhome;
import com.ralratro.palmhospital.ui.tijian.EfilesActivity;
import com.ralratro.palmhospital.utils.Bimp;
import com.ralratro.palmhospital.utils.FileUtils;
import com.ralratro.palmhospital.utils.FilesUtils;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Public and static so other classes can read it; inside this class it is set to true only in
     * the WeChat branch of the pay sheet's button.
     */
    public static boolean quickread = false;
    /**
     * Each view field below is injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.button1)
    Button button1;
    @Bind(R.id.button2)
    Button button2;
    @Bind(R.id.button3)
    Button button3;
    @Bind(R.id.button4)
    Button button4;
    @Bind(R.id.button5)
    Button button5;
    @Bind(R.id.button6)
    Button button6;
    @Bind(R.id.button7)
    Button button7;
    @Bind(R.id.button8)
    Button button8;
    @Bind(R.id.button9)
    Button button9;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.files)
    TextView files;
    @Bind(R.id.paybtn)
    Button paybtn;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.disb)
    LinearLayout disb;
    /**
     * Bitmaps shown in the grid: YuYueGridAdapter is built over this very list, and each entry is
     * recycled in onDestroy.
     */
    public List<Bitmap> bmp = new ArrayList<>();
    /**
     * Uri.getPath of every accepted pick; its size is what caps picks at six in onActivityResult.
     */
    public List<String> drr = new ArrayList<>();
    /**
     * File paths resolved through FilesUtils.getPath, appended once per accepted pick.
     */
    List<String> urList = new ArrayList<>();
    /**
     * Most recently decoded bitmap from the camera or gallery branch of onActivityResult.
     */
    Bitmap bm = null;
    /**
     * Pressed state of the nine preset question buttons, flipped by the matching case in onClick.
     */
    boolean select1, select2, select3, select4, select5, select6, select7, select8, select9;
    /**
     * Becomes true once an image is picked or a report comes back from EfilesActivity; the pay
     * button's last check requires it.
     */
    boolean select = false;
    OrderInfo2 info2;
    /**
     * Views of the payment sheet, looked up each time pay() inflates it.
     */
    ImageView wx, zfb;
    EditText pwd;
    LinearLayout zfblayout, wxlayout;
    /**
     * Multiplied by 1.6 and cast to int to form the last argument of Bimp.createFramedPhoto in the
     * gallery branch.
     */
    private float dp;
    /**
     * Root view of the payment sheet, replaced on every pay() call.
     */
    private View inflate;
    /**
     * Path of the file the camera was told to write to, set in photo().
     */
    private String path = "";
    /**
     * Bottom sheet offering camera, gallery or cancel, rebuilt on every pop() call.
     */
    private Dialog dialog;
    /**
     * Output Uri handed to the camera; onSaveInstanceState saves it and onCreate restores it, so
     * the camera result can still be read if the activity was recreated while the camera was open.
     */
    private Uri photoUri;
    /**
     * Request codes for camera and gallery; 101 is used separately for the report picker.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * y2 marks WeChat and y3 Alipay as the chosen payment method; pay() resets all three before
     * showing the sheet.
     */
    boolean y1 = false;
    boolean y2 = false;
    boolean y3 = false;
    /**
     * WeChat API handle, created and registered in onCreate.
     */
    private IWXAPI api;
    StringBuilder urls = new StringBuilder();
    /**
     * Uploaded Qiniu keys, each stored with a trailing comma; only finished uploads land here, so
     * its size is what the pay button checks.
     */
    List<String> UrList = new ArrayList<>();
    //每张图片（与bmp同序）：{本地路径, 上传后的key}
    List<String[]> photos = new ArrayList<>();
    double balence;
    /**
     * Order price from the createQuickOrders reply, shown on the pay sheet button and passed to
     * the Alipay call.
     */
    double price;
    /**
     * Profile filled by getuserhome; jsontostr uses realname, or nickname when realname is empty,
     * as the subscriber, plus the mobile number.
     */
    String nickname;
    String realname;
    String mobile;
    //七牛反馈的token
    String qiNiuToken;
    //上传图片的名字
    String qiNiuKey;
    /**
     * Order name and number from the createQuickOrders reply, handed to the payment classes.
     */
    String orderName;
    String orderNumber;
    //七牛uploadManager
    UploadManager uploadManager;
    //域名
    String domain;
    //上传的路径
    String uploadPath;
    /**
     * Payment method sheet, dismissed once a payment call has been started.
     */
    private Dialog dialog2;
    /**
     * Sent to EfilesActivity as "id" and replaced by the "reportId" it returns; reporttype is
     * stored from the same result.
     */
    String reportid;
    String reporttype;
    /**
     * JSON built by jsontostr and posted by getinitdata as the "reservations" parameter.
     */
    String jsonstr;
    /**
     * Grid adapter, rebuilt by gridviewInit over bmp.
     */
    private YuYueGridAdapter adapter;

    /**
     * Binds views before touching them and restores photoUri before any camera result can arrive.
     * Without a stored token, the grid gets neither an adapter nor its item click listener here,
     * so no photo can be added from this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("快速解读");
        // Only this preference check gates grid setup and the profile request; the requests
        // themselves send Constant.gettoken instead.
        String token = PreferencesUtils.getString(this, "token");
        if (token != null) {
            gridviewInit();
            //获取个人信息
            getuserhome();
        }
        // Creates and registers the WeChat API with the app id before the pay sheet's WeChat
        // branch can be used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        urls.append("");

    }

    /**
     * Builds a fresh adapter over bmp and reattaches it with the item click listener, so the grid
     * shows whatever bmp holds at the time. It is called after every added image and from the
     * adapter's own delete callback.
     */
    public void gridviewInit() {
        adapter = new YuYueGridAdapter(this, bmp);
        adapter.setSelectedPosition(0);
        // The adapter calls back with an index i; the callback rebuilds the grid, drops index i
        // from PhotoActivity.bitmap and, when i is within photos, drops the matching drr path and
        // that photo's key from UrList.
        adapter.setlist(new YuYueGridAdapter.Lister() {
            @Override
            public void setlister(int i) {
                gridviewInit();
                PhotoActivity.bitmap.remove(i);
                // photos can hold fewer entries than the grid index space, so drr and UrList are
                // touched only when the index exists there.
                if (i < photos.size()) {
                    drr.remove(i);
                    // photos.remove(i) returns the path/key pair, and its second slot is removed
                    // from UrList by equals. A pair whose upload has not finished is also gone
                    // from photos, so upLoadToQiNiu's contains check will skip adding its key
                    // later.
                    UrList.remove(photos.remove(i)[1]);
                }
                // With no uploaded key left, the pay button goes back to its grey look.
                if (UrList.size() == 0 || UrList == null) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    paybtn.setTextColor(0xff7a7a7a);
                }
            }
        });
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(this);
    }

    //获取个人信息
    private void getuserhome() {
        GsonRequest<Userhome> request = new GsonRequest<>(
                Apis.homeuser,
                Userhome.class,
                new Response.Listener<Userhome>() {
                    @Override
                    public void onResponse(Userhome arg0) {
                        if (arg0.status == 200) {
                            nickname = arg0.getHome().getNickname();
                            realname = arg0.getHome().getRealname();
                            mobile = arg0.getHome().getMobile();
                        } else {
                            ToastUtils.showShort(arg0.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        ToastUtils.showShort("网络异常");
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        // First timeout is 5 * 60 * 1000 = 300000 ms. With one retry and multiplier 1, Volley
        // raises the retry's timeout to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));
        request.setPostParams(params);
        executeRequest(request);
    }

    @OnClick({R.id.reuturnimg, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
            R.id.button7, R.id.button8, R.id.button9, R.id.detail, R.id.files, R.id.paybtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            // Tapping the detail box only makes it focusable again; the text itself is untouched.
            case R.id.detail:
                detail.setFocusable(true);
                break;
            // Every preset button follows this toggle. Pressing a highlighted button turns it
            // grey, clears the detail box and restores the hint. Pressing an unhighlighted one
            // highlights it, greys the other eight and overwrites the detail box with its preset
            // question. For example, button3 then button5 leaves only button5 white-on-colour with
            // its question text, and any text the user typed is replaced either way.
            case R.id.button1:
                if (select1) {
                    select1 = false;
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = true;
                    select2 = false;

                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button1.setTextColor(0xffffffff);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于报告看不懂的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button2:
                if (select2) {
                    select2 = false;
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select2 = true;
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button2.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于血糖值偏高的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button3:
                if (select3) {
                    select3 = false;
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select3 = true;
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button3.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于血糖值偏低的问题，想请医生帮我解读下。");

                }
                break;
            case R.id.button4:
                if (select4) {
                    select4 = false;
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select4 = true;
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button4.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于BMI指数的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button5:
                if (select5) {
                    select5 = false;
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select8 = false;
                    select6 = false;
                    select7 = false;
                    select9 = false;
                    select5 = true;
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button5.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于心脏杂音的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button6:
                if (select6) {
                    select6 = false;
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select6 = true;
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button6.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于彩超的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button7:
                if (select7) {
                    select7 = false;
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select8 = false;
                    select9 = false;
                    select7 = true;
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button7.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于骨密度的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button8:
                if (select8) {
                    select8 = false;
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = true;
                    select9 = false;
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button8.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("关于心率不齐的问题，想请医生帮我解读下。");
                }
                break;
            case R.id.button9:
                if (select9) {
                    select9 = false;
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select9 = true;
                    select8 = false;
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbg));
                    button9.setTextColor(0xffffffff);
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    detail.setText("关于遗传病史的问题，想请医生帮我解读下。");
                }
                break;
            // Opens the report picker with the current reportid; its result comes back under code
            // 101 in onActivityResult.
            case R.id.files:
                Intent intent3 = new Intent(QrActivity.this, EfilesActivity.class);
                intent3.putExtra("id", reportid);
                startActivityForResult(intent3, 101);
                break;
            // Checks run in this order and stop at the first failure: non-empty detail text, at
            // least one finished upload in UrList, then select. Only after all three does it build
            // the JSON and post the order.
            case R.id.paybtn:
                if (detail.getText().toString().equals("")) {
                    ToastUtils.showShort("请填写需要咨询的问题");
                    return;
                }
                if (UrList.size() == 0) {
                    ToastUtils.showShort("请选择照片");
                    return;
                }
                if (select) {
                    // jsonstr must be rebuilt before getinitdata, because the request reads it as
                    // a parameter when it is built.
                    jsontostr();
                    getinitdata();
                } else {
                    ToastUtils.showShort("请选择图片！");
                }
                break;
            default:
                break;
        }
    }

    private void jsontostr() {
        StringBuilder url = new StringBuilder();
        url.delete(0, url.length());
        for (int i = 0; i < UrList.size(); i++) {
            url.append("http://" + domain + "/" + UrList.get(i));
        }
        Quickjson json = new Quickjson();
        if (!realname.equals("")) {
            json.setSubscriber(realname);
        } else {
            json.setSubscriber(nickname);
        }
        json.setMobile(mobile);
        json.setComment(detail.getText().toString());
        // each key carries a trailing comma; drop the last one
        json.setAvatar(url.substring(0, url.length() - 1) + "");
        Gson gson = new Gson();
        jsonstr = gson.toJson(json);
    }

    /**
     * Only a click at position bmp.size(), one past the last bitmap, opens the image source sheet,
     * and only while external storage reports "mounted". Any lower position opens PhotoActivity at
     * that index. For example, with two bitmaps, positions 0 and 1 preview and position 2 adds.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == bmp.size()) {
            String sdState = Environment.getExternalStorageState();
            if ("mounted".equals(sdState)) {
                pop();
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "sdcard已拔出，不能选择照片",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("ID", position);
            startActivity(intent);
        }
    }

    /**
     * Code 101 is the report picker; codes 0 and 1 are camera and gallery. Both image branches
     * hide disb, accept a pick only while drr has fewer than six entries and the result is OK,
     * start its upload, enable the pay button and add a grid thumbnail. With five entries a sixth
     * pick is accepted; at six, further picks are ignored, though disb is still hidden.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101) {
            ContentResolver resolver = getContentResolver();
            switch (requestCode) {
                case 0:
                    disb.setVisibility(View.GONE);
                    if (drr.size() < 6 && resultCode == RESULT_OK) {
                        // The camera result has no data Uri of its own, so the path comes from
                        // photoUri as set in photo() or restored in onCreate.
                        drr.add(photoUri.getPath());
                        String path = FilesUtils.getPath(this, photoUri);

                        urList.add(path);

                        // uploadPath must be set before getQiNiuToken, because that method copies
                        // it into the new photos entry at once.
                        uploadPath = path;
                        getQiNiuToken();

                        // The pay button turns active as soon as a pick is accepted, even though
                        // UrList only grows once the upload finishes.
                        select = true;
                        paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                        paybtn.setTextColor(0xffffffff);
                        try {
                            // Decodes a downsampled copy of the captured file aimed at about 800
                            // pixels on the longer side. The same bitmap goes into both the
                            // preview list and bmp.
                            bm = getThumbnail(photoUri, 800);
                            PhotoActivity.bitmap.add(bm);
                            bmp.add(bm);
                            gridviewInit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    disb.setVisibility(View.GONE);
                    // The gallery result carries its Uri in data, so a missing intent is rejected
                    // along with the size and result-code checks.
                    if (drr.size() < 6 && resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        drr.add(uri.getPath());

                        String path = FilesUtils.getPath(this, uri);

                        urList.add(path);

                        uploadPath = path;

                        getQiNiuToken();

                        select = true;
                        paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                        paybtn.setTextColor(0xffffffff);
                        if (uri != null) {
                            try {
                                // PhotoActivity.bitmap receives the full decode, while bmp
                                // receives the copy returned by Bimp.createFramedPhoto, so preview
                                // and grid hold different bitmaps for the same pick.
                                bm = MediaStore.Images.Media.getBitmap(resolver, uri);
                                PhotoActivity.bitmap.add(bm);
                                bm = Bimp.createFramedPhoto(480, 480, bm, (int) (dp * 1.6f));
                                bmp.add(bm);
                                gridviewInit();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A report counts as chosen only when the returned intent carries a "name" extra; then
            // its id and type are kept and the pay button is enabled.
            if (data != null && data.getStringExtra("name") != null) {
                reportid = data.getStringExtra("reportId");
                reporttype = data.getStringExtra("reportType");
                select = true;
                paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                paybtn.setTextColor(0xffffffff);
            }
        }
    }

    /**
     * Shows a bottom action sheet stretched to the display width. The camera button calls photo(),
     * the gallery button starts ACTION_PICK under RESULT_LOAD_IMAGE, and cancel just closes the
     * sheet; each button dismisses it.
     */
    private void pop() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_popupwindows, null);

        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo();
                dialog.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                dialog.dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Prepares a file named by the current millisecond time with a .JPEG suffix under tempImage in
     * external storage, and passes it as EXTRA_OUTPUT so the camera writes the full image there.
     * photoUri keeps that Uri for the TAKE_PICTURE result. When storage is not mounted,
     * pictureFile stays null and no camera is started.
     */
    public void photo() {
        try {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            String sdState = Environment.getExternalStorageState();
            String sdPath = "";
            File pathFile;
            sdPath = Environment.getExternalStorageDirectory().getPath()
                    + "/tempImage/";
            File fileDir = null;
            File pictureFile = null;
            if ("mounted".equals(sdState)) {
                fileDir = new File(sdPath);
                // mkdirs creates the whole tempImage path on first use; after that the check skips
                // it.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                pathFile = new File(sdPath + System.currentTimeMillis()
                        + ".JPEG");
                pictureFile = pathFile;
            }
            if (pictureFile != null) {
                String filepath = pictureFile.getPath();
                path = filepath;
                Uri fileUri = Uri.fromFile(pictureFile);
                photoUri = fileUri;
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes in two passes because the first stream is consumed. The bounds-only pass reads width
     * and height without pixels, and -1 means the data could not be decoded, giving null. The
     * second pass decodes with a power-of-two sample size. For a 3264x2448 photo and size 800,
     * originalSize is 3264, 3264 / 800 in int arithmetic is 4, the sample size is 4, and the
     * decode comes out at 816x612.
     */
    public Bitmap getThumbnail(Uri uri, int size) throws FileNotFoundException, IOException {
        Bitmap bitmap = null;
        InputStream input = this.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();

        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1)) {
            return null;
        }
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;
        // The division is between two ints, so the ratio is already whole before it reaches the
        // sample-size helper; images no larger than size get 1.0.
        double ratio = (originalSize > size) ? (originalSize / size) : 1.0;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = this.getContentResolver().openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return bitmap;

    }

    /**
     * Rounds the ratio down to the highest power of two not above it, since BitmapFactory sample
     * sizes act in powers of two. For example, 5.0 gives 4 and 3.0 gives 2. Ratios below 1 floor
     * to 0, whose highest one bit is 0, so the method returns 1 and the image is not downsampled.
     */
    private static int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0)
            return 1;
        else
            return k;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Keeps the camera output Uri across recreation, so the TAKE_PICTURE result can still find the
     * file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Deletes both FileUtils directories, then recycles every bitmap in bmp and in the static
     * PhotoActivity.bitmap list before clearing them. Clearing the static list stops recycled
     * bitmaps from reaching the next instance of this screen. super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        FileUtils.deleteDir(FileUtils.SDPATH);
        FileUtils.deleteDir(FileUtils.SDPATH1);
        for (int i = 0; i < bmp.size(); i++) {
            bmp.get(i).recycle();
        }
        for (int i = 0; i < PhotoActivity.bitmap.size(); i++) {
            PhotoActivity.bitmap.get(i).recycle();
        }
        PhotoActivity.bitmap.clear();
        bmp.clear();
        drr.clear();
        super.onDestroy();
    }

    /**
     * Builds the payment sheet after the order reply, with both method flags reset and the button
     * labelled with a ¥ sign and the order price. WeChat and Alipay act as a two-way toggle:
     * choosing one clears the other, and tapping the chosen one again deselects it. The button
     * starts the matching payment with the stored order fields, or asks for a method if none is
     * chosen.
     */
    private void pay() {
        y1 = false;
        y2 = false;
        y3 = false;
        dialog2 = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflate = inflater.inflate(R.layout.view_pay, null);

        wx = (ImageView) inflate.findViewById(R.id.wx);
        zfb = (ImageView) inflate.findViewById(R.id.zfb);
        pwd = (EditText) inflate.findViewById(R.id.pay_pwd);

        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        Button btn = (Button) inflate.findViewById(R.id.paybtn);
        btn.setText("立即支付\u00a5" + price);

        // Selecting WeChat also shows the Alipay icon as unselected, so at most one of y2 and y3
        // is true after either tap.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (y2) {
                    y2 = false;
                    wx.setImageResource(R.drawable.dianxuan);
                } else {
                    y2 = true;
                    y3 = false;
                    zfb.setImageResource(R.drawable.dianxuan);
                    wx.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (y3) {
                    y3 = false;
                    zfb.setImageResource(R.drawable.dianxuan);
                } else {
                    y3 = true;
                    y2 = false;
                    wx.setImageResource(R.drawable.dianxuan);
                    zfb.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the WeChat branch sets quickread; both payment branches close the sheet
                // after starting their call.
                if (y2) {
                    //微信支付订单
                    WeiXin weixin = new WeiXin(QrActivity.this, orderNumber, 1);
                    weixin.weixin();
                    quickread = true;
                    dialog2.dismiss();
                } else if (y3) {
                    // 支付宝支付
                    Zhifubao zhifubao = new Zhifubao(QrActivity.this, orderNumber, orderName, price, 5);
                    zhifubao.zfbPay();
                    dialog2.dismiss();
                } else {
                    ToastUtils.showShort("请选择支付方式");
                }
            }
        });


        dialog2.setContentView(inflate);
        Window dialogWindow = dialog2.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        dialog2.show();
    }

    /**
     * Posts the order with the token, the JSON from jsontostr and fixed status and order type
     * values. On status 200 it stores price, order number and name, then opens pay(). Other
     * statuses and network errors give the user no message.
     */
    private void getinitdata() {
        GsonRequest<Quickreadnew> request = new GsonRequest<>(
                Apis.createQuickOrders,
                Quickreadnew.class,
                new Response.Listener<Quickreadnew>() {
                    @Override
                    public void onResponse(Quickreadnew arg0) {
                        if (arg0.status == 200) {
                            price = arg0.getPrice();
                            orderNumber = arg0.getOrderNumber();
                            orderName = arg0.getName();
                            pay();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("reservations", jsonstr);
        params.put("status", "1");
        params.put("orderType", "2");
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1));
        request.setPostParams(params);
        // Caching is switched on for this order request, unlike the other requests in this class.
        request.setShouldCache(true);
        executeRequest(request);
    }

    //请求七牛的token
    private void getQiNiuToken() {
        // The array is final so the reply and upload callbacks can fill in its key slot later.
        final String[] photo = {uploadPath, null};
        photos.add(photo);
        GsonRequest<QIniuToken> request = new GsonRequest<>(
                Apis.getQiniuToken,
                QIniuToken.class,
                new Response.Listener<QIniuToken>() {
                    @Override
                    public void onResponse(QIniuToken jsonBean) {
                        if (jsonBean.status == 200) {
                            // qiNiuToken and qiNiuKey are shared fields, but upLoadToQiNiu reads
                            // them within this same reply callback, so each upload uses the values
                            // from its own reply.
                            qiNiuToken = jsonBean.getToken();
                            qiNiuKey = jsonBean.getKey().get(0);
                            domain = jsonBean.getDomin();
                            upLoadToQiNiu(photo);
                        } else {
                            ToastUtils.showShort(jsonBean.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        ToastUtils.showShort("网络异常！");
                    }
                });
        HashMap<String, String> params = new HashMap<>();
        params.put("number", String.valueOf(1));
        params.put("type", String.valueOf(7));
        // 50 * 10000 = 500000 ms first timeout, with one retry at multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 10000, 1, 1));
        request.setPostParams(params);
        executeRequest(request);
    }

    //上传至七牛
    public void upLoadToQiNiu(final String[] photo) {
        uploadManager = new UploadManager();
        uploadManager.put(photo[0], qiNiuKey, qiNiuToken
                , new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info
                            , JSONObject response) {
                        if (info.statusCode == 200) {
                            JSONObject res = response;
                            String fileKey = null;
                            try {
                                fileKey = res.getString("key");
                                // List.contains compares arrays by identity, so this matches only
                                // this exact pair; if the grid callback removed it meanwhile, the
                                // key is dropped and UrList stays unchanged.
                                if (photos.contains(photo)) {
                                    // The trailing comma lets jsontostr join the keys by plain
                                    // concatenation. UrList receives the same string object as
                                    // photo[1], which is what the grid callback later removes by
                                    // equals.
                                    photo[1] = fileKey + ",";
                                    UrList.add(photo[1]);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }, null);
    }
}
