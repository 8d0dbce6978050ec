/*
 * Lets the user enter or edit a person's name, phone number, sex and ID card number, starting from
 * whatever the launching intent passed in. onCreate binds the views, sets up the title bar and
 * pre-fills the form. click handles the back image, the save text and the two sex options, with
 * the chosen sex kept in s. Saving validates the inputs one after another, and once all pass it
 * hands the four values back as a result and closes. The back image asks for confirmation first.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonActivity extends BaseActivity {

	@Bind(R.id.reuturnimg)
	ImageView reuturnimg;
	@Bind(R.id.textView)
	TextView textView;
	@Bind(R.id.edit)
	TextView edit;
	@Bind(R.id.name)
	EditText name;
	@Bind(R.id.s1)
	ImageView s1;
	@Bind(R.id.s2)
	ImageView s2;
	@Bind(R.id.phonenumber)
	EditText phonenumber;
	@Bind(R.id.idcard)
	EditText idcard;
	private Dialog dialog;
	private View inflate;
	private TextView quit;
	private TextView cancel;
	/**
	 * s holds the sex choice: 1 for the s1 option and 2 for s2. It starts at 1, so with no sex
	 * extra and no tap, saving sends "男".
	 */
	int s = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuyueperson);
		ButterKnife.bind(this);
		reuturnimg.setImageResource(R.drawable.fhu);
		reuturnimg.setVisibility(View.VISIBLE);
		textView.setText("问诊人");
		edit.setText("保存");
		edit.setVisibility(View.VISIBLE);
		edit.setTextColor(getResources().getColor(R.color.app_text_blue_small));
		// Any of these extras may be absent. Each field is filled only when its extra is non-null
		// and non-empty; otherwise the layout's own content stays.
		String namea= getIntent().getStringExtra("name");
		String phone= getIntent().getStringExtra("phone");
	    String sex=getIntent().getStringExtra("sex");
		String idcards= getIntent().getStringExtra("idcard");
		if(namea!=null&&!namea.equals("")){
			name.setText(namea);
		}
		if(phone!=null&&!phone.equals("")){
			phonenumber.setText(phone);
		}
		if(sex!=null&&!sex.equals("")){
			// Only the exact string "男" selects s1. Any other non-empty value selects s2.
			if(sex.equals("男")){
				s=1;
				s1.setImageResource(R.drawable.dianxuansel);
				s2.setImageResource(R.drawable.dianxuan);

			}else{
				s=2;
				s1.setImageResource(R.drawable.dianxuan);
				s2.setImageResource(R.drawable.dianxuansel);
			}
		}
		if(idcards!=null&&!idcards.equals("")){
			idcard.setText(idcards);
		}
	}
	@Nullable
	@OnClick({R.id.reuturnimg,R.id.s1,R.id.s2,R.id.edit})
	void click(View v) {
		switch (v.getId()) {
		case R.id.reuturnimg:
			// A new dialog is built on every tap. quit finishes the activity without calling
			// setResult, so the caller gets no extras from this path, while cancel only dismisses
			// the dialog.
			dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
			inflate = LayoutInflater.from(this).inflate(R.layout.view_quit,
					null);

			quit = (TextView) inflate.findViewById(R.id.quit);
			cancel = (TextView) inflate.findViewById(R.id.cancel);

			dialog.setContentView(inflate);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
			WindowManager manager = getWindowManager();
			Display display = manager.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = display.getWidth();
			dialogWindow.setAttributes(lp);
			dialog.show();
			quit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonActivity.this.finish();
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			break;

		case R.id.edit:
			// The checks run in this order, and the first one that fails shows its toast and ends
			// the tap. Nothing is returned until every check passes.
			if(phonenumber.getText().toString().equals("")){
				ToastUtils.showShort("请填写手机号");
			}else {
				// Requires exactly 11 digits: a listed three-digit prefix followed by eight more
				// digits, with ^ and $ rejecting anything extra. For example, 13800000000 matches
				// through 13[0-9], while 12000000000 fails at the prefix.
				Pattern p = Pattern.compile("^(17[0-9]|13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])[0-9]{8}$");
			   Matcher m = p.matcher(phonenumber.getText().toString());
		     boolean b = m.matches();
               if(b){
				   if(name.getText().toString().equals("")){
					   ToastUtils.showShort("请填写姓名");
				   }else{
					   if(idcard.getText().toString().equals("")){
						   ToastUtils.showShort("请填写身份证号");
					   }else{
						   // reg15 takes 15 characters: a digit 1-9, seven digits, a two-digit
						   // month, a two-digit day and three digits. reg18 takes 18: a digit 1-9,
						   // five digits, a four-digit year not starting with 0, month, day, three
						   // digits and a final digit or uppercase X, so a lowercase x fails. Both
						   // patterns are anchored, so find acts as a full match.
						   Pattern reg15 = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
						   Pattern reg18 = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
						   if(reg15.matcher(idcard.getText().toString()).find()||reg18.matcher(idcard.getText().toString()).find()){
							   Intent intent = new Intent();
							   intent.putExtra("idcard", idcard.getText().toString());
							   intent.putExtra("phone", phonenumber.getText().toString());
							   // Maps s back to the same strings that onCreate reads, so the
							   // result can be passed in again as extras.
							   if(s==1){
								   intent.putExtra("sex", "男");
							   }else{
								   intent.putExtra("sex", "女");
							   }
							   intent.putExtra("name",name.getText().toString());
							   // The caller sees result code 1000 rather than RESULT_OK and has to
							   // test for that value.
							   PersonActivity.this.setResult(1000, intent);
							   PersonActivity.this.finish();
						   }else{
							   ToastUtils.showShort("请填写正确的身份证号");
						   }
					   }
				   }
			   }  else{
				   ToastUtils.showShort("请输入正确手机号！");
			   }
		   }

			break;
		// Tapping the option that is already selected changes nothing, because each case acts only
		// when s points at the other option.
		case R.id.s1:
			if(s==2){
				s=1;
				s1.setImageResource(R.drawable.xzkh);
				s2.setImageResource(R.drawable.xzk);
			}
			break;
		case R.id.s2:
			if(s==1){
				s=2;
				s1.setImageResource(R.drawable.xzk);
				s2.setImageResource(R.drawable.xzkh);
			}
			break;

		
		}

	}
}
