/*
 * Feeds a list view with medical set rows, each showing a name, remark, price, group price and an
 * icon loaded through Universal Image Loader. Which constructor is called picks the backing list:
 * one fills mlist and the other fills medicalSetVoListBeen. Every adapter method checks whether
 * mlist is non-null to decide which list to read. Both branches inflate the same view_taocan
 * layout and keep the looked-up child views in a ViewHolder stored as the row's tag, so recycled
 * rows skip the findViewById calls.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.AllMedicalCenter;
import com.ralratro.palmhospital.http.entity.MedicalCenter;

import java.util.List;

/**
 * @Description: 套餐的adapter
 */

public class MedicalInfoAdapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * Backing list for the context-first constructor; when non-null it takes precedence over
	 * medicalSetVoListBeen in getCount, getItem and getView.
	 */
	List<MedicalCenter.MapBean.MedicalCenterBean.MedicalSetVoListBean> mlist;
	/**
	 * Backing list for the list-first constructor, read only while mlist is null.
	 */
	List<AllMedicalCenter.ObjectBean> medicalSetVoListBeen;

	private class ViewHolder {
		TextView tcname;
		TextView describe;
		TextView price;
		TextView tgprice;
		ImageView img;
	}


	/**
	 * Shared by every row: images are kept in memory and on disk, and the ImageView is cleared
	 * before loading so a recycled row does not show the previous row's icon. RGB_565 stores two
	 * bytes per pixel instead of four.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			// 设置下载的图片是否缓存在内存中
			.resetViewBeforeLoading(true)
			// 设置图片在下载前是否重置，复位
			.cacheOnDisk(true)
			// 设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.RGB_565).build();


	public MedicalInfoAdapter(Context context,
	                          List<MedicalCenter.MapBean.MedicalCenterBean.MedicalSetVoListBean> mlist) {
		this.mlist = mlist;
		inflater = LayoutInflater.from(context);
	}


	/**
	 * The parameters are in the opposite order from the other constructor because both list types
	 * erase to List, and two constructors with the same erased signature would not compile.
	 */
	public MedicalInfoAdapter(List<AllMedicalCenter.ObjectBean> medicalSetVoListBeen, Context context) {
		this.medicalSetVoListBeen = medicalSetVoListBeen;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mlist != null ? mlist.size() : medicalSetVoListBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist != null ? mlist.get(position) : medicalSetVoListBeen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(mlist !=null){
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.view_taocan, null);
				holder.tcname = (TextView) convertView.findViewById(R.id.name_tc);
				holder.describe = (TextView) convertView
						.findViewById(R.id.remark);
				holder.price = (TextView) convertView.findViewById(R.id.mprice);
				holder.tgprice = (TextView) convertView.findViewById(R.id.tprice);
				holder.img = (ImageView) convertView.findViewById(R.id.imgtitle);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each bind overwrites every view in the holder, so no text or image from a recycled
			// row survives.
			holder.tcname.setText(mlist.get(position).getName());
			holder.describe.setText(mlist.get(position).getRemark());
			// The price gets a 元 suffix and the group price a ￥ prefix; for example, a price whose
			// string form is 300 and a group price of 250 display as "300元" and "￥250".
			holder.price.setText(String.valueOf(mlist.get(position).getPrice()) + "元");
			holder.tgprice.setText("￥"+String.valueOf(mlist.get(position).getGroupPrice()));

			ImageLoader.getInstance().displayImage(mlist.get(position).getMsIcon(),
					holder.img, options);

		}else {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.view_taocan, null);
				holder.tcname = (TextView) convertView.findViewById(R.id.name_tc);
				holder.describe = (TextView) convertView
						.findViewById(R.id.remark);
				holder.price = (TextView) convertView.findViewById(R.id.mprice);
				holder.tgprice = (TextView) convertView.findViewById(R.id.tprice);
				holder.img = (ImageView) convertView.findViewById(R.id.imgtitle);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Same binding as the mlist branch, but read from the ObjectBean list; string
			// concatenation here gives the same text as String.valueOf above.
			holder.tcname.setText(medicalSetVoListBeen.get(position).getName());
			holder.describe.setText(medicalSetVoListBeen.get(position).getRemark());
			holder.price.setText(medicalSetVoListBeen.get(position).getPrice() + "元");
			holder.tgprice.setText("￥"+medicalSetVoListBeen.get(position).getGroupPrice());

			ImageLoader.getInstance().displayImage(medicalSetVoListBeen.get(position).getMsIcon(),
					holder.img, options);
		}


		return convertView;
	}

}
