/*
 * Shows a list of Myfocous hospital entries, each row with a thumbnail, the name, and the address
 * followed by the distance in km. getView builds a fresh item_yiyuan row on each call and fills it
 * from the entry at that position. It also makes the rlSwipeItem area report the row position to
 * the registered OnDeleteListener. Clicks made while no listener is set are ignored.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Myfocous;

import java.util.List;

public class YiYuanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read directly by getCount and getView; changes show only after notifyDataSetChanged is
     * called on this adapter.
     */
    private List<Myfocous.HospitalBean> netListData;
    private OnDeleteListener mOnSlideListener;

    public YiYuanAdapter(Context context, List<Myfocous.HospitalBean> netListData) {
        this.netListData = netListData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return netListData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a row and attaches a click listener bound
        // to this position.
        View view = View.inflate(context, R.layout.item_yiyuan, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_location = (TextView) view.findViewById(R.id.tv_location);
        viewHolder.tv_yiyuan = (TextView) view.findViewById(R.id.tv_yiyuan);
        viewHolder.iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        viewHolder.rlSwipeItem = (RelativeLayout) view.findViewById(R.id.rlSwipeItem);
        viewHolder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        viewHolder.rlSwipeItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is read at click time, so one set after the rows were built is
                // still used.
                if (mOnSlideListener != null) {
                    mOnSlideListener.onDelete(position);
                }
            }
        });
        view.setTag(viewHolder);
        ViewHolder viewHolder1 = (ViewHolder) view.getTag();

        // The thumbnail is loaded asynchronously through the Universal Image Loader singleton,
        // which must be configured before the first row is shown.
        ImageLoader.getInstance().displayImage((netListData.get(position).getThumbnail()), viewHolder1.iv_logo);
        // Address and distance are concatenated as returned, so an address A and a distance 2.5
        // give A 2.5km.
        viewHolder1.tv_location.setText(netListData.get(position).getAddress() + " " + netListData.get(position).getDistance() + "km");
        viewHolder1.tv_yiyuan.setText(netListData.get(position).getName());
        return view;


    }

    /**
     * Replaces any previous listener; passing null makes the clicks no-ops.
     */
    public void setmOnSlideListener(OnDeleteListener mOnSlideListener) {
        this.mOnSlideListener = mOnSlideListener;
    }

    public interface OnDeleteListener {
        /**
         * 删除
         */
        void onDelete(int position);
    }

    class ViewHolder {
        TextView tv_location;
        TextView tv_yiyuan;
        ImageView iv_logo;
        RelativeLayout rlSwipeItem;
        LinearLayout ll_content;
    }

    private class MyOnClickListener implements View.OnClickListener {

        private int position;

        public MyOnClickListener(int position) {
            this.position = position;

        }

        @Override
        public void onClick(View v) {
        }
    }
}
