/*
 * Shows one consultation record passed in by the list screen. onCreate binds the views, makes the
 * back arrow finish the screen, and reads the record from the "data" serializable extra. When the
 * record is present, its doctor, patient, appointment, description, up to three pictures, status
 * and payment fields are copied into the views. Pictures load through the shared ImageLoader with
 * options that cache in memory and on disk. Without a record the title stays "问诊记录" and the other
 * views keep their layout text.
 */
package com.ralratro.palmhospital.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.entity.Inquiry;
import com.ralratro.palmhospital.ui.BaseActivity;

/**
 * 问诊记录详情
 */
public class InquityLogDeAvtivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.docname)
    TextView docname;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.yuyuetime)
    TextView yuyuetime;
    @Bind(R.id.p1)
    ImageView p1;
    @Bind(R.id.p2)
    ImageView p2;
    @Bind(R.id.p3)
    ImageView p3;
    @Bind(R.id.lay1)
    LinearLayout lay1;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.paytype)
    TextView paytype;
    @Bind(R.id.paytime)
    TextView paytime;
    @Bind(R.id.pictures)
    LinearLayout pictures;
    @Bind(R.id.disb)
    TextView disb;
    /**
     * Null when the extra is absent, in which case none of the record fields are filled.
     */
    Inquiry.ObjectBean bean;
    /**
     * Read from the "orderid" and "docid" extras that the list screen sets.
     */
    String orderid;
    String docid;
    /**
     * Resetting the view before loading clears any earlier image from the slot; memory and disk
     * caching let a reopened record reuse pictures already downloaded.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiryde);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fanhui);
        reuturnimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                InquityLogDeAvtivity.this.finish();

            }
        });
        textView.setText("问诊记录");
        docid = getIntent().getStringExtra("docid");
        orderid = getIntent().getStringExtra("orderid");
        bean = (Inquiry.ObjectBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // Replaces the generic title set just above with the record's service name.
            textView.setText(bean.getServiceName());
            docname.setText(bean.getDoctorName());
            department.setText(bean.getDepartment());
            job.setText(bean.getPosition());
            // A null patient name, sex or age becomes empty text instead of being passed on.
            if (bean.getConsumerName() != null) {
                name.setText(bean.getConsumerName());
            } else {
                name.setText("");
            }
            if (bean.getSex() != null) {
                sex.setText(bean.getSex());
            } else {
                sex.setText("");
            }
            if (bean.getAge() != null) {
                age.setText(bean.getAge());
            } else {
                age.setText("");
            }
            yuyuetime.setText(bean.getReservationTime());
            disb.setText(bean.getSickDescription());
            // Slots fill in order by list size: one picture shows p1, two show p1 and p2, three
            // show all three. Slots not filled keep the visibility set in the layout.
            if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                p1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getPictures().get(0), p1, options);
                if (bean.getPictures().size() == 2) {
                    p2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getPictures().get(1), p2, options);
                }
                if (bean.getPictures().size() == 3) {
                    p2.setVisibility(View.VISIBLE);
                    p3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(bean.getPictures().get(1), p2, options);
                    ImageLoader.getInstance().displayImage(bean.getPictures().get(2), p3, options);
                }
            }
            // Maps status codes 1 to 9 to labels; the comment below lists 1 to 6, and codes 7 to 9
            // mean completed, refunding and refunded. Any other value leaves the label's layout
            // text.
            switch (bean.getOrderStatus()) {
                case 1: //1.未支付,2.待预约,3.预约中,4.已预约,5.体检中,6.待评价
                    orderState.setText("未支付");
                    break;
                case 2:
                    orderState.setText("待预约");
                    break;
                case 3:
                    orderState.setText("预约中");
                    break;
                case 4:
                    orderState.setText("已预约");
                    break;
                case 5:
                    orderState.setText("体检中");
                    break;
                case 6:
                    orderState.setText("待评价");
                    break;
                case 7:
                    orderState.setText("已完成");
                    break;
                case 8:
                    orderState.setText("退款中");
                    break;
                case 9:
                    orderState.setText("已退款");
                    break;
            }
            // Appends the yuan sign, so a price of 30 shows "30元".
            money.setText(bean.getPrice() + "元");
            paytype.setText(bean.getPayForm());
            paytime.setText(bean.getPayTime());
        }
    }
}
