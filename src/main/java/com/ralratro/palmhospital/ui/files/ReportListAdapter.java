/*
 * Feeds report rows to a list view from a list of TJreport rows. When that list is empty, the
 * adapter reports two rows and fills them with fixed sample entries that show a marker image.
 * Otherwise each row shows one report's centre name, title, icon and a yyyy-MM-dd date. Both modes
 * inflate option_report and use the same ViewHolder, so a recycled view works whichever mode
 * produced it.
 */
package com.ralratro.palmhospital.ui.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.JKreport;
import com.ralratro.palmhospital.http.entity.TJreport;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReportListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<TJreport.DataBean.RowsBean> tijianlist;
    List<JKreport.ObjectBean> healthlist;
    private int type;

    /**
     * Keeps the TJreport list by reference, so later changes to it appear once the adapter is told
     * its data changed.
     */
    public ReportListAdapter(Context context, List<TJreport.DataBean.RowsBean> TJreport, List<JKreport.ObjectBean> JKreport) {
        inflater = LayoutInflater.from(context);
        tijianlist = TJreport;

    }

    @Override
    public int getCount() {
        // An empty list still yields 2 rows: the sample report and the sample plan that getView
        // draws.
        return tijianlist.size() == 0 ? 2 : tijianlist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return tijianlist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so a view from either mode may be recycled
        // into the other.
        return super.getItemViewType(position);
    }

    ViewHolder viewHolder;
    ViewHolder emptyHolder;

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // The mode is recomputed from the list size on every call, so it follows the list after
        // the list changes.
        if (tijianlist.size()==0) {
            type=2;
        }else{
            type=1;
        }
        if (type == 2) {
            if (arg1 == null) {
                emptyHolder = new ViewHolder();
                // 根据自定义的Item布局加载布局
                arg1 = inflater.inflate(R.layout.option_report, null);
                emptyHolder.yiyuan = (TextView) arg1.findViewById(R.id.yiyuan);
                emptyHolder.name = (TextView) arg1.findViewById(R.id.re_name);
                emptyHolder.time = (TextView) arg1.findViewById(R.id.time);
                emptyHolder.biao = (ImageView) arg1.findViewById(R.id.biao);
                emptyHolder.yangli = (ImageView) arg1.findViewById(R.id.ylimg);
                arg1.setTag(emptyHolder);
            } else {
                emptyHolder = (ViewHolder) arg1.getTag();
            }
            emptyHolder.yangli.setVisibility(View.VISIBLE);
            // Position 0 shows the sample checkup report; position 1 shows the sample health plan.
            if (arg0==0) {
                emptyHolder.biao.setImageResource(R.drawable.icon1x);
                emptyHolder.yiyuan.setText("晨光诊疗中心");
                emptyHolder.name.setText("体检报告");
                emptyHolder.time.setText("2016-12-12");
            }else{
                emptyHolder.biao.setImageResource(R.drawable.icon72x);
                emptyHolder.yiyuan.setText("晨光诊疗中心");
                emptyHolder.name.setText("健康计划促进书");
                emptyHolder.time.setText("2016-12-12");
            }
        } else {
            if (arg1 == null) {
                viewHolder = new ViewHolder();
                // 根据自定义的Item布局加载布局
                arg1 = inflater.inflate(R.layout.option_report, null);
                viewHolder.yiyuan = (TextView) arg1.findViewById(R.id.yiyuan);
                viewHolder.name = (TextView) arg1.findViewById(R.id.re_name);
                viewHolder.time = (TextView) arg1.findViewById(R.id.time);
                viewHolder.biao = (ImageView) arg1.findViewById(R.id.biao);
                viewHolder.yangli = (ImageView) arg1.findViewById(R.id.ylimg);
                arg1.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) arg1.getTag();
            }
            // Hidden explicitly because a recycled view may come from a sample row, where this
            // image was made visible.
            viewHolder.yangli.setVisibility(View.GONE);
            viewHolder.yiyuan.setText(tijianlist.get(arg0).getMcenter_name());
            viewHolder.name.setText(tijianlist.get(arg0).getMedical_set_name());
            viewHolder.biao.setImageResource(R.drawable.icon1x);
            Long tslamp = 0L;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Rows flagged by isherepor replace the title and icon set just above. They take their
            // date from the hreport field instead of the mreport field.
            if (tijianlist.get(arg0).isherepor()) {
                viewHolder.name.setText("健康计划促进书");
                viewHolder.biao.setImageResource(R.drawable.icon72x);
                // Appending "000" turns a seconds value into milliseconds; for example,
                // "1500000000" becomes 1500000000000. A value that is not all digits makes
                // Long.valueOf throw NumberFormatException.
                tslamp = new Long(Long.valueOf(tijianlist.get(arg0).getHreport_date() + "000").longValue());
            } else {
                tslamp = new Long(Long.valueOf(tijianlist.get(arg0).getMreport_date() + "000").longValue());
            }
            // Formatted in the device's default time zone, so the same timestamp can show a
            // different day on a device set to another zone.
            String time = simpleDateFormat.format(tslamp);
            viewHolder.time.setText(time);
        }
        return arg1;
    }

    class ViewHolder {
        TextView yiyuan;
        TextView name;
        TextView time;
        ImageView biao, yangli;
    }

}
