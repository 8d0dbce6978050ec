package com.ralratro.palmhospital.ui.erban.activity;

import android.os.Bundle;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.fragment.HoldcardFragment;

/**
 * 快速解读：承载 HoldcardFragment
 */
public class HoldcardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holdcard);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new HoldcardFragment()).commit();
        }
    }
}
