package com.ralratro.palmhospital.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.FindBannerAdapter;
import com.ralratro.palmhospital.adapter.FoundAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.FindBannerVo;
import com.ralratro.palmhospital.obj.MyFindVo;
import com.ralratro.palmhospital.ui.found.FoundDetatilsActivity;
import com.ralratro.palmhospital.widget.BannerPager;
import com.ralratro.palmhospital.widget.PullToRefreshView;
import com.ralratro.palmhospital.widget.PullToRefreshView.OnFooterRefreshListener;
import com.ralratro.palmhospital.widget.PullToRefreshView.OnHeaderRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class FoundFragment extends BaseFragment implements OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	public static final String TAG = "FoundFragment" ;
	private FoundAdapter adapter;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private ArrayList<MyFindVo> list;
	private int page = 0 ;
	//顶部广告条
	private BannerPager bp_homebanner;
	private ArrayList<FindBannerVo> bannerlist;
	private FindBannerAdapter bannerAdapter;
	private LinearLayout ll_dots;
	
	
	
	public FoundFragment() {
		super(R.layout.fag_found);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void getData() {
		findBannerList() ;
		findMyFindList();
	}

	@Override
	protected void findView() {
		tv_title.setText("发现");
		ll_left.setVisibility(View.GONE);
		list = new ArrayList<MyFindVo>();
		bp_homebanner = (BannerPager) findViewById(R.id.bp_homebanner);
		ll_dots = (LinearLayout) findViewById(R.id.ll_dots) ;
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this); 
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new FoundAdapter(getActivity(), list);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivity(FoundDetatilsActivity.class, list.get(position));
			}
		});
		
	}

	@Override
	protected void refreshView() {

	}
	
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 23:
			ArrayList<MyFindVo> tObjs = (ArrayList<MyFindVo>) res.getObject() ;
			if (page==0) {
				list.clear() ;
			}
			if (tObjs!=null&&tObjs.size()>0) {
				list.addAll(tObjs) ;
			}else {
				if (page!=0) {
					page--;
				}
			}
			adapter.notifyDataSetChanged() ;
			break;
		case 59:
			bannerlist = (ArrayList<FindBannerVo>) res.getObject();
			if (bannerlist != null) {
				initAd();
			}
			break;
		}
	}
	
	 /**
     * 发送请求，获取数据
     */
    private void findMyFindList() {
    	Type t = new TypeToken<BaseModel<ArrayList<MyFindVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<MyFindVo>> task = new BaseAsyncTask<ArrayList<MyFindVo>>(this, t,
				23);
		task.setDialogMsg("加载中...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page+"");
		task.execute(datas);
    }
    
    private void initAd() {
		bannerAdapter = new FindBannerAdapter(bannerlist, homeActivity);
		bp_homebanner.setAdapter(bannerAdapter);
		bannerAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				if (!TextUtils.isEmpty(bannerlist.get(position).getUrl())) {
					Uri uri = Uri.parse(bannerlist.get(position).getUrl());
					Intent it  = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);
				}
			}
		});
		bp_homebanner.setCanScroll(true);
		bp_homebanner.startScroll(getActivity());
		bp_homebanner.setOvalLayout(getActivity(), ll_dots, bannerlist.size(), R.drawable.sl_dot_homebanner); 
		bannerAdapter.notifyDataSetChanged();
		bp_homebanner.setCurrentItem(100);
	}
    
    private void findBannerList() {
    	Type t = new TypeToken<BaseModel<ArrayList<FindBannerVo>>>() {
		}.getType();
		BaseAsyncTask<ArrayList<FindBannerVo>> task = new BaseAsyncTask<ArrayList<FindBannerVo>>(this,
				t, 59,false);

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("count", "5");
		task.execute(datas);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		page++ ;
		findMyFindList() ;
		lv_pull.onFooterRefreshComplete();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 0 ;
		findMyFindList() ;
		lv_pull.onHeaderRefreshComplete();
	}
}
