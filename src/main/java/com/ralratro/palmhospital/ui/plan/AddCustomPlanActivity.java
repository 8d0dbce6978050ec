/*
 * Lets the user add a health task to an existing plan, or edit an existing task, by filling in
 * content, reminder time, start and end time, reminder method and repeat period, then sending it
 * to the server. getData reads the intent map, where flag 1 selects edit mode and supplies the
 * HealthTaskVo that initUpdataData copies into the form. Picker dialogs report back through
 * mHandler, which stores the method code in tixingType and the chosen period ids in periodStr and
 * index. The submit click validates the form and calls either createTask2Plan or updateTask.
 * onSuccess closes the screen with RESULT_OK when the reply carries code 21 or 26.
 */
package com.ralratro.palmhospital.ui.plan;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.DialogTextObj;
import com.ralratro.palmhospital.obj.HealthTaskVo;
import com.ralratro.palmhospital.obj.UserObj;
import com.ralratro.palmhospital.util.DateUtil;
import com.ralratro.palmhospital.widget.DateDialog;
import com.ralratro.palmhospital.widget.MyDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 本类描述：自定义添加 任务
 *
 */

public class AddCustomPlanActivity extends BaseInteractActivity implements View.OnClickListener{
    private LinearLayout ll_date, ll_start, ll_end, ll_tixing, ll_period;
    private EditText et_content;
    private TextView tv_date, tv_start, tv_end, tv_tixing, tv_period, tv_submit;

    /**
     * planId is sent only when creating. tixingType holds "1", "2", "3" or empty. periodStr holds
     * the comma-separated period ids last loaded or chosen.
     */
    private String planId, tixingType, periodStr;
    private ArrayList<DialogTextObj> periodList;
    /**
     * Counts the period ids in periodStr that matched an entry of periodList. A count of 7 is
     * treated as every day and sent as "0".
     */
    private int index;
    private int flag;//1 为修改
    /**
     * Set only in edit mode, and both initUpdataData and updateTask read it, so they need flag 1.
     */
    private HealthTaskVo mHealthTaskVo;

    public AddCustomPlanActivity() {
        super(R.layout.act_addcustonplan);
    }

