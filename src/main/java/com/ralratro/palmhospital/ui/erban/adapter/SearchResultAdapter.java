/*
 * Shows search-result packages as list rows with a name, a hospital and a sale price prefixed by a
 * yuan sign. A price that is a whole number is printed without its fractional part: the code
 * compares the BigDecimal of the price with its integer truncation. Rows reuse inflated views
 * through a holder stored in the view tag.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Searchresult;

import java.math.BigDecimal;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private List<Searchresult.CombosBean> combosBeanList;
    private Context context;
    DisplayImageOptions options;

    public  SearchResultAdapter(List<Searchresult.CombosBean> combosBeanList, Context context) {
        this.combosBeanList = combosBeanList;
        this.context = context;
        // Display options: images are cached in memory and on disk, the view is reset before each
        // load, and bitmaps decode as RGB_565 at two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return combosBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return combosBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is allocated on every call. When the row is recycled, this holder is replaced
        // by the one stored in the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_option1, null);

            viewHolder.medicalname = (TextView) convertView.findViewById(R.id.mnames);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tname);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tprices);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        viewHolder.name.setText(combosBeanList.get(position).getName());
        // bd2 is the price truncated toward zero through intValue, so 128.9 becomes 128.
        BigDecimal bd = new BigDecimal(combosBeanList.get(position).getSalePrice());
        BigDecimal bd2 =new BigDecimal(bd.intValue());

        // compareTo ignores scale, so 128.0 and 128 match and the row shows "￥128". For 99.5 the
        // truncated 99 differs, so the raw sale price is printed instead.
        if(bd2.compareTo(bd)==0){
            viewHolder.price.setText("￥" + bd2);
        }else{
            viewHolder.price.setText("￥" + combosBeanList.get(position).getSalePrice());
        }
        viewHolder.medicalname.setText(combosBeanList.get(position).getHospital());

        return convertView;
    }

    class ViewHolder {
        TextView medicalname;
        TextView name;
        TextView price;

    }
}
