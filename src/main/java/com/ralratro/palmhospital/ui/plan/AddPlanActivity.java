/*
 * Adds health plans in two ways: from paged server lists of system plans, split into type 1 and
 * type 2 tabs, or through a custom plan form on a third tab. Tab clicks swap the visible panel and
 * reload from page 0, while pull-down resets page and pull-up advances it before calling
 * findSystemHealthPlan. Adding a listed plan runs through the iv_addplan click, which stores
 * currentIndex, then a dialog that returns the executor name to mHandler, then
 * addSystemPlan2mySelf. onSuccess then marks that row as added. Submitting the custom form creates
 * the plan and closes the screen with RESULT_OK.
 */
package com.ralratro.palmhospital.ui.plan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.AddplanAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthPlanVo;
import com.ralratro.palmhospital.widget.MyDialog;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @describe: 添加计划界面
 */
public class AddPlanActivity extends BaseInteractActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private LinearLayout ll_recure, ll_health, ll_custom, ll_customitem;
    private PullToRefreshView lv_pull;

    private ListView lv_list;
    private AddplanAdapter adapter;
    private ArrayList<HealthPlanVo> list;

    private EditText et_planname, et_content, et_execman;
    private TextView tv_submit;

    /**
     * page is the zero-based page sent as nextPage. type is the list category, where "1" is 慢病康复
     * and "2" is 孕婴健康 per the request docs below.
     */
    private int page = 0;
    private String type = "1";


    public AddPlanActivity() {
        super(R.layout.act_addplan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (checkAll()) {
                    createHealthPlan();
                }
                break;
            case R.id.ll_recure:
                ll_recure.setSelected(true);
                ll_health.setSelected(false);
                ll_custom.setSelected(false);
                // Switching tabs restarts at page 0, so onSuccess clears the previous category's
                // rows before adding new ones.
                page = 0;
                type = "1";
                findSystemHealthPlan(type);
                lv_pull.setVisibility(View.VISIBLE);
                ll_customitem.setVisibility(View.GONE);
                break;
            case R.id.ll_health:
                ll_recure.setSelected(false);
                ll_health.setSelected(true);
                ll_custom.setSelected(false);
                page = 0;
                type = "2";
                findSystemHealthPlan(type);
                lv_pull.setVisibility(View.VISIBLE);
                ll_customitem.setVisibility(View.GONE);
                break;
            case R.id.ll_custom:
                ll_recure.setSelected(false);
                ll_health.setSelected(false);
                ll_custom.setSelected(true);
                lv_pull.setVisibility(View.GONE);
                // The custom tab only swaps panels and leaves page, type and the list as they
                // were.
                ll_customitem.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        // These codes mirror the ones passed to BaseAsyncTask: 11 create, 30 list, 31 add to user.
        switch (res.getInfCode()) {
            case 11://创建健康计划
                new Intent();
                setResult(RESULT_OK);
                finish();
                break;
            case 30://查询系统计划
                // The cast depends on the TypeToken used in findSystemHealthPlan.
                ArrayList<HealthPlanVo> tObjs = (ArrayList<HealthPlanVo>) res.getObject();
                // Page 0 replaces the whole list, even when the reply is empty.
                if (page == 0) {
                    list.clear();
                }
                if (tObjs != null && tObjs.size() > 0) {
                    list.addAll(tObjs);
                } else {
                    // An empty later page steps page back so the next pull-up asks for it again.
                    // Example: page 2 returns nothing, page becomes 1, and the next footer refresh
                    // requests page 2 again.
                    if (page != 0) {
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 31:// 将系统计划加入用户计划
                // currentIndex was set by the iv_addplan click before the dialog opened, so this
                // marks the row that was tapped.
                list.get(currentIndex).setIsAdd("1");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void getData() {
        // The first load uses the default type "1" at page 0.
        findSystemHealthPlan(type);
    }

    @Override
    protected void findView() {
        tv_title.setText("添加计划");
        ll_recure = (LinearLayout) findViewById(R.id.ll_recure);
        ll_recure.setOnClickListener(this);
        ll_health = (LinearLayout) findViewById(R.id.ll_health);
        ll_health.setOnClickListener(this);
        ll_custom = (LinearLayout) findViewById(R.id.ll_custom);
        ll_custom.setOnClickListener(this);
        ll_customitem = (LinearLayout) findViewById(R.id.ll_customitem);

        // This matches the default type "1".
        ll_recure.setSelected(true);

        lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
        lv_pull.setOnHeaderRefreshListener(this);
        lv_pull.setOnFooterRefreshListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<HealthPlanVo>();
        adapter = new AddplanAdapter(AddPlanActivity.this, list);
        lv_list.setAdapter(adapter);
        lv_pull.setVisibility(View.VISIBLE);

        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.iv_addplan:
                        // The handler and onSuccess code 31 both rely on this value.
                        currentIndex = position;
                        MyDialog.showDialog(AddPlanActivity.this, mHandler);
                        break;
                    case R.id.ll_item:
                        // Opens PlanListActivity with the tapped plan's tid.
                        startActivity(PlanListActivity.class, list.get(position).getTid());
                        break;
                }
            }
        });

        et_planname = (EditText) findViewById(R.id.et_planname);
        et_content = (EditText) findViewById(R.id.et_content);
        et_execman = (EditText) findViewById(R.id.et_execman);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
    }

    /**
     * Case 1 carries the executor name typed into the dialog opened from iv_addplan. An empty name
     * only shows a toast and sends no request.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://执行人
                    exeuName = (String) msg.obj;
                    if (TextUtils.isEmpty(exeuName)) {
                        showToast("请填写执行人");
                    } else {
                        addSystemPlan2mySelf(list.get(currentIndex).getTid(), exeuName);
                    }
                    break;
            }
        }
    };

    private String exeuName;
    /**
     * Stays at -1 until an add button is tapped.
     */
    private int currentIndex = -1;

    /**
     * 推送健康计划
     *
     * @param:planName:计划名称
     * @param:content:计划内容
     * @param:execMan:执行人姓名
     * @param:consumerId:患者id
     */
    private void createHealthPlan() {
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        // Called only after checkAll passes. Code 11 makes onSuccess close the screen with
        // RESULT_OK.
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 11);
        task.setDialogMsg("正在创建...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("planName", et_planname.getText().toString());
        datas.put("content", et_content.getText().toString());
        datas.put("execMan", et_execman.getText().toString());
        datas.put("consumerId", getUserData().getTid());
        task.execute(new HashMap[]{datas});
    }

    /**
     * 查询系统计划
     *
     * @param:nextPage:请求页数(从0开始)
     * @param:type:计划类型(1:慢病康复，2:孕婴健康)
     * @param:consumerId:患者id
     */
    private void findSystemHealthPlan(String type) {
        Type t = new TypeToken<BaseModel<ArrayList<HealthPlanVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<HealthPlanVo>> task = new BaseAsyncTask<ArrayList<HealthPlanVo>>(this, t, 30);
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("type", type);
        // page is read at call time, so callers set it before calling.
        datas.put("nextPage", page + "");
        datas.put("consumerId", getUserData().getTid());
        task.execute(new HashMap[]{datas});
    }

    /**
     * 将系统计划加入用户计划
     *
     * @param:planId:系统计划id
     * @param:consumerId:患者id
     * @param:execMan:执行人名称
     */
    private void addSystemPlan2mySelf(String planId, String execMan) {
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 31);
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("planId", planId);
        datas.put("execMan", execMan);
        datas.put("consumerId", getUserData().getTid());
        task.execute(new HashMap[]{datas});
    }

    /**
     * 推送计划验证
     *
     * @return 输入是否完整
     */
    private boolean checkAll() {
        // Returns true only when all three fields are filled. Otherwise the first empty field
        // shows a toast.
        boolean bf = false;
        if (TextUtils.isEmpty(et_planname.getText().toString())) {
            showToast("请填写计划名称");
        } else if (TextUtils.isEmpty(et_content.getText().toString())) {
            showToast("请填写计划内容");
        } else if (TextUtils.isEmpty(et_execman.getText().toString())) {
            showToast("请填写执行人");
        } else {
            bf = true;
        }
        return bf;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The pull animation ends at once, and the next page arrives later through onSuccess code
        // 30.
        lv_pull.onFooterRefreshComplete();
        page++;
        findSystemHealthPlan(type);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        lv_pull.onHeaderRefreshComplete();
        // Resetting to page 0 makes the reply replace the list rather than extend it.
        page = 0;
        findSystemHealthPlan(type);
    }
}
