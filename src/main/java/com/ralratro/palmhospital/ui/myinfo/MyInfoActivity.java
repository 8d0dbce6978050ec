/*
 * Profile screen that shows avatar, name, sex and mobile from the stored user data, and sends
 * every change through updateConsumerInfo (code 14). The response to that call replaces the stored
 * user and redraws the screen. To change the avatar, a picked or shot photo is cropped and saved
 * as a PNG temp file, a Qiniu token is fetched (code 71), and the file is uploaded. The uploaded
 * key is then saved as the icon. The name is edited in ModifyTextActivity through request code
 * USERNAME, and sex is chosen in a dialog whose answer reaches mHandler. The fields tempFile and
 * qiniuUpObj carry state between these asynchronous steps.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.OtherFinals;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BannerVo;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.PictureUploadObj;
import com.ralratro.palmhospital.obj.QiniuUpObj;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.util.PictureUtils;
import com.ralratro.palmhospital.widget.MyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 个人信息：可修改头像、用户名和性别
 */
public class MyInfoActivity extends BaseInteractActivity implements View.OnClickListener {
    private LinearLayout ll_headicon, ll_username, ll_sex;
    private ImageView iv_heanicon;
    private TextView tv_username, tv_sex, tv_phone;
    private String strSex = "";
    private DisplayImageOptions options;
    /**
     * 临时文件数据
     */
    private File tempFile = null;
    private String pictureName;
    /**
     * Holds the upload token from the code 71 response; uploadImag2Qn reads it, so it must be set
     * before the upload starts.
     */
    private QiniuUpObj qiniuUpObj;
    /**
     * 修改用户名
     */
    private final int USERNAME = 1017;


