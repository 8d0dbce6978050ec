/*
 * Shows one medical center's details and routes the user to its packages or items. getData reads
 * the center id, a flag and coordinates from the intent and requests the center under code 9.
 * onSuccess fills the icon, address, hours, phone and introduction from the reply. The flag
 * chooses the button label in refreshView and the screen tv_seegroup opens. Tapping the phone
 * starts a call once the reply has given a number.
 */
package com.ralratro.palmhospital.ui.physical;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicalCenterVo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HospitalDetatilsActivity extends BaseInteractActivity implements View.OnClickListener {
    private TextView tv_seegroup;
    private ImageView iv_icon;
    private TextView tv_address;
    private TextView tv_date;
    private TextView tv_tell;
    private TextView tv_content;
    /**
     * Chooses the next screen and the button label: 1 team, 2 or 4 package list, 3 DIY items.
     */
    private int flag;
    private String tId;
    private MedicalCenterVo mMedicalCenterVo;
    private DisplayImageOptions options;
    /**
     * Coordinates from the intent, forwarded only for flag 2 or 4.
     */
    private String lat;
    private String lon;

    public HospitalDetatilsActivity() {
        super(R.layout.act_hospitaldetatils);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tell:
                // Does nothing before the reply arrives or when the phone is empty; ACTION_CALL
                // dials at once and needs the CALL_PHONE permission.
                if (mMedicalCenterVo != null && !TextUtils.isEmpty(mMedicalCenterVo.getConcatPhone())) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMedicalCenterVo.getConcatPhone()));
                    startActivity(intent);
                }
                break;

            case R.id.tv_seegroup:
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Each branch passes the center id and flag; only the package list also gets lon
                // and lat.
                if (flag == 2 || flag == 4) {
                    map.put("tId", tId);
                    map.put("flag", flag);
                    map.put("lon", lon);
                    map.put("lat", lat);
                    startActivity(PhysicalGroupActivity.class, map);
                    return;
                } else if (flag == 3) {
                    map.put("tId", tId);
                    map.put("flag", flag);
                    startActivity(DIYGroupActivity.class, map);
                    return;
                } else if (flag == 1) {
                    map.put("tId", tId);
                    map.put("flag", flag);
                    startActivity(TeamGroupActivity.class, map);
                    return;
                }
                // Any other flag value leaves the user on this screen.
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 9:
                mMedicalCenterVo = (MedicalCenterVo) res.getObject();
                // The icon URL is a fixed host plus the icon path; the options cache in memory and
                // on disk, decode as RGB_565 and round corners with radius 20.
                ImageLoader.getInstance().displayImage("http://img.hospital.example/" + mMedicalCenterVo.getIcon(), iv_icon,
                        options = new DisplayImageOptions.Builder()// 显示图片的设置
                                .cacheInMemory(true)// 缓存到内存
                                .resetViewBeforeLoading(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                                .displayer(new RoundedBitmapDisplayer(20)).build());
                tv_address.setText(mMedicalCenterVo.getAddress());
                tv_date.setText(mMedicalCenterVo.getBusinessTime());
                tv_tell.setText(mMedicalCenterVo.getConcatPhone());
                tv_content.setText(mMedicalCenterVo.getIntroduce());
                break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        PalmhospitalApplication.closeact.add(this);
        // Expects an Integer "flag" and String "tId", "lon" and "lat"; a missing map or flag
        // throws on cast or unboxing.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        flag = (Integer) map.get("flag");
        tId = (String) map.get("tId");
        lon = (String) map.get("lon");
        lat = (String) map.get("lat");
        findMedicialCenterById();
    }

    @Override
    protected void findView() {
        tv_title.setText("医院详情");
        tv_seegroup = (TextView) findViewById(R.id.tv_seegroup);
        tv_seegroup.setOnClickListener(this);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_tell = (TextView) findViewById(R.id.tv_tell);
        tv_tell.setOnClickListener(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void refreshView() {
        // Flag 3 opens single items, so it gets its own label; every other flag shows packages.
        if (flag == 3) {
            tv_seegroup.setText("查看单项");
        } else {
            tv_seegroup.setText("查看套餐");
        }
    }

    private void findMedicialCenterById() {
        Type t = new TypeToken<BaseModel<MedicalCenterVo>>() {
        }.getType();
        BaseAsyncTask<MedicalCenterVo> task = new BaseAsyncTask<MedicalCenterVo>(this, t,
                9);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // The reply is matched by code 9 in onSuccess.
        datas.put("medicialCenterId", tId);
        task.execute(datas);
    };
}
