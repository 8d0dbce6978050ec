/*
 * Shows one doctor's details fetched from the server and lets the user open a booking screen for
 * one of three services. onCreate binds the views, reads the doctor id from the launching intent,
 * calls getdata to post it, and installs a listener that animates the description between a
 * two-line and a full height. The response callback fills the views and caches each service's
 * price, product id and related id in fields, taken from list positions 0, 1 and 2. onClick copies
 * those cached values into the intent for YuyueinfonewActivity, so a tap before a status 200
 * response arrives forwards zeros.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Doctordetail;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.math.BigDecimal;
import java.util.HashMap;

public class ExpertdetailActivity extends BaseActivity {
    /**
     * Read from the "doctorid" extra, 0 when the extra is absent; sent as the "doctorId" request
     * parameter and forwarded as "docid".
     */
    int doctorid;
    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.share1)
    ImageView share1;
    @Bind(R.id.docphoto)
    CircleImageView docphoto;
    @Bind(R.id.doc)
    TextView doc;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.hospitalname)
    TextView hospitalname;
    @Bind(R.id.phoneimge)
    ImageView phoneimge;
    @Bind(R.id.phoneprice)
    TextView phoneprice;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.videoimg)
    ImageView videoimg;
    @Bind(R.id.videoprice)
    TextView videoprice;
    @Bind(R.id.ll_video)
    LinearLayout ll_video;
    @Bind(R.id.menzhenimg)
    ImageView menzhenimg;
    @Bind(R.id.menzhenprice)
    TextView menzhenprice;
    @Bind(R.id.ll_menzhen)
    LinearLayout menzhen;
    @Bind(R.id.special)
    TextView special;
    @Bind(R.id.dicribe)
    TextView dicribe;
    @Bind(R.id.tv_gd)
    TextView tvGd;
    @Bind(R.id.moretext)
    ImageView moretext;
    @Bind(R.id.dislayout)
    LinearLayout dislayout;
    @Bind(R.id.commennt)
    TextView commennt;
    @Bind(R.id.docpjlist)
    NoScrollListView docpjlist;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.video)
    TextView video;
    @Bind(R.id.expert)
    TextView expert;
    @Bind(R.id.jianjie)
    TextView jianjie;
    @Bind(R.id.img)
    TextView img;
    /**
     * Number of description lines shown when collapsed; multiplied by the line height to get the
     * collapsed target height.
     */
    int maxDescripLine = 2;
    /**
     * Prices cached by the response callback and read by onClick; each stays 0.0 until a status
     * 200 response arrives.
     */
    double phoneprice1;
    double videoprice1;
    double expertprice1;
    /**
     * Product ids and related ids from list positions 0 (phone), 1 (video) and 2 (ll_menzhen row),
     * forwarded unchanged in the booking intent.
     */
    int phoneid,videoid,expertid;
    int phonerelatedId,videorelatedId,expertrelatedId;
    /**
     * The same drawable is shown while loading, for an empty URI and on failure; RGB_565 stores 2
     * bytes per pixel with no alpha.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.ystouxiang)
            .showImageForEmptyUri(R.drawable.ystouxiang)
            .showImageOnFail(R.drawable.ystouxiang) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expertdetail);
        // Must run before getdata, since the response callback writes into the bound views.
        ButterKnife.bind(this);
        doctorid = getIntent().getIntExtra("doctorid",0);
        getdata();
        dislayout.setOnClickListener(new View.OnClickListener() {
            // Each listener instance keeps its own toggle, starting false, so the first click
            // expands.
            boolean isExpand;
            @Override
            public void onClick(View v) {
                    isExpand = !isExpand;
                    // Clearing stops any running height animation, so the new start height is
                    // wherever the previous one left off.
                    dicribe.clearAnimation();
                    jianjie.clearAnimation();
                    img.clearAnimation();
                    final int startValue = dicribe.getHeight();
                    final int endValue;
                    final int duration = 350;
                    if (isExpand) {
                        // Full text height. With a 40 px line height and 5 lines the target is
                        // 200; collapsing targets 40 * 2 = 80.
                        endValue = dicribe.getLineHeight() * dicribe.getLineCount();
                        RotateAnimation  ra = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        ra.setDuration(duration);
                        // fillAfter keeps the arrow at its rotated angle after the 350 ms; without
                        // it the arrow snaps back to its start angle.
                        ra.setFillAfter(true);
                        moretext.startAnimation(ra);
                        tvGd.setText("收起");
                    } else {
                        endValue = dicribe.getLineHeight() * maxDescripLine ;
                        RotateAnimation  ra = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        ra.setDuration(duration);
                        ra.setFillAfter(true);
                        moretext.startAnimation(ra);
                        tvGd.setText("更多");
                    }
                    // Negative when collapsing. Example: expanding from 80 to 200 gives 120, and
                    // at interpolatedTime 0.5 the height set below is 80 + 60 = 140.
                    final int distance = endValue - startValue;
                    Animation a = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Only dicribe's height changes here; the int cast truncates the
                            // intermediate value.
                            dicribe.setHeight((int) (startValue + distance * interpolatedTime));
                        }
                    };
                    a.setDuration(duration);
                    dicribe.startAnimation(a);
                    jianjie.startAnimation(a);
                    img.startAnimation(a);
            }
        });
    }

    @OnClick({R.id.ll_phone, R.id.ll_video, R.id.ll_menzhen, R.id.share1,R.id.return1})
    public void onClick(View v) {
        // Each booking row passes its own cached price, ids and the label text set from the
        // response.
        switch (v.getId()){
            case R.id.ll_phone:
                Intent intent = new Intent(ExpertdetailActivity.this, YuyueinfonewActivity.class);
                intent.putExtra("docid",doctorid);
                intent.putExtra("price",phoneprice1);
                intent.putExtra("productId",phoneid);
                intent.putExtra("relatedId",phonerelatedId);
                intent.putExtra("servicename",phone.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_video:
                Intent intent1 = new Intent(ExpertdetailActivity.this, YuyueinfonewActivity.class);
                intent1.putExtra("docid",doctorid);
                intent1.putExtra("price",videoprice1);
                intent1.putExtra("productId",videoid);
                intent1.putExtra("servicename",video.getText().toString());
                intent1.putExtra("relatedId",videorelatedId);
                startActivity(intent1);
                break;
            case R.id.ll_menzhen:
                Intent intent2 = new Intent(ExpertdetailActivity.this, YuyueinfonewActivity.class);
                intent2.putExtra("docid",doctorid);
                intent2.putExtra("price",expertprice1);
                intent2.putExtra("productId",expertid);
                intent2.putExtra("relatedId",expertrelatedId);
                intent2.putExtra("servicename",expert.getText().toString());
                startActivity(intent2);
                break;
            // Closes this screen and returns to the previous one.
            case R.id.return1:
                finish();
                break;
            default:
                break;
        }
    }

    private void getdata() {
        // Volley POST to Apis.getDoctorDetails whose body is parsed into Doctordetail; the
        // listeners run on the main thread.
        GsonRequest<Doctordetail> request = new GsonRequest<Doctordetail>(Apis.getDoctorDetails, Doctordetail.class, new Response.Listener<Doctordetail>() {
            @Override
            public void onResponse(Doctordetail response) {
                // Any other status only shows the server message, leaving views and cached fields
                // untouched.
                if (response.status == 200) {
                    ImageLoader.getInstance().displayImage(response.getDto().getAvatar(),docphoto,options);
                    doc.setText(response.getDto().getName());
                    job.setText(response.getDto().getTitleName() + " | " + response.getDto().getParentName());
                    hospitalname.setText(response.getDto().getHealthCenterName());

                    // The product list is read by fixed position: 0 feeds the phone row, 1 the
                    // video row, 2 the ll_menzhen row; the code assumes at least three entries.
                    phone.setText(response.getDto().getProductTypeList().get(0).getName());
                    phoneprice1 = response.getDto().getProductTypeList().get(0).getSalePrice();
                    expertprice1 = response.getDto().getProductTypeList().get(2).getSalePrice();
                   videoprice1 = response.getDto().getProductTypeList().get(1).getSalePrice();
                    phoneid = response.getDto().getProductTypeList().get(0).getProductId();
                    expertid = response.getDto().getProductTypeList().get(2).getProductId();
                    videoid = response.getDto().getProductTypeList().get(1).getProductId();
                    phonerelatedId = response.getDto().getProductTypeList().get(0).getRelatedId();
                    videorelatedId = response.getDto().getProductTypeList().get(1).getRelatedId();
                    expertrelatedId = response.getDto().getProductTypeList().get(2).getRelatedId();
                    // whole prices are shown without decimals, others with two
                    BigDecimal bigDecimal = new BigDecimal(response.getDto().getProductTypeList().get(0).getSalePrice());
                    // intValue truncates, and compareTo ignores scale. Example: 30.0 matches 30
                    // and prints "30"; 29.9 is held as 29.899… by the double constructor, does not
                    // match 29, and prints 29.90 after HALF_UP rounding.
                    BigDecimal bigDecimal4 = new BigDecimal(bigDecimal.intValue());
                    if (bigDecimal4.compareTo(bigDecimal) == 0) {
                        phoneprice.setText("￥" + bigDecimal4 + "/次");
                    } else {
                        phoneprice.setText("￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "/次");
                    }
                    BigDecimal bigDecimal1 = new BigDecimal(response.getDto().getProductTypeList().get(2).getSalePrice());
                    BigDecimal bigDecimal5 = new BigDecimal(bigDecimal1.intValue());
                    if (bigDecimal5.compareTo(bigDecimal1) == 0) {
                        menzhenprice.setText("￥" + bigDecimal5 + "/次");
                    } else {
                        menzhenprice.setText("￥" + bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP) + "/次");
                    }

                    expert.setText(response.getDto().getProductTypeList().get(2).getName());
                    video.setText(response.getDto().getProductTypeList().get(1).getName());

                    BigDecimal bigDecimal2 = new BigDecimal(response.getDto().getProductTypeList().get(1).getSalePrice());
                    BigDecimal bigDecimal6 = new BigDecimal(bigDecimal2.intValue());
                    if (bigDecimal6.compareTo(bigDecimal2) == 0) {
                        videoprice.setText("￥" + bigDecimal6 + "/次");
                    } else {
                        videoprice.setText("￥" + bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP) + "/次");
                    }
                    // Status "0" picks the first drawable of each pair; any other value picks the
                    // kt variant.
                    if(response.getDto().getProductTypeList().get(0).getStatus().equals("0")){
                        phoneimge.setImageResource(R.drawable.dhwz);
                    }else{
                        phoneimge.setImageResource(R.drawable.dhwzkt);
                    }
                    if(response.getDto().getProductTypeList().get(1).getStatus().equals("0")){
                        videoimg.setImageResource(R.drawable.spwz);
                    }else {
                        videoimg.setImageResource(R.drawable.spwzkt);
                    }
                    if(response.getDto().getProductTypeList().get(2).getStatus().equals("0")){
                        menzhenimg.setImageResource(R.drawable.zhuanjiamenzheng);
                    }else {
                        menzhenimg.setImageResource(R.drawable.zhuanjiamenzhengkt);
                    }
                    // Setting the bio changes dicribe's line count, which the expand animation
                    // reads on the next click.
                    special.setText(response.getDto().getSkills());
                    dicribe.setText(response.getDto().getBio());
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures only show a fixed toast, so the screen keeps its
                // layout defaults.
                ToastUtils.showShort("网络错误!");
            }
        });

        // Only parameter sent: the doctor id as a decimal string.
        HashMap<String, String> mHashtable = new HashMap<String, String>();
        mHashtable.put("doctorId",String.valueOf(doctorid));
        // Initial timeout of 500000 ms (500 s) per attempt, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(mHashtable);
        // Request is queued after its parameters and retry policy are set.
        RequestManager.addRequest(request, this);
    }

}
