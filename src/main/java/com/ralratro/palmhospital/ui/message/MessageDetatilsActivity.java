/*
 * Shows one message passed as the intent extra "data", with its title in the title bar and its
 * content in the body. The right title button opens a confirm dialog for a customer-service call.
 * When that dialog's handler receives message 1, the same number is dialed with ACTION_CALL.
 */
package com.ralratro.palmhospital.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MessageVo;
import com.ralratro.palmhospital.widget.MyDialog;

public class MessageDetatilsActivity extends BaseInteractActivity implements View.OnClickListener {
	private TextView tv_content;
	private MessageVo mMessageVo;
	
	public MessageDetatilsActivity() {
		super(R.layout.act_messagedetatils);
	}
	
	@Override
	protected void getData() {
		// refreshView dereferences mMessageVo, so this extra must be present.
		mMessageVo = (MessageVo) getIntent().getSerializableExtra("data");
	}

	@Override
	protected void findView() {
		tv_right.setText("客服电话");
		tv_right.setOnClickListener(this);
		// The phone icon is set as the left drawable, so it sits before the button text.
		tv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.message_tell), null, null, null);
		tv_content = (TextView) findViewById(R.id.tv_content);
	}

	@Override
	protected void refreshView() {
		tv_title.setText(mMessageVo.getTitle());
		tv_content.setText(mMessageVo.getContent());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right:
			// The confirmation comes back on mHandler, where message 1 starts the call.
			MyDialog.showDialog(MessageDetatilsActivity.this, "拨打电话", "4000000000", mHandler);
			break;
		default:
			break;
		}
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// ACTION_CALL places the call directly instead of opening the dialer, and it uses
				// the same number the dialog shows.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onSuccess(BaseModel res) {
		
	}

}
