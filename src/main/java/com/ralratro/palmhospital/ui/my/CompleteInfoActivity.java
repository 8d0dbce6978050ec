/*
 * Profile-editing screen that shows the user's cached details and lets them change avatar,
 * nickname, gender, location and phone binding. Cached values come from PreferencesUtils on each
 * resume, while the QQ/WeChat bind flags and the ID code are fetched with Volley GsonRequests. A
 * new avatar runs a chain of callbacks: onActivityResult resolves the image path into qiniuicon,
 * getQiNiuToken stores the upload token, getQiNiuKey stores a file key, and upLoadToQiNiu uploads
 * the file and records imageUrl. The chosen sex and imageUrl reach the server only through
 * updateInfo, which runs in the iv_left case of onClick just before the activity finishes.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.BindQQBean;
import com.ralratro.palmhospital.bean.IDCodeBean;
import com.ralratro.palmhospital.bean.QiNiuKeyBean;
import com.ralratro.palmhospital.bean.QiNiuTokenBean;
import com.ralratro.palmhospital.bean.UpdateInfoBean;
import com.ralratro.palmhospital.http.entity.UserInfo;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.dialog.CropImageDialog;
import com.ralratro.palmhospital.ui.dialog.GenderSelectDialog;
import com.ralratro.palmhospital.utils.FilesUtils;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteInfoActivity extends BasicTitleActivity implements View.OnClickListener {
    private LinearLayout ll_head, ll_nickname, ll_gender, ll_phonenumber, ll_bindother, ll_send, ll_ID, ll_location;
    private TextView tv_nickname, tv_gender, tv_phonenumber, tv_head, tv_send, tv_location1, tv_location2, tv_location3, tv_ID;
    private ImageView tv_bindother, wx_bindother;
    /**
     * sex is filled by setGender and read by updateInfo; the other fields here are not assigned in
     * this class.
     */
    private String name, sex, region, address, icon;
    /**
     * Upload token set by getQiNiuToken and passed to UploadManager.put in upLoadToQiNiu.
     */
    private String qiNiuToken;
    /**
     * File key for the upload, set by getQiNiuKey from the first entry of the returned list.
     */
    private String qiNiuKey;
    /**
     * Local file path of the picked avatar; a null value stops the upload chain before any request
     * is made.
     */
    private String qiniuicon;
    /**
     * tid is read from preferences once in initData and forwarded to BindPhoneActivity.
     */
    private String tid, domain;
    private CircleImageView iv_icon;
    /**
     * Bind flags from getData, where 0 means not bound and any other value means bound.
     */
    private int bindQQ;
    private int bindWX;
    private UserInfo.ObjectBean user;
    private UpdateInfoBean.MapBean.ConsumerBean netListData;
    private UploadManager uploadManager;
    /**
     * Server-side avatar path in the form "/" + key, set only after a successful upload and sent
     * by updateInfo when it is not empty.
     */
    String imageUrl;
    private String postCode;
    /**
     * ID record from getIDCode, handed to IDInfoActivity; it stays null until that response
     * arrives.
     */
    private IDCodeBean.ObjectBean idInfo;
    /**
     * A non-null value marks an avatar pick in progress, which is how onActivityResult tells an
     * image result apart from other results.
     */
    private CropImageDialog cropImageDialog;
    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_complete_info);
        ll_head = (LinearLayout) findViewById(R.id.ll_icon);
        ll_nickname = (LinearLayout) findViewById(R.id.ll_nickname);
        ll_gender = (LinearLayout) findViewById(R.id.ll_gender);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        ll_phonenumber = (LinearLayout) findViewById(R.id.ll_phonenumber);
        ll_bindother = (LinearLayout) findViewById(R.id.ll_bindother);
        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_ID = (LinearLayout) findViewById(R.id.ll_ID);
        tv_head = (TextView) findViewById(R.id.tv_icon);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_location1 = (TextView) findViewById(R.id.tv_location1);
        tv_location2 = (TextView) findViewById(R.id.tv_location2);
        tv_phonenumber = (TextView) findViewById(R.id.tv_phone);
        tv_bindother = (ImageView) findViewById(R.id.qq_bindother);
        wx_bindother = (ImageView) findViewById(R.id.wx_bindother);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_ID = (TextView) findViewById(R.id.tv_ID);
        iv_icon = (CircleImageView) findViewById(R.id.iv_icon);

        // Every row routes to this class's onClick, which switches on the view id.
        ll_head.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        ll_gender.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        ll_phonenumber.setOnClickListener(this);
        ll_bindother.setOnClickListener(this);
        ll_send.setOnClickListener(this);
        ll_ID.setOnClickListener(this);
        // The left text button is hidden, so the screen is left through the iv_left case in
        // onClick.
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.complete_info);
    }

    @Override
    public void initData() {
        super.initData();
        tid = PreferencesUtils.getString(this, "tid");
        // The cached avatar is shown only when the stored URL is non-null and non-empty.
        if (PreferencesUtils.getString(this, "icon") != null && !PreferencesUtils.getString(this, "icon").equals("")) {
            ImageLoader.getInstance().displayImage(PreferencesUtils.getString(this, "icon"), iv_icon);
        }
        Log.d(TAG, "onResponse:  " + PreferencesUtils.getString(getApplicationContext(), "sex"));
        // The ID code is fetched once per creation, while bind status is refreshed on every
        // resume.
        getIDCode();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text fields are re-read from preferences on each resume so values cached by other
        // screens appear on return.
        tv_nickname.setText(PreferencesUtils.getString(this, "name"));
        tv_gender.setText(PreferencesUtils.getString(getApplicationContext(), "sex"));
        // A missing region or address is shown as an empty string.
        tv_location1.setText(PreferencesUtils.getString(this, "region") == null ? "" : PreferencesUtils.getString(this, "region"));
        tv_location2.setText(PreferencesUtils.getString(this, "address") == null ? "" : PreferencesUtils.getString(this, "address"));
        tv_phonenumber.setText(PreferencesUtils.getString(this, "mobile"));
        //获取绑定信息(QQ、微信)
        getData();

    }

    private void getData() {
        GsonRequest<BindQQBean> request = new GsonRequest<>(Api.bindqq, BindQQBean.class, new Response.Listener<BindQQBean>() {
            @Override
            public void onResponse(BindQQBean bindQQBean) {
                Log.d(TAG, "onResponse:  " + bindQQBean.toString());
                // Only code 1 updates the flags and icons; any other code, or a network error,
                // leaves the previous icons in place.
                if (bindQQBean.code == 1) {

                    bindQQ = bindQQBean.getMap().getBindQQ();
                    bindWX = bindQQBean.getMap().getBindWX();
                    // 0 selects the "bind" icon, any other value the bound icon; the WeChat block
                    // below follows the same rule.
                    if (bindQQBean.getMap().getBindQQ() == 0) {

                        tv_bindother.setImageResource(R.drawable.bangding_qq1);

                    } else {

                        tv_bindother.setImageResource(R.drawable.bdqq);
                    }
                    //微信
                    if (bindQQBean.getMap().getBindWX() == 0) {

                        wx_bindother.setImageResource(R.drawable.bangding_weixin1);
                    } else {

                        wx_bindother.setImageResource(R.drawable.weixin);
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        // The token is the only parameter; the server identifies the user by it.
        params.put("token", Constant.gettoken(this));
        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    @Override
    public void onClick(View v) {
        // bundle is used only by the phone-number case; the ID case builds its own.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_left:
                // The update request is queued before finishing; its listener writes to
                // preferences through the application context.
                updateInfo();
                ActivityUtil.finishActivity(this);
                break;
            case R.id.ll_icon:
                //修改头像
                cropImageDialog = new CropImageDialog(CompleteInfoActivity.this);
                cropImageDialog.show();
                break;
            case R.id.ll_nickname:
                //修改昵称
                ActivityUtil.startActivityForResult(this, EditInfoActivity.class, 1);
                break;
            case R.id.ll_gender:
                //选择性别
                GenderSelectDialog genderSelectdialog = new GenderSelectDialog(this);
                genderSelectdialog.show();
                break;
            case R.id.ll_location:
                ActivityUtil.startActivityForResult(this, ChangeLocationActivity.class, 2);
                break;
            case R.id.ll_phonenumber:
                //修改手机号
                if (PreferencesUtils.getString(this, "logintype").equals("1")) {
                    ToastUtils.showShort("您已经绑定手机号");
                } else {
                    bundle.putString("type", PreferencesUtils.getString(this, "logintype"));
                    bundle.putString("tid", tid);
                    ActivityUtil.startActivityForResult(this, BindPhoneActivity.class, bundle, 1004);
                }

                break;
            case R.id.ll_bindother:
                ActivityUtil.startActivity(this, BindActivity.class);

                break;
            case R.id.ll_send:
                ActivityUtil.startActivity(this, SendHeartActivity.class);

                break;
            case R.id.ll_ID:
                //查看ID
                Bundle bundle1 = new Bundle();
                // idInfo may still be null here if getIDCode has not yet returned.
                bundle1.putSerializable("idInfo", idInfo);
                ActivityUtil.startActivity(this, IDInfoActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs before the switch for any RESULT_OK result while a crop dialog exists, so that
        // result is treated as an avatar image.
        if (cropImageDialog != null && resultCode == RESULT_OK) {
            // The dialog's photoUri is the default, and a data URI in the returned Intent replaces
            // it.
            Uri uri = cropImageDialog.photoUri;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }
            String path = FilesUtils.getPath(CompleteInfoActivity.this, uri);
            qiniuicon = path;
            if (qiniuicon != null) {
                getQiNiuToken();
                // The dialog is cleared only once a path is resolved, so later results do not
                // restart the upload.
                cropImageDialog = null;
            }
        }


        // Matches on resultCode, not requestCode; RESULT_OK is -1 and so never falls into these
        // cases.
        switch (resultCode) {
            case 10001:
                //从EditInfoActivity传递过来的值给textview
                if (data != null) {
                    // This call's return value is discarded; the next line reads the extra again.
                    data.getStringExtra("Name");
                    tv_nickname.setText(data.getStringExtra("Name"));
                }
                break;
            case 2:
                if (data != null) {
                    tv_location2.setText(data.getStringExtra("detailArea"));
                }
                break;
            case 3:
                if (data != null) {
                    tv_phonenumber.setText(data.getStringExtra("mobile"));
                }
                break;
        }
    }


    //从GenderSelectDialog传递过来的值给textview
    public void setGender(int type) {
        if (type == 0) {
            tv_gender.setText("男");
            sex = "男";
        } else {
            tv_gender.setText("女");
            sex = "女";
        }
    }

    private void updateInfo() {
        GsonRequest<UpdateInfoBean> request = new GsonRequest<>(Api.updateinfo, UpdateInfoBean.class, new Response.Listener<UpdateInfoBean>() {
            @Override
            public void onResponse(UpdateInfoBean updateInfoBean) {
                Log.d(TAG, "onResponse:  " + updateInfoBean);
                if (updateInfoBean.code == 1) {
                    netListData = updateInfoBean.getMap().getConsumer();
                    // On success the icon returned by the server is cached, and sex is cached only
                    // if the user picked one on this screen.
                    PreferencesUtils.putString(getApplicationContext(), "icon", netListData.getIcon());
                    if (sex != null) PreferencesUtils.putString(getApplicationContext(), "sex", sex);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // Only a non-empty icon and sex are added, so the request always carries the token and at
        // most these two fields.
        if (imageUrl != null && !imageUrl.equals("")) {
            params.put("icon", imageUrl);
        }
        if (sex != null && !sex.equals("")) {
            params.put("sex", sex);
        }

        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 获取七牛的TOken
     */
    private void getQiNiuToken() {
        GsonRequest<QiNiuTokenBean> request = new GsonRequest<>(Api.qiniutoken, QiNiuTokenBean.class, new Response.Listener<QiNiuTokenBean>() {
            @Override
            public void onResponse(QiNiuTokenBean qiNiuTokenBean) {
                Log.d(TAG, "onResponse:  " + qiNiuTokenBean.toString());
                if (qiNiuTokenBean.code == 1) {
                    // The token and domain are stored, then the chain continues to getQiNiuKey; a
                    // non-1 code shows the server message and ends the chain.
                    qiNiuToken = qiNiuTokenBean.getObject().getUptoken();
                    domain = qiNiuTokenBean.getObject().getDomain();
                    getQiNiuKey();
                } else {
                    ToastUtils.showShort(qiNiuTokenBean.message);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Sent with no parameters, not even the user token.
        final HashMap<String, String> params = new HashMap<String, String>();


        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * 根据type拿到key
     */
    private void getQiNiuKey() {
        GsonRequest<QiNiuKeyBean> request = new GsonRequest<>(Api.qiniukey, QiNiuKeyBean.class, new Response.Listener<QiNiuKeyBean>() {
            @Override
            public void onResponse(QiNiuKeyBean qiNiuKeyBean) {
                Log.d(TAG, "-->>onResponse:  " + qiNiuKeyBean.toString());
                if (qiNiuKeyBean.code == 1) {
                    // Takes the first entry of the list the server returns, which must contain at
                    // least one element.
                    qiNiuKey = (String) qiNiuKeyBean.getObject().get(0);
                    upLoadToQiNiu();
                } else {
                    ToastUtils.showShort(qiNiuKeyBean.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // Requests a single key (number=1) of type 5.
        params.put("number", "1");
        params.put("type", "5");
        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);

    }

    /**
     * 上传图片
     */
    public void upLoadToQiNiu() {
        // Guards against a missing path, since this method is public and can be called outside the
        // chain.
        if (qiniuicon != null) {
            uploadManager = new UploadManager();

            // Uploads the local file under qiNiuKey with qiNiuToken; the trailing null means
            // default upload options.
            uploadManager.put(qiniuicon, qiNiuKey, qiNiuToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {


                                // Only HTTP 200 counts as success, and the stored key is then read
                                // from the response JSON.
                                if (info.statusCode == 200) {
                                    try {
                                        String fileKey = res.getString("key");
                                        DisplayMetrics dm = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                                        // For example, a returned key "a1.jpg" gives imageUrl
                                        // "/a1.jpg", which is what updateInfo later sends.
                                        imageUrl = "/" + fileKey;//上传到服务器的头像路径
                                        Log.d(TAG, "---->>fileKey:  " + imageUrl);
                                        // The preview is loaded by prefixing a fixed host to
                                        // imageUrl, so the avatar appears before the server
                                        // profile is updated.
                                        ImageLoader.getInstance().displayImage("http://img.example" + imageUrl, iv_icon);
                                        ToastUtils.showShort("上传成功");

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
    public void getIDCode()
    {
        GsonRequest<IDCodeBean> request = new GsonRequest<>(Api.getidcode, IDCodeBean.class, new Response.Listener<IDCodeBean>() {
            @Override
            public void onResponse(IDCodeBean idcodeinfo) {

                // Any code other than 1 hides the ID row entirely.
                if (idcodeinfo.code == 1) {

                    idInfo = idcodeinfo.getObject();
                    // An empty name hides the row; otherwise the row shows the ID code and name
                    // separated by four spaces.
                    if (idInfo.getName().equals("")||idInfo.equals("")) {
                        ll_ID.setVisibility(View.GONE);
                    } else {
                        tv_ID.setText(idInfo.getIdCode() + "    " + idInfo.getName());
                    }
                } else {
                    ll_ID.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        //设置请求超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

}
