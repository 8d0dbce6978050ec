/*
 * Shows the user's quick-reading report requests as a pull-to-refresh list and opens a private
 * chat with the doctor of a tapped row. onCreate binds the views, reads the type extra, builds the
 * adapter in initView and loads the first page. Pull down resets nextPage to zero and pull up
 * advances it, and each page response either replaces or extends the shared list that the adapter
 * displays. Tapping a row requests the doctor's details and, for replied rows, the order's
 * remaining time, which is saved to preferences before the chat starts.
 */
package com.ralratro.palmhospital.ui.my;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.ralratro.palmhospital.http.entity.D_docinfo;
import com.ralratro.palmhospital.http.entity.OrderState;
import com.ralratro.palmhospital.http.entity.Reportsys;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.ReportsysAdapter;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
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
import java.util.Map;

public class ReportSysActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.sv_swipelistview)
    NoScrollListView svSwipelistview;
    @Bind(R.id.swipe_listView)
    PullToRefreshScrollView swipeListView;
    @Bind(R.id.quick_empty)
    ImageView quickEmpty;
    protected boolean isFirstLoadData = true;    // 是否是第一次加载数据
    protected int nextPage;    // 请求下一页的页码
    protected int pageSize = 10;    // 每页数量
    D_docinfo docInfo;
    int type;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_reportsys);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before any bound field is used below.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        reuturnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportSysActivity.this.finish();
            }
        });
        // Without the extra, type is 0, which later selects the default empty-list image instead
        // of the one for type 1.
        type = getIntent().getIntExtra("type", 0);
        textView.setText("快速解读");

        initView();
        // The first load runs with nextPage still at its default of 0, so its response fills the
        // list from scratch.
        getdata();
    }

    public void initView() {
        // The adapter holds the same list instance that responses clear and fill, so
        // notifyDataSetChanged is enough to refresh the rows.
        adapter = new ReportsysAdapter(this, list);
        svSwipelistview.setAdapter(adapter);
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This doctor request and the order-time request below run independently, and the
                // chat opened later does not wait for docInfo.
                getdata(list.get(i).getDoctorId(), list.get(i).getOrderId());
                // Only rows whose status text matches the replied marker go on to the chat. The
                // others just show a toast that reading is still in progress.
                if (list.get(i).getStatusDesc().equals("已回复")) {
                    getdata1(i);
                } else {
                    ToastUtils.showShort("正在解读中。。。");
                }
            }
        });
    }

    ReportsysAdapter adapter;

    private void firstpage() {
        nextPage = 0;
        getdata();
    }

    /**
     * For example, after the first page one pull up sets nextPage to 1, and the next successful
     * response is appended instead of replacing the list.
     */
    private void nextpage() {
        nextPage = nextPage + 1;
        getdata();
    }

    List<Reportsys.ObjectBean> list = new ArrayList<>();

    private void getdata() {

        GsonRequest<Reportsys> requests = new GsonRequest<Reportsys>(Api.relist, Reportsys.class, new Response.Listener<Reportsys>() {
            @Override
            public void onResponse(Reportsys response) {
                // Only code 1 touches the list. Any other code, or a network error, still ends the
                // refresh animation so the pull gesture can be used again.
                if (response.code == 1) {
                    // Page 0 replaces the list, and later pages append to it.
                    if (nextPage == 0) {
                        list.clear();
                    }
                    list.addAll(response.getObject());

                    adapter.notifyDataSetChanged();

                    // The empty image is set and shown only when the list is still empty after a
                    // successful response.
                    if (list.size() == 0) {
                        if (type == 1) {
                            quickEmpty.setImageResource(R.drawable.enpoty_msg);
                        } else {
                            quickEmpty.setImageResource(R.drawable.kuaisujiedu_kongbai);
                        }
                        quickEmpty.setVisibility(View.VISIBLE);
                    }
                }

                swipeListView.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                swipeListView.onRefreshComplete();
            }
        });
        Map<String, String> maps = new HashMap<>();
        maps.put("token", Constant.gettoken(this));
        maps.put("nextPage", String.valueOf(nextPage));
        maps.put("pageSize", String.valueOf(pageSize));
        // Sets a 300000 ms initial timeout with a single retry, and the cache flag lets Volley
        // keep the response for this request.
        requests.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requests.setPostParams(maps);
        requests.setShouldCache(true);
        executeRequest(requests);
    }

    private void getdata(int tid, String orid) {

        GsonRequest<D_docinfo> requests = new GsonRequest<D_docinfo>(Api.docip, D_docinfo.class, new Response.Listener<D_docinfo>() {
            @Override
            public void onResponse(D_docinfo response) {

                // Stores the doctor details only when status is "ok". Other statuses and errors
                // leave docInfo as it was.
                if (response.status.equals("ok")) {
                    docInfo = response;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        Map<String, String> maps = new HashMap<>();
        maps.put("md", "apiget");
        maps.put("object", "doctor");
        maps.put("id", String.valueOf(tid));
        requests.setPostParams(maps);
        requests.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        executeRequest(requests);
    }


    /**
     * op is the tapped row index; it supplies the orderId sent here and, in the response, the row
     * whose doctor the chat opens with.
     */
    private void getdata1(final int op) {

        GsonRequest<OrderState> requests = new GsonRequest<OrderState>(Api.getordertime, OrderState.class, new Response.Listener<OrderState>() {
            @Override
            public void onResponse(OrderState response) {
                // On code 1, the time type key and the remaining time are written to preferences
                // before chat(op) runs. Other codes and errors open nothing.
                if (response.code == 1) {
                    PreferencesUtils.putString(getApplication(), "timetype", "baogaojiedu");
                    PreferencesUtils.putLong(getApplication(), "timenum", response.getMap().getSurplus());
                    chat(op);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        Map<String, String> maps = new HashMap<>();
        maps.put("token", Constant.gettoken(this));
        maps.put("orderId", list.get(op).getOrderId());
        requests.setPostParams(maps);
        requests.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        executeRequest(requests);
    }

    /**
     * 打开对话页面
     */
    private void chat(int po) {
        // Replaces the private-conversation input extensions with image and camera pickers, caches
        // the doctor's name and icon under the chat id, then opens the private chat.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
        String uid = "";
        // The chat id is the doctor id with a "-d" suffix; for example, doctor 42 gives "42-d".
        // The same id is used for the cached user info and for the chat, so the two match.
        uid=list.get(po).getDoctorId() + "-d";

        Log.e("test", "-----onSuccess-----" + uid);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(uid, list.get(po).getDoctorName(), Uri.parse(list.get(po).getIcon())));
        RongIM.getInstance().startPrivateChat(this, uid, list.get(po).getDoctorName() + "医生");
    }

}
