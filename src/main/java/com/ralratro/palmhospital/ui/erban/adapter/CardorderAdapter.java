/*
 * Lists a user's package orders, one row each, with the package name, place, person, time and
 * hospital. When an order already has a report, its row shows a tappable report link that opens
 * ReportdetailActivity for that report. Otherwise the row shows the order's status text instead.
 * Row views are reused through a holder kept in the view tag.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.activity.ReportdetailActivity;
import com.ralratro.palmhospital.ui.erban.model.Cardorder;

import java.util.List;

public class CardorderAdapter extends BaseAdapter {
    private List<Cardorder.TailsBean> tailsBeen;
    private Context context;
    public CardorderAdapter(List<Cardorder.TailsBean> tailsBeen,Context context){
        this.tailsBeen=tailsBeen;
        this.context=context;
    }
    @Override
    public int getCount() {
        return tailsBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return tailsBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            // Inflates with no parent, and the holder then binds the seven row views once, so
            // later calls for this recycled view only read the tag.
            convertView= LayoutInflater.from(context).inflate(R.layout.itemz_card_pacage,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Concatenating with an empty string makes a value of any type printable; the package
        // name, by contrast, is prefixed with a fixed label.
        viewHolder.address.setText(""+tailsBeen.get(position).getAddress());//地点
        viewHolder.pacagename.setText("套餐名称:"+tailsBeen.get(position).getProductName());//套餐名称
        viewHolder.name.setText(""+tailsBeen.get(position).getName());//人名
        viewHolder.date.setText(""+tailsBeen.get(position).getTime());//日期
        viewHolder.hosname.setText(""+tailsBeen.get(position).getHospital());//医院名称
        // A non-null report id selects the report link. Both views get explicit visibility because
        // a recycled row may last have shown the other case.
        if (tailsBeen.get(position).getReportId()!=null){
            viewHolder.report.setVisibility(View.VISIBLE);
            viewHolder.statue.setVisibility(View.GONE);
            // A new listener replaces the one left by the row's previous position. position is
            // final so that the listener reads the right order when tapped.
            viewHolder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, ReportdetailActivity.class);
                    // Only the report id travels in the intent, unlike the banner cards, which
                    // also pass a healthId.
                    intent.putExtra("reportId",tailsBeen.get(position).getReportId());
                    context.startActivity(intent);
                }
            });
        }else{
            viewHolder.report.setVisibility(View.GONE);
            viewHolder.statue.setVisibility(View.VISIBLE);
            viewHolder.statue.setText(tailsBeen.get(position).getStatusX());
        }
        return convertView;
    }
     static class ViewHolder{
        @Bind(R.id.pacagename)TextView pacagename;//套餐名称
        @Bind(R.id.report)TextView report;//是否出报告
        @Bind(R.id.statue)TextView statue;//未出报告的状态
        @Bind(R.id.address)TextView address;//地点
        @Bind(R.id.name)TextView name;//人名
        @Bind(R.id.date)TextView date;//日期
        @Bind(R.id.hosname)TextView hosname;//医院的名称
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
