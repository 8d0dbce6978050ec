/*
 * Lists question and answer pairs as rows that expand and collapse on tap. getView inflates a
 * fresh row for every position and fills the title and answer from the list item. It also attaches
 * a click listener to the title bar that toggles the answer's visibility and swaps the arrow icon
 * and background colors. Rows are not reused, so an expanded row returns to the layout's initial
 * state whenever it is re-created while scrolling.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Customservice;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    private List<Customservice.ListBean> messageMenu;
    private Context context;

    public QuestionAdapter(Context context,List<Customservice.ListBean> messageMenu) {
        this.context = context;
        this.messageMenu = messageMenu;
    }

    @Override
    public int getCount() {
        // Reads the caller's list through the stored reference, so the row count follows later
        // changes to that list after notifyDataSetChanged.
        return messageMenu.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed: every position reports null and id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_question, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.tv_content= (TextView) view.findViewById(R.id.tv_content);
        viewHolder.tv_title= (TextView) view.findViewById(R.id.tv_title);
        viewHolder.ll_title= (LinearLayout) view.findViewById(R.id.ll_title);
        viewHolder.jiantou= (ImageView) view.findViewById(R.id.jiantou);
        viewHolder.view= view.findViewById(R.id.view);

        view.setTag(viewHolder);
        // The holder read back from the tag is the one just built. It is final so that the click
        // listener can capture it.
        final ViewHolder finalViewHolder = (ViewHolder) view.getTag();
        finalViewHolder.tv_title.setText(messageMenu.get(position).getQuestion());
        finalViewHolder.tv_content.setText(messageMenu.get(position).getAnswer());

        finalViewHolder.ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle is decided by the answer's current visibility, so each tap flips the
                // state of only this row.
                if(finalViewHolder.tv_content.getVisibility()== View.GONE){
                    finalViewHolder.tv_content.setVisibility(View.VISIBLE);
                    finalViewHolder.jiantou.setImageResource(R.drawable.jiantouxia);
                    // 0x0fffff has an alpha byte of 0, so this background is fully transparent.
                    // The collapsed colour 0xffeeeeee is an opaque light gray.
                    finalViewHolder.ll_title.setBackgroundColor(0x0fffff);
                    finalViewHolder.tv_content.setBackgroundColor(0x0fffff);
                }else {
                    finalViewHolder.tv_content.setVisibility(View.GONE);
                    finalViewHolder.jiantou.setImageResource(R.drawable.jiantoushang);
                    finalViewHolder.ll_title.setBackgroundColor(0xffeeeeee);
                }

            }
        });

        return view;
    }
    class ViewHolder {
     TextView tv_title;
     TextView tv_content;
        LinearLayout ll_title;
        ImageView jiantou;
        View view;

    }
}
