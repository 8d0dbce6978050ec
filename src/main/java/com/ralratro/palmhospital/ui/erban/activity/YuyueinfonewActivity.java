package com.ralratro.palmhospital.ui.erban.activity;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.customview.calendar.CalendarFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.QIniuToken;
import com.ralratro.palmhospital.utils.ToastUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 填写问诊预约信息（就诊人、时间、病情描述、图片），提交后进入确认订单
 */
public class YuyueinfonewActivity extends BaseActivity {
    private static final int RESULT_LOAD_IMAGE = 1;
    private static final String[] PERIODS = {"08:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00"};
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.age)
    EditText age;
    @Bind(R.id.nv)
    ImageView nv;
    @Bind(R.id.nan)
    ImageView nan;
    @Bind(R.id.sexnan)
    LinearLayout sexnan;
    @Bind(R.id.sexnv)
    LinearLayout sexnv;
    @Bind(R.id.telphone)
    EditText telphone;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.moren)
    TextView moren;
    @Bind(R.id.idcard)
    EditText idcard;
    @Bind(R.id.lltime)
    LinearLayout lltime;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.disb)
    LinearLayout disb;
    @Bind(R.id.submit)
    Button submit;

    private int docid, productId, relatedId;
    private double price;
    private String servicename;
    private String sex = "男";
    private String date, period;
    private List<String> paths = new ArrayList<>();//所选图片路径
    private List<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<String> keys = new ArrayList<>();//上传到七牛后的key
    private String domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueinfonew);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("预约信息");
        docid = getIntent().getIntExtra("docid", 0);
        price = getIntent().getDoubleExtra("price", 0);
        productId = getIntent().getIntExtra("productId", 0);
        relatedId = getIntent().getIntExtra("relatedId", 0);
        servicename = getIntent().getStringExtra("servicename");
        nan.setSelected(true);
        noScrollgridview.setAdapter(gridAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == bitmaps.size() && bitmaps.size() < 6) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RESULT_LOAD_IMAGE);
                }
            }
        });
    }

    @OnClick({R.id.reuturnimg, R.id.sexnan, R.id.sexnv, R.id.lltime, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.sexnan:
                sex = "男";
                nan.setSelected(true);
                nv.setSelected(false);
                break;
            case R.id.sexnv:
                sex = "女";
                nan.setSelected(false);
                nv.setSelected(true);
                break;
            case R.id.lltime:
                choosetime();
                break;
            case R.id.submit:
                if (name.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入姓名");
                } else if (age.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入年龄");
                } else if (telphone.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (period == null) {
                    ToastUtils.showShort("请选择预约时间");
                } else if (paths.size() > 0) {
                    getQiNiuToken();
                } else {
                    toorder();
                }
                break;
        }
    }

    /**
     * 先选日期再选时间段
     */
    private void choosetime() {
        DialogFragment calendarFragment = new CalendarFragment("预约日期", new Date()) {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateSet(view, year, monthOfYear, dayOfMonth);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
                new AlertDialog.Builder(YuyueinfonewActivity.this).setTitle("预约时间")
                        .setItems(PERIODS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                period = PERIODS[which];
                                time.setText(date + " " + period);
                            }
                        }).show();
            }
        };
        calendarFragment.show(getFragmentManager(), "calendarPcker");
    }

    /**
     * 进入确认订单
     */
    private void toorder() {
        Intent intent = new Intent(this, DocorderActivity.class);
        intent.putExtra("name", name.getText().toString());
        intent.putExtra("age", age.getText().toString());
        intent.putExtra("phone", telphone.getText().toString());
        intent.putExtra("sex", sex);
        intent.putExtra("date", date);
        intent.putExtra("time", period);
        intent.putExtra("detail", detail.getText().toString());
        intent.putExtra("productId", productId);
        intent.putExtra("domain", domain);
        intent.putStringArrayListExtra("list", keys);
        intent.putExtra("doctorid", docid);
        intent.putExtra("relatedId", relatedId);
        intent.putExtra("price", price);
        intent.putExtra("servicename", servicename);
        startActivity(intent);
    }

    private void getQiNiuToken() {
        GsonRequest<QIniuToken> request = new GsonRequest<QIniuToken>(Apis.getQiniuToken, QIniuToken.class,
                new Response.Listener<QIniuToken>() {
                    @Override
                    public void onResponse(QIniuToken response) {
                        if (response.status == 200) {
                            domain = response.getDomin();
                            upLoadToQiNiu(response.getToken(), response.getKey());
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络异常！");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", String.valueOf(paths.size()));
        params.put("type", String.valueOf(7));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    /**
     * 逐张上传到七牛，全部完成后进入确认订单
     */
    private void upLoadToQiNiu(final String token, final List<String> keyList) {
        keys.clear();
        showDialog();
        UploadManager uploadManager = new UploadManager();
        for (int i = 0; i < paths.size(); i++) {
            uploadManager.put(paths.get(i), keyList.get(i), token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    if (info.statusCode == 200) {
                        keys.add("/" + key + ",");
                        if (keys.size() == paths.size()) {
                            dismissDialog();
                            toorder();
                        }
                    } else {
                        dismissDialog();
                        ToastUtils.showShort("上传失败");
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                cursor.close();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                paths.add(path);
                bitmaps.add(BitmapFactory.decodeFile(path, options));
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 图片网格，最后一格为添加
     */
    private BaseAdapter gridAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return bitmaps.size() < 6 ? bitmaps.size() + 1 : bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = new ImageView(YuyueinfonewActivity.this);
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position < bitmaps.size()) {
                imageView.setImageBitmap(bitmaps.get(position));
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_add);
            }
            return imageView;
        }
    };
}
