/*
 * Shows one health-check package per row from a list of Taocan.ListBean, using the item_taocanhos
 * layout. It fills in the name, price, sales, provider count, check count, star grade and icon,
 * and recycles rows through a ViewHolider kept in the view's tag. The package's labels become a
 * single badge, the first of 新, 团, 特 or 惠 in label order, plus a "|"-joined line of at most three
 * remaining labels. The field lists used for that split are shared by all rows and cleared at the
 * start of each bind.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Taocan;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedicalpackageAdapter extends BaseAdapter {
    private List<Taocan.ListBean> listBeen;
    private Context context ;
    private TaocanbiaoAdapter taocanbiaoAdapter;
    /**
     * Scratch lists for the row being bound: a copy of its labels, the non-badge labels and the
     * badge names.
     */
    private List<Taocan.ListBean.LabelsBean> beanList =new ArrayList<>();
    private List<Taocan.ListBean.LabelsBean> beanList1 =new ArrayList<>();
    private List<String> combolist = new ArrayList<>();

    /**
     * Loading, an empty URI and a failed load all show R.drawable.taocanfang. Images are cached in
     * memory and on disk and decoded as RGB_565 without alpha.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().
            resetViewBeforeLoading(true)//加载图片时会重置imageview
                    .showImageOnLoading(R.drawable.taocanfang)
                    .showImageForEmptyUri(R.drawable.taocanfang)
                    .showImageOnFail(R.drawable.taocanfang)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
    public MedicalpackageAdapter(List<Taocan.ListBean> listBeen,Context context){
        this.listBeen = listBeen;
        this.context = context;
    }
    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolider viewHolider;
        // Inflating with a null parent drops the layout_ attributes on the row's root, and the
        // holder lookups run only for newly inflated rows.
        if (convertView ==null){
            viewHolider = new ViewHolider();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_taocanhos,null);
            viewHolider.mimg = (ImageView) convertView.findViewById(R.id.mimg);
            viewHolider.mname = (TextView) convertView.findViewById(R.id.mname);
            viewHolider.level = (TextView) convertView.findViewById(R.id.level);
            viewHolider.price = (TextView) convertView.findViewById(R.id.price);
            viewHolider.item = (TextView) convertView.findViewById(R.id.item);
            viewHolider.o_ratingbar1 = (StarBar) convertView.findViewById(R.id.o_ratingbar1);
            viewHolider.sale = (TextView) convertView.findViewById(R.id.sale);
            viewHolider.numtijian = (TextView) convertView.findViewById(R.id.numtijian);
            viewHolider.nums = (TextView) convertView.findViewById(R.id.nums);
            convertView.setTag(viewHolider);
        }else {
            viewHolider = (ViewHolider) convertView.getTag();
        }
        viewHolider.mname.setText(listBeen.get(position).getName());
        // Integer prices are printed without decimals. A price of 200 makes big1 and big2 compare
        // equal and shows ¥200. A price of 99.9 truncates to 99, compares unequal, and the
        // unformatted price value is printed.
        BigDecimal big1 = new BigDecimal(listBeen.get(position).getSalePrice());
        BigDecimal big2 =new BigDecimal(big1.intValue());
        if (big2.compareTo(big1) ==0){
            viewHolider.price.setText("¥"+big2);
        }else viewHolider.price.setText("¥"+listBeen.get(position).getSalePrice());
        viewHolider.sale.setText("销量："+listBeen.get(position).getSaleCount() );
        // Here nums stays visible and shows the provider count followed by 家.
        viewHolider.nums.setText(listBeen.get(position).getProvider()+"家");
        // This getCount is the package's own count, not the adapter's getCount.
        viewHolider.numtijian.setText(listBeen.get(position).getCount() + "项检查");
        if (String.valueOf(listBeen.get(position).getGrade())!=null) {
            viewHolider.o_ratingbar1.istouch = false;
            viewHolider.o_ratingbar1.setStarMark((float) listBeen.get(position).getGrade());
            viewHolider.o_ratingbar1.getStarMark();
        }
        ImageLoader.getInstance().displayImage(listBeen.get(position).getIcon(),viewHolider.mimg,options);
        // The reset comes before the null check, so a recycled row shows no stale badge or label
        // line when this package has no labels.
        beanList.clear();
        beanList1.clear();
        combolist.clear();
        viewHolider.level.setVisibility(View.GONE);
        viewHolider.item.setText("");
        if (listBeen.get(position).getLabels()!=null && listBeen.get(position).getLabels().size()>0){
            beanList.addAll(listBeen.get(position).getLabels());
            // Each name is compared with equals, so a null label name throws. Example: the labels
            // 特, X, 新 give combolist [特, 新] and beanList1 [X], so the badge shows 特 and the line
            // shows "X".
            for (int j =0;j<beanList.size();j++){
                if (beanList.get(j).getName().equals("新") || beanList.get(j).getName().equals("团") || beanList.get(j).getName().equals("特") || beanList.get(j).getName().equals("惠")){
                    combolist.add(beanList.get(j).getName());
                }else {
                beanList1.add(beanList.get(j));}
            }
            if ( combolist!=null && combolist.size()>0){
                viewHolider.level.setVisibility(View.VISIBLE);
                viewHolider.level.setText(combolist.get(0));
            }
            if (beanList1 !=null && beanList1.size()>0){

                // More than three labels are cut to the first three, so X, Y, Z, W shows "X|Y|Z".
                if (beanList1.size()>3){
                    String str="";
                    List<Taocan.ListBean.LabelsBean> list;
                    list = new ArrayList<>();
                    for (int i=0 ;i<3;i++)
                        list.add(beanList1.get(i));
                    for (int k=0;k<list.size();k++){
                        if (k==0)
                            str =str + list.get(k).getName();
                        else str =str +"|"+list.get(k).getName();
                    }
                    viewHolider.item.setText(str);
                }else {
                    // Up to three labels are joined with "|" placed only between names.
                    String str1="";
                    for (int z=0 ;z<beanList1.size() ;z++){
                        if (z==0)
                            str1 =str1+beanList1.get(z).getName();
                        else
                            str1 =str1+"|"+beanList1.get(z).getName();
                    }
                    viewHolider.item.setText(str1);
                }
            }
        }
        return convertView;
    }
    class ViewHolider{
        ImageView mimg;
        TextView mname;
        TextView level;
        TextView price;
        TextView item;
        StarBar o_ratingbar1;
        TextView sale;
        TextView numtijian;
        TextView nums;
    }
}
