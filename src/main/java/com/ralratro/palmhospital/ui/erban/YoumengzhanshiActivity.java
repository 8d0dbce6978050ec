/*
 * Displays a title and body text passed in the starting intent: onCreate inflates the layout,
 * binds the views, then fills them from the "title" and "custom" extras, and tapping the return
 * image closes the screen.
 */
package com.ralratro.palmhospital.ui.erban;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.message.PushAgent;
import com.ralratro.palmhospital.R;

public class YoumengzhanshiActivity extends Activity {

    @Bind(R.id.zhanshi)
    TextView zhanshi;
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    PushAgent mPushAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youmengzhanshi);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mPushAgent = PushAgent.getInstance(this);
        reuturnimg.setVisibility(View.VISIBLE);

        String custom = getIntent().getStringExtra("custom");
        String title=getIntent().getStringExtra("title");
        textView.setText(title);
        // Two ideographic spaces indent the body; if the "custom" extra is missing, concatenation
        // shows the literal text null after the indent.
        zhanshi.setText("　　"+custom);
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        YoumengzhanshiActivity.this.finish();
    }
}
