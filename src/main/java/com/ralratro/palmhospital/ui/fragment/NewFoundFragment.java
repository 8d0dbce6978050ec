package com.ralratro.palmhospital.ui.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseFragment;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.NewFindBannerAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MyFindVo;
import com.ralratro.palmhospital.ui.found.FoundDetatilsActivity;
import com.ralratro.palmhospital.widget.BannerPager;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class NewFoundFragment extends BaseFragment implements OnClickListener{
	public static final String TAG = "FoundFragment" ;
	private PullToRefreshView lv_pull;
	private ListView lv_list;
	private ArrayList<MyFindVo> list;
	private int page = 0 ;
	//顶部广告条
	private BannerPager bp_homebanner;
	private NewFindBannerAdapter bannerAdapter;
	private LinearLayout ll_dots;
	
	
	
	public NewFoundFragment() {
		super(R.layout.fag_found);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void getData() {
		findMyFindList();
	}

	@Override
	protected void findView() {
		tv_title.setText("发现");
		ll_left.setVisibility(View.GONE);
		list = new ArrayList<MyFindVo>();
		bp_homebanner = (BannerPager) findViewById(R.id.bp_homebanner);
		ll_dots = (LinearLayout) findViewById(R.id.ll_dots) ;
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
			initAd() ;
			break;
		case 59:
			initAd();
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
		bannerAdapter = new NewFindBannerAdapter(list, homeActivity);
		bp_homebanner.setAdapter(bannerAdapter);
		bannerAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int position) {
				startActivity(FoundDetatilsActivity.class, list.get(position));
			}
		});
		bp_homebanner.setCanScroll(true);
		bp_homebanner.startScroll(getActivity());
		bp_homebanner.setOvalLayout(getActivity(), ll_dots, list.size(), R.drawable.sl_dot_foundbanner,(int)getResources().getDimension(R.dimen.dim15), (int)getResources().getDimension(R.dimen.dim15)); 
		bannerAdapter.notifyDataSetChanged();
		bp_homebanner.setCurrentItem(100);
	}
}
