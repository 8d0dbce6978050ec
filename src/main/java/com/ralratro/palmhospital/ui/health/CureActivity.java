/*
 * Shows the details of the treatment plan for an illness passed in under the "data" extra. getData
 * reads the IllnessVo and sends a request for its tid with interface code 35. onSuccess fills the
 * text views when that code comes back. Each numbered section has a clickable header whose tap
 * shows or hides the matching content view. onSuccess writes into views that findView looks up, so
 * findView must have run before the response arrives.
 */
package com.ralratro.palmhospital.ui.health;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.IllnessVo;
import com.ralratro.palmhospital.obj.TreatmentVo;

import java.lang.reflect.Type;
import java.util.HashMap;

/** 
 * 症状诊断
 */
public class CureActivity extends BaseInteractActivity implements View.OnClickListener {
	/**
	 * The illness chosen in the calling list; only its tid is used, as the request key.
	 */
	private IllnessVo mIllnessVo;
	/**
	 * The latest treatment details received for code 35.
	 */
	private TreatmentVo mTreatmentVo;

	/**
	 * Sections come in pairs: a header view that takes clicks, and a "...content" view whose text
	 * and visibility it controls.
	 */
	private TextView tv_name, tv_content, tv_illReason, tv_illReasoncontent, tv_detailZz, tv_detailZzcontent, tv_signs,tv_signscontent, 
			tv_fzCheck,tv_fzCheckcontent, tv_treat,tv_treatcontent, tv_preventive,tv_preventivecontent, tv_descript,tv_descriptcontent;

	public CureActivity() {
		super(R.layout.act_cure);
	}
	
	@Override
	public void onSuccess(BaseModel res) {

		// The info code matches the 35 passed to BaseAsyncTask in findHpFouthDetail; other codes
		// are ignored.
		switch (res.getInfCode()) {
		case 35:
			//治疗方案详细
			mTreatmentVo = (TreatmentVo) res.getObject();
			// Null or empty fields are skipped, so the view keeps whatever text it already had
			// instead of being cleared.
			if(!TextUtils.isEmpty(mTreatmentVo.getName())){
				tv_name.setText(mTreatmentVo.getName());
			}
			if(!TextUtils.isEmpty(mTreatmentVo.getRemark())){
				tv_content.setText(mTreatmentVo.getRemark());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getIllReason())) {//1.病因
				tv_illReasoncontent.setText(mTreatmentVo.getIllReason());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getDetailZz())) {//2.症状
				tv_detailZzcontent.setText(mTreatmentVo.getDetailZz());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getSigns())) {//3.体征
				tv_signscontent.setText(mTreatmentVo.getSigns());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getFzCheck())) {//4.辅助检查
				tv_fzCheckcontent.setText(mTreatmentVo.getFzCheck());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getTreat())) {//5.治疗
				tv_treatcontent.setText(mTreatmentVo.getTreat());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getPreventive())) {//6.预防
				tv_preventivecontent.setText(mTreatmentVo.getPreventive());
			}
			if (!TextUtils.isEmpty(mTreatmentVo.getDescript())) {//7.概述
				tv_descriptcontent.setText(mTreatmentVo.getDescript());
			}
			break;
	    default:
	    		break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each header flips its content between VISIBLE and GONE; GONE also frees the space, so
		// the sections below move up. tv_name and tv_content get no listener, so they never reach
		// here.
		switch (v.getId()) {
		case R.id.tv_illReason:
			if(tv_illReasoncontent.getVisibility()==View.VISIBLE){
				tv_illReasoncontent.setVisibility(View.GONE);
			}else{
				tv_illReasoncontent.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_detailZz:
			if(tv_detailZzcontent.getVisibility()==View.VISIBLE){
				tv_detailZzcontent.setVisibility(View.GONE);
			}else{
				tv_detailZzcontent.setVisibility(View.VISIBLE);
			}
			break;
			case R.id.tv_signs:
				if(tv_signscontent.getVisibility()==View.VISIBLE){
					tv_signscontent.setVisibility(View.GONE);
				}else{
					tv_signscontent.setVisibility(View.VISIBLE);
				}
				break;
		case R.id.tv_fzCheck:
			if(tv_fzCheckcontent.getVisibility()==View.VISIBLE){
				tv_fzCheckcontent.setVisibility(View.GONE);
			}else{
				tv_fzCheckcontent.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_treat:
			if(tv_treatcontent.getVisibility()==View.VISIBLE){
				tv_treatcontent.setVisibility(View.GONE);
			}else{
				tv_treatcontent.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_preventive:
			if(tv_preventivecontent.getVisibility()==View.VISIBLE){
				tv_preventivecontent.setVisibility(View.GONE);
			}else{
				tv_preventivecontent.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_descript:
			if(tv_descriptcontent.getVisibility()==View.VISIBLE){
				tv_descriptcontent.setVisibility(View.GONE);
			}else{
				tv_descriptcontent.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void getData() {
		// 列表传入的症状详情页面
		mIllnessVo = (IllnessVo) getIntent().getSerializableExtra("data");
		//查询治疗方案详细信息
		findHpFouthDetail(mIllnessVo.getTid());
	}

	@Override
	protected void findView() {
		tv_title.setText("症状诊断");
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_illReason = (TextView) findViewById(R.id.tv_illReason);//1.病因
		tv_illReasoncontent = (TextView) findViewById(R.id.tv_illReasoncontent);
		// Passing this routes the header's taps to onClick, which picks the section by view id.
		tv_illReason.setOnClickListener(this);
		tv_detailZz = (TextView) findViewById(R.id.tv_detailZz);//2.症状
		tv_detailZzcontent = (TextView) findViewById(R.id.tv_detailZzcontent);
		tv_detailZz.setOnClickListener(this);
		tv_signs = (TextView) findViewById(R.id.tv_signs);//3.体征
		tv_signscontent = (TextView) findViewById(R.id.tv_signscontent);
		tv_signs.setOnClickListener(this);
		tv_fzCheck = (TextView) findViewById(R.id.tv_fzCheck);//4.辅助检查
		tv_fzCheckcontent = (TextView) findViewById(R.id.tv_fzCheckcontent);
		tv_fzCheck.setOnClickListener(this);
		tv_treat = (TextView) findViewById(R.id.tv_treat);//5.治疗
		tv_treatcontent = (TextView) findViewById(R.id.tv_treatcontent);
		tv_treat.setOnClickListener(this);
		tv_preventive = (TextView) findViewById(R.id.tv_preventive);//6.预防
		tv_preventivecontent = (TextView) findViewById(R.id.tv_preventivecontent);
		tv_preventive.setOnClickListener(this);
		tv_descript = (TextView) findViewById(R.id.tv_descript);//7.概述
		tv_descriptcontent = (TextView) findViewById(R.id.tv_descriptcontent);
		tv_descript.setOnClickListener(this);
	}
	
	@Override
	protected void refreshView() {

	}
	
	private void findHpFouthDetail(String illnessId) {
		
		// The anonymous TypeToken subclass keeps the generic argument BaseModel<TreatmentVo> at
		// runtime, which a plain class literal would lose to erasure.
		Type t = new TypeToken<BaseModel<TreatmentVo>>() {}.getType();
		BaseAsyncTask<TreatmentVo> task = new BaseAsyncTask<TreatmentVo>(
				this, t, 35);
		task.setDialogMsg("加载中...");

		HashMap<String, String> datas = new HashMap<String, String>();
		// The request carries a single parameter, the illness id.
		datas.put("illnessId", illnessId);
		task.execute(datas);
	}
}
