/*
 * Runs a two-step symptom lookup for the id passed as the intent extra "data". The first request,
 * tagged 33, returns symptoms, and their names become clickable chips in myViewGroup. Tapping a
 * chip highlights it and sends a second request, tagged 34, for matching illnesses, which fill the
 * list below. If the first reply carries code 10, its entries are copied straight into the illness
 * list and no chips are built. Tapping an illness opens CureActivity with it, and the duration row
 * opens a picker whose result comes back through mHandler.
 */
package com.ralratro.palmhospital.ui.health;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.SymptomaticAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.IllnessVo;
import com.ralratro.palmhospital.obj.SymptomsVo;
import com.ralratro.palmhospital.widget.CustomMeasureHeightListView;
import com.ralratro.palmhospital.widget.MyDialog;
import com.ralratro.palmhospital.widget.MyViewGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 症状诊断
 */
public class SymptomaticActivity extends BaseInteractActivity implements View.OnClickListener{
	private MyViewGroup myViewGroup;
	private LinearLayout ll_date;
	private TextView tv_date;
	private CustomMeasureHeightListView lv_list;
	/**
	 * Runs parallel to list: tvs[i] is the chip for list.get(i), and both are rebuilt together on
	 * each reply 33.
	 */
	private TextView[] tvs;
	private ArrayList<SymptomsVo> list;
	private SymptomaticAdapter adapter;
	/**
	 * The adapter and setIllnessList share this list, which is only changed in place.
	 */
	private ArrayList<IllnessVo> listIllness;
	private String hpId;
	
	public SymptomaticActivity() {
		super(R.layout.act_symptomatic);
	}
	
	@Override
	protected void getData() {
		hpId = (String) getIntent().getSerializableExtra("data");
		findHpSecondDetail(hpId);
	}

	@Override
	protected void findView() {
		tv_title.setText("症状诊断");
		list = new ArrayList<SymptomsVo>();
		myViewGroup = (MyViewGroup) findViewById(R.id.myViewGroup);
		ll_date = (LinearLayout) findViewById(R.id.ll_date);
		ll_date.setOnClickListener(this);
		tv_date = (TextView) findViewById(R.id.tv_date);
		listIllness = new ArrayList<IllnessVo>();
		lv_list = (CustomMeasureHeightListView) findViewById(R.id.lv_list);
		adapter = new SymptomaticAdapter(this, listIllness);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes listIllness directly because the adapter was built over that
				// same list.
				startActivity(CureActivity.class, listIllness.get(position));
			}
		});
	}

	@Override
	protected void refreshView() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_date:
			ArrayList<String> listdate = new ArrayList<String>();
			listdate.add("1天");
			listdate.add("1天-3天");
			listdate.add("3天-一周");
			listdate.add("一周-半个月");
			listdate.add("半个月-一个月");
			listdate.add("一个月以上");
			MyDialog.showDialog(this, listdate, mHandler,false,1);
			break;
		}
	}
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only message 1 is handled, and its obj becomes the duration text; String.valueOf
			// turns a null obj into the text "null".
			switch (msg.what) {
			case 1:
				tv_date.setText(String.valueOf(msg.obj));
				break;
			default:
				break;
			}
		}
		
	};

	@Override
	public void onSuccess(BaseModel res) {
		int code = res.getCode();
		switch (res.getInfCode()) {
		case 33:
			ArrayList<SymptomsVo> list1 = (ArrayList<SymptomsVo>) res.getObject();
			// With code 10 the symptom entries stand in for illnesses, and only name and tid are
			// copied into new IllnessVo objects.
			if(code == 10){
				ArrayList<IllnessVo> illlist = new ArrayList<IllnessVo>();
				for (int i = 0; i < list1.size(); i++) {
					IllnessVo illnessVo = new IllnessVo();
					illnessVo.setName(list1.get(i).getName());
					illnessVo.setTid(list1.get(i).getTid());
					illlist.add(illnessVo);
				}
				setIllnessList(illlist);
			}else{
				// Otherwise the chips are rebuilt from scratch: old views are removed and tvs is
				// sized to the new list, so 4 symptoms give 4 chips and a tvs of length 4.
				list.clear();
				list.addAll(list1);
				myViewGroup.removeAllViews();
				tvs = new TextView[list.size()];
				for (int i = 0; i < list.size(); i++) {
					TextView tv = new TextView(this);
					tv.setText(list.get(i).getName());
					tv.setBackgroundResource(R.drawable.sl_btn_group);
					tv.setTextColor(getResources().getColor(R.color.tbdbdbd));
					tvs[i] = tv;
					myViewGroup.addView(tv);
				}
				// Listeners are attached in a second pass, and index is copied to a final local so
				// each closure keeps its own position.
				for (int i = 0; i < myViewGroup.getChildCount(); i++) {
					final int index = i;
					myViewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Selection is exclusive: the tapped chip becomes selected with white
							// text, and every other chip goes back to the grey colour.
							for (int j = 0; j < tvs.length; j++) {
								if(index == j){
									tvs[j].setSelected(true);
									tvs[j].setTextColor(getResources().getColor(R.color.white));
								}else{
									tvs[j].setSelected(false);
									tvs[j].setTextColor(getResources().getColor(R.color.tbdbdbd));
								}
							}
							// The tid comes from list, not tvs, so both must stay in the same
							// order.
							findHpthirdDetail(list.get(index).getTid());
						}
					});
				}
			}
			break;
		case 34:
			ArrayList<IllnessVo> list2 = (ArrayList<IllnessVo>) res.getObject();
			setIllnessList(list2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Refills the adapter's own list so its reference stays valid, then asks it to redraw.
	 */
	private void setIllnessList(ArrayList<IllnessVo> list) {
		listIllness.clear();
		listIllness.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Reply arrives in onSuccess as infCode 33.
	 */
	private void findHpSecondDetail(String hpId) {
		Type t = new TypeToken<BaseModel<ArrayList<SymptomsVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<SymptomsVo>> task = new BaseAsyncTask<ArrayList<SymptomsVo>>(this, t, 33);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("hpId", hpId);
		task.execute(datas);
	}
	
	/**
	 * Reply arrives in onSuccess as infCode 34 and replaces the illness list.
	 */
	private void findHpthirdDetail(String sympId) {
		Type t = new TypeToken<BaseModel<ArrayList<IllnessVo>>>() {}.getType();
		BaseAsyncTask<ArrayList<IllnessVo>> task = new BaseAsyncTask<ArrayList<IllnessVo>>(this, t, 34);
		task.setDialogMsg("加载中...");
		HashMap<String, String> datas = new HashMap<String, String>();
		datas.put("sympId", sympId);
		task.execute(datas);
	}
}
