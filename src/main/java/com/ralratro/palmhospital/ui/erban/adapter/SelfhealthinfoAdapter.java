/*
 * Shows one row per health survey subject type, with the type name, a count and the size of its
 * subject list, and hands row clicks to a caller-supplied Callback. The adapter itself is the
 * click listener for every row's ll_smoke layout, and before returning a row it stores the row
 * position as that layout's tag, so the callback can tell which row was tapped from the view it
 * receives. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Selfhealthinfo;

import java.util.List;

/**
 * 个人资料适配器
 */

public class SelfhealthinfoAdapter extends BaseAdapter implements View.OnClickListener{

    private List<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean> listBeen;
    private Context context;
    /**
     * Receives every row click; onClick calls it without a null check, so the constructor must be
     * given a non-null callback.
     */
    private Callback mCallback;
    public interface Callback {

        void click(View v);

    }

    public SelfhealthinfoAdapter(List<Selfhealthinfo.DtoBean.HealthSurveySubjectTypeDtoListBean> listBeen ,Context context , Callback callback){
        this.listBeen = listBeen;
        this.context = context;
        this.mCallback =callback;
    }
    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view == null){
        viewHolder = new ViewHolder();
        view = LayoutInflater.from(context).inflate(R.layout.item_healthselfinfo,null);
        viewHolder.smokek = (TextView) view.findViewById(R.id.smoke);
        viewHolder.reply = (TextView) view.findViewById(R.id.reply);
        viewHolder.totalreply = (TextView) view.findViewById(R.id.totalreply);
        viewHolder.ll_smoke = (LinearLayout) view.findViewById(R.id.ll_smoke);
        view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.smokek.setText(listBeen.get(i).getSubjectType());
        // The empty-string prefix turns the count into text, so setText receives a CharSequence.
        viewHolder.reply.setText(""+listBeen.get(i).getCountSubject());
        // Shows how many entries the subject list holds, e.g. a type with three survey subjects
        // shows "3"; the list must be non-null.
        viewHolder.totalreply.setText(""+listBeen.get(i).getUserHealthSurveySubjectList().size());
        viewHolder.ll_smoke.setOnClickListener(this);
        // The tag is the Integer position and is reset on every bind, so a recycled row reports
        // the position it currently shows rather than an earlier one.
        viewHolder.ll_smoke.setTag(i);
        return view;
    }

    @Override
    public void onClick(View view) {
        mCallback.click(view);

    }

    class ViewHolder{
        TextView smokek,reply,totalreply;
        LinearLayout ll_smoke;
    }
}
