package com.ralratro.palmhospital.ui.consult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralratro.palmhospital.R;

import java.util.List;

/**
 * 上传图片的九宫格：已选图片（可删除），最后一格为添加按钮，最多6张
 */
public class YuYueGridAdapter extends BaseAdapter {
    private static final int MAX = 6;
    private LayoutInflater inflater;
    private List<Bitmap> bmp;
    private int selectedPosition = -1;
    private Lister lister;

    /**
     * 删除图片后的回调，参数为被删除图片的位置
     */
    public interface Lister {
        void setlister(int i);
    }

    public YuYueGridAdapter(Context context, List<Bitmap> bmp) {
        this.inflater = LayoutInflater.from(context);
        this.bmp = bmp;
    }

    public void setlist(Lister lister) {
        this.lister = lister;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return bmp.size() < MAX ? bmp.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        return position < bmp.size() ? bmp.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_yuyue_grid, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.delete = (ImageView) convertView.findViewById(R.id.item_grida_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == bmp.size()) {
            // 添加图片
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.image.setImageBitmap(bmp.get(position));
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bmp.remove(position);
                    notifyDataSetChanged();
                    if (lister != null) {
                        lister.setlister(position);
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        ImageView delete;
    }
}
