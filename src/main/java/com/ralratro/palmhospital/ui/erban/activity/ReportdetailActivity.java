/*
 * Shows one health-check report. The screen reads a report id and a health record id from the
 * launching Intent and posts them, with the stored token, in one Volley request. The reply fills
 * the header, the summary, the abnormal-item list and the section list. Each of the three section
 * headers toggles its content through onClick with its own flag, and the summary toggle reads the
 * Sum field saved from the reply.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.AllitemtestAdapter;
import com.ralratro.palmhospital.ui.erban.adapter.ReportabnormalAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Reportdetail;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportdetailActivity extends
		BaseActivity{

	@Bind(R.id.reuturnimg)
	ImageView reuturnimg;
	@Bind(R.id.textView)
	TextView textView;
	@Bind(R.id.rightimg)
	ImageView rightimg;

	@Bind(R.id.img_head)
	CircleImageView imgHead;
	@Bind(R.id.name)
	TextView name;
	@Bind(R.id.img_sex)
	ImageView imgSex;
	@Bind(R.id.tv_sex)
	TextView tvSex;
	@Bind(R.id.age)
	TextView age;
	@Bind(R.id.tall)
	TextView tall;
	@Bind(R.id.weight)
	TextView weight;
	@Bind(R.id.date)
	TextView date;
	@Bind(R.id.abnormal)
	TextView abnormal;
	@Bind(R.id.abdetail)
	TextView abdetail;
	@Bind(R.id.sumup)
	TextView sumup;
	@Bind(R.id.ll_abnormal)
	LinearLayout llAbnormal;
	@Bind(R.id.list_abnormal)
	NoScrollListView listAbnormal;
	@Bind(R.id.ll_totaldetail)
	LinearLayout llTotaldetail;
	@Bind(R.id.ll_alltest)
	LinearLayout llAlltest;
	@Bind(R.id.list_alltest)
	NoScrollListView listAlltest;
	@Bind(R.id.img_r)
	ImageView imgr;
	@Bind(R.id.img_tr)
	ImageView imgtr;
	@Bind(R.id.img_ar)
	ImageView imgar;
	@Bind(R.id.zongjie)
	LinearLayout zongjie;
	/**
	 * Both ids come from Intent extras and default to 0 when the caller omits them; 0 is then sent
	 * to the server as is.
	 */
	int healthId;
	int reportId;
	/**
	 * Starts as an empty list but is replaced by the reply's list, which may be null.
	 */
	List<Reportdetail.AbnomalListBean> abnomalListBeen=new ArrayList<>();
	List<Reportdetail.SectionListBean> sectionListBeen;
	ReportabnormalAdapter reportabnormalAdapter;
	AllitemtestAdapter allitemtestAdapter;
	/**
	 * Examination summary from the reply. It is null until the reply arrives and is kept so the
	 * summary header can show it again after it has been collapsed.
	 */
	String Sum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reportdetail);
		// Binding must follow setContentView, since the binder looks the ids up in the inflated
		// layout; every later use of a view field depends on it.
		ButterKnife.bind(this);
		reuturnimg.setVisibility(View.VISIBLE);
		reuturnimg.setImageResource(R.drawable.fhu);
		textView.setText("报告详情");
		healthId=getIntent().getIntExtra("healthId",0);
		reportId=getIntent().getIntExtra("reportId",0);
		getfiledetail();

		listAlltest.setFocusable(false);
		listAbnormal.setFocusable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		listAlltest.setFocusable(false);
		listAbnormal.setFocusable(false);
	}

	/**
	 * One flag per header: false means the next tap collapses that section, and true means the
	 * next tap expands it.
	 */
	boolean isfirstclick=false;
	boolean isIsfirstclick1=false;
	boolean isIsfirstclick2=false;
	@OnClick({R.id.reuturnimg, R.id.rightimg, R.id.ll_abnormal, R.id.ll_totaldetail, R.id.ll_alltest})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.reuturnimg:
				finish();
				break;
			// Toggles the abnormal list: the first tap hides it and sets the jiantour arrow, the
			// second shows it again with the xiangxiabelow arrow, and so on in turn.
			case R.id.ll_abnormal:
				if(isfirstclick==false){
					listAbnormal.setVisibility(View.GONE);
					imgr.setImageResource(R.drawable.jiantour);
					isfirstclick=true;
				}else {
					listAbnormal.setVisibility(View.VISIBLE);
					imgr.setImageResource(R.drawable.xiangxiabelow);
					isfirstclick=false;
				}

				break;
			case R.id.ll_totaldetail:
				if(isIsfirstclick1==false){
					imgtr.setImageResource(R.drawable.jiantour);
					sumup.setVisibility(View.GONE);
					isIsfirstclick1=true;
				}else {
					// The section only expands when a summary exists. With Sum null or empty the
					// flag stays true, so the section stays collapsed and every later tap lands
					// here again.
					if(Sum!=null&&!Sum.equals("")){
						sumup.setVisibility(View.VISIBLE);
						sumup.setText(Sum);
						imgtr.setImageResource(R.drawable.xiangxiabelow);
						isIsfirstclick1=false;
					}


				}

				break;
			case R.id.ll_alltest:
				if(isIsfirstclick2==false){
					listAlltest.setVisibility(View.GONE);
					imgar.setImageResource(R.drawable.jiantour);
					isIsfirstclick2=true;
				}else {
					listAlltest.setVisibility(View.VISIBLE);
					imgar.setImageResource(R.drawable.xiangxiabelow);
					isIsfirstclick2=false;
				}

				break;
		}
	}
	/**
	 * 报告详情
	 */
	private void getfiledetail(){
		// Builds a GsonRequest to Apis.getfiledetail that parses the body into Reportdetail. Both
		// callbacks run after the request completes, so all view work sits inside them.
		GsonRequest<Reportdetail> request = new GsonRequest<Reportdetail>(Apis.getfiledetail,
				Reportdetail.class, new Response.Listener<Reportdetail>() {
			@Override
			public void onResponse(final Reportdetail response) {
				// Only status 200 fills the screen; any other status shows the server's message
				// and leaves the views as laid out.
				if (response.status==200){
					name.setText(response.getDto().getSubscriberName());
					// Gender "m" selects one icon, avatar and label; any other value selects the
					// other set.
					if (response.getDto().getSubscriberGender().equals("m")){
						imgSex.setImageResource(R.drawable.nantb);
						imgHead.setImageResource(R.drawable.touxiangnan);
						tvSex.setText("男");
					}else{
						imgSex.setImageResource(R.drawable.nvtb);
						imgHead.setImageResource(R.drawable.baogaotouxiang);
						tvSex.setText("女");
					}

					age.setText("年龄:"+response.getDto().getAge()+"岁");
					tall.setText("身高:"+response.getDto().getHeight()+"cm");

					weight.setText("体重:"+response.getDto().getWeight()+"kg");
					date.setText("体检日期:"+response.getDto().getExamDate());
					Sum=response.getDto().getExamSummary();
					sumup.setText(Sum);
					// sumup already holds the text at this point, so the block shows it as soon as
					// it is visible; an absent summary hides the whole block.
					if (Sum==null||Sum.equals("")){
						zongjie.setVisibility(View.GONE);
					}else{
						zongjie.setVisibility(View.VISIBLE);
					}

					abnomalListBeen = response.getAbnomalList();
					// With no abnormal items the count view is hidden and abdetail gets fixed
					// text. Otherwise the count is shown as a number, so 4 items display "4".
					if (abnomalListBeen==null||abnomalListBeen.size() == 0) {
						abnormal.setVisibility(View.GONE);
						abdetail.setText("无异常项");
					} else {
						abnormal.setText(""+abnomalListBeen.size());
					}
					reportabnormalAdapter=new ReportabnormalAdapter(abnomalListBeen,ReportdetailActivity.this);
					listAbnormal.setAdapter(reportabnormalAdapter);
					listAbnormal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
							// Each tap builds a fresh dialog from dialog_abnormal and reads the
							// tapped item again from response by position.
							final MyDialog dialog=new MyDialog(ReportdetailActivity.this);
							View view1= LayoutInflater.from(ReportdetailActivity.this).inflate(R.layout.dialog_abnormal,null);
							ImageView quit= (ImageView)view1.findViewById(R.id.quit);
							// This local name shadows the activity's name field, so the setText
							// calls below write into the dialog, not the header.
							TextView name= (TextView)view1.findViewById(R.id.name);
							TextView result= (TextView)view1.findViewById(R.id.result);
							TextView normal= (TextView)view1.findViewById(R.id.normal);
							TextView explain= (TextView)view1.findViewById(R.id.explain);
							TextView harm= (TextView)view1.findViewById(R.id.harm);
							LinearLayout tuwen = (LinearLayout) view1.findViewById(R.id.tuwen);
							HorizontalListView imga = (HorizontalListView) view1.findViewById(R.id.imgarc);
							List<String> imgarc = new ArrayList<String>();
							name.setText(response.getAbnomalList().get(position).getName());
							if (response.getAbnomalList().get(position).getUrlGroup() != null && response.getAbnomalList() != null && response.getAbnomalList().get(position).getUrlGroup().size() > 0) {
								// Adds one label per picture URL, numbered from 1: an item with
								// three URLs gets labels ending in 1, 2 and 3 in the horizontal
								// list.
								for (int j = 0;j<response.getAbnomalList().get(position).getUrlGroup().size();j++) {
									imgarc.add("查看图片" + (j + 1));
								}
								ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ReportdetailActivity.this, R.layout.item_fileabnomaltext, R.id.filetext, imgarc);
								imga.setAdapter(arrayAdapter);
								// position1 is the tapped label. It picks the URL at the same
								// index and titles the page with position1 + 1, so the second
								// label opens the second URL under title number 2. The outer
								// position is final, so this listener still reads the item that
								// opened the dialog.
								imga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
										Intent intent = new Intent(ReportdetailActivity.this, BaseWebActivity.class);
										intent.putExtra("isbig", "isbig");
										intent.putExtra("title", "图片"+(position1+1));
										intent.putExtra("type", response.getAbnomalList().get(position).getUrlGroup().get(position1));
										startActivity(intent);
									}
								});
							}else{
								tuwen.setVisibility(View.GONE);
								imga.setVisibility(View.GONE);
							}
							result.setText("结果："+response.getAbnomalList().get(position).getResult());
							// The normal-range line is shown only when the scope text is present;
							// otherwise its view is hidden rather than left with only its prefix.
							if (response.getAbnomalList().get(position).getScope()!=null&&!response.getAbnomalList().get(position).getScope().equals("")){
								normal.setText("正常值："+response.getAbnomalList().get(position).getScope());
							}else {
								normal.setVisibility(View.GONE);
							}

							explain.setText(response.getAbnomalList().get(position).getExplanation());
							harm.setText(response.getAbnomalList().get(position).getCause());
									quit.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											dialog.dismiss();
										}
									});
							dialog.setContentView(view1);
							dialog.showDialog(0,0);
						}
					});
					sectionListBeen=response.getSectionList();
					allitemtestAdapter=new AllitemtestAdapter(sectionListBeen,ReportdetailActivity.this);
					listAlltest.setAdapter(allitemtestAdapter);
					listAlltest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Passes the section's exam id as reportId, together with the
							// section's id, name and picture, to the section detail screen.
							Intent intent=new Intent(ReportdetailActivity.this,TestitemdetailActivity.class);
							intent.putExtra("reportId",sectionListBeen.get(position).getUserHealthExamId());
							intent.putExtra("sectionId",sectionListBeen.get(position).getId());
							intent.putExtra("itemname",sectionListBeen.get(position).getName());
							intent.putExtra("img",sectionListBeen.get(position).getPicture());
							startActivity(intent);
						}
					});
				}else{
					ToastUtils.showShort(response.message);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ToastUtils.showShort("请求异常");
			}
		});
		// The token is added only if one is stored, so without a stored token the request is sent
		// without that key.
		HashMap<String, String> params = new HashMap<String, String>();
		String token = PreferencesUtils.getString(this, "token");
		if (token != null) {
			params.put("token", token);
		}
		// reportId and healthId are always sent as decimal strings, because String.valueOf of an
		// int is never null; healthId goes under the key phrId.
		if(String.valueOf(reportId)!=null){
			params.put("reportId",String.valueOf(reportId));
		}
		if(String.valueOf(healthId)!=null){
			params.put("phrId",String.valueOf(healthId));
		}

		// Volley's DefaultRetryPolicy with a first timeout of 5 * 100000 = 500,000 ms, one retry
		// and a backoff multiplier of 1.0. The retry timeout grows by timeout times multiplier, so
		// the retry gets 1,000,000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(
				5 * 100000, 1, 1.0f));
		request.setPostParams(params);
		// The params must be set before the inherited executeRequest hands the request on to be
		// sent.
		executeRequest(request);
	}
}
