/*
 * Shows and edits a user's profile: avatar, nickname, ID card number, phone, address and linked
 * accounts. Initial values come from the launching intent's "bundle" extra. Child screens started
 * for a result return edited values, which onActivityResult stores in fields and onResume writes
 * back to the views. A new avatar goes from camera or gallery to ClipImageActivity, then to a
 * token request, then to a Qiniu upload whose returned key is kept in imageUrl. Leaving through
 * the back arrow or the back key calls updateInfo, which posts the token and, once an upload has
 * finished, the avatar URL.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.leeiidesu.permission.PermissionHelper;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.QIniuToken;
import com.ralratro.palmhospital.ui.erban.model.Userhome;
import com.ralratro.palmhospital.ui.erban.utils.FileUtil;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;
import com.ralratro.palmhospital.ui.my.BasicTitleActivity;
import com.ralratro.palmhospital.ui.my.BindActivity;
import com.ralratro.palmhospital.ui.my.EditInfoActivity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPermissionResultListener so that the camera permission request made through
 * PermissionHelper reports back to onGranted or onFailed.
 */
public class CompleteinfonewActivity extends BasicTitleActivity implements OnPermissionResultListener{
    @Bind(R.id.iv_icon)
    CircleImageView headImage1;
    @Bind(R.id.ivzou)
    ImageView ivzou;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_icon)
    TextView tvIcon;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_ID)
    TextView tvID;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_location2)
    TextView tvLocation2;
    @Bind(R.id.wx_bindother)
    ImageView wxBindother;
    @Bind(R.id.qq_bindother)
    ImageView qqBindother;
    @Bind(R.id.ll_icon)
    LinearLayout qqLayout;
    @Bind(R.id.ll_bindother)
    LinearLayout llBindother;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    @Bind(R.id.ll_ID)
    LinearLayout llID;
    @Bind(R.id.ll_location)
    RelativeLayout llLocation;
    @Bind(R.id.ll_phonenumber)
    LinearLayout llPhonenumber;
    /**
     * onActivityResult's switch routes the image steps by codes 100 to 102, while the profile
     * edits use 1 to 4, so the two ranges must stay apart.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;//读存储权限请求码
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;//写存储权限请求码
    /**
     * Where the camera writes its photo. It must survive until REQUEST_CAPTURE returns, which is
     * why onSaveInstanceState stores its path.
     */
    private File tempFile;
    boolean islogin = false;
    /**
     * Set together with qiNiuKey and domain from getQiNiuToken's response, and read by
     * upLoadToQiNiu and updateInfo.
     */
    private String qiNiuToken;
    private String qiNiuKey;
    /**
     * The path part of the uploaded avatar, "/" plus the key the upload returned. It stays null
     * until an upload succeeds, and updateInfo leaves out the avatar while it is null or empty.
     */
    String imageUrl;
    private UploadManager uploadManager;
    private String domain;
    private String qiniuicon;//本地图片路径
    /**
     * Linked-account ids from getuserhome. An empty string means not linked, and both ids are
     * passed to BindActivity.
     */
    private String opendId;
    private String qqOpendId;
    private String nickname;
    private String idcard;
    private String province;
    private String city;
    private String district;
    private String address1;
    private String address;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target when the activity is recreated while the camera app is in
        // front, so the capture result can still be cropped.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_completeinfonew);
        ButterKnife.bind(this);
        textView.setText("完善资料");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        //上个页面传过来的数据
        ImageLoader.getInstance().displayImage(getIntent().getBundleExtra("bundle").getString("iconurl"), headImage1);
        // The launching intent must carry a "bundle" extra holding these keys, because each value
        // is read from it directly.
        nickname = getIntent().getBundleExtra("bundle").getString("name");
        tvNickname.setText(nickname);
        idcard = getIntent().getBundleExtra("bundle").getString("idcard");
        tvID.setText(idcard);
        province = getIntent().getBundleExtra("bundle").getString("province");
        city = getIntent().getBundleExtra("bundle").getString("city");
        district = getIntent().getBundleExtra("bundle").getString("district");
        address1 = getIntent().getBundleExtra("bundle").getString("address");
        mobile = getIntent().getBundleExtra("bundle").getString("mobile");
        headImage1.setImageResource(R.drawable.my_head);
        // Joined without separators. For example, province "A", city "B", district "C" and address
        // "D" give "ABCD". onActivityResult may later replace it with the single string returned
        // by AddressActivity.
        address = province + city + district + address1;
        tvLocation2.setText(address);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        // When a child screen returns, this runs after onActivityResult, so the values stored
        // there reach the views here. It also refetches the linked-account state each time, which
        // picks up changes made in BindActivity.
        super.onResume();
        tvPhone.setText(mobile);
        tvNickname.setText(nickname);
        tvID.setText(idcard);
        tvLocation2.setText(address);
        getuserhome();
    }
    /**
     * Posts the login token to the home endpoint and sets each linked-account icon: the "lan"
     * drawable when the returned id is non-empty, the "hui" drawable otherwise. A non-200 status
     * shows the server message instead.
     */
    private void getuserhome() {
        GsonRequest<Userhome> request = new GsonRequest<Userhome>(Apis.homeuser, Userhome.class, new Response.Listener<Userhome>() {
            @Override
            public void onResponse(Userhome response) {
                if (response.status == 200) {
                    opendId = response.getHome().getOpendId();
                    qqOpendId = response.getHome().getQqOpendId();
                    if (!opendId.equals("")) {
                        wxBindother.setImageResource(R.drawable.weixinlan);
                    } else {
                        wxBindother.setImageResource(R.drawable.weixinhui);
                    }
                    if (!qqOpendId.equals("")) {
                        qqBindother.setImageResource(R.drawable.qqlan);
                    } else {
                        qqBindother.setImageResource(R.drawable.qqhui);
                    }
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常"); }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // Timeout of 300000 ms with one retry and a backoff multiplier of 1.0, so each attempt may
        // wait up to 300 s, about 600 s in total.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
    /**
     * ButterKnife binds the listed views to this handler. The request codes used here (1 to 4)
     * pair with the result codes checked at the end of onActivityResult.
     */
    @OnClick({R.id.reuturnimg,R.id.ll_icon,R.id.ll_nickname,R.id.ll_phonenumber,R.id.ll_location,R.id.ll_bindother,R.id.ll_ID})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reuturnimg:
                // The update request is queued before the activity finishes, so its callbacks may
                // run after the screen has closed.
                updateInfo();
                ActivityUtil.finishActivity(this);
                break;
            case R.id.ll_icon:
                uploadHeadImage();
                break;
            case R.id.ll_nickname:
                ActivityUtil.startActivityForResult(CompleteinfonewActivity.this,EditInfoActivity.class,1);
                break;
            case R.id.ll_phonenumber:
                // A number that is already bound blocks changes; only an empty mobile opens the
                // phone screen.
                if (!mobile.equals("")){
                    ToastUtils.showShort("手机号已绑定");
                }else {
                    Bundle bundle =  new Bundle();
                    bundle.putBoolean("islogin", islogin);
                    ActivityUtil.startActivityForResult(CompleteinfonewActivity.this, UpdatephoneActivity.class,bundle, 2);


                }
                break;
            case R.id.ll_location:
                ActivityUtil.startActivityForResult(CompleteinfonewActivity.this,AddressActivity.class,4);
                break;
            case R.id.ll_bindother:
                // BindActivity is started without a result; getuserhome fetches the new state
                // again in onResume.
                Bundle bundle1 = new Bundle();
                bundle1.putString("qqOpendId",qqOpendId);
                bundle1.putString("opendId",opendId);
                ActivityUtil.startActivity(CompleteinfonewActivity.this, BindActivity.class,bundle1);
                break;
            case R.id.ll_ID:
                ActivityUtil.startActivityForResult(CompleteinfonewActivity.this,ChangeIDcardActivity.class,3);
                break;
        }
    }
    /**
     * Shows a bottom popup with camera, gallery and cancel buttons and dims the window to half
     * opacity while it is open. Each button dismisses the popup, and the dismiss listener restores
     * full opacity.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_icon, null); //获得popupWindow中的布局文件信息
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);


        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //拍照
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both camera and storage permission. The outcome comes back
                // through onGranted or onFailed on this activity, not through
                // onRequestPermissionsResult.
                PermissionHelper.with(CompleteinfonewActivity.this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .showOnRationale("需要相机权限", "取消", "我知道了")
                        .showOnDenied("必需要许可相机权限才能使用该功能", "取消", "去设置")
                        .listener(CompleteinfonewActivity.this).request();
                popupWindow.dismiss();
            }
        });
        //从相册选择
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery access asks only for read permission. If it is already held, the picker
                // opens at once; otherwise onRequestPermissionsResult opens it after a grant.
                if (ContextCompat.checkSelfPermission(CompleteinfonewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompleteinfonewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

       /**
     * 动态请求权限方法回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request codes are handled here. A denied or cancelled request does
        // nothing, and the user stays on this screen.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                //请求存储权限回调
                //如果请求被取消，结果数组为空
                //拍照
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //跳转相机
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                //请求调用相册权限回调
                //如果请求被取消，结果数组为空
                //从相册选择
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //跳转相册
                    gotoPhoto();
                }
                break;
        }
    }
    /**
     * 跳转相册
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent gallIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapped in a chooser so the user can pick which app supplies the image; the selected
        // content URI comes back under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(gallIntent, "请选择图片"),
                REQUEST_PICK);
    }

    /***
     * 跳转相机
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) { //如果在Android7.0以上,使用FileProvider获取Uri
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.ralratro.palmhospital.fileProvider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else { //否则使用Uri.fromFile(file)方法获取Uri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The photo is written to tempFile, not to the returned intent, which is why
        // REQUEST_CAPTURE reads the file instead of data.
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two groups: the three image steps in the switch, then the profile edits. Each
        // edit is accepted only when the request code and the child's custom result code both
        // match and data is present.
        switch (requestCode){
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    //用相机返回的照片去调用剪裁也需要对Uri进行处理
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    final Uri uri = data.getData();
                    // A missing crop result returns at once, which also skips the profile checks
                    // below; none of them match this request code anyway.
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    headImage1.setImageBitmap(bitMap);
                    // The token request runs asynchronously, and Volley delivers its response on
                    // the main thread after this method returns. So qiniuicon is already set by
                    // the next line when upLoadToQiNiu reads it.
                    getQiNiuToken();
                    qiniuicon = cropImagePath;

                }
                break;
        }
        // For example, EditInfoActivity finishing with result code 10001 and a "Name" extra
        // updates nickname, which onResume then shows.
        if (requestCode == 1 && resultCode == 10001 && data != null) {
            nickname = data.getStringExtra("Name");
        }
        if (requestCode == 2 && resultCode == 3001 && data != null) {
            mobile = data.getStringExtra("mobile");

        }
        if (requestCode == 3 && resultCode == 4001 && data != null) {
            idcard = data.getStringExtra("number");

        }
        if (requestCode == 4 && resultCode == 5001 && data != null) {
            // Replaces the joined address built in onCreate with the single string returned.
            address = data.getStringExtra("address");

        }
    }
    /**
     * 打开截图界面
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI, such as a gallery result without data, stops here without opening the crop
        // screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
    /**
     * Requests an upload token, a list of keys and a domain, sending fixed form parameters. On
     * status 200 it keeps the first key and starts the upload; otherwise it shows the server
     * message.
     */
    private void getQiNiuToken() {
        GsonRequest<QIniuToken> request = new GsonRequest<QIniuToken>(Apis.getQiniuToken, QIniuToken.class, new Response.Listener<QIniuToken>() {
            @Override
            public void onResponse(QIniuToken response) {
                Log.d(TAG, "onResponse:  " + response.toString());
                if (response.status == 200) {
                    qiNiuToken = response.getToken();
                    qiNiuKey = response.getKey().get(0);
                    domain = response.getDomin();
                    //上传到七牛云
                    upLoadToQiNiu();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常！");

            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", String.valueOf(1));
        params.put("type", String.valueOf(7));
        // 500000 ms per attempt with one retry, so up to about 1000 s can pass before the error
        // toast.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Does nothing until a cropped image path exists. It uploads the file under qiNiuKey with
     * qiNiuToken. On status 200 it reads the stored key from the response JSON and keeps "/" plus
     * that key in imageUrl; otherwise it shows a failure toast and imageUrl keeps its old value.
     */
    public void upLoadToQiNiu() {
        if (qiniuicon != null) {
            uploadManager = new UploadManager();

            uploadManager.put(qiniuicon, qiNiuKey, qiNiuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {

                    if (responseInfo.statusCode == 200) {
                        try {
                            String fileKey = jsonObject.getString("key");
                            //获取屏幕信息
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            imageUrl = "/" + fileKey;
                            Log.d(TAG, "---->>fileKey:  " + imageUrl);

                            ToastUtils.showShort("头像上传成功");

                        } catch (JSONException e) {
                            // A response without "key" is only logged, so imageUrl keeps its old
                            // value and no new avatar is sent.
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShort("头像上传失败");
                    }
                }

            }, null);

        }
    }
    /**
     * Posts the login token, plus the avatar URL once an upload has finished; the nickname, phone,
     * ID and address held here are not part of this request. Only a non-200 status or a network
     * error is reported to the user.
     */
    private void updateInfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updateinfo, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                Log.d(TAG, "onResponse:  " + response);
                if (response.status != 200) {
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

        params.put("token", Constant.gettoken(this));
        // If the user leaves before the upload completes, imageUrl is still null and the avatar
        // field is left out.
        if (imageUrl != null && !imageUrl.equals("")) {
            params.put("avatar", "http://" + domain + imageUrl);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
    /**
     * 按返回键时提交资料并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key submits the profile and closes the screen; the screen is already finishing
        // when false is returned. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateInfo();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onGranted() {
        gotoCamera();
    }

    @Override
    public void onFailed(ArrayList<String> deniedPermissions) {
        ToastUtils.showShort("调用相机授权失败");
    }
}
