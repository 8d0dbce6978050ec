/*
 * Renders doctor search results as rows. Each row has a circular avatar loaded asynchronously
 * through Universal Image Loader, the doctor's name, the title, and the hospital joined to the
 * department. The constructor prepares one set of display options, and every getView call reuses
 * it for the avatar request. Rows are inflated once and then reused through a holder stored in the
 * view tag.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Searchresult;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;

import java.util.List;

public class SearchresultAdapter1 extends BaseAdapter {
    private List<Searchresult.DoctorsBean> doctorsBeanList;
    private Context context;
    DisplayImageOptions options;

    public SearchresultAdapter1(List<Searchresult.DoctorsBean>doctorsBeanList,Context context) {
        this.doctorsBeanList=doctorsBeanList;
        this.context=context;

        // Caches decoded images in memory and files on disk. It also clears the target view before
        // each load, so a recycled avatar view is emptied before the new image arrives. Images
        // decode as RGB_565.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return doctorsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return doctorsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1;
        if (convertView == null) {
            viewHolder1 = new ViewHolder1();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchdoc, null);

            viewHolder1.head= (CircleImageView) convertView.findViewById(R.id.head);
            viewHolder1.name= (TextView) convertView.findViewById(R.id.name);
            viewHolder1.jobTitle= (TextView) convertView.findViewById(R.id.jobTitle);
            viewHolder1.hos= (TextView) convertView.findViewById(R.id.hos);

            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        // The request is issued on every bind, including for recycled rows, so the avatar follows
        // the position now shown.
        ImageLoader.getInstance().displayImage(doctorsBeanList.get(position).getAvatar(),
                viewHolder1.head,
                options);
        viewHolder1.name.setText(doctorsBeanList.get(position).getName());
        viewHolder1.jobTitle.setText(doctorsBeanList.get(position).getTitle());
        // Hospital and department are joined with two spaces, for example "City Hospital
        // Cardiology". String concatenation prints a null part as "null".
        viewHolder1.hos.setText(doctorsBeanList.get(position).getHospital()+"  "+doctorsBeanList.get(position).getDept());
        return convertView;
    }
    class ViewHolder1{
        CircleImageView head;
        TextView name,jobTitle,hos;


    }
}
