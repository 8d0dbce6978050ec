/*
 * Lists hospital search results. Each row has a thumbnail, a name, an optional category badge, the
 * distance in kilometres and a display-only star rating. Each getView call fills a recycled row
 * through a holder kept in the view tag. It loads the thumbnail through the shared ImageLoader,
 * using options built once in the constructor. The category view is hidden when the category is
 * null or empty, so rows without a category collapse that space.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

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
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.model.Searchresult;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.util.List;

public class SearchresultAdapter2 extends BaseAdapter {
    private List<Searchresult.HospitalsBean> hospitalsBeenlist;
    private Context context;
    DisplayImageOptions options;
    public SearchresultAdapter2(List<Searchresult.HospitalsBean>hospitalsBeenlist,Context context){
        this.hospitalsBeenlist=hospitalsBeenlist;
        this.context=context;
        // Same settings as the other search adapters: memory and disk caching, the view reset
        // before loading, and RGB_565 decoding.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    @Override
    public int getCount() {
        return hospitalsBeenlist.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitalsBeenlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2;
        if (convertView == null) {
            viewHolder2 = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchhospital, null);

            viewHolder2.mimg= (ImageView) convertView.findViewById(R.id.mimg);
            viewHolder2.mname= (TextView) convertView.findViewById(R.id.mname);
            viewHolder2.level= (TextView) convertView.findViewById(R.id.level);
            viewHolder2.horlist= (HorizontalListView) convertView.findViewById(R.id.horlist);  // 标签适配器
            viewHolder2.o_ratingbar1= (StarBar) convertView.findViewById(R.id.o_ratingbar1);
            viewHolder2.numshospital= (TextView) convertView.findViewById(R.id.numshospital);
            viewHolder2.distancenum= (TextView) convertView.findViewById(R.id.distancenum);
            convertView.setTag(viewHolder2);
        } else {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        }
        // All text and image fields are rewritten on every bind, so a reused row never shows the
        // previous hospital's values.
        viewHolder2.mname.setText(hospitalsBeenlist.get(position).getName());
        ImageLoader.getInstance().displayImage(hospitalsBeenlist.get(position).getThumbnail(),
                viewHolder2.mimg,
                options);
        // The distance is appended as returned, with a "km" suffix and no rounding, so 3.2 shows
        // as "3.2km".
        viewHolder2.distancenum.setText(hospitalsBeenlist.get(position).getDistance()+"km");
        // Null and empty categories both take the GONE branch. Visibility is set in both branches,
        // so a recycled row does not inherit the badge state of the row it showed before.
        if (hospitalsBeenlist.get(position).getCategory() != null&&!hospitalsBeenlist.get(position).getCategory().equals("")) {
            viewHolder2.level.setVisibility(View.VISIBLE);
            viewHolder2.level.setText(hospitalsBeenlist.get(position).getCategory());
        } else {
            viewHolder2.level.setVisibility(View.GONE);
        }
        // Clearing istouch makes the bar display-only. The grade is then cast to float and drawn,
        // so a grade of 4.5 gives four and a half stars.
        if(String.valueOf(hospitalsBeenlist.get(position).getGrade())!=null) {
            viewHolder2.o_ratingbar1.istouch=false;
            viewHolder2.o_ratingbar1.setStarMark((float) hospitalsBeenlist.get(position).getGrade());
        }
        return convertView;
    }
    class ViewHolder2{
        ImageView mimg;
        TextView mname, level, numshospital,distancenum;
        HorizontalListView horlist;
        StarBar o_ratingbar1;
    }
}
