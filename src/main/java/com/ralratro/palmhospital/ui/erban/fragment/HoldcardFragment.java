/*
 * Runs a "quick read" consultation screen where the user describes a question, attaches a medical
 * report or up to six photos, places an order and pays for it. Nine preset buttons act as an
 * exclusive choice that fills or clears the question box. Each photo from the camera or gallery
 * becomes a grid thumbnail and goes into the photos list. It then gets its own upload-token
 * request, and its upload to cloud storage adds the returned key to UrList. The pay button
 * requires question text, the select flag, a login token and at least one uploaded key. It then
 * builds the JSON order from the profile that onResume loads, posts it, and opens a WeChat or
 * Alipay payment sheet with the returned order number and price.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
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
import android.view.ViewGroup;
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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.OrderInfo2;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.alipay.WeiXin;
import com.ralratro.palmhospital.ui.alipay.Zhifubao;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid item clicks come back through onItemClick. Button clicks are bound by ButterKnife to
 * onClick.
 */
public class HoldcardFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Rebuilt by gridviewInit over the bmp list on every add or delete, so the grid always mirrors
     * bmp.
     */
    private YuYueGridAdapter adapter;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    /**
     * Request code for the camera intent started in photo(). It is matched against
     * RESULT_LOAD_IMAGE in onActivityResult, so the two values must stay distinct and must not
     * equal 101.
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * Thumbnails shown in the grid, in the order the pictures were added. A camera picture is the
     * same Bitmap object that goes into PhotoActivity.bitmap, while a gallery picture is a framed
     * copy.
     */
    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    /**
     * One URI path per added picture. Its size is the counter that onActivityResult compares
     * against 6 to cap the number of pictures.
     */
    public List<String> drr = new ArrayList<String>();
    /**
     * Local file paths resolved through FilesUtils, one per added picture; only added to here.
     */
    List<String> urList = new ArrayList<>();
    private Dialog dialog;
    private Uri photoUri;
    /**
     * Request code for the gallery pick started from pop().
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    Bitmap bm = null;
    /**
     * Enables paying. It is set true when a report or picture is chosen, and false when the last
     * uploaded key is removed.
     */
    boolean select = false;
    /**
     * Camera output file path written by photo().
     */
    private String path = "";
    @Bind(R.id.paybtn)
    TextView paybtn;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.detail)
    EditText detail;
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
    @Bind(R.id.files)
    TextView files;
    /**
     * At most one of these is true after any click in onClick. Each one records whether its preset
     * button is currently highlighted.
     */
    boolean select1, select2, select3, select4, select5, select6, select7, select8, select9;
    /**
     * token is reread from preferences on every onResume. reportid is sent to the report picker
     * and replaced by the id it returns.
     */
    String token, reportid, reporttype;
    /**
     * imagePath must hold the picture's path before getQiNiuToken is called, because that method
     * copies it into a new photos entry. qiNiuKey and qiNiuToken are overwritten by every token
     * response.
     */
    String imagePath, qiNiuKey, qiNiuToken;
    UploadManager uploadManager;
    /**
     * Profile fields filled by getuserhome and read by jsontostr. domain comes from the last token
     * response and prefixes every uploaded key.
     */
    String realname, nickname, mobile, domain;
    /**
     * Order price from the create-order response, shown on the pay button and passed to the Alipay
     * helper.
     */
    double price;
    private float dp;
    /**
     * Returned by the create-order request and handed to the payment helpers.
     */
    String orderNumber, orderName;
    private Dialog dialog2;
    ImageView wx, zfb;
    EditText pwd;
    double balence;
    boolean payOptionReset = false;
    /**
     * Mutually exclusive payment choices inside the pay dialog, reset each time pay() opens it.
     */
    boolean wxSelected = false;
    boolean zfbSelected = false;
    private IWXAPI api;
    private View inflate;
    LinearLayout wxlayout, zfblayout;
    @Bind(R.id.disb)
    LinearLayout disb;
    StringBuilder urls = new StringBuilder();
    /**
     * Static, so it survives this fragment. It is set true only when the WeChat payment path is
     * started.
     */
    public static boolean quickread = false;
    OrderInfo2 info2;
    String jsonstr;
    /**
     * Uploaded storage keys, each ending in a comma. Entries appear only after an upload succeeds,
     * so an empty list means nothing has finished uploading yet.
     */
    List<String> UrList = new ArrayList<>();
    //每张图片（与bmp同序）：{本地路径, 上传后的key}
    List<String[]> photos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holdcard, container, false);
        ButterKnife.bind(this, view);
        // If the fragment is recreated while the camera app is open, restoring photoUri lets the
        // TAKE_PICTURE result still find the saved file.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        textView.setText("快速解读");
        toobar.setBackgroundColor(0xff0398ff);
        textView.setTextColor(0xffffffff);
        gridviewInit();
        // The same app id string goes to both createWXAPI and registerApp, so the two must be
        // changed together.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        urls.append("");

        return view;
    }

    /**
     * Handles the nine preset toggles, the question box, the report picker and the pay button in
     * one switch.
     */
    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.detail, R.id.files, R.id.paybtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button2:
                // Tapping the highlighted preset deselects it. The box is emptied and the hint
                // restored, and the break skips the restyling below.
                if (select2) {
                    select2 = !select2;
                    button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button2.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    // Selecting a preset clears all eight other flags, so at most one preset is
                    // ever active.
                    select1 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select2 = !select2;
                }
                // Highlights this button and greys out the other eight, then replaces any typed
                // text with the preset question.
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
                break;
            case R.id.detail:
                detail.setFocusable(true);
                break;
            // Same toggle pattern as button2: deselect clears the box, select clears every other
            // flag, restyles all nine and writes this button's question.
            case R.id.button1:
                if (select1) {
                    select1 = !select1;
                    button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button1.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = !select1;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                }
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
                break;
            case R.id.button3:
                if (select3) {
                    select3 = !select3;
                    button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button3.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select3 = !select3;
                }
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
                break;
            case R.id.button4:
                if (select4) {
                    select4 = !select4;
                    button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button4.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select4 = !select4;
                }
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
                break;
            case R.id.button5:
                if (select5) {
                    select5 = !select5;
                    button5.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button5.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    // The other flags are cleared in a different order here, but the same eight
                    // are reset.
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select8 = false;
                    select6 = false;
                    select7 = false;
                    select9 = false;
                    select5 = !select5;
                }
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
                break;
            case R.id.button6:
                if (select6) {
                    select6 = !select6;
                    button6.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button6.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select7 = false;
                    select8 = false;
                    select9 = false;
                    select6 = !select6;
                }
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
                break;
            case R.id.button7:
                if (select7) {
                    select7 = !select7;
                    button7.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button7.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select8 = false;
                    select9 = false;
                    select7 = !select7;
                }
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
                break;
            case R.id.button8:
                if (select8) {
                    select8 = !select8;
                    button8.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button8.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select8 = !select8;
                    select9 = false;
                }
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
                break;
            case R.id.button9:
                if (select9) {
                    select9 = !select9;
                    button9.setBackgroundDrawable(getResources().getDrawable(R.drawable.ksjdbggray));
                    button9.setTextColor(0xff7a7a7a);
                    detail.setText("");
                    detail.setHint("请尽可能地详细描述您目前的症状，及症状持续时间，以便医生做出准确的判断");
                    break;
                } else {
                    select1 = false;
                    select2 = false;
                    select3 = false;
                    select4 = false;
                    select5 = false;
                    select6 = false;
                    select7 = false;
                    select9 = !select9;
                    select8 = false;
                }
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
                break;
            // Opens the report picker with the current reportid. Its result comes back under
            // request code 101.
            case R.id.files:
                Intent intent = new Intent(getActivity(), EfilesActivity.class);
                intent.putExtra("id", reportid);
                startActivityForResult(intent, 101);
                break;
            // Checks run in order: question text, then select, then login token, then at least one
            // finished upload. Only then is the order JSON built and posted.
            case R.id.paybtn:
                if (detail.getText().toString().equals("")) {
                    ToastUtils.showShort("请填写需要咨询的问题");
                } else {
                    if (select) {
                        if (token == null) {
                            ActivityUtil.startActivity(getActivity(), LoginActivitynew.class);
                        } else {
                            // select can be true while UrList is still empty. This happens after a
                            // report pick, or while an upload is in flight, and the user is told
                            // to wait.
                            if (UrList.size() == 0) {
                                ToastUtils.showShort("图片上传中，请稍等...");
                            } else {
                                jsontostr();
                                getinitdata();
                            }
                        }
                    } else {
                        ToastUtils.showShort("请选择图片");
                    }
                    // This break sits inside the else branch. With an empty question, control
                    // falls through to default, which only breaks.
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Each call makes a new adapter over the same bmp list and reattaches it and the click
     * listener. Callers invoke it after changing bmp so the grid redraws.
     */
    public void gridviewInit() {
        adapter = new YuYueGridAdapter(getActivity(), bmp);
        adapter.setSelectedPosition(0);
        // Called by the adapter when the picture at position is deleted. It keeps
        // PhotoActivity.bitmap, drr, photos and UrList aligned by index.
        adapter.setlist(new YuYueGridAdapter.Lister() {
            @Override
            public void setlister(final int position) {
                gridviewInit();
                PhotoActivity.bitmap.remove(position);
                // photos gets an entry only when an upload is started, so the guard skips indexes
                // it never had. Example: with two entries, deleting position 1 removes photos[1]
                // and drops its key from UrList. If that upload has not finished, its key is still
                // null and UrList is unchanged. The late callback then sees the entry is gone and
                // adds nothing.
                if (position < photos.size()) {
                    drr.remove(position);
                    UrList.remove(photos.remove(position)[1]);
                }
                // Once no uploaded key remains, paying is disabled and the button is greyed again.
                if (UrList.size() == 0 || UrList == null) {
                    paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenbg));
                    paybtn.setTextColor(0xff7a7a7a);
                    select = false;
                }
            }
        });
        noScrollgridview.setAdapter(adapter);

        noScrollgridview.setOnItemClickListener(this);
    }

    /**
     * Builds the order JSON into jsonstr. It relies on UrList being non-empty, which the pay
     * button checks before calling.
     */
    private void jsontostr() {
        StringBuilder url = new StringBuilder();
        url.delete(0, url.length());
        for (int i = 0; i < UrList.size(); i++) {
            url.append("http://" + domain + "/" + UrList.get(i));
        }
        Quickjson quickjson = new Quickjson();
        // The real name is preferred, and the nickname is used when the real name is null or
        // empty.
        if (realname != null && !realname.equals("")) {
            quickjson.setSubscriber(realname);
        } else {
            quickjson.setSubscriber(nickname);
        }
        quickjson.setMobile(mobile);
        quickjson.setComment(detail.getText().toString());
        quickjson.setAvatar("" + url.substring(0, url.length() - 1));
        Gson gson = new Gson();
        jsonstr = gson.toJson(quickjson);
    }

    /**
     * A position equal to bmp.size() is one past the last thumbnail and opens the photo source
     * sheet. Any other position opens PhotoActivity on that picture.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == bmp.size()) {
            String sdcardState = Environment.getExternalStorageState();
            // Pictures are only added while external storage is mounted, because the camera path
            // writes its file there.
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                pop();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "sdcard已拔出，不能选择照片", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            intent.putExtra("ID", position);
            startActivity(intent);
        }
    }

    /**
     * Code 101 is the report picker. Every other code is treated as a camera or gallery result via
     * the inner switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent1) {
        super.onActivityResult(requestCode, resultCode, intent1);
        if (requestCode == 101) {
            // The result only counts if it carries a "name" extra. The stored values, though, come
            // from "reportId" and "reportType".
            if (intent1 != null && intent1.getStringExtra("name") != null) {
                reportid = intent1.getStringExtra("reportId");
                reporttype = intent1.getStringExtra("reportType");
                select = true;
                paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                paybtn.setTextColor(0xffffffff);
            }
        } else {
            ContentResolver resolver = getActivity().getContentResolver();
            switch (requestCode) {
                case TAKE_PICTURE:
                    // The empty-state view is hidden on any camera result, even a cancelled one.
                    disb.setVisibility(View.GONE);
                    // The drr check caps pictures at six: the seventh result is ignored. photoUri
                    // is the file photo() asked the camera to write.
                    if (drr.size() < 6 && resultCode == Activity.RESULT_OK) {
                        drr.add(photoUri.getPath());
                        String path = FilesUtils.getPath(getContext(), photoUri);
                        urList.add(path);
                        // imagePath is set before getQiNiuToken because that method snapshots it
                        // into the new photos entry. Reversing the two lines would upload the
                        // previous picture.
                        imagePath = path;
                        getQiNiuToken();

                        select = true;
                        paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                        paybtn.setTextColor(0xffffffff);
                        try {
                            // Decodes a copy whose longer side is scaled down by a power of two
                            // toward 800 px, instead of loading the full camera image.
                            bm = getThumbnail(photoUri, 800);
                            // The same bitmap goes to both lists, so index i in bmp and in
                            // PhotoActivity.bitmap refer to the same picture.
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
                    // Same six-picture cap as the camera path. A result without data is also
                    // ignored.
                    if (drr.size() < 6 && resultCode == Activity.RESULT_OK && intent1 != null && intent1.getData() != null) {
                        Uri uri = intent1.getData();
                        drr.add(uri.getPath());
                        String path = FilesUtils.getPath(getActivity(), uri);
                        urList.add(path);
                        imagePath = path;
                        getQiNiuToken();
                        select = true;
                        paybtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tiwenxuanzhong));
                        paybtn.setTextColor(0xffffffff);
                        if (uri != null) {
                            try {
                                // The full-size image goes to PhotoActivity for viewing. The grid
                                // gets a separate 480x480 framed copy whose frame width is dp
                                // times 1.6.
                                bm = MediaStore.Images.Media.getBitmap(resolver, uri);
                                PhotoActivity.bitmap.add(bm);
                                bm = Bimp.createFramedPhoto(480, 480, bm, (int) (dp * 1.6F));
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

    /**
     * Shows a bottom sheet offering camera, gallery or cancel. Each button dismisses the dialog
     * after starting its action.
     */
    private void pop() {
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_popupwindows, null);
        // 初始化控件
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                photo();
                dialog.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picks return under RESULT_LOAD_IMAGE with the chosen image's content URI
                // in the intent data.
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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
// 获得窗口当前的属性
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the sheet to the full display width. Gravity BOTTOM anchors it to the screen's
        // lower edge.
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Starts the camera with an output file. Without mounted storage no file is made and nothing
     * is launched, and any exception is only printed.
     */
    public void photo() {
        try {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            String sdcardState = Environment.getExternalStorageState();
            // Pictures are kept in a tempImage folder under external storage, which is created if
            // absent.
            String sdcardPathDir = Environment.getExternalStorageDirectory().getPath() + "/tempImage/";
            File file = null;
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                // 有sd卡，是否有tempImage文件夹
                File fileDir = new File(sdcardPathDir);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The current time in milliseconds names the file, so successive shots get
                // distinct names.
                file = new File(sdcardPathDir + System.currentTimeMillis()
                        + ".JPEG");
            }
            if (file != null) {
                path = file.getPath();
                // photoUri is kept in a field because the camera result intent is not read for the
                // file. onActivityResult uses this field, and onSaveInstanceState preserves it.
                photoUri = Uri.fromFile(file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two decode passes over the same URI. The first reads only the dimensions, and the second
     * decodes with a power-of-two sample size. It returns null if the bounds pass fails.
     */
    public Bitmap getThumbnail(Uri uri, int size) throws FileNotFoundException, IOException {
        Bitmap bitmap = null;
        InputStream input = getActivity().getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeStream fills outWidth and outHeight without allocating
        // pixels.
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;// optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        // The dimensions stay -1 when the stream could not be decoded as an image.
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))
            return null;
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;
        // The division is between ints before widening to double. A 3000 px side with size 800
        // gives 3, which becomes sample size 2, so the decoded side is 1500 px.
        double ratio = (originalSize > size) ? (originalSize / size) : 1.0;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;// optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
        // The first stream was consumed and closed by the bounds pass, so a fresh one is opened
        // for the real decode.
        input = getActivity().getContentResolver().openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }

    /**
     * Rounds the ratio down to the nearest power of two. For example, 3.0 gives 2 and 5.0 gives 4.
     * A ratio below 1 floors to 0, whose highest bit is 0, so 1 is returned.
     */
    private int getPowerOfTwoForSampleRatio(double ratio) {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0) return 1;
        else return k;
    }

    /**
     * The token is read again on every resume, so returning from the login screen is picked up.
     * The profile is then refetched for the order JSON.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = PreferencesUtils.getString(getActivity(), "token");
        if (token != null) {
            getuserhome();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Deletes both FileUtils folders and recycles every bitmap held here and in the static
     * PhotoActivity list. It then clears those lists so no recycled bitmap stays reachable.
     */
    @Override
    public void onDestroy() {
        FileUtils.deleteDir(FileUtils.SDPATH);
        FileUtils.deleteDir(FileUtils.SDPATH1);
        for (int i = 0; i < bmp.size(); i++) {
            bmp.get(i).recycle();
        }
        for (int i = 0; i < PhotoActivity.bitmap.size(); i++) {
            PhotoActivity.bitmap.get(i).recycle();
        }
        // PhotoActivity.bitmap is static and outlives this fragment, so it must be emptied here to
        // avoid leaking into the next session.
        PhotoActivity.bitmap.clear();
        bmp.clear();
        drr.clear();
        super.onDestroy();
    }

    /**
     * Builds and shows the payment sheet for the order that getinitdata just created. It is only
     * called from that request's success handler.
     */
    private void pay() {
        // The choice flags are reset because the fields outlive earlier dialogs. Without this, a
        // previous selection would carry over into a fresh sheet with neither icon marked.
        payOptionReset = false;
        wxSelected = false;
        zfbSelected = false;
        dialog2 = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_pay, null);
        // 初始化控件
        wx = (ImageView) inflate.findViewById(R.id.wx);
        zfb = (ImageView) inflate.findViewById(R.id.zfb);
        pwd = (EditText) inflate.findViewById(R.id.pay_pwd);
        zfblayout = (LinearLayout) inflate.findViewById(R.id.zfblayout);
        wxlayout = (LinearLayout) inflate.findViewById(R.id.wxlayout);
        // This looks up the paybtn inside the dialog layout, not the fragment's own paybtn.
        Button btn = (Button) inflate.findViewById(R.id.paybtn);
        btn.setText("立即支付" + "¥" + price);
        // Tapping the selected option clears it. Tapping the other option selects it and deselects
        // the alternative, so at most one is ever chosen.
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (wxSelected) {
                    wxSelected = false;
                    wx.setImageResource(R.drawable.dianxuan);
                } else {
                    wxSelected = true;
                    zfbSelected = false;
                    zfb.setImageResource(R.drawable.dianxuan);
                    wx.setImageResource(R.drawable.zfxzzt);
                }
            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (zfbSelected) {
                    zfbSelected = false;
                    zfb.setImageResource(R.drawable.dianxuan);
                } else {
                    zfbSelected = true;
                    wxSelected = false;
                    wx.setImageResource(R.drawable.dianxuan);
                    zfb.setImageResource(R.drawable.zfxzzt);
                }
            }
        });

        // Starts the chosen provider with the order number and closes the sheet. With neither
        // option selected, the sheet stays open and a toast asks for a choice.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (wxSelected) {
                    WeiXin weiXin = new WeiXin(getActivity(), orderNumber, 1);
                    weiXin.weixin();
                    quickread = true;
                    dialog2.dismiss();
                } else if (zfbSelected) {
                    Zhifubao zhifubao = new Zhifubao(getActivity(), orderNumber, orderName, price, 5);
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
// 获得窗口当前的属性
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog2.show();
    }


    /**
     * Posts the order with the JSON built by jsontostr. Only a body status of 200 moves on,
     * storing price, order number and name and then opening pay(). Failures show nothing.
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
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("reservations", jsonstr);
        params.put("status", "1");
        params.put("orderType", "2");
        // The timeout is 300000 ms, which is five minutes per attempt, with Volley's default retry
        // count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Fetches the user's nickname, real name and mobile for the order JSON. A non-200 body shows
     * the server message and a network error shows a generic toast.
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
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }


    /**
     * Called once per added picture. It asks for a single upload key and token, then uploads the
     * picture captured at call time.
     */
    private void getQiNiuToken() {
        // The entry is added to photos before the request, so a delete can find and drop it while
        // the token or upload is still pending.
        final String[] photo = {imagePath, null};
        photos.add(photo);
        GsonRequest<QIniuToken> request = new GsonRequest<QIniuToken>(Apis.getQiniuToken, QIniuToken.class,
                new Response.Listener<QIniuToken>() {
                    @Override
                    public void onResponse(QIniuToken response) {
                        if (response.status == 200) {
                            qiNiuToken = response.getToken();
                            // Only the first key is used because one key is requested. The shared
                            // fields are set and read on the same callback, so overlapping
                            // requests each upload with their own values.
                            qiNiuKey = response.getKey().get(0);
                            // domain is overwritten by each response. jsontostr prefixes every key
                            // with whichever domain arrived last.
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
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", String.valueOf(1));
        params.put("type", String.valueOf(7));
        // The timeout is 500000 ms per attempt, longer than the order and profile requests.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * Uploads the file at photo[0] under the current key and token, using a new UploadManager for
     * each picture.
     */
    public void upLoadToQiNiu(final String[] photo) {
        uploadManager = new UploadManager();
        uploadManager.put(photo[0], qiNiuKey, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Any non-200 upload status only shows a toast. The picture stays in the grid
                // without a key, so it is left out of the order.
                if (info.statusCode == 200) {
                    try {
                        String fileKey = res.getString("key");
                        // contains compares array identity, so this is false once the picture was
                        // deleted. A late upload then adds nothing to UrList.
                        if (photos.contains(photo)) {
                            // The trailing comma is what jsontostr relies on to separate URLs. The
                            // same string is stored in the entry so a later delete can remove it
                            // from UrList.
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
