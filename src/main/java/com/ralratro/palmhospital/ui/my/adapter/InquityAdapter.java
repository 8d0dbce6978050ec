/*
 * Shows consultation orders as list rows: getView reuses recycled rows through a Viewholder kept
 * in the view tag, then fills the service type and icon, the status text and color, optional
 * reservation details, the doctor fields and a doctor photo loaded by Universal Image Loader. The
 * order status also decides whether tapping the rating area opens DocPingJiaActivity. Rows are
 * bound straight from the list given to the constructor.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Inquiry;
import com.ralratro.palmhospital.ui.consult.DocPingJiaActivity;
import com.ralratro.palmhospital.widget.CircleBitmapDisplayer;

import java.util.List;

public class InquityAdapter extends BaseAdapter {
	List<Inquiry.ObjectBean> list1;
	LayoutInflater inflater;
	Context context1;
	public InquityAdapter(Context context, List<Inquiry.ObjectBean> list){
		this.list1=list;
		inflater=LayoutInflater.from(context);
		this.context1=context;
	}


	@Override
	public int getCount() {
		return list1.size();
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		Viewholder viewholder = null;
		// Inflation and lookups happen only for a new row; a recycled row brings its Viewholder
		// back from the tag, so each field below must be set on every call or it keeps the
		// previous order's value.
		if(convertView==null){
			viewholder = new Viewholder();
			convertView = inflater.inflate(R.layout.view_inquiry_option, null);
			viewholder.logtxt=(TextView) convertView.findViewById(R.id.typetxt);
			viewholder.time=(TextView) convertView.findViewById(R.id.time);
			viewholder.name=(TextView) convertView.findViewById(R.id.name);
			viewholder.job=(TextView) convertView.findViewById(R.id.job);
			viewholder.hospital=(TextView) convertView.findViewById(R.id.hospoital);
			viewholder.depart=(TextView) convertView.findViewById(R.id.department);
			viewholder.state=(TextView)convertView.findViewById(R.id.state);
			viewholder.photo=(ImageView)convertView.findViewById(R.id.photo);
			viewholder.icon=(ImageView)convertView.findViewById(R.id.icon1);
			viewholder.layout=(LinearLayout) convertView.findViewById(R.id.content);
			viewholder.disb=(TextView) convertView.findViewById(R.id.disb);
			viewholder.disbtime=(TextView) convertView.findViewById(R.id.disbtime);
			viewholder.pjlayout=(RelativeLayout) convertView.findViewById(R.id.qw);//评价
            convertView.setTag(viewholder);
		}else{
			viewholder = (Viewholder) convertView.getTag();	
		}
		// The listener is replaced on each bind and captures this position, so a recycled row acts
		// on the order it now shows.
		final int  lop=position;
		viewholder.pjlayout.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				// Only status 6 opens the rating screen, passing the order id as "orderid" and the
				// doctor id as "docid"; taps on other statuses do nothing.
				if(list1.get(lop).getOrderStatus()==6)
				{		
					Intent intent=new Intent(context1,DocPingJiaActivity.class);
					intent.putExtra("orderid", list1.get(lop).getOrderId());
					intent.putExtra("docid", list1.get(lop).getDoctorId());
					context1.startActivity(intent);
				}
			}
		});
		
		viewholder.logtxt.setText(list1.get(position).getServiceName());
	       // The icon is picked by exact match on the service name; the three names are checked
	       // separately and at most one can match.
	       if(list1.get(position).getServiceName().equals("图文咨询")){
	    	   viewholder.icon.setImageResource(R.drawable.zjxiangq_icon1);
	       }
	       if(list1.get(position).getServiceName().equals("视频问诊")){
	    	   viewholder.icon.setImageResource(R.drawable.zjxiangq_icon3);
	       }
	       if(list1.get(position).getServiceName().equals("电话咨询")){
	    	   viewholder.icon.setImageResource(R.drawable.zjxiangq_icon2);
	       }
	       // Status 5 gets a fixed color and label; any other status takes its color from the
	       // switch and its label from getOrderStatusDesc, so status 3 shows the description text
	       // in the case 3 color.
	       if(list1.get(position).getOrderStatus()==5){
	    	   viewholder.state.setTextColor(0xffaa381e);
	    	   viewholder.state.setText("问诊中");
	       }else{
	      switch (list1.get(position).getOrderStatus()) {
	      case 1:
	    	  viewholder.state.setTextColor(0xffff7800);
			break;
	      case 2:
	    	  viewholder.state.setTextColor(0xff1a86ff);
	    	  break;
	      case 3:
	    	  viewholder.state.setTextColor(0xff17c295);
              break;
	      case 4:
	    	  viewholder.state.setTextColor(0xff666666);
	           break;
	      case 6:
	    	  viewholder.state.setTextColor(0xffff1828);
	    	  break;
	      case 7:
	    	  viewholder.state.setTextColor(0xff666666);
	    	  break; 
		}	    
	      viewholder.state.setText(list1.get(position).getOrderStatusDesc());	 
	       }
	      
	    // A non-null reservation time shows the block with the sick description and the time; null
	    // hides it with GONE so it takes no space.
	    if(list1.get(position).getReservationTime()!=null)
	    {
	    	viewholder.layout.setVisibility(View.VISIBLE);
	    	viewholder.disb.setText(list1.get(position).getSickDescription());
	   		viewholder.disbtime.setText(list1.get(position).getReservationTime());
	    }else
	    {
	    	viewholder.layout.setVisibility(View.GONE);
	    }
		viewholder.time.setText(list1.get(position).getTime());
		viewholder.name.setText(list1.get(position).getDoctorName());
		viewholder.job.setText(list1.get(position).getPosition());
		viewholder.hospital.setText(list1.get(position).getCenterName());
		viewholder.depart.setText(list1.get(position).getDepartment());
		ImageLoader.getInstance().displayImage(list1.get(position).getIcon(), viewholder.photo,options);
		return convertView;
	}
    /**
     * Built once per adapter as a field initializer: the recycled photo is cleared before loading,
     * one placeholder covers loading, empty URI and failure, images are cached in memory and on
     * disk, and CircleBitmapDisplayer draws them.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
    .resetViewBeforeLoading(true)
    .showImageOnLoading(R.drawable.zhaopian)
	.showImageForEmptyUri(R.drawable.zhaopian)
	.showImageOnFail(R.drawable.zhaopian).cacheInMemory(true) 
	.cacheOnDisk(true) 
	.displayer(new CircleBitmapDisplayer())  
	.build();
	
	
	class Viewholder {
		TextView time,name,job,hospital,depart,logtxt,state,disb,disbtime;//state: 问诊状态
		ImageView icon;//服务类型图标
		ImageView photo;//医生头像
		LinearLayout layout;
		RelativeLayout pjlayout;
	}
}
