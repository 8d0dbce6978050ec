/*
 * Shows checkup report rows from tijianlist, each with a center name, a set name or fixed title,
 * an icon, a creation time and a select toggle. The row count and all bound data come from
 * tijianlist alone. A tap on a row's select button goes to the ReturnReport callback registered
 * through setinterface, with the row position. The adapter never changes the check state itself,
 * so the select icon only changes when the list is rebound after isCheck has changed.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.JKreport;
import com.ralratro.palmhospital.http.entity.TJreport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ReportListAdapter1 extends BaseAdapter {
	LayoutInflater inflater;

	/**
	 * Overwritten on every getView call, so it only refers to the holder of the row bound most
	 * recently.
	 */
	ViewHolder viewHolder;
	ViewHolder viewHolder1;
	private int type;

	List<TJreport.DataBean.RowsBean> tijianlist;
	List<JKreport.ObjectBean> healthlist;

	ReturnReport returnReport;

	public ReportListAdapter1(Context context,
	                          List<TJreport.DataBean.RowsBean> tJreport,
	                          List<JKreport.ObjectBean> jKreport) {

		inflater = LayoutInflater.from(context);
		healthlist=jKreport;
		tijianlist=tJreport;
	}


	@Override
	public int getCount() {
		return tijianlist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}



	@Override
	public int getItemViewType(int position) {
				return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.option_report1, null);
			viewHolder.yiyuan = (TextView) convertView.findViewById(R.id.yiyuan);
			viewHolder.name = (TextView) convertView.findViewById(R.id.re_name);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.biao = (ImageView) convertView.findViewById(R.id.biao);
			viewHolder.selectbtn = (ImageView) convertView.findViewById(R.id.selectbtn);
			viewHolder.selectlay = (LinearLayout) convertView.findViewById(R.id.selectlay);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A new listener is set on each bind so that a recycled view reports the position it shows
		// now, not the one it was created for. Taps do nothing until setinterface has supplied a
		// callback.
		viewHolder.selectbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(returnReport!=null){
					returnReport.fucation(1,position);
				}
			}
		});

			// Reset to the unchecked image first, because a recycled view may still show the
			// checked image from another row.
			viewHolder.selectbtn.setImageResource(R.drawable.xzk);
		if(tijianlist.get(position).isCheck()){
			viewHolder.selectbtn.setImageResource(R.drawable.xzkh);
		}


			viewHolder.yiyuan.setText(tijianlist.get(position).getMcenter_name());
			viewHolder.name.setText(tijianlist.get(position).getMedical_set_name());
			// Name and icon are set to the set defaults before the status check, so a recycled row
			// that last showed a completed report does not keep the fixed title and health icon.
			viewHolder.biao.setImageResource(R.drawable.my_tj);

			// When the status equals the completed string, the set name is replaced by a fixed
			// title and the icon is switched.
			if (tijianlist.get(position).getStatus().equals("已完成")) {
				viewHolder.name.setText("健康计划促进书");
				viewHolder.biao.setImageResource(R.drawable.my_health);
			}


			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			//将时间戳转换成Date
			if (tijianlist.get(position).getTimecreated() != null) {
				// timecreated is treated as seconds: appending "000" to its string form turns it
				// into milliseconds, so 1500000000 becomes 1500000000000. SimpleDateFormat then
				// formats that number in the device's default time zone.
				Long timeStamp = new Long(Long.valueOf(tijianlist.get(position).getTimecreated() + "000"));
				String dbtime = sdf1.format(timeStamp);
				try {
					sdf1.parse(dbtime);
					viewHolder.time.setText(dbtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}


		return convertView;
	}



	public interface ReturnReport{
			 void fucation(int type,int pos);
	}


	/**
	 * Registers the receiver for select-button taps, replacing any earlier one.
	 */
	public void setinterface(ReturnReport returnReport) {
		this.returnReport = returnReport;

	}


	class ViewHolder {
		TextView yiyuan,name,time;
		ImageView biao;
		LinearLayout selectlay;
		ImageView selectbtn;
	}
	
}
