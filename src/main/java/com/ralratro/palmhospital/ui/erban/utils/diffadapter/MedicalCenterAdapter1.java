/*
 * Binds a list of hospital records to three row layouts, chosen by how many combos each record
 * holds: two or more, exactly one, or none. getItemViewType and getViewTypeCount tell the list
 * which recycled row it may hand back, and getView inflates the matching layout once, caches its
 * child views in a holder stored as the row's tag, then refills that holder on every bind. Rows
 * with combos first copy combo names, first-label names and sale prices into three instance-level
 * scratch lists that are cleared at the start of each bind, so their contents only mean something
 * within one getView call. Every row shows the grade, a shortened distance, the booking count, the
 * name, the category, a thumbnail loaded through the shared ImageLoader with the options field,
 * and a horizontal strip of labels served by a fresh adapter.
 */
package com.ralratro.palmhospital.ui.erban.utils.diffadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.HosbiaoqianAdapter;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedicalCenterAdapter1 extends BaseAdapter {
    /**
     * View type ids that getItemViewType returns as literals: 1 for exactly one combo, 0 for two
     * or more, 2 for none. They must stay within 0 to getViewTypeCount()-1 for the list's
     * recycling to work.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 0;
    private static final int TYPE_NONE = 2;
    private int type;
    /**
     * Replaced on every bind, so it only ever holds the label adapter of the most recently bound
     * row.
     */
    private HosbiaoqianAdapter hosbiaoqianAdapter;
    /**
     * Parallel scratch lists: index n of each describes the same combo (its name, its first
     * label's name or an empty string, its sale price). They are cleared and refilled per bind, so
     * entries never carry over from one row to the next.
     */
    List<String> namestr=new ArrayList<>();
    List<String> biaoname=new ArrayList<>();
    List<Double> price=new ArrayList<>();

    /**
     * The caller's list is stored without copying and read on every call, so changes to it appear
     * only after notifyDataSetChanged is called.
     */
    List<Hospitallist.ListBean> medicalCenterListBeen;
    private Context context;

    public MedicalCenterAdapter1(List<Hospitallist.ListBean> medicalCenterListBeen, Context context) {
        this.medicalCenterListBeen = medicalCenterListBeen;
        this.context=context;
    }

    @Override
    public int getCount() {
        return medicalCenterListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return medicalCenterListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: three combos give 0, one combo gives 1, and an empty combo list gives 2.
        return medicalCenterListBeen.get(position).getCombos().size() >= 2 ? 0 : (medicalCenterListBeen.get(position).getCombos().size() == 1 ? 1 : 2);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values from getItemViewType (0, 1 and 2). The list
        // keeps one recycle pool per type, which is why the tag cast in each branch of getView
        // matches the layout it finds.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ONE: {
                SecondViewHolder secondViewHolder;
                if (convertView == null) {
                    secondViewHolder = new SecondViewHolder();
                    // Inflated only when no recycled view of this type is offered; later binds
                    // reuse it and read the holder back from the tag.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital1,null);
                    secondViewHolder.horlist= (HorizontalListView) convertView.findViewById(R.id.horlist);
                    secondViewHolder.distance= (TextView) convertView.findViewById(R.id.distancenum);
                    secondViewHolder.mimg= (ImageView) convertView.findViewById(R.id.mimg);
                    secondViewHolder.ratingBar=(StarBar)convertView. findViewById(R.id.o_ratingbar1);
                    secondViewHolder.listView= (ListView) convertView.findViewById(R.id.optionview);
                    secondViewHolder.name= (TextView) convertView.findViewById(R.id.mname);
                    secondViewHolder.tv_level= (TextView) convertView.findViewById(R.id.level);
                    secondViewHolder.taoname= (TextView) convertView.findViewById(R.id.taoname);
                    secondViewHolder.taoprice= (TextView) convertView.findViewById(R.id.taoprice);
                    secondViewHolder.taoimg= (ImageView) convertView.findViewById(R.id.imageView13);
                    secondViewHolder.people= (TextView) convertView.findViewById(R.id.people);
                    convertView.setTag(secondViewHolder);
                }else {
                    secondViewHolder= (SecondViewHolder) convertView.getTag();
                }
                // Clear the shared scratch lists left over from the previous bind before refilling
                // them.
                namestr.clear();
                biaoname.clear();
                price.clear();
                // Collect only combos that have at least one label, keeping the first label's name
                // and the combos' original order.
                for (int i=0;i<medicalCenterListBeen.get(position).getCombos().size();i++){
                    if(medicalCenterListBeen.get(position).getCombos().get(i).getLabels()!=null&&medicalCenterListBeen.get(position).getCombos().get(i).getLabels().size()>0){
                        namestr.add(medicalCenterListBeen.get(position).getCombos().get(i).getName());
                        biaoname.add(medicalCenterListBeen.get(position).getCombos().get(i).getLabels().get(0).getName());
                        price.add(medicalCenterListBeen.get(position).getCombos().get(i).getSalePrice());
                    }
                }
                // With a single unlabeled combo, fall back to that combo with an empty label, so
                // index 0 is always filled before it is read below.
                if (namestr.isEmpty()){
                    namestr.add(medicalCenterListBeen.get(position).getCombos().get(0).getName());
                    biaoname.add("");
                    price.add(medicalCenterListBeen.get(position).getCombos().get(0).getSalePrice());
                }
                // 套餐icon
                if (biaoname.get(0).equals("新")){
                    // The first collected label picks the icon. An empty fallback label, or any
                    // text other than the first three strings, drops to the last branch.
                    secondViewHolder.taoimg.setBackgroundResource(R.drawable.xing);
                }else if (biaoname.get(0).equals("特")){
                    secondViewHolder.taoimg.setBackgroundResource(R.drawable.tehui);
                }else if (biaoname.get(0).equals("团")){
                    secondViewHolder.taoimg.setBackgroundResource(R.drawable.tuans);
                }else {
                    secondViewHolder.taoimg.setBackgroundResource(R.drawable.youhuitu);
                }
                // 套餐价格
                BigDecimal ddtaoprice=BigDecimal.valueOf(price.get(0));
                // BigDecimal.valueOf goes through Double.toString, so 128.0 becomes 128.0; its
                // integer part 128 compares equal because compareTo ignores scale, and the text
                // reads "128" plus the unit. 99.5 differs from 99 and prints as 99.50, and 99.123
                // rounds up to 99.13.
                BigDecimal ddtaoprice2=new BigDecimal(ddtaoprice.intValue());
                if (ddtaoprice2.compareTo(ddtaoprice)==0){
                    secondViewHolder.taoprice.setText(ddtaoprice2+"元");
                }else {
                    String strtaoprice=ddtaoprice.setScale(2,BigDecimal.ROUND_UP)+"元";
                    secondViewHolder.taoprice.setText(strtaoprice);
                }
                // 套餐title
                secondViewHolder.taoname.setText(namestr.get(0));
                // istouch is a static field, so clearing it here affects every StarBar, not only
                // this row's.
                StarBar.istouch=false;
                secondViewHolder.ratingBar.setStarMark((float) medicalCenterListBeen.get(position).getGrade());
                // Distance is cut to the first four characters of its Double.toString form:
                // 3.14159 shows as 3.14km, while 12.5, which is exactly four characters, is shown
                // whole.
                if (String.valueOf(medicalCenterListBeen.get(position).getDistance()).length()>4){
                    secondViewHolder.distance.setText(String.valueOf(medicalCenterListBeen.get(position).getDistance()).substring(0,4)+"km");
                }else{
                    secondViewHolder.distance.setText(medicalCenterListBeen.get(position).getDistance()+"km");
                }
                // Booking count wrapped in fixed prefix and suffix text.
                secondViewHolder.people.setText("已预约"+ medicalCenterListBeen.get(position).getReservationNum()+"人");
                secondViewHolder.name.setText(medicalCenterListBeen.get(position).getName());
                secondViewHolder.tv_level.setText(medicalCenterListBeen.get(position).getCategory());
                // The options reset the recycled ImageView before loading, so a reused row does
                // not briefly show the previous thumbnail. Loading, an empty URI and a failure all
                // show the same placeholder, corners are rounded by 10, and images are cached in
                // memory and on disk.
                ImageLoader.getInstance().displayImage(medicalCenterListBeen.get(position).getThumbnail(), secondViewHolder.mimg, options);
                // A new label adapter is built on every bind and set on the horizontal strip.
                hosbiaoqianAdapter=new HosbiaoqianAdapter(context,medicalCenterListBeen.get(position).getLabels());
                secondViewHolder.horlist.setAdapter(hosbiaoqianAdapter);
                break;
            }
            case TYPE_TWO: {
                FirstViewHolder firstViewHolder;
                if (convertView == null) {
                    firstViewHolder = new FirstViewHolder();
                    // Layout for records with two or more combos; it adds a second name, a second
                    // price and a second icon view.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital,null);
                    firstViewHolder.horlist= (HorizontalListView) convertView.findViewById(R.id.horlist);
                    firstViewHolder.distance= (TextView) convertView.findViewById(R.id.distancenum);
                    firstViewHolder.mimg= (ImageView) convertView.findViewById(R.id.mimg);
                    firstViewHolder.ratingBar=(StarBar)convertView. findViewById(R.id.o_ratingbar1);
                    firstViewHolder.listView= (ListView) convertView.findViewById(R.id.optionview);
                    firstViewHolder.name= (TextView) convertView.findViewById(R.id.mname);
                    firstViewHolder.tv_level= (TextView) convertView.findViewById(R.id.level);
                    firstViewHolder.taoname= (TextView) convertView.findViewById(R.id.taoname);
                    firstViewHolder.taoprice= (TextView) convertView.findViewById(R.id.taoprice);
                    firstViewHolder.tuanname= (TextView) convertView.findViewById(R.id.tuanname);
                    firstViewHolder.taoimg= (ImageView) convertView.findViewById(R.id.imageView13);
                    firstViewHolder.imageView16= (ImageView) convertView.findViewById(R.id.imageView16);
                    firstViewHolder.people= (TextView) convertView.findViewById(R.id.people);
                    firstViewHolder.tuanprice= (TextView) convertView.findViewById(R.id.tuanprice);
                    convertView.setTag(firstViewHolder);
                }else {
                    firstViewHolder= (FirstViewHolder) convertView.getTag();
                }
                namestr.clear();
                biaoname.clear();
                price.clear();
                // Same labeled-combo collection as in the one-combo case.
                for (int i=0;i<medicalCenterListBeen.get(position).getCombos().size();i++){
                    if(medicalCenterListBeen.get(position).getCombos().get(i).getLabels()!=null&&medicalCenterListBeen.get(position).getCombos().get(i).getLabels().size()>0){
                        namestr.add(medicalCenterListBeen.get(position).getCombos().get(i).getName());
                        biaoname.add(medicalCenterListBeen.get(position).getCombos().get(i).getLabels().get(0).getName());
                        price.add(medicalCenterListBeen.get(position).getCombos().get(i).getSalePrice());
                    }
                }
                // Top the lists up to two entries using unlabeled combos in list order. This type
                // has at least two combos, so labeled plus unlabeled always reach two, and the
                // reads of index 1 below stay in range. Example: combos [A unlabeled, B labeled, C
                // unlabeled] yield B, then A.
                for (int k=0;namestr.size()<2&&k<medicalCenterListBeen.get(position).getCombos().size();k++){
                    if(medicalCenterListBeen.get(position).getCombos().get(k).getLabels()==null||medicalCenterListBeen.get(position).getCombos().get(k).getLabels().size()==0){
                        namestr.add(medicalCenterListBeen.get(position).getCombos().get(k).getName());
                        biaoname.add("");
                        price.add(medicalCenterListBeen.get(position).getCombos().get(k).getSalePrice());
                    }
                }
                // 套餐icon（随机选取）
                String[] strarr={"新","特","团","慧"};
                // (int)(Math.random()*4) gives 0 to 3, so each bind picks one of four strings at
                // random, and the fourth matches no branch and takes the last drawable. Because
                // the pick is redrawn on every bind, a row can show a different icon after it
                // scrolls back into view.
                int i= (int) (Math.random()*strarr.length);
                String biao=strarr[i];
                if (biao.equals("新")){
                    firstViewHolder.taoimg.setBackgroundResource(R.drawable.xing);
                }else if (biao.equals("特")){
                    firstViewHolder.taoimg.setBackgroundResource(R.drawable.tehui);
                }else if (biao.equals("团")){
                    firstViewHolder.taoimg.setBackgroundResource(R.drawable.tuans);
                }else {
                    firstViewHolder.taoimg.setBackgroundResource(R.drawable.youhuitu);
                }
                String[] str={"新","特","团","慧"};
                // An independent random pick for the second icon, so the two icons may match or
                // differ.
                int j= (int) (Math.random()*str.length);
                String biao1=str[j];
                if (biao1.equals("新")){
                    firstViewHolder.imageView16.setBackgroundResource(R.drawable.xing);
                }else if (biao1.equals("特")){
                    firstViewHolder.imageView16.setBackgroundResource(R.drawable.tehui);
                }else if (biao1.equals("团")){
                    firstViewHolder.imageView16.setBackgroundResource(R.drawable.tuans);
                }else {
                    firstViewHolder.imageView16.setBackgroundResource(R.drawable.youhuitu);
                }
                // 套餐价格
                BigDecimal ddtaoprice=new BigDecimal(price.get(0));
                // Here new BigDecimal(double) holds the exact binary value, yet a whole price such
                // as 128.0 still equals its integer part and prints "128". Otherwise the text
                // comes from Double.toString, so 99.5 prints as 99.5 without padding to two
                // places, unlike the one-combo layout.
                BigDecimal ddtaoprice2=new BigDecimal(ddtaoprice.intValue());
                if (ddtaoprice2.compareTo(ddtaoprice)==0){
                    firstViewHolder.taoprice.setText(ddtaoprice2+"元");
                }else {
                    String strtaoprice=String.valueOf(price.get(0))+"元";
                    firstViewHolder.taoprice.setText(strtaoprice);
                }
                // 团
                BigDecimal ddtuanprice=new BigDecimal(price.get(1));
                // The same whole-number rule applies to the second entry, whose name and price
                // fill the second slot of the layout.
                BigDecimal ddtuanprice2=new BigDecimal(ddtuanprice.intValue());
                if (ddtuanprice2.compareTo(ddtuanprice)==0){
                    firstViewHolder.tuanprice.setText(ddtuanprice2+"元");
                }else {
                    String strtuanprice=String.valueOf(price.get(1))+"元";
                    firstViewHolder.tuanprice.setText(strtuanprice);
                }
                //套餐团名字
                firstViewHolder.tuanname.setText(namestr.get(1));
                // 套餐title
                firstViewHolder.taoname.setText(namestr.get(0));
                StarBar.istouch=false;
                firstViewHolder.ratingBar.setStarMark((float) medicalCenterListBeen.get(position).getGrade());
                if (String.valueOf(medicalCenterListBeen.get(position).getDistance()).length()>4){
                    firstViewHolder.distance.setText(String.valueOf(medicalCenterListBeen.get(position).getDistance()).substring(0,4)+"km");
                }else{
                    firstViewHolder.distance.setText(medicalCenterListBeen.get(position).getDistance()+"km");
                }
                firstViewHolder.people.setText("已预约"+ medicalCenterListBeen.get(position).getReservationNum()+"人");
                firstViewHolder.name.setText(medicalCenterListBeen.get(position).getName());
                firstViewHolder.tv_level.setText(medicalCenterListBeen.get(position).getCategory());
                ImageLoader.getInstance().displayImage(medicalCenterListBeen.get(position).getThumbnail(), firstViewHolder.mimg, options);
                hosbiaoqianAdapter=new HosbiaoqianAdapter(context,medicalCenterListBeen.get(position).getLabels());
                firstViewHolder.horlist.setAdapter(hosbiaoqianAdapter);
                break;
            }
            case TYPE_NONE: {
                ThirdViewHolder thirdViewHolder;
                if (convertView == null) {
                    thirdViewHolder=new ThirdViewHolder();
                    // Records without combos get a layout that has no combo name, price or icon
                    // views; only the fields common to all rows are filled.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_hospital2, null);
                    thirdViewHolder.horlist= (HorizontalListView) convertView.findViewById(R.id.horlist);
                    thirdViewHolder.distance= (TextView) convertView.findViewById(R.id.distancenum);
                    thirdViewHolder.mimg= (ImageView) convertView.findViewById(R.id.mimg);
                    thirdViewHolder.ratingBar=(StarBar)convertView. findViewById(R.id.o_ratingbar1);
                    thirdViewHolder.listView= (ListView) convertView.findViewById(R.id.optionview);
                    thirdViewHolder.name= (TextView) convertView.findViewById(R.id.mname);
                    thirdViewHolder.tv_level= (TextView) convertView.findViewById(R.id.level);
                    thirdViewHolder.people= (TextView) convertView.findViewById(R.id.people);
                    convertView.setTag(thirdViewHolder);
                } else{
                    thirdViewHolder= (ThirdViewHolder) convertView.getTag();

                }
                StarBar.istouch=false;
                thirdViewHolder.ratingBar.setStarMark((float) medicalCenterListBeen.get(position).getGrade());
                if (String.valueOf(medicalCenterListBeen.get(position).getDistance()).length()>4){
                    thirdViewHolder.distance.setText(String.valueOf(medicalCenterListBeen.get(position).getDistance()).substring(0,4)+"km");
                }else{
                    thirdViewHolder.distance.setText(medicalCenterListBeen.get(position).getDistance()+"km");
                }
                thirdViewHolder.people.setText("已预约"+ medicalCenterListBeen.get(position).getReservationNum()+"人");
                thirdViewHolder.name.setText(medicalCenterListBeen.get(position).getName());
                thirdViewHolder.tv_level.setText(medicalCenterListBeen.get(position).getCategory());
                ImageLoader.getInstance().displayImage(medicalCenterListBeen.get(position).getThumbnail(), thirdViewHolder.mimg, options);
                hosbiaoqianAdapter=new HosbiaoqianAdapter(context,medicalCenterListBeen.get(position).getLabels());
                thirdViewHolder.horlist.setAdapter(hosbiaoqianAdapter);
                break;
            }
        }
        // Every position maps to one of the three cases, so the returned view is always either the
        // recycled one or a newly inflated one.
        return convertView;
    }

    /**
     * Holder for the two-or-more layout; it caches the child views so findViewById runs only when
     * the row is inflated.
     */
    class FirstViewHolder{
        HorizontalListView horlist;
        TextView distance;
        ImageView mimg;
        StarBar ratingBar;
        ListView listView;
        TextView name;
        TextView tv_level;
        TextView taoname;
        TextView taoprice;
        TextView tuanname;
        ImageView taoimg;
        ImageView imageView16;
        TextView people;
        TextView tuanprice;
    }
    /**
     * Holder for the one-combo layout: one combo name, one price and one icon.
     */
    class SecondViewHolder{
        HorizontalListView horlist;
        TextView distance;
        ImageView mimg;
        StarBar ratingBar;
        ListView listView;
        TextView name;
        TextView tv_level;
        TextView taoname;
        TextView taoprice;
        ImageView taoimg;
        TextView people;
    }
    /**
     * Holder for the no-combo layout, which keeps only the views common to all rows.
     */
    class ThirdViewHolder{
        HorizontalListView horlist;
        TextView distance;
        ImageView mimg;
        StarBar ratingBar;
        ListView listView;
        TextView name;
        TextView tv_level;
        TextView people;
    }

    // 图片显示配置
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer(10))
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.yiyuanzhanweifang)
            .showImageForEmptyUri(R.drawable.yiyuanzhanweifang)
            .showImageOnFail(R.drawable.yiyuanzhanweifang)

            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)  //设置图片的解码类型
            .build();//构建完成
}
