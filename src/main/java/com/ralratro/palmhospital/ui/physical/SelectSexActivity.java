/*
 * Lets the user choose male or female before opening `PhysicalGroupActivity`. The `tId` and `flag`
 * values received in the `data` extra are forwarded unchanged, together with a `sex` code.
 */
package com.ralratro.palmhospital.ui.physical;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;

import java.util.HashMap;

@Deprecated
public class SelectSexActivity extends BaseInteractActivity implements OnClickListener{
	private LinearLayout ll_man,ll_women;
	private TextView tv_next;
	private int flag;
	private String tId;

	public SelectSexActivity() {
		super(R.layout.act_selectsex);
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> map;
		switch (v.getId()) {
		// The two layouts act as a radio pair, so selecting one always deselects the other.
		case R.id.ll_man:
			ll_man.setSelected(true);
			ll_women.setSelected(false);
			break;
		case R.id.ll_women:
			ll_man.setSelected(false);
			ll_women.setSelected(true);
			break;
		case R.id.tv_next:
			map = new HashMap<String, Object>();
			map.put("tId", tId);
			map.put("flag", flag);
			// "1" is sent when male is selected and "2" otherwise. Since `findView` preselects
			// male, one of the two is always chosen.
			if (ll_man.isSelected()) {
				map.put("sex", "1");
			}else {
				map.put("sex", "2");
			}
			startActivity(PhysicalGroupActivity.class, map);
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void getData() {
		// The activity registers itself in `PalmhospitalApplication.closeact`.
		PalmhospitalApplication.closeact.add(this);
		// The `data` extra must be a map holding an Integer `flag` and a String `tId`.
		HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		flag = (Integer) map.get("flag");
		tId = (String) map.get("tId");
	}

	@Override
	protected void findView() {
		tv_title.setText("我要体检");
		ll_man = (LinearLayout) findViewById(R.id.ll_man);
		ll_man.setOnClickListener(this);
		ll_man.setSelected(true);
		ll_women = (LinearLayout) findViewById(R.id.ll_women);
		ll_women.setOnClickListener(this);
		tv_next = (TextView) findViewById(R.id.tv_next);
		tv_next.setOnClickListener(this);
		
	}

	@Override
	protected void refreshView() {
		
	}

}
