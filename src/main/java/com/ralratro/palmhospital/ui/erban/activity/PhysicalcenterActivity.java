/*
 * Shows a screen for choosing a physical-exam institution. onCreate inflates the layout, binds the
 * views, then sets up the header's back icon, right-hand text button and title. Only the back icon
 * has an action, which closes the screen.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;

public class PhysicalcenterActivity extends Activity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.rightimg)
    ImageView rightimg;
    @Bind(R.id.phylist)
    ListView phylist;
    @Bind(R.id.activity_physicalcenter)
    LinearLayout activityPhysicalcenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physicalcenter);
        // Must come after setContentView, because binding looks the ids up in the inflated layout,
        // and the setup lines below use the bound fields.
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        edit.setVisibility(View.VISIBLE);
        edit.setText("选择");
        edit.setTextColor(getResources().getColor(R.color.medicalappointtextselect));
        textView.setText("选择体检机构");
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.reuturnimg, R.id.edit})
    public void onClick(View view) {
        // Views with no matching case, edit among them, fall to default and do nothing.
        switch (view.getId()) {

            case R.id.reuturnimg:
                finish();
                break;
            default:
                break;
        }
    }
}
