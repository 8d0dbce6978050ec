/*
 * Lists the tasks of one plan, fetched by the planId from the "data" extra together with the
 * user's id as request 25. The response is a whole HealthPlanVo, and its task list replaces the
 * contents of the list shared with PlanListAdapter. A RESULT_OK return for UPDATAINDEX repeats the
 * same request.
 */
package com.ralratro.palmhospital.ui.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.PlanListAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthPlanVo;
import com.ralratro.palmhospital.obj.HealthTaskVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 計劃內容
 *
 */
public class PlanListActivity extends BaseInteractActivity implements View.OnClickListener {

    private ListView lv_list;

    /**
     * Held by the adapter, so updates clear and refill this instance rather than replacing it.
     */
    private ArrayList<HealthTaskVo> list;
    private PlanListAdapter adapter;

    private String planId;
    private int currentIndex = -1;

    /**
     * Request code that onActivityResult matches to reload the plan.
     */
    private final int UPDATAINDEX = 1018;

    public PlanListActivity() {
        super(R.layout.act_updatacustonplan);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 25:// 的到計劃可用任務列表
                // The cast matches the TypeToken in findHealthPlanVoById; the tasks come from the
                // plan's own task list.
                HealthPlanVo hpVo = (HealthPlanVo) res.getObject();
                ArrayList<HealthTaskVo> list1 = hpVo.getTaskVoList();
                list.clear();
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                break;
            case 58:// 刪除指定健康任務
                // Removes by position, not by task id, so the list must be unchanged between the
                // delete request and this response.
                list.remove(currentIndex);
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    protected void getData() {
        planId = getIntent().getStringExtra("data");
        findHealthPlanVoById();
    }

    @Override
    protected void findView() {
        tv_title.setText("计划内容");

        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<HealthTaskVo>();
        adapter = new PlanListAdapter(this, list);
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void refreshView() {
    }

    /**
     * 根據ID淺重新拿到計劃的內容列表
     */
    private void findHealthPlanVoById() {
        // The anonymous TypeToken subclass keeps the generic type, so the response parses as
        // BaseModel<HealthPlanVo>.
        Type t = new TypeToken<BaseModel<HealthPlanVo>>() {
        }.getType();
        BaseAsyncTask<HealthPlanVo> task = new BaseAsyncTask<HealthPlanVo>(this, t, 25);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("planId", planId);
        datas.put("consumerId", getUserData().getTid());
        task.execute(datas);
    }

    /**
     * 删除指定健康任务
     */
    private void delHealthTaskById(String taskId) {
        Type t = new TypeToken<BaseModel<HealthPlanVo>>() {
        }.getType();
        // Parsed the same way as the load; the code 58 branch in onSuccess handles its success.
        BaseAsyncTask<HealthPlanVo> task = new BaseAsyncTask<HealthPlanVo>(this, t, 58);
        task.setDialogMsg("删除任务...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("taskId", taskId);
        datas.put("consumerId", getUserData().getTid());
        task.execute(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; a cancelled screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UPDATAINDEX:
                    findHealthPlanVoById();
                    break;

                default:
                    break;
            }
        }
    }
}
