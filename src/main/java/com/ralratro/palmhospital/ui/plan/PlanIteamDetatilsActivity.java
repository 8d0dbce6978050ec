/*
 * Sets up the task-detail screen by setting its title and finding the name, count and content text
 * views; no request is made and onSuccess ignores every response.
 */
package com.ralratro.palmhospital.ui.plan;

import android.widget.TextView;

import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MyHealthTaskVo;

/**
 * 任務詳情
 *
 */
public class PlanIteamDetatilsActivity extends BaseInteractActivity {

    private TextView tv_name;
    private TextView tv_nums;
    private TextView tv_content;

    private MyHealthTaskVo mMyHealthTaskVo;

    public PlanIteamDetatilsActivity() {
        super(R.layout.act_planiteamdetatils);
    }

    @Override
    public void onSuccess(BaseModel res) {
    }

    @Override
    protected void getData() {

    }

    /**
     * Only finds the views; nothing fills their text.
     */
    @Override
    protected void findView() {
        tv_title.setText("任务详情");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_nums = (TextView) findViewById(R.id.tv_nums);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void refreshView() {
    }

}
