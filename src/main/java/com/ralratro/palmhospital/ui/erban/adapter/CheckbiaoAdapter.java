/*
 * Feeds a list view with the labels of a package item, each row showing an icon and a name. Rows
 * are recycled through a ViewHolder stored as the row view's tag, so layout inflation and view
 * binding happen only when no reusable view is supplied. The icon is loaded from the label's icon
 * string through the shared ImageLoader or, when that string is missing, taken from a bundled
 * drawable chosen by the label name.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;

import java.util.List;

/*
了解详情的adapter
* */
public class CheckbiaoAdapter extends BaseAdapter {
    /**
     * Backing list read by every adapter method; positions index straight into it.
     */
    private List<Taocangoods.CommodityBean.LabelsBean> labelsBeen;
    private Context context;
    public CheckbiaoAdapter(List<Taocangoods.CommodityBean.LabelsBean> labelsBeen, Context context){
        this.labelsBeen=labelsBeen;
        this.context=context;
    }
    @Override
    public int getCount() {
        return labelsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return labelsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and bound.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_horhospital,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // A null or empty icon string falls back to a local drawable picked by exact name match;
        // any unmatched name gets the generic drawable.
        if (labelsBeen.get(position).getIcon()==null||labelsBeen.get(position).getIcon().equals("")){
            if (labelsBeen.get(position).getName().equals("电子报告")){
                viewHolder.medicalimg.setImageResource(R.drawable.page12);
            }else if (labelsBeen.get(position).getName().equals("报告解读")){
                viewHolder.medicalimg.setImageResource(R.drawable.page11);
            }else if (labelsBeen.get(position).getName().equals("预约当日")){
                viewHolder.medicalimg.setImageResource(R.drawable.page1);
            }else{
                viewHolder.medicalimg.setImageResource(R.drawable.gouxuanqx);
            }

        }else{
            // A non-empty icon string is handed to the shared ImageLoader as the image address.
            ImageLoader.getInstance().displayImage(labelsBeen.get(position).getIcon(), viewHolder.medicalimg);
        }
        // The name is set on every call so a recycled row never keeps a previous label's text.
        viewHolder.medicalname.setText(labelsBeen.get(position).getName());
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.medicalimg)
        ImageView medicalimg;
        @Bind(R.id.medicalname)
        TextView medicalname;
        ViewHolder(View view){
            // Fills both annotated fields from the row view by their ids.
            ButterKnife.bind(this,view);
        }
    }
}
