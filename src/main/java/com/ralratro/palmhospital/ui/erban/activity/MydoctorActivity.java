/*
 * Shows the user's chats using RongIM's ConversationListFragment, with placeholder views while the
 * list is empty. RongIM is set up only when a rongToken preference exists. In that case onCreate
 * refreshes the user's own cached profile, installs a user info provider, points the fragment at
 * the conversation list URI and watches its adapter. Other participants' names and icons are
 * fetched by getUserInfoFromServer, which pushes them into RongIM's cache when the reply arrives.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.DocdetailBean;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class MydoctorActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.rc_conversation_empt)
    LinearLayout rcempty;
    @Bind(R.id.listnorm)
    LinearLayout listnorm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydoctor);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("我的医生");
        String rongToken= PreferencesUtils.getString(this,"rongToken");
        // Without a stored token none of the chat setup runs, so the placeholder views keep their
        // layout visibility.
        if (rongToken!=null){
            // The own profile is cached only when the icon is non-empty. Its id is the tid
            // preference plus "-c", e.g. tid 42 gives "42-c".
            if (PreferencesUtils.getString(this,"icon")!=null&&!PreferencesUtils.getString(this,"icon").equals("")){
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferencesUtils.getString(this,"tid")+"-c",PreferencesUtils.getString(this,"name"), Uri.parse(PreferencesUtils.getString(this,"icon"))));
            }
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                @Override
                public UserInfo getUserInfo(String userId) {
                    // The request is asynchronous, so this returns whatever userInfo1 holds at
                    // call time; the fetched profile reaches RongIM later through
                    // refreshUserInfoCache.
                    getUserInfoFromServer(userId);
                    return userInfo1;
                }

            }, true);
            final ConversationListFragment fragment = (ConversationListFragment)getSupportFragmentManager().findFragmentById(R.id.conversationlist);
            Uri uri = Uri.parse("rong://com.ralratro.palmhospital").buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话 //不聚合
                    .build();
            fragment.setUri(uri);
            // Re-evaluates the empty state whenever the conversation list changes, and the direct
            // call after it covers the state at setup time.
            fragment.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    updateEmptyViews(fragment);
                }
            });
            updateEmptyViews(fragment);
        }

    }
    private void updateEmptyViews(ConversationListFragment fragment) {
        // Both placeholder containers are toggled together: hidden with at least one conversation,
        // shown with zero.
        if (fragment.getAdapter().getCount()>0){
            rcempty.setVisibility(View.GONE);
            listnorm.setVisibility(View.GONE);
        }else {
            rcempty.setVisibility(View.VISIBLE);
            listnorm.setVisibility(View.VISIBLE);
        }
    }
    UserInfo userInfo1;
    private void getUserInfoFromServer(final String tid) {
        GsonRequest<DocdetailBean> request = new GsonRequest<DocdetailBean>(Api.docdetail, DocdetailBean.class, new Response.Listener<DocdetailBean>() {
            @Override
            public void onResponse(DocdetailBean response) {
                // Only code 1 updates the cache; other codes and request errors leave RongIM's
                // cached info unchanged.
                if (response.code==1){
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(tid,response.getObject().getName(),Uri.parse(response.getObject().getIcon())));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", Constant.gettoken(this));
        // Drops the last two characters of the chat id to get the doctor id, e.g. "57-x" gives
        // "57". Ids shorter than two characters make substring throw.
        params.put("doctorId", tid.substring(0,tid.length()-2));
        request.setPostParams(params);
        // Sets a 500000 ms timeout with one retry; the 1.0 backoff raises the retry's timeout to
        // 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        executeRequest(request);
    }
}
