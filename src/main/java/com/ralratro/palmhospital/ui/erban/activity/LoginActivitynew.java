/*
 * Login screen with two tabs, phone login and password login, backed by fragments in a ViewPager,
 * plus WeChat and QQ buttons for third-party login. A third-party login goes through ifbind, where
 * LoginApi authorizes via ShareSDK. onLogin then posts the open id to the VerifyThirdParty
 * endpoint. Status 200 stores the profile in preferences, connects RongIM, queues a JPush alias
 * through mHandler and finishes. Status 800 opens UpdatephoneActivity with the profile. The ishold
 * intent extra decides whether leaving the screen reopens MainActivity.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.adapter.MyViewPagerAdapter;
import com.ralratro.palmhospital.ui.erban.fragment.PasswordLoginFragment;
import com.ralratro.palmhospital.ui.erban.fragment.PhoneLoginFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Bindlogininfo;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;
import com.ralratro.palmhospital.ui.loginInfo.LoginApi;
import com.ralratro.palmhospital.ui.loginInfo.OnLoginListener;
import com.ralratro.palmhospital.ui.loginInfo.UserInfo;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Description：登录界面 可进行手机号与密码登录
 */
public class LoginActivitynew extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Read from the "ishold" extra, default 0. The value 1 makes both the return image and the
     * back key start MainActivity with jump=2 before finishing.
     */
    int ishold;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    //三方登录模块
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.weixin)
    Button weixin;
    @Bind(R.id.qq)
    Button qq1;
    TextView textView1;
    @Bind(R.id.tab_layou)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private MyViewPagerAdapter viewPagerAdapter;
    /**
     * Order matters: index 0 is phone login and index 1 is password login, matching the fragments
     * added in onCreate.
     */
    private String[] titles = new String[]{"快速登录", "密码登录"};
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Root view used as the parent for every TSnackbar message on this screen.
     */
    ViewGroup viewGroup;
    /**
     * Passed as the display-mode argument to each TSnackbar.make call.
     */
    private int APP_DOWn = 0;//以上提示框的显示方式
    /**
     * Copied into the "islogin" bundle entry when an unbound account is sent to
     * UpdatephoneActivity.
     */
    boolean islogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_activitynew);
        // Must follow setContentView so the @Bind views exist before reuturnimg and tabLayout are
        // used below.
        ButterKnife.bind(this);
        viewGroup = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Adds one tab per title, so two tabs in the same order as the pager pages.
        for (int i = 0;i < titles.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        tabLayout.setOnTabSelectedListener(this);

        fragments.add(new PhoneLoginFragment());
        fragments.add(new PasswordLoginFragment());
        // The adapter takes the same titles and fragments, so page i shows titles[i].
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(),titles,fragments);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //获取ishold判断返回时候
        ishold = getIntent().getIntExtra("ishold",0);


    }

    /**
     * Shared by the three views the binder wires up; the view id picks the action.
     */
    @OnClick({R.id.reuturnimg,R.id.weixin, R.id.qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                // Opened with ishold 1: go back to MainActivity with jump=2 instead of only
                // closing.
                if (ishold == 1) {
                    Intent intent = new Intent(LoginActivitynew.this, MainActivity.class);
                    intent.putExtra("jump",2);
                    startActivity(intent);
                    this.finish();
                } else {
                    this.finish();
                }
                break;
            case R.id.weixin://点击微信按钮
                ifbind("Wechat");
                break;

            case R.id.qq://点击qq按钮
                ifbind("QQ");

                break;

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Starts third-party login for the ShareSDK platform name "Wechat" or "QQ". The not-installed
     * toasts do not return early, so api.login below runs in every case. The server check happens
     * later, in the listener's onLogin.
     */
    private void ifbind(String name) {
        final LoginApi api = new LoginApi();
        //设置登陆的平台后执行登陆的方法
        api.setPlatform(name);
        Platform plat = ShareSDK.getPlatform(name);
        if (plat.getName().equals("Wechat")) {
            if (!plat.isClientValid()) {
                ToastUtils.showShort("未安装微信！");
            }
        }
        if (plat.getName().equals("QQ")) {
            if (!plat.isClientValid()) {
                ToastUtils.showShort("未安装QQ！");
            }
        }

        // onLogin gets the platform name s and the profile map res from the authorized platform.
        // The same names decide which map keys are read below.
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(final String s, final HashMap<String, Object> res) {
                GsonRequest<Bindlogininfo> request = new GsonRequest<Bindlogininfo>(Apis.VerifyThirdParty, Bindlogininfo.class,
                        new Response.Listener<Bindlogininfo>() {
                            @Override
                            public void onResponse(final Bindlogininfo response) {
                                // Status 200 means the open id is already linked to an account.
                                // 800 means it is not yet linked, and 500 is a server-side
                                // failure.
                                if (response.status == 200) {
                                    //把提交获取到值通过状态栏传递
                                    TSnackbar.make(viewGroup, response.message, -1, APP_DOWn).messageCenter().info().messageColor(0xFFFF9001).show();
                                    //保存用户信息
                                    PreferencesUtils.putString(getApplication(), "token", response.getInfo().getToken());
                                    PreferencesUtils.putString(getApplication(), "mobile", response.getInfo().getMobile());
                                    // Marks the stored session as a third-party login ("1").
                                    PreferencesUtils.putString(getApplication(), "logintype", "1");
                                    PreferencesUtils.putString(getApplication(), "tid", String.valueOf(response.getInfo().getUserId()));
                                    PreferencesUtils.putString(getApplication(), "rongToken", response.getInfo().getRongToken());
                                    PreferencesUtils.putString(getApplication(), "icon", response.getInfo().getAvatar());
                                    PreferencesUtils.putString(getApplication(), "nickname", response.getInfo().getNickname());

                                    // Runs after all preferences are written.
                                    connectRongcloud();//连接融云服务器

                                    // Alias format "bw_<userId>_c", e.g. userId 42 gives
                                    // "bw_42_c". It goes through mHandler so that handleMessage
                                    // makes the JPush call.
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = MSG_SET_ALIAS;
                                    msg.obj = String.valueOf("bw_" + response.getInfo().getUserId() + "_c");
                                    mHandler.sendMessage(msg);
                                    //成功登陆
                                    LoginActivitynew.this.finish();
                                } else if (response.status == 800) {
                                    // Hands the platform profile to UpdatephoneActivity to link a
                                    // phone number. QQ reads userID and figureurl_qq_1, while
                                    // Wechat reads openid and headimgurl. The key spelling
                                    // "opendId" is kept as the receiver expects.
                                    Bundle bundle = new Bundle();
                                    if (s.equals("QQ")) {
                                        bundle.putString("opendId", res.get("userID").toString());
                                        bundle.putString("loginPath", "qq");
                                        bundle.putString("img", res.get("figureurl_qq_1").toString());
                                        bundle.putString("nickname", res.get("nickname").toString());
                                        bundle.putBoolean("islogin", islogin);
                                    } else if (s.equals("Wechat")) {
                                        bundle.putString("opendId", res.get("openid").toString());
                                        bundle.putString("loginPath", "w");
                                        bundle.putString("img", res.get("headimgurl").toString());
                                        bundle.putString("nickname", res.get("nickname").toString());
                                        bundle.putBoolean("islogin", islogin);
                                    }

                                    ActivityUtil.startActivity(LoginActivitynew.this, UpdatephoneActivity.class, bundle);
                                    LoginActivitynew.this.finish();
                                } else if (response.status == 500) {
                                    TSnackbar.make(viewGroup, response.message, -1, APP_DOWn).messageCenter().info().messageColor(0xFFFF9001).show();
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any Volley failure, including a timeout, shows a generic network
                        // message.
                        TSnackbar.make(viewGroup, "网络异常", -1, APP_DOWn).messageCenter().info().messageColor(0xFFFF9001).show();
                    }
                });
                // POST body: the open id, loginPath "qq" or "w" matching the bundle values, and a
                // fixed type "0".
                HashMap<String, String> params = new HashMap<>();
                if (s.equals("QQ")) {
                    params.put("opendId", res.get("userID").toString());
                    params.put("loginPath", "qq");
                } else if (s.equals("Wechat")) {
                    params.put("opendId", res.get("openid").toString());
                    params.put("loginPath", "w");
                }
                params.put("type", "0");
                // Volley DefaultRetryPolicy: 300000 ms first timeout and one retry. With
                // multiplier 1.0 the timeout grows by 300000 × 1.0, so the retry waits 600000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(300000,
                        1, 1.0f));
                request.setPostParams(params);
                executeRequest(request);
                // The result is reported asynchronously through the Volley listeners above.
                return true;
            }

            @Override
            public boolean onRegister(UserInfo info) {
                return false;
            }
        });
        //获取用户资料
        api.login(LoginActivitynew.this);
    }

    /**
     * 连接融云服务器
     */
    private void connectRongcloud() {
        // All three callbacks are empty, so neither success nor a bad token changes anything on
        // this screen.
        RongIM.connect(Constant.getRongtoken(this), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    //处理JPush
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created as a field while the activity is built on the main thread, so its messages run
     * there. It carries the JPush alias set on first login and on each timeout retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("JPushInterface", "Set alias in handler.");
                    // msg.obj holds the alias string; tags are passed as null and only the alias
                    // is set.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Declared after mHandler but only read when a message or callback runs, by which point it is
     * initialized.
     */
    String TAG = "JPushInterface";
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // JPush timeout code. This clears the "jpush" preference and posts the same alias
                // again after 1000 × 60 = 60000 ms, which repeats for as long as timeouts recur.
                case 6002:
                    PreferencesUtils.putString(getApplicationContext(), "jpush", null);

                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The default back handling already finishes this activity. The branch below still starts
        // MainActivity when ishold is 1.
        super.onBackPressed();
        if (ishold == 1) {
            Intent intent = new Intent(LoginActivitynew.this, MainActivity.class);
            intent.putExtra("jump",2);
            startActivity(intent);
            this.finish();
        } else {
            this.finish();
        }
    }

}
