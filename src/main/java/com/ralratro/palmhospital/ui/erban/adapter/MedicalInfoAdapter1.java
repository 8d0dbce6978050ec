/*
 * Shows one health-check package per row, taken from a list of Medicalinfo.TailBean.CombosBean and
 * drawn with the item_taocanhos layout. getView reuses rows through a ViewHolder kept in the row's
 * tag. It fills in the name, price, sales, check count and star grade, and loads the icon through
 * the shared Universal Image Loader instance. Each package's labels are split into one badge,
 * picked from 新, 团, 特 or 惠, and a line of at most three other labels joined by "|". That split
 * uses scratch lists held as fields, so getView must not run on two threads at once.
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
import com.ralratro.palmhospital.ui.erban.model.Medicalinfo;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedicalInfoAdapter1 extends BaseAdapter {
    /**
     * The rows and their order, held by reference, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<Medicalinfo.TailBean.CombosBean> list;
    private Context context;
    /**
     * beanList, beanList1 and combolist are per-row scratch space: all labels, the non-badge
     * labels and the badge labels, each in label order.
     */
    private List<Medicalinfo.TailBean.CombosBean.LabelsBean> beanList = new ArrayList<>();
    private List<Medicalinfo.TailBean.CombosBean.LabelsBean> beanList1 = new ArrayList<>();
    private MedicaltaocanbiaoAdapter taocanbiaoAdapter;
    private List<String> combolist = new ArrayList<>();
    /**
     * One placeholder drawable covers loading, an empty URI and a failed load. Images are cached
     * in memory and on disk, and RGB_565 stores two bytes per pixel with no alpha.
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

    public MedicalInfoAdapter1(List<Medicalinfo.TailBean.CombosBean> list, Context context){
        this.list = list;
        this.context =context;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolider;
        // A null convertView means no recycled row is offered, so the layout is inflated and its
        // views are looked up only once; recycled rows take the holder back from the tag.
        if (convertView ==null){
            viewHolider = new ViewHolder();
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
            viewHolider.xian = (TextView) convertView.findViewById(R.id.xian);

            convertView.setTag(viewHolider);
        }else {
            viewHolider = (ViewHolder) convertView.getTag();
        }
        viewHolider.mname.setText(list.get(position).getName());
        // Whole prices lose their fraction. A sale price of 128.0 gives big2 equal in value to
        // big1, and compareTo ignores scale, so the row shows ¥128. A price of 128.5 truncates to
        // 128, compares unequal, and the raw price value is shown instead.
        BigDecimal big1 = new BigDecimal(list.get(position).getSalePrice());
        BigDecimal big2 =new BigDecimal(big1.intValue());
        if (big2.compareTo(big1) ==0){
            viewHolider.price.setText("¥"+big2);
        }else viewHolider.price.setText("¥"+list.get(position).getSalePrice());
        viewHolider.sale.setText("销量："+list.get(position).getSaleCount() );
        // MedicalpackageAdapter uses the same item_taocanhos layout and fills nums; this list
        // hides nums and xian on every bind.
        viewHolider.nums.setVisibility(View.GONE);
        viewHolider.xian.setVisibility(View.GONE);
        if (String.valueOf(list.get(position).getInspectCount())!=null)
        viewHolider.numtijian.setText(list.get(position).getInspectCount() + "项检查");
        if (String.valueOf(list.get(position).getGrade())!=null) {
            viewHolider.o_ratingbar1.istouch = false;
            viewHolider.o_ratingbar1.setStarMark((float) list.get(position).getGrade());
            viewHolider.o_ratingbar1.getStarMark();
        }
        // The load is asynchronous, so a recycled row shows the placeholder instead of the
        // previous package's icon until the new one arrives.
        ImageLoader.getInstance().displayImage(list.get(position).getIcon(),viewHolider.mimg,options);
        // Both are reset before the label check, so a recycled row keeps no old label line or
        // badge when this package has no labels.
        viewHolider.item.setText("");
        viewHolider.level.setVisibility(View.GONE);
        if (list.get(position).getLabels()!=null && list.get(position).getLabels().size()>0){

            combolist.clear();
            beanList1.clear();
            beanList.clear();
            beanList.addAll(list.get(position).getLabels());
            // Every label name is compared with equals, so a label with a null name throws here.
            // Example: the labels 团, 惠, A, B, C, D put 团 and 惠 in combolist and A, B, C, D in
            // beanList1.
            for (int j=0 ;j<beanList.size();j++){

                if (beanList.get(j).getName().equals("新") || beanList.get(j).getName().equals("团") || beanList.get(j).getName().equals("特") || beanList.get(j).getName().equals("惠")){
                    combolist.add(beanList.get(j).getName());
                }else beanList1.add(beanList.get(j));
            }

            if ( combolist!=null && combolist.size()>0){
                viewHolider.level.setVisibility(View.VISIBLE);
                // Only the first badge label in label order is shown; in the example that is 团,
                // not 惠.
                viewHolider.level.setText(combolist.get(0));
            }

            if (beanList1 !=null && beanList1.size()>0){

                // With more than three labels only the first three are kept, so A, B, C, D becomes
                // "A|B|C". Inside this block the local named list hides the adapter's list field.
                if (beanList1.size()>3){
                    String str="";
                    List<Medicalinfo.TailBean.CombosBean.LabelsBean> list;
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
    class ViewHolder{
        ImageView mimg;
        TextView mname;
        TextView level;
        TextView price;
        TextView item;
        StarBar o_ratingbar1;
        TextView sale;
        TextView numtijian;
        TextView nums;
        TextView xian;
    }
}