    @Override
    public void onSuccess(BaseModel res) {
        // These codes mirror the ones passed to BaseAsyncTask: 21 for createTask2Plan and 26 for
        // updateTask. Any other code is ignored and the screen stays open.
        switch (res.getInfCode()) {
            case 21:
                showToast("创建成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 26:
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void getData() {
        // The "data" extra must be a HashMap holding "planId" and "flag". Unboxing flag throws if
        // the key is absent, and a null map fails on the next line.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        planId = (String) map.get("planId");
        flag = (Integer) map.get("flag");
        if (flag == 1) {
            mHealthTaskVo = (HealthTaskVo) map.get("HealthTaskVo");
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("添加任务");

        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);
        ll_start = (LinearLayout) findViewById(R.id.ll_start);
        ll_start.setOnClickListener(this);
        ll_end = (LinearLayout) findViewById(R.id.ll_end);
        ll_end.setOnClickListener(this);
        ll_tixing = (LinearLayout) findViewById(R.id.ll_tixing);
        ll_tixing.setOnClickListener(this);
        ll_period = (LinearLayout) findViewById(R.id.ll_period);
        ll_period.setOnClickListener(this);

        et_content = (EditText) findViewById(R.id.et_content);

        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_tixing = (TextView) findViewById(R.id.tv_tixing);
        tv_period = (TextView) findViewById(R.id.tv_period);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        // Each option's tid is its position in this array, so "0" is every day and "1" to "7" are
        // Monday to Sunday. Both stored task periods and ids chosen in the period dialog are
        // matched against these tids.
        String[] period = {"每天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        periodList = new ArrayList<DialogTextObj>();
        for (int i = 0; i < period.length; i++) {
            DialogTextObj dia = new DialogTextObj();
            dia.setTid(i + "");
            dia.setText(period[i]);
            dia.setSelected(false);
            periodList.add(dia);
        }

        // This runs after periodList is built because initUpdataData turns period ids into labels
        // through it. It also needs the views from findView and the flag from getData.
        if (flag == 1) {
            initUpdataData();
        }
    }

    private void initUpdataData() {
        et_content.setText(mHealthTaskVo.getRemark());
        tv_date.setText(mHealthTaskVo.getWarningTime());
        tv_start.setText(mHealthTaskVo.getStartTime());
        tv_end.setText(mHealthTaskVo.getEndTime());
        // Reset first so that an unknown warning type leaves no method selected, and submit then
        // stops with the choose-method toast.
        tixingType = "";
        if ("1".equals(mHealthTaskVo.getWarningType())) {
            tixingType = "1";
            tv_tixing.setText("闹钟");
        } else if ("2".equals(mHealthTaskVo.getWarningType())) {
            tixingType = "2";
            tv_tixing.setText("推送");
        } else if ("3".equals(mHealthTaskVo.getWarningType())) {
            tixingType = "3";
            tv_tixing.setText("短信");
        }

        // A stored "0" means every day. It is expanded to all seven weekday ids so that index
        // reaches 7, the label shows 每天, and a later submit sends "0" again.
        if ("0".equals(mHealthTaskVo.getPeriods())) {
            index = 0;
            periodStr = "1,2,3,4,5,6,7";
            String[] periods = periodStr.split(",");
            StringBuffer sb = new StringBuffer();
            // For each id, find the option with that tid and append its text, adding a comma
            // unless this is the last id. Example: "1,3" matches twice, so index is 2 and the
            // label is "星期一,星期三".
            for (int i = 0; i < periods.length; i++) {
                for (int j = 0; j < periodList.size(); j++) {
                    if (periods[i].equals(periodList.get(j).getTid())) {
                        index++;
                        if (i == periods.length - 1) {
                            sb.append(periodList.get(j).getText());
                        } else {
                            sb.append(periodList.get(j).getText() + ",");
                        }
                    }
                }
            }
            // Seven matches cover the whole week, so the label shows 每天 instead of listing every
            // day.
            if (index == 7) {
                tv_period.setText("每天");
            } else {
                tv_period.setText(sb.toString());
            }
        } else {
            index = 0;
            // Any other value is read as a list of ids. Example: "2,4,6" gives index 3 and the
            // label "星期二,星期四,星期六".
            periodStr = mHealthTaskVo.getPeriods();
            String[] periods = periodStr.split(",");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < periods.length; i++) {
                for (int j = 0; j < periodList.size(); j++) {
                    if (periods[i].equals(periodList.get(j).getTid())) {
                        index++;
                        if (i == periods.length - 1) {
                            sb.append(periodList.get(j).getText());
                        } else {
                            sb.append(periodList.get(j).getText() + ",");
                        }
                    }
                }
            }
            if (index == 7) {
                tv_period.setText("每天");
            } else {
                tv_period.setText(sb.toString());
            }
        }
    }

    /**
     * Receives dialog results, with msg.what naming the field and msg.obj carrying the chosen
     * string: 1 period, 2 reminder method, 3 start, 4 end, 5 reminder time.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 周期

                    index = 0;
                    // msg.obj holds the selected tids and is counted the same way as in
                    // initUpdataData. Choosing only 每天 gives "0", which matches once, so index is
                    // 1, the label is 每天, and submit sends "0" as the id list.
                    periodStr = (String) msg.obj;
                    String[] periods = periodStr.split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < periods.length; i++) {
                        for (int j = 0; j < periodList.size(); j++) {
                            if (periods[i].equals(periodList.get(j).getTid())) {
                                index++;
                                if (i == periods.length - 1) {
                                    sb.append(periodList.get(j).getText());
                                } else {
                                    sb.append(periodList.get(j).getText() + ",");
                                }
                            }
                        }
                    }
                    if (index == 7) {
                        tv_period.setText("每天");
                    } else {
                        tv_period.setText(sb.toString());
                    }

                    break;
                case 2:// 提醒
                    // The labels map to the warningType codes 1, 2 and 3. They must equal the
                    // strings offered in onClick, otherwise tixingType stays empty and submit
                    // refuses.
                    tixingType = "";
                    if ("闹钟".equals((String) msg.obj)) {
                        tixingType = "1";
                    } else if ("推送".equals((String) msg.obj)) {
                        tixingType = "2";
                    } else if ("短信".equals((String) msg.obj)) {
                        tixingType = "3";
                    }
                    tv_tixing.setText((String) msg.obj);
                    break;
                case 3:// 开始时间
                    // Times are kept only as the shown text, and submit sends exactly that text.
                    tv_start.setText((String) msg.obj);
                    break;
                case 4:// 结束时间
                    tv_end.setText((String) msg.obj);
                    break;
                case 5:// 提醒时间
                    tv_date.setText((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Hides the keyboard before a picker dialog covers the form.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_date:// 提醒时间的选择
                // The fourth argument matches the handler case that receives the result: 5 for
                // reminder time, 3 for start, 4 for end. Selectable years run from the current
                // year, parsed from the formatted clock, up to 2050.
                DateDialog.showDateTimePicker(this, 5, mHandler, 5,  true, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")), 2050);
                break;
            case R.id.ll_start:// 任务具体开始时间
                DateDialog.showDateTimePicker(this, 5, mHandler, 3, true, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")), 2050);
                break;
            case R.id.ll_end:// 任务具体结束时间
                DateDialog.showDateTimePicker(this, 5, mHandler, 4, true, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")), 2050);
                break;
            case R.id.ll_tixing:// 提醒方式
                // These labels and their order must match the comparisons in handler case 2.
                ArrayList<String> listString = new ArrayList<String>();
                listString.clear();
                listString.add("闹钟");
                listString.add("推送");
                listString.add("短信");

                MyDialog.showDialog(this, listString, mHandler, false, 2);
                break;
            case R.id.ll_period:// 任务周期
                // The period choice comes back as handler case 1.
                MyDialog.showDialog(this, periodList, mHandler, 1);
                break;
            case R.id.tv_submit:// 创建
                // Fields are checked in form order, and the first empty one shows a single toast.
                // tv_period has text only after a period is loaded or chosen.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请选择任务内容");
                } else if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择提醒时间");
                } else if (TextUtils.isEmpty(tv_start.getText().toString())) {
                    showToast("请选择任务开始时间");
                } else if (TextUtils.isEmpty(tv_end.getText().toString())) {
                    showToast("请选择任务结束时间");
                } else if (TextUtils.isEmpty(tv_period.getText().toString())) {
                    showToast("请选择提醒周期");
                } else if (TextUtils.isEmpty(tixingType)) {
                    showToast("请选择提醒方式");
                } else if (flag == 1) {
                    // When all seven days matched, "0" is sent instead of the id list. This is the
                    // same encoding that initUpdataData reads.
                    if (index == 7) {
                        updateTask("0");
                    } else {
                        updateTask(periodStr);
                    }
                } else {
                    if (index == 7) {
                        createTask2Plan("0");
                    } else {
                        createTask2Plan(periodStr);
                    }
                }
                break;
        }
    }


    /**
     * 创建健康任务--到已经创建的计划
     *
     * @param:planId:计划id
     * @param:consumerId:患者id
     * @param:remark:任务内容
     * @param:startTime:开始时间
     * @param:endTime:结束时间
     * @param:warningType:提醒type
     * @param:warningTime:提醒时间
     * @param:periods:提醒周期
     */
    private void createTask2Plan(String periods) {
        // The TypeToken keeps the generic type so the reply can be parsed as BaseModel<UserObj>.
        // Code 21 comes back to onSuccess.
        Type t = new TypeToken<BaseModel<UserObj>>() {
        }.getType();
        BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t, 21/*创建健康任务--到已经创建的计划*/);
        task.setDialogMsg("正在创建...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("planId", planId);
        datas.put("remark", et_content.getText().toString());
        datas.put("startTime", tv_start.getText().toString());
        datas.put("endTime", tv_end.getText().toString());
        datas.put("warningType", tixingType);
        datas.put("warningTime", tv_date.getText().toString());
        datas.put("periods", periods);
        // consumerId is the logged-in user's id.
        datas.put("consumerId", getUserData().getTid());
        task.execute(new HashMap[]{datas});
    }

    private void updateTask(String periods) {
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        // The reply body is not read, so Object is used as its type. Code 26 is handled in
        // onSuccess.
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 26/*修改任务*/);
        task.setDialogMsg("正在修改...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // The update names the task only by its tid and sends neither planId nor consumerId.
        datas.put("taskId", mHealthTaskVo.getTid());
        datas.put("remark", et_content.getText().toString());
        datas.put("startTime", tv_start.getText().toString());
        datas.put("endTime", tv_end.getText().toString());
        datas.put("warningType", tixingType);
        datas.put("warningTime", tv_date.getText().toString());
        datas.put("periods", periods);//提醒周期
        task.execute(new HashMap[]{datas});
    }

}
