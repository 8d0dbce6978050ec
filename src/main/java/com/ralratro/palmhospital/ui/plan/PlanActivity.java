/*
 * Shows the user's health plans in a list whose rows can slide open to expose a delete control,
 * loading them from the server and deleting them by plan id. getData sends request 10. onSuccess
 * picks its branch by that code and rebuilds mMessageItems, which SlideAdapter reads directly for
 * count, items and row binding. A delete stores the row index in currentPosition before sending
 * request 66, and the code 66 success branch removes the row at that index. onSlide remembers the
 * row last opened and shrinks it when another row slides; item taps are ignored while the latest
 * status is 2.
 */
package com.ralratro.palmhospital.ui.plan;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralratro.palmhospital.BaseInteractActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.adapter.OnCustomListener;
import com.ralratro.palmhospital.net.BaseAsyncTask;
import com.ralratro.palmhospital.obj.BaseModel;
import com.ralratro.palmhospital.obj.HealthPlanVo;
import com.ralratro.palmhospital.widget.ListViewCompat;
import com.ralratro.palmhospital.widget.SlideView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 個人健康計劃列表
 *
 */
public class PlanActivity extends BaseInteractActivity implements
        View.OnClickListener, SlideView.OnSlideListener {

    private ListViewCompat mListView;
    /**
     * Backing list shared by the adapter, the item click handler and the delete flow; each load
     * clears and refills it in place.
     */
    private ArrayList<MessageItem> mMessageItems = new ArrayList<MessageItem>();
    private SlideAdapter adapter;
    /**
     * Row last reported as open (status 2); onSlide shrinks it when a different row starts
     * sliding.
     */
    private SlideView mLastSlideViewWithStatusOn;

    /**
     * Request code for the add-plan screen; onActivityResult matches it to reload the list.
     */
    private final int ADDTASK = 1015;
    /**
     * Latest status reported by onSlide; the item click handler compares it with 2 so that a tap
     * while a row is slid open does not open the details screen.
     */
    private int statusCurrent;
    /**
     * Index of the row whose delete was requested; it stays -1 until the first delete tap.
     */
    private int currentPosition = -1;

    public PlanActivity() {
        super(R.layout.act_plan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The add screen is opened for a result so that a successful add can trigger a
                // reload in onActivityResult.
                startActivityForResult(AddPlanActivity.class, null, ADDTASK);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        // Results arrive keyed by the code given to BaseAsyncTask: 10 for the plan list, 66 for a
        // delete.
        switch (res.getInfCode()) {
            case 10:// 查找个人健康计划列表
                // The cast matches the TypeToken built in findMyHealthPlan; a null list just
                // leaves the screen empty, because the loop guard checks for it.
                ArrayList<HealthPlanVo> list = (ArrayList<HealthPlanVo>) res.getObject();
                mMessageItems.clear();
                // Copies only the fields a row shows, plus tid, which is needed for opening
                // details and for deleting.
                for (int i = 0; list != null && i < list.size(); i++) {
                    MessageItem item = new MessageItem();
                    item.name = list.get(i).getName();
                    item.execMan = list.get(i).getExecMan();
                    item.totalTaskCount = list.get(i).getTotalTaskCount();
                    item.completeTaskCount = list.get(i).getCompleteTaskCount();
                    item.tid = list.get(i).getTid();
                    mMessageItems.add(item);
                }
                adapter.notifyDataSetChanged();
                break;
            case 66:// 删除指定健康计划
                showToast("删除成功");
                // Removes by the stored position rather than by tid, so the list must not change
                // between the delete tap and this response.
                mMessageItems.remove(currentPosition);
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    protected void getData() {
        findMyHealthPlan();
    }

    @Override
    protected void findView() {
        tv_title.setText("健康计划");
        tv_right.setText("添加");
        tv_right.setOnClickListener(this);

        mListView = (ListViewCompat) findViewById(R.id.lv_list);
        adapter = new SlideAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (statusCurrent != 2) {
                    // The plan's tid is passed on; PlanDetatilsActivity uses the string it reads
                    // from the "data" extra as its planId.
                    startActivity(PlanDetatilsActivity.class, mMessageItems.get(position).getTid());
                }
            }
        });
        adapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    // R.id.holder is the delete area whose click the adapter forwards here.
                    case R.id.holder:
                        /** 刪除 **/
                        currentPosition = position;
                        // currentPosition is set before the request so the code 66 success branch
                        // knows which row to drop.
                        deleteHealthPlanById(mMessageItems.get(position).getTid());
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

    /**
     * 查找个人健康计划列表
     */
    private void findMyHealthPlan() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the
        // response into BaseModel<ArrayList<HealthPlanVo>>.
        Type t = new TypeToken<BaseModel<ArrayList<HealthPlanVo>>>() {
        }.getType();
        BaseAsyncTask<ArrayList<HealthPlanVo>> task = new BaseAsyncTask<ArrayList<HealthPlanVo>>(this,
                t, 10);
        task.setDialogMsg("正在加载...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("consumerId", getUserData().getTid());
        // Runs asynchronously; the result comes back through onSuccess with code 10.
        task.execute(datas);
    }

    /**
     * 删除指定健康计划
     */
    private void deleteHealthPlanById(String tid) {
        // The delete response body is typed as plain Object, because only success is acted on.
        Type t = new TypeToken<BaseModel<Object>>() {
        }.getType();
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t, 66);
        task.setDialogMsg("正在删除...");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("consumerId", getUserData().getTid());
        datas.put("planId", tid);
        task.execute(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the current list untouched; only RESULT_OK reloads it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADDTASK:
                    findMyHealthPlan();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Row model. Only name, execMan, the two counts and tid are filled from the server, and
     * slideView points at the row view that is currently showing this item.
     */
    public class MessageItem {
        private String name;
        private String execMan;
        private Double totalTaskCount;
        private Double completeTaskCount;
        private String type;
        private String consumerId;
        private String planId;
        private String remark;
        private String isAdd;
        private String tid;
        private String createTime;
        public SlideView slideView;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }

    /**
     * Wraps each inflated row layout inside a SlideView, so every row the list gets back can
     * slide.
     */
    private class SlideAdapter extends BaseAdapter {
        private final String holder = null;
        private LayoutInflater mInflater;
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
            // A recycled convertView is always a SlideView, because getView only ever returns
            // SlideViews.
            SlideView slideView = (SlideView) convertView;

            ViewHolder holder;
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.lv_item_allplan, null);

                slideView = new SlideView(PlanActivity.this);
                slideView.setContentView(itemView);

                // The holder looks its views up through the SlideView, which now contains the
                // inflated row.
                holder = new ViewHolder(slideView);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }

            DisplayMetrics dm = PlanActivity.this.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams lp = holder.ll_item.getLayoutParams();
            // The row content is forced to the full screen width on every bind, so the delete area
            // next to it stays out of view until the row slides.
            lp.width = dm.widthPixels;// 整個屏幕寬度
            holder.ll_item.setLayoutParams(lp);

            slideView.setOnSlideListener(PlanActivity.this);

            MessageItem item = mMessageItems.get(position);
            // A recycled view may still be slid open from its previous item; re-linking it and
            // calling shrink shows each bound row closed.
            item.slideView = slideView;
            item.slideView.shrink();

            holder.tv_titleName.setText(item.name);
            holder.tv_role.setText(item.execMan);
            // Completion is complete/total as a percent with one decimal, e.g. 3 of 8 tasks gives
            // 37.5 and shows 完成度37.5%. A zero total skips the division and shows 0%.
            if (item.totalTaskCount != 0) {
                DecimalFormat df = new DecimalFormat("#0.0");// 格式化小数
                holder.tv_execution.setText("完成度"
                        + df.format(item.completeTaskCount / item.totalTaskCount * 100) + "%");
            } else
                holder.tv_execution.setText("完成度" + 0 + "%");

            final ViewHolder holder1 = holder;
            // The click listener is replaced on every bind, so the position it reports is the
            // row's current position, not one from an earlier use of the view.
            holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCustomerListener(holder1.deleteHolder, position);
                }
            });
            return slideView;
        }

        public void setOnCustomListener(OnCustomListener listener) {
            this.listener = listener;
        }
    }

    @Override
    public void onSlide(View view, int status) {
        // Status 2 means the row has slid open. The last open row is only replaced on a new status
        // 2 and is not cleared when it closes.
        statusCurrent = status;
        Log.e("dsa", statusCurrent + "");
        if (mLastSlideViewWithStatusOn != null
                && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // 2: 已滑開
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    /**
     * Caches the row's views once per SlideView, so rebinding skips findViewById.
     */
    private class ViewHolder {
        public TextView tv_titleName;
        public TextView tv_execution;
        public TextView tv_role;
        public ViewGroup deleteHolder;
        public LinearLayout ll_item;

        ViewHolder(View view) {
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_titleName = (TextView) view.findViewById(R.id.tv_titleName);
            tv_role = (TextView) view.findViewById(R.id.tv_role);
            tv_execution = (TextView) view.findViewById(R.id.tv_execution);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
        }
    }

}
