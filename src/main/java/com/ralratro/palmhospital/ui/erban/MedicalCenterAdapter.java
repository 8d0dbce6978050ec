/*
 * Fills item_hospital rows with a hospital's name, category, rounded thumbnail, star grade,
 * distance, booking count, a horizontal strip of its labels, and up to two package summaries. For
 * each bind, getView first copies every combo's name, first label and sale price into three
 * parallel scratch lists held by the adapter. It then fills the first package slot (taoimg,
 * taoname, taoprice) and, when there are two or more combos, the second slot (imageView16,
 * tuanname, tuanprice). Whole-number prices drop their decimals, and any slot left unused is
 * blanked so recycled rows keep no stale package.
 */
package com.ralratro.palmhospital.ui.erban;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.HosbiaoqianAdapter;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedicalCenterAdapter extends BaseAdapter{

    /**
     * Held by reference; getItem hands out these entries directly and getCount follows this list's
     * size.
     */
    List<Hospitallist.ListBean> medicalCenterListBeen;
	/**
	 * Replaced by a new instance on every getView, so it only ever refers to the adapter of the
	 * most recently bound row.
	 */
	private HosbiaoqianAdapter hosbiaoqianAdapter;
    /**
     * Rounded corners with radius 10; RGB_565 uses two bytes per pixel instead of four and drops
     * alpha, and one placeholder covers loading, empty URI and failure.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
			.displayer(new RoundedBitmapDisplayer(10))//注释掉这行代码去除圆角
			.resetViewBeforeLoading(true)
			.showImageOnLoading(R.drawable.yiyuanzhanweifang)
			.showImageForEmptyUri(R.drawable.yiyuanzhanweifang)
			.showImageOnFail(R.drawable.yiyuanzhanweifang)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	/**
	 * Scratch buffers shared by all rows: index j in all three lists describes the same combo, and
	 * they are cleared at the start of each bind that has combos.
	 */
	List<String> namestr=new ArrayList<>();
	List<String> biaoname=new ArrayList<>();
	List<Double> price=new ArrayList<>();
    /**
     * The context is kept for inflating rows and for building each row's label adapter.
     */
    public MedicalCenterAdapter(List<Hospitallist.ListBean> medical,Context context) {
        this.medicalCenterListBeen = medical;
		this.context=context;

    }
	private Context context;
    @Override
    public int getCount() {
        return medicalCenterListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return medicalCenterListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder pattern: lookups happen once per inflated row, and recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital, null);
			viewHolder.horlist = (HorizontalListView) convertView.findViewById(R.id.horlist);
			viewHolder.distance = (TextView)convertView.findViewById(R.id.distancenum);
			viewHolder.mimg = (ImageView)convertView.findViewById(R.id.mimg);
			viewHolder.ratingBar = (StarBar)convertView.findViewById(R.id.o_ratingbar1);
			viewHolder.listView = (ListView)convertView.findViewById(R.id.optionview);
			viewHolder.name = (TextView)convertView.findViewById(R.id.mname);
			viewHolder.tv_level = (TextView)convertView.findViewById(R.id.level);
			viewHolder.taoname = (TextView)convertView.findViewById(R.id.taoname);
			viewHolder.taoprice = (TextView)convertView.findViewById(R.id.taoprice);
			viewHolder.tuanname = (TextView)convertView.findViewById(R.id.tuanname);
			viewHolder.taoimg = (ImageView)convertView.findViewById(R.id.imageView13);
			viewHolder.imageView16 = (ImageView)convertView.findViewById(R.id.imageView16);
			viewHolder.people = (TextView)convertView.findViewById(R.id.people);
			viewHolder.tuanprice = (TextView)convertView.findViewById(R.id.tuanprice);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		//最多显示两个套餐的名称、标签和价格
		if (this.medicalCenterListBeen.get(position).getCombos()!=null&&this.medicalCenterListBeen.get(position).getCombos().size()>0) {
			namestr.clear();
			biaoname.clear();
			price.clear();
			// Each combo adds exactly one entry to each list, so afterwards all three are as long
			// as the combos list and indexes 0 and 1 line up.
			for(int j=0;j<this.medicalCenterListBeen.get(position).getCombos().size();j++) {
				if(medicalCenterListBeen.get(position).getCombos().get(j).getLabels()!=null&&medicalCenterListBeen.get(position).getCombos().get(j).getLabels().size()>0) {
					namestr.add(medicalCenterListBeen.get(position).getCombos().get(j).getName());
					biaoname.add(medicalCenterListBeen.get(position).getCombos().get(j).getLabels().get(0).getName());
					price.add(this.medicalCenterListBeen.get(position).getCombos().get(j).getSalePrice());
				}else {
					namestr.add(medicalCenterListBeen.get(position).getCombos().get(j).getName());
					biaoname.add("新");
					price.add(this.medicalCenterListBeen.get(position).getCombos().get(j).getSalePrice());
				}
			}
			// With a single combo the badge follows its own label, and any label other than the
			// three listed falls back to youhuitu.
			if (namestr.size()==1){
				if (biaoname.get(0).equals("新")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.xing);
				}else if (biaoname.get(0).equals("特")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.tehui);
				}else if (biaoname.get(0).equals("团")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.tuans);
				}else {
					viewHolder.taoimg.setBackgroundResource(R.drawable.youhuitu);
				}
				//----------------以下是对最低价格的特殊处理
				BigDecimal bigDecimal = new BigDecimal(price.get(0));
				BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
				boolean b = bigDecimal1.compareTo(bigDecimal) == 0;
				if (b){
					viewHolder.taoprice.setText(bigDecimal1+"元");
				}else {
					viewHolder.taoprice.setText(bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP)+"元");
				}
				viewHolder.taoname.setText(namestr.get(0));
				// Only one combo exists, so the second slot is cleared instead of holding the
				// previous row's values.
				viewHolder.imageView16.setBackgroundResource(R.drawable.whitebg);
				viewHolder.tuanname.setText("");
				viewHolder.tuanprice.setText("");
			}else if (namestr.size()>=2){
				//两个及以上套餐时标签随机显示
				String[] strarr={"新","特","团","慧"};
				int index = (int) (Math.random() * strarr.length);
				String biao = strarr[index];
				if (biao.equals("新")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.xing);
				}else if (biao.equals("特")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.tehui);
				}else if (biao.equals("团")){
					viewHolder.taoimg.setBackgroundResource(R.drawable.tuans);
				}else {
					viewHolder.taoimg.setBackgroundResource(R.drawable.youhuitu);
				}

				String[] strarr1={"新","特","团","慧"};
				// A separate draw, so the second badge may match the first.
				int index1 = (int) (Math.random() * strarr.length);
				String biao1 = strarr1[index1];
				if (biao1.equals("新")){
					viewHolder.imageView16.setBackgroundResource(R.drawable.xing);
				}else if (biao1.equals("特")){
					viewHolder.imageView16.setBackgroundResource(R.drawable.tehui);
				}else if (biao1.equals("团")){
					viewHolder.imageView16.setBackgroundResource(R.drawable.tuans);
				}else {
					viewHolder.imageView16.setBackgroundResource(R.drawable.youhuitu);
				}


				//----------------以下是对最低价格的特殊处理
				BigDecimal bigDecimal = new BigDecimal(price.get(0));
				BigDecimal bigDecimal1 = new BigDecimal(bigDecimal.intValue());
				boolean b = bigDecimal1.compareTo(bigDecimal) == 0;
				if (b){
					viewHolder.taoprice.setText(bigDecimal1+"元");
				}else {
					viewHolder.taoprice.setText(price.get(0)+"元");
				}
				//----------------以下是对最低价格的特殊处理
				BigDecimal bigDecimal2 = new BigDecimal(price.get(1));
				BigDecimal bigDecimal3 = new BigDecimal(bigDecimal2.intValue());
				boolean b1 = bigDecimal3.compareTo(bigDecimal2) == 0;
				if (b1){
					viewHolder.tuanprice.setText(bigDecimal3+"元");
				}else {
					viewHolder.tuanprice.setText(price.get(1)+"元");
				}
				viewHolder.tuanname.setText(namestr.get(1));
				viewHolder.taoname.setText(namestr.get(0));
			}else {
				viewHolder.taoimg.setBackgroundResource(R.drawable.whitebg);
				viewHolder.taoname.setText("");
				viewHolder.taoprice.setText("");
				viewHolder.imageView16.setBackgroundResource(R.drawable.whitebg);
				viewHolder.tuanname.setText("");
				viewHolder.tuanprice.setText("");
			}
		}else {
			viewHolder.taoimg.setBackgroundResource(R.drawable.whitebg);
			viewHolder.taoname.setText("");
			viewHolder.taoprice.setText("");
			viewHolder.imageView16.setBackgroundResource(R.drawable.whitebg);
			viewHolder.tuanname.setText("");
			viewHolder.tuanprice.setText("");
		}

		viewHolder.ratingBar.istouch=false;
		viewHolder.ratingBar.setStarMark((float) this.medicalCenterListBeen.get(position).getGrade());
		// The distance is cut to its first four characters and not rounded: 3.14159 becomes
		// "3.14km", 12.5 stays "12.5km", and 1234.5 becomes "1234km".
		if (String.valueOf(this.medicalCenterListBeen.get(position).getDistance()).length()>4){

			viewHolder.distance.setText(String.valueOf(this.medicalCenterListBeen.get(position).getDistance()).substring(0,4)+"km");
		}else {
			viewHolder.distance.setText(String.valueOf(this.medicalCenterListBeen.get(position).getDistance())+"km");
		}
		viewHolder.people.setText("已预约"+this.medicalCenterListBeen.get(position).getReservationNum()+"人");
		viewHolder.name.setText(this.medicalCenterListBeen.get(position).getName());
		viewHolder.tv_level.setText(this.medicalCenterListBeen.get(position).getCategory());
		ImageLoader.getInstance().displayImage(this.medicalCenterListBeen.get(position).getThumbnail(),viewHolder.mimg,options);
		//医院标签
		hosbiaoqianAdapter = new HosbiaoqianAdapter(context, medicalCenterListBeen.get(position).getLabels());
		viewHolder.horlist.setAdapter(hosbiaoqianAdapter);

        return convertView;
    }
	class ViewHolder {
		StarBar ratingBar;
		ImageView mimg;
		TextView tv_level,name,people,distance,taoname,taoprice,tuanname,tuanprice;
		ListView listView;
		HorizontalListView horlist;
		ImageView taoimg,imageView16;
	}
}
