/*
 * Adapts one category of search results to a list view, picked once by type: 1 shows medical
 * centers, 2 medical sets and 3 DrList entries, all read from the map inside result. When the map
 * or the chosen list is null, or type is not 1, 2 or 3, getCount returns zero and no rows are
 * requested. Each category has its own layout and holder class stored as the row tag. Since type
 * cannot change, recycled views always match the branch that binds them. Doctor rows use
 * view_option21 and add a department line in keshi.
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
import com.ralratro.palmhospital.http.entity.SearchResult;

public class SearchResultAdapter1 extends BaseAdapter {

	SearchResult result;
	LayoutInflater inflater;
	/**
	 * Each of these fields keeps only the holder of the row last bound in its branch, and getView
	 * reassigns it each time.
	 */
	ViewHolder viewHolder;
	ViewHolder1 viewHolder1;
	ViewHolder2 viewHolder2;
	int typecount = 3;
	int type;

	/**
	 * Images are kept in memory and on disk, the view is reset before each load so a reused row
	 * shows no stale picture, and RGB_565 halves the bitmap memory of the default four-byte
	 * format.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
			.resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
			.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * The type passed here decides which list every later call reads; result is not copied by this
	 * constructor, so later changes to its lists appear once the view is refreshed.
	 */
	public SearchResultAdapter1(Context context, SearchResult result, int type) {
		this.result = result;
		this.inflater = LayoutInflater.from(context);
		this.type=type;
	}

	@Override
	public int getCount() {
		// For example, type 3 with a DrList of eight doctors gives 8, while type 3 with a null
		// DrList, or a null map, gives 0.
		if(result.getMap()!=null){
			if(type==1&&result.getMap().getMedicalCenter()!=null){
				return result.getMap().getMedicalCenter().size();
			}else if(type==2&&result.getMap().getMedicalSet()!=null){
				return result.getMap().getMedicalSet().size();
			}else if(type==3&&result.getMap().getDrList()!=null){
				return result.getMap().getDrList().size();
			}
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Picks the list by type alone and returns its entry at position; any other type returns
		// null.
		if(type==1){
			return result.getMap().getMedicalCenter().get(position);
		}else if(type==2){
			return result.getMap().getMedicalSet().get(position);
		}else if(type==3){
			return result.getMap().getDrList().get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

			// The same type and null test as getCount guards each branch, so the rows bound here
			// are the rows counted there.
			if (type==2&&result.getMap().getMedicalSet()!=null) {
				if (convertView == null) {
					viewHolder = new ViewHolder();
					convertView = inflater.inflate(R.layout.view_option1, null);
					viewHolder.medicalname = (TextView) convertView.findViewById(R.id.mnames);
					viewHolder.name = (TextView) convertView.findViewById(R.id.tname);
					viewHolder.price = (TextView) convertView.findViewById(R.id.tprices);
					convertView.setTag(viewHolder);
				} else {
					viewHolder = (ViewHolder) convertView.getTag();
				}

				// Only the group price is shown, prefixed with ￥, so a group price whose string
				// form is 99 displays as "￥99"; mcName fills the medical name line.
				viewHolder.price.setText("￥"+String.valueOf(result.getMap().getMedicalSet().get(position).getGroupPrice()));
				viewHolder.name.setText(result.getMap().getMedicalSet().get(position).getName());
				viewHolder.medicalname.setText(result.getMap().getMedicalSet().get(position).getMcName());

			} else if (type==3&&result.getMap().getDrList()!=null) {

				if (convertView == null) {
					viewHolder1 = new ViewHolder1();
					// The doctor layout adds the keshi view, which is filled from getDepartment
					// alongside position in keitem and the name.
					convertView = inflater.inflate(R.layout.view_option21, null);
					viewHolder1.picture = (ImageView) convertView.findViewById(R.id.img2);
					viewHolder1.name = (TextView) convertView.findViewById(R.id.name3);
					viewHolder1.keitem = (TextView) convertView.findViewById(R.id.keitem);
					viewHolder1.keshi = (TextView) convertView.findViewById(R.id.keshi);
					convertView.setTag(viewHolder1);
				} else {
					viewHolder1 = (ViewHolder1) convertView.getTag();
				}
				viewHolder1.keshi.setText(result.getMap().getDrList().get(position).getDepartment());
				viewHolder1.keitem.setText(result.getMap().getDrList().get(position).getPosition());
				viewHolder1.name.setText(result.getMap().getDrList().get(position).getName());
				// The icon URL goes to the shared ImageLoader with the adapter's options; the load
				// completes into picture after getView returns.
				ImageLoader.getInstance().displayImage(result.getMap().getDrList().get(position).getIcon(),
						viewHolder1.picture, options);
			} else if (type==1&& result.getMap().getMedicalCenter()!=null) {
				if (convertView == null) {
					viewHolder2 = new ViewHolder2();
					convertView = inflater.inflate(R.layout.view_option3, null);
					viewHolder2.address = (TextView) convertView.findViewById(R.id.address1);
					viewHolder2.name = (TextView) convertView.findViewById(R.id.name2);
					viewHolder2.pingfen = (TextView) convertView.findViewById(R.id.fen);
					viewHolder2.distance = (TextView) convertView.findViewById(R.id.distance1);
					viewHolder2.picture = (ImageView) convertView.findViewById(R.id.img1);
					convertView.setTag(viewHolder2);
				} else {
					viewHolder2 = (ViewHolder2) convertView.getTag();
				}

				viewHolder2.address.setText(result.getMap().getMedicalCenter().get(position).getAddress());
				viewHolder2.name.setText(result.getMap().getMedicalCenter().get(position).getName());
				// Distance goes through String.valueOf with no unit or formatting, so its text is
				// exactly the value's default string form.
				viewHolder2.distance.setText(String.valueOf(result.getMap().getMedicalCenter().get
						(position).getDistance()));
				ImageLoader.getInstance().displayImage(result.getMap().getMedicalCenter().get(position).getIcon()
				, viewHolder2.picture, options);
			}

		return convertView;
	}

	class ViewHolder {
		TextView name, price,medicalname;
	}

	class ViewHolder2 {
		TextView address, name, pingfen,distance;
		ImageView picture;
	}


	class ViewHolder1 {
		TextView name, keitem,keshi;
		ImageView picture;
	}

}
