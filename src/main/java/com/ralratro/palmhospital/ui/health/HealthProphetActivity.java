/*
 * Lets the user pick a body region and lists the symptoms for it, page by page. The user chooses
 * male or female and front or back on a body image, or taps a category in the list tab.
 * selectPosition turns either kind of tap into a server type code, switches to the list tab,
 * resets page and requests page 0. onSuccess replaces the list on page 0 and appends on later
 * pages. Pull-to-refresh reloads page 0 from the header and fetches the next page from the footer.
 * page, type, sexFlag and listSexFlag are shared by all of these paths.
 */
package com.ralratro.palmhospital.ui.health;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.HealthProphetAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthProphetVo;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/** 
 * 我要自诊
 */
public class HealthProphetActivity extends BaseInteractActivity implements View.OnClickListener,
	PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	/**
	 * rl_tu and rl_list are the two tab headers, and ll_tu and ll_list are their panels; each
	 * click keeps the selected header and the visible panel in step.
	 */
	private RelativeLayout rl_tu, rl_list;
	private LinearLayout ll_tu, ll_list;
	
	private ImageView iv_sex;
	private TextView tv_man, tv_woman, tv_porn;
	private LinearLayout ll_porn;
	private boolean sexFlag = false, pornFlag = true;//sexFlag:男/女，false是男  pornFlag:正/反，true是正
	private TextView tv_head, tv_neck, tv_chest, tv_abdomen, tv_peivis;
	private TextView tv_allfours1, tv_allfours2, tv_allfours3, tv_allfours4;
	
	private TextView tv_lvbody, tv_lvhead, tv_lvneck, tv_lvchest, tv_lvabdomen, tv_lvpeivis, tv_lvallfours, tv_lvback;//列表分类
	
	private PullToRefreshView lv_pull;
	private ArrayList<HealthProphetVo> list;
	private HealthProphetAdapter adapter;
	private ListView lv_list;
	private TextView tv_back;
	
	/**
	 * Zero-based page index sent as "nextPage"; onSuccess steps it back when a later page comes
	 * back empty.
	 */
	private int page = 0;
	private boolean listSexFlag = false;//当前列表数据所对应的性别
	/**
	 * Stays "" until the first region is chosen, so a pull-to-refresh before that sends an empty
	 * type.
	 */
	private String type = "";//0：全身 1：头部 2：颈部 3：胸部 4：四肢 5：腹部 6：骨盆 7：背部
	
	public HealthProphetActivity(){
		super(R.layout.act_healthprophet);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_tu:
			rl_tu.setSelected(true);
			rl_list.setSelected(false);
			ll_tu.setVisibility(View.VISIBLE);
			ll_list.setVisibility(View.GONE);
			break;
		case R.id.rl_list:
			rl_list.setSelected(true);
			rl_tu.setSelected(false);
			ll_tu.setVisibility(View.GONE);
			ll_list.setVisibility(View.VISIBLE);
			break;
			
		// Taps on the body image pass selectPosition's own flag, not the server code;
		// selectPosition does the translation.
		case R.id.tv_head://正面图头
			selectPosition(1);
			break;
		case R.id.tv_neck://正面图颈
			selectPosition(2);
			break;
		// All four limb areas map to the same flag, 6.
		case R.id.tv_allfours1://四肢
		case R.id.tv_allfours2://四肢
		case R.id.tv_allfours3://四肢
		case R.id.tv_allfours4://四肢
			selectPosition(6);
			break;
		case R.id.tv_chest://正面图胸
			selectPosition(3);
			break;
		// The same view stands for the abdomen on the front image (flag 4) and the back on the
		// rear image (flag 7).
		case R.id.tv_abdomen://正面为腹，反面为背
			if(pornFlag){
				selectPosition(4);
			}else{
				selectPosition(7);
			}
			break;
		case R.id.tv_peivis://骨盆
			selectPosition(5);
			break;
			
		// Changing sex only redraws the image; the list is not reloaded here. The next footer
		// refresh sees that sexFlag differs from listSexFlag and starts again from page 0.
		case R.id.tv_man:
			tv_man.setSelected(true);
			tv_woman.setSelected(false);
			sexFlag = false;
			returnSex(sexFlag, pornFlag);
			break;
		case R.id.tv_woman:
			tv_woman.setSelected(true);
			tv_man.setSelected(false);
			sexFlag = true;
			returnSex(sexFlag, pornFlag);
			break;
		// Toggles between front and back and redraws the image and label.
		case R.id.ll_porn:
			if(pornFlag){
				pornFlag = false;
			}else{
				pornFlag = true;
			}
			returnSex(sexFlag, pornFlag);
			break;
			
		case R.id.tv_lvbody://列表全身
			selectPosition(0);
			break;
		case R.id.tv_lvhead://列表头
			selectPosition(1);
			break;
		case R.id.tv_lvneck://列表颈
			selectPosition(2);
			break;
		case R.id.tv_lvchest://列表胸
			selectPosition(3);
			break;
		case R.id.tv_lvallfours://列表四肢
			selectPosition(6);
			break;
		case R.id.tv_lvabdomen://列表腹
			selectPosition(4);
			break;
		case R.id.tv_lvpeivis://列表骨盆
			selectPosition(5);
			break;
		case R.id.tv_lvback://列表背
			selectPosition(7);
			break;
			
		case R.id.tv_right:
			startActivity(HelpActivity.class);
			break;
		}
	}

	/** 
	 * @Description: (选择部位并切换到列表) 
	 * @param flag
	 */
	private void selectPosition(int flag) {
		// Taps from the image tab also switch to the list tab.
		if(rl_tu.isSelected()){
			rl_list.setSelected(true);
			rl_tu.setSelected(false);
			ll_tu.setVisibility(View.GONE);
			ll_list.setVisibility(View.VISIBLE);
		}
		
		// Resetting page makes onSuccess clear the old rows instead of appending.
		page = 0;
		//0：全身 1：头部 2：颈部 3：胸部 4：四肢 5：腹部 6：骨盆 7：背部
		switch (flag) {
		case 0:
			tv_lvbody.setSelected(true);
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvback.setSelected(false);
			type = "0";
			break;
		case 1:
			tv_lvhead.setSelected(true);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "1";
			break;
		case 2:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(true);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "2";
			break;
		case 3:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(true);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "3";
			break;
		case 4:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(true);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "5";
			break;
		case 5:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(true);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "6";
			break;
		case 6:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(true);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(false);
			type = "4";
			break;
		case 7:
			tv_lvhead.setSelected(false);
			tv_lvneck.setSelected(false);
			tv_lvchest.setSelected(false);
			tv_lvabdomen.setSelected(false);
			tv_lvpeivis.setSelected(false);
			tv_lvallfours.setSelected(false);
			tv_lvbody.setSelected(false);
			tv_lvback.setSelected(true);
			type = "7";
			break;
		// An unknown flag sends no request, but the tab switch and page reset above have already
		// taken effect.
		default:
			return;
		}
		findfirstHpList(type);//列表
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 32:
			// The cast is unchecked; it relies on code 32 being requested only with the
			// ArrayList<HealthProphetVo> TypeToken in findfirstHpList.
			ArrayList<HealthProphetVo> tObjs = (ArrayList<HealthProphetVo>) res.getObject();
			if (page == 0) {
				list.clear();
			}
			if (tObjs != null && tObjs.size() > 0) {
				list.addAll(tObjs);
			} else if (page != 0) {
				page--;
			}
			// This is called even when nothing was added, so a cleared page-0 result shows an
			// empty list.
			adapter.notifyDataSetChanged();
			break;
	    default:
	    		break;
		}
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		tv_title.setText("我要自诊");
		tv_right.setText("帮助");
		tv_right.setOnClickListener(this);
		
		rl_tu = (RelativeLayout) findViewById(R.id.rl_tu);
		rl_tu.setOnClickListener(this);
		rl_tu.setSelected(true);//默认选中“图”
		rl_list = (RelativeLayout) findViewById(R.id.rl_list);
		rl_list.setOnClickListener(this);
		
		ll_tu = (LinearLayout) findViewById(R.id.ll_tu);
		ll_list = (LinearLayout) findViewById(R.id.ll_list);
		ll_tu.setVisibility(View.VISIBLE);
		
		//性别以及正反面部位
		ll_porn = (LinearLayout) findViewById(R.id.ll_porn);
		ll_porn.setOnClickListener(this);
		iv_sex = (ImageView) findViewById(R.id.iv_sex);
		tv_man = (TextView) findViewById(R.id.tv_man);
		tv_man.setOnClickListener(this);
		tv_man.setSelected(true);//默认选中男性
		tv_woman = (TextView) findViewById(R.id.tv_woman);
		tv_woman.setOnClickListener(this);
		tv_porn = (TextView) findViewById(R.id.tv_porn);
		//正面图
		tv_head = (TextView) findViewById(R.id.tv_head);//正面图头
		tv_head.setOnClickListener(this);
		tv_neck = (TextView) findViewById(R.id.tv_neck);//正面图颈
		tv_neck.setOnClickListener(this);
		tv_chest = (TextView) findViewById(R.id.tv_chest);//正面图胸
		tv_chest.setOnClickListener(this);
		tv_abdomen = (TextView) findViewById(R.id.tv_abdomen);//正面图腹
		tv_abdomen.setOnClickListener(this);
		tv_peivis = (TextView) findViewById(R.id.tv_peivis);//骨盆
		tv_peivis.setOnClickListener(this);
		//四肢
		tv_allfours1 = (TextView) findViewById(R.id.tv_allfours1);
		tv_allfours1.setOnClickListener(this);
		tv_allfours2 = (TextView) findViewById(R.id.tv_allfours2);
		tv_allfours2.setOnClickListener(this);
		tv_allfours3 = (TextView) findViewById(R.id.tv_allfours3);
		tv_allfours3.setOnClickListener(this);
		tv_allfours4 = (TextView) findViewById(R.id.tv_allfours4);
		tv_allfours4.setOnClickListener(this);
		//列表分类
		tv_lvbody = (TextView) findViewById(R.id.tv_lvbody);//列表全身
		tv_lvbody.setOnClickListener(this);
		tv_lvhead = (TextView) findViewById(R.id.tv_lvhead);//列表头
		tv_lvhead.setOnClickListener(this);
		tv_lvneck = (TextView) findViewById(R.id.tv_lvneck);//列表颈
		tv_lvneck.setOnClickListener(this);
		tv_lvchest = (TextView) findViewById(R.id.tv_lvchest);//列表胸
		tv_lvchest.setOnClickListener(this);
		tv_lvabdomen = (TextView) findViewById(R.id.tv_lvabdomen);//列表腹
		tv_lvabdomen.setOnClickListener(this);
		tv_lvpeivis = (TextView) findViewById(R.id.tv_lvpeivis);//列表骨盆
		tv_lvpeivis.setOnClickListener(this);
		tv_lvallfours = (TextView) findViewById(R.id.tv_lvallfours);//列表四肢
		tv_lvallfours.setOnClickListener(this);
		tv_lvback = (TextView) findViewById(R.id.tv_lvback);//列表背
		tv_lvback.setOnClickListener(this);
		
		//列表
		list = new ArrayList<HealthProphetVo>();
		lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
		lv_pull.setOnHeaderRefreshListener(this);
		lv_pull.setOnFooterRefreshListener(this);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new HealthProphetAdapter(this, list);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//点击列表进入该症状详情页面
				startActivity(SymptomaticActivity.class,list.get(position).getTid());
			}
		});
	}
	
	@Override
	protected void refreshView() {
		// Draws the initial image, male front, from the default flags.
		returnSex(sexFlag, pornFlag);
	}
	
	/** 
	 * @Description: (性别及正反赋值) 
	 * @param sexFlag
	 * @param pornFlag
	 */
	private void returnSex(boolean sexFlag, boolean pornFlag) {
		// The parameters shadow the fields; the four sex and side combinations each pick one
		// drawable and the "正面" or "反面" label.
		if(sexFlag){
			if(pornFlag){
				iv_sex.setImageResource(R.drawable.nvzheng);
				tv_porn.setText("正面");
			}else{
				tv_porn.setText("反面");
				iv_sex.setImageResource(R.drawable.nvfan);
			}
		}else{
			if(pornFlag){
				tv_porn.setText("正面");
				iv_sex.setImageResource(R.drawable.nanzheng);
			}else{
				tv_porn.setText("反面");
				iv_sex.setImageResource(R.drawable.nanfan);
			}
		}
	}
	
	private void findfirstHpList(String type) {

		Type t = new TypeToken<BaseModel<ArrayList<HealthProphetVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<HealthProphetVo>> task = new BaseAsyncTask<ArrayList<HealthProphetVo>>(
				this, t, 32);
		task.setDialogMsg("加载中...");

		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("nextPage", page + "");
		// Records which sex this request was made for, so onFooterRefresh can tell whether the
		// shown rows still match sexFlag.
		listSexFlag = sexFlag;
		// The server expects "1" for male and "2" for female, while sexFlag is true for female.
		if(sexFlag){
			datas.put("sex", "2");//1：男性 2：女性
		}else{
			datas.put("sex", "1");//1：男性 2：女性   
		}
		datas.put("type", type);//0：全身 1：头部 2：颈部 3：胸部 4：四肢 5：腹部 6：骨盆 7：背部
		task.execute(datas);
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The refresh indicator is closed at once, before the request runs.
		lv_pull.onFooterRefreshComplete();
		// If the sex changed since the last request, the footer pull starts again from page 0 so
		// old rows are replaced. For example, with male rows shown, tapping female and pulling
		// sends nextPage 0 with sex "2".
		if (sexFlag != listSexFlag) {
			page = 0;
		} else {
			page++;
		}
		findfirstHpList(type);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		lv_pull.onHeaderRefreshComplete();
		// The header pull always reloads the first page for the current type and sex.
		page = 0;
		findfirstHpList(type);
	}
}
