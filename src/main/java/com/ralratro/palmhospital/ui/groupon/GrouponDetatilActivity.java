/*
 * Shows one group-buy medical set fetched by id, and lets the user call the clinic, mark it as a
 * favourite or not, switch between remark, detail and comment tabs, and buy it. getData reads tid
 * and optional coordinates from the intent and requests the set; the code-48 reply stores it in
 * mMedicialSetVo, and initData fills the views. Each network call is a BaseAsyncTask whose numeric
 * code is matched in onSuccess: 47 order created, 48 set loaded, 51 and 52 favourite added or
 * removed, 57 comments page. Buying goes through a dialog that reports the chosen quantity to
 * mHandler, which stores it in count before createOrder runs.
 */
package com.ralratro.palmhospital.ui.groupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.MyCommentsAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.CommentsVo;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.ui.HomeActivity;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 团购详情
 */
public class GrouponDetatilActivity extends BaseInteractActivity implements View.OnClickListener {
	
	private ImageView iv_icon, iv_collect,iv_comment,iv_detail,iv_remark;
	private TextView tv_hospital;
	private TextView tv_name;
	private TextView tv_tell;
	private TextView tv_newprice;
	private TextView tv_oldprice;
	private TextView tv_buy;
	private TextView tv_address;
	private TextView tv_km;
	private TextView tv_remark;   //备注Header
	private TextView tv_detail; //详情Header
	private TextView tv_comment; //评论Header
	private LinearLayout ll_singleitem;
	private LinearLayout ll_detail; //详细页面
	private LinearLayout ll_remark; //备注页面
	private LinearLayout ll_comment; //评论页面
	private LinearLayout ll_detail_header,ll_empty;
	/**
	 * Null until the code-48 reply arrives; the click cases that read it check for null first.
	 */
	private MedicialSetVo mMedicialSetVo;
	private ArrayList<CommentsVo> list ;
	private ListView lv_list;
	private MyCommentsAdapter adapter;
	private LinearLayout ll_home,ll_tell,ll_collect;
	/**
	 * lon and lat stay null when the intent map leaves them out and are sent as they are. tid is
	 * the set id used by both the set request and the comment request.
	 */
	private String lon,lat,tid;
	/**
	 * Comment page sent as nextPage. The code-57 handler clears the list on page 0 and steps back
	 * one page when a later page comes back empty.
	 */
	private int page = 0;
	/**
	 * Quantity chosen in the buy dialog, written by mHandler and read by createOrder.
	 */
	private int count;

	//备注
	private TextView tv_detail_name,tv_expression;

