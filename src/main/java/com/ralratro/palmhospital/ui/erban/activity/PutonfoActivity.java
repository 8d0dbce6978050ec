/*
 * Shows a booking form in which the user enters a name, picks one of three gender options, gives
 * an ID card number and a mobile number, requests a verification code, chooses a date from a wheel
 * popup, and submits it all to the server. onCreate binds the views, prepares the selectable dates
 * and reads the number, hospitalId and type passed in by the caller. onClick dispatches on the
 * tapped view's id. Gender taps set sex and swap the marker images, r6 opens the date wheel that
 * fills date and pos, and getnumber calls getcode. save validates the fields; saveinfo then posts
 * them and opens CardOrderActivity on success.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.DateUtils;
import com.ralratro.palmhospital.ui.erban.utils.IdcardNoValidateUtil;
import com.ralratro.palmhospital.ui.erban.utils.wheelutils.adapter.MyWheelAdapter;
import com.ralratro.palmhospital.ui.erban.utils.wheelutils.widget.WheelView;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PutonfoActivity extends BaseActivity {


    @Bind(R.id.activity_putonfo)
    RelativeLayout activity_putonfo;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.woman)
    LinearLayout woman;
    @Bind(R.id.girl)
    LinearLayout girl;
    @Bind(R.id.man)
    LinearLayout man;
    @Bind(R.id.r1)
    RelativeLayout r1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.r2)
    RelativeLayout r2;
    @Bind(R.id.v9)
    View v9;
    @Bind(R.id.r9)
    RelativeLayout r9;
    @Bind(R.id.v3)
    View v3;
    @Bind(R.id.getnumber)
    Button getnumber;
    @Bind(R.id.r3)
    RelativeLayout r3;
    @Bind(R.id.v5)
    View v5;
    @Bind(R.id.r6)
    RelativeLayout r6;
    @Bind(R.id.v7)
    View v7;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.womanimg)
    ImageView womanimg;
    @Bind(R.id.girlimg)
    ImageView girlimg;
    @Bind(R.id.manimg)
    ImageView manimg;
    /**
     * Choices shown in the date wheel; onCreate replaces this list with DateUtils.dates() after
     * dropping its first three entries and entries containing 星期日.
     */
    List<String> dateitems = new ArrayList<>();
    String type;
    /**
     * The chosen wheel item cut to its first 10 characters; it stays null until OK is tapped, and
     * save refuses to submit while it is null.
     */
    String date = null;
    /**
     * Set to f, g or m by the three gender taps and sent as the sex parameter; while null, save
     * stops with a toast.
     */
    String sex = null;
    /**
     * Wheel index of the last confirmed date, used to preselect that date when the popup reopens;
     * starts at 0.
     */
    int pos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putonfo);
        ButterKnife.bind(this);
        textView.setText("预约信息填写");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // When the result is non-null it must hold at least three items, since three remove(0)
        // calls follow.
        dateitems = DateUtils.dates();
        if (dateitems!=null){
            dateitems.remove(0);
            dateitems.remove(0);
            dateitems.remove(0);
            for (int i=0;i<dateitems.size();i++){
                if (dateitems.get(i).contains("星期日")){
                    dateitems.remove(i);
                }
            }
        }
    // All three values come from a Bundle stored under the extra key bundle; if hospitalId is
    // absent, getInt yields 0, which saveinfo sends as cId "0".
    number1= getIntent().getBundleExtra("bundle").getString("number");
        hospitalId= getIntent().getBundleExtra("bundle").getInt("hospitalId");
        type= getIntent().getBundleExtra("bundle").getString("type");
        // Runs for 60 seconds with a one-second tick; getcode starts it only after the server
        // accepts the code request.
        countDownTimer=new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getnumber.setEnabled(false);
                // Shows whole seconds left, e.g. 45300 ms remaining gives 45300/1000 = 45.
                getnumber.setText(millisUntilFinished/1000+"秒后重发");
            }

            @Override
            public void onFinish() {
                getnumber.setEnabled(true);
                getnumber.setText("获取验证码");
            }
        };
    }
    String number1;
    int hospitalId;
    @OnClick({R.id.reuturnimg, R.id.woman, R.id.girl, R.id.man, R.id.r6, R.id.getnumber, R.id.save, R.id.name, R.id.idcard, R.id.phone, R.id.number})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.reuturnimg:
                ActivityUtil.finishActivity(this);
                break;
            case R.id.activity_putonfo:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.woman:
                sex="f";
                setimg(womanimg,manimg,girlimg);
                break;
            case R.id.girl:
                sex="g";
                setimg(girlimg,manimg,womanimg);
                break;
            case R.id.man:
                sex="m";
                setimg(manimg,womanimg,girlimg);
                break;
            case R.id.getnumber:
                getcode();
                break;
            case R.id.r6:
                showtiempop();
                break;
            case R.id.save:
                // Accepts 11 digits starting with 1 whose second and third digits form one of the
                // listed pairs. For example, 13012345678 passes through the [358][0-9] branch
                // followed by eight digits, while 12012345678 fails because no branch starts with
                // 2.
                Pattern p = Pattern.compile("^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(phone.getText().toString());
                // Checks run in this order and stop at the first failure with a toast: name, sex,
                // ID card, phone, code, date; saveinfo is reached only when all of them pass.
                if (name.getText().toString().equals("")){
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (sex==null){
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (!IdcardNoValidateUtil.is18ByteIdCardComplex(idcard.getText().toString())){
                    ToastUtils.showShort("请输入正确身份证号");
                    return;
                }
                if (!m.matches()){
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // Only emptiness of the code is checked here; whether the code is correct is
                // decided by the server when saveinfo posts it.
                if (number.getText().toString().equals("")){
                    ToastUtils.showShort("请输入正确验证码");
                    return;
                }
                if (date==null){
                    ToastUtils.showShort("请选择日期");
                    return;
                }
                saveinfo();
                break;
            default:break;
        }
    }

    /**
     * Gives the first image the selected drawable and the other two the unselected one, so after
     * any gender tap exactly one marker shows as selected.
     */
    private void setimg(ImageView img,ImageView img1, ImageView img2) {
        img.setImageResource(R.drawable.dianxuan_1);
        img1.setImageResource(R.drawable.dianxuan_2);
        img2.setImageResource(R.drawable.dianxuan_2);
    }


    /**
     * Builds a fresh popup on each call, filling a looping three-row wheel with dateitems and
     * preselecting pos.
     */
    private void showtiempop() {
        View view = LayoutInflater.from(this).inflate(R.layout.cardtimepick_pop, null);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        WheelView wheelview = (WheelView) view.findViewById(R.id.wheelview);
        wheelview.setWheelAdapter(new MyWheelAdapter(this));
        wheelview.setWheelSize(3);
        wheelview.setWheelData(dateitems);
        wheelview.setSkin(WheelView.Skin.Gray);
        wheelview.setLoop(true);
        wheelview.setSelection(pos);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0xffffffff;
        style.textColor = 0xff8f8f8f;
        style.selectedTextColor = 0xff323232;
        wheelview.setStyle(style);

        // The popup is focusable, and its non-null background lets outside touches and the back
        // key dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        // Dims the activity by lowering its window alpha to 0.4 while the popup shows; onDismiss
        // sets it back to 1, whether the popup closed through OK, cancel or an outside touch.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position lets the next popup open on this date.
                pos=wheelview.getCurrentPosition();
                String data = (String)wheelview.getSelectionItem();
                time.setText(data);
                // The selected item must be at least 10 characters long; the full item is shown in
                // time, but only its first 10 characters are kept in date for the duty parameter.
                date=data.substring(0,10);
                popupWindow.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Posts the form to Apis.appConsumeCard. Status 200 opens CardOrderActivity with number, type
     * and isbaogao set to true, any other status toasts the server's message, and a network error
     * toasts 系统异常.
     */
    private void saveinfo() {
        GsonRequest<BaseResponse> request= new GsonRequest<BaseResponse>(Apis.appConsumeCard, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status==200){
                    Bundle bundle = new Bundle();
                    bundle.putString("number",number1);
                    bundle.putString("type",type);
                    bundle.putBoolean("isbaogao",true);
                    ActivityUtil.startActivity(PutonfoActivity.this,CardOrderActivity.class,bundle);
                }else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("系统异常");
            }
        });
        HashMap<String,String> params= new HashMap<>();
        params.put("number",number1);
        params.put("cId",String.valueOf(hospitalId));
        params.put("duty",date);
        params.put("name",name.getText().toString());
        params.put("idNumber",idcard.getText().toString());
        params.put("sex",sex);
        params.put("mobile",phone.getText().toString());
        params.put("code",number.getText().toString());
        request.setPostParams(params);
        // First attempt times out after 300000 ms, with one retry allowed; Volley adds timeout
        // times the 1.0 multiplier before retrying, so the retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        executeRequest(request);
    }

    /**
     * Created in onCreate, which therefore has to run before any getcode response arrives.
     */
    CountDownTimer countDownTimer;
    /**
     * Asks Apis.queryMobileCode for a code for the current phone text; the phone pattern used at
     * save is not applied here.
     */
    private void getcode() {
        GsonRequest<BaseResponse> request= new GsonRequest<BaseResponse>(Apis.queryMobileCode, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.status==200){
                    countDownTimer.start();
                }else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("系统异常");
            }
        });
        HashMap<String,String> params= new HashMap<>();
        // Only the mobile number is sent, and on status 200 the countdown starts, so the button
        // stays enabled until the server has answered.
        params.put("mobile",phone.getText().toString());
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        executeRequest(request);
    }
}
