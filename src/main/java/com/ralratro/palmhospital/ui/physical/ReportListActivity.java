/*
 * Activity showing a paged, pull-to-refresh list of health check reports, each row wrapped in a
 * SlideView that can reveal a delete area. getData picks either the signed-in user or a fixed
 * sample consumerId, then findMyHealthReportList sends request code 62 with the current page.
 * onSuccess routes each response by that code, replacing or appending to mMessageItems and
 * refreshing the adapter. A row tap opens details, the view-report label opens the report or a
 * waiting dialog, and the delete area sends code 68, whose success removes the item at
 * currentPosition. onSlide tracks the open row so that opening another row closes it.
 */
package com.ralratro.palmhospital.ui.physical;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.ElementsVo;
import com.ralratro.palmhospital.obj.MedicialReportVo;
import com.ralratro.palmhospital.obj.PictureVo;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.widget.PullToRefreshView;
import com.ralratro.palmhospital.widget.ReportListViewCompat;
import com.ralratro.palmhospital.widget.SlideView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @ClassName: ReportListActivity
 * @Description: 体检报告列表
 */
public class ReportListActivity extends BaseInteractActivity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, SlideView.OnSlideListener {
    private PullToRefreshView lv_pull;
    private ReportListViewCompat lv_list;
    private Button btn_login;
    /**
     * Zero-based page sent as nextPage. onHeaderRefresh resets it to 0 and onFooterRefresh
     * increments it. onSuccess steps it back when a later page comes back empty, so a footer pull
     * past the end (2 to 3, empty response) leaves it at 2.
     */
    private int page = 0;
    /**
     * True when the sample list is shown: either no user is signed in, or a signed-in user's first
     * page came back empty. It picks the consumerId sent, turns off row sliding in getView and
     * shows ll_test.
     */
    private boolean is_testUser;
    private LinearLayout ll_test;
    /**
     * Backing list of SlideAdapter. It is cleared only when a page-0 response arrives, so later
     * pages append to it.
     */
    private ArrayList<MessageItem> mMessageItems = new ArrayList<MessageItem>();
    private SlideAdapter adapter;
    /**
     * Last status reported by onSlide. While it equals 2, onItemClick does not open details.
     */
    private int statusCurrent;
    /**
     * The row most recently reported open (status 2), kept so that a slide on a different row can
     * shrink it.
     */
    private SlideView mLastSlideViewWithStatusOn;
    /**
     * Position of the row whose view-report or delete control was last used. The code 68 success
     * handler removes this index, so it must still match the list when the delete response
     * arrives.
     */
    private int currentPosition = -1;

    public ReportListActivity() {
        super(R.layout.act_reportlist);
    }

