package com.ralratro.palmhospital.ui.customview.quicksidebar.tipsview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralratro.palmhospital.ui.customview.quicksidebar.listener.MyItemClickListener;

/**
 * 城市列表项：点击时回调 MyItemClickListener
 */
public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MyItemClickListener mListener;

    public MyViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
