/*
 * Feeds an order product's labels into a list, one TextView from item_hosbiqoqian per label, and
 * reuses rows through a ViewHolder kept in the view tag. Every label except the last gets a " | "
 * suffix, so labels A, B and C read as "A | ", "B | ", "C".
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Orderdetail;

import java.util.List;

/**
 * 标签列表适配器
 */
public class ProductbiaoAdapter extends BaseAdapter {
  private Context context;
  /**
   * Stored as given, and getCount calls size() on it, so the list must not be null.
   */
  private List<Orderdetail.TailBean.ProductBean.LabesBean> combosBeanList;

  public ProductbiaoAdapter(Context context, List<Orderdetail.TailBean.ProductBean.LabesBean> combosBeanList) {
    this.context = context;
    this.combosBeanList = combosBeanList;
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
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder hHolder = null;
    if (convertView == null) {
      hHolder = new ViewHolder();

      convertView = LayoutInflater.from(context).inflate(R.layout.item_hosbiqoqian, null);
      hHolder.textView = (TextView) convertView.findViewById(R.id.biaoqian);
      convertView.setTag(hHolder);
    } else {
      hHolder = (ViewHolder) convertView.getTag();
    }
    // The last label gets no separator. With a single label, position 0 equals size − 1, so that
    // label appears bare.
    if (position==combosBeanList.size()-1){
      hHolder.textView.setText(combosBeanList.get(position).getName());
    }else {
      hHolder.textView.setText(combosBeanList.get(position).getName() + " | ");
    }
    return convertView;
  }
  class ViewHolder {
    TextView textView;
  }
}
