/*
 * Shows a two-panel login for card-based booking: one panel takes a card number and password, the
 * other a phone number and a texted code. Each login button posts the entered pair with a type of
 * 0 or 1 to Apis.cardlogon, and the response status picks the activity to open. Requesting a code
 * posts the phone number to Apis.getmobilecode and, on success, starts a background countdown
 * thread that posts a message each second to a Handler, which relabels the send view. The fields
 * time and reset are shared by that thread and the handler, and they gate further code requests.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.CardOrderActivity;
import com.ralratro.palmhospital.ui.erban.activity.CardgoodDetailActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Cardlogin;
import com.ralratro.palmhospital.ui.erban.utils.Commonutil;
import com.ralratro.palmhospital.ui.erban.utils.EditTextUtils;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;
import com.ralratro.palmhospital.ui.erban.utils.mysnackbar.TSnackbar;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HoldCardFragment1 extends BaseFragment {


    @Bind(R.id.textView)
    TextView               textView;
    @Bind(R.id.toobar)
    RelativeLayout         toobar;
    @Bind(R.id.line)
    View                   line;
    @Bind(R.id.card)
    EditText               card;
    @Bind(R.id.password)
    EditText               password;
    @Bind(R.id.cardlogin)
    Button                 cardlogin;
    @Bind(R.id.phonelogin)
    TextView               phonelogin;

    @Bind(R.id.phone)
    EditText               phone;
    @Bind(R.id.yanzhengma)
    EditText               yanzhengma;
    @Bind(R.id.send)
    TextView               send;
    @Bind(R.id.phonelogin1)
    Button                 phonelogin1;

    @Bind(R.id.cardlogin1)
    TextView               cardlogin1;
    @Bind(R.id.statue)
    TextView               statuebar;
    @Bind(R.id.logincard)
    LinearLayout           logincard;
    @Bind(R.id.loginphone)
    LinearLayout           loginphone;
    @Bind(R.id.all)
    LinearLayout           all;
    @Bind(R.id.iv)
    ImageView              iv;
    @Bind(R.id.iv1)
    ImageView              iv1;
    @Bind(R.id.iv4)
    ImageView              iv4;
    @Bind(R.id.iv3)
    ImageView              iv3;


    /**
     * 0 for card login and 1 for phone login; it is sent as the type parameter and also selects
     * the next activity.
     */
    Integer logintype = 0;
    /**
     * Seconds left in the resend countdown: MyThread lowers it from 60 to 0, and the handler puts
     * it back to 60 once it reads 0.
     */
    int     time      = 60;
    /**
     * True while a new code may be requested; MyThread clears it when a countdown starts and the
     * handler sets it again when the countdown ends.
     */
    boolean reset     = true;

    ViewGroup viewGroup;
    private int APP_DOWn = 0;
    Cardlogin cardlogin2;
    String jsonstr;
    String number;
    String numpassword;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View twoView = inflater.inflate(R.layout.fragment_hold_card_fragment1, container, false);
        ButterKnife.bind(this, twoView);
        viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();
        // Gives the statue view the status bar's height and full width, painted in the same colour
        // as the toolbar.
        ViewGroup.LayoutParams layoutParams = statuebar.getLayoutParams();
        layoutParams.height = NewStatusBarUtil.getStatusBarHeight(getActivity());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statuebar.setLayoutParams(layoutParams);
        statuebar.setBackgroundColor(0xff0398ff);
        toobar.setBackgroundColor(0xff0398ff);
        line.setVisibility(View.GONE);
        textView.setText("持卡预约");
        textView.setTextColor(Color.WHITE);
        EditTextUtils.clearButtonListener(card, iv);
        EditTextUtils.clearButtonListener(password, iv1);
        EditTextUtils.clearButtonListener(phone, iv3);
        EditTextUtils.clearButtonListener(yanzhengma, iv4);
        return twoView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view; a countdown still running after this reaches only the
        // handler, which checks send for null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Taps on the input fields only turn their cursor on, the all container hides the soft
     * keyboard, and the two mode links swap the visible panel and clear the other panel's inputs.
     * The two login buttons and send start network requests.
     */
    @OnClick({R.id.all, R.id.cardlogin, R.id.phonelogin, R.id.send, R.id.phonelogin1, R.id
            .cardlogin1, R.id.card, R.id.phone, R.id.yanzhengma, R.id.password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.phone:

                phone.setCursorVisible(true);
                break;
            case R.id.card:

                card.setCursorVisible(true);
                break;
            case R.id.password:

                password.setCursorVisible(true);
                break;
            case R.id.cardlogin:

                number = card.getText().toString();
                numpassword = password.getText().toString();
                logintype = 0;

                cardlogin(number, numpassword, logintype);


                break;
            case R.id.phonelogin://切换到手机登录

                loginphone.setVisibility(View.VISIBLE);
                logincard.setVisibility(View.GONE);

                phone.setText("");
                yanzhengma.setText("");
                break;


            case R.id.yanzhengma:

                yanzhengma.setCursorVisible(true);
                break;
            case R.id.send://发送验证码

                // reset stays false while a countdown runs, so taps during those 60 seconds do
                // nothing.
                if (reset == true) {
                    // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
                    // 13812345678 passes, 12812345678 fails on its second digit, and 1381234567
                    // fails on length.
                    String regExp =
                            "^1[3-9]\\d{9}$";
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(phone.getText().toString());

                    if (m.matches()) {
                        // A true result from Commonutil.isFastDoublenumber() drops the tap. reset
                        // is not cleared until the code request succeeds, so until then this call
                        // is the only check between taps.
                        if (Commonutil.isFastDoublenumber()) {

                            return;
                        }
                        getmoblecode();
                    } else {
                        TSnackbar.make(viewGroup, "手机号错误！", -1, APP_DOWn).messageCenter()
                                .info().messageColor(0xFFFF9001).show();

                    }
                }
                break;
            case R.id.phonelogin1://手机登录

                // Phone mode sends the phone number as number and the texted code in the password
                // parameter, with type 1.
                number = phone.getText().toString();
                numpassword = yanzhengma.getText().toString();
                logintype = 1;

                cardlogin(number, numpassword, logintype);


                break;
            case R.id.cardlogin1://切换到持卡登录
                logincard.setVisibility(View.VISIBLE);
                loginphone.setVisibility(View.GONE);
                card.setText("");
                password.setText("");
                break;

            default:
                break;
        }
    }

    //登录
    private void cardlogin(final String number, final String numpassword, final int logintype) {

        // On status 200, type 1 opens CardOrderActivity and type 0 opens CardgoodDetailActivity.
        // On 600, CardOrderActivity opens for either type. Any other status toasts the server's
        // message. The listener uses the captured number and type, not the current field contents.
        GsonRequest<BaseResponse> request = new GsonRequest<>(
                Apis.cardlogon
                , BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse cardlogin) {
                if (cardlogin.status == 200) {
                    if (logintype == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("type", String.valueOf(logintype));
                        bundle.putBoolean("isbaogao", false);
                        ActivityUtil.startActivity(getActivity(), CardOrderActivity.class, bundle);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("type", String.valueOf(logintype));
                        bundle.putBoolean("isorderjump", false);
                        bundle.putBoolean("isbaogao", false);
                        ActivityUtil.startActivity(getActivity(), CardgoodDetailActivity.class, bundle);
                    }

                } else if (cardlogin.status == 600) {

                    Bundle bundle = new Bundle();
                    bundle.putString("number", number);
                    bundle.putString("type", String.valueOf(logintype));
                    ActivityUtil.startActivity(getActivity(), CardOrderActivity.class, bundle);


                } else {
                    ToastUtils.showShort(cardlogin.message);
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
        params.put("password", numpassword);
        params.put("type", logintype + "");
        request.setPostParams(params);
        // Volley gives the first attempt a 300000 ms (5 × 60 × 1000) timeout and allows one retry,
        // whose timeout grows by the 1.0 backoff multiplier. The error toast appears only after
        // the retry also fails.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        request.setShouldCache(true);
        executeRequest(request);

    }

    //短信验证码
    private void getmoblecode() {
        if (phone.toString().equals("")) {
            TSnackbar.make(viewGroup, "请输入手机号！！", -1, APP_DOWn).messageCenter().info()
                    .messageColor(0xFFFF9001).show();
            return;
        }
        // Only status 200 starts the countdown thread; any other status or a network failure shows
        // a message and leaves reset true, so the user can try again.
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.getmobilecode, BaseResponse.class, new Response
                .Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse baseResponse) {
                if (baseResponse.status == 200) {
                    new Thread(new MyThread()).start();
                } else {
                    TSnackbar.make(viewGroup, baseResponse.message, -1, APP_DOWn).messageCenter()
                            .info().messageColor(0xFFFF9001).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TSnackbar.make(viewGroup, "网络异常！", -1, APP_DOWn).messageCenter().info()
                        .messageColor(0xFFFF9001).show();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone.getText().toString());
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);


    }

    /**
     * Handles MyThread's what==1 messages and shows the remaining seconds on send, reading time
     * when the message is handled. On reading 0 it restores the label, sets time back to 60 and
     * sets reset, which reopens the send path in onClick.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    if (send != null) {
                        send.setText(time + "秒后重发");
                    }
                    if (time == 0) {
                        if (send != null) {
                            send.setText("获取验证码");
                        }
                        time = 60;
                        reset = true;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sleeps a second, decrements time and posts a what==1 message, repeating while time is
     * positive. Starting from 60 it posts 60 messages, for 59 down to 0.
     */
    public class MyThread implements Runnable {
        public void run() {
            // Cleared before the first sleep, so send taps are rejected for the whole countdown.
            reset = false;
            while (time > 0) {
                try {
                    Thread.sleep(1000);// 线程暂停1秒，单位毫秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                time--;// 减数减一
                // The loop only runs while time is positive, so after the decrement time is at
                // least 0 and every step, including the final 0 the handler waits for, is posted.
                if (time >= 0) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }


        }
    }


}
