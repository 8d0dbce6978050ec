/*
 * Shows the user's personal health survey subject types in a list and opens a questionnaire for
 * the row that is tapped. onCreate binds the views, reads the survey id from the intent and
 * attaches an adapter over the shared listBeen. Every onResume posts a request whose successful
 * response replaces listBeen's contents in place and notifies the adapter. Because of this, the
 * list reloads each time the activity comes back to the foreground, including after the
 * questionnaire closes. Row taps arrive through the adapter's click callback.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.ralratro.palmhospital.ui.erban.adapter.SelfhealthinfoAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Selfhealthinfo;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfHealthinfoActivity extends BaseActivity implements SelfhealthinfoAdapter.Callback {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.listView)
    ListView listView;
    int healthSurveyId;
    int position;
    SelfhealthinfoAdapter selfhealthinfoAdapter;
    /**
     * The adapter is built on this same list instance, so the list is cleared and refilled in
     * place rather than reassigned; a new list would leave the adapter showing stale rows.
     */
    List<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean> listBeen = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_healthinfo);
        ButterKnife.bind(this);
        textView.setText("个人健康信息");
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // 0 is both the default and the "no survey" value; with 0, getlistdata omits the surveyId
        // parameter entirely.
        healthSurveyId=getIntent().getIntExtra("healthSurveyId", 0);
        selfhealthinfoAdapter =new SelfhealthinfoAdapter(listBeen,this,this);
        listView.setAdapter(selfhealthinfoAdapter);
    }

    @OnClick({R.id.reuturnimg, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getlistdata();
    }

    private void getlistdata() {
        GsonRequest<Selfhealthinfo> request = new GsonRequest<Selfhealthinfo>(Apis.hoshistory, Selfhealthinfo.class, new Response.Listener<Selfhealthinfo>() {
            @Override
            public void onResponse(Selfhealthinfo response) {
                // Only status 200 replaces the rows; any other status keeps the current rows and
                // shows the server's message.
                if (response.status==200){
                    if (listBeen.size()!=0){
                        listBeen.clear();
                    }
                    listBeen.addAll(response.getDto().getHealthSurveySubjectTypeDtoList());
                    selfhealthinfoAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常！");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        if (healthSurveyId!=0) {
            params.put("surveyId", String.valueOf(healthSurveyId));
        }
        String   token=PreferencesUtils.getString(this,"token");
        if (token!=null){
            params.put("token",token);
        }
        // 5 * 60 * 1000 gives a 300000 ms (five-minute) timeout, with one retry, and a backoff
        // multiplier of 1.0 keeps the retry's timeout the same.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

    @Override
    public void click(View v) {
        // The row index is read from the clicked view's tag, so the adapter must store an Integer
        // position there; a missing or non-Integer tag throws here.
        position= (int) v.getTag();

        Intent intent=new Intent(SelfHealthinfoActivity.this, QuestionnaireActivity2.class);
        Bundle bundle=new Bundle();
        bundle.putString("type",listBeen.get(position).getSubjectType());
        // The cast requires the subject list object itself to be Serializable, otherwise it throws
        // ClassCastException before the questionnaire starts.
        bundle.putSerializable("modle", (Serializable) listBeen.get(position).getUserHealthSurveySubjectList());
        intent.putExtras(bundle);
        startActivityForResult(intent,1);
    }
}
