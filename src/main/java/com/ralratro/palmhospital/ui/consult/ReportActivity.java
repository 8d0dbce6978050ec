/*
 * Lets the user pick one report for a doctor and hand it back to the calling screen. onCreate
 * binds the views, attaches an adapter over the shared list1 and fetches the doctor's reports when
 * a tid extra is present, and onRestart clears and refetches. Item taps toggle a single selection.
 * getliststr turns that selection into a reportList string and updates name, and submit posts the
 * string, finishing with result code 100 and the name on success. The add image and the popup open
 * AddReportActivity.
 */
package com.ralratro.palmhospital.ui.consult;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.ReportList;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.consult.adapter.ReportListAdapter;
import com.ralratro.palmhospital.ui.customview.BasePopupWindow;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportActivity extends BaseActivity{
    @Bind(R.id.quitlist)
    ImageView quitlist;
    @Bind(R.id.addreport)
    ImageView addreport1;
    @Bind(R.id.reportlist)
    ListView reportlist;
    @Bind(R.id.selected)
    Button selected;
    ReportListAdapter adapter;
    /**
     * Single handler for the back image, the add image and the select button, reached through the
     * binder's listeners and switched on view id.
     */
    @Nullable
    @OnClick({R.id.quitlist,R.id.addreport,R.id.selected})
    public void click(View v) {
        switch (v.getId()){
            case R.id.quitlist:
                // finish does not stop execution, so with nothing selected the code still reaches
                // the result below. getliststr also refreshes name from the selected item before
                // it is sent back.
                if (getliststr()==null){
                    finish();
                }
                Intent intent=new Intent();
                intent.putExtra("name",name);
                setResult(100,intent);
                finish();
                break;
            // Opens the add screen directly with type "1", the same as the popup's first button,
            // and onRestart reloads the list when this screen returns.
            case R.id.addreport:
                Intent intent1=new Intent(ReportActivity.this,AddReportActivity.class);
                intent1.putExtra("type","1");
                startActivity(intent1);
                break;
            case R.id.selected:
                // With no selection getliststr yields null and submit sends nothing.
                submit(getliststr());
                break;

        }
    }
    /**
     * The adapter reads this list directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    List<ReportList.MapBean.ReportDataBean> list1=new ArrayList<>();


    PopupWindow mPopWindow;
    String tid;
    /**
     * Holds the display name of the last selected report as built by getliststr, and stays empty
     * until then, so the back result never carries null.
     */
    String name="";
    int reportid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        adapter=new ReportListAdapter(ReportActivity.this,list1);
        reportlist.setAdapter(adapter);
        tid=getIntent().getStringExtra("tid");
        reportid=getIntent().getIntExtra("reportid",0);
        // Without a doctor id no request is made and the list stays empty.
        if (tid!=null&&!tid.isEmpty()){
            getdata(tid);
        }
        reportlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps at most one item selected: tapping an unselected item selects it and
                // clears all others, and tapping the selected one clears it. For example, with
                // item 0 selected, tapping item 2 leaves only item 2 selected.
                if (list1.get(i).getSelected()==0){//当前没有被选
                    list1.get(i).setSelected(1);
                    for (int j=0;j<list1.size();j++){
                        if (j!=i)
                        list1.get(j).setSelected(0);
                    }
                }else {
                    list1.get(i).setSelected(0);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (tid!=null&&!tid.isEmpty()){
            // getdata appends, so the list is cleared first; otherwise returning from the add
            // screen would show each report twice.
            list1.clear();
            adapter.notifyDataSetChanged();
            getdata(tid);
        }
    }

    /**
     * Posts the token and doctor id to the report list endpoint. A response with code 1 appends
     * its report data to list1, and any other code shows the server message.
     */
    private void getdata(String tid){
        GsonRequest<ReportList> getReparList=new GsonRequest<ReportList>(Api.reportlist, ReportList.class,
                new Response.Listener<ReportList>() {
                    @Override
                    public void onResponse(ReportList reportList) {
                        if (reportList.code==1){
                            list1.addAll(reportList.getMap().getReportData());
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShort(reportList.message);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        HashMap<String,String> map=new HashMap<>();
        map.put("token", Constant.gettoken(ReportActivity.this));
        map.put("doctorId",tid);
        getReparList.setPostParams(map);
        // Uses a 500000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also
        // waits up to 500000 ms.
        getReparList.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        executeRequest(getReparList);
    }

    /**
     * Shows a popup centred on the window and sized to match its parent. Its first two buttons
     * open AddReportActivity with type "1" or "2", and its third button only dismisses it.
     */
    public void showpopview(){
            mPopWindow = new BasePopupWindow(this);
            View popview = getLayoutInflater().inflate(R.layout.view_pop_report, null);
            mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setContentView(popview);

            Button tijian=(Button)popview.findViewById(R.id.tijianbtn);
            Button jiangk=(Button)popview.findViewById(R.id.jiangkbtn);
            Button quitbtn=(Button)popview.findViewById(R.id.quitbtn);

            tijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ReportActivity.this,AddReportActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                    mPopWindow.dismiss();
                }
            });
            jiangk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ReportActivity.this,AddReportActivity.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                    mPopWindow.dismiss();
                }
            });
            quitbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopWindow.dismiss();
                }
            });


            mPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPopWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // Making the popup focusable lets it take key input, such as back, while it is shown.
            mPopWindow.setFocusable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setTouchable(true);
            mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
    }

    /**
     * Builds the reportList text from every selected item, records the item's name, and returns
     * null when nothing is selected. For example, one selected item with tid 5, type 1 and name A
     * gives {reportList: [{reportId:5,type:1,name:'A'}]}.
     */
    private  String getliststr(){
        String str="{reportList: [";
        boolean count =false;
        for (int i=0;i<list1.size();i++){
            if (list1.get(i).getSelected()==1){
                count=true;
                if (list1.get(i).getReportName()!=null){
                    // name joins the item name and the report name, or uses the item name alone
                    // when reportName is null.
                    name=list1.get(i).getName()+list1.get(i).getReportName();
                }else {
                    name=list1.get(i).getName();
                }
                str=str+"{reportId:"+list1.get(i).getTid()+",type:"+list1.get(i).getType()+",name:'"+list1.get(i).getName()+"'},";
            }
        }
        if (!count){
            str=null;
        }else {
            // Each entry ends with a comma, so the last character is cut before the array and
            // object are closed.
            str=str.substring(0,str.length()-1)+"]}";
        }
        return str;
    }
    /**
     * Posts the token, doctor id and reportList text to the submit endpoint. On code 1 it returns
     * name to the caller with result code 100 and closes; otherwise it shows the server message. A
     * null str sends nothing.
     */
    private void submit(String str){
        if (str!=null)
        {
            GsonRequest<ReportList> submit=new GsonRequest<ReportList>(Api.submit, ReportList.class,
                    new Response.Listener<ReportList>() {
                        @Override
                        public void onResponse(ReportList reportList) {
                            if (reportList.code==1){
                                Intent intent=new Intent();
                                intent.putExtra("name",name);
                                setResult(100,intent);
                                finish();
                            }else {
                                ToastUtils.showShort(reportList.message);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
            HashMap<String,String> map=new HashMap<>();
            map.put("token", Constant.gettoken(ReportActivity.this));
            map.put("doctorId",tid);
            map.put("reportList",str);
            submit.setPostParams(map);
            submit.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
            executeRequest(submit);
        }
    }

}
