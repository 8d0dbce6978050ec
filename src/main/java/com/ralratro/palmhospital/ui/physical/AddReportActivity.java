/*
 * Lets the user fill in a checkup report (name, hospital, checkup date) and attach up to 30
 * photos, then posts it to the server. Each photo is taken with the camera or picked from the
 * gallery. It is saved as a PNG, added to the grid list and uploaded to Qiniu at once. The first
 * photo that arrives without an upload token queues itself and fetches one (request code 71). That
 * response uploads every queued file, and later photos upload directly. Upload keys collect in
 * keyList. The submit button waits until every shown photo has a key, then sends the comma-joined
 * keys with the form (request code 72) and opens the report list on success.
 */
package com.ralratro.palmhospital.ui.physical;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.adapter.ReportIconAdapter;
import com.ralratro.palmhospital.finals.OtherFinals;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BannerVo;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.QiniuUpObj;
import com.ralratro.palmhospital.util.BitmapUtil;
import com.ralratro.palmhospital.util.PictureUtils;
import com.ralratro.palmhospital.widget.DateDialog;
import com.ralratro.palmhospital.widget.MyGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 添加报告
 */
public class AddReportActivity extends BaseInteractActivity implements View.OnClickListener {

	private EditText et_name;
	private LinearLayout ll_physicalname;
	private EditText tv_physicalname;
	private ImageView iv_physicalname;
	private LinearLayout ll_physicaldate;
	private TextView tv_physicaldate;
	private TextView tv_submit;
	private MyGridView gv_view;

	private String physicalName;
	/**
	 * Holds the local paths shown in the grid. A trailing empty string is the "add photo" slot, so
	 * a list with two photos looks like [pathA, pathB, ""].
	 */
	private ArrayList<String> list;
	private ReportIconAdapter adapter;
	private File tempFile = null;

	private String pictureName;
	private ProgressDialog proDialog;
	/**
	 * "-1" means the hospital name was typed by hand. A real id is only kept while the name still
	 * matches what the hospital selection screen returned.
	 */
	private String physicalId = "-1";
	private final int CITYINDEX = 1226;
	/**
	 * Set just before the text field is filled from the selection result, so the watcher skips one
	 * reset of physicalId.
	 */
	private boolean flag = false;

