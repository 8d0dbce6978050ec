/*
 * Shows the signed-in user's consultation records as a paged list inside a pull-to-refresh scroll
 * view, and opens either a doctor chat or a detail screen when a row is tapped. Each load posts
 * the token, the zero-based nextPage and pageSize through a Gson request. The response handler
 * replaces the shared list on page 0 and appends to it on later pages, then notifies the adapter
 * that wraps that same list. onResume and pull-down reset to page 0, and pull-up advances one
 * page. The intent's "type" extra decides where back navigation leads and which empty-state
 * picture appears.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Inquiry;
import com.ralratro.palmhospital.http.entity.Surplus;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.InquityAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问诊记录
 */
public class InquiryLogActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.sv_swipelistview)
    NoScrollListView svSwipelistview;
    @Bind(R.id.swipe_listView)
    PullToRefreshScrollView swipeListView;
    /**
     * Built in initView over the list field itself, so changes made to list appear once
     * notifyDataSetChanged is called.
     */
    InquityAdapter adapter;

    @Bind(R.id.wenzhen_empty)
    ImageView wenzhenEmpty;
    String chatId;
    String chatTitle;
    /**
     * Zero-based page index sent to the server; the response handler reads it to choose between
     * replacing and appending.
     */
    protected int nextPage;
    protected boolean isFirstLoadData = true;
    /**
     * Rows requested per page; with 10, three loads (pages 0, 1 and 2) can hold up to 30 records.
     */
    protected int pageSize = 10;
    /**
     * Taken from the "type" intent extra, 0 when absent. The back arrow and the empty picture test
     * for exactly 1, while onKeyDown treats any positive value alike. With type 2, for example,
     * the arrow goes to MainActivity but the back key only closes this screen.
     */
    int type;

    /**
     * Shared with the adapter and indexed by click position; Volley delivers responses on the main
     * thread, where the handler changes it and then notifies the adapter.
     */
    List<Inquiry.ObjectBean> list = new ArrayList<>();

    // 从消息进入返回键不变。其他指向首页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        type = getIntent().getIntExtra("type", 0);
        reuturnimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Type 1 just closes the screen. Otherwise MainActivity is started with a nested
                // Bundle under "bundle" whose "type" is "my", and this screen finishes so it does
                // not stay on the back stack.
                if (type == 1) {
                    InquiryLogActivity.this.finish();
                } else {
                    Intent intent = new Intent(InquiryLogActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "my");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    InquiryLogActivity.this.finish();
                }

            }
        });
        textView.setText("问诊记录");
        // Uses the bound list view and refresh view, so it has to run after ButterKnife.bind.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 each time the screen comes to the foreground, including right after
        // onCreate and after returning from a chat or detail screen, so the list starts fresh and
        // nextPage is reset.
        firstpage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here; repeated events from a held key go
        // straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // In the other case MainActivity is started and this screen is finished, and the call
            // still falls through to super.onKeyDown at the end.
            if (type > 0) {
                return super.onKeyDown(keyCode, event);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "my");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                this.finish();
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    public void initView() {
        adapter = new InquityAdapter(this, list);
        svSwipelistview.setAdapter(adapter);
        // OnRefreshListener2 reports the two pull directions separately: pulling down restarts
        // from page 0, and pulling up asks for the next page.
        swipeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                firstpage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextpage();
            }
        });
        svSwipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picture-and-text consultations first fetch the remaining chat time and then open
                // a chat. Every other service opens the detail screen, which reads "orderid",
                // "docid" and the serialized row under "data".
                if (list.get(position).getServiceName().equals("图文咨询")) {
                    gettime(position);
                } else {
                    Intent intent = new Intent(InquiryLogActivity.this, InquityLogDeAvtivity.class);
                    intent.putExtra("orderid", list.get(position).getOrderId());
                    intent.putExtra("docid", list.get(position).getDoctorId());
                    intent.putExtra("data", list.get(position));
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 获取剩余时间
     *
     * @param pos
     */
    private void gettime1(int pos) {
        chatId = list.get(pos).getDoctorId() + "-d";
        chatTitle = list.get(pos).getDoctorName() + "医生";
        GsonRequest<Surplus> request = new GsonRequest<>(Api.surplus, Surplus.class, new Response.Listener<Surplus>() {
            @Override
            public void onResponse(Surplus response) {
                if (response.code == 1) {
                    long timenum = response.getObject().getSurplus();
                    PreferencesUtils.putString(getApplicationContext(), "timetype", "tuwen");
                    PreferencesUtils.putLong(getApplicationContext(), "timenum", timenum);
                    RongIM.getInstance().startPrivateChat(getApplicationContext(), chatId, chatTitle);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("doctorId", chatId.substring(0, chatId.length() - 2));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Limits the private-chat input extensions to the built-in image and camera providers, caches
     * the doctor's name and icon under the chat id, and then opens the conversation titled with
     * the doctor's name plus "医生".
     */
    private void chat(int pos) {
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),// 自带的图片提供者
                new CameraInputProvider(RongContext.getInstance()),// 自带的相机提供者
        };
        RongIM.getInstance();
        // resetInputExtensionProvider is static and keyed by conversation type, so it applies to
        // every private conversation started afterwards, not only this one.
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
        //聊天
        String id = list.get(pos).getDoctorId() + "-d";
        Log.e("test", "-----onSuccess-----" + id);
        // The chat id built above is the doctor id plus "-d" (doctor 42 gives "42-d"). It keys the
        // user-info cache, so the chat shows this doctor's name and icon.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id,
                list.get(pos).getDoctorName(), Uri.parse(list.get(pos).getIcon())));
        RongIM.getInstance().startPrivateChat(this, id,
                list.get(pos).getDoctorName() + "医生");
    }


    /**
     * Setting the page to 0 before loading tells the response handler to clear the list instead of
     * appending.
     */
    private void firstpage() {

        nextPage = 0;
        getdata();

    }

    /**
     * Increments before loading, so the first pull-up after a fresh load requests page 1.
     */
    private void nextpage() {
        nextPage++;
        getdata();

    }

    /**
     * Posts the token, nextPage and pageSize; results are applied only when the response code is
     * 1.
     */
    private void getdata() {
        GsonRequest<Inquiry> request = new GsonRequest<>(Api.wenzlog, Inquiry.class, new Response.Listener<Inquiry>() {
            @Override
            public void onResponse(Inquiry response) {
                if (response.code == 1) {
                    // Page 0 replaces the data. A pull-down after three loaded pages, for example,
                    // drops the 30 old rows before adding the new ones.
                    if (nextPage == 0) {
                        list.clear();
                    }
                    list.addAll(response.getObject());
                    // The empty picture depends on type: 1 shows one drawable, and any other value
                    // shows the other.
                    if (list.size() == 0) {
                        wenzhenEmpty.setVisibility(View.VISIBLE);
                        if (type == 1) {
                            wenzhenEmpty.setImageResource(R.drawable.enpoty_msg);
                        } else {
                            wenzhenEmpty.setImageResource(R.drawable.wenzhen_kongbai);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Called whatever the code, so the pull indicator stops even when the server
                // reports a failure.
                swipeListView.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or parse error also stops the indicator and shows the empty picture.
                swipeListView.onRefreshComplete();
                wenzhenEmpty.setVisibility(View.VISIBLE);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("nextPage", String.valueOf(nextPage));
        params.put("pageSize", String.valueOf(pageSize));
        // 300000 ms timeout, one retry, backoff multiplier 1. Volley adds timeout × multiplier
        // before retrying, so the retry waits up to 600000 ms and a request can take about 900 s
        // in total before failing.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }

    /**
     * Asks the server for the remaining consultation time with this row's doctor. On code 1 it
     * stores that time as "timenum", with "timetype" set to "tuwen", in preferences and only then
     * opens the chat through chat(pos); on any other code nothing happens.
     */
    private void gettime(int pos) {
        GsonRequest<Surplus> request = new GsonRequest<>(Api.surplus, Surplus.class, new Response.Listener<Surplus>() {
            @Override
            public void onResponse(Surplus response) {
                if (response.code == 1) {

                    PreferencesUtils.putString(getApplicationContext(), "timetype", "tuwen");
                    PreferencesUtils.putLong(getApplicationContext(), "timenum", response.getObject().getSurplus());
                    chat(pos);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        // String.valueOf turns the doctor id into a form parameter whatever its declared type.
        params.put("doctorId", String.valueOf(list.get(pos).getDoctorId()));
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }
}
