/*
 * Shows the health-check entry menu: four tiles, each opening NewSelectHospitalActivity with a
 * different integer. findView wires every tile to onClick. Nothing is loaded here, so getData,
 * refreshView and onSuccess have no work to do.
 */
package com.ralratro.palmhospital.ui.physical;

import android.view.View;
import android.widget.LinearLayout;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;

/* 
 * @ClassName: IphysicalActivity
 * @Description: 我要体检
 */
public class IphysicalActivity extends BaseInteractActivity implements View.OnClickListener {

    private LinearLayout ll_icon2;
    private LinearLayout ll_icon1;
    private LinearLayout ll_icon3;
    private LinearLayout ll_icon6;

    public IphysicalActivity() {
        super(R.layout.act_physical);
    }

    @Override
    public void onClick(View v) {
        // Tile to value: ll_icon1 gives 1, ll_icon2 gives 2, ll_icon3 gives 3, and ll_icon6 gives
        // 4, not 6.
        switch (v.getId()) {
            case R.id.ll_icon2:
                startActivity(NewSelectHospitalActivity.class, 2);
                break;
            case R.id.ll_icon3:
                startActivity(NewSelectHospitalActivity.class, 3);
                break;
            case R.id.ll_icon6:
                startActivity(NewSelectHospitalActivity.class, 4);
                break;
            case R.id.ll_icon1:
                startActivity(NewSelectHospitalActivity.class, 1);
                break;
            default:
                break;
        }
    }

    /**
     * No request is sent from this screen, so there is no reply to handle.
     */
    @Override
    public void onSuccess(BaseModel res) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText("我要体检");
        ll_icon1 = (LinearLayout) findViewById(R.id.ll_icon1);
        ll_icon1.setOnClickListener(this);
        ll_icon2 = (LinearLayout) findViewById(R.id.ll_icon2);
        ll_icon2.setOnClickListener(this);
        ll_icon3 = (LinearLayout) findViewById(R.id.ll_icon3);
        ll_icon3.setOnClickListener(this);
        ll_icon6 = (LinearLayout) findViewById(R.id.ll_icon6);
        ll_icon6.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

}
