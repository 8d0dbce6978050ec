/*
 * Shows a list of Myfocous product entries, one row per list element, each with an icon, a name
 * and a sale price. getView builds a fresh item_tacan row on every call and fills it from the
 * element at that position. It also makes the rlSwipeItem area report the row position to the
 * registered OnDeleteListener. The listener is read at click time, so it may be set before or
 * after rows are built, and clicks that happen while it is null are ignored.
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

public class TaoCanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list read directly by getCount and getView; changes to it show only after
     * notifyDataSetChanged is called on this adapter.
     */
    private List<Myfocous.ProductsBean> netListData;
    private OnDeleteListener mOnSlideListener;

    public TaoCanAdapter(Context context, List<Myfocous.ProductsBean> netListData) {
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
        // A new row is inflated on every call and convertView is not used, so each returned row
        // holds its own ViewHolder and a click listener bound to this position.
        View view = View.inflate(context, R.layout.item_tacan, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_taocan = (TextView) view.findViewById(R.id.tv_taocan);
        viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
        viewHolder.iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
        viewHolder.rlSwipeItem = (RelativeLayout) view.findViewById(R.id.rlSwipeItem);
        viewHolder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        viewHolder.rlSwipeItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The position is the one captured when this row was built; what deleting means is
                // up to the listener.
                if (mOnSlideListener != null) {
                    mOnSlideListener.onDelete(position);
                }
            }
        });
        view.setTag(viewHolder);

        ViewHolder viewHolder1 = (ViewHolder) view.getTag();

        // The icon is loaded asynchronously by the Universal Image Loader singleton, which must be
        // configured before the first row is shown.
        ImageLoader.getInstance().displayImage(netListData.get(position).getIcon(), viewHolder1.iv_logo);
        viewHolder1.tv_taocan.setText(netListData.get(position).getName());
        // The sale price is concatenated as returned after the currency sign, so its own string
        // form decides how many decimals appear.
        viewHolder1.tv_price.setText("¥" + netListData.get(position).getSalePrice());
        return view;


    }

    /**
     * Holds one receiver for row clicks; a later call replaces it, and passing null turns the
     * clicks into no-ops.
     */
    public void setmOnSlideListener(OnDeleteListener mOnSlideListener) {
        this.mOnSlideListener = mOnSlideListener;
    }

    /**
     * Callback fired with the adapter position of the tapped rlSwipeItem area.
     */
    public interface OnDeleteListener {

        void onDelete(int position);
    }

    class ViewHolder {
        TextView tv_taocan;
        TextView tv_price;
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
