package com.ralratro.palmhospital.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.BannerAdapter;
import com.ralratro.palmhospital.adapter.MissionAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BannerVo;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MyHealthTaskVo;
import com.ralratro.palmhospital.obj.TaskCountVo;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.ui.h5activity.BaseH5Activity;
import com.ralratro.palmhospital.ui.health.HealthProphetActivity;
import com.ralratro.palmhospital.ui.message.MessageActivity;
import com.ralratro.palmhospital.ui.physical.IphysicalActivity;
import com.ralratro.palmhospital.ui.physical.ReportListActivity;
import com.ralratro.palmhospital.ui.plan.PlanActivity;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.widget.BannerPager;
import com.ralratro.palmhospital.widget.CustomMeasureHeightListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment implements OnClickListener{
	public static final String TAG = "HomeFragment";
	private RelativeLayout rl_mail;
	private CustomMeasureHeightListView lv_list;
	private LinearLayout ll_icheck;
	private LinearLayout ll_jiankang;
	private LinearLayout ll_Ireport;
	private ArrayList<MyHealthTaskVo> list;
	private MissionAdapter adapter;
	private TextView tv_yescount, tv_notcount,tv_reddot;
	//顶部广告条
	private BannerPager bp_homebanner;
	private ArrayList<BannerVo> bannerList;
	private BannerAdapter bannerAdapter;
	private LinearLayout ll_dots;
	private LinearLayout ll_myplan;
	@Override
	protected void getData() {
		findBannerList();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (getUserData() != null) {
			findConsumerById();
			findTodayHealthTaskCount();
			findTodayHealthTask() ;
		}
	}
	
	private ImageView iv_calendar;
	public HomeFragment() {
		super(R.layout.fag_home, 0);
	}

	@Override
	protected void findView() {
		rl_mail = (RelativeLayout) findViewById(R.id.rl_mail);
		rl_mail.setOnClickListener(this);
		ll_icheck = (LinearLayout) findViewById(R.id.ll_icheck);
		ll_icheck.setOnClickListener(this);
		ll_jiankang = (LinearLayout) findViewById(R.id.ll_jiankang);
		ll_jiankang.setOnClickListener(this);
		ll_Ireport = (LinearLayout) findViewById(R.id.ll_ireport);
		ll_Ireport.setOnClickListener(this);
		tv_yescount = (TextView) findViewById(R.id.tv_yescount);
		tv_notcount = (TextView) findViewById(R.id.tv_notcount);
		tv_reddot = (TextView) findViewById(R.id.tv_reddot);
		ll_myplan = (LinearLayout) findViewById(R.id.tv_myplan);
		ll_myplan.setOnClickListener(this);
		
		bp_homebanner = (BannerPager) findViewById(R.id.bp_homebanner);
		ll_dots = (LinearLayout) findViewById(R.id.ll_dots) ;
		list = new ArrayList<MyHealthTaskVo>();
		lv_list = (CustomMeasureHeightListView) findViewById(R.id.lv_list);
		adapter = new MissionAdapter(getActivity(), list);
		lv_list.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				switch (v.getId()) {
				case R.id.iv_done_tuch:
					taskIndex = position;
					if (!"1".equals(list.get(taskIndex).getIsFinish())) {
						complateMyTask(list.get(taskIndex).getTid());
					}
					break;
				}
			}
		});
	}
	private void initAd() {
		bannerAdapter = new BannerAdapter(bannerList, homeActivity);
		bp_homebanner.setAdapter(bannerAdapter);
		bannerAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				if (!TextUtils.isEmpty(bannerList.get(position).getUrl())) {
					startActivity(BaseH5Activity.class,bannerList.get(position).getUrl());
				}
			}
		});
		bp_homebanner.setCanScroll(true);
		bp_homebanner.startScroll(getActivity());
		bp_homebanner.setOvalLayout(getActivity(), ll_dots, bannerList.size(), R.drawable.sl_dot_homebanner); 
		bannerAdapter.notifyDataSetChanged();
		bp_homebanner.setCurrentItem(100);
	}

	@Override
	protected void refreshView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_mail:
			if (getUserData()!=null) {
				startActivity(MessageActivity.class);
			}else {
				startActivity(LoginActivity.class);
			}
			
			break;
		case R.id.ll_icheck:
			startActivity(IphysicalActivity.class);
			break;
		case R.id.ll_jiankang:
			startActivity(HealthProphetActivity.class);
			break;
		case R.id.ll_ireport:
			startActivity(ReportListActivity.class) ;
			break;
		case R.id.tv_myplan:
			if (getUserData()!=null) {
				startActivity(PlanActivity.class);
			}else {
				startActivity(LoginActivity.class) ;
			}
			break;
		}
	}


	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 6:
			bannerList = (ArrayList<BannerVo>) res.getObject();
			if (bannerList != null) {
				initAd();
			}
			break;
		case 7:
			ArrayList<MyHealthTaskVo> list1 = (ArrayList<MyHealthTaskVo>) res.getObject();
			list.clear();
			if (list1 != null) {
				list.addAll(list1);
			}
			adapter.notifyDataSetChanged();
			break;
		case 22:
			TaskCountVo tcVo = (TaskCountVo) res.getObject();
			tv_yescount.setText(tcVo.getCompleteCount());
			tv_notcount.setText(tcVo.getNotCompleteCount());
			break;
		case 43:
			list.get(taskIndex).setIsFinish("1");
			adapter.notifyDataSetChanged();
			findConsumerById();
			break;
		case 40:
			UserObj user = (UserObj) res.getObject() ;
			if (getActivity()!=null) {
				setUserData(user);
				if (getUserData()!=null) {
					if("0".equals(getUserData().getNotReadMsgCount())){
						tv_reddot.setVisibility(View.GONE);
					}else {
						tv_reddot.setVisibility(View.VISIBLE);
						if (Integer.valueOf(getUserData().getNotReadMsgCount())<=9) {
							tv_reddot.setText(getUserData().getNotReadMsgCount());
						}else {
							tv_reddot.setText("9+");
						}
					}
				}
			}
			break;
		}
	}
	
	private void findBannerList() {
		Type t = new TypeToken<BaseModel<ArrayList<BannerVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<BannerVo>> task = new BaseAsyncTask<ArrayList<BannerVo>>(this,
				t, 6,false);

		HashMap<String, String> datas = new HashMap<String, String>();
		task.execute(datas);
	}
	/**
	 * 用户查询今日健康任务
	 * */
	private void findTodayHealthTask() {
		Type t = new TypeToken<BaseModel<ArrayList<MyHealthTaskVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MyHealthTaskVo>> task = new BaseAsyncTask<ArrayList<MyHealthTaskVo>>(this,
				t, 7,false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}
	/**
	 * 用户查询今日健康总数
	 * */
	private void findTodayHealthTaskCount() {
		Type t = new TypeToken<BaseModel<TaskCountVo>>() {
		}.getType();
		BaseAsyncTask<TaskCountVo> task = new BaseAsyncTask<TaskCountVo>(this,
				t, 22,false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}
	
	private void findConsumerById() {
		Type t = new TypeToken<BaseModel<UserObj>>() {}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t,40 ,false);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}

	private int taskIndex = -1 ;
	
	private void complateMyTask(String mytaskId) {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,43,false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("mytaskId", mytaskId);
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}
	
}
