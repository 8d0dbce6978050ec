/*
 * Builds the fixed rows of the personal menu. Titles come from the my_list string array and icons
 * from a parallel seven-entry drawable array. getView inflates a row per position and fills its
 * title and icon. For the first two rows it also shows status text and an unread count from the
 * user info. Separator lines are shown or hidden by position.
 */
package com.ralratro.palmhospital.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.UserInfo;
import com.ralratro.palmhospital.ui.App;

public class SelfListViewAdapter extends BaseAdapter{

    private String[] myStringArray;
    private int[] myImgArrays;
    private Context context;
    /**
     * Takes App.userInfo when the object is created, before either constructor body runs.
     */
    private UserInfo.ObjectBean userInfo = App.userInfo;


    public SelfListViewAdapter(Context context) {
        this.context = context;
        myStringArray = context.getResources().getStringArray(R.array.my_list);
        myImgArrays = new int[]{
                R.drawable.my_dingdan,
                R.drawable.my_baogao,
                R.drawable.my_plan,
                R.drawable.my_guanzhu,
                R.drawable.my_fenxiang,
                R.drawable.my_kefu,
                R.drawable.my_shezhi
        };
    }

    public SelfListViewAdapter(Context context,UserInfo.ObjectBean userInfo) {
        this.context = context;
        // The passed user info is used only when App.userInfo was null at construction; otherwise
        // it is ignored.
        if(this.userInfo==null){
           this.userInfo=userInfo;
        }
        myStringArray = context.getResources().getStringArray(R.array.my_list);
        myImgArrays = new int[]{
                R.drawable.my_dingdan,
                R.drawable.my_baogao,
                R.drawable.my_plan,
                R.drawable.my_guanzhu,
                R.drawable.my_fenxiang,
                R.drawable.my_kefu,
                R.drawable.my_shezhi
        };
    }


    @Override
    public int getCount() {
        // The row count follows the string array, but each position also indexes myImgArrays. An
        // eighth string would therefore throw ArrayIndexOutOfBoundsException at position 7.
        return myStringArray.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so visibility set below never carries over to
        // another position.
        View view = View.inflate(context, R.layout.adapter_my, null);
        TextView tv_list_title = (TextView)view.findViewById(R.id.tv_list_string);
         FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_news);
        final TextView tv_type= (TextView)view.findViewById(R.id.tv_type);
        final TextView tv_newscount= (TextView)view.findViewById(R.id.tv_newscount);
        final ImageView iv_list_img = (ImageView)view.findViewById(R.id.iv_list_img);
        final View line_top = view.findViewById(R.id.line_top);
        ImageView moreNextView = (ImageView)view.findViewById(R.id.iv_more_next);
        final View line_bottom = view.findViewById(R.id.line_bottom);
        tv_list_title.setText(myStringArray[position]);
        iv_list_img.setImageResource(myImgArrays[position]);
        // Rows 3 and 4 get a top divider.
        if(position==3||position==4){
            line_top.setVisibility(View.VISIBLE);
        }
        if(position==0){
            // Positions 0 and 1 read userInfo, so it must be non-null when the list is drawn.
            tv_type.setText(userInfo.getOrderStatus());
            // 获取新的预约
            int orderCount =userInfo.getOrderMsg();
            // A count of 0 leaves the badge as the layout defines it. For example, 3 new orders
            // show the badge with "3".
            if(orderCount!=0){
                tv_newscount.setVisibility(View.VISIBLE);
                tv_newscount.setText(orderCount+"");
            }
        }
        if(position==1){
            tv_type.setText(userInfo.getMedicalReportStatus());
            // 获取新的报告
            int reportCount =userInfo.getReportMsg();
            if(reportCount!=0){
                tv_newscount.setVisibility(View.VISIBLE);
                tv_newscount.setText(reportCount+"");
            }
        }
        // Rows 2 and 3 and the last row (index 6, with seven icons) lose their bottom divider.
        if(position==2||position==3||position==myImgArrays.length-1){
            line_bottom.setVisibility(View.GONE);
        }
        return view;
    }
}
