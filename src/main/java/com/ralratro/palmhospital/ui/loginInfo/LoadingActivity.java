/*
 * Splash screen that requests a start-up advertisement, then counts down three seconds before
 * opening MainActivity. Whichever way getshouye's request ends, it starts one MyThread, so the
 * countdown begins only after the request completes. MyThread decrements the shared time field off
 * the UI thread and posts ticks to handler. The handler updates the skip button and navigates at
 * zero. The jump flag, set by a skip or an ad click, makes later ticks only finish this screen.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.customview.Techniques;
import com.ralratro.palmhospital.ui.customview.YoYo;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Imagestart;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 启动页
 */
public class LoadingActivity extends BaseActivity {
    @Bind(R.id.splash_view1)
    ImageView splashView1;
    @Bind(R.id.jishi)
    Button jishi;
    @Bind(R.id.splash_view)
    ImageView splashView;
    /**
     * Set once the user has left by skip or ad click, so later ticks close the screen instead of
     * opening MainActivity a second time.
     */
    boolean jump = false;
    /**
     * Ad image options: a fallback drawable on failure, memory and disk caching, and RGB_565
     * decoding at 2 bytes per pixel.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.guanggaoyindao)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    String cityname;

    /**
     * Seconds left on the countdown; starting from 3, the ticks display 2, 1, then 0.
     */
    int time = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        ButterKnife.bind(this);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(splashView);

        getshouye();

        initLocation();
        // Skip sets jump first, so pending countdown ticks only call finish.
        jishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump = true;
                Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    public void toGuide() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * 加载广告数据接口，然后加载图片
     */
    private void getshouye() {
        GsonRequest<Imagestart> request = new GsonRequest<Imagestart>(Apis.getstartimg, Imagestart.class, new Response.Listener<Imagestart>() {
            @Override
            public void onResponse(final Imagestart response) {
                // Status 200 with isCircuit true shows the ad and the skip button and loads the
                // picture URL into splashView1.
                if (response.status == 200) {
                    if (response.isCircuit()) {
                        splashView1.setVisibility(View.VISIBLE);
                        jishi.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(response.getPictureUrl(),
                                splashView1, options1);

                        // Tapping the ad opens BaseWebActivity with the ad's HTML URL under
                        // "type"; setting jump stops the countdown from also opening MainActivity.
                        splashView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(LoadingActivity.this,
                                        BaseWebActivity.class);
                                intent.putExtra("type", response.getHtmlUrl());
                                intent.putExtra("title", "start");

                                startActivity(intent);
                                finish();
                                jump = true;
                            }
                        });
                    } else {
                        // No ad: hide the first splash image and show the skip button and
                        // splashView1 without loading a picture.
                        splashView.setVisibility(View.GONE);
                        jishi.setVisibility(View.VISIBLE);
                        splashView1.setVisibility(View.VISIBLE);
                    }
                    // Every outcome starts the countdown, so it begins only after the reply or
                    // error arrives; with this retry policy that can take minutes.
                    new Thread(new MyThread()).start();

                } else {
                    splashView.setVisibility(View.GONE);
                    jishi.setVisibility(View.VISIBLE);
                    splashView1.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(response.message);
                    new Thread(new MyThread()).start();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                splashView.setVisibility(View.GONE);
                jishi.setVisibility(View.VISIBLE);
                splashView1.setVisibility(View.VISIBLE);
                new Thread(new MyThread()).start();
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        request.setPostParams(params);
        request.setRetryPolicy(new DefaultRetryPolicy(1000 * 5 * 60, 1, 1f));
        executeRequest(request);
    }

    // 通过定时器和Handler来控制
    final Handler handler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that creates the activity, the
        // UI thread, so this method may touch views and start activities.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    jishi.setText("跳过\n" + time + "秒");
                    // If the user already left, just close; otherwise navigate only on the tick
                    // that reports zero.
                    if (jump) {
                        finish();
                    } else {
                        if (time == 0) {
                            Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    public class MyThread implements Runnable {
        @Override
        public void run() {
            // jump is checked only before the loop, so a started loop sends every tick and the
            // handler decides what each one does.
            if (!jump) {
                while (time > 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Trace from 3: sleep, time becomes 2, send; then 1, send; then 0, send; the
                    // loop ends.
                    time--;
                    if (time >= 0) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

}
