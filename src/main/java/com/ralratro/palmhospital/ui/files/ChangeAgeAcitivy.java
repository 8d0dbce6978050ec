/*
 * Lets the user set an age with a birth-year wheel and a month wheel, and pick a sex by paging
 * between two figure images, while carrying the rest of a health-file profile received as intent
 * extras. Choosing a year rewrites the age label, which is the only source for the age sent
 * onward. The current page, kept in pos, decides the sex and gender values. Pressing next first
 * posts the profile through loadInfo, then opens ChangeHightAcitivy with the same extras; a result
 * code of 20001 from that screen closes this one and is passed back in turn.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ralratro.palmhospital.ui.customview.WheelView;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeAgeAcitivy extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.viewpick)
    WheelView viewpick;
    @Bind(R.id.viewpick1)
    WheelView viewpick1;

    @Bind(R.id.agenum)
    TextView agenum;
    @Bind(R.id.next)
    Button next;
    int flowType;
    int[] imgRes = {
            R.drawable.shengaoxuanzenan,
            R.drawable.shengaoxuanzenv


    };
    PagerAdapter1 adapter1;

    int[] imgs;
    String name;
    int sex;
    int age;
    String idcard;
    String mobile;
    String maritalStatus;
    /**
     * Age strings parallel to the year wheel's items: entry k is the age for the year at index k
     * of data.
     */
    List<String> datayear = new ArrayList<>();
    int phrId;
    String heightnum;
    String weightnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeage);
        ButterKnife.bind(this);
        flowType = getIntent().getIntExtra("type", 0);
        sex = getIntent().getIntExtra("sex", 0);
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        mobile = getIntent().getStringExtra("mobile");
        maritalStatus = getIntent().getStringExtra("maritalStatus");
        phrId = getIntent().getIntExtra("phrId", 0);
        next.setText("下一步");
        heightnum = getIntent().getStringExtra("height");
        weightnum = getIntent().getStringExtra("weight");
        init();
    }

    int yearIndex = 2;
    /**
     * Month wheel position; loadInfo uses monihtIndex - 1 as the month number.
     */
    int monihtIndex = 7;

    private void init() {
        List<String> data = new ArrayList<>();
        List<String> data1 = new ArrayList<>();
        age = getIntent().getIntExtra("age", 0);
        int sex = getIntent().getIntExtra("sex", 0);
        int mm = getIntent().getIntExtra("month", 0);
        // Years run from 1921 up to, but not including, the current year, because getYear() counts
        // from 1900. For each year i the age entry is the current year minus i, so the first entry
        // is the oldest age.
        for (int i = 1921; i < new Date().getYear() + 1900; i++) {
            data.add(i + "年");
            datayear.add(new Date().getYear() - i + 1900 + "");
        }
        for (int i = 1; i < 13; i++) {
            data1.add(i + "月");
        }
        WheelView wva = (WheelView) findViewById(R.id.viewpick);

        agenum.setText("" + age);
        wva.setOffset(2);
        wva.setItems(data);
        // getYear() - age - 21 equals (current year - age) - 1921, which is the index of the birth
        // year in data. For age 30 it points at the year thirty before the current one.
        wva.setSeletion(new Date().getYear() - age - 21);
        wva.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                yearIndex = selectedIndex;
                // Subtracting the offset of 2 turns the wheel index into a datayear index. An
                // index past the end leaves the label unchanged.
                if (selectedIndex - 2 < datayear.size()) {
                    agenum.setText(datayear.get(selectedIndex - 2));
                }

            }
        });


        viewpick1.setOffset(2);
        viewpick1.setItems(data1);
        viewpick1.setSeletion(mm - 1);
        // Set to mm + 1 so that loadInfo's monihtIndex - 1 gives back mm even if the month wheel
        // is never moved: month 5 becomes 6, then 5 again.
        monihtIndex = mm + 1;

        viewpick1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                monihtIndex = selectedIndex;
            }
        });
        mViewPager.setPageMargin(40);
        mViewPager.setOffscreenPageLimit(1);
        imgs = imgRes;
        adapter1 = new PagerAdapter1();
        mViewPager.setAdapter(adapter1);
        // An incoming sex of 1 opens page 0 and any other value opens page 1. pos mirrors the page
        // because later code reads pos, not sex.
        if (sex == 1) {

            pos = 0;
            mViewPager.setCurrentItem(0);
        } else {
            pos = 1;
            mViewPager.setCurrentItem(1);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pos in step with the swiped page, so the sex and gender sent later follow
                // the image on screen.
                pos = position;
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    int pos = 0;

    @OnClick({R.id.reuturnimg, R.id.next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.next:
                // loadInfo runs before the intent is built and uses the label, wheels and page as
                // they stand at this tap.
                loadInfo();
                Intent intent = new Intent(ChangeAgeAcitivy.this, ChangeHightAcitivy.class);
                // Other flow types send no "type" extra, so the next screen reads its default of
                // 0.
                if (flowType == 1) {
                    intent.putExtra("type", flowType);
                }
                // Page 1 maps to sex 0 and page 0 maps to sex 1.
                if (pos == 1) {
                    intent.putExtra("sex", 0);
                } else {
                    intent.putExtra("sex", 1);
                }

                intent.putExtra("weight", weightnum);
                intent.putExtra("name", name);
                intent.putExtra("height", heightnum);
                intent.putExtra("idcard", idcard);
                intent.putExtra("mobile", mobile);
                intent.putExtra("maritalStatus", maritalStatus);
                intent.putExtra("phrId", phrId);
                // The age travels as the label's text, and the next screen reads it with
                // getStringExtra.
                intent.putExtra("age", agenum.getText().toString());


                startActivityForResult(intent, 20001);


                break;
        }
    }

    long timeStemp = 0;

    public void loadInfo() {
        String token = PreferencesUtils.getString(ChangeAgeAcitivy.this, "token");
        // A missing token only shows a toast; the method still builds and sends the request.
        if (token == null || token.equals("")) {
            ToastUtils.showShort("请先登录");
        }

        // The label only ever holds digits here, set either from the int age or from a datayear
        // entry, so parseInt does not throw.
        int num = Integer.parseInt(agenum.getText().toString());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");


        try {
            // Builds a "yyyy-MM" string from the birth year (current year minus num) and
            // monihtIndex - 1. With num 30 and month 5 this is month 5, thirty years back.
            // timeStemp stores the result in seconds.
            Date date = simpleDateFormat.parse((new Date().getYear() + 1900 - num) + "-" + (monihtIndex - 1));
            timeStemp = date.getTime() / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.updatehealthfileinfo, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            ToastUtils.showShort(response.message);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.showShort("网络异常");

                    }
                }

        );


        final HashMap<String, String> params = new HashMap<>();
        // This token comes from Constant.gettoken, not from the preferences value checked above.
        params.put("token", Constant.gettoken(this));
        params.put("phrId", String.valueOf(phrId));
        params.put("name", name);
        // Page 1 sends gender "m" and page 0 sends "f", which matches the sex mapping in click.
        if (pos == 1) {
            params.put("gender", "m");
        } else {
            params.put("gender", "f");
        }
        params.put("age", agenum.getText().toString());
        params.put("height", heightnum);
        params.put("weight", weightnum);

        params.put("idNumber", idcard);
        params.put("mobile", mobile);
        params.put("maritalStatus", maritalStatus);


        // The timeout is 50 * 10000 = 500000 ms (500 s), with one retry and a backoff multiplier
        // of 1.0, so the retry keeps the same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(50 * 10000,
                1,
                1.0f));
        request.setPostParams(params);


        executeRequest(request);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to result code 20001 from the next screen, not to request code 20001. It returns
        // the same code with no data and closes, so the chain of screens unwinds.
        if (resultCode == 20001) {
            setResult(20001, null);
            finish();
        }
    }

    /**
     * Serves one ImageView per imgs entry. Each page object is the view itself, which is why
     * isViewFromObject compares by identity and destroyItem removes the object from the container.
     */
    class PagerAdapter1 extends PagerAdapter {
        /**
         * 决定显示的页数
         */
        @Override
        public int getCount() {
            return imgs.length;
        }

        /**
         * 判断是否是指定的视图
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 初始化页数
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(ChangeAgeAcitivy.this);
            img.setImageResource(imgs[position]);
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }

}
