package com.ralratro.palmhospital.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Customservice;
import com.ralratro.palmhospital.ui.my.adapter.QuestionAdapter;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.HashMap;

/**
 * 客服中心：常见问题与客服电话
 */
public class KeFuCenterActivity extends BasicTitleActivity {
	private ListView lv_question;
	private TextView tv_call;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_kefu_center);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("客服中心");
		iv_left.setOnClickListener(this);
		lv_question = (ListView) findViewById(R.id.lv_question);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_call.setText("客服电话：" + Constant.NUMBER);
		tv_call.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		getData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.tv_call:
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constant.NUMBER)));
				break;
		}
	}

	private void getData() {
		GsonRequest<Customservice> request = new GsonRequest<Customservice>(Apis.customservice, Customservice.class,
				new Response.Listener<Customservice>() {
					@Override
					public void onResponse(Customservice response) {
						if (response.status == 200) {
							lv_question.setAdapter(new QuestionAdapter(KeFuCenterActivity.this, response.getList()));
						} else {
							ToastUtils.showShort(response.message);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.showShort("网络异常");
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
		request.setPostParams(params);
		executeRequest(request);
	}
}
