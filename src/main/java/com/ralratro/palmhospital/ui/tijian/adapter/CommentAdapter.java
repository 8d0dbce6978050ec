/*
 * Shows package comments in a ListView, where each row holds the commenter's name, the comment
 * text, its creation time, a star rating and a round avatar. Rows are recycled through a
 * ViewHolder stored in the tag, and avatars load through the shared ImageLoader with the adapter's
 * options. setOptionals swaps the backing list. The list view shows the new data only after
 * notifyDataSetChanged is called.
 */
package com.ralratro.palmhospital.ui.tijian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Pacagecommon;
import com.ralratro.palmhospital.widget.XCRoundImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<Pacagecommon.ListsBean > optionals;
    protected LayoutInflater mInflater;
    private Context context1;
    /**
     * Avatars fall back to the default head image while loading, when the URI is empty and when
     * loading fails. ARGB_8888 keeps full color quality, and EXIF orientation is applied so that
     * photos appear upright.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).resetViewBeforeLoading(true)
            // 设置图片在下载前是否重置，复位
            .showImageOnLoading(R.drawable.my_head) // 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.my_head)// 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.my_head) // 设置图片加载/解码过程中错误时候显示的图片
            .bitmapConfig(Bitmap.Config.ARGB_8888).build();// 设置图片的解码类型

    /**
     * Only the reference is replaced, and getCount and getView read the new list at the next
     * refresh.
     */
    public void setOptionals(List<Pacagecommon.ListsBean > option) {
        optionals = option;
    }
    public CommentAdapter(List<Pacagecommon.ListsBean > option, Context context)
    {
        optionals = option;
        context1=context;
        this.mInflater = LayoutInflater.from(context);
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
        private TextView nikename;
        private TextView content;
        private RatingBar ratingBar;
        private TextView time;
        private XCRoundImageView imageView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.comment_option, null);
            viewHolder.nikename =(TextView) convertView.findViewById(R.id.nikename);
            viewHolder.content= (TextView) convertView.findViewById(R.id.c_content);
            viewHolder.ratingBar= (RatingBar) convertView.findViewById(R.id.o_ratingbar);
            viewHolder.time= (TextView) convertView.findViewById(R.id.time);
            viewHolder.imageView= (XCRoundImageView) convertView.findViewById(R.id.photo);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns a null user name into the text "null", which
        // the check below blanks. A name that really is "null" is blanked too.
        String nikear=""+optionals.get(position).getUserName();
        if(nikear.equals("null")){
            nikear="";
        }
        viewHolder.nikename.setText(nikear);
        // Evaluation and time are concatenated the same way but are not checked, so a null value
        // shows as the text null.
        viewHolder.content.setText(""+optionals.get(position).getEvaluate());
        viewHolder.time.setText(""+optionals.get(position).getCreatedTime());
        // The grade is cast to float because RatingBar takes a float rating.
        viewHolder.ratingBar.setRating((float)optionals.get(position).getGrade());
        ImageLoader.getInstance().displayImage(optionals.get(position).getAvatar(), viewHolder.imageView, options);
        return convertView;

    }


}
