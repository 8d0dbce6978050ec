/*
 * Shows one label per row in the item_hosbiqoqian layout, adding " | " after every label except
 * the last. Consecutive rows therefore read as one separated line: A, B, C become "A | ", "B | "
 * and "C".
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;

import java.util.ArrayList;
import java.util.List;

public class MedicaltaocanbiaoAdapter extends BaseAdapter {
    private Context context;
    private List<Medicalinfo.TailBean.CombosBean.LabelsBean> combosBeanList;
    /**
     * The given list is held by reference and must be non-null, because getCount calls size on it.
     */
    public MedicaltaocanbiaoAdapter(Context context,List<Medicalinfo.TailBean.CombosBean.LabelsBean> combosBeanList){
        this.context = context;
        this.combosBeanList = new ArrayList<>();
        this.combosBeanList = combosBeanList;
    }
    @Override
    public int getCount() {
        return combosBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return combosBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows are inflated and looked up; recycled rows take the holder back from their
        // tag.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hosbiqoqian,null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.biaoqian);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (combosBeanList !=null && combosBeanList.size()>0){
            // Only the last position gets the bare name, so no trailing separator follows the
            // final label.
            if (position ==combosBeanList.size()-1){
                viewHolder.textView.setText(combosBeanList.get(position).getName());
            }else {
                viewHolder.textView.setText(combosBeanList.get(position).getName() +" | ");
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView textView;
    }
}