	public AddReportActivity() {
		super(R.layout.act_addreport);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		tv_title.setText("添加报告");
		tv_right.setText("提交");
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setOnClickListener(this);
		et_name = (EditText) findViewById(R.id.et_name);
		ll_physicalname = (LinearLayout) findViewById(R.id.ll_physicalname);
		tv_physicalname = (EditText) findViewById(R.id.tv_physicalname);
		tv_physicalname.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			// Any manual edit of the hospital name drops the selected id back to "-1". A
			// programmatic setText after selection also fires this, which is why flag is consumed
			// here once instead.
			@Override
			public void afterTextChanged(Editable s) {
				if(!flag){
					physicalId = "-1";
				}else{
					flag = false;
				}
			}
		});
		iv_physicalname = (ImageView) findViewById(R.id.iv_physicalname);
		iv_physicalname.setOnClickListener(this);
		ll_physicaldate = (LinearLayout) findViewById(R.id.ll_physicaldate);
		ll_physicaldate.setOnClickListener(this);
		tv_physicaldate = (TextView) findViewById(R.id.tv_physicaldate);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		gv_view = (MyGridView) findViewById(R.id.gv_view);
		list = new ArrayList<String>();
		// Starts with only the empty add slot, which the adapter shows as the picker button.
		list.add("");
		adapter = new ReportIconAdapter(this, list);
		gv_view.setAdapter(adapter);
		adapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, final int position) {

				switch (v.getId()) {
				case R.id.iv_report:
					// Only the empty add slot opens the photo picker; tapping an existing photo
					// does nothing.
					if (TextUtils.isEmpty((list.get(position)))) {
						PictureUtils.doPickPhotoAction(AddReportActivity.this, false);
					}
					break;
				case R.id.iv_del:
					if (!TextUtils.isEmpty(list.get(position))) {
						// Removes the photo's upload key via its path. If its upload has not
						// completed there is no mapping, and removing null from keyList changes
						// nothing.
						keyList.remove(fileKeys.remove(list.get(position)));
						list.remove(position);
						// Restores a trailing add slot when the list now ends with a photo and
						// holds at most two entries.
						if (list.size() <= 2 && !TextUtils.isEmpty(list.get(list.size() - 1))) {
							list.add("");
						}
						adapter.notifyDataSetChanged();
					}
					break;

				default:
					break;
				}

			}
		});
	}

	@Override
	protected void refreshView() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
		case R.id.ll_physicaldate:
			// The picker reports the chosen value through mHandler with what 1, which fills
			// tv_physicaldate.
			DateDialog.showDateTimePicker(AddReportActivity.this, 0, mHandler, 1, true, 1980, 2050);
			break;
		case R.id.iv_physicalname:
			// 选择医院
			startActivityForResult(NewSelectHospitalActivity.class, 5, CITYINDEX);
			break;
		case R.id.tv_right:
			if (TextUtils.isEmpty(et_name.getText().toString())) {
				showToast("请填写姓名");
				return;
			}
			if (TextUtils.isEmpty(tv_physicalname.getText().toString())) {
				showToast("请选择医院");
				return;
			}
			if (TextUtils.isEmpty(tv_physicaldate.getText().toString())) {
				showToast("请选择体检时间");
				return;
			}
			// An empty first entry means the list holds only the add slot, so no photo is
			// attached.
			if (TextUtils.isEmpty(list.get(0))) {
				showToast("请上传图片");
				return;
			}
			// Counts real photos by ignoring a trailing add slot. For example, [a, b, ""] gives 3
			// - 1 = 2, and a full list of 30 paths gives 30.
			int photoCount = list.size() - (TextUtils.isEmpty(list.get(list.size() - 1)) ? 1 : 0);
			// Upload keys are only added on successful completion, so fewer keys than photos means
			// some uploads are still running or failed.
			if (keyList.size() < photoCount) {
				showToast("图片上传未完成，请稍候");
				return;
			}
			// Blocks a second submit while the dialog is showing. The dismiss listener clears
			// proDialog so a later tap can submit again.
			if (proDialog == null) {
				proDialog = new ProgressDialog(AddReportActivity.this);
				proDialog.setMessage("上传报告");
				proDialog.setCanceledOnTouchOutside(false);
				proDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						AddReportActivity.this.proDialog = null;
					}
				});
				proDialog.show();
				uploadMedicalCheckReport();
			}
			break;
		default:
			break;
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		// Token response: store it, then upload every file queued while the token was missing.
		case 71:
			qiniuUpObj = (QiniuUpObj) res.getObject();
			for(int i = 0; i < waitingFiles.size(); i++){
				uploadImag2Qn(waitingFiles.get(i));
			}
			break;
		// Report saved: go to the report list and close this form.
		case 72:
			startActivity(ReportListActivity.class);
			finish();
			break;
		default:
			break;
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Both message codes carry the chosen date string and set the same field.
			switch (msg.what) {
			case 1:
				tv_physicaldate.setText((String) msg.obj);
				break;
			case 2:
				tv_physicaldate.setText((String) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 七牛上传Token
	 */
	private QiniuUpObj qiniuUpObj;
	/**
	 * Photos captured before a token existed. They are uploaded when the request-71 response
	 * arrives.
	 */
	private ArrayList<File> waitingFiles = new ArrayList<File>();
	/**
	 * Qiniu keys of completed uploads, in completion order; this is what gets submitted.
	 */
	private ArrayList<String> keyList = new ArrayList<String>();
	/**
	 * Maps a local file path to its Qiniu key, so deleting a photo can also remove its key from
	 * keyList.
	 */
	private HashMap<String, String> fileKeys = new HashMap<String, String>();
	/**
	 * 获取七牛上传Token
	 */
	private void getQiniuToken() {
		Type t = new TypeToken<BaseModel<QiniuUpObj>>() {
		}.getType();
		// Request code 71 is sent with no parameters; its result is handled in onSuccess.
		BaseAsyncTask<ArrayList<BannerVo>> task = new BaseAsyncTask<ArrayList<BannerVo>>(AddReportActivity.this, t,
				71, false);
		HashMap<String, String> datas = new HashMap<String, String>();
		task.execute(datas);
	}

	/**
	 * 上传照片 到七牛云
	 */
	private void uploadImag2Qn(final File file) {
		UploadManager uploadManager = new UploadManager();
		// The key is "report/" plus the current time in milliseconds, so uploads started in the
		// same millisecond would share a key.
		String key = "report/"+ String.valueOf(System.currentTimeMillis());
		String token = qiniuUpObj.getUptoken();
		uploadManager.put(file, key, token, new UpCompletionHandler() {

			@Override
			public void complete(String key, ResponseInfo info, JSONObject res) {
				// Records the key only if the upload succeeded and the photo was not deleted from
				// the grid meanwhile.
				if (info.isOK() && list.contains(file.getAbsolutePath())) {
					keyList.add(key);
					fileKeys.put(file.getAbsolutePath(), key);
				}
			}
		}, null);

	}

	private void uploadMedicalCheckReport() {
		Type t = new TypeToken<BaseModel<Object>>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(AddReportActivity.this, t,
				72, false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", et_name.getText().toString());
		params.put("medicialTime", tv_physicaldate.getText().toString());
		params.put("medicalCenterId", physicalId);
		params.put("medicalCenterName", tv_physicalname.getText().toString());
		params.put("consumerId", getUserData().getTid());
		// Joins the keys with commas, e.g. [report/1, report/2] gives "report/1,report/2". The
		// submit checks ensure keyList is not empty here.
		String photoKeyList = keyList.get(0);
		for(int i = 1; i < keyList.size(); i++){
			photoKeyList += "," + keyList.get(i);
		}
		params.put("photoKeyList", photoKeyList);
		task.execute(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is a camera capture, 2 is a gallery pick, and CITYINDEX is the hospital
		// selection.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 拍照得到的照片（数据结构：bitmap）
				if (PictureUtils.hasSdcard()) {
					try {
						// The camera returns a bitmap in the "data" extra. It is compressed before
						// being written out.
						Bitmap bitmap = (Bitmap) data.getExtras().get("data");
						bitmap = BitmapUtil.compressImage(bitmap);

						if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

							// The timestamp prefix gives each saved photo its own file in
							// OtherFinals.DIR_IMG.
							pictureName = String.valueOf(System.currentTimeMillis()) + "temp_pic.png";
							tempFile = new File(OtherFinals.DIR_IMG, pictureName);

							if (tempFile.exists()) {
								tempFile.delete();
							}
							FileOutputStream out = new FileOutputStream(tempFile);
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.flush();
							out.close();

							// Replaces the trailing add slot with the new photo path.
							list.remove(list.size() - 1);
							list.add(tempFile.getAbsolutePath());

							// Re-adds the add slot only while under 30 entries, so the grid holds
							// at most 30 photos.
							if (list.size() < 30) {
								list.add("");
							}
							adapter.notifyDataSetChanged();
							if(tempFile != null){
								// Without a token the file is queued. Only the first queued file
								// (size becomes 1) starts the token request, so several quick
								// picks fetch it once.
								if(qiniuUpObj == null){
									waitingFiles.add(tempFile);
									if(waitingFiles.size() == 1){
										getQiniuToken();
									}
								}else{
									uploadImag2Qn(tempFile);
								}
							}

						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					showToast("未找到存储卡，无法存储照片！");
				}
				break;
			case 2:// 相册里面得到的照片（数据结构：uri）
				if (data != null) {
					try {
						// Loads the gallery image from its resolved path, then saves and uploads
						// it the same way as a camera photo.
						Bitmap bitmap = BitmapUtil.getimage((PictureUtils.getSelectPhotoPath(this, data)));
						if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
							pictureName = String.valueOf(System.currentTimeMillis()) + "temp_pic.png";
							tempFile = new File(OtherFinals.DIR_IMG, pictureName);

							if (tempFile.exists()) {
								tempFile.delete();
							}
							FileOutputStream out = new FileOutputStream(tempFile);
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.flush();
							out.close();

							list.remove(list.size() - 1);
							list.add(tempFile.getAbsolutePath());

							if (list.size() < 30) {
								list.add("");
							}
							adapter.notifyDataSetChanged();
							if(tempFile != null){
								if(qiniuUpObj == null){
									waitingFiles.add(tempFile);
									if(waitingFiles.size() == 1){
										getQiniuToken();
									}
								}else{
									uploadImag2Qn(tempFile);
								}
							}

						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			case CITYINDEX:
				physicalName = data.getStringExtra("resultName");
				physicalId = data.getStringExtra("resultId");
				// Must be set before setText, whose text watcher would otherwise reset physicalId
				// to "-1".
				flag = true;
				tv_physicalname.setText(physicalName);
				break;
			}

		}
	}

}
