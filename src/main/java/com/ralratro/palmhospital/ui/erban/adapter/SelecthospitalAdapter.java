/*
 * Shows selectable hospital rows with a name, category, sales count, location, distance,
 * display-only star rating and a horizontal strip of labels. Each row's selection icon reflects
 * the bean's select flag. Clicks on that icon go to the Callback given at construction. The row
 * position is stored as the icon's tag, so the receiver can tell which hospital was tapped.
 * Nothing here writes the select flag, so toggling and refreshing are left to the callback's
 * owner.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.model.Selecthospital;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.util.List;

public class SelecthospitalAdapter extends BaseAdapter implements View.OnClickListener {
    private Callback mCallback;
    private List<Selecthospital.ListBean> listBeen;
    private Context context;
    /**
     * Holds the holder of the row bound most recently. Every getView call overwrites it.
     */
    ViewHolider viewHolider;
    private SelecthosbiaoAdapter taocanbiaoAdapter;


    public interface Callback{//回调接口
        public void click(View v);
    }
    @Override
    public void onClick(View v) {
        // Forwards every icon click. The callback passed to the constructor must therefore be
        // non-null.
        mCallback.click(v);//调用回调方法
    }

    public SelecthospitalAdapter(List<Selecthospital.ListBean> listBeen,Context context,Callback callback){
        this.listBeen=listBeen;
        this.context=context;
        this.mCallback=callback;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolider = new ViewHolider();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selecthospital, null);

            viewHolider.mname= (TextView) convertView.findViewById(R.id.mname);
            viewHolider.level= (TextView) convertView.findViewById(R.id.level);
            viewHolider.quan= (ImageView) convertView.findViewById(R.id.quan);
            viewHolider.horlist= (HorizontalListView) convertView.findViewById(R.id.horlist);
            viewHolider.o_ratingbar1= (StarBar) convertView.findViewById(R.id.o_ratingbar1);
            viewHolider.sale= (TextView) convertView.findViewById(R.id.sale);
            viewHolider.numtijian= (TextView) convertView.findViewById(R.id.numtijian);
            viewHolider.nums= (TextView) convertView.findViewById(R.id.nums);

            convertView.setTag(viewHolider);
        } else {
            viewHolider = (ViewHolider) convertView.getTag();
        }
        viewHolider.mname.setText(listBeen.get(position).getName());
        if(String.valueOf(listBeen.get(position).getSaleCount())!=null) {
            // The sales count is shown after a fixed text label, which comes first.
            viewHolider.sale.setText("销量："+listBeen.get(position).getSaleCount());
        }
        viewHolider.nums.setText(listBeen.get(position).getLocation());
        viewHolider.numtijian.setText(listBeen.get(position).getDistance()+"km");
        if(String.valueOf(listBeen.get(position).getGrade())!=null) {
            viewHolider.o_ratingbar1.istouch=false;
            viewHolider.o_ratingbar1.setStarMark((float) listBeen.get(position).getGrade());
        }
        // Both branches set an image, so a recycled row follows this bean's select flag rather
        // than the previous one's.
        if(listBeen.get(position).getSelect()){
            viewHolider.quan.setImageResource(R.drawable.quan1);
        }else {
            viewHolider.quan.setImageResource(R.drawable.quan2);
        }

        viewHolider.level.setText(listBeen.get(position).getCategory());
        // A new label adapter is built on every bind, so the strip always shows the labels of the
        // hospital now at this position.
        taocanbiaoAdapter = new SelecthosbiaoAdapter(context, listBeen.get(position).getLabels());
        viewHolider.horlist.setAdapter(taocanbiaoAdapter);
        // One adapter instance listens for all rows. The tag set next is therefore the only link
        // from a click back to its row.
        viewHolider.quan.setOnClickListener(this);
        // The tag holds the position as an Integer. For example, tag 4 maps back to
        // listBeen.get(4) in the callback.
        viewHolider.quan.setTag(position);
        return convertView;

    }
    class  ViewHolider{
        TextView mname,level,sale,numtijian,nums;
        HorizontalListView horlist;
        ImageView quan;
        StarBar o_ratingbar1;
        boolean select;
    }

}
