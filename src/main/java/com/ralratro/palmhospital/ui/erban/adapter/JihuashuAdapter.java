/*
 * Lists TJreport rows in item_jihuashu in one of two modes, chosen from the list size on each
 * getView call. With an empty list, getCount still reports one row, which getView fills with fixed
 * text and the yl image visible. Otherwise each row shows the entry's center name, full name,
 * gender and a yyyy-MM-dd date taken from one of two report timestamps, with yl hidden.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.TJreport;

import java.text.SimpleDateFormat;
import java.util.List;

public class JihuashuAdapter extends BaseAdapter {

    /**
     * Held by reference; its size, read afresh in getCount and getView, decides the mode.
     */
    List<TJreport.DataBean.RowsBean> tijianlist;
    LayoutInflater inflater;
    /**
     * Rewritten at the start of each getView call, 2 for an empty list and 1 otherwise, and read
     * only there.
     */
    private int type;

    /**
     * The context is used only to obtain the inflater and is not stored.
     */
    public JihuashuAdapter( Context context, List<TJreport.DataBean.RowsBean> tJreport) {
        inflater = LayoutInflater.from(context);
        tijianlist=tJreport;
    }
    @Override
    public int getCount() {
        // Sizes 0, 1 and 5 give counts 1, 1 and 5; the extra row for an empty list is what lets
        // the fixed row appear.
        return tijianlist.size()==0?1:tijianlist.size();
    }

    @Override
    public Object getItem(int position) {
        // With an empty list the single reported row has no backing entry, so get(0) throws
        // IndexOutOfBoundsException.
        return tijianlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fields rather than locals; each call reassigns the one for its mode before using it.
     */
    ViewHolder viewHolder;
ViewHolder viewHolder1;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(tijianlist.size()==0){
            type=2;
        }else{
            type=1;
        }
        if (type == 2) {
            if (convertView == null) {
                viewHolder1 = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_jihuashu, null);
                viewHolder1.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder1.sex = (TextView) convertView.findViewById(R.id.sex);
                viewHolder1.date = (TextView) convertView.findViewById(R.id.date);
                viewHolder1.date1 = (TextView) convertView.findViewById(R.id.date1);
                viewHolder1.hosname = (TextView) convertView.findViewById(R.id.hosname);
                viewHolder1.yl = (ImageView) convertView.findViewById(R.id.yl);
                convertView.setTag(viewHolder1);
            } else {
                viewHolder1 = (ViewHolder) convertView.getTag();
            }
            // yl is made visible here and hidden in the other branch, so a recycled row that
            // switches mode after the list changes never keeps the old state.
            viewHolder1.yl.setVisibility(View.VISIBLE);
            // In this mode the count is 1, so position 0 is the only row filled.
            if (position == 0) {
                viewHolder1.name.setText("王晓琳");
                viewHolder1.date.setText("2016-05-13");
                viewHolder1.sex.setText("女");
                viewHolder1.date1.setText("2016-12-12");
                viewHolder1.hosname.setText("东城康宁诊所");
            }
        } else {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_jihuashu, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.sex = (TextView) convertView.findViewById(R.id.sex);
                viewHolder.date = (TextView) convertView.findViewById(R.id.date);
                viewHolder.date1 = (TextView) convertView.findViewById(R.id.date1);
                viewHolder.hosname = (TextView) convertView.findViewById(R.id.hosname);
                viewHolder.yl = (ImageView) convertView.findViewById(R.id.yl);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Only the date field is refreshed below; date1 keeps whatever text the layout or a
            // recycled row already had.
            viewHolder.yl.setVisibility(View.GONE);
            viewHolder.hosname.setText(tijianlist.get(position).getMcenter_name());
            viewHolder.name.setText(tijianlist.get(position).getFullname());
            viewHolder.sex.setText(tijianlist.get(position).getGender());
            // The timestamp is treated as seconds: appending 000 turns it into milliseconds, e.g.
            // 1000000000 becomes 1000000000000, and the result must parse as a long or
            // Long.valueOf throws NumberFormatException.
            Long time=Long.valueOf(0);
          String   date="";
            // Built on every call with the default locale and time zone, so the day shown depends
            // on the device's zone.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // The isherepor flag picks which of the two report timestamps is shown.
            if(tijianlist.get(position).isherepor()){
                 time = new Long(Long.valueOf(tijianlist.get(position).getHreport_date() + "000"));

            }else{
                 time = new Long(Long.valueOf(tijianlist.get(position).getMreport_date() + "000"));
            }
             date=simpleDateFormat.format(time);
            viewHolder.date.setText(date);
        }

        return convertView;
    }

    /**
     * Both modes inflate the same layout and use this class, so a recycled row's tag casts
     * correctly in either branch.
     */
    class ViewHolder {
        TextView name;
        TextView sex;
        TextView date;
        TextView hosname;
        TextView date1;
        ImageView yl;
    }

}
