/*
 * Shows the details of a sent amount. It inflates the detail layout, binds its views with
 * ButterKnife, makes the back image close the screen, and fills four text views from string extras
 * of the launching intent.
 */
package com.ralratro.palmhospital.ui.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;

public class RedDetailActivity extends BaseActivity{
    @Bind(R.id.reuturn)
    ImageView reuturn1;
    @Bind(R.id.sendmoney)
    TextView sendmoney;
    @Bind(R.id.receivename)
    TextView receivename;
    @Bind(R.id.typestr)
    TextView typestr;
    @Bind(R.id.sendtime)
    TextView sendtime;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Binding has to follow setContentView, because the views are found in the layout that
        // call inflates.
        ButterKnife.bind(this);
        //设置返回事件
        reuturn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The amount is shown with a leading minus, so a money extra of "20" displays as "-20".
        sendmoney.setText("-"+getIntent().getStringExtra("money"));
        receivename.setText(getIntent().getStringExtra("name"));
        typestr.setText(getIntent().getStringExtra("type"));
        sendtime.setText(getIntent().getStringExtra("time"));



    }
}
