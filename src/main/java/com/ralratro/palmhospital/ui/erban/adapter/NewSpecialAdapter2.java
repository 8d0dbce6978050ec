/*
 * Shows a list of product entries. Each row has a name, star rating, sales count, price, image, a
 * count of check items and a horizontal strip of labels. getView reuses a row's ViewHolder through
 * the view tag and fills it from productBeanList. It picks the price background from the static
 * type field, and it builds a fresh NewSpecialbiaoAdapter for the label strip on every call. The
 * (Context, int) constructor sets only context and type, so productBeanList stays null until
 * assigned, and getCount needs it set.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.model.Soecial;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.math.BigDecimal;
import java.util.List;

public class NewSpecialAdapter2 extends BaseAdapter {
    private Context context;
    public List<Soecial.ListBean.ProductBean> productBeanList ;
    /**
     * Static, so it is shared by every instance: the last value passed to the (Context, int)
     * constructor decides the price background for all adapters. Values 0 and 4 give the same
     * drawable, and values outside 0–4 leave whatever background the reused row already had.
     */
    public static int type=0;
    //新建的适配器
    NewSpecialbiaoAdapter newSpecialbiaoAdapter;
    /**
     * Uses one placeholder drawable for loading, an empty URL and failure. resetViewBeforeLoading
     * clears a reused row's old image first, and RGB_565 stores 2 bytes per pixel instead of
     * ARGB_8888's 4.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.taocanfang)
            .showImageForEmptyUri(R.drawable.taocanfang)
            .showImageOnFail(R.drawable.taocanfang)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    public NewSpecialAdapter2(List<Soecial.ListBean.ProductBean> productBeanList, Context context) {
        this.productBeanList = productBeanList;
        this.context = context;
    }
    public NewSpecialAdapter2(Context context,int type){
        this.context = context;
        this.type=type;
    }
    @Override
    public int getCount() {
        return productBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return productBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder hHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special, null);
            hHolder = new ViewHolder(convertView);
            convertView.setTag(hHolder);
        } else {
            hHolder = (ViewHolder) convertView.getTag();
        }
        hHolder.mname.setText(productBeanList.get(position).getProductName());
        // Clears the static StarBar.istouch flag before the mark is set; because the flag is
        // static, it affects every StarBar.
        StarBar.istouch = false;
        hHolder.oRatingbar1.setStarMark((float) productBeanList.get(position).getGrade());
        hHolder.oRatingbar1.getStarMark();
        hHolder.sale.setText("销量:"+productBeanList.get(position).getSaleCount());
        // intValue drops the fraction, and compareTo ignores scale. So a price with a zero
        // fraction, such as 199.00, equals bd1 and is shown as ¥199. A price of 199.50 truncates
        // to 199 in bd1, differs from bd, and is shown as getSalePrice returns it.
        BigDecimal bd = new BigDecimal(productBeanList.get(position).getSalePrice());
        BigDecimal bd1 = new BigDecimal(bd.intValue());

        if (bd1.compareTo(bd)==0){
            hHolder.price.setText("¥"+bd1);
        }else {
            hHolder.price.setText("¥"+productBeanList.get(position).getSalePrice());
        }

        if (type ==0){
            hHolder.price.setBackgroundResource(R.drawable.specialchang);
        }else if (type==1){
            hHolder.price.setBackgroundResource(R.drawable.specialfemale);
        }else if (type==2){
            hHolder.price.setBackgroundResource(R.drawable.pricebg);
        }else if (type==3){
            hHolder.price.setBackgroundResource(R.drawable.specialjiyin);
        }else if (type==4){
            hHolder.price.setBackgroundResource(R.drawable.specialchang);
        }
        ImageLoader.getInstance().displayImage(productBeanList.get(position).getFullPic(), hHolder.mimg, options);
        // The header counts the entries of getDetailForItemFather; for example, a list of 5 shows
        // "5项检查".
        hHolder.totalnum.setText(productBeanList.get(position).getDetailForItemFather().size()+"项检查");
        // A new label adapter is created on every bind, so this field only ever holds the adapter
        // of the row bound last.
        newSpecialbiaoAdapter=  new NewSpecialbiaoAdapter(context,productBeanList.get(position).getLabels());
        hHolder.horlist.setAdapter(newSpecialbiaoAdapter);
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.totalnum)
        TextView totalnum;
        @Bind(R.id.mimg)
        ImageView mimg;
        @Bind(R.id.mname)
        TextView mname;
        @Bind(R.id.level)
        TextView level;
        @Bind(R.id.horlist)
        HorizontalListView horlist;
        @Bind(R.id.o_ratingbar1)
        StarBar oRatingbar1;
        @Bind(R.id.sale)
        TextView sale;
        @Bind(R.id.price)
        TextView price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
