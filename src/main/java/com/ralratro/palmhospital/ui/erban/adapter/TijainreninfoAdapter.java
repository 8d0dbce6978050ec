package com.ralratro.palmhospital.ui.erban.adapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.ui.customview.calendar.CalendarFragment;
import com.ralratro.palmhospital.ui.customview.calendar.ToDoItem;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 体检人适配器
 */

public class TijainreninfoAdapter extends BaseAdapter {

    private Context context;
    private List<YuYueBean.ReservationListBean> reservationList;
    /**
     * Created in getView when a row is inflated and again after each date pick; the calendar
     * callback formats with it, which works because that callback can only be reached from an
     * inflated row.
     */
    private SimpleDateFormat sfDate;
   public String time;
    /**
     * Shared by all rows; the constructor gives it id -1, the current time as creation date, no
     * alert time, duplicate 0 and priority 1, and onDateSet only changes its time, using it to
     * build the picked Date.
     */
    private ToDoItem toDoItem;
    String namestr="2016";
    boolean isclick=false;
    /**
     * name replaces the default in namestr and is later handed to CalendarFragment; the list is
     * kept by reference, so the dates written in onDateSet are seen by the caller's list.
     */
    public TijainreninfoAdapter(String name , Context context , List<YuYueBean.ReservationListBean> reservationList){
        this.context = context;
        this.reservationList = reservationList;
        this.namestr=name;
        toDoItem = new ToDoItem("");
        toDoItem.set_id(-1L);
        Date now = new Date();
        toDoItem.setCreateDate(now);
        toDoItem.setAlertTime(null);
        toDoItem.setDuplicate(0);
        toDoItem.setPriority(1);
    }

    @Override
    public int getCount() {
        return reservationList.size();
    }

    @Override
    public Object getItem(int position) {
        return reservationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            sfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            convertView = View.inflate(context, R.layout.view_personinfo, null);
            viewHolder = new ViewHolder();
            viewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
            viewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
            viewHolder.et_name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.sex = (TextView) convertView.findViewById(R.id.sex);
            viewHolder.et_mobile = (TextView) convertView.findViewById(R.id.age);
            viewHolder.tv_yuyuetime = (TextView) convertView.findViewById(R.id.timetxt);
            viewHolder.info = (LinearLayout) convertView.findViewById(R.id.info);
            viewHolder.timeinfo = (LinearLayout) convertView.findViewById(R.id.timeinfo);
            viewHolder.tijianimg = (ImageView) convertView.findViewById(R.id.tijianimg);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.fenge = (TextView) convertView.findViewById(R.id.fenge);
            viewHolder.shijian = (ImageView) convertView.findViewById(R.id.shijian);
        convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only an empty time changes the time text here, showing "未填写" in orange 0xffff9001 and
        // hiding the clock icon; the text for a picked date is set in onDateSet. getTime() must
        // not be null.
        if(reservationList.get(position).getTime().equals("")) {
            viewHolder.tv_yuyuetime.setText("未填写");
            viewHolder.tv_yuyuetime.setTextColor(0xffff9001);
            viewHolder.shijian.setVisibility(View.GONE);
        }
        // Every row reads index 0, not its own position: when the first reservation has a name,
        // each row shows that name, sex "1" as 男 and any other value as 女, and the list size, e.g.
        // three reservations show "x3".
        if(reservationList != null &&reservationList.size() != 0 &&!"".equals(reservationList.get(0).getName())) {
            viewHolder.et_name.setText(reservationList.get(0).getName());
            if (reservationList.get(0).getSex().equals("1")) {
                viewHolder.sex.setText("男");
            } else {
                viewHolder.sex.setText("女");
            }
            viewHolder.txt1.setVisibility(View.GONE);
            viewHolder.num.setText("x"+reservationList.size());
            viewHolder.fenge.setVisibility(View.VISIBLE);
            viewHolder.tijianimg.setImageResource(R.drawable.pagee);
        }
        // A new listener is attached on every bind so the captured position matches the entry the
        // row now shows; the null check lets the adapter work before setClickListenerr is called.
        viewHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(position);
                }
            }
        });
        // A final copy lets the anonymous date callback update this row's views after the dialog
        // closes.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.timeinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a date is only allowed once the first reservation has a name; otherwise
                // a toast asks the user to complete the reservation person's details first.
                if (!reservationList.get(0).getName().equals("")) {
                    DialogFragment newFragment = new CalendarFragment(namestr, new Date()) {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            super.onDateSet(view, year, monthOfYear, dayOfMonth);
                            toDoItem.setTime(year, monthOfYear, dayOfMonth);
                            Date data = toDoItem.getTime();
                            finalViewHolder.tv_yuyuetime.setText(sfDate.format(data));
                            finalViewHolder.shijian.setVisibility(View.VISIBLE);
                            finalViewHolder.shijian.setImageResource(R.drawable.shijianj);
                            sfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            // The same formatted date is stored on every reservation, so one pick
                            // sets the exam date for all people in the list, as a "yyyy-MM-dd"
                            // string.
                            for (int i = 0; i < reservationList.size(); i++) {
                                reservationList.get(i).setTime(sfDate.format(data));
                            }
                            finalViewHolder.txt2.setVisibility(View.GONE);
                        }

                    };
                    // The cast requires the adapter to be built with an Activity as its context;
                    // any other Context type throws ClassCastException here.
                    newFragment.show(((Activity) context).getFragmentManager(), "calendarPcker");
                }else{
                    ToastUtils.showShort("请先完善预约人信息！");
                }
            }

        });
          return convertView;
    }

    /**
     * Null until setClickListenerr is called; the info-area click checks for that before calling
     * it.
     */
    ClickListener clickListener;
    public interface ClickListener {
        void onClick(int position);
    }

    public void setClickListenerr(ClickListener deleteListener) {
        this.clickListener = deleteListener;
    }

    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDeleteItem(int position);
    }

    public void setDeleteListenerr(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    class ViewHolder {
        TextView txt1,txt2,et_name, sex, et_mobile,tv_yuyuetime,num,fenge;
        LinearLayout info,timeinfo;
        ImageView tijianimg,shijian;

    }
}
