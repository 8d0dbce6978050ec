/*
 * Shows the tasks of one plan for a single day, steps that day backward or forward, marks a task
 * finished, and opens screens to add a custom task or edit the plan. mcalendar holds the shown
 * day. Each step formats it as a short label for tv_date and as a full date string sent as ymd in
 * request 24. onSuccess branches by code: 24 replaces the contents of the list shared with
 * PlanDetatilsAdapter, and 43 marks the task at taskIndex finished locally. Returning from the add
 * screen with RESULT_OK reloads the same day.
 */
package com.ralratro.palmhospital.ui.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.adapter.PlanDetatilsAdapter;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MyHealthTaskVo;
import com.ralratro.palmhospital.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 健康計劃詳情
 *
 */
public class PlanDetatilsActivity extends BaseInteractActivity implements View.OnClickListener {

    private TextView tv_date;
    private ImageView iv_min;
    private ImageView iv_max;
    private ImageView iv_addplan;

    private ListView lv_list;
    /**
     * The same list instance is held by the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<MyHealthTaskVo> list;
    private PlanDetatilsAdapter adapter;

    private String planId;
    /**
     * Created in getData; the date buttons and refreshView all read and move this one instance.
     */
    private Calendar mcalendar;// 日期
    private String strdate;// 傳遞日期
    /**
     * Row whose completion was requested; the code 43 branch marks this index.
     */
    private int taskIndex = -1;

    private final int ADDTASKINDEX = 1018;

    public PlanDetatilsActivity() {
        super(R.layout.act_plandetatils);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_min:
                // Calendar.add rolls over months and years, e.g. stepping back from the 1st of
                // March lands on the last day of February.
                mcalendar.add(Calendar.DATE, -1);
                String text0 = CommonUtils.getStrDate(mcalendar, CommonUtils.mmdd);

                // 這個時間就是傳遞的時間
                strdate = CommonUtils.getStrDate(mcalendar, CommonUtils.YYYYMMDD);
                tv_date.setText(text0);
                findPlanToadyTaskList(strdate);
                break;
            case R.id.iv_max:
                mcalendar.add(Calendar.DATE, 1);
                String text1 = CommonUtils.getStrDate(mcalendar, CommonUtils.mmdd);

                strdate = CommonUtils.getStrDate(mcalendar, CommonUtils.YYYYMMDD);
                tv_date.setText(text1);
                findPlanToadyTaskList(strdate);
                break;
            case R.id.iv_addplan:
                /** 自定義健康任務 **/
                HashMap<String, Object> map = new HashMap<String, Object>();
                // AddCustomPlanActivity receives flag 0 and the planId in a map, and is started
                // for a result so a new task triggers a reload.
                map.put("flag", 0);
                map.put("planId", planId);
                startActivityForResult(AddCustomPlanActivity.class, map, ADDTASKINDEX);
                break;
            case R.id.iv_right:
                startActivity(UpdataCustomPlanActivity.class, planId);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 24:// 的到计划日今日任务列表
                ArrayList<MyHealthTaskVo> mhtList = (ArrayList<MyHealthTaskVo>) res.getObject();
                // Cleared and refilled in place so the adapter, which holds this same list, sees
                // the new rows.
                list.clear();
                list.addAll(mhtList);
                adapter.notifyDataSetChanged();
                break;
            case 43:// 此任务已完成
                /** 客户端只负责更改状态为完成 **/
                list.get(taskIndex).setIsFinish("1");
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    protected void getData() {
        // getData loads today's tasks at once, and the rest of the screen takes its date from this
        // calendar.
        mcalendar = Calendar.getInstance();
        // Plan id as passed by the plan list through the "data" extra.
        planId = getIntent().getStringExtra("data");

        strdate = CommonUtils.getStrDate(mcalendar, CommonUtils.YYYYMMDD);
        findPlanToadyTaskList(strdate);
    }

    @Override
    protected void findView() {
        tv_title.setText("健康计划");
        iv_right.setImageResource(R.drawable.updata_plan_icon);
        iv_right.setOnClickListener(this);

        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_min = (ImageView) findViewById(R.id.iv_min);
        iv_min.setOnClickListener(this);
        iv_max = (ImageView) findViewById(R.id.iv_max);
        iv_max.setOnClickListener(this);
        iv_addplan = (ImageView) findViewById(R.id.iv_addplan);
        iv_addplan.setOnClickListener(this);

        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<MyHealthTaskVo>();
        adapter = new PlanDetatilsAdapter(this, list);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.iv_wc:
                        /** 完成任務 **/
                        taskIndex = position;
                        // Tasks already marked "1" send no request, so a repeated tap does
                        // nothing.
                        if (!"1".equals(list.get(taskIndex).getIsFinish()))
                            complateMyTask(list.get(taskIndex).getTid());
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        // Shows the short label for the day held in mcalendar.
        String text = CommonUtils.getStrDate(mcalendar, CommonUtils.mmdd);
        tv_date.setText(text);
    }

    /**
     * 达到计划日今日任务列表
     */
    private void findPlanToadyTaskList(String ymd) {
        Type t = new TypeToken<BaseModel<ArrayList<MyHealthTaskVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<MyHealthTaskVo>> task = new BaseAsyncTask<ArrayList<MyHealthTaskVo>>(this,
                t, 24);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("planId", planId);
        datas.put("ymd", ymd);
        task.execute(datas);
    }

    /**
     * 完成任务
     */
    private void complateMyTask(String mytaskId) {
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 43, false);
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("mytaskId", mytaskId);
        datas.put("consumerId", getUserData().getTid());
        task.execute(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADDTASKINDEX:
                    // Rebuilds strdate from mcalendar so the reload uses the day currently shown,
                    // not today.
                    strdate = CommonUtils.getStrDate(mcalendar, CommonUtils.YYYYMMDD);
                    findPlanToadyTaskList(strdate);
                    break;

                default:
                    break;
            }
        }
    }
}
