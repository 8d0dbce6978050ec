package com.ralratro.palmhospital.ui.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.utils.ToastUtils;

/**
 * 机构位置：名称、地址、营业时间，点击导航用地图打开
 */
public class LocationActivity extends BasicTitleActivity {
	private String name;
	private String address;
	private double longitude;
	private double latitude;

	@Override
	public void initView() {
		super.initView();
		addContentView(R.layout.activity_location);
		tv_left.setVisibility(View.GONE);
		tv_title.setText("机构位置");
		iv_left.setOnClickListener(this);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		name = bundle.getString("name");
		address = bundle.getString("address");
		longitude = bundle.getDouble("longitude");
		latitude = bundle.getDouble("latitude");
		((TextView) findViewById(R.id.tv_name)).setText(name);
		((TextView) findViewById(R.id.tv_address)).setText(address);
		((TextView) findViewById(R.id.tv_time)).setText("营业时间：" + bundle.getString("businessDays"));
		findViewById(R.id.tv_navigation).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_left:
				ActivityUtil.finishActivity(this);
				break;
			case R.id.tv_navigation:
				Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(name) + ")");
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					ToastUtils.showShort("未安装地图应用");
				}
				break;
		}
	}
}
