package com.ralratro.palmhospital.ui.physical;

import android.widget.TextView;

import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.MedicialReportVo;

/**
 * 体检报告详情
 */
public class ReportDetatilsActivity extends BaseActivity {
	private MedicialReportVo mrv;
	private TextView tv_name, tv_center, tv_setname, tv_number, tv_time, tv_doctorread, tv_doctoradvice;

	public ReportDetatilsActivity() {
		super(R.layout.act_reportdetatils);
	}

	@Override
	protected void getData() {
		mrv = (MedicialReportVo) getIntent().getSerializableExtra("data");
	}

	@Override
	protected void findView() {
		tv_title.setText("报告详情");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_setname = (TextView) findViewById(R.id.tv_setname);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_doctorread = (TextView) findViewById(R.id.tv_doctorread);
		tv_doctoradvice = (TextView) findViewById(R.id.tv_doctoradvice);
	}

	@Override
	protected void refreshView() {
		tv_name.setText(mrv.getName());
		tv_center.setText(mrv.getMedicialCenterName());
		tv_setname.setText(mrv.getMedicialSetName());
		tv_number.setText(mrv.getMedicialNumber());
		tv_time.setText(mrv.getMedicialTime());
		tv_doctorread.setText(mrv.getDoctorRead());
		tv_doctoradvice.setText(mrv.getDoctorAdvice());
	}
}