	public GrouponDetatilActivity() {
		super(R.layout.act_groupdetatil);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_bottom1://首页
				startActivity(HomeActivity.class);
				// Finishes this screen after opening home, so back navigation does not return to
				// it.
				finish();
				break;
			case R.id.ll_bottom2://电话
				if(mMedicialSetVo!=null&&!TextUtils.isEmpty(mMedicialSetVo.getMcConcatPhone())){
					Intent intent = new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:" + mMedicialSetVo.getMcConcatPhone()));
					startActivity(intent);
				}
				break;
			case R.id.ll_bottom3://我的收藏
				// Ignored until the set has loaded, because the favourite state is read from it.
				if(mMedicialSetVo==null){
					break;
				}
				if(getUserData()==null){
					// Without a logged-in user the login screen opens instead, since
					// modifyMyCollect needs the user's tid.
					startActivity(LoginActivity.class,1);
				}else{
					modifyMyCollect();
				}
				break;
			case R.id.tv_buy://购买
				if(mMedicialSetVo!=null){
					// The dialog is given mHandler, which handles its confirm message as what 1
					// with the quantity in arg1.
					MyDialog.showBuyDialog(GrouponDetatilActivity.this,mMedicialSetVo.getMsIcon(),
							mMedicialSetVo.getGroupPrice(),mMedicialSetVo.getName(),mHandler);
				}
				break;
			case R.id.tv_remark://备注
				// Each tab case shows one content panel and its indicator image and hides the
				// other two; ll_detail_header is shown only for the detail tab.
				ll_remark.setVisibility(View.VISIBLE);
				ll_detail.setVisibility(View.GONE);
				ll_comment.setVisibility(View.GONE);
				iv_remark.setVisibility(View.VISIBLE);
				iv_detail.setVisibility(View.INVISIBLE);
				iv_comment.setVisibility(View.INVISIBLE);
				
				ll_detail_header.setVisibility(View.GONE);
				ll_empty.setVisibility(View.GONE);
				break;
			case R.id.tv_detail://详情
				ll_remark.setVisibility(View.GONE);
				ll_detail.setVisibility(View.VISIBLE);
				ll_comment.setVisibility(View.GONE); //评论页面
				iv_remark.setVisibility(View.INVISIBLE);
				iv_detail.setVisibility(View.VISIBLE);
				iv_comment.setVisibility(View.INVISIBLE);
				
				ll_detail_header.setVisibility(View.VISIBLE);
				ll_empty.setVisibility(View.GONE);
				break;
			case R.id.tv_comment://评论
				ll_remark.setVisibility(View.GONE);
				ll_detail.setVisibility(View.GONE);
				ll_comment.setVisibility(View.VISIBLE);
				iv_remark.setVisibility(View.INVISIBLE);
				iv_detail.setVisibility(View.INVISIBLE);
				iv_comment.setVisibility(View.VISIBLE);
				
				ll_detail_header.setVisibility(View.GONE);
				// Comments are requested again with the current page each time this tab is tapped;
				// the code-57 reply decides whether the empty page shows.
				findMedicialSetCommentsList();
				break;
			case R.id.tv_tell:
				if(mMedicialSetVo!=null&&!TextUtils.isEmpty(mMedicialSetVo.getMcConcatPhone())){
					Intent intent = new Intent(
							Intent.ACTION_CALL,
							Uri.parse("tel:" + mMedicialSetVo.getMcConcatPhone()));
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
			case 47:
				@SuppressWarnings("unchecked")
				Class<PayOrderActivity> c = PayOrderActivity.class;
				OrdersVo orderVo = (OrdersVo) res.getObject();
				startActivity(c, orderVo);
				PalmhospitalApplication.closeact.clear();
				break;
			case 48:
				mMedicialSetVo = (MedicialSetVo)res.getObject();
                initData();
				break;
			case 51://添加收藏
				// Marks the set as collected in both the icon and the model, so the next tap in
				// modifyMyCollect sends a removal.
				iv_collect.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.gwxq_033));
				mMedicialSetVo.setIsCollect("1");
				break;
			case 52:
				iv_collect.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.gwxq_03));
				mMedicialSetVo.setIsCollect("0");
				break;
			case 57:
				ArrayList<CommentsVo> tObjs = (ArrayList<CommentsVo>)res.getObject();
				// Example: on page 0 the list is cleared and then refilled; if page 2 comes back
				// empty, page becomes 1 and the items already loaded stay.
				if (page == 0) {
					list.clear();
				}
				if (tObjs != null && tObjs.size() > 0) {
					list.addAll(tObjs);
					ll_comment.setVisibility(View.VISIBLE);
					ll_empty.setVisibility(View.GONE);
				} else {
					// An empty result hides the comment panel and shows the empty page, on any
					// page number.
					ll_comment.setVisibility(View.GONE);
					ll_empty.setVisibility(View.VISIBLE);
					if (page != 0) {
						page--;
					}
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}

	private Handler mHandler = new Handler() {	
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://点击确认按钮
				// When login is needed, count is kept, but this message does not send an order;
				// the user must confirm again after logging in.
				count = msg.arg1;//购买数量
				//确定以后登录
				if(getUserData()==null){
					startActivity(LoginActivity.class,1);
				}else{
					createOrder();
				}
				
				break;
			default:
				break;
			}
			
			super.handleMessage(msg);
		}
	};

	
	@Override
	protected void getData() {
		@SuppressWarnings("unchecked")
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		if(map.get("lon")!=null){
			lon = (String) map.get("lon");
		}
		if(map.get("lat")!=null){
			lat = (String) map.get("lat");
		}
		
		tid = (String) map.get("tid");
		// The set request starts here, and its code-48 reply fills the views through initData.
		findMedicialSetById();
	}

	@Override
	protected void findView() {
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_hospital = (TextView) findViewById(R.id.tv_hospital);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_tell = (TextView) findViewById(R.id.tv_tell);
		tv_tell.setOnClickListener(this);
		tv_newprice = (TextView) findViewById(R.id.tv_newprice);
		tv_oldprice = (TextView) findViewById(R.id.tv_oldprice);
		tv_buy = (TextView) findViewById(R.id.tv_buy);
		tv_buy.setOnClickListener(this);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_km = (TextView) findViewById(R.id.tv_km);
		
		
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		tv_remark.setOnClickListener(this);
		tv_detail = (TextView) findViewById(R.id.tv_detail);
		tv_detail.setOnClickListener(this);
		tv_comment = (TextView) findViewById(R.id.tv_comment);
		tv_comment.setOnClickListener(this);
		
		ll_singleitem = (LinearLayout) findViewById(R.id.ll_singleitem);
		ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
		ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
		ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
		ll_comment.setOnClickListener(this);
		

		// The code-57 handler changes this same list in place and then notifies the adapter, so
		// the field must not be pointed at a new list.
		list = new ArrayList<CommentsVo>();
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new MyCommentsAdapter(this, list);
		lv_list.setAdapter(adapter);
		
		
		//备注
		tv_detail_name= (TextView) findViewById(R.id.tv_detail_name);  
		tv_expression= (TextView) findViewById(R.id.tv_expression);  
				
		ll_home = (LinearLayout) findViewById(R.id.ll_bottom1);
		ll_home.setOnClickListener(this);
		ll_tell = (LinearLayout) findViewById(R.id.ll_bottom2);
		ll_tell.setOnClickListener(this);
		ll_collect = (LinearLayout) findViewById(R.id.ll_bottom3);
		ll_collect.setOnClickListener(this);
		
		iv_collect = (ImageView) findViewById(R.id.tv_collect);
		iv_remark = (ImageView) findViewById(R.id.iv_remark);
		iv_detail = (ImageView) findViewById(R.id.iv_detail);
		iv_comment = (ImageView) findViewById(R.id.iv_comment);
		
		ll_detail_header = (LinearLayout) findViewById(R.id.ll_detail_header);
		
		// emptyPage is shown when a comment request returns no items.
		ll_empty = (LinearLayout) findViewById(R.id.emptyPage);
		
	}

	@Override
	protected void refreshView() {
		// Only the panels are set here; the indicator images and ll_detail_header keep their
		// layout state until a tab is tapped.
		ll_remark.setVisibility(View.VISIBLE);
		ll_detail.setVisibility(View.GONE);
		ll_comment.setVisibility(View.GONE);
	}

	
	/**
	 * Assigned inside initData while the image request is built, and read nowhere else in this
	 * class.
	 */
	protected DisplayImageOptions options;
	
	private void initData() {
		// A code-48 reply without a set leaves the screen as laid out.
		if (mMedicialSetVo == null) {
			return;
		}
		
		//显示图片
		if (!TextUtils.isEmpty(mMedicialSetVo.getMsIcon())) {
			ImageLoader.getInstance().displayImage(
					"http://images.example/" + mMedicialSetVo.getMsIcon(), iv_icon,
					options = new DisplayImageOptions.Builder()
							.cacheInMemory(true).resetViewBeforeLoading(true)
							.cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.RGB_565)
							.displayer(new SimpleBitmapDisplayer()).build());
		} else {
			iv_icon.setImageResource(R.drawable.tu_tc);
		}
		
		// Any isCollect value other than "1", null included, shows the not-collected icon.
		if("1".equals(mMedicialSetVo.getIsCollect())){
			iv_collect.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.gwxq_033));
		}else{
			iv_collect.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.gwxq_03));
		}
		tv_hospital.setText(mMedicialSetVo.getMcName());
		tv_name.setText(mMedicialSetVo.getName());
		tv_tell.setText(mMedicialSetVo.getMcConcatPhone());
		
		if(!TextUtils.isEmpty(mMedicialSetVo.getCommentsRate())){
		}
		
		DecimalFormat df = new DecimalFormat("#0.00");
		// Both prices are strings parsed with Double.valueOf and shown with two decimals, so 199
		// shows as 原价:199.00元. The old price is also struck through.
		tv_oldprice.setText("原价:" + df.format(Double.valueOf(mMedicialSetVo.getPrice())) + "元");
		tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tv_oldprice.getPaint().setAntiAlias(true);
		tv_newprice.setText(df.format(Double.valueOf(mMedicialSetVo.getGroupPrice())) + "元");
		tv_address.setText(mMedicialSetVo.getMcAddress());
		// The distance is shown as returned, with an m suffix and no unit conversion.
		tv_km.setText(mMedicialSetVo.getDistance() + "m");
		
		//备注
		tv_expression.setText(mMedicialSetVo.getRemark());
		tv_detail_name.setText(mMedicialSetVo.getMcName());
		
		//详情
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		
		// Without an item list the detail panel gets no rows.
		if(mMedicialSetVo==null||mMedicialSetVo.getItemVoList()==null){
			return;
		}
		
		// One lv_singleitem row per item is inflated and appended to ll_singleitem; rows are
		// added, never cleared, each time initData runs.
		for (int i = 0; i < mMedicialSetVo.getItemVoList().size(); i++) {
			View v = mInflater.inflate(R.layout.lv_singleitem, null);
			TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
			TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
			
			tv_name.setText(mMedicialSetVo.getItemVoList().get(i).getName());
			//如果备注不为空，则显示备注
			if(!TextUtils.isEmpty(mMedicialSetVo.getItemVoList().get(i).getRemark())){
				// The two characters backslash and n in a remark are turned into a real line
				// break, so such a remark shows on separate lines.
				String temp = mMedicialSetVo.getItemVoList().get(i).getRemark().replace("\\n", "\n");
				tv_content.setText(temp);
			}else{
				tv_content.setText(mMedicialSetVo.getItemVoList().get(i).getRemark());
			}
			ll_singleitem.addView(v);
		}
		
	}
	
	/**
	 * 获取单个团购商品
	 */
	private void findMedicialSetById(){
		Type t = new TypeToken<BaseModel<MedicialSetVo>>() {}.getType();
		BaseAsyncTask<MedicialSetVo> task = new BaseAsyncTask<MedicialSetVo>(
				this, t, 48,true);
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", tid);
		datas.put("latitude", lat);
		datas.put("longitude", lon);
		// Requests made without a logged-in user leave out consumerId.
		if(getUserData()!=null){
			datas.put("consumerId", getUserData().getTid());
		}
		task.execute(datas);
	}
	
	/**
	 * 获取评论列表
	 */
	private void findMedicialSetCommentsList(){
		Type t = new TypeToken<BaseModel<ArrayList<CommentsVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<CommentsVo>> task = new BaseAsyncTask<ArrayList<CommentsVo>>(
				this, t, 57);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page + "");
		datas.put("medicialSetId", tid);
		task.execute(datas);
	}

	/**
	 * 添加或取消收藏
	 */
	private void modifyMyCollect() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task;
		// Only an exact "0" sends an add with code 51; "1", null or any other value sends a
		// removal with code 52. The add task also passes false, which the removal task leaves out.
		if ("0".equals(mMedicialSetVo.getIsCollect())) {
			task = new BaseAsyncTask<Object>(GrouponDetatilActivity.this, t,
					51, false);
		} else {
			task = new BaseAsyncTask<Object>(GrouponDetatilActivity.this, t,
					52);
		}
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("medicialSetId", mMedicialSetVo.getTid());
		// getUserData is non-null here because the only caller checks it first.
		datas.put("consumerId", getUserData().getTid());
		task.execute(datas);
	}
	
	/**
	 * 购买团购卡
	 */
	private void createOrder(){
		Type t = new TypeToken<BaseModel<OrdersVo>>() {}.getType();
		BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<>(this, t, 47);
		task.setDialogMsg("正在下单...");
		HashMap<String, String> datas = new HashMap<String, String>();
		// Unlike BuyActivity, the order type is fixed at 4, and the quantity comes from the dialog
		// through count.
		datas.put("consumeId", getUserData().getTid());
		datas.put("count", count+"");
		datas.put("medicialSetId", mMedicialSetVo.getTid());
		datas.put("type", 4+"");

		task.execute(datas);
	}
}
