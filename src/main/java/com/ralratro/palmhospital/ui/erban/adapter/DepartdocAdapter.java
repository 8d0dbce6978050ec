/*
 * Binds a list of Departdoc.ListBean entries to rows built from item_departdoc, inflating a row
 * only when the list has none to recycle and caching its child views in a ViewHolder kept as the
 * row's tag. Each getView call reads one entry and fills the avatar through the shared ImageLoader
 * singleton, then the name, title and parent, health-center name, skills, sales count, three
 * product-type names and a starting price.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Departdoc;

import java.util.List;

public class DepartdocAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; getCount, getItem and getView all index straight into it, so
     * a null list throws on first use.
     */
    List<Departdoc.ListBean > list;

    private Context context;

    public DepartdocAdapter(List<Departdoc.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        // The row position doubles as the id, so ids shift whenever entries are inserted or
        // removed.
        return position;
    }

    //定义一个图片加载
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.touxiang)
            .showImageForEmptyUri(R.drawable.touxiang)
            .showImageOnFail(R.drawable.touxiang)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * A recycled convertView skips inflation and the findViewById lookups, but every field is
     * still rewritten for the current position because a recycled row shows the previous entry's
     * content until then.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        //为了优化，节约资源
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root layout_* attributes of item_departdoc are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_departdoc,null);
            viewHolder.dedoc = (LinearLayout) convertView.findViewById(R.id.dedoc);
            viewHolder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.zhicheng = (TextView) convertView.findViewById(R.id.zhicheng);
            viewHolder.hosname = (TextView) convertView.findViewById(R.id.hosname);
            viewHolder.good = (TextView) convertView.findViewById(R.id.good);
            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.sale = (TextView) convertView.findViewById(R.id.sale);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.video = (TextView) convertView.findViewById(R.id.video);
            viewHolder.expert = (TextView) convertView.findViewById(R.id.expert);


            // Storing the holder as the tag lets the else branch recover all child views without
            // searching the tree again.
            convertView.setTag(viewHolder);
        } else {
            //有直接获得ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The options reset the view and show the touxiang drawable while loading, for an empty
        // URI and on failure, and cache results in memory and on disk.
        ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.img_head ,options);
        viewHolder.name.setText(list.get(position).getName());
        // Joins two fields with a bar, e.g. title A and parent B give "A | B"; string
        // concatenation prints a null field as the text null.
        viewHolder.zhicheng.setText(list.get(position).getTitleName() + " | " + list.get(position).getParentName());
        viewHolder.hosname.setText(list.get(position).getHealthCenterName());
        viewHolder.good.setText(list.get(position).getSkills());
        // A sales volume of 12 shows as 12人购买.
        viewHolder.sale.setText(list.get(position).getSalesVolume() + "人购买");
        // Product types are read by fixed index 0, 1 and 2, so each entry needs at least three of
        // them or get throws IndexOutOfBoundsException.
        viewHolder.phone.setText(list.get(position).getProductTypeList().get(0).getName());
        viewHolder.video.setText(list.get(position).getProductTypeList().get(1).getName());
        viewHolder.expert.setText(list.get(position).getProductTypeList().get(2).getName());
        // A null minimum price shows ¥0起; otherwise, e.g., 50 becomes ¥50起.
        if(list.get(position).getMinSalePrice()!=null){
            viewHolder.price.setText("¥"+list.get(position).getMinSalePrice()+"起");
        }else{
            viewHolder.price.setText("¥"+"0起");
        }


        return convertView;
    }

    /**
     * One instance per inflated row, travelling with it as its tag so later getView calls reuse
     * the same child views.
     */
    class ViewHolder {
        LinearLayout dedoc;
        ImageView img_head;
        TextView name;
        TextView zhicheng;
        TextView hosname;
        TextView good;
        TextView price;
        TextView sale;
        TextView phone;
        TextView video;
        TextView expert;

    }
}
