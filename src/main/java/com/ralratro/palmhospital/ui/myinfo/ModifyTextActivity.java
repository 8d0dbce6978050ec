/*
 * Edit screen for a single text value. It reads a "data" map holding a mode flag and the starting
 * text. It shows the text in a multi-line input and, when the right-hand title button is tapped,
 * returns the entered text to the caller under "resultdata" with RESULT_OK.
 */
package com.ralratro.palmhospital.ui.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.widget.MyEditText;

import java.util.HashMap;

/**
 * 修改注册名的输入框
 */
public class ModifyTextActivity extends BaseInteractActivity implements View.OnClickListener {

    private MyEditText et_content;

    private String content;

    /**
     * 1-修改个人信息的注册名
     */
    private int flag = 0;

    public ModifyTextActivity() {
        super(R.layout.act_modifytext);
    }

    @Override
    public void onSuccess(BaseModel res) {

    }

    @Override
    protected void getData() {
        tv_right.setText("确定");
        tv_right.setOnClickListener(this);
        // The caller must put an Integer under "flag" and a String under "content"; refreshView
        // later uses both values, so this must run before it.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        flag = (Integer) map.get("flag");
        content = (String) map.get("content");
    }

    @Override
    protected void findView() {
        et_content = (MyEditText) findViewById(R.id.et_content);
        et_content.setSingleLine(false);
    }

    @Override
    protected void refreshView() {
        initView(flag);
    }

    private void initView(int flag) {
        // Only flag 1 sets a title and hint; any other value keeps the layout defaults but still
        // shows the content.
        switch (flag) {
            case 1: {
                tv_title.setText("用户名");
                et_content.setHint("输入用户名");
                break;
            }
        }
        et_content.setText(content);
    }


    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_right: {
                String input;
                // An empty field is replaced by a single space, so the caller always receives a
                // non-empty string; clearing the field returns " ".
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    input = " ";
                } else {
                    input = et_content.getText().toString();
                }
                Intent i = new Intent();
                i.putExtra("resultdata", input);
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            }

        }
    }

}
