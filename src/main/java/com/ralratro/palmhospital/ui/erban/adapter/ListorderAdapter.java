/*
 * Binds a list of order beans to order rows in an Android list, recycling each inflated row
 * through a ViewHolder stored in the view's tag. For each row, getView chooses which half of the
 * layout to show from the order type: type 1 is a product card, type 2 a fast-reading card, and
 * types 3 to 5 an inquiry card. It fills that half from the matching nested bean, then sets the
 * status label and which action buttons are visible from the status code. Click listeners are
 * attached on every bind and capture the row position, so they act on whichever order is currently
 * at that index.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.activity.CommentActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.OrderDetailActivity;
import com.ralratro.palmhospital.ui.erban.activity.ReportdetailActivity;
import com.ralratro.palmhospital.ui.erban.model.Orderlist;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ListorderAdapter extends BaseAdapter {
    /**
     * Backing list held by reference and read on every getCount, getItem and getView call.
     */
    private List<Orderlist.ListBean> listBeen;
    /**
     * Used to inflate rows, read stored preferences and start activities from the click handlers.
     */
    private Context context;

    /**
     * Shared by every row. Resetting before loading clears a recycled ImageView so the previous
     * order's picture does not show while the new one loads. The same drawable covers loading,
     * empty-URL and failed cases. RGB_565 stores 2 bytes per pixel with no alpha.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            //设置重置ImageView
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.taocanfang)
            .showImageForEmptyUri(R.drawable.taocanfang)
            .showImageOnFail(R.drawable.taocanfang)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Never reassigned here; passed as the "listorder" boolean to the comment and order-detail
     * screens.
     */
    private boolean listorder = true;
    /**
     * Keeps both arguments as given; a null list makes getCount throw.
     */
    public ListorderAdapter(List<Orderlist.ListBean> listBeen, Context context) {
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
        // The id is just the index, so it does not follow an order if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No view to reuse: inflate a row and cache its child lookups so later binds skip
        // findViewById.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_listorder,null);
            viewHolder.kind=(TextView)convertView.findViewById(R.id.kind);
            viewHolder.statue=(TextView)convertView.findViewById(R.id.statue);
            viewHolder.mimg=(ImageView) convertView.findViewById(R.id.mimg);
            viewHolder.hosname=(TextView)convertView.findViewById(R.id.hosname);
            viewHolder.promotion=(TextView)convertView.findViewById(R.id.promotion);
            viewHolder.price=(TextView) convertView.findViewById(R.id.price);
            viewHolder.lastprice=(TextView)convertView.findViewById(R.id.lastprice);
            viewHolder.horlist=(TextView)convertView.findViewById(R.id.horlist);
            viewHolder.hoscancle=(TextView)convertView.findViewById(R.id.hoscancle);
            viewHolder.hospay=(TextView)convertView.findViewById(R.id.hospay);
            viewHolder.time=(TextView)convertView.findViewById(R.id.time);
            viewHolder.sum=(TextView)convertView.findViewById(R.id.sum);
            viewHolder.shifu=(TextView)convertView.findViewById(R.id.shifu);
            viewHolder.pay=(TextView)convertView.findViewById(R.id.pay);
            viewHolder.rl=(RelativeLayout)convertView.findViewById(R.id.rl);
            viewHolder.view1=convertView.findViewById(R.id.view1);
            viewHolder.dochead=(CircleImageView) convertView.findViewById(R.id.dochead);
            viewHolder.docname=(TextView)convertView.findViewById(R.id.docname);
            viewHolder.price1=(TextView) convertView.findViewById(R.id.price1);
            viewHolder.detail=(TextView)convertView.findViewById(R.id.detail);
            viewHolder.comment=(TextView)convertView.findViewById(R.id.comment);
            viewHolder.fang=(RelativeLayout) convertView.findViewById(R.id.fang);
            viewHolder.yuan=(RelativeLayout) convertView.findViewById(R.id.yuan);
            viewHolder.biaozhi=(ImageView) convertView.findViewById(R.id.biaozhi);
            convertView.setTag(viewHolder);
        }else {
            // A reused row still shows the previous order's content, so each field this bind needs
            // has to be set again below.
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Fast-reading orders use the round-head card (yuan) and hide the product card (fang).
        if (listBeen.get(position).getOrderType()==2){
            viewHolder.yuan.setVisibility(View.VISIBLE);
            viewHolder.fang.setVisibility(View.GONE);
            viewHolder.kind.setText("快速解读");
            viewHolder.biaozhi.setImageResource(R.drawable.kuaishujiedus);
            // Card fields are filled only when the fast-reading bean is present.
            if (listBeen.get(position).getFastReading()!=null){
                // With an image URL, the doctor's picture and name are shown. With an empty URL,
                // the stored "realname" preference is shown instead, falling back to "nickname"
                // when realname is null, along with the app logo.
                if (!listBeen.get(position).getFastReading().getUrl().equals("")){
                    ImageLoader.getInstance().displayImage(listBeen.get(position).getFastReading().getUrl(),viewHolder.dochead,
                            options);
                    viewHolder.docname.setText(listBeen.get(position).getFastReading().getdName());
                }else {
                    if (PreferencesUtils.getString(context,"realname")!=null){
                        viewHolder.docname.setText(PreferencesUtils.getString(context,"realname"));
                    }else {
                        viewHolder.docname.setText(PreferencesUtils.getString(context,"nickname"));
                    }
                    viewHolder.dochead.setImageResource(R.mipmap.logo1_1024);
                }
                // Whole prices drop their decimals. For 30.0, intValue gives 30, compareTo (which
                // ignores scale) returns 0, and "¥30" is shown. For 29.5, truncation gives 29, the
                // values differ, and the getter's own value is printed as "¥29.5".
                BigDecimal bigDecimal=new BigDecimal(listBeen.get(position).getFastReading().getPrice());
                BigDecimal bigDecimal1=new BigDecimal(bigDecimal.intValue());
                if (bigDecimal1.compareTo(bigDecimal)==0){
                    viewHolder.price1.setText("¥"+bigDecimal1);
                }else {
                    viewHolder.price1.setText("¥"+listBeen.get(position).getFastReading().getPrice());
                }

                viewHolder.detail.setText(listBeen.get(position).getFastReading().getComment());
            }


        }
        // Product orders show the rectangular card and take their texts, prices and picture from
        // the product bean.
        if (listBeen.get(position).getOrderType()==1){
            viewHolder.yuan.setVisibility(View.GONE);
            viewHolder.fang.setVisibility(View.VISIBLE);
            viewHolder.biaozhi.setImageResource(R.drawable.yyx);
            if (listBeen.get(position).getProduct()!=null){
                viewHolder.kind.setText(listBeen.get(position).getProduct().getHName());
                viewHolder.hosname.setText(listBeen.get(position).getProduct().getPName());
                // Sale price uses the same whole-number trimming as the fast-reading price.
                BigDecimal bigDecimal=new BigDecimal(listBeen.get(position).getProduct().getSalePrice());
                BigDecimal bigDecimal1=new BigDecimal(bigDecimal.intValue());
                if (bigDecimal1.compareTo(bigDecimal)==0){
                    viewHolder.price.setText("¥"+bigDecimal1);
                }else {
                    viewHolder.price.setText("¥"+ listBeen.get(position).getProduct().getSalePrice());
                }
                // The original price is trimmed the same way and then drawn with a strike-through
                // to mark it as the pre-discount amount.
                BigDecimal bigDecimal2=new BigDecimal(listBeen.get(position).getProduct().getOriginalPrice());
                BigDecimal bigDecimal3=new BigDecimal(bigDecimal2.intValue());
                if (bigDecimal3.compareTo(bigDecimal2)==0){
                    viewHolder.lastprice.setText("¥"+ bigDecimal3);
                }else {
                    viewHolder.lastprice.setText("¥"+ listBeen.get(position).getProduct().getOriginalPrice());
                }
                viewHolder.lastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Shows the product's item count followed by the fixed label suffix.
                viewHolder.horlist.setText(listBeen.get(position).getProduct().getCount()+"项检查");
                viewHolder.promotion.setVisibility(View.VISIBLE);
                viewHolder.promotion.setText(listBeen.get(position).getProduct().getCategory());
                ImageLoader.getInstance().displayImage(listBeen.get(position).getProduct().getUrl(),viewHolder.mimg, options);
            }


            // The report button appears only for a product with a nonzero reportId on an order
            // whose quantity is exactly 1.
            if (listBeen.get(position).getProduct()!=null&&listBeen.get(position).getProduct().getReportId()!=0){
                if (listBeen.get(position).getQuantity()==1){
                    viewHolder.hoscancle.setVisibility(View.VISIBLE);
                    viewHolder.hoscancle.setText("查看报告");
                }else {
                    viewHolder.hoscancle.setVisibility(View.GONE);
                }
            }else {
                viewHolder.hoscancle.setVisibility(View.GONE);
            }
        }

        // Orders of types 3, 4 and 5 share the round-head card. Only the kind label and badge icon
        // differ between them.
        if (listBeen.get(position).getOrderType()==3||listBeen.get(position).getOrderType()==4||listBeen.get(position).getOrderType()==5){

            viewHolder.promotion.setVisibility(View.GONE);
            viewHolder.yuan.setVisibility(View.VISIBLE);
            viewHolder.fang.setVisibility(View.GONE);

            if (listBeen.get(position).getOrderType()==3){
                viewHolder.kind.setText("电话问诊");
                viewHolder.biaozhi.setImageResource(R.drawable.dianhuawenzens);
            }
            if (listBeen.get(position).getOrderType()==4){
                viewHolder.kind.setText("视频问诊");
                viewHolder.biaozhi.setImageResource(R.drawable.shipingwenzhens);

            }
            if (listBeen.get(position).getOrderType()==5){
                viewHolder.kind.setText("专家问诊");
                viewHolder.biaozhi.setImageResource(R.drawable.zhuanjiamenzhens);

            }

            // The inquiry price is concatenated as returned, without the whole-number trimming
            // applied elsewhere.
            if (listBeen.get(position).getInquiry()!=null){
                ImageLoader.getInstance().displayImage(listBeen.get(position).getInquiry().getUrl(),viewHolder.dochead,
                        options);
                viewHolder.docname.setText(listBeen.get(position).getInquiry().getdName()+"  "+listBeen.get(position).getInquiry().getTitle());
                viewHolder.price1.setText("¥"+listBeen.get(position).getInquiry().getPrice());

                // Detail line reads hospital name, a " | " separator, then department.
                viewHolder.detail.setText(listBeen.get(position).getInquiry().gethName()+" | "+listBeen.get(position).getInquiry().getDepartment());

            }
        }
            // The status code picks the label and which of rl, comment and hospay are visible.
            // Codes not listed leave these views untouched.
            switch (listBeen.get(position).getOStatus()){
            case 2:
                viewHolder.statue.setText("待支付");
                // Only status 2 makes the rl block visible.
                viewHolder.rl.setVisibility(View.VISIBLE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.statue.setText("预约中");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
            case 5:
                viewHolder.statue.setText("已预约");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
            case 6:
                viewHolder.statue.setText("待评价");
                viewHolder.rl.setVisibility(View.GONE);
                // Status 6 shows both comment and hospay with the same label, and both open the
                // same comment screen.
                viewHolder.comment.setVisibility(View.VISIBLE);
                viewHolder.hospay.setVisibility(View.VISIBLE);
                viewHolder.hospay.setText("去评价");
                viewHolder.comment.setText("去评价");

                break;
            case 7:
                viewHolder.statue.setText("已完成");
                // Status 7 is the only case that sets a text colour: opaque dark grey.
                viewHolder.statue.setTextColor(0xff484848);
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);
                break;
            case 8:
                viewHolder.statue.setText("退款中");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
            case 9:
                viewHolder.statue.setText("已退款");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
            case 10:
                viewHolder.statue.setText("关闭");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
            case 11:
                viewHolder.statue.setText("已取消");
                viewHolder.rl.setVisibility(View.GONE);
                viewHolder.comment.setVisibility(View.GONE);
                viewHolder.hospay.setVisibility(View.GONE);

                break;
        }

        // Reads reportId from the product of the order now at this position. The button is shown
        // only when that product exists with a nonzero reportId.
        viewHolder.hoscancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ReportdetailActivity.class);
                intent.putExtra("reportId",listBeen.get(position).getProduct().getReportId());
                context.startActivity(intent);

            }
        });

        viewHolder.hospay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CommentActivitynew.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("listorder",listorder);
                // The whole list bean is passed as a Serializable extra under "order", together
                // with the listorder flag.
                bundle.putSerializable("order",listBeen.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,CommentActivitynew.class);
                Bundle bundle=new Bundle();
                bundle.putBoolean("listorder",listorder);
                bundle.putSerializable("order",listBeen.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        viewHolder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order detail for this order, identified by its OId under "orderid".
                Intent intent=new Intent(context,OrderDetailActivity.class);
                intent.putExtra("listorder",listorder);
                intent.putExtra("orderid",listBeen.get(position).getOId());
                context.startActivity(intent);

            }
        });

        viewHolder.time.setText(listBeen.get(position).getOrderTime());
        // Quantity is wrapped in the fixed prefix and suffix text.
        viewHolder.sum.setText("共"+listBeen.get(position).getQuantity()+"件"+"商品");


        // Actual paid amount uses the same rule: 88.0 shows "¥88", while 88.5 shows the getter's
        // value.
        BigDecimal bigDecimal=new BigDecimal(listBeen.get(position).getActualPrice());
        BigDecimal bigDecimal1=new BigDecimal(bigDecimal.intValue());
        if (bigDecimal1.compareTo(bigDecimal)==0){
            viewHolder.shifu.setText("¥"+bigDecimal1);
        }else {
            viewHolder.shifu.setText("¥"+listBeen.get(position).getActualPrice());
        }

        return convertView;
    }
    /**
     * Caches the row's child views so a recycled row is rebound without repeated lookups.
     */
    class ViewHolder{
        TextView kind;
        TextView statue;
        ImageView mimg;
        TextView hosname;
        TextView promotion;
        TextView price;
        TextView lastprice;
        TextView horlist;
        TextView hoscancle;
        TextView hospay;
        TextView time;
        TextView sum;
        TextView shifu;
        TextView pay;
        View view1;
        TextView docname;
        TextView price1;
        TextView detail;
        CircleImageView dochead;
        RelativeLayout rl;
        TextView comment;
        RelativeLayout fang;
        RelativeLayout yuan;
        ImageView biaozhi;

    }
}
