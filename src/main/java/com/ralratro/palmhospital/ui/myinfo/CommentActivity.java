/*
 * Lets the user score a completed order on four rating bars and add a written comment. getData
 * reads the OrdersVo passed under the "data" extra. refreshView shows that order's icon, name,
 * hospital, amount and remark. The submit button posts the order id, user id, the four scores and
 * the text with interface code 56. When the server accepts it, the activity returns RESULT_OK to
 * the screen that started it and closes, so that screen can react to the new comment.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.OrdersVo;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description:我的评价
 */

public class CommentActivity extends BaseInteractActivity implements View.OnClickListener {
	private ImageView iv_icon;
	private TextView tv_name;
	private TextView tv_hospital;
	private TextView tv_newprice;
	private TextView tv_des;
	private TextView tv_submit;
	private RatingBar rb_bar1;
	private RatingBar rb_bar2;
	private RatingBar rb_bar3;
	private RatingBar rb_bar4;
	private EditText et_content;

	/**
	 * The order being rated. It is set in getData and read by refreshView and onClick, so the
	 * launching intent must carry it under "data".
	 */
	private OrdersVo mOrdersVo;
	private DisplayImageOptions options;

	public CommentActivity() {
		super(R.layout.act_comment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_submit:
			// Empty text blocks submission, but the ratings are not checked, so an untouched bar
			// sends whatever value it currently holds.
			if (TextUtils.isEmpty(et_content.getText().toString())) {
				showToast("请填写评价内容");
			} else {
				addComments(mOrdersVo.getTid());
			}
			break;
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case 56:
			// RESULT_OK lets the starting activity know the comment was stored before this screen
			// finishes.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	protected void getData() {
		mOrdersVo = (OrdersVo) getIntent().getSerializableExtra("data");
	}

	@Override
	protected void findView() {
		tv_title.setText("我的评价");
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_hospital = (TextView) findViewById(R.id.tv_hospital);
		tv_newprice = (TextView) findViewById(R.id.tv_newprice);
		tv_des = (TextView) findViewById(R.id.tv_des);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);

		rb_bar1 = (RatingBar) findViewById(R.id.rb_bar1);
		rb_bar2 = (RatingBar) findViewById(R.id.rb_bar2);
		rb_bar3 = (RatingBar) findViewById(R.id.rb_bar3);
		rb_bar4 = (RatingBar) findViewById(R.id.rb_bar4);
		et_content = (EditText) findViewById(R.id.et_content);
	}

	@Override
	protected void refreshView() {
		// The image URL is the fixed host prefix plus the order's relative icon path. The options
		// cache in memory and on disk, decode as RGB_565 (two bytes per pixel instead of four) and
		// round the corners with radius 20. They are assigned to the options field as they are
		// built.
		ImageLoader.getInstance().displayImage("http://cdn.host.example/" + mOrdersVo.getMcIcon(), iv_icon, options = new DisplayImageOptions.Builder().cacheInMemory(true).resetViewBeforeLoading(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20)).build());
		tv_name.setText(mOrdersVo.getMedicialSetName());
		// Appends the yuan sign to the raw amount; for example, an amount of 299 shows as "299元".
		tv_newprice.setText(mOrdersVo.getOrderAmount() + "元");
		tv_hospital.setText(mOrdersVo.getMcName());
		tv_des.setText(mOrdersVo.getMedicialSetRemark());
	}

	/******************************* 网络请求 ******************************************/
	// 评价
	private void addComments(String orderId) {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 56);
		task.setDialogMsg("删除订单");

		HashMap<String, String> datas = new HashMap<String, String>();
		// Concatenating with "" turns a null order id into the text "null" instead of a null map
		// value.
		datas.put("orderId", "" + orderId);// 订单ID
		datas.put("consumerId", getUserData().getTid());// 用户Id
		// getRating returns a float and the cast drops the fraction, so a bar showing 3.5 stars
		// sends "3".
		datas.put("medicialSetRate", "" + (int) rb_bar1.getRating());// 套餐内容质量
		datas.put("medicalCheckRate", "" + (int) rb_bar2.getRating());// 医检专业程度
		datas.put("serviceAttitudeRate", "" + (int) rb_bar3.getRating());// 服务态度
		datas.put("serviceEfficientlyRate", "" + (int) rb_bar4.getRating());// 服务效率
		datas.put("content", et_content.getText().toString());// 评论内容
		task.execute(datas);
	}
}
