package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;

import java.util.List;

/*
* 套餐详情页面 检查项目的adapter
* */
public class CheckkindAdapter extends BaseAdapter {
    private List<Taocangoods.CommodityBean.ProjectsBean> optionals;
    private Context context;
    public CheckkindAdapter(List<Taocangoods.CommodityBean.ProjectsBean> option, Context context){
        this.optionals=option;
        this.context=context;
    }
    @Override
    public int getCount() {
        return optionals.size();
    }

    @Override
    public Object getItem(int position) {
        return optionals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_check,null);
            viewHolder =new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.kind.setText(optionals.get(position).getName());
        viewHolder.produce.setText(optionals.get(position).getCheckMemo());
        return convertView;
    }
    static class ViewHolder{
        TextView kind;
        TextView produce;
        ViewHolder(View view)
        {
            kind = (TextView) view.findViewById(R.id.kind);
            produce = (TextView) view.findViewById(R.id.produce);
        }
    }
}
