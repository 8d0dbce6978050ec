/*
 * Adapts the answer beans of one survey subject into grid cells. Each cell shows the answer text
 * and a checked or unchecked background drawable. Selection lives in a position-keyed
 * SparseBooleanArray: setSelectedItem writes to it and getView reads from it. The caller must call
 * setSelectedItem and then refresh the adapter before a change appears. When isSingle is set,
 * selecting a position clears the one selected before it, which gives single-choice behaviour.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Selfhealthinfo;

import java.util.List;

public class QuestiongridAdapter extends BaseAdapter {
    private List<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean.AnswerListBean> listBeen;
    private Activity context;
    int s = 0;
    boolean isSingle = true;
    /**
     * Positions mapped to true are drawn as checked. A position never put in the array reads as
     * false, so it is drawn as unchecked.
     */
    SparseBooleanArray selected;


    public QuestiongridAdapter(List<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean.UserHealthSurveySubjectListBean.AnswerListBean> listBeen, Activity context) {
        this.listBeen = listBeen;
        this.context = context;
        selected = new SparseBooleanArray();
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_questiongrid, null);
            viewHolder.gv_text = (TextView) convertView.findViewById(R.id.gv_text);
            viewHolder.weigouxuan = (TextView) convertView.findViewById(R.id.weigouxuan);
            viewHolder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The label is written only when the answer is non-null.
        if (listBeen.get(position).getAnswer() != null) {
            viewHolder.gv_text.setText(listBeen.get(position).getAnswer());
        }

        // Both branches assign a drawable, so a recycled cell always shows the selection state of
        // the position it is now bound to.
        if (selected.get(position)) {
            viewHolder.weigouxuan.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gouxuan));
        } else {
            viewHolder.weigouxuan.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.weigouxuan));
        }


        return convertView;
    }

    /**
     * Holds the last position passed to setSelectedItem. It starts at 0, so the first
     * single-choice call writes false for position 0, which changes nothing if position 0 was
     * never selected.
     */
    int old;

    /**
     * Does not notify the view. For example, with isSingle set, selecting 3 after 1 leaves
     * {1:false, 3:true}, and this shows only after the caller refreshes the adapter.
     */
    public void setSelectedItem(int selectedItem) {
        if (isSingle && old != -1) {
            selected.put(old, false);
        }
        selected.put(selectedItem, true);
        old = selectedItem;
    }

    static class ViewHolder {
        TextView weigouxuan;
        TextView gv_text;
        LinearLayout ll_content;

    }

}
