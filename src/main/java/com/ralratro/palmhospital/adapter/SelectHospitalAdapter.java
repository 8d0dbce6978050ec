/*
 * Binds medical-center records into grid cells that show an icon, a name, an address and a star
 * rating with its score. getView inflates a cell once, keeps its views in a ViewHolder and rebinds
 * them on every call. When a cell is first inflated, ViewHolder.update registers a layout
 * listener. On later layouts that listener reads the position and cell stored as tags and gives
 * each odd-position cell and the cell before it the same height, as in a two-column grid.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.finals.InterfaceFinals;
import com.ralratro.palmhospital.obj.MedicalCenterVo;

import java.util.ArrayList;

public class SelectHospitalAdapter extends BaseListAdapter<MedicalCenterVo> {

    /**
     * The grid whose children the layout listener resizes; only the first constructor sets it.
     */
    private GridView gv;

    public SelectHospitalAdapter(GridView gv, Context context, ArrayList<MedicalCenterVo> list) {
        super(context, list, -1, 20);
        this.gv = gv;
    }

    public SelectHospitalAdapter(Context context, ArrayList<MedicalCenterVo> list) {
        super(context, list, -1, 20);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.gv_item_selecthospital, null);
            holder.iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            holder.tv_hospital = (TextView) v.findViewById(R.id.tv_hospital);
            holder.tv_address = (TextView) v.findViewById(R.id.tv_address);
            holder.tv_score = (TextView) v.findViewById(R.id.tv_score);
            holder.rb_courseratingBar = (RatingBar) v.findViewById(R.id.rb_courseratingBar);

            v.setTag(holder);
            holder.update();
        } else {
            holder = (ViewHolder) v.getTag();

        }
        // The icon URL is URL_FILE_HEAD followed by the record's icon path, displayed with the
        // options field the base adapter provides.
        ImageLoader.getInstance().displayImage(InterfaceFinals.URL_FILE_HEAD + mList.get(position).getIcon(), holder.iv_icon,
                options);
        // A null or empty short name falls back to the full name; the address below uses the same
        // fallback from short address to full address.
        if (TextUtils.isEmpty(mList.get(position).getShortName())) {
            holder.tv_hospital.setText(mList.get(position).getName());
        } else {
            holder.tv_hospital.setText(mList.get(position).getShortName());
        }
        if (TextUtils.isEmpty(mList.get(position).getShortAddress())) {
            holder.tv_address.setText("地址:" + mList.get(position).getAddress());
        } else {
            holder.tv_address.setText("地址:" + mList.get(position).getShortAddress());
        }
        // One comment rate drives both the star count and the score text.
        holder.rb_courseratingBar.setRating(Float.valueOf(mList.get(position).getCommentsRate()));
        holder.tv_score.setText(mList.get(position).getCommentsRate() + "分");

        // These tags are refreshed on every bind because recycled cells change position, so the
        // layout listener always measures the record the cell now shows.
        holder.tv_address.setTag(position);
        holder.tv_hospital.setTag(v);

        return v;
    }

    private class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_hospital, tv_address, tv_score;
        private RatingBar rb_courseratingBar;

        /**
         * Runs only on first inflation, so each cell gets one listener; the listener fires on
         * later layouts, by which time both tags are set.
         */
        public void update() {
            tv_address.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {//布局文件加载完成事件
                        @Override
                        public void onGlobalLayout() {
                            int position = (int) tv_address.getTag();
                            //手动调整一下两个View的高度
                            if (position > 0 && position % 2 == 1) {
                                View v = (View) tv_hospital.getTag();
                                int height = v.getHeight();
                                // Only odd positions act, each paired with the child one index
                                // lower: position 3 is compared with child 2.
                                View view = gv.getChildAt(position - 1);
                                if (view != null) {
                                    int lastheight = view.getHeight();
                                    // The shorter cell takes the taller height. If this cell is
                                    // 240 px and the previous one is 200 px, the previous cell
                                    // becomes 240 px. Equal heights change nothing.
                                    if (height > lastheight) {
                                        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                    } else if (height < lastheight) {
                                        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lastheight));
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }
}
