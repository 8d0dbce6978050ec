/*
 * Adapter for the fixed menu list of the personal page. Each row takes its title from a string
 * array resource and its icon from a drawable array at the same position, and a few positions show
 * extra views. getView builds every row fresh and sets those extras by position.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

public class SelfListViewAdapter extends BaseAdapter{
	
    private Context context;
    private String[] myStringArray;
    private int[] myImgArrays;

	public SelfListViewAdapter(Context context) {
    	this.context = context;
        // getCount follows this array, while the icons are a fixed seven-entry array indexed by
        // the same position, so the array must not hold more than seven titles.
        myStringArray = context.getResources().getStringArray(R.array.my_list);
        // 加载每个条目显示的图片
        myImgArrays = new int[]{R.drawable.my_dingdan,R.drawable.my_baogao,R.drawable.my_plan,R.drawable.my_guanzhu,R.drawable.my_fenxiang,R.drawable.my_kefu,R.drawable.my_shezhi};
    }
    
    @Override
    public int getCount() {
        return myStringArray.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// convertView is not reused, and every call inflates a new row, so no visibility set below
    	// carries over from another position.
    	View myView = View.inflate(context, R.layout.adapter_my, null);
    	TextView tv_list_title = (TextView) myView.findViewById(R.id.tv_list_string);
    	FrameLayout fl_news = (FrameLayout) myView.findViewById(R.id.fl_news);
    	TextView tv_type = (TextView) myView.findViewById(R.id.tv_type);
    	TextView tv_news_count = (TextView) myView.findViewById(R.id.tv_newscount);
    	ImageView iv_list_img = (ImageView) myView.findViewById(R.id.iv_list_img);
    	View line_top = myView.findViewById(R.id.line_top);
    	ImageView iv_more_next = (ImageView) myView.findViewById(R.id.iv_more_next);
    	View line_bottom = myView.findViewById(R.id.line_bottom);
    	
    	
    	tv_list_title.setText(myStringArray[position]);
    	iv_list_img.setImageResource(myImgArrays[position]);
    	
    	// Rows 3 and 4 get a top divider, and rows 0 and 1 show the news frame with a type label.
    	if (position == 3 || position == 4) {
    		line_top.setVisibility(View.VISIBLE);
		}
    	
    	// 第一个条目增加新消息的显示
    	if (position==0) {
			fl_news.setVisibility(View.VISIBLE);
			tv_type.setText(R.string.my_daiyuyue);
		}
    	
    	// 第二个条目增加新消息的显示
    	if (position==1) {
    		fl_news.setVisibility(View.VISIBLE);
    		tv_type.setText(R.string.my_tijain);
    	}
    	// With seven icons the last index is 6, so rows 2, 3 and 6 lose the bottom divider; row 3
    	// therefore has a top line but no bottom line.
    	if(position==2||position==3||position==myImgArrays.length-1){
    		line_bottom.setVisibility(View.GONE);
    	}
    	
		return myView;
    }

}
