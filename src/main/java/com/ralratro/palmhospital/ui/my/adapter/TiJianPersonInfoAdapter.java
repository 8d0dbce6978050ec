/*
 * Edits a list of reservation entries in place: each row shows the name, ID number, mobile number
 * and booked time of one YuYueBean.ReservationListBean, and edits made in the row are written
 * straight back into that bean. Rows are recycled through a ViewHolder that also keeps the three
 * TextWatchers. getView therefore detaches the previous watchers, fills the fields, then attaches
 * new watchers bound to the current position. Tapping the time area opens a CalendarFragment whose
 * chosen date is shown in the row and stored in the bean. Tapping the delete icon forwards the
 * position to the DeleteListener.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.ui.customview.calendar.CalendarFragment;
import com.ralratro.palmhospital.ui.customview.calendar.ToDoItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TiJianPersonInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the caller and changed in place by the watchers and the date picker, so the caller
     * reads the edited data back from this same list.
     */
    private List<YuYueBean.ReservationListBean> reservationList;
    private int count;
    /**
     * Scratch item shared by every row: the constructor sets it up once, and each date pick
     * overwrites its time before reading it back as a Date.
     */
    private ToDoItem toDoItem;
    /**
     * Formatter shared by all rows: it is recreated with the weekday pattern whenever a new row is
     * inflated, and it is replaced with the date-only pattern inside onDateSet.
     */
    private SimpleDateFormat sfDate;
    /**
     * Passed unchanged to every CalendarFragment this adapter opens.
     */
    String namestr = "";
    private DeleteListener deleteListener;

    public TiJianPersonInfoAdapter(String name, Context context, List<YuYueBean.ReservationListBean> reservationList, int count) {
        namestr = name;
        this.context = context;
        this.reservationList = reservationList;
        this.count = count;
        toDoItem = new ToDoItem("");
        toDoItem.set_id(-1);
        Date d = new Date();
        toDoItem.setCreateDate(d);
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift when entries before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Created on inflation, so it exists before any date can be picked from a row.
            sfDate = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
            convertView = View.inflate(context, R.layout.item_tijianperson, null);
            viewHolder = new ViewHolder();
            viewHolder.et_name = (EditText) convertView.findViewById(R.id.et_name);
            viewHolder.et_ID = (EditText) convertView.findViewById(R.id.et_ID);
            viewHolder.et_mobile = (EditText) convertView.findViewById(R.id.et_mobile);
            viewHolder.tv_yuyuetime = (TextView) convertView.findViewById(R.id.tv_yuyuetime);
            viewHolder.ll_choicetime = (LinearLayout) convertView.findViewById(R.id.ll_choicetime);
            viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The watchers still attached belong to the position this recycled row showed before;
        // removing them first keeps the setText calls below from copying the new row's values into
        // the previous row's bean. On a freshly inflated row nothing is attached yet.
        viewHolder.et_name.removeTextChangedListener(viewHolder.nameWatcher);
        viewHolder.et_ID.removeTextChangedListener(viewHolder.idWatcher);
        viewHolder.et_mobile.removeTextChangedListener(viewHolder.mobileWatcher);
        // Fields are filled only for a non-empty list; the time is shown exactly as stored, such
        // as the date-only string written by onDateSet.
        if (reservationList != null && reservationList.size() != 0) {
            viewHolder.et_name.setText(reservationList.get(position).getName());
            viewHolder.et_mobile.setText(reservationList.get(position).getPhone());
            viewHolder.et_ID.setText(reservationList.get(position).getIdentifyId());
            viewHolder.tv_yuyuetime.setText(reservationList.get(position).getTime());
        }
        // Final copy so the anonymous listeners below can reach this row's views.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.ll_choicetime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, which receives namestr and the current date.
                DialogFragment calendarFragment = new CalendarFragment(namestr, new Date()) {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        super.onDateSet(view, year, monthOfYear, dayOfMonth);
                        toDoItem.setTime(year, monthOfYear, dayOfMonth);


                        Date time = toDoItem.getTime();
                        // The row display uses whatever pattern sfDate holds at this moment, while
                        // the bean always receives the yyyy-MM-dd form from the replacement
                        // formatter.
                        finalViewHolder.tv_yuyuetime.setText(sfDate.format(time));
                        sfDate = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.CHINA);
                        reservationList.get(position).setTime(sfDate.format(time));

                    }
                };

                // context must be an Activity, because it is cast to one to reach its fragment
                // manager; any other Context throws ClassCastException here.
                calendarFragment.show(((Activity) context)
                                .getFragmentManager(),
                        "calendarPcker");
            }
        });


        // Each watcher copies the whole field text into the bean after every change, and it is
        // stored in the holder so the next bind can detach it.
        viewHolder.et_name.addTextChangedListener(viewHolder.nameWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText rather than s; after a change both hold the same text.
                reservationList.get(position).setName(finalViewHolder.et_name.getText().toString());
            }
        });
        viewHolder.et_ID.addTextChangedListener(viewHolder.idWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reservationList.get(position).setIdentifyId(finalViewHolder.et_ID.getText().toString());
            }
        });
        viewHolder.et_mobile.addTextChangedListener(viewHolder.mobileWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reservationList.get(position).setPhone(finalViewHolder.et_mobile.getText().toString());
            }
        });
        // deleteListener is read at click time, so one registered after the rows were built still
        // receives clicks; with none registered the tap is ignored.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteItem(position);
                }
            }
        });


        return convertView;
    }

    /**
     * Besides the views, keeps the watchers currently attached so they can be detached when the
     * row is rebound to another position.
     */
    class ViewHolder {
        EditText et_name;
        EditText et_ID;
        EditText et_mobile;
        TextView tv_yuyuetime;
        LinearLayout ll_choicetime;
        ImageView iv_delete;
        TextWatcher nameWatcher;
        TextWatcher idWatcher;
        TextWatcher mobileWatcher;
    }

    /**
     * Holds one receiver for delete-icon taps; a later call replaces it.
     */
    public void setDeleteListenerr(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the position of the row whose delete icon was tapped; the adapter itself does not
     * remove the entry.
     */
    public interface DeleteListener {
        public void onDeleteItem(int postion);
    }
}
