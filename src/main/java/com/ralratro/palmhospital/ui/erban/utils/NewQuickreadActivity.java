/*
 * Implements a quick-interpretation request screen: the user picks one of twelve category buttons,
 * types a question, optionally attaches up to six photos from the camera or gallery, and pays for
 * the resulting order. Each photo that comes back through onActivityResult gets an upload token
 * from the server and is uploaded to Qiniu; its local path and returned key are tracked in photos,
 * and the key is also added to UrList. Tapping the pay button checks the working-hours window,
 * category, text, login token and upload progress, then serializes a Quickjson with subscriber,
 * mobile, comment and image URLs and posts it to create an order. The order's price and number
 * feed a bottom payment sheet offering WeChat or Alipay. The static PhotoActivity.bitmap list is
 * kept index-aligned with bmp while photos are added or removed, and it is cleared when the
 * activity is destroyed.
 */
package com.ralratro.palmhospital.ui.erban.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.OrderInfo2;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.consult.PhotoActivity;
import com.ralratro.palmhospital.ui.consult.adapter.YuYueGridAdapter;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the photo grid's item-click listener and the PermissionHelper callback, so
 * camera permission results arrive in onGranted and onFailed.
 */
public class NewQuickreadActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnPermissionResultListener {

    @Bind(R.id.button1)
    TextView button1;
    @Bind(R.id.button2)
    TextView button2;
    @Bind(R.id.button3)
    TextView button3;
    @Bind(R.id.button4)
    TextView button4;
    @Bind(R.id.button5)
    TextView button5;
    @Bind(R.id.button6)
    TextView button6;
    @Bind(R.id.button7)
    TextView button7;
    @Bind(R.id.button8)
    TextView button8;
    @Bind(R.id.button9)
    TextView button9;
    @Bind(R.id.button10)
    TextView button10;
    @Bind(R.id.button11)
    TextView button11;
    @Bind(R.id.button12)
    TextView button12;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.paybtn)
    TextView paybtn;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.files)
    TextView files;
    @Bind(R.id.disb)
    LinearLayout disb;
    /**
     * Public static flag set to true only when the WeChat branch of the payment sheet starts a
     * payment; this class never reads it or sets it back to false.
     */
    public static boolean quickread = false;
    private IWXAPI api;
    LinearLayout wxlayout;
    LinearLayout zfblayout;
    ImageView wx;
    ImageView zfb;
    ImageView quict;
    EditText pwd;
    /**
     * Order price from the create-order response; pay() shows it on the button and hands it to the
     * Alipay call.
     */
    double price;
    double balence;
    /**
     * Order number and name from the same response, passed to the payment helpers.
     */
    String orderNumber;
    String orderName;
    OrderInfo2 info2;
    private String path = "";

    private int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 6;
    /**
     * Camera output file created in photo(); onActivityResult reads it back for TAKE_PICTURE, so
     * it must stay set until the camera returns.
     */
    File file = null;
    private float dp;
    /**
     * Grid thumbnails, one per attached photo; the adapter is built over this list, and a clicked
     * position equal to its size opens the add-photo sheet.
     */
    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    /**
     * Paths of attached photos; its size caps attachments at six, because onActivityResult only
     * adds while it holds fewer than six.
     */
    public List<String> drr = new ArrayList<String>();
    /**
     * Request codes for the camera and gallery intents, matched in onActivityResult; the report
     * picker uses 101.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int RESULT_LOAD_IMAGE = 1;
    private Uri photoUri;
    /**
     * Path of the photo just added; getQiNiuToken copies it into a new photos entry, so it must be
     * set before that call.
     */
    String p1;
    /**
     * Upload token, object key and host from the latest token response; upLoadToQiNiu reads the
     * token and key, and jsontostr builds image URLs with the host.
     */
    String qiNiuToken;
    String qiNiuKey;
    String domain;
    UploadManager uploadManager;
    private YuYueGridAdapter adapter;
    /**
     * Resolved file paths of added photos, filled alongside drr.
     */
    List<String> urList = new ArrayList<>();
    Bitmap bm = null;
    /**
     * Category prefix placed in front of the question text in jsontostr; null means no category is
     * chosen, and that blocks submission.
     */
    String typename = null;
    /**
     * True once a photo has been added; while it is true and no upload has finished, the pay
     * button refuses to submit. Cleared when the last uploaded key is removed.
     */
    boolean select = false;
    /**
     * Per-button selected flags tested by the deselect branch of each category case.
     */
    boolean select1 = false;
    boolean select2 = false;
    boolean select3 = false;
    boolean select4 = false;
    boolean select5 = false;
    boolean select6 = false;
    boolean select7 = false;
    boolean select8 = false;
    boolean select9 = false;
    boolean select10 = false;
    boolean select11 = false;
    boolean select12 = false;
    private Dialog dialog;
    private Dialog dialog2;
    /**
     * Payment-sheet choice flags: y2 means WeChat and y3 means Alipay; all are reset each time
     * pay() opens the sheet.
     */
    boolean y1 = false;
    boolean y2 = false;
    boolean y3 = false;
    private View inflate;
    /**
     * Report id passed to EfilesActivity and updated, together with reporttype, from its result.
     */
    String reportid;
    String reporttype;
    String token;
    String realname;
    String nickname;
    String mobile;
    String jsonstr;
    /**
     * Hour of day read once in onCreate; every working-hours check uses this value, so it is not
     * refreshed while the screen stays open.
     */
    int hour;
    StringBuilder urls = new StringBuilder();
    // Qiniu keys of uploaded images, each followed by a comma
    List<String> UrList = new ArrayList<String>();
    // each photo, in bmp's order: {local path, its Qiniu key once uploaded}
    List<String[]> photos = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_quickread);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("快速解读");
        toobar.setBackgroundColor(Color.WHITE);
        textView.setTextColor(0xff484848);
        gridviewInit();
        // Hours 8 through 20 inclusive count as working time, so 20:59 still qualifies (hour 20)
        // while 21:00 and 7:59 do not; the time notice is shown only outside that window.
        hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour >= 8 && hour <= 20) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
        }


        // Creates the WeChat API handle and registers the app id with it; the same id string is
        // used in both calls.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);

        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        urls.append("");
    }

    /**
     * One handler for every bound view. The twelve category cases share one pattern and differ
     * only in which button is passed first to buttonselect and which prefix goes into typename.
     */
    @OnClick({R.id.reuturnimg, R.id.paybtn, R.id.files, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.detail:
                // Makes the question field focusable when it is tapped.
                detail.setFocusable(true);
                break;
            case R.id.button1:
                // Deselect branch: clears the category, grays this button, empties the question
                // text and grays the pay button whatever the hour.
                if (select1) {
                    select1 = false;
                    typename = null;
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    // Select branch: the pay button is highlighted only inside the 8–20 window;
                    // outside it stays gray.
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                // buttonselect highlights only its first TextView and grays the other eleven, so
                // passing button1 first makes it the single highlighted category.
                buttonselect(select1, select2, select3, select4, select5, select6, select7, select8, select9, select10, select11, select12, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12);
                // Overwrites any earlier category, since only one prefix is kept at a time.
                typename = "一般检查:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button2:
                if (select2) {
                    select2 = false;
                    typename = null;
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select2, select1, select3, select4, select5, select6, select7, select8, select9, select10, select11, select12, button2, button1, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12);
                typename = "肾功能:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button3:
                if (select3) {
                    select3 = false;
                    typename = null;
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select3, select1, select2, select4, select5, select6, select7, select8, select9, select10, select11, select12, button3, button1, button2, button4, button5, button6, button7, button8, button9, button10, button11, button12);
                typename = "肝功能:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button4:
                if (select4) {
                    select4 = false;
                    typename = null;
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select4, select1, select2, select3, select5, select6, select7, select8, select9, select10, select11, select12, button4, button1, button2, button3, button5, button6, button7, button8, button9, button10, button11, button12);
                // Example: with this prefix and the question "nodule size?", jsontostr sends the
                // comment "CT:nodule size?".
                typename = "CT:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button5:
                if (select5) {
                    select5 = false;
                    typename = null;
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select5, select1, select2, select3, select4, select6, select7, select8, select9, select10, select11, select12, button5, button1, button2, button3, button4, button6, button7, button8, button9, button10, button11, button12);
                typename = "超声:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button6:
                if (select6) {
                    select6 = false;
                    typename = null;
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select6, select1, select2, select3, select4, select5, select7, select8, select9, select10, select11, select12, button6, button1, button2, button3, button4, button5, button7, button8, button9, button10, button11, button12);
                typename = "内科:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button7:
                if (select7) {
                    select7 = false;
                    typename = null;
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select7, select1, select2, select3, select4, select5, select6, select8, select9, select10, select11, select12, button7, button1, button2, button3, button4, button5, button6, button8, button9, button10, button11, button12);
                typename = "外科:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button8:
                if (select8) {
                    select8 = false;
                    typename = null;
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select8, select1, select2, select3, select4, select5, select6, select7, select9, select10, select11, select12, button8, button1, button2, button3, button4, button5, button6, button7, button9, button10, button11, button12);
                typename = "妇科:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button9:
                if (select9) {
                    select9 = false;
                    typename = null;
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select9, select1, select2, select3, select4, select5, select6, select7, select8, select10, select11, select12, button9, button1, button2, button3, button4, button5, button6, button7, button8, button10, button11, button12);
                typename = "血常规:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button10:
                if (select10) {
                    select10 = false;
                    typename = null;
                    button10.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button10.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select10, select1, select2, select3, select4, select5, select6, select7, select8, select9, select11, select12, button10, button1, button2, button3, button4, button5, button6, button7, button8, button9, button11, button12);
                typename = "检验科:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button11:
                if (select11) {
                    select11 = false;
                    typename = null;
                    button11.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button11.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                buttonselect(select11, select1, select2, select3, select4, select5, select6, select7, select8, select9, select10, select12, button11, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button12);
                typename = "免疫检测:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.button12:
                if (select12) {
                    select12 = false;
                    typename = null;
                    button12.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button12.setTextColor(0xff95b1d3);
                    detail.setText("");
                    detail.setHint("具体事项请详细说明，解读更精准");
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    break;
                } else if (hour >= 8 && hour <= 20) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.newquickreadbg));
                } else {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                }
                // The last category passes button12 first and the remaining eleven in order.
                buttonselect(select12, select1, select2, select3, select4, select5, select6, select7, select8, select9, select10, select11, button12, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11);
                typename = "其他:";
                detail.setText(detail.getText().toString());
                break;
            case R.id.files:
                // Opens the report picker with the current report id; its result comes back under
                // request code 101.
                Intent intent = new Intent(this, EfilesActivity.class);
                intent.putExtra("id", reportid);
                startActivityForResult(intent, 101);
                break;
            case R.id.paybtn:
                // Taps are ignored while Commonutil.isFastDoubleClick() reports a repeated tap.
                if (!Commonutil.isFastDoubleClick()) {
                    // Checks run in order and stop at the first failure: working hours, a chosen
                    // category, non-empty text, a stored login token, then finished uploads.
                    if (hour >= 8 && hour <= 20) {
                        if (typename == null) {
                            ToastUtils.showShort("请选择问诊类型");

                        } else if (detail.getText().toString().equals("")) {
                            ToastUtils.showShort("请填写需要咨询的问题");
                        } else if (token == null) {
                            // With no token the user is sent to login; onResume rereads the token
                            // on return.
                            ActivityUtil.startActivity(this, LoginActivitynew.class);
                        } else if (select && UrList.size() == 0) {
                            ToastUtils.showShort("图片上传中，请稍等...");
                        } else {
                            // jsontostr must run first, because getinitdata posts the jsonstr it
                            // produces.
                            jsontostr();
                            getinitdata();
                        }
                    } else {
                        ToastUtils.showShort("请在医生工作时间提问");
                    }
                }
                break;
        }
    }

    /**
     * Applies the selected look to button1 and the unselected look to button2 through button12;
     * callers reorder the views so the tapped one comes first. The twelve boolean parameters are
     * not read, so no selectN field changes here.
     */
    private void buttonselect(boolean select1, boolean select2, boolean select3, boolean select4, boolean select5, boolean select6, boolean select7, boolean select8, boolean select9, boolean select10, boolean select11, boolean select12, TextView button1, TextView button2, TextView button3, TextView button4, TextView button5, TextView button6, TextView button7, TextView button8, TextView button9, TextView button10, TextView button11, TextView button12) {
        button1.setBackgroundResource(R.drawable.ksjdbg);
        button1.setTextColor(0xffffffff);
        button2.setBackgroundResource(R.drawable.ksjdbggray);
        button2.setTextColor(0xff95b1d3);
        button3.setBackgroundResource(R.drawable.ksjdbggray);
        button3.setTextColor(0xff95b1d3);
        button4.setBackgroundResource(R.drawable.ksjdbggray);
        button4.setTextColor(0xff95b1d3);
        button5.setBackgroundResource(R.drawable.ksjdbggray);
        button5.setTextColor(0xff95b1d3);
        button6.setBackgroundResource(R.drawable.ksjdbggray);
        button6.setTextColor(0xff95b1d3);
        button7.setBackgroundResource(R.drawable.ksjdbggray);
        button7.setTextColor(0xff95b1d3);
        button8.setBackgroundResource(R.drawable.ksjdbggray);
        button8.setTextColor(0xff95b1d3);
        button9.setBackgroundResource(R.drawable.ksjdbggray);
        button9.setTextColor(0xff95b1d3);
        button10.setBackgroundResource(R.drawable.ksjdbggray);
        button10.setTextColor(0xff95b1d3);
        button11.setBackgroundResource(R.drawable.ksjdbggray);
        button11.setTextColor(0xff95b1d3);
        button12.setBackgroundResource(R.drawable.ksjdbggray);
        button12.setTextColor(0xff95b1d3);
    }

    /**
     * Rebuilds the photo grid with a new adapter over bmp and reattaches this activity as the
     * click listener; it is called again after every add or removal so the grid shows the current
     * list.
     */
    public void gridviewInit() {
        adapter = new YuYueGridAdapter(this, bmp);
        adapter.setSelectedPosition(0);
        // Removal callback from the adapter, given the position of the photo being removed.
        adapter.setlist(new YuYueGridAdapter.Lister() {
            @Override
            public void setlister(int posion) {
                gridviewInit();
                // Keeps PhotoActivity.bitmap in step with the grid by removing the same index.
                PhotoActivity.bitmap.remove(posion);
                // photos and drr get one entry per accepted result in the same order, so the index
                // matches; the bound check skips this bookkeeping when photos has fewer entries.
                if (posion < photos.size()) {
                    drr.remove(posion);
                    // Removes the photo's entry and then its key from UrList. If its upload has
                    // not finished, the key is still null and UrList is unchanged; the later
                    // upload callback then skips the photo because it is no longer in photos.
                    UrList.remove(photos.remove(posion)[1]);
                    // When no uploaded key is left, the pay button goes back to gray with white
                    // text and select is cleared, so submission no longer waits for uploads.
                    if (UrList.size() == 0 || UrList == null) {
                        paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                        paybtn.setTextColor(Color.WHITE);
                        select = false;
                    }
                }
            }
        });
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(NewQuickreadActivity.this);
    }

    private void jsontostr() {
        StringBuilder url = new StringBuilder();
        url.delete(0, url.length());
        for (int i = 0; i < UrList.size(); i++) {
            url.append("http://" + domain + "/" + UrList.get(i));
        }
        Quickjson quickjson = new Quickjson();
        // The real name becomes the subscriber when it is non-empty; otherwise the nickname is
        // used. Both come from getuserhome.
        if (realname != null && !realname.equals("")) {
            quickjson.setSubscriber(realname);
        } else {
            quickjson.setSubscriber(nickname);
        }
        quickjson.setMobile(mobile);
        quickjson.setComment(typename + detail.getText().toString());
        // With no uploaded keys, the avatar field is left unset.
        if (url.length() > 0) {
            quickjson.setAvatar("" + url.substring(0, url.length() - 1));
        }
        Gson gson = new Gson();
        jsonstr = gson.toJson(quickjson);
    }

    /**
     * A position equal to bmp.size() is the cell after the last photo; it opens the camera/gallery
     * sheet, but only when external storage is mounted. Any other position opens PhotoActivity at
     * that index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
        if (position == bmp.size()) {
            String sdcardState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                pop();
            } else {
                Toast.makeText(getApplicationContext(), "sdcard已拔出，不能选择照片",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(NewQuickreadActivity.this, PhotoActivity.class);
            intent.putExtra("ID", position);
            startActivity(intent);
        }
    }

    /**
     * Handles three results: the report picker (101), the camera (TAKE_PICTURE) and the gallery
     * (RESULT_LOAD_IMAGE).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Report fields change only when the picker returns data with a name extra; backing
            // out leaves the previous report id.
            if (data != null && data.getStringExtra("name") != null) {
                reportid = data.getStringExtra("reportId");
                reporttype = data.getStringExtra("reportType");
            }
        } else {
            Uri uri;
            ContentResolver cr = this.getContentResolver();

            switch (requestCode) {
                case TAKE_PICTURE:
                    // disb is hidden once the camera or gallery returns, whether or not a photo is
                    // added.
                    disb.setVisibility(View.GONE);
                    // Accepts a photo only while fewer than six are attached and the camera
                    // reported RESULT_OK; the image is in the file set by photo().
                    if (drr.size() < 6 && resultCode == RESULT_OK) {
                        drr.add(Uri.fromFile(file).getPath());
                        String s = FilesUtils.getPath(this, Uri.fromFile(file));
                        urList.add(s);
                        // p1 is set before getQiNiuToken, which records it in photos and starts
                        // the token request; select is then set so the pay button waits for the
                        // upload.
                        p1 = s;
                        getQiNiuToken();
                        select = true;

                        try {
                            // The grid gets a copy sampled down toward an 800 px long side; the
                            // same bitmap is also added to PhotoActivity.bitmap.
                            bm = getThumbnail(Uri.fromFile(file), 800);
                            PhotoActivity.bitmap.add(bm);
                            bmp.add(bm);
                            gridviewInit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case RESULT_LOAD_IMAGE:
                    disb.setVisibility(View.GONE);
                    // The gallery result needs data; its content Uri is resolved to a file path
                    // for the upload.
                    if (drr.size() < 6 && resultCode == RESULT_OK && data != null) {
                        uri = data.getData();
                        drr.add(uri.getPath());
                        String s = FilesUtils.getPath(this, uri);
                        urList.add(s);
                        p1 = s;
                        getQiNiuToken();
                        select = true;
                        if (uri != null) {
                            try {
                                // PhotoActivity.bitmap gets the full decoded image, while bmp gets
                                // the 480x480 result of Bimp.createFramedPhoto with width 1.6*dp,
                                // so the two lists hold different bitmaps for gallery photos.
                                bm = MediaStore.Images.Media.getBitmap(cr, uri);
                                PhotoActivity.bitmap.add(bm);
                                bm = Bimp.createFramedPhoto(480, 480, bm, (int) (1.6f * dp));
                                bmp.add(bm);
                                gridviewInit();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }
    }

    //弹出的选择框选择照片或拍照
    private void pop() {
        // Builds the bottom action sheet with camera, gallery and cancel buttons; each choice
        // dismisses it.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.item_popupwindows, null);
        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The camera button asks for camera and storage permissions first;
                // PermissionHelper reports back through onGranted, which opens the camera, or
                // through onFailed.
                PermissionHelper.with(NewQuickreadActivity.this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .showOnRationale("需要相机权限","取消","我知道了")
                        .showOnDenied("必需要许可相机权限才能使用该功能","取消","去设置")
                        .listener(NewQuickreadActivity.this)
                        .request();
                dialog.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The gallery picker's result returns under RESULT_LOAD_IMAGE.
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
        WindowManager windowManager = getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Stretches the sheet to the full screen width and pins it to the bottom.
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Starts the system camera writing to a new timestamped JPEG in the image folder of external
     * storage; the file is kept in the field for onActivityResult.
     */
    public void photo() {
        file = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //启动系统相机

        // 判断版本
        if (Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.ralratro.palmhospital.fileProvider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Decodes the image in two passes: the first reads only its size, the second decodes with a
     * power-of-two sample size so the long side comes out near size. Returns null when the size
     * cannot be read.
     */
    public Bitmap getThumbnail(Uri uri, int size) throws FileNotFoundException, IOException {
        InputStream input = this.getContentResolver().openInputStream(uri);

        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; the stream is then
        // used up, so a fresh one is opened for the real decode.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
            return null;

        // The longer side drives the scale.
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight
                : onlyBoundsOptions.outWidth;

        // Both operands are int, so the ratio is truncated before it becomes a double: 3000/800
        // gives 3.0, and any image no larger than size gives 1.0.
        double ratio = (originalSize > size) ? (originalSize / size) : 1.0;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Example: a ratio of 3.0 gives a sample size of 2, so a 3000 px side decodes to 1500 px.
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = this.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }

    /**
     * Rounds the ratio down to a power of two: 3 gives 2, 5 gives 4 and 8 gives 8. A ratio below 1
     * makes highestOneBit return 0, which maps to 1.
     */
    private int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0)
            return 1;
        else
            return k;
    }

    /**
     * Rereads the stored token on every resume, so returning from login allows submission; with a
     * token, the user's names and mobile are fetched for the request body.
     */
    @Override
    protected void onResume() {
        super.onResume();
        token = PreferencesUtils.getString(NewQuickreadActivity.this,"token");
        if (token!=null){
            getuserhome();
        }

    }

    /**
     * Deletes the FileUtils working folders, recycles every grid and PhotoActivity bitmap, and
     * clears the lists; clearing the static PhotoActivity.bitmap keeps the next screen from
     * starting with these photos.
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
     * Opens the bottom payment sheet for the order just created; the price label, the
     * WeChat/Alipay toggles and the pay button all come from view_pay.
     */
    private void pay() {
        // Clears any choice from an earlier sheet so the user must pick again.
        y1 = false;
        y2 = false;
        y3 = false;
        dialog2 = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.view_pay, null);
        wx = (ImageView) inflate.findViewById(R.id.wx);
        zfb = (ImageView) inflate.findViewById(R.id.zfb);
        pwd = (EditText) inflate.findViewById(R.id.pay_pwd);
        quict = (ImageView) inflate.findViewById(R.id.quict);
        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        Button btn = (Button) inflate.findViewById(R.id.paybtn);
        // Prints whole prices without decimals: 30.0 compares equal to its int value 30 and shows
        // 30, while 19.9 has int value 19, differs, and shows 19.9.
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
        if (bigDecimal1.compareTo(bigDecimal) == 0) {
            btn.setText("立即支付¥" + bigDecimal1);
        } else {
            btn.setText("立即支付¥" + price);
        }

        // Tapping WeChat toggles it; choosing it clears Alipay, so at most one method is selected.
        wxlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Mirror of the WeChat toggle, for Alipay.
        zfblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        quict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are dropped through Commonutil.isFastDoublepay().
                if (!Commonutil.isFastDoublepay()) {
                    if (y2) {
                        // WeChat is given the order number and 1, and sets the static quickread
                        // flag; Alipay is given number, name, price and 5. Either way, the sheet
                        // closes once payment starts.
                        WeiXin weiXin = new WeiXin(NewQuickreadActivity.this, orderNumber, 1);
                        weiXin.weixin();
                        quickread = true;
                        dialog2.dismiss();
                    } else if (y3) {
                        Zhifubao zhifubao = new Zhifubao(NewQuickreadActivity.this, orderNumber, orderName, price, 5);
                        zhifubao.zfbPay();
                        dialog2.dismiss();
                    } else {
                        ToastUtils.showShort("请选择支付方式");
                    }
                }

            }
        });
        dialog2.setContentView(inflate);
        Window dialogWindow = dialog2.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialog2.show();
    }

    /**
     * Posts the create-order request with jsonstr as reservations; on status 200 it keeps price,
     * order number and name and opens pay(). Any other status, and any network error, leaves the
     * screen unchanged with no message.
     */
    private void getinitdata() {
        GsonRequest<Quickreadnew> request = new GsonRequest<Quickreadnew>(Apis.createQuickOrders, Quickreadnew.class, new Response.Listener<Quickreadnew>() {
            @Override
            public void onResponse(Quickreadnew response) {
                if (response.status == 200) {
                    price = response.getPrice();
                    orderNumber = response.getOrderNumber();
                    orderName = response.getName();
                    pay();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("reservations", jsonstr);
        params.put("status", "1");
        params.put("orderType", "2");
        // 300-second timeout, one retry, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(params);
        // Lets Volley cache this response.
        request.setShouldCache(true);
        executeRequest(request);
    }
    /**
     * Fetches the user's nickname, real name and mobile for jsontostr; a non-200 status shows the
     * server message, and a network failure shows a generic error.
     */
    private void getuserhome() {
        GsonRequest<Userhome> request = new GsonRequest<Userhome>(Apis.homeuser, Userhome.class, new Response.Listener<Userhome>() {
            @Override
            public void onResponse(Userhome response) {
                if (response.status == 200) {
                    nickname = response.getHome().getNickname();
                    realname = response.getHome().getRealname();
                    mobile = response.getHome().getMobile();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Records the latest photo as {p1, null} in photos before the request, so its slot exists
     * while the upload is pending, then asks the server for one upload token of type 7.
     */
    private void getQiNiuToken() {
        final String[] photo = {p1, null};
        photos.add(photo);
        GsonRequest<QIniuToken> request = new GsonRequest<QIniuToken>(Apis.getQiniuToken, QIniuToken.class, new Response.Listener<QIniuToken>() {
            @Override
            public void onResponse(QIniuToken response) {
                if (response.status == 200) {
                    // Token, first key and host go into the shared fields, and this photo's upload
                    // starts at once, so upLoadToQiNiu reads the values from this response.
                    qiNiuToken = response.getToken();
                    qiNiuKey = response.getKey().get(0);
                    domain = response.getDomin();
                    upLoadToQiNiu(photo);
                } else {
                    ToastUtils.showShort(response.message);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络异常！");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // Asks for one key; only index 0 of the returned list is used.
        params.put("number", String.valueOf(1));
        params.put("type", String.valueOf(7));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Uploads the file at photo[0] to Qiniu under the stored key and token, using a new
     * UploadManager on each call and no extra upload options.
     */
    public void upLoadToQiNiu(final String[] photo) {
        uploadManager = new UploadManager();
        uploadManager.put(photo[0], qiNiuKey, qiNiuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        // On HTTP 200, the key returned by Qiniu, not the one sent, is recorded.
                        if (info.statusCode == 200) {
                            try {
                                String fileKey = response.getString("key");
                                // contains compares arrays by identity, so a photo removed from
                                // the grid before its upload ended is skipped. Otherwise its key
                                // gets a trailing comma, matching what jsontostr trims and what
                                // the removal callback looks up.
                                if (photos.contains(photo)) {
                                    photo[1] = fileKey + ",";
                                    UrList.add(photo[1]);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload leaves photo[1] null and adds nothing to UrList.
                            ToastUtils.showShort("上传失败");
                        }
                    }
                }, null);
    }

    /**
     * Called by PermissionHelper once camera and storage permissions are granted.
     */
    @Override
    public void onGranted() {
        photo();
    }

    /**
     * Any denied permission ends here with a toast; the camera is not opened.
     */
    @Override
    public void onFailed(ArrayList<String> deniedPermissions) {
        ToastUtils.showShort("调用相机授权失败");
    }

}
