/*
 * Shows a health survey as editable questions and saves the answers. onCreate reads the title and
 * the question list from the intent. initView then inflates one block per question and one row per
 * option, pre-marking the options that match each question's saved single or multiple answer.
 * Clicking an option row toggles the answer bean's ans_state and its icon through textlist, and
 * sets isclick. The save text collects the selected answers per question into listBeen1,
 * serializes them with the survey id into jsonstr and posts them through updata. isclick also
 * decides whether leaving asks for confirmation.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.my.adapter.QuestionAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Selfhealthinfo;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireActivity2 extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;
    private Dialog dialog;
    private TextView quit;
    private TextView cancel;
    private LayoutInflater xInflater;
    private LinearLayout test_layout;
    private View que_view, ans_view;
    private View inflate;
    /**
     * textlist.get(i).get(j) is the check icon of option j of question i. It is filled in initView
     * in the same order as listBeen and each answer list, and the click listener relies on that
     * order for its indexes.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    private ArrayList<TextView> textlist2;
    /**
     * Becomes true after any option click. It gates saving and makes the back button ask before
     * leaving.
     */
    boolean isclick = false;
    /**
     * Questions from the intent extra modle. Their answer beans are changed in place as options
     * are clicked, and submit reads the selection back from them.
     */
    ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean> listBeen;
    ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean.AnswerListBean> answerListBeen;
    QuestionAdapter questionAdapter;
    String Str;
    String single;
    List<String> mutiles;
    String id;
    String ans;
    String jsonstr;
    int userHealthSurveyId;
    /**
     * Per-question maps sent as the list entry of the save request; cleared at the start of each
     * save.
     */
    List<HashMap> listBeen1 = new ArrayList<>();
    /**
     * answers2 holds the id of the question whose selected option was seen last in submit.
     * userHealthSurveyId likewise keeps the value from the last question that has any selection.
     */
    String answers2 = "";
    String answers = "";
    TextView tv_menu;
    String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire2);
        ButterKnife.bind(this);
        xInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        // The title bar's edit text serves as the save button.
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(Color.parseColor("#0398ff"));
        textView.setText(getIntent().getStringExtra("type"));
        // The cast expects an ArrayList of question beans. initView iterates it, so the extra must
        // be present.
        listBeen = (ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean>) getIntent().getSerializableExtra("modle");
        initView();
    }


    /**
     * With option changes made (isclick), the back image shows a confirmation dialog whose quit
     * finishes the screen and whose cancel only dismisses the dialog. Without changes it finishes
     * at once.
     */
    @OnClick(R.id.reuturnimg)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                if (isclick) {
                    isclick = true;
                    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                    inflate = LayoutInflater.from(this).inflate(R.layout.view_quit, null);
                    quit = (TextView) inflate.findViewById(R.id.quit);
                    cancel = (TextView) inflate.findViewById(R.id.cancel);
                    dialog.setContentView(inflate);
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                    WindowManager windowManager = getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // Stretches the dialog to the full width of the default display.
                    lp.width = display.getWidth();
                    dialogWindow.setAttributes(lp);
                    dialog.show();
                    quit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    isclick = false;
                    finish();
                }
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind and after listBeen is read, because it uses edit and
     * iterates listBeen.
     */
    private void initView() {
        test_layout = (LinearLayout) findViewById(R.id.lly_test);
        for (int i = 0; i < listBeen.size(); i++) {
            que_view = xInflater.inflate(R.layout.item_questionlist, null);
            TextView txt_que = (TextView) que_view.findViewById(R.id.detail);
            TextView iv_type = (TextView) que_view.findViewById(R.id.moreselect);
            LinearLayout add_layout = (LinearLayout) que_view.findViewById(R.id.lly_answer);
            // Here any optType other than s gets the multiple-choice label and is pre-marked from
            // getMultiple.
            if (listBeen.get(i).getOptType().equals("s")) {
                iv_type.setText("");
            } else {
                iv_type.setText("（多选）");
            }
            txt_que.setText(listBeen.get(i).getTitle());
            // single and mutiles hold the previously saved answers. single is compared with equals
            // below, so it must be non-null for s questions, and mutiles must be non-null for the
            // others.
            single = listBeen.get(i).getSingle();
            mutiles = listBeen.get(i).getMultiple();
            textlist2 = new ArrayList<>();
            answerListBeen = listBeen.get(i).getAnswerList();
            for (int j = 0; j < answerListBeen.size(); j++) {
                ans_view = xInflater.inflate(R.layout.item_questiongrid, null);
                TextView txt_ans = (TextView) ans_view.findViewById(R.id.gv_text);
                tv_menu = (TextView)ans_view.findViewById(R.id.weigouxuan);
                answer = answerListBeen.get(j).getAnswer();
                // For single choice, the option whose text equals single gets state 1 and every
                // other option 0. For example, single A over options A and B gives states 1 and 0.
                if (listBeen.get(i).getOptType().equals("s")) {
                    if (single.equals(answer)) {
                        answerListBeen.get(j).setAns_state(1);
                        //回显单选题
                        tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.gouxuan));
                    } else {
                        answerListBeen.get(j).setAns_state(0);
                        tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.weigouxuan));
                    }
                } else {
                    // For multiple choice, options found in mutiles get state 1; any other option
                    // keeps the state its bean already has.
                    for (int s = 0; s < mutiles.size(); s++) {
                        Str = mutiles.get(s);
                        //回显多选题
                        if (Str.equals(answer)) {
                            answerListBeen.get(j).setAns_state(1);
                            tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.gouxuan));

                            Map<String, String> datas = new HashMap<>();
                        }
                    }
                }
                //设置选项前的图标
                if (answerListBeen.get(j).getAns_state() == 1) {
                    tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.gouxuan));
                } else {
                    tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.weigouxuan));
                }

                // Added at index j, which matches the listener's textlist.get(i).get(j) lookup.
                textlist2.add(tv_menu);
                txt_ans.setText(answerListBeen.get(j).getAnswer());
                LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.ll_content);
                // Odd rows (j = 1, 3, ...) get a white background; even rows keep the layout's
                // own.
                if (j % 2 == 0) {
                } else {
                    lly_answer_size.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The listener captures this question's answer list, so its toggles write into the
                // same beans that submit later reads.
                lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, answerListBeen, txt_ans));
                add_layout.addView(ans_view);
            }
            textlist.add(textlist2);
            test_layout.addView(que_view);
            // Set again for every question, each call replacing the last. When listBeen is empty,
            // no save listener is attached.
            edit.setOnClickListener(new submitOnClickListener());
        }
    }

    /**
     * 选项监听
     */
    class answerItemOnClickListener implements View.OnClickListener {
        /**
         * Index of the question and the option this row belongs to.
         */
        private int i, j;
        private ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean.AnswerListBean> the_answer_lists;
        private TextView txt;

        public answerItemOnClickListener(int i, int j, ArrayList<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean.AnswerListBean> the_answer_list, TextView text) {
            this.i = i;
            this.j = j;
            the_answer_lists = the_answer_list;
            txt = text;
        }

        /**
         * Updates only the state and icon of the clicked question; the other questions' rows are
         * untouched.
         */
        @Override
        public void onClick(View view) {
            //多选题的选项需要变化
            if (listBeen.get(i).getOptType().equals("m")) {
                // For multiple choice, flips only this option between 0 and 1 together with its
                // icon.
                if (the_answer_lists.get(j).getAns_state() == 0) {
                    textlist.get(i).get(j).setBackgroundDrawable((getResources().getDrawable(R.drawable.gouxuan)));
                    the_answer_lists.get(j).setAns_state(1);
                } else {
                    textlist.get(i).get(j).setBackgroundDrawable((getResources().getDrawable(R.drawable.weigouxuan)));
                    the_answer_lists.get(j).setAns_state(0);
                }
            }
            //单选题的选项需要变化
            if (listBeen.get(i).getOptType().equals("s")) {
                // For single choice, clicking the selected option clears it, and clicking another
                // selects it and clears the rest. For options 0 to 2 with 1 selected, clicking 2
                // leaves states 0, 0, 1.
                for (int z = 0; z < the_answer_lists.size(); z++) {
                    if (z == j) {
                        if (the_answer_lists.get(j).getAns_state() == 0) {
                            textlist.get(i).get(j).setBackgroundDrawable((getResources().getDrawable(R.drawable.gouxuan)));
                            the_answer_lists.get(z).setAns_state(1);
                        } else {
                            textlist.get(i).get(j).setBackgroundDrawable((getResources().getDrawable(R.drawable.weigouxuan)));
                            the_answer_lists.get(z).setAns_state(0);
                        }
                    } else {
                        the_answer_lists.get(z).setAns_state(0);
                        textlist.get(i).get(z).setBackgroundDrawable((getResources().getDrawable(R.drawable.weigouxuan)));
                    }
                }
            }
            // Marks the survey as edited even when the click only cleared a selection.
            isclick = true;
        }
    }

    /**
     * 保存编辑的数据监听
     */
    class submitOnClickListener implements View.OnClickListener {
        /**
         * Rebuilds listBeen1 from the current ans_state of every answer bean, then sends it only
         * if isclick is set.
         */
        @Override
        public void onClick(View view) {
            // res gets an empty string for every unselected option across all questions and is not
            // cleared between questions. So res.get(0) below reads an empty string whenever an
            // unselected option has been seen.
            List<String> res = new ArrayList<>();
            listBeen1.clear();
            //获取编辑后的数据
            for (int i = 0; i < listBeen.size(); i++) {
                //判断选中的answerlist
                answerListBeen = listBeen.get(i).getAnswerList();
                List<String> result = new ArrayList<>();
                for (int j = 0; j < answerListBeen.size(); j++) {
                    if (answerListBeen.get(j).getAns_state() == 1) {
                        //SurveySubjectId
                        answers2 = String.valueOf(listBeen.get(i).getId());
                        userHealthSurveyId = listBeen.get(i).getUserHealthSurveyId();
                        answers = answerListBeen.get(j).getAnswer();
                        result.add(answers);
                    } else {
                        // Records this question's id for the case where none of its options is
                        // selected.
                        id = String.valueOf(listBeen.get(i).getId());
                        ans = "";
                        res.add(ans);
                    }
                }
                //单选
                if (listBeen.get(i).getOptType().equals("s")) {
                    // Single choice becomes {single: first selected answer, subjectId}. With
                    // nothing selected, the answer is an empty string.
                    HashMap<Object, Object> param = new HashMap<>();
                    if (result.size() > 0) {
                        param.put("single", result.get(0));
                        param.put("subjectId", answers2);
                        listBeen1.add(param);
                    } else {
                        param.put("single", res.get(0));
                        param.put("subjectId", id);
                        listBeen1.add(param);
                    }
                } else { //多选
                    // Multiple choice becomes {multiple: list of selected answers, subjectId}.
                    // With nothing selected, the list holds one empty string.
                    HashMap<Object, Object> param = new HashMap<>();
                    if (result.size() > 0) {

                        param.put("multiple", result);
                        param.put("subjectId", answers2);
                        listBeen1.add(param);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(res.get(0));
                        param.put("multiple", list);
                        param.put("subjectId", id);
                        listBeen1.add(param);
                    }
                }
            }
            Log.d("ddsas", "" + listBeen1);
            //提交编辑后的数据
            if (isclick) {
                isclick = true;
                // The body is {healthSurveyId, list: listBeen1} serialized by Gson, for example
                // {"healthSurveyId":7,"list":[{"single":"A","subjectId":"3"}]}, with keys in
                // whatever order the HashMaps yield.
                HashMap<Object, Object> params = new HashMap<>();
                params.put("healthSurveyId", userHealthSurveyId);
                params.put("list", listBeen1);
                Gson gson = new Gson();
                jsonstr = gson.toJson(params);
                // updata reads jsonstr from the field, so it has to be assigned before this call.
                updata();

                Log.d("jsonArray-->", "" + jsonstr);
            } else {
                isclick = false;
                ToastUtils.showShort("请选择后保存！");
            }
        }
    }

    /**
     * Posts jsonstr as str together with the user's token to saveHealthSurvey. Status 200 closes
     * the screen, any other status shows the server message, and a Volley error shows a network
     * error toast.
     */
    private void updata() {
        GsonRequest<BaseResponse> request = new GsonRequest<>(Apis.saveHealthSurvey, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.status == 200) {
                            finish();
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常！");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("str", jsonstr);
        params.put("token", Constant.gettoken(this));
        // Gives the first attempt 5 * 60 * 1000 = 300000 ms and allows one retry with backoff
        // multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }

}
