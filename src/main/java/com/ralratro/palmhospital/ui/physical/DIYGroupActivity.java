/*
 * Lists the DIY items of one medical center, whose id arrives in the intent, and lets the user
 * pick several of them and order them as a single set. The request codes 16, 20 and 47 tag three
 * requests, and onSuccess uses them to route each reply. Pull gestures reload or page the item
 * list through findMedicialCenterItem (16). Submit first calls addDIYMedicialSetItem2MedicialSet
 * (20), whose reply stores the new set id in tId and calls createOrder (47), whose reply opens the
 * payment screen. The list is shared with DiyAdapter, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.ralratro.palmhospital.ui.physical;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.PalmhospitalApplication;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.DiyAdapter;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.MedicialCenterItemVo;
import com.ralratro.palmhospital.obj.MedicialSetVo;
import com.ralratro.palmhospital.obj.OrdersVo;
import com.ralratro.palmhospital.ui.groupon.PayOrderActivity;
import com.ralratro.palmhospital.ui.singin.LoginActivity;
import com.ralratro.palmhospital.widget.PullToRefreshView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DIYGroupActivity extends BaseInteractActivity implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private PullToRefreshView lv_pull;
    private ListView lv_list;
    private DiyAdapter adapter;
    private ArrayList<MedicialCenterItemVo> list;
    private TextView tv_submit;
    /**
     * Starts as the medical-center id from the intent; the set reply overwrites it with the new
     * set id, which createOrder then sends.
     */
    private String tId;
    private int flag;
    /**
     * Zero-based page index sent with each list request; header pull resets it to 0, footer pull
     * increments it, and an empty later page steps it back.
     */
    private int page = 0;

    public DIYGroupActivity() {
        super(R.layout.act_diygroup);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Joins the tids of selected items with commas and no trailing comma, e.g.
                // selected tids a and c give "a,c".
                StringBuffer itemIds = new StringBuffer();
                ArrayList<String> tempList = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        tempList.add(list.get(i).getTid());
                    }
                }

                for (int i = 0; i < tempList.size(); i++) {
                    if (i == tempList.size()-1) {
                        itemIds.append(tempList.get(i));
                    } else {
                        itemIds.append(tempList.get(i) + ",");
                    }
                }
                // An empty string means nothing is selected, so a toast asks the user to choose a
                // service and no request is sent.
                if (TextUtils.isEmpty(itemIds.toString())) {
                    showToast("请先选择服务");
                    return;
                }
                // A guest is sent to login with request code 1; the selections stay in the list,
                // so the user can submit again after logging in.
                if (getUserData() == null) {
                    startActivity(LoginActivity.class, 1);
                    return;
                }
                addDIYMedicialSetItem2MedicialSet(itemIds.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 16:
                ArrayList<MedicialCenterItemVo> tObjs = (ArrayList<MedicialCenterItemVo>) res.getObject();
                // Page 0 replaces the list, and later pages append to it.
                if (page == 0) {
                    list.clear();
                }
                if (tObjs != null && tObjs.size() > 0) {
                    list.addAll(tObjs);
                } else {
                    // An empty page after the first steps back, e.g. page 3 empty becomes 2, so
                    // the next footer pull asks for page 3 again.
                    if (page != 0) {// 没有数据时回退页码
                        page--;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 20:
                MedicialSetVo mMedicialSetVo = (MedicialSetVo) res.getObject();
                // From here on tId holds the set id, not the center id, so a later list request
                // would send the set id.
                tId = mMedicialSetVo.getTid();
                createOrder();
                break;
            case 47:
                startActivity(PayOrderActivity.class, (OrdersVo) res.getObject());
                // Empties the shared closeact list that getData added this activity to.
                PalmhospitalApplication.closeact.clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getData() {
        PalmhospitalApplication.closeact.add(this);
        // Expects a "data" HashMap extra with an Integer "flag" and a String "tId"; if the map or
        // flag is absent, the cast or unboxing throws.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        flag = (Integer) map.get("flag");
        tId = (String) map.get("tId");
        findMedicialCenterItem();
    }

    @Override
    protected void findView() {
        tv_title.setText("单项");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        lv_pull = (PullToRefreshView) findViewById(R.id.lv_pull);
        lv_pull.setOnHeaderRefreshListener(this);
        lv_pull.setOnFooterRefreshListener(this);
        lv_list = (ListView) findViewById(R.id.lv_list);
        list = new ArrayList<MedicialCenterItemVo>();
        adapter = new DiyAdapter(this, list);
        lv_list.setAdapter(adapter);
        // Row clicks either toggle an item's selection (ll_item) or expand its details
        // (tv_seemore).
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_item:
                        if (list.get(position).isSelected()) {
                            list.get(position).setSelected(false);
                        } else {
                            list.get(position).setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_seemore:
                        // Opening an item first collapses all the others, so at most one item
                        // shows details; tapping an open item only closes it.
                        if (!list.get(position).isShow()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setShow(false);
                            }
                        }
                        if (list.get(position).isShow()) {
                            list.get(position).setShow(false);
                        } else {
                            list.get(position).setShow(true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    private void findMedicialCenterItem() {
        Type t = new TypeToken<BaseModel<ArrayList<MedicialCenterItemVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<MedicialCenterItemVo>> task = new BaseAsyncTask<ArrayList<MedicialCenterItemVo>>(this,
                t, 16);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("page", page + "");
        datas.put("medicialCenterId", tId);
        // isDIY "1" limits the request to the center's DIY items for the current page.
        datas.put("isDIY", "1");
        task.execute(datas);

    };

    private void addDIYMedicialSetItem2MedicialSet(String itemIds) {
        Type t = new TypeToken<BaseModel<MedicialSetVo>>() {
        }.getType();
        BaseAsyncTask<MedicialSetVo> task = new BaseAsyncTask<MedicialSetVo>(this, t,
                20);
        task.setDialogMsg("加载中...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("itemIds", itemIds);
        // getUserData is non-null here because onClick returns early for guests.
        datas.put("consumerId", getUserData().getTid());
        task.execute(datas);
    }

    private void createOrder() {
        Type t = new TypeToken<BaseModel<OrdersVo>>() {
        }.getType();
        BaseAsyncTask<OrdersVo> task = new BaseAsyncTask<OrdersVo>(this, t, 47);
        task.setDialogMsg("正在下单...");
        HashMap<String, String> datas = new HashMap<String, String>();
        // The set id in tId comes from the set reply; each order uses count "1" and type "3".
        datas.put("consumeId", getUserData().getTid());
        datas.put("count", "1");
        datas.put("medicialSetId", tId);
        datas.put("type", "3");
        task.execute(datas);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        page++;
        findMedicialCenterItem();
        // Completion is signalled as soon as the request starts, not when its reply arrives.
        lv_pull.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 0;
        findMedicialCenterItem();
        lv_pull.onHeaderRefreshComplete();
    }
}
