/*
 * Lists hospitals, and each row shows the name, the hospital type and the distance in km above a
 * non-scrolling list of that hospital's products, fed by NewSpecialAdapter2. Tapping a product
 * opens PacakgedetailActivity1 with the product id, the hospital id and two fixed extras.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.activity.PacakgedetailActivity1;
import com.ralratro.palmhospital.ui.erban.model.Soecial;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.List;

public class NewSpecialAdapter extends BaseAdapter {
    private List<Soecial.ListBean> listBeen;
    private Context context;
    /**
     * This field is static, so every NewSpecialAdapter instance shares it, and it holds only the
     * adapter made by the latest getView.
     */
    static NewSpecialAdapter2 newSpecialAdapter2;
    /**
     * Nothing in this class assigns it, so the isjump extra is sent as false.
     */
    private boolean isjump = false;

    public NewSpecialAdapter(List<Soecial.ListBean> listBeen,Context context){
        this.listBeen = listBeen;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView ==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_specialfirst,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else viewHolder =(ViewHolder)convertView.getTag();
        viewHolder.kind.setText(listBeen.get(position).getName());
        viewHolder.level1.setText(listBeen.get(position).getHospitalType());
        viewHolder.distance.setText(listBeen.get(position).getDistance()+"km");
        // Each bind builds a new product adapter for this row, so a recycled row never keeps the
        // previous hospital's products.
        newSpecialAdapter2 = new NewSpecialAdapter2(listBeen.get(position).getProduct(),context);
        viewHolder.listView.setAdapter(newSpecialAdapter2);
        // The listener is replaced on every bind and captures this call's final position, so
        // productPosition indexes the products of the hospital shown now. Example: tapping the
        // second product in row 0 sends the id of row 0's product 1 as taocanid and row 0's id as
        // tid.
        viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int productPosition, long id) {
                if (listBeen !=null && listBeen.size()>0){
                    Intent intent = new Intent(context, PacakgedetailActivity1.class);
                    // Both ids are sent as strings through String.valueOf.
                    intent.putExtra("taocanid",String.valueOf(listBeen.get(position).getProduct().get(productPosition).getProductId()));
                    intent.putExtra("tid",String.valueOf(listBeen.get(position).getId()));
                    intent.putExtra("h5","noth5");
                    intent.putExtra("isjump",isjump);

                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.kind)
        TextView kind;
        @Bind(R.id.level1)
        TextView level1;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.listView)
        NoScrollListView listView;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }
}