    @Override
    public void onClick(View v) {
        // tv_right only gets this listener in findView when a user is signed in, so the add screen
        // is reachable from here only then.
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(AddReportActivity.class);
                break;
            case R.id.btn_login:
                startActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        // Responses are told apart by the code each request was built with: 62 for the list, 68
        // for delete.
        switch (res.getInfCode()) {

            case 62: {// 体检报告列表
                // The cast relies on the TypeToken in findMyHealthReportList, which makes the
                // payload a list of MedicialReportVo.
                ArrayList<MedicialReportVo> tObjs = (ArrayList<MedicialReportVo>) res.getObject();
                // A page-0 response replaces the list; any later page appends to it.
                if (page == 0) {
                    mMessageItems.clear();
                }
                if (tObjs != null && tObjs.size() > 0) {

                    for (int i = 0; i < tObjs.size(); i++) {

                        // Each report is copied field by field into a MessageItem; slideView is
                        // left for getView to set.
                        MessageItem item = new MessageItem();
                        item.name = tObjs.get(i).getName();
                        item.address = tObjs.get(i).getAddress();
                        item.doctorAdvice = tObjs.get(i).getDoctorAdvice();
                        item.doctorRead = tObjs.get(i).getDoctorRead();
                        item.elementsList = tObjs.get(i).getElementsList();
                        item.isDeal = tObjs.get(i).getIsDeal();
                        item.medicialCenterName = tObjs.get(i).getMedicialCenterName();
                        item.medicialNumber = tObjs.get(i).getMedicialNumber();
                        item.medicialSetName = tObjs.get(i).getMedicialSetName();
                        item.medicialTime = tObjs.get(i).getMedicialTime();
                        item.pictureList = tObjs.get(i).getPictureList();
                        item.type = tObjs.get(i).getType();
                        item.tid = tObjs.get(i).getTid();
                        item.reportPath = tObjs.get(i).getReportPath();
                        mMessageItems.add(item);
                    }

                } else {

                    // An empty later page undoes the page++ from onFooterRefresh, so the next
                    // footer pull asks for the same page again.
                    if (page != 0) {
                        page--;
                    } else {
                        // An empty first page switches to sample mode: the login prompt panel
                        // shows and the login button is hidden.
                        boolean wasTestUser = is_testUser;
                        is_testUser = true;
                        ll_test.setVisibility(View.VISIBLE);
                        btn_login.setVisibility(View.GONE);

                        // fall back to the sample reports only once
                        if (!wasTestUser) {
                            // page is still 0 here, so this asks for the first sample page. If
                            // that is also empty, wasTestUser is true on the second pass and no
                            // further request is made.
                            findMyHealthReportList();
                        }
                    }
                }
                // Runs even for an empty response, so a cleared page-0 list is redrawn empty.
                adapter.notifyDataSetChanged();
            }
            break;
            case 68: {// 删除体检报告
                showToast("删除成功");
                // Removes by index rather than by tid, relying on currentPosition set by the
                // custom listener when delete was tapped.
                mMessageItems.remove(currentPosition);
                adapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        // With no signed-in user, the list is loaded with the fixed sample consumerId.
        if (getUserData() == null) {
            is_testUser = true;
        } else {
            is_testUser = false;
        }
        findMyHealthReportList();
    }

    @Override
    protected void findView() {
        tv_title.setText("健康报告");
        // The add action is wired only for signed-in users; otherwise tv_right gets no text or
        // listener here.
        if (getUserData() != null) {
            tv_right.setText("添加");
            tv_right.setOnClickListener(this);
        }
        lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
        lv_pull.setOnHeaderRefreshListener(this);
        lv_pull.setOnFooterRefreshListener(this);

        lv_list = (ReportListViewCompat) findViewById(R.id.lv_list);
        adapter = new SlideAdapter();
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (statusCurrent != 2) {

                    // The tapped row is rebuilt into a MedicialReportVo for the details screen;
                    // reportPath is not copied into it.
                    MedicialReportVo mrv = new MedicialReportVo();
                    mrv.setName(mMessageItems.get(position).name);
                    mrv.setAddress(mMessageItems.get(position).address);
                    mrv.setDoctorAdvice(mMessageItems.get(position).doctorAdvice);
                    mrv.setDoctorRead(mMessageItems.get(position).doctorRead);
                    mrv.setElementsList(mMessageItems.get(position).elementsList);
                    mrv.setIsDeal(mMessageItems.get(position).isDeal);
                    mrv.setMedicialCenterName(mMessageItems.get(position).medicialCenterName);
                    mrv.setMedicialNumber(mMessageItems.get(position).medicialNumber);
                    mrv.setMedicialSetName(mMessageItems.get(position).medicialSetName);
                    mrv.setMedicialTime(mMessageItems.get(position).medicialTime);
                    mrv.setPictureList(mMessageItems.get(position).pictureList);
                    mrv.setType(mMessageItems.get(position).type);
                    mrv.setTid(mMessageItems.get(position).tid);

                    startActivity(ReportDetatilsActivity.class, mrv);
                }
            }
        });
        // 体检报告操作监听
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // Stored before dispatching so that the delete success handler knows which index
                // to remove.
                currentPosition = position;
                switch (v.getId()) {
                    case R.id.tv_viewreport: // 点击查看报告
                        viewHealthReport(mMessageItems.get(position).reportPath, mMessageItems.get(position).tid);
                        break;
                    // deleteHolder has the id holder. Its click reports the position captured when
                    // the row was last bound.
                    case R.id.holder: // 点击删除item
                        deleteMyHealthReport(mMessageItems.get(position).tid);
                        break;
                    default:
                        break;
                }
            }
        });

        // 提示登录
        ll_test = (LinearLayout) findViewById(R.id.ll_test);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        // If is_testUser is already set, the prompt panel shows. Otherwise, for a signed-in user,
        // only the login button is hidden.
        if (is_testUser) {
            ll_test.setVisibility(View.VISIBLE);
        } else if (getUserData() != null) {
            btn_login.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshView() {

    }

    /**
     * @Method: findMyHealthReportList
     * @Description: 体检报告列表
     */
    private void findMyHealthReportList() {
        // The TypeToken tells BaseAsyncTask how to parse the response, and 62 is the code
        // onSuccess switches on.
        Type t = new TypeToken<BaseModel<ArrayList<MedicialReportVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<MedicialReportVo>> task = new BaseAsyncTask<ArrayList<MedicialReportVo>>(this, t, 62);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // Sample mode asks for a fixed consumerId instead of the signed-in user's tid.
        if (is_testUser)
            datas.put("consumerId", "524");
        else
            datas.put("consumerId", getUserData().getTid());
        datas.put("nextPage", page + "");
        task.execute(datas);
    }

    /**
     * @Method: deleteMyHealthReport
     * @Description: 删除体检报告
     */
    private void deleteMyHealthReport(String reportId) {
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 68);
        task.setDialogMsg("正在删除...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // Reads the signed-in user's tid. getView turns off row sliding while is_testUser is set.
        datas.put("consumerId", getUserData().getTid());
        datas.put("reportId", reportId);
        task.execute(datas);
    }

    /**
     * @Method: viewHealthReport
     * @Description: 查看体检报告
     * @param reportPath
     */
    private void viewHealthReport(String reportPath, String reportId) {
        // An empty or null path shows a dialog instead of opening HealthReportActivity. Its
        // negative button finishes this list activity, not just the dialog.
        if (TextUtils.isEmpty(reportPath)) {
            new AlertDialog.Builder(ReportListActivity.this).setMessage("您的健康管理评估报告还在准备中，请耐心等待，或可直接与我们客服联系").setPositiveButton("联系客服", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
            return;
        }
        // Both the path and the id are passed on to the report screen in one map.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("reportPath", reportPath);
        map.put("reportId", reportId);
        startActivity(HealthReportActivity.class, map);
    }

    /**
     * Caches the row's child views and the position the row is bound to; getView rewrites position
     * whenever it binds the row.
     */
    private class ViewHolder {

        public LinearLayout ll_item;
        private TextView tv_date;
        private TextView tv_address;
        private TextView tv_name;
        private TextView tv_taocan;
        public ViewGroup deleteHolder;
        private TextView tv_viewreport;
        // position of the item currently bound to this row
        private int position;

        ViewHolder(View view, OnCustomListener listener, int position) {
            this.position = position;
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_taocan = (TextView) view.findViewById(R.id.tv_taocan);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
            tv_viewreport = (TextView) view.findViewById(R.id.tv_viewreport);
            tv_viewreport.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads ViewHolder.this.position at click time rather than the constructor
                    // argument, so a recycled row reports its newest position.
                    listener.onCustomerListener(tv_viewreport, ViewHolder.this.position);
                }
            });
        }
    }

    /**
     * Row model mirroring MedicialReportVo, plus the SlideView that currently shows it.
     */
    public class MessageItem {

        private String name;

        private String address;

        private String doctorAdvice;

        private String doctorRead;

        private ArrayList<ElementsVo> elementsList;

        private String isDeal;

        private String medicialCenterName;

        private String medicialNumber;

        private String medicialSetName;

        private String medicialTime;

        private ArrayList<PictureVo> pictureList;

        private String type;

        private String tid;

        private String reportPath;

        /**
         * Overwritten on each bind to the row view now showing this item.
         */
        public SlideView slideView;
    }

    /**
     * Adapter over mMessageItems that wraps each inflated row in a SlideView. The listener from
     * setOnCustomListener receives the view-report and delete clicks.
     */
    private class SlideAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private final String holder = null;
        private OnCustomListener listener;

        public SlideAdapter() {
            super();
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mMessageItems.size();
        }

        @Override
        public Object getItem(int position) {

            return mMessageItems.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled convertView is one this method returned earlier, so the cast to SlideView
            // holds.
            SlideView slideView = (SlideView) convertView;

            ViewHolder holder;
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.lv_item_report, null);

                slideView = new SlideView(ReportListActivity.this);
                // 设置新的content view
                slideView.setContentView(itemView);
                // The listener passed here stays in this holder's view-report click for the life
                // of the row.
                holder = new ViewHolder(slideView, listener, position);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }
            // Rebinding position on every call, not only on creation, keeps the view-report click
            // in step with recycled rows.
            holder.position = position;
            // Sample mode turns off sliding for every row.
            slideView.setSildeEnable(!is_testUser);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            android.view.ViewGroup.LayoutParams lp = holder.ll_item.getLayoutParams();
            // Content width is set to the screen width in pixels, e.g. 1080 on a 1080-pixel-wide
            // display, whatever the list's own width is.
            lp.width = dm.widthPixels;
            holder.ll_item.setLayoutParams(lp);
            slideView.setOnSlideListener(ReportListActivity.this);
            MessageItem item = mMessageItems.get(position);
            item.slideView = slideView;
            // Shrinking on every bind closes a recycled row that was left open.
            item.slideView.shrink();

            holder.tv_date.setText(item.medicialTime);
            holder.tv_address.setText(item.medicialCenterName);
            holder.tv_name.setText(item.name);
            if (!TextUtils.isEmpty(item.medicialSetName))
                holder.tv_taocan.setText(item.medicialSetName);
            else {
                holder.tv_taocan.setText("");
            }

            final ViewHolder itemHolder = holder;
            // A fresh listener is attached on each bind. It calls back with this call's position
            // and does nothing while no listener is set.
            holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onCustomerListener(itemHolder.deleteHolder, position);
                    }
                }
            });
            return slideView;
        }

        /**
         * Must be set before rows are bound, because each ViewHolder keeps the listener it was
         * given when created.
         */
        public void setOnCustomListener(OnCustomListener listener) {
            this.listener = listener;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The refresh indicator is stopped at once, not when the response arrives. page advances
        // before the request is sent.
        lv_pull.onFooterRefreshComplete();
        page++;
        findMyHealthReportList();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        lv_pull.onHeaderRefreshComplete();
        // Resetting to page 0 makes the response replace the list rather than append to it.
        page = 0;
        findMyHealthReportList();
    }

    @Override
    public void onSlide(View view, int status) {

        // Every slide event is recorded, so item clicks stay blocked only while the last reported
        // status is 2.
        statusCurrent = status;
        // Keeps at most one row open: a slide on a different row shrinks the one opened before.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // Only status 2 records the row; other statuses leave the previous reference in place.
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }
}
