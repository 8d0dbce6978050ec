/*
 * Shows one MyFindVo passed in the launching intent under the "data" extra: its title in the
 * inherited title view, an optional detail image and its content text. refreshView reads the
 * object that getData stores, so getData must run first, and findView must bind the two views
 * before refreshView uses them.
 */
package com.ralratro.palmhospital.ui.found;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MyFindVo;

public class FoundDetatilsActivity extends BaseInteractActivity {
	private MyFindVo mMyFindVo;
	private ImageView iv_icon;
	private TextView tv_content;

	public FoundDetatilsActivity() {
		super(R.layout.act_founddetatils);
	}

	@Override
	public void onSuccess(BaseModel res) {

	}

	@Override
	protected void getData() {
		mMyFindVo=(MyFindVo)getIntent().getSerializableExtra("data");
	}

	@Override
	protected void findView() {
		iv_icon=(ImageView)findViewById(R.id.iv_icon);
		tv_content=(TextView)findViewById(R.id.tv_content);
	}

	@Override
	protected void refreshView() {
		tv_title.setText(mMyFindVo.getTitle());
		// With no detail icon the image view is hidden. Otherwise the icon name is appended to a
		// fixed image-host prefix and handed to the shared image loader.
		if(!TextUtils.isEmpty(mMyFindVo.getDetailIcon())){
			iv_icon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage("http://cdn-images.example/"+mMyFindVo.getDetailIcon(), iv_icon);
		}else{
			iv_icon.setVisibility(View.GONE);
		}
		tv_content.setText(mMyFindVo.getContent());
	}

}
