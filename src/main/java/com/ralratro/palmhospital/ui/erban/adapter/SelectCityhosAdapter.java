/*
 * Presents a list of cities with one row highlighted as the current choice. SetCheckItem stores
 * the chosen position and triggers a refresh. fillvalue then paints that row white and every other
 * row light grey. Position 0 is highlighted until SetCheckItem is called. The holder binds its
 * field through ButterKnife when a row is first inflated, and is reused from the view tag
 * afterwards.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Cardcenter;

import java.util.List;

public class SelectCityhosAdapter extends BaseAdapter {
    private List<Cardcenter.CityListBean> cityListBeen;
    private Context context;
    private int checkItemPosition = 0; // 默认选中第一项

    public SelectCityhosAdapter(Context context, List<Cardcenter.CityListBean> cityListBeen) {
        this.context = context;
        this.cityListBeen = cityListBeen;
    }

    /**
     * Accepts any position, including -1, which makes fillvalue skip colouring.
     * notifyDataSetChanged redraws the visible rows, so the old highlight is repainted grey.
     */
    public void SetCheckItem(int position) {
        this.checkItemPosition = position;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return cityListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return cityListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 给ListView的每一项填充数据
        fillvalue(position, viewHolder);

        return convertView;
    }

    private void fillvalue(int position, ViewHolder viewHolder) {
        // The empty-string prefix turns the city name into text, so a null name shows as "null".
        viewHolder.cityname.setText("" + cityListBeen.get(position).getCityName());
        //根据选择的位置改变颜色
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                viewHolder.cityname.setBackgroundColor(Color.WHITE);
            } else {
                viewHolder.cityname.setBackgroundColor(Color.rgb(244, 244, 244));
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.cityname)
        TextView cityname;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
