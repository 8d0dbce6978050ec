/*
 * Shows a health-record summary screen: the selected person's name, sex, height, weight, counts of
 * schemes and exam reports, blood sugar, heart rate and blood pressure, plus step, distance and
 * calorie figures worked out from a locally stored step count. getdata loads the default record
 * using only the saved token. getdata1 loads the record whose id was picked from the member
 * dropdown that popshow builds. Both loaders copy the response into fields that onClick later
 * packs into intent extras for the detail activities. onResume chooses between the two loaders
 * using isIsfirstclick, which a dropdown pick clears, and most taps send the user to the login
 * screen when logintype is null.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.JIhuashuActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.NewHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.SelfHealthinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.SelfinfoActivity;
import com.ralratro.palmhospital.ui.erban.activity.TijianbaogaoActivity;
import com.ralratro.palmhospital.ui.erban.adapter.PersoninfolistAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Shouyeselfhealthinfo;
import com.ralratro.palmhospital.ui.erban.utils.Jumphealthicon;
import com.ralratro.palmhospital.ui.files.StepActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewHealthfileFragment extends BaseFragment {
    /**
     * Id of the userHealth part of the last response, or 0 when that part is absent; it is sent as
     * "phrId" to the vitals screen.
     */
    int phrId;
    @Bind(R.id.q)
    RelativeLayout q;
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.c_sex)
    TextView cSex;
    @Bind(R.id.c_name)
    TextView cName;
    @Bind(R.id.c_age)
    TextView cAge;
    @Bind(R.id.jk)
    ImageView jk;
    @Bind(R.id.bianji)
    ImageView bianji;
    @Bind(R.id.c_height)
    TextView cHeight;
    @Bind(R.id.shu1)
    View shu1;
    @Bind(R.id.c_weight)
    TextView cWeight;
    @Bind(R.id.shu2)
    View shu2;
    @Bind(R.id.jiahuatotal)
    TextView jiahuatotal;
    @Bind(R.id.tijiantotal)
    TextView tijiantotal;
    @Bind(R.id.file)
    LinearLayout file;
    @Bind(R.id.c_step)
    TextView cStep;
    @Bind(R.id.c_length)
    TextView cLength;
    @Bind(R.id.c_xiaohao)
    TextView cXiaohao;
    @Bind(R.id.stepac)
    LinearLayout stepac;
    @Bind(R.id.c_xuetang)
    TextView cXuetang;
    @Bind(R.id.c_xinlv)
    TextView cXinlv;
    @Bind(R.id.c_xueya)
    TextView cXueya;
    @Bind(R.id.infohel)
    LinearLayout infohel;
    /**
     * Member dropdown; popshow recreates it on each open, and it is dismissed by a second tap, an
     * outside touch or an item pick.
     */
    private PopupWindow popupWindow;
    /**
     * Last successful response; the edit tap reads its raw weight from here, and it stays null
     * until a load succeeds.
     */
    Shouyeselfhealthinfo shouyeselfhealthinfo;

    /**
     * Toggle for the zhanshi tap: true means the next tap expands the detail fields, false means
     * it collapses them.
     */
    boolean isfirstclick = true;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.wenhao)
    ImageView wenhao;
    @Bind(R.id.zhanshi)
    LinearLayout zhanshi;
    boolean data = false;
    /**
     * Read from preferences on every onResume; the taps that require login treat null as logged
     * out.
     */
    String logintype = null;
    PersoninfolistAdapter personinfolistAdapter;
    String name;
    String idcard;
    String mobile;
    String maritalStatus;
    String height;
    String weight;
    String nm;
    int month;
    String canhouzhi;
    String age;
    /**
     * True until a member is picked in the dropdown; after that onResume reloads with getdata1 for
     * that member instead of getdata. Nothing shown here sets it back to true.
     */
    boolean isIsfirstclick = true;
    /**
     * Members shown in the dropdown; each successful response replaces it with getPhrList, so it
     * is empty before the first load.
     */
    List<Shouyeselfhealthinfo.PhrListBean> phrListBeen = new ArrayList<>();
    /**
     * These start as "0" so the vitals screen gets a number if it is opened before any load; a
     * load replaces them with the value or "--".
     */
    String highPressure = "0";
    String lowPressure = "0";
    int sex;
    String xuetang;
    String canhouxuetang;
    String xinlv;
    String xuetangzhi;
    String reportId;
    /**
     * Tells SelfinfoActivity which entry was used: 1 from the plus button, 2 from the edit button.
     */
    int isplus;
    int totalhr, totalhsr;
    int healthSurveyId;
    /**
     * Id of the member tapped in the dropdown; getdata1 posts it as the phrId parameter.
     */
    int phid;
    /**
     * Id of the phrDto part of the last response; it is passed as "phrId" to the edit screen and
     * as "healthId" to the vitals and exam screens.
     */
    int healthId;
    int surveyCount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before getdata runs so its response listener can write into them;
        // onResume may start a second load right after this one.
        View view = inflater.inflate(R.layout.fragment_new_healthfile, container, false);
        ButterKnife.bind(this, view);
        getdata();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the view fields must not be touched after this
        // point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.zhanshi, R.id.bianji, R.id.stepac, R.id.infohel, R.id.file, R.id.plus, R.id.tijiantotal, R.id.jiahuatotal, R.id.jk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhanshi:
                // Without a login type the tap opens the login screen instead of toggling the
                // fields.
                if (logintype != null) {
                    // Expanding needs a loaded, non-empty name; otherwise every tap falls into the
                    // collapse branch, so with no name the fields stay hidden. cAge is hidden on
                    // collapse but is not shown on expand.
                    if (isfirstclick && name != null && !name.equals("")) {
                        cSex.setVisibility(View.VISIBLE);
                        shu1.setVisibility(View.VISIBLE);
                        shu2.setVisibility(View.VISIBLE);
                        cHeight.setVisibility(View.VISIBLE);
                        cWeight.setVisibility(View.VISIBLE);
                        isfirstclick = false;
                    } else {
                        cSex.setVisibility(View.GONE);
                        cAge.setVisibility(View.GONE);
                        cHeight.setVisibility(View.GONE);
                        cWeight.setVisibility(View.GONE);
                        shu1.setVisibility(View.GONE);
                        shu2.setVisibility(View.GONE);
                        isfirstclick = true;
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent);
                }
                break;


            case R.id.bianji:
                if (logintype != null) {
                    // Each value sent has a fallback so the edit screen never gets null for age,
                    // height or weight: "--" for age and "0" for height and weight.
                    isplus = 2;
                    Intent intent = new Intent(getActivity(), SelfinfoActivity.class);
                    intent.putExtra("sex", sex);
                    if (age != null && !age.equals("")) {
                        intent.putExtra("age", age);
                    } else {
                        intent.putExtra("age", "--");
                    }
                    // Sends the displayed name when a name was loaded; otherwise it sends the nm
                    // field.
                    if (name != null && !name.equals("")) {
                        intent.putExtra("name", cName.getText().toString());
                    } else {
                        intent.putExtra("name", nm);
                    }
                    if (height != null && !height.equals("")) {
                        intent.putExtra("height", height);
                    } else {
                        intent.putExtra("height", "0");
                    }
                    // Checks the raw weight in the response, not the weight field, which the
                    // loaders default to "60". So when the server sent no weight this sends "0",
                    // not 60. Before any successful load the response is null, and "0" is sent as
                    // well.
                    if (shouyeselfhealthinfo != null && shouyeselfhealthinfo.getPhrDto().getWeight() != null && !shouyeselfhealthinfo.getPhrDto().getWeight().equals("")) {
                        intent.putExtra("weight", weight);
                    } else {
                        intent.putExtra("weight", "0");
                    }

                    intent.putExtra("idcard", idcard);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("maritalStatus", maritalStatus);
                    // The extra is named phrId but carries healthId, the phrDto id.
                    intent.putExtra("phrId", healthId);


                    intent.putExtra("isplus", isplus);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent);
                }
                break;
            case R.id.stepac:
                // Opens without a login check; weight may be null if no load has finished, or "60"
                // when the server sent none.
                Intent intent5 = new Intent(getActivity(), StepActivity.class);
                intent5.putExtra("weight", weight);
                startActivity(intent5);
                break;
            case R.id.infohel:
                if (logintype != null) {
                    // Only values that are still null, meaning no load has filled them, become
                    // "0"; after a load they already hold a value or "--".
                    if (highPressure == null) {
                        highPressure = "0";
                    }
                    if (lowPressure == null) {
                        lowPressure = "0";
                    }
                    if (xuetangzhi == null) {
                        xuetangzhi = "0";
                    }
                    if (canhouzhi == null) {
                        canhouzhi = "0";
                    }
                    if (xinlv == null) {
                        xinlv = "0";
                    }
                    Intent intent2 = new Intent(getActivity(), NewHealthinfoActivity.class);
                    intent2.putExtra("shousuoya", highPressure);
                    intent2.putExtra("shuzhangya", lowPressure);
                    intent2.putExtra("xuetang", xuetangzhi);
                    intent2.putExtra("canhou", canhouzhi);
                    intent2.putExtra("xinlv", xinlv);
                    // Both ids go as strings here, unlike the int extras sent to the other
                    // screens.
                    intent2.putExtra("healthId", String.valueOf(healthId));
                    intent2.putExtra("phrId", String.valueOf(phrId));
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent2);

                }
                break;
            case R.id.file:
                // Opens the dropdown, or closes it if it is already showing.
                popshow();
                break;
            case R.id.plus:
                // The add path sends only isplus, with no profile fields and no login check.
                isplus = 1;
                Intent intent2 = new Intent(getActivity(), SelfinfoActivity.class);
                intent2.putExtra("isplus", isplus);
                startActivity(intent2);
                break;

            case R.id.tijiantotal:
                // reportId may be null before a load; totalhr and healthId are ints and default to
                // 0.
                Intent intent10 = new Intent(getContext(), TijianbaogaoActivity.class);
                intent10.putExtra("reportId", reportId);
                intent10.putExtra("totalhr", totalhr);
                intent10.putExtra("healthId", healthId);
                startActivity(intent10);
                break;
            case R.id.jiahuatotal:
                Intent intents = new Intent(getContext(), JIhuashuActivity.class);
                intents.putExtra("totalhsr", totalhsr);
                startActivity(intents);
                break;
            case R.id.jk:
                if (logintype != null) {


                    // The survey screen gets healthSurveyId, which is 0 until a load sets it.
                    Intent intent = new Intent(getContext(), SelfHealthinfoActivity.class);
                    intent.putExtra("healthSurveyId", healthSurveyId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivitynew.class);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the detail fields each time the fragment starts, but does not reset isfirstclick.
        // If it was false, the next zhanshi tap takes the collapse branch and sets it to true, so
        // a second tap is needed to expand.
        cSex.setVisibility(View.GONE);
        cAge.setVisibility(View.GONE);
        cHeight.setVisibility(View.GONE);
        cWeight.setVisibility(View.GONE);
        shu1.setVisibility(View.GONE);
        shu2.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here so that a login finished in another activity is seen when the user comes
        // back.
        logintype = PreferencesUtils.getString(getActivity(), "logintype");
        // Before any member pick, the screen reloads only when a non-empty token is stored; after
        // a pick, getdata1 runs without checking the token.
        if (isIsfirstclick) {
            if (PreferencesUtils.getString(getContext(), "token") != null && !PreferencesUtils.getString(getContext(), "token").equals(""))
                getdata();
        } else {
            getdata1();
        }
        // Any non-null token, even an empty one, starts the health-coin call.
        if (PreferencesUtils.getString(getActivity(), "token") != null) {
            Jumphealthicon jumphealthicon = new Jumphealthicon(getActivity());
            jumphealthicon.getheaithcoin(getActivity());
        }
    }


    /**
     * 显示或关闭档案成员列表弹窗
     */
    private void popshow() {
        // popupWindow is null on first use; when it is showing, the else branch dismisses it, so
        // the same tap toggles the dropdown.
        if (popupWindow == null || !popupWindow.isShowing()) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.healthxiala, null);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            // A new adapter is built each time so it picks up phrListBeen as replaced by the
            // latest load.
            personinfolistAdapter = new PersoninfolistAdapter(phrListBeen, getContext());
            listView.setAdapter(personinfolistAdapter);
            // The width matches the file row so the dropdown lines up under it.
            popupWindow = new PopupWindow(view,
                    file.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.update();
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // The offset drops the popup below file by half the gap between q's bottom and file's
            // height. For q bottom 200 px and file height 80 px, (200 - 80) / 2 = 60 px; integer
            // division drops an odd remainder.
            int topbarhight = q.getBottom();
            popupWindow.showAsDropDown(file, 0, (topbarhight - file.getHeight()) / 2);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes phrListBeen, the same list given to the adapter, so this
                    // reads the tapped row's id.
                    phid = phrListBeen.get(position).getId();
                    getdata1();
                    // Set after the request starts; getdata1 reads phid, not this flag.
                    isIsfirstclick = false;
                    popupWindow.dismiss();
                }
            });
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;
                    // Only ACTION_OUTSIDE is consumed; other touches return false and reach the
                    // list.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        result = true;
                    }
                    return result;
                }
            });
        } else {
            popupWindow.dismiss();
        }
    }


    //获取用户数据
    private void getdata() {
        // Steps come from the "state" preferences file, opened with MODE_MULTI_PROCESS so values
        // written by another process are read again; the count is 0 when absent.
        int st = getActivity().getSharedPreferences("state", Context.MODE_MULTI_PROCESS).getInt("steps", 0);
        cStep.setText("步数" + st + "步");
        // Distance is steps × 0.61 / 1000 with two decimals, so 5000 steps give 3.05.
        cLength.setText("距离" + String.format("%.2f", st * 0.61 / 1000) + "千米");
        // Posts to Apis.shouyehealthinfo with only the token. The listener does nothing unless
        // status is 200, so earlier values stay on screen.
        GsonRequest<Shouyeselfhealthinfo> loginRequest = new GsonRequest<Shouyeselfhealthinfo>(Apis.shouyehealthinfo, Shouyeselfhealthinfo.class, new Response.Listener<Shouyeselfhealthinfo>() {
            @Override
            public void onResponse(Shouyeselfhealthinfo response) {
                if (response.status == 200) {
                    shouyeselfhealthinfo = response;

                    if (response.getUserHealth() != null) {
                        // userHealth may be absent; phrId then falls back to 0, and each vital
                        // read from it below is guarded.
                        phrId = response.getUserHealth().getId();
                    } else {
                        phrId = 0;
                    }
                    if (String.valueOf(response.getPhrDto().getId()) != null) {
                        healthId = response.getPhrDto().getId();
                    } else {
                        healthId = 0;
                    }
                    healthSurveyId = response.getPhrDto().getHealthSurveyId();
                    idcard = response.getPhrDto().getIdNumber();
                    mobile = response.getPhrDto().getMobile();
                    maritalStatus = response.getPhrDto().getMaritalStatus();
                    reportId = response.getPhrDto().getHealthExamId();
                    surveyCount = response.getPhrDto().getSurveyCount();
                    // Replaces the dropdown source; an open dropdown keeps its old adapter until
                    // it is reopened.
                    phrListBeen = response.getPhrList();
                    name = response.getPhrDto().getName();
                    height = response.getPhrDto().getHeight();
                    weight = response.getPhrDto().getWeight();
                    age = response.getPhrDto().getAge();
                    // totalhsr and totalhr feed the two count labels and the scheme and exam
                    // screens.
                    totalhsr = response.getPhrDto().getHealthSchemeCount();
                    totalhr = response.getPhrDto().getHealthExamCount();
                    // These become null when userHealth is absent; the checks further down then
                    // turn them into "--".
                    xuetang = response.getUserHealth() != null ? response.getUserHealth().getGlu() : null;
                    canhouxuetang = response.getUserHealth() != null ? response.getUserHealth().getGlu2() : null;
                    xinlv = response.getUserHealth() != null ? response.getUserHealth().getHeartRate() : null;
                    highPressure = response.getUserHealth() != null ? response.getUserHealth().getHighPressure() : null;
                    lowPressure = response.getUserHealth() != null ? response.getUserHealth().getLowPressure() : null;
                    jiahuatotal.setText(totalhsr + "");
                    tijiantotal.setText(totalhr + "");
                    // The wenhao icon shows only when the survey count is positive.
                    if (surveyCount > 0) {
                        wenhao.setVisibility(View.VISIBLE);

                    } else {
                        wenhao.setVisibility(View.GONE);

                    }


                    // Only "f" maps to female with sex 1; any other value shows male with sex 0.
                    if (response.getPhrDto().getGender().equals("f")) {

                        cSex.setText("女");
                        sex = 1;
                    } else {
                        cSex.setText("男");
                        sex = 0;
                    }

                    // An empty or missing weight becomes "60" so the calorie formula below has a
                    // number to parse.
                    if (weight != null && !weight.equals("")) {

                    } else {
                        weight = "60";
                    }
                    // An empty name shows placeholder text, but name itself stays empty, so the
                    // zhanshi tap will not expand.
                    if (name.equals("")) {
                        cName.setText("未完善");
                    } else {
                        cName.setText(name);
                    }
                    cWeight.setText(weight + "kg");
                    cHeight.setText(height + "cm");
                    date.setText(response.getPhrDto().getExamDate());
                    // Calories are steps × 0.61 × 1.03 × weight / 1000 with one decimal. For
                    // example, 5000 steps at 60 kg give 3050 × 1.03 × 60 / 1000 = 188.49, shown as
                    // 188.5.
                    cXiaohao.setText(String.format("%.1f", st * 0.61 * 1.03 * Float.parseFloat(weight) / 1000) + "卡");
                    // When userHealth is absent, highPressure is null here, so the else branch
                    // runs and getUserHealth is never dereferenced.
                    if (highPressure != null && highPressure.length() > 0) {
                        highPressure = response.getUserHealth().getHighPressure();
                    } else {
                        highPressure = "--";
                    }
                    if (lowPressure != null && lowPressure.length() > 0) {
                        lowPressure = response.getUserHealth().getLowPressure();
                    } else {
                        lowPressure = "--";
                    }
                    if (xuetang != null && xuetang.length() > 0) {
                        // Glucose is reformatted to one decimal, so "5.63" becomes "5.6".
                        xuetangzhi = String.format("%.1f", Double.parseDouble(xuetang));
                    } else {
                        xuetangzhi = "--";
                    }
                    if (canhouxuetang != null && canhouxuetang.length() > 0) {
                        canhouzhi = String.format("%.1f", Double.parseDouble(canhouxuetang));
                    } else {
                        canhouzhi = "--";
                    }
                    cXuetang.setText(xuetangzhi + "mmol/L");
                    if (xinlv != null && xinlv.length() > 0) {
                        cXinlv.setText(xinlv + "次/分");
                    } else {
                        xinlv = "--";
                        cXinlv.setText(xinlv + "次/分");
                    }
                    // Blood pressure shows as high/low, or "--/--" when both values are missing.
                    cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only shows a toast; all fields keep their previous values.
                ToastUtils.showShort("网络错误!");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferencesUtils.getString(getActivity(), "token"));
        //         设置超时时间
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        loginRequest.setPostParams(params);
        executeRequest(loginRequest);
    }

    //获取用户数据
    private void getdata1() {
        // Uses the same step, distance and calorie formulas as getdata.
        int st = getActivity().getSharedPreferences("state", Context.MODE_MULTI_PROCESS).getInt("steps", 0);
        cStep.setText("步数" + st + "步");
        cLength.setText("距离" + String.format("%.2f", st * 0.61 / 1000) + "千米");
        // Posts to Apis.getlistitem with the token and phid as phrId, for the member picked in the
        // dropdown.
        GsonRequest<Shouyeselfhealthinfo> loginRequest = new GsonRequest<Shouyeselfhealthinfo>(Apis.getlistitem, Shouyeselfhealthinfo.class, new Response.Listener<Shouyeselfhealthinfo>() {
            @Override
            public void onResponse(Shouyeselfhealthinfo response) {
                if (response.status == 200) {
                    shouyeselfhealthinfo = response;
                    // Unlike getdata, a missing userHealth takes the else branch below, which
                    // writes "--" for every vital instead of reading nulls; phrId then keeps its
                    // previous value.
                    if (response.getUserHealth() != null) {
                        if (String.valueOf(response.getUserHealth().getId()) != null) {
                            phrId = response.getUserHealth().getId();
                        } else {
                            phrId = 0;
                        }

                        xuetang = response.getUserHealth().getGlu();
                        canhouxuetang = response.getUserHealth().getGlu2();
                        xinlv = response.getUserHealth().getHeartRate();
                        highPressure = response.getUserHealth().getHighPressure();
                        lowPressure = response.getUserHealth().getLowPressure();
                        if (highPressure != null && highPressure.length() > 0) {
                            highPressure = response.getUserHealth().getHighPressure();
                        } else {
                            highPressure = "--";
                        }
                        if (lowPressure != null && lowPressure.length() > 0) {
                            lowPressure = response.getUserHealth().getLowPressure();
                        } else {
                            lowPressure = "--";
                        }
                        if (xuetang != null && xuetang.length() > 0) {
                            xuetangzhi = String.format("%.1f", Double.parseDouble(xuetang));
                        } else {
                            xuetangzhi = "--";
                        }
                        if (canhouxuetang != null && canhouxuetang.length() > 0) {
                            canhouzhi = String.format("%.1f", Double.parseDouble(canhouxuetang));
                        } else {
                            canhouzhi = "--";
                        }
                        cXuetang.setText(xuetangzhi + "mmol/L");
                        if (xinlv != null && xinlv.length() > 0) {
                            cXinlv.setText(xinlv + "次/分");
                        } else {
                            xinlv = "--";
                            cXinlv.setText(xinlv + "次/分");
                        }
                        cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");
                    } else {
                        // All five vitals and their three labels are reset so that values from the
                        // previously shown member do not remain.
                        xuetangzhi = "--";
                        canhouzhi = "--";
                        xinlv = "--";
                        highPressure = "--";
                        lowPressure = "--";
                        cXuetang.setText(xuetangzhi + "mmol/L");

                        cXinlv.setText(xinlv + "次/分");

                        cXueya.setText("血压" + highPressure + "/" + lowPressure + "mmHg");
                    }
                    if (String.valueOf(response.getPhrDto().getId()) != null) {
                        healthId = response.getPhrDto().getId();
                    } else {
                        healthId = 0;
                    }
                    surveyCount = response.getPhrDto().getSurveyCount();
                    if (surveyCount > 0) {
                        wenhao.setVisibility(View.VISIBLE);

                    } else {
                        wenhao.setVisibility(View.GONE);

                    }
                    healthSurveyId = response.getPhrDto().getHealthSurveyId();

                    idcard = response.getPhrDto().getIdNumber();
                    mobile = response.getPhrDto().getMobile();
                    maritalStatus = response.getPhrDto().getMaritalStatus();
                    reportId = response.getPhrDto().getHealthExamId();
                    phrListBeen = response.getPhrList();
                    name = response.getPhrDto().getName();
                    height = response.getPhrDto().getHeight();
                    weight = response.getPhrDto().getWeight();
                    age = response.getPhrDto().getAge();
                    totalhsr = response.getPhrDto().getHealthSchemeCount();
                    totalhr = response.getPhrDto().getHealthExamCount();


                    jiahuatotal.setText(totalhsr + "");
                    tijiantotal.setText(totalhr + "");
                    if (response.getPhrDto().getGender().equals("f")) {

                        cSex.setText("女");
                        sex = 1;
                    } else {
                        cSex.setText("男");
                        sex = 0;
                    }

                    if (weight != null && !weight.equals("")) {

                    } else {
                        weight = "60";
                    }
                    // Unlike getdata, an empty name is shown as is, without the placeholder text.
                    cName.setText(name);
                    cWeight.setText(weight + "kg");
                    cHeight.setText(height + "cm");
                    date.setText(response.getPhrDto().getExamDate());
                    // Weight was defaulted just above, so parseFloat receives "60" when the server
                    // sent none.
                    cXiaohao.setText(String.format("%.1f", st * 0.61 * 1.03 * Float.parseFloat(weight) / 1000) + "卡");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same toast as getdata; the previous member's values stay on screen.
                ToastUtils.showShort("网络错误！");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferencesUtils.getString(getActivity(), "token"));
        // phid is 0 until a dropdown item is tapped.
        params.put("phrId", String.valueOf(phid));
        //         设置超时时间
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        loginRequest.setPostParams(params);
        executeRequest(loginRequest);
    }

}
