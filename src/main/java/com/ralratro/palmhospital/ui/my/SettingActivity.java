/*
 * Builds the settings screen: a login/logout button, a password-change entry, two web pages (the
 * user agreement and "about us") and a version row that asks the server whether an update exists.
 * The field logintype, read from preferences, decides whether the button and the password row lead
 * to login or act for a signed-in user. Version checking depends on initView having called
 * getAppVersion first, because that call stores the installed versionCode in code, which broad
 * later compares with the server's number.
 */
package com.ralratro.palmhospital.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Version;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.utils.Jpushregister;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.HashMap;

/**
 * 系统设置
 */
public class SettingActivity extends BasicTitleActivity implements View.OnClickListener {
    private LinearLayout ll_salf_center,ll_user_agreement,ll_about_us,ll_current_version;
    private TextView tv_confirm;
    private TextView tv_current_version;
    /**
     * Null means no one is signed in; onClick uses it to choose between opening the login screen
     * and acting for the current user.
     */
    private String logintype=null;

    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_setting);

        // Read once here and refreshed in onResume, so a login completed on another screen is seen
        // when the user comes back.
        logintype = PreferencesUtils.getString(this,"logintype");

        tv_left.setVisibility(View.GONE);

        tv_title.setText(R.string.setting);
        ll_salf_center= (LinearLayout) findViewById(R.id.ll_salf_center);
        ll_user_agreement= (LinearLayout) findViewById(R.id.ll_user_agreement);
        ll_about_us= (LinearLayout) findViewById(R.id.ll_about_us);
        ll_current_version=(LinearLayout) findViewById(R.id.ll_current_version);
        tv_current_version= (TextView) findViewById(R.id.tv_current_version);

        tv_confirm=(TextView)findViewById(R.id.tv_confirm);
        // Only the logged-out case changes the label; otherwise the button keeps the text from the
        // layout.
        if(logintype==null){
            tv_confirm.setText("登录");
        }


        // Besides filling the label, this sets code as a side effect, so it must run before any
        // version check; if it throws, code stays 0 and any positive server version counts as
        // newer.
        try {
            tv_current_version.setText(getAppVersion("com.ralratro.palmhospital"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ll_salf_center.setOnClickListener(this);
        ll_user_agreement.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_current_version.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A null preference leaves the field as it was, so this only ever moves the field from
        // logged out to logged in.
        if(PreferencesUtils.getString(this, "logintype")!=null) {
            logintype = PreferencesUtils.getString(this, "logintype");

        }
        // The health-coin count is fetched again only while a token is stored, that is, while a
        // user is signed in.
        if(PreferencesUtils.getString(this, "token")!=null) {//重新拉取健康币数量
            Jumphealthicon jumphealthicon=new Jumphealthicon(SettingActivity.this);
            jumphealthicon.getheaithcoin(this);
        }
    }
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_left:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.tv_confirm:
                // Finishing after opening login means the back button from login doesn't return to
                // this logged-out settings page.
                if(logintype==null){
                    Intent intent=new Intent(this, LoginActivitynew.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Only login type "1" has a logout branch; any other stored value reaches the
                // outer break and nothing is cleared.
                switch (logintype){
                    case "1":
                        // Clears every stored session field, including logintype itself, so later
                        // screens see a logged-out state; the coin count is reset to 0, not null,
                        // because it is stored as an int.
                        PreferencesUtils.putString(getApplication(),"token",null);
                        PreferencesUtils.putString(getApplicationContext(),"user_id",null);
                        PreferencesUtils.putString(getApplication(),"tid",null);
                        PreferencesUtils.putString(getApplication(),"icon",null);
                        PreferencesUtils.putString(getApplication(),"address",null);
                        PreferencesUtils.putInt(getApplication(),"helathCoin",0);
                        PreferencesUtils.putString(getApplication(),"balance",null);
                        PreferencesUtils.putString(getApplication(),"nickname",null);
                        PreferencesUtils.putString(getApplication(),"sex",null);
                        PreferencesUtils.putString(getApplication(),"rongToken",null);
                        PreferencesUtils.putString(getApplication(),"mobile",null);
                        PreferencesUtils.putString(getApplication(),"youhuiquan",null);
                        PreferencesUtils.putString(getApplication(),"logintype",null);
                        // Signs out of the RongIM chat session and constructs Jpushregister with
                        // an empty string before closing this screen.
                        RongIM.getInstance().logout();
                        Jpushregister registertag=new Jpushregister(SettingActivity.this,"");
                        finish();
                        break;
                }
                break;
            case R.id.ll_salf_center:
                if(logintype==null){
                    ActivityUtil.startActivity(this, LoginActivitynew.class);
                }else {//跳转到修改密码界面
                    // The stored mobile number is passed on so the password screen knows which
                    // account to change.
                    Intent intent=new Intent(this, com.ralratro.palmhospital.ui.loginInfo.SetNewPasswordActivity.class);
                    intent.putExtra("phone",PreferencesUtils.getString(this,"mobile"));
                    startActivity(intent);
                }
                break;
            case R.id.ll_user_agreement:
                Intent userintent=new Intent(this, BaseWebActivity.class);
                userintent.putExtra("title","用户协议");
                // Both web rows open the same BaseWebActivity, giving a title and a page path
                // under the server base Apis.IP.
                userintent.putExtra("type",Apis.IP+"H5/userDeal.html");
                startActivity(userintent);
                break;
            case R.id.ll_about_us:
                Intent aboutintent=new Intent(this, BaseWebActivity.class);
                aboutintent.putExtra("title","关于我们");
                aboutintent.putExtra("type",Apis.IP+"H5/aboutUs.html");
                startActivity(aboutintent);
                break;
            case R.id.ll_current_version:

                checkVersion();
                break;
            default:
                break;
        }
    }
    /**
     * The installed versionCode, written by getAppVersion; 0 until that call succeeds.
     */
    int code=0;
    /**
     * Parses the server version as an integer and offers an update only when it is strictly
     * greater, e.g. server "12" with code 11 shows the dialog, while "11" shows the up-to-date
     * toast; text that isn't a number throws NumberFormatException.
     */
    private void broad(String num) {
        if(Integer.parseInt(num)>code){
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("是否下载更新?");
            builder1.setTitle("提示");
            builder1.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri content_url = Uri.parse("https://203.0.113.10/apk/app-release.apk");
                            // ACTION_VIEW hands the APK link to whatever app handles it, usually a
                            // browser, which performs the download.
                            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                            startActivity(intent);

                            dialog.dismiss();
                        }
                    });
            builder1.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
            AlertDialog alertDialog = builder1.create();
            alertDialog.show();//创建一个AlertDialog的实例并显示出来
        }else{
            ToastUtils.showShort("已是最新版本！");
        }

    }
    /**
     * Posts version=1 to the update endpoint; a response code of 1 passes the server's app version
     * to broad, and any other code shows the server's message.
     */
    private void checkVersion() {
        GsonRequest<Version> request = new GsonRequest<>(Api.updateversion, Version.class,
                new Response.Listener<Version>() {
                    @Override
                    public void onResponse(Version response) {
                        Log.d(TAG, "onResponse:  " + response.toString());
                        if (response.code == 1) {
                            String ver = response.getMap().getAppVersion();
                            broad(ver);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });


        HashMap<String, String> params = new HashMap<>();
        params.put("version", "1");

        // A 300-second timeout with one retry and a backoff multiplier of 1.0, so the retry waits
        // just as long.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300 * 1000, 1, 1.0F));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * Looks up the running app's own package and returns its versionName for display, storing
     * versionCode in code for later comparison.
     */
    public String getAppVersion(String pkName) throws PackageManager.NameNotFoundException {
        PackageManager pManager = getPackageManager();

        PackageInfo packageInfo = pManager.getPackageInfo(getApplication().getPackageName(), 0);
        String appVersion = packageInfo.versionName;
        code=packageInfo.versionCode;
        return appVersion;
    }


}
