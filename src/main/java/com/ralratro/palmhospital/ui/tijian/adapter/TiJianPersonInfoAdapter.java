package com.ralratro.palmhospital.ui.tijian.adapter;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


public class TiJianPersonInfoAdapter extends BaseAdapter{

    /**
     * Passed to every CalendarFragment the adapter opens; the constructor always replaces this
     * initial value.
     */
    String namestr="2016";
    private Context context;
    private List<YuYueBean.ReservationListBean> reservationList;



    private int count;
    private DeleteListener deleteListener;
    ClickListener clickListener;
    public TiJianPersonInfoAdapter(String name, Context context, List<YuYueBean.ReservationListBean> reservationList) {
        this.context = context;
        this.reservationList=reservationList;
        this.namestr=name;
        toDoItem = new ToDoItem("");
        toDoItem.set_id(-1);
        Date date = new Date();
        toDoItem.setCreateDate(date);
        toDoItem.setAlertTime(null);
        toDoItem.setDuplicate(0);
        toDoItem.setPriority(1);
    }

    @Override
    public int getCount() {
        // One row per reservation; the list must be non-null here.
        return reservationList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Shared by every row and every picker, and reassigned both in getView on each inflate and in
     * onDateSet.
     */
    private SimpleDateFormat sfDate;
    private ToDoItem toDoItem;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
            // A new row is inflated, and its views are looked up once and cached in a ViewHolder
            // tag; recycled rows reuse that holder.
            if(convertView==null){
            sfDate = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
                convertView=View.inflate(context, R.layout.view_personinfo,null);
                viewHolder=new ViewHolder();
            viewHolder.txt1=(TextView)convertView.findViewById(R.id.txt1);
            viewHolder.txt2=(TextView)convertView.findViewById(R.id.txt2);
            viewHolder.et_name=(TextView)convertView.findViewById(R.id.name);
            viewHolder.sex=(TextView)convertView.findViewById(R.id.sex);
            viewHolder.et_mobile=(TextView)convertView.findViewById(R.id.age);
            viewHolder.tv_yuyuetime=(TextView)convertView.findViewById(R.id.timetxt);
            viewHolder.info=(LinearLayout)convertView.findViewById(R.id.info);
            viewHolder.timeinfo=(LinearLayout)convertView.findViewById(R.id.timeinfo);
            viewHolder.tijianimg=(ImageView)convertView.findViewById(R.id.tijianimg);
            viewHolder.num=(TextView)convertView.findViewById(R.id.num);
            viewHolder.fenge=(TextView)convertView.findViewById(R.id.fenge);

                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)convertView.getTag();
            }

        if(reservationList!=null&&reservationList.size()!=0){
            // Only an exactly empty name shows the txt1 view; a null name takes this branch and is
            // passed to setText.
            if(!"".equals(reservationList.get(position).getName())){
                viewHolder.et_name.setText(reservationList.get(position).getName());
                viewHolder.sex.setText(reservationList.get(position).getSex());
                viewHolder.txt1.setVisibility(View.GONE);

            }else{
                viewHolder.et_name.setText("");
                viewHolder.sex.setText("");
                viewHolder.txt1.setVisibility(View.VISIBLE);
            }
            String time=reservationList.get(position).getTime();
            // A null or empty time clears the text and shows txt2 instead.
            if(time!=null&&!"".equals(time)){
                viewHolder.tv_yuyuetime.setText(time);
                viewHolder.txt2.setVisibility(View.GONE);
            }else{
                viewHolder.tv_yuyuetime.setText("");
                viewHolder.txt2.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are set again on every bind so that a recycled row reports its current
        // position, not the one it was first built for.
        viewHolder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClick(position);
                }
            }
        });


        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.timeinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                DialogFragment newFragment = new CalendarFragment( namestr,new Date()) {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        super.onDateSet(view, year, monthOfYear, dayOfMonth);
                        toDoItem.setTime(year, monthOfYear, dayOfMonth);
                        Date date = toDoItem.getTime();
                        finalViewHolder.tv_yuyuetime.setText(sfDate.format(date));
                        sfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        reservationList.get(position).setTime(sfDate.format(date));
                        finalViewHolder .txt2.setVisibility(View.GONE);
                    }
                };
                newFragment.show(((Activity) context).getFragmentManager(), "calendarPcker");
            }
        });
        return convertView;
    }

    /**
     * Registers the callback that receives the row position when a row's info area is tapped; null
     * disables it.
     */
    public void setClickListenerr(ClickListener deleteListener) {
        this.clickListener = deleteListener;
    }
    public void setDeleteListenerr(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * Caches the views of one inflated row so that lookups happen only once per row.
     */
    class ViewHolder{
TextView txt1,txt2,et_name,sex,et_mobile,tv_yuyuetime,num,fenge;
        LinearLayout info,timeinfo;
        ImageView    tijianimg;
    }
    public interface DeleteListener {
        void onDeleteItem(int position);
    }
    public interface ClickListener {
        void onClick(int position);
    }
}
