/*
 * Screen for entering a person's name, phone, ID number, sex, age, height and weight and posting
 * them to the server. When isplus is 2, the form is pre-filled from the intent and save posts an
 * update keyed by phrId; any other value posts a new record. Age comes from a year/month/day wheel
 * dialog, whose scroll listener turns the chosen birth date into whole years through
 * calculateDatePoor and keeps the result in age1. Height and weight are edited on
 * ChangeHightAcitivy and come back through onActivityResult.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.utils.CacheActivity;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.erban.utils.timeutil.NumericWheelAdapter;
import com.ralratro.palmhospital.ui.erban.utils.timeutil.OnWheelScrollListener;
import com.ralratro.palmhospital.ui.erban.utils.timeutil.WheelView;
import com.ralratro.palmhospital.ui.files.ChangeHightAcitivy;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SelfinfoActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.telphone)
    EditText telphone;
    @Bind(R.id.idcard)
    EditText idcard;
    /**
     * 0 marks the sexnan image as selected and is sent as gender "m"; 1 marks sexnv and is sent as
     * "f".
     */
    int sex=0;
    @Bind(R.id.sexnan)
    ImageView sexnan;
    @Bind(R.id.sexnv)
    ImageView sexnv;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.sui)
    TextView sui;
    @Bind(R.id.ll_age)
    LinearLayout llAge;
    @Bind(R.id.tall)
    TextView tall;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.ll_tizhneg)
    LinearLayout llTizhneg;
    String cname;
    String age2;
    String heightnum;
    String weightnum;
    String idcard1;
    String mobile;
    String maritalStatus;
    /**
     * Whole-year age computed from the wheel. plusinfo sends this value, while updateinfo sends
     * the age TextView's text instead.
     */
    String age1;
    /**
     * 2 puts the screen in edit mode: fields are pre-filled and save calls updateinfo. Any other
     * value, including the default 0 when the extra is absent, creates a new record through
     * plusinfo.
     */
    int isplus;

    /**
     * Record id from the intent in edit mode; it stays 0 otherwise and is passed on to
     * ChangeHightAcitivy either way.
     */
    int phrId;
    private Dialog dialog;
    private View inflate;
    WheelView year;
    WheelView month;
    WheelView day;
    TextView cancle;
    TextView ok;
    /**
     * Initial wheel position when the picker opens. mMonth is zero-based, so 0 shows month 01, and
     * mDay is one-based.
     */
    private int mYear = 1996;
    private int mMonth = 0;
    private int mDay = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfinfo);
        ButterKnife.bind(this);
        // The contains check keeps the shared activity list from holding this instance twice.
        if (! CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);        }
        textView.setText("个人信息");
        textView.setTextColor(0xFF323232);
        textView.setTextSize(16);
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(0xFF0398FF);
        edit.setTextSize(15);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        isplus=getIntent().getIntExtra("isplus",0);
        if (isplus==2){
            sex=getIntent().getIntExtra("sex",0);
            heightnum=getIntent().getStringExtra("height");
            weightnum=getIntent().getStringExtra("weight");
            idcard1=getIntent().getStringExtra("idcard");
            mobile=getIntent().getStringExtra("mobile");
            maritalStatus=getIntent().getStringExtra("maritalStatus");
            phrId=getIntent().getIntExtra("phrId",0);
            cname=getIntent().getStringExtra("name");
            // The list screen passes "--" for an unknown age; it is shown as 0 instead.
            if (getIntent().getStringExtra("age").equals("--")){
                age2="0";
            }else {
                age2=getIntent().getStringExtra("age");
            }
            name.setText(cname);
            telphone.setText(mobile);
            idcard.setText(idcard1);
            // Any sex value other than 1 falls into the else branch and shows the first option as
            // selected, matching the "m" that is sent on save for sex 0.
            if (sex==1){
                sexnv.setImageResource(R.drawable.xinbienanselect);
                sexnan.setImageResource(R.drawable.xinbienan);
            }else {
                sexnan.setImageResource(R.drawable.xinbienanselect);
                sexnv.setImageResource(R.drawable.xinbienan);
            }
            age.setText(""+age2);
            age.setTextColor(0xFF484848);
            sui.setVisibility(View.VISIBLE);
            tall.setText(heightnum);
            weight.setText(weightnum);
        }
    }

    OnWheelScrollListener scrollListener;
    {
         scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Wheel items are offsets from the adapters' first values, so item 46 on the year
                // wheel is 1996 and item 0 on the month wheel is month 1.
                int n_year = year.getCurrentItem() + 1950;
                int n_month = month.getCurrentItem() + 1;
                // Rebuilds the day wheel for the new month length, e.g. 28 or 29 items for month 2
                // and 31 for month 12.
                initDay(n_year, n_month);
                // Month and day are zero-padded so the string matches yyyy-MM-dd: month item 2
                // gives "03" and day item 8 gives "09". The day wheel has no scroll listener, so
                // age1 is recomputed only when year or month scrolling stops.
                String birthday = (year.getCurrentItem() + 1950) + "-" + ((month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month
                        .getCurrentItem() + 1)) + "-" + (day.getCurrentItem() + 1 < 10 ? "0"
                        + (day.getCurrentItem() + 1) : day.getCurrentItem() + 1));
                age1 = calculateDatePoor(birthday);
            }
        };
    }


    @OnClick({R.id.reuturnimg, R.id.sexnan, R.id.sexnv, R.id.edit,R.id.ll_age,R.id.ll_tizhneg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.edit:
                // Checks run in the order name, age, height, weight, ID number, phone, and only
                // the first empty field's toast is shown.
                if (!name.getText().toString().equals("") && name.getText().toString() != null) {
                    if (!age.getText().toString().equals("") && age.getText().toString() != null) {
                    if (!tall.getText().toString().equals("") && tall.getText().toString() != null) {
                        if (!weight.getText().toString().equals("") && weight.getText().toString() != null) {
                            if (!idcard.getText().toString().equals("") && idcard.getText().toString() != null) {
                                if (!telphone.getText().toString().equals("") && telphone.getText().toString() != null) {
                                  if (isplus==2){
                                      updateinfo();
                                  }else {
                                      plusinfo();
                                  }


                                } else {
                                    ToastUtils.showShort("电话不能为空！");
                                }
                            } else {
                                ToastUtils.showShort("身份证不能为空！");
                            }
                        } else {
                            ToastUtils.showShort("体重不能为空！");
                        }
                    } else {
                        ToastUtils.showShort("身高不能为空！");
                    }}
                    else {
                        ToastUtils.showShort("年龄不能为空！");
                    }
                } else {
                    ToastUtils.showShort("姓名不能为空！");
                }
                break;
            case R.id.sexnan:
                sex=0;
                sexnan.setImageResource(R.drawable.xinbienanselect);
                sexnv.setImageResource(R.drawable.xinbienan);
                break;
            case R.id.sexnv:
                sex=1;
                sexnv.setImageResource(R.drawable.xinbienanselect);
                sexnan.setImageResource(R.drawable.xinbienan);
                break;
            case R.id.ll_age:
                showpopage();
                break;
            case R.id.ll_tizhneg:
                // Height and weight are not required here because the opened screen is where they
                // get filled in. Every other value is forwarded so that screen can keep or resend
                // the whole profile.
                if (!name.getText().toString().equals("")&&name.getText().toString()!=null){
                    if (!age.getText().toString().equals("")&&age.getText().toString()!=null){
                                if (!idcard.getText().toString().equals("")&&idcard.getText().toString()!=null){
                                    if (!telphone.getText().toString().equals("")&&telphone.getText().toString()!=null){
                                        Intent intent=new Intent(SelfinfoActivity.this,ChangeHightAcitivy.class);
                                        intent.putExtra("height",tall.getText().toString());
                                        intent.putExtra("weight",weight.getText().toString());
                                        intent.putExtra("name",name.getText().toString());
                                        intent.putExtra("age",age.getText().toString());
                                        intent.putExtra("idcard",idcard.getText().toString());
                                        intent.putExtra("mobile",telphone.getText().toString());
                                        intent.putExtra("phrId",phrId);
                                        intent.putExtra("sex",sex);
                                        intent.putExtra("jum",1);
                                        intent.putExtra("isplus",isplus);
                                        // 20001 is the request code; onActivityResult compares the
                                        // result code, not the request code, with the same number.
                                        startActivityForResult(intent,20001);
                                    }else {
                                        ToastUtils.showShort("电话不能为空！");
                                    }

                                }else {
                                    ToastUtils.showShort("身份证不能为空！");
                                }
                    }else {
                        ToastUtils.showShort("年龄不能为空！");
                    }
                }else {
                    ToastUtils.showShort("姓名不能为空！");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned height is read from the "hight" extra and the weight from "weight". Any
        // other result code leaves both fields unchanged.
        if (resultCode==20001){
            tall.setText(data.getStringExtra("hight"));
            weight.setText(data.getStringExtra("weight"));
        }
    }

    private void showpopage() {
        Calendar c = Calendar.getInstance();
        // The upper bound of the year wheel, so a birth year later than the current year cannot be
        // chosen.
        int norYear = c.get(Calendar.YEAR);
        int curYear = mYear;
        int curMonth = mMonth + 1;
        int curDate = mDay;
        // A new dialog and layout are built on each call. The wheel fields are reassigned each
        // time, so the scroll listener always reads the wheels of the latest dialog.
        dialog = new Dialog(SelfinfoActivity.this,R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(SelfinfoActivity.this).inflate(R.layout.wheel_date_select, null);
        cancle = (TextView) inflate.findViewById(R.id.cancle);
        ok = (TextView) inflate.findViewById(R.id.ok);
        // 添加年
        year = (WheelView)  inflate.findViewById(R.id.year);

        // The adapter starts at 1950, so item index equals year minus 1950. The + 1950 in the
        // listener and in the ok handler depends on this.
        year.setAdapter(new NumericWheelAdapter(1950, norYear));// 设置"年"的显示数据
        year.setLabel("年");// 添加文字
        year.setCyclic(true);// 可循环滚动
        year.addScrollingListener(scrollListener);
        // 添加月
        month = (WheelView) inflate.findViewById(R.id.month);
        month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));// 设置"月"的显示数据
        month.setLabel("月");
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);
        // 添加日
        day = (WheelView)  inflate.findViewById(R.id.day);
        // The day adapter must exist before setCurrentItem on the day wheel below. Its length
        // follows mYear and mMonth, e.g. 31 days for the default month 1.
        initDay(curYear, curMonth);
        day.setLabel("日");
        day.setCyclic(true);
        // 初始化时显示的数据
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no year or month scroll has finished since age1 was last set, the age is
                // computed here from the current wheel positions. Once age1 is set, it is reused
                // on later openings unless a scroll changes it.
                if (age1==null||age1.equals("")){
                    // Month and day are not zero-padded here; SimpleDateFormat in its default
                    // lenient mode still parses a string such as "1996-1-1".
                    age1 = calculateDatePoor((year.getCurrentItem() + 1950) + "-" + (month.getCurrentItem() + 1) + "-" + (day.getCurrentItem() + 1));
                }
                age.setText(age1);
                age.setTextColor(0xFF484848);
                sui.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = SelfinfoActivity.this.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Stretches the bottom-anchored dialog to the full screen width.
        p.width = d.getWidth(); // 设置dialog的宽度为当前手机屏幕的宽度
        window.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        this.setFinishOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Returns the number of days in a month, with months numbered 1 to 12. February gets 29 days
     * whenever the year is divisible by 4, e.g. getDay(1996, 2) is 29 and getDay(1997, 2) is 28;
     * months not listed get 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    // 初始化天
    private void initDay(int selectedYear, int selectedMonth) {
        // Replaces the day wheel's adapter with one item per day of the given month, shown as two
        // digits.
        day.setAdapter(new NumericWheelAdapter(1, getDay(selectedYear, selectedMonth), "%02d"));
    }

    /**
     * 根据出生日期（yyyy-MM-dd）计算周岁
     * <p/>
     * 日期为空、晚于今天或无法解析时返回"0"
     *
     * @return
     */
    public final static String calculateDatePoor(String c) {
        // A null or empty input returns "0" before any parsing.
        String age = "0";
        try {
            if (TextUtils.isEmpty(c)) {
                return age;
            }
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            Date birthdayDate = null;

            birthdayDate = sd.parse(c);

            // Formatting now with the pattern and parsing it back cuts the time of day off, so
            // both dates sit at midnight and their difference is a whole number of days.
            String currTimeStr = sd.format(new Date());
            Date currDate = sd.parse(currTimeStr);
            if (birthdayDate.getTime() > currDate.getTime()) {
                // 出生日期晚于当前时间，无法计算
                return age;
            } else {
                long days = currDate.getTime() - birthdayDate.getTime();
                // The day count is incremented by one. A difference of 3650 days gives 3651, then
                // 3651 / 365 = 10.0027, formatted as "10.00", giving age 10.
                long yearll = days / (1000 * 60 * 60 * 24) + 1;
                // Locale.US keeps the decimal separator a dot, so new Double(b) below can parse
                // the result. The format rounds to two places before truncation, so a value of
                // 9.997 becomes "10.00" and yields 10.
                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                float a = (float) yearll / 365;
                String b = df.format(a);
                if (TextUtils.isEmpty(b)) {
                    return age;
                } else {
                    // intValue truncates toward zero, turning the rounded fraction into whole
                    // years.
                    Double a1 = new Double(b);
                    int c1 = a1.intValue();
                    return String.valueOf(c1);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return age;
        }
    }
    /**
     * Posts a new profile. On status 200 the server message is shown and the screen closes; on any
     * other status only the message is shown and the form stays open.
     */
    private void plusinfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.plusselfinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort(response.message);
                            finish();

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
        // Each request carries the stored session token alongside the form values.
        params.put("token",Constant.gettoken(SelfinfoActivity.this));
        params.put("name", name.getText().toString());
        if (sex==0) {
            params.put("gender", "m");
        }else {
            params.put("gender", "f");
        }
        // age1 is whatever the wheel last computed, not the age TextView's text. It can be null if
        // the picker was never confirmed.
        params.put("age", age1);
        params.put("height", tall.getText().toString());
        params.put("weight", weight.getText().toString());
        params.put("idNumber", idcard.getText().toString());
        params.put("mobile", telphone.getText().toString());
        // New records are sent with marital status "0".
        params.put("maritalStatus", "0");
        // Volley retry policy: 500000 ms initial timeout, one retry, and a backoff multiplier of
        // 1.0, so the retry waits up to 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1.0f
                ));
        request.setPostParams(params);
        executeRequest(request);
    }
    /**
     * Posts changes to the record identified by phrId. It shows the server message in both
     * outcomes and closes the screen only on status 200.
     */
    private void updateinfo() {
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updatehealthfileinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            finish();
                            ToastUtils.showShort(response.message);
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
        params.put("token",Constant.gettoken(SelfinfoActivity.this));
        params.put("phrId",String.valueOf(phrId));
        params.put("name", name.getText().toString());
        if (sex==0) {
            params.put("gender", "m");
        }else {
            params.put("gender", "f");
        }
        // Unlike plusinfo, the age is taken from the displayed text, which in edit mode starts as
        // the intent's age or "0".
        params.put("age", age.getText().toString());
        params.put("height", tall.getText().toString());
        params.put("weight", weight.getText().toString());
        params.put("idNumber", idcard.getText().toString());
        params.put("mobile", telphone.getText().toString());
        // Sends back the marital status received in the intent unchanged, since this screen has no
        // control for it.
        params.put("maritalStatus", maritalStatus);
        request.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                1,
                1.0f
        ));
        request.setPostParams(params);
        executeRequest(request);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // The health-coin call only runs when a token is stored in preferences.
        if (PreferencesUtils.getString(SelfinfoActivity.this,"token")!=null){
            Jumphealthicon jumphealthicon=new Jumphealthicon(this);
            jumphealthicon.getheaithcoin(SelfinfoActivity.this);

        }

    }
}
