/*
 * Lists check items, showing each item's name above its checkMemo text and reusing row views
 * through a holder kept in the view tag.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Carddetail;

import java.util.List;

/*
* 了解详情页面的adapter
* */
public class CheckkindAdapter1 extends BaseAdapter {
    private List<Carddetail.ItemsBean> optionals;
    private Context context;
    public CheckkindAdapter1(List<Carddetail.ItemsBean> option, Context context){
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
        // Rows are built and read back as CheckkindAdapter.ViewHolder, so any view passed back
        // here must carry a tag of that type or the cast throws ClassCastException.
        CheckkindAdapter.ViewHolder viewHolder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_check,null);
            viewHolder =new CheckkindAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(CheckkindAdapter.ViewHolder)convertView.getTag();
        }
        // getName must be non-null; otherwise calling toString on it throws NullPointerException.
        viewHolder.kind.setText(optionals.get(position).getName().toString());
        viewHolder.produce.setText(optionals.get(position).getCheckMemo());
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.kind)TextView kind;
        @Bind(R.id.produce)TextView produce;
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
