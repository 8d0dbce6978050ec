/*
 * Renders a list of ExchargeNumVo entries as single-line rows, each showing the number from
 * getDhNumbers followed by one of two status labels chosen by getIsUsed. It reuses the shared
 * single-item layout and trims it when a row is first built: the name text gets a fixed width, its
 * parent loses its background and the content block is hidden.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.ExchargeNumVo;

import java.util.ArrayList;

public class ExchargeNumAdapter extends BaseListAdapter<ExchargeNumVo> {

    public ExchargeNumAdapter(Context context, ArrayList<ExchargeNumVo> itemVoList) {
        super(context, itemVoList, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // These layout tweaks run only when a row is first inflated. Recycled views keep them,
            // so the else branch does not repeat them.
            convertView = mInflater.inflate(R.layout.lv_singleitem, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_name.setWidth(700);
            LinearLayout layout_parent = (LinearLayout) holder.tv_name.getParent();
            layout_parent.setBackgroundResource(0);

            LinearLayout ll_contenttext = (LinearLayout) convertView.findViewById(R.id.ll_content);
            ll_contenttext.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the exact string "0" selects the first label. Null, empty or any other value falls
        // through to the second.
        if ("0".equals(mList.get(position).getIsUsed())) {
            holder.tv_name.setText(mList.get(position).getDhNumbers() + "   (未使用)");
        } else {
            holder.tv_name.setText(mList.get(position).getDhNumbers() + "   (已使用)");
        }

        return convertView;
    }


    private class ViewHolder {
        private TextView tv_name;
    }

}
