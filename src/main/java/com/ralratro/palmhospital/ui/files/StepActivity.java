/*
 * Shows the current step count on an arc progress bar, with a distance figure and an energy figure
 * derived from it. It also lets the user choose a daily step target and switch the step panels on
 * or off. Step counts arrive as "com.file.updatestep" broadcasts, which MyBroadcast hands to
 * mHandler; mHandler redraws the bar and both text fields. The target is kept in the "maxstep"
 * preference (default 6000) and in targetnum. When a "token" preference exists, the target is
 * fetched from the server at creation, and each pause uploads the target, step count and current
 * view texts.
 */
package com.ralratro.palmhospital.ui.files;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.ColorArcProgressBar;
import com.ralratro.palmhospital.ui.customview.Tkgglebutton.ToggleButton;
import com.ralratro.palmhospital.ui.customview.WheelView;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.SportActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Stepbean;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.files.pedometer.StepService;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepActivity extends BaseActivity {
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.bar2)
    ColorArcProgressBar bar2;
    /**
     * Multiplier in the xiaohao formula. It comes from the "weight" intent extra, defaults to
     * "60", and mHandler replaces a zero with 60.
     */
    float weight;
    MyBroadcast broadcast;
    DecimalFormat df = new DecimalFormat("#.00");
    DecimalFormat df1 = new DecimalFormat("#.0");
    @Bind(R.id.juli)
    TextView juli;
    @Bind(R.id.xiaohao)
    TextView xiaohao;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;


    private WheelView wheelView;

    @Bind(R.id.view)
    ToggleButton view;
    @Bind(R.id.layoutday)
    LinearLayout layoutday;
    @Bind(R.id.layoutpan)
    RelativeLayout layoutpan;

    private Dialog dialog;
    private TextView okbtn, cancel, quit;
    private EditText numstr;

    private StepService mService;
    private View inflate;
    @Bind(R.id.rightimg)
    ImageView rightimg;


    /**
     * Stored step count read once at creation, used only for the first juli and xiaohao texts.
     */
    float num;
    @Bind(R.id.targetnum)
    TextView targetnum;
    /**
     * Snapshot of the stored step count taken in onPause, just before updata sends it as
     * dailyStep.
     */
    int st;

    /**
     * For what 0, arg1 carries the step count. For example, 1000 steps gives 1000*0.61/1000 =
     * 0.61, shown as "0.6" in juli. With weight 60 it gives 1000*0.61*1.03*60/1000 = 37.698, shown
     * as "37.7" in xiaohao.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bar2.setCurrentValues(msg.arg1);
                    juli.setText(String.format("%.1f", (float) msg.arg1 * 0.61 / 1000));
                    // A zero weight would make xiaohao 0.0 for every count, so 60 is put in its
                    // place and kept for later messages.
                    if (weight == 0f) {
                        weight = 60f;
                    }
                    xiaohao.setText(String.format("%.1f", (float) msg.arg1 * 0.61 * 1.03 * weight / 1000));
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };
    /**
     * Mirrors the "ison" preference: 1 shows layoutday and layoutpan, and any other value hides
     * them. It is also uploaded as isExercised.
     */
    int isstar = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        ButterKnife.bind(this);
        weight = Float.parseFloat(getIntent().getStringExtra("weight") == null ? "60" : getIntent().getStringExtra("weight"));
        // MODE_MULTI_PROCESS makes the preferences reload values written by another process
        // instead of serving a cached copy.
        num = (float) getApplicationContext().getSharedPreferences("state", MODE_MULTI_PROCESS | Context.MODE_PRIVATE).getInt("steps", 0);
        // This first distance text has two decimals, while mHandler later formats it with one.
        juli.setText(String.format("%.2f", (double) num * 0.61 / 1000));
        xiaohao.setText(String.format("%.1f", (double) num * 0.61 * 1.03 * weight / 1000));
        bar2.setMaxValues(PreferencesUtils.getInt(getApplicationContext(), "maxstep", 6000));
        Log.w("StepActivity", getApplicationContext().getSharedPreferences("state", MODE_MULTI_PROCESS | Context.MODE_PRIVATE).getInt("steps", 0) + "");
        // Fills the bar at once, so the screen shows the stored count before any broadcast
        // arrives.
        bar2.setCurrentValues(getSharedPreferences("state", MODE_PRIVATE).getInt("steps", 0));
        isstar = PreferencesUtils.getInt(this, "ison");
        // Toggle state and panel visibility are set together, so they cannot disagree on entry.
        if (isstar == 1) {
            layoutday.setVisibility(View.VISIBLE);
            layoutpan.setVisibility(View.VISIBLE);
            view.setToggleOn();
        } else {
            view.setToggleOff();
            layoutday.setVisibility(View.GONE);
            layoutpan.setVisibility(View.GONE);
        }
        // With a token, getdata sets the target label from the server. Without one, the label
        // falls back to the stored maxstep.
        if (PreferencesUtils.getString(this, "token") != null) {
            getdata();
        } else {
            step = PreferencesUtils.getInt(getApplicationContext(), "maxstep", 6000) + "";
            targetnum.setText(step + "");
        }

        textView.setText("当前计步");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StepActivity.this.finish();
            }
        });


        // Saves the new state at once so the next onCreate restores it. It also updates isstar,
        // which the next upload sends.
        view.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isstar = 1;
                    PreferencesUtils.putInt(StepActivity.this, "ison", 1);
                    layoutday.setVisibility(View.VISIBLE);
                    layoutpan.setVisibility(View.VISIBLE);
                } else {
                    isstar = 0;
                    PreferencesUtils.putInt(StepActivity.this, "ison", 0);
                    layoutday.setVisibility(View.GONE);
                    layoutpan.setVisibility(View.GONE);
                }

            }
        });

        layoutday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindow();
            }
        });
        broadcast = new MyBroadcast();
        // Registered here and unregistered in onDestroy. Every broadcast with this action goes to
        // MyBroadcast.
        registerReceiver(broadcast, new IntentFilter("com.file.updatestep"));

        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.drawable.qushitu);
        rightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token this button opens the login screen. Otherwise it passes the
                // displayed xiaohao text as "consuming" and the juli text as "sumstep" to
                // SportActivity.
                if (PreferencesUtils.getString(StepActivity.this, "token") == null) {
                    ActivityUtil.startActivity(StepActivity.this, LoginActivitynew.class);
                } else {
                    Intent intent = new Intent(StepActivity.this, SportActivity.class);
                    intent.putExtra("consuming", xiaohao.getText().toString());
                    intent.putExtra("sumstep", juli.getText().toString());
                    startActivity(intent);
                }


            }
        });


    }

    /**
     * Bind Step service
     */
    private void bindStepService() {
        Intent intent = new Intent(this, StepService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Callback for update UI change
     */

    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The binder is cast to StepService.StepBinder to reach the service instance. The
            // registered callback then pushes counts straight to bar2, leaving juli and xiaohao
            // unchanged.
            mService = ((StepService.StepBinder) service).getService();
            mService.registerSC(new StepService.IStepChange() {
                @Override
                public void updateUI(int num) {
                    bar2.setCurrentValues(num);
                }
            });
        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    /**
     * Custom broadcast receiver
     */
    public class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A value of -1 in mSteps starts StepService. Any other value, or 0 when the extra is
            // absent, becomes a what-0 message for mHandler with the count in arg1.
            if (intent.getAction().equals("com.file.updatestep")) {
                int value = intent.getIntExtra("mSteps", 0);
                if (value == -1) {
                    Intent intent1 = new Intent(StepActivity.this, StepService.class);
                    startService(intent1);
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(0, value, 0));
                }
            }
        }

    }

    /**
     * Items for the target wheel. popwindow clears the list on each call, so opening the dialog
     * again does not append duplicates.
     */
    List<String> data1 = new ArrayList<String>();

    private void popwindow() {
        data1.clear();
        data1.add("自定义");
        // After the first, non-numeric entry come 1000 to 19000 in steps of 1000, 20 items in all.
        // Index 6 holds "6000", the default target.
        for (int i = 1; i < 20; i++) {
            data1.add(i * 1000 + "");
        }
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_step, null);
        dialog.setContentView(inflate);
        wheelView = (WheelView) inflate.findViewById(R.id.viewpick);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        okbtn = (TextView) inflate.findViewById(R.id.selectok);

        wheelView.setOffset(2);
        wheelView.setItems(data1);
        wheelView.setSeletion(6);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first entry opens the free-entry dialog instead. Every other entry is
                // numeric, so parseInt cannot fail here. A chosen value updates the bar's maximum,
                // the stored maxstep and the label together.
                if (wheelView.getSeletedItem().equals("自定义")) {
                    dialog.dismiss();
                    popText();
                } else {
                    bar2.setMaxValues(Integer.parseInt(wheelView.getSeletedItem()));
                    PreferencesUtils.putInt(getApplicationContext(), "maxstep", Integer.parseInt(wheelView.getSeletedItem()));
                    targetnum.setText(wheelView.getSeletedItem());
                    dialog.dismiss();
                }


            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1 makes the dialog span the full display width.
        p.width = (int) (d.getWidth() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();

    }

    /**
     * Free-entry dialog for the target. It writes to the dialog, inflate, quit, numstr and cancel
     * fields, replacing whatever earlier calls stored there.
     */
    private void popText() {

        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.view_edit, null);

        quit = (TextView) inflate.findViewById(R.id.quit);
        numstr = (EditText) inflate.findViewById(R.id.num);
        InputMethodManager inputManager = (InputMethodManager)
                numstr.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(numstr, 0);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        dialog.setContentView(inflate);


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL); // 此处可以设置dialog显示的位置
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
        // quit only closes the dialog. The view with id cancel is the one that applies the typed
        // number.
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int target;
                // Empty or non-numeric text returns early, leaving the dialog open and nothing
                // changed. Valid input such as "8000" sets bar2's maximum and maxstep to 8000 and
                // shows the text as typed.
                try {
                    target = Integer.parseInt(numstr.getText().toString());
                } catch (NumberFormatException e) {
                    // ignore empty or non-numeric input
                    return;
                }
                bar2.setMaxValues(target);
                PreferencesUtils.putInt(getApplicationContext(), "maxstep", target);
                targetnum.setText(numstr.getText().toString());
                dialog.dismiss();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver stops getting
        // broadcasts once the activity is destroyed.
        unregisterReceiver(broadcast);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause while a token exists, so leaving or backgrounding the screen sends
        // the current figures.
        if (PreferencesUtils.getString(this, "token") != null)

        {
            st = getSharedPreferences("state", MODE_MULTI_PROCESS | Context.MODE_PRIVATE).getInt("steps", 0);
            updata();
        }

    }

    //上传数据
    public void updata() {
        // A non-200 status shows the server's message, and a transport error shows a fixed toast.
        // A successful reply changes nothing in the activity.
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.addUserExercise,
                BaseResponse.class,
                new Response.Listener<BaseResponse>() {


                    @Override
                    public void onResponse(BaseResponse response) {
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
        // Most values are read from view texts, so distance and energy are sent as the formatted
        // strings on screen and stepTarget as whatever targetnum shows.
        params.put("stepTarget", targetnum.getText().toString());
        params.put("dailyStep", st + "");
        params.put("dailyDistance", juli.getText().toString());
        params.put("dailyEnergy", xiaohao.getText().toString());
        params.put("isExercised", isstar + "");
        params.put("token", PreferencesUtils.getString(this, "token"));
        // Volley's DefaultRetryPolicy with a 300000 ms timeout, no retries and a backoff
        // multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000,
                0, 1f));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Target as text, filled from maxstep (default 6000) when no server target applies.
     */
    String step;

    @Override
    protected void onResume() {
        super.onResume();


        if (PreferencesUtils.getString(this, "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(this);
            jumphealthicon.getheaithcoin(this);
        }
    }

    /**
     * Fetches the user's saved exercise data, sending only the token.
     */
    private void getdata() {

        GsonRequest<Stepbean> request = new GsonRequest<Stepbean>(Apis.getUserExercise,
                Stepbean.class,
                new Response.Listener<Stepbean>() {


                    @Override
                    public void onResponse(Stepbean response) {
                        if (response.status == 200) {
                            // A server target of 0 falls back to the stored maxstep or 6000.
                            // Either way only targetnum changes; bar2 keeps the maximum set in
                            // onCreate.
                            if (response.getExerciseDto().getStepTarget() == 0) {

                                step = PreferencesUtils.getInt(getApplicationContext(), "maxstep", 6000) + "";
                                targetnum.setText(step + "");
                            } else {
                                targetnum.setText(response.getExerciseDto().getStepTarget() + "");

                            }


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

        params.put("token", PreferencesUtils.getString(this, "token"));


        // Same 300000 ms timeout as updata, but this request allows one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000,
                1, 1f));

        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);

    }


}