    public MyInfoActivity() {
        super(R.layout.act_myinfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_headicon:
                // The chosen or captured image comes back through onActivityResult.
                PictureUtils.doPickPhotoAction(this, true);
                break;

            case R.id.ll_username: {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Flag 1 makes ModifyTextActivity show the username title and hint; the current
                // name is passed in as the starting text.
                map.put("flag", 1);
                map.put("content", tv_username.getText().toString());
                startActivityForResult(ModifyTextActivity.class, map, USERNAME);
                break;
            }

            case R.id.ll_sex: {
                ArrayList<String> list = new ArrayList<String>();
                list.add("男");
                list.add("女");
                // The chosen label ("男" or "女") comes back to mHandler, whose case 1 sends it as
                // the new sex.
                MyDialog.showDialog(this, list, mHandler, false, 1);
                break;
            }

        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 13: {
                // The returned picture path is saved as the new icon; name and sex are sent empty.
                PictureUploadObj iconPath = (PictureUploadObj) res.getObject();
                updateConsumerInfo(iconPath.getPicturePath(), "", "");
                break;
            }
            case 14: {
                UserObj user = (UserObj) res.getObject();
                // The server's user object replaces the stored one, so initView shows what the
                // server now holds.
                setUserData(user);
                initView();
                break;
            }
            case 71:{
                // The token is kept and the file saved in case 3 of onActivityResult is uploaded
                // with it.
                qiniuUpObj=(QiniuUpObj)res.getObject();
                uploadImag2Qn(tempFile);
                break;
            }
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("完善资料");
        ll_headicon = (LinearLayout) findViewById(R.id.ll_headicon);
        ll_headicon.setOnClickListener(this);
        ll_username = (LinearLayout) findViewById(R.id.ll_username);
        ll_username.setOnClickListener(this);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        ll_sex.setOnClickListener(this);

        iv_heanicon = (ImageView) findViewById(R.id.iv_heanicon);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
    }

    @Override
    protected void refreshView() {
        initView();
    }

    private void initView() {
        if (getUserData() != null) {
            if (!TextUtils.isEmpty(getUserData().getIcon())) {
                // The large corner radius in RoundedBitmapDisplayer draws the avatar as a circle,
                // and RGB_565 uses less memory per pixel than ARGB_8888.
                options = new DisplayImageOptions.Builder().cacheInMemory(true).resetViewBeforeLoading(true)
                        .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(1000))
                        .build();
                // The stored icon is a relative key, such as the "report/..." key from the Qiniu
                // upload, and is appended to the CDN host.
                ImageLoader.getInstance().displayImage("http://cdn.example/" + getUserData().getIcon(), iv_heanicon, options);
            }

            // Empty values clear the text so an earlier value does not remain after an update.
            if (!TextUtils.isEmpty(getUserData().getName())) {
                tv_username.setText(getUserData().getName());
            } else {
                tv_username.setText("");
            }
            if (!TextUtils.isEmpty(getUserData().getSex())) {
                tv_sex.setText(getUserData().getSex());
            } else {
                tv_sex.setText("");
            }
            if (!TextUtils.isEmpty(getUserData().getMobile())) {
                tv_phone.setText(getUserData().getMobile());
            } else {
                tv_phone.setText("");
            }
        }
    }
    /**
     * 获取七牛token
     */
    private void getQiniuToken() {
        Type t = new TypeToken<BaseModel<QiniuUpObj>>() {}
                .getType();
        // The request sends no parameters; only the response type and code 71 matter here.
        BaseAsyncTask<ArrayList<BannerVo>> task = new BaseAsyncTask<>(this, t, 71, false);
        HashMap<String, String> datas = new HashMap<>();
        task.execute(datas);
    }
    /**
     * 七牛上传文件
     *
     * @param file
     */
    private void uploadImag2Qn(File file) {
        UploadManager uploadManager = new UploadManager();
        // The key is "report/" followed by the current time in milliseconds, so each upload gets
        // its own name. This key is what becomes the user's icon.
        String key = "report/" + String.valueOf(System.currentTimeMillis());
        String token = qiniuUpObj.getUptoken();
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Only a successful upload leads to the profile update, with the uploaded key as
                // the icon path.
                if (info.isOK()) {
                    updateConsumerInfo(key, "", "");
                }
            }
        }, null);
    }

    /**
     * 上传图片
     *
     * @param filePath
     * @param iconType
     */
    private void photoUpload(String filePath, String iconType) {
        Type t = new TypeToken<BaseModel<PictureUploadObj>>() {
        }.getType();

        BaseAsyncTask<PictureUploadObj> task = new BaseAsyncTask<PictureUploadObj>(this, t, 13, false);

        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> files = new HashMap<String, String>();
        params.put("folderName", iconType);
        files.put("photoFile", filePath);

        task.execute(params, files);
    }

    /**
     * 更新个人资料
     *
     * @param iconPath 头像地址
     * @param name 用户名
     * @param sex 性别
     */
    private void updateConsumerInfo(String iconPath, String name, String sex) {
        Type t = new TypeToken<BaseModel<UserObj>>() {
        }.getType();
        BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t, 14);
        task.setDialogMsg("正在更新个人信息..");
        HashMap<String, String> params = new HashMap<String, String>();

        // Each caller fills one field and passes the other two as empty strings.
        params.put("consumerId", getUserData().getTid());
        params.put("icon", iconPath);
        params.put("name", name);
        params.put("sex", sex);
        task.execute(params);
    }

    /**
     * Handler
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // msg.obj holds the label chosen in the dialog.
                case 1: {// 性别
                    strSex = (String) msg.obj;
                    updateConsumerInfo("", "", strSex);
                    break;
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or editor, are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // 照相机程序返回的,再次调用图片剪辑程序去修剪图片
                    if (PictureUtils.hasSdcard()) {
                        // The camera result is read from temp.jpg in the external storage root and
                        // handed on to cropping, which returns with code 3.
                        PictureUtils.crop(this, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "temp.jpg")));
                    } else {
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case 2: {// 读取系统图库返回来的
                    if (data != null) {
                        Uri uri = data.getData();
                        PictureUtils.crop(this, uri);
                    }
                    break;
                }
                case 3: {
                    try {
                        // 对应获取数据方法
                        Bitmap bitmap = data.getParcelableExtra("data");
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            // A name based on the current time keeps each saved picture distinct;
                            // an existing file of the same name is deleted first.
                            pictureName = String.valueOf(System.currentTimeMillis()) + "temp_pic.png";
                            tempFile = new File(OtherFinals.DIR_IMG, pictureName);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            try {
                                FileOutputStream out = new FileOutputStream(tempFile);
                                // PNG at quality 100 is lossless, so the full cropped bitmap is
                                // written.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                out.close();
                                // The token is requested only after the file is fully written and
                                // closed, so case 71 uploads a complete file.
                                getQiniuToken();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // The outer catch also covers a missing "data" extra or a null bitmap from
                        // the crop result.
                        e.printStackTrace();
                    }
                    break;
                }
                case USERNAME: {
                    // The name editor returns " " when its field was left empty, so nickName is
                    // never empty here.
                    String nickName = data.getStringExtra("resultdata");
                    updateConsumerInfo("", nickName, "");
                }

            }
        }
    }

}
