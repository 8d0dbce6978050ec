/*
 * Shows doctor reviews in a ListView, where each row has the reviewer's name, the review text, a
 * star rating and a date. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.DocComments;

import java.util.List;

public class DocpjlistAdapter extends BaseAdapter {
    Context context1;
    LayoutInflater inflater;
    List<DocComments.ObjectBean> listcomment;

    public DocpjlistAdapter(Context context, List<DocComments.ObjectBean> listcomments) {
        context1=context;
        inflater=LayoutInflater.from(context);
        listcomment=listcomments;
    }

    @Override
    public int getCount() {
        return listcomment.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so items must be read from
     * the list itself rather than through the adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.option_docpj,null);
            viewHolder.name= (TextView) convertView.findViewById(R.id.coustom);
            viewHolder.ratingBar= (RatingBar) convertView.findViewById(R.id.doc_ratingbar);
            viewHolder.disb= (TextView) convertView.findViewById(R.id.doc_disb);
            viewHolder.riqi=(TextView)convertView.findViewById(R.id.tv_riqi);
            convertView.setTag(viewHolder);

        }else {
            viewHolder= (ViewHolder) convertView.getTag();

        }
        viewHolder.name.setText(listcomment.get(position).getConsumerName());
        viewHolder.disb.setText(listcomment.get(position).getContent());
        // Ratings above 5 are clamped to 5, so a rate of 7 fills five stars while a rate of 3
        // shows three. Values of 5 or less pass through unchanged.
        if (listcomment.get(position).getRate()>5){

            viewHolder.ratingBar.setRating(5);
        }else {
            viewHolder.ratingBar.setRating(listcomment.get(position).getRate());
        }
        // Only the first ten characters of the creation time are kept, so a yyyy-MM-dd date
        // followed by a time shows just the date. A shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.riqi.setText(listcomment.get(position).getCreateAtStr().substring(0,10));
        return convertView;
    }

    class ViewHolder{
        TextView name;
        RatingBar ratingBar;
        TextView disb;
        TextView riqi;
    }
}
