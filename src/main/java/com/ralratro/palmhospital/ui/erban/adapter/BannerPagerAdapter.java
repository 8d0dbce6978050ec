/*
 * Feeds a ViewPager with report cards that seem to repeat without end, each showing the exam
 * center, abnormal count and date. Tapping a card opens that report's details. The pager is told
 * there are 10000 pages, and each position is folded back onto the report list, so the same few
 * reports cycle as the user swipes.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.activity.ReportdetailActivity;
import com.ralratro.palmhospital.ui.erban.model.TReport;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Read each time a page is built, so changing it affects only pages created afterwards. A
     * value of 0 shows the yangli image and any other value hides it.
     */
    public  int type;
    private List<TReport.ListBean> treportlist=new ArrayList<>();
    private  int healthId;
    public BannerPagerAdapter(Context mContext,List<TReport.ListBean> tReportlis,int healthId,int type) {
        this.mContext = mContext;
        this.treportlist=tReportlis;
        this.healthId=healthId;
        this. type=type;
    }


    public static final int FAKE_BANNER_SIZE = 10000;

    @Override
    public int getCount() {

        return FAKE_BANNER_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filepager, container, false);
        TextView hosname = (TextView) view.findViewById(R.id.hosname);
        TextView nums = (TextView) view.findViewById(R.id.nums);
        TextView date = (TextView) view.findViewById(R.id.date);
        ImageView yangli=(ImageView) view.findViewById(R.id.yangli);
        RelativeLayout godetail = (RelativeLayout) view.findViewById(R.id.godetail);
        // Maps a pager position onto the list: with 3 reports, position 7 gives 7 % 3 = 1, the
        // second report. The list must not be empty, because % 0 throws ArithmeticException.
        final int i = (position%treportlist.size());
        hosname.setText(treportlist.get(i).getExamCenter());
        nums.setText(""+treportlist.get(i).getAbnomalCount());
        // Keeps the first ten characters of the exam date; a shorter string throws
        // StringIndexOutOfBoundsException.
        date.setText(treportlist.get(i).getExamDate().substring(0, 10));
        if (type==0){
            yangli.setVisibility(View.VISIBLE);
        }else{
            yangli.setVisibility(View.GONE);
        }
        // The page must be added to the container here. destroyItem removes this same view object,
        // and isViewFromObject compares against it.
        container.addView(view);
        godetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportdetailActivity.class);
                intent.putExtra("healthId", healthId);
                intent.putExtra("reportId", treportlist.get(i).getId());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



}
