/*
 * Lists the items of a product, where each row shows a name and a remark split into a content
 * section and a significance section. getView turns literal backslash-n pairs in the remark into
 * real line breaks. It then looks for the marker 检测意义 and the word 内容 and cuts the text at fixed
 * offsets. Section layouts are shown or hidden depending on which markers are present. setdata
 * swaps the backing list, which shows after notifyDataSetChanged.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.ProductDetail;

import java.util.List;

public class DetailAdapter extends BaseAdapter {
    private List<ProductDetail.MapBean .ObjectBean> optionals;
    protected LayoutInflater mInflater;
    private Context context1;
    public DetailAdapter(List<ProductDetail.MapBean .ObjectBean> option, Context context)
    {
        optionals = option;
        context1=context;
        this.mInflater = LayoutInflater.from(context);
    }
    public void setdata(List<ProductDetail.MapBean .ObjectBean> optional) {
        optionals = optional;
    }
    @Override
    public int getCount() {
        return optionals.size();
    }

    @Override
    public Object getItem(int position) {
        return optionals.get(position );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    private class ViewHolder {
        private TextView opname;
        private TextView content;
        private TextView content1;
        private TextView content_1;
        private TextView content1_1;
        ImageView img1,img2;
        private LinearLayout yycontent,c1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.option, null);
            viewHolder.opname =(TextView) convertView.findViewById(R.id.opname);
            viewHolder.content= (TextView) convertView.findViewById(R.id.content);
            viewHolder.content1= (TextView) convertView.findViewById(R.id.content1);
            viewHolder.content_1= (TextView) convertView.findViewById(R.id.content_1);
            viewHolder.content1_1= (TextView) convertView.findViewById(R.id.content1_1);
            viewHolder.yycontent= (LinearLayout) convertView.findViewById(R.id.yiyi);
            viewHolder.img1=(ImageView)convertView.findViewById(R.id.img1);
            viewHolder.img2=(ImageView)convertView.findViewById(R.id.img2);
            viewHolder.c1= (LinearLayout) convertView.findViewById(R.id.c1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getName and getRemark are dereferenced with toString, so a null name or remark throws
        // NullPointerException.
        viewHolder.opname.setText( optionals.get(position).getName().toString());
        // Visibility and both body texts are reset first, because a recycled row may still carry
        // hidden views or text from another item.
        viewHolder.c1.setVisibility(View.VISIBLE);
        viewHolder.content1_1.setVisibility(View.VISIBLE);
        viewHolder.content_1.setText("");
        viewHolder.content1_1.setText("");
        if(optionals.get(position).getRemark().toString().contains("检测意义")) {
            viewHolder.yycontent.setVisibility(View.VISIBLE);
            if(optionals.get(position).getRemark().toString().contains("内容")){
                viewHolder.content.setText("内容");
                // The offsets below are measured on this converted text, not on the raw remark.
                String remark = optionals.get(position).getRemark().toString().replace("\\n", "\n");
                int int_b = remark.indexOf("检测意义");
                // If a newline precedes the marker, the content ends one character earlier so that
                // the newline is dropped. For example, "内容：abc\n检测意义xyz" gives int_b 7 and int_a
                // 6.
                int int_a = (int_b > 0 && remark.charAt(int_b - 1) == '\n') ? int_b - 1 : int_b;
                // The first three characters are skipped, so in the example substring(3, 6) yields
                // "abc". When int_a is below 3, the content text stays empty.
                if(int_a >= 3)
                {
                    viewHolder.content_1.setText(optionals.get(position).getRemark().toString().replace("\\n", "\n")
                            .substring(3,int_a ));
                }
                viewHolder.content1.setText("检查意义");
                // The four marker characters are skipped. The example is 14 characters long, which
                // is more than 11, so substring(11) yields "xyz". If nothing follows the marker,
                // the text stays empty.
                if(remark.length()>int_b+4) {
                    viewHolder.content1_1.setText(optionals.get(position).getRemark().toString().replace("\\n", "\n")
                            .substring(int_b + 4, optionals.get(position).getRemark().replace("\\n", "\n").toString().length()));
                }
            }else{
                viewHolder.content1.setText("检查意义");
                // Without 内容 the first five characters are skipped and the content section c1 is
                // hidden. A remark of five characters or fewer leaves c1 visible and the
                // significance text empty.
                if(optionals.get(position).getRemark().toString().replace("\\n", "\n").length()>5) {
                    viewHolder.content1_1.setText(optionals.get(position).getRemark().toString().replace("\\n", "\n")
                            .substring(5, optionals.get(position).getRemark().replace("\\n", "\n").toString().length()));
                    viewHolder.c1.setVisibility(View.GONE);
                }
            }
        }
        else {
            // With no marker, the significance parts are hidden and the remark from its fourth
            // character onward becomes the content text.
            viewHolder.yycontent.setVisibility(View.GONE);
            viewHolder.content1_1.setVisibility(View.GONE);
            viewHolder.content.setText("内容");
            if(optionals.get(position).getRemark().toString().replace("\\n", "\n").length()>3) {
                viewHolder.content_1.setText(optionals.get(position).getRemark().toString().replace("\\n", "\n")
                        .substring(3, optionals.get(position).getRemark().toString().replace("\\n", "\n").length()));
            }
        }

        return convertView;

    }


}
