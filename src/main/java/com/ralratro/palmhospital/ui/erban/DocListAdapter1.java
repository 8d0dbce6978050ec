/*
 * Shows a list of recommended doctors, one row per bean, using the view_doc layout. getView
 * inflates a row and caches its six views in a ViewHolder kept in the row's tag, so a recycled row
 * skips the lookups. Each bind fills the position, name, hospital, department and specialty texts.
 * The photo is loaded by URL through the shared ImageLoader with a circular displayer.
 */
package com.ralratro.palmhospital.ui.erban;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.CircleBitmapDisplayer;

import java.util.List;

public class DocListAdapter1 extends BaseAdapter {
    /**
     * Kept by reference, not copied; getCount reads its size on every call, so the caller's list
     * is the single source of rows.
     */
    List<RecommendDoctorBean1.MapBean.DoctorsBean> drListBeen;
    LayoutInflater inflater;
    /**
     * One placeholder covers loading, an empty URI and a failed load, and resetViewBeforeLoading
     * clears a recycled row's old photo so it never briefly shows another doctor.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.zhaopian)
            .showImageForEmptyUri(R.drawable.zhaopian)
            .showImageOnFail(R.drawable.zhaopian)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new CircleBitmapDisplayer())
            .build();
    public DocListAdapter1(Context context, List<RecommendDoctorBean1.MapBean.DoctorsBean> _drList){
        this.inflater=LayoutInflater.from(context);
        this.drListBeen=_drList;
    }
    @Override
    public int getCount() {
        return drListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so anything needing the bean must index the caller's list with the
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and findViewById run only for a fresh row; a recycled convertView brings its
        // holder back through getTag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.view_doc,null);
            viewHolder.photo= (ImageView) convertView.findViewById(R.id.photodoc);
            viewHolder.name= (TextView) convertView.findViewById(R.id.docname);
            viewHolder.good= (TextView) convertView.findViewById(R.id.good);
            viewHolder.department= (TextView) convertView.findViewById(R.id.department);
            viewHolder.yiyuan= (TextView) convertView.findViewById(R.id.yiyuan);
            viewHolder.job= (TextView) convertView.findViewById(R.id.job);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Every text and the photo are set on every bind, which keeps a recycled row from showing
        // values left from its previous position.
        viewHolder.job.setText(drListBeen.get(position).getPosition());
        viewHolder.name.setText(drListBeen.get(position).getName());
        viewHolder.yiyuan.setText(drListBeen.get(position).getHospital());
        viewHolder.department.setText(drListBeen.get(position).getDepartment());
        viewHolder.good.setText("擅长："+drListBeen.get(position).getGoodAt());
        ImageLoader.getInstance().displayImage(drListBeen.get(position).getIcon(), viewHolder.photo, options);
        return convertView;
    }
    class ViewHolder{
        ImageView photo;
        TextView name;
        TextView yiyuan;
        TextView department;
        TextView good;
        TextView job;
    }
}
