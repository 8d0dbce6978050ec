/*
 * Shows an order summary with a comment box and a star rating, then submits the evaluation to the
 * server. onCreate binds the views and reads the order from the "order" intent extra. That extra
 * comes in one of two model shapes, chosen by the boolean "listorder" extra. onCreate records the
 * order id and, by order type, fills either the product block or the doctor block. onClick either
 * closes the screen or validates the input. When there is text or a nonzero star mark, it calls
 * getcomment, which posts the token, order id, text and grade and reports failures by toast.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.https.BaseResponse;
import com.ralratro.palmhospital.ui.erban.model.Orderdetail;
import com.ralratro.palmhospital.ui.erban.model.Orderlist;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.CircleImageView;

import java.util.HashMap;

public class CommentActivitynew extends BaseActivity {


    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;

    @Bind(R.id.textView)
    TextView textView;

    @Bind(R.id.kind)
    TextView kind;

    @Bind(R.id.biaozhi)
    ImageView biaozhi;

    @Bind(R.id.mimg)
    ImageView mimg;
    @Bind(R.id.hosname)
    TextView hosname;
    @Bind(R.id.promotion)
    TextView promotion;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.lastprice)
    TextView lastprice;
    @Bind(R.id.horlist)
    TextView horlist;
    @Bind(R.id.fang)
    RelativeLayout fang;

    @Bind(R.id.dochead)
    CircleImageView dochead;
    @Bind(R.id.docname)
    TextView docname;
    @Bind(R.id.docprice)
    TextView docprice;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.rl_doc)
    RelativeLayout rlDoc;

    @Bind(R.id.fwratingBar)
    StarBar fwratingBar;
    @Bind(R.id.yyratingBar)
    RatingBar yyratingBar;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.comment)
    EditText   commennt;


    /**
     * Never changed in this class; it is returned to the caller in the result intent under
     * "refresh".
     */
    boolean refresh = true;
    /**
     * Display settings for the product picture: one placeholder drawable while loading, for an
     * empty URL and on failure, with memory and disk caching and RGB_565 decoding at two bytes per
     * pixel without alpha.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true).showImageOnLoading(R.drawable.banner_zhanwei)
            .showImageForEmptyUri(R.drawable.banner_zhanwei).showImageOnFail(R.drawable.banner_zhanwei).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Same settings as options but with the avatar placeholder; used for the doctor head image in
     * order types 2 to 5.
     */
    DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true).showImageOnLoading(R.drawable.touxiang)
            .showImageForEmptyUri(R.drawable.touxiang).showImageOnFail(R.drawable.touxiang).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Chooses which model onCreate reads from the "order" extra; it is false when the intent lacks
     * the extra.
     */
    boolean listorder = false;
     /**
      * Order id taken from whichever model was read; getcomment sends it as orderId.
      */
     int orderId;
    /**
     * Set only on the listorder path, while order is set only on the other path, so one of the two
     * stays null.
     */
    Orderlist.ListBean order1;
    Orderdetail order;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_activitynew);
        // Binding must come before every view access below; until then the annotated fields are
        // null.
        ButterKnife.bind(this);
        fwratingBar.istouch=true;
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("订单评价");
        // Each path casts the "order" extra to the model it expects, so the caller must put a
        // serializable of that exact type. A missing extra gives null, and the first getter call
        // on it throws a NullPointerException.
        listorder = getIntent().getBooleanExtra("listorder",false);
        if (listorder){
            order1 = (Orderlist.ListBean)getIntent().getSerializableExtra("order");

            orderId = order1.getOId();
            // Type 1 is a product order: the doctor block is hidden, the product block is filled
            // and the original price is struck through. Types 2 to 5 hide the product block and
            // fill the doctor block; 3, 4 and 5 differ only in icon and label. Any other type
            // leaves both blocks visible and unfilled.
            switch (order1.getOrderType()) {
                case 1:
                    rlDoc.setVisibility(View.GONE);

                    kind.setText(order1.getProduct().getHName());
                    level.setText(order1.getProduct().getCategory());
                    hosname.setText(order1.getProduct().getPName());
                    // Prices get the ¥ prefix by string concatenation, so the number appears in
                    // its default string form.
                    price.setText("¥" + order1.getProduct().getSalePrice());
                    lastprice.setText("¥" + order1.getProduct().getOriginalPrice());
                    lastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    horlist.setText(order1.getProduct().getCount() + "项检查");
                    ImageLoader.getInstance().displayImage(order1.getProduct().getUrl(), mimg, options);
                    break;
                // Type 2 reads the FastReading part and uses its comment as the description. Types
                // 3 to 5 read the Inquiry part and join gethName and getDepartment with " | ".
                case 2:  //快速解读
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.kuaishujiedus);
                    kind.setText("快速解读");
                    ImageLoader.getInstance().displayImage(order1.getFastReading().getUrl(), dochead, options1);
                    docname.setText(order1.getFastReading().getdName());
                    des.setText(order1.getFastReading().getComment());
                    docprice.setText("¥" + order1.getFastReading().getPrice());
                    break;
                case 3:  // 电话问诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.dianhuawenzens);
                    kind.setText("电话问诊");
                    ImageLoader.getInstance().displayImage(order1.getInquiry().getUrl(), dochead, options1);
                    docname.setText(order1.getInquiry().getdName());
                    docprice.setText("¥" + order1.getInquiry().getPrice());
                    des.setText(order1.getInquiry().gethName() + " | " + order1.getInquiry().getDepartment());
                    break;
                case 4: // 视频问诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.shipingwenzhens);
                    kind.setText("视频问诊");
                    ImageLoader.getInstance().displayImage(order1.getInquiry().getUrl(), dochead, options1);
                    docname.setText(order1.getInquiry().getdName());
                    docprice.setText("¥" + order1.getInquiry().getPrice());
                    des.setText(order1.getInquiry().gethName() + " | " + order1.getInquiry().getDepartment());
                    break;
                case 5: // 专家门诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.zhuanjiamenzhens);
                    kind.setText("专家问诊");
                    ImageLoader.getInstance().displayImage(order1.getInquiry().getUrl(), dochead, options1);
                    docname.setText(order1.getInquiry().getdName());
                    docprice.setText("¥" + order1.getInquiry().getPrice());
                    des.setText(order1.getInquiry().gethName() + " | " + order1.getInquiry().getDepartment());
                    break;
            }
        }else {
            // Mirrors the listorder branch, reaching the same fields through getTail of the
            // Orderdetail model.
            order = (Orderdetail)getIntent().getSerializableExtra("order");
            orderId = order.getTail().getOrderId();
            switch (order.getTail().getOrderType()) {
                case 1:
                    rlDoc.setVisibility(View.GONE);
                    kind.setText(order.getTail().getProduct().getHName());
                    level.setText(order.getTail().getProduct().getCategory());
                    hosname.setText(order.getTail().getProduct().getPName());
                    price.setText("¥" + order.getTail().getProduct().getSalePrice());
                    lastprice.setText("¥" + order.getTail().getProduct().getOriginalPrice());
                    lastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    horlist.setText(order.getTail().getProduct().getCount() + "项检查");
                    ImageLoader.getInstance().displayImage(order.getTail().getProduct().getUrl(), mimg, options);
                    break;
                case 2:  //快速解读
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.kuaishujiedus);
                    kind.setText("快速解读");
                    ImageLoader.getInstance().displayImage(order.getTail().getFastReading().getUrl(),dochead,options1);
                    docname.setText(order.getTail().getFastReading().getdName());
                    des.setText(order.getTail().getFastReading().getComment());
                    docprice.setText("¥" + order.getTail().getFastReading().getPrice());
                    break;
                case 3:  // 电话问诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.dianhuawenzens);
                    kind.setText("电话问诊");

                    ImageLoader.getInstance().displayImage(order.getTail().getInquiry().getUrl(),dochead,options1);
                    docname.setText(order.getTail().getInquiry().getdName());
                    docprice.setText("¥"+order.getTail().getInquiry().getPrice());
                    des.setText(order.getTail().getInquiry().gethName()+" | "+order.getTail().getInquiry().getDepartment());
                    break;
                case 4: // 视频问诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.shipingwenzhens);
                    kind.setText("视频问诊");
                    ImageLoader.getInstance().displayImage(order.getTail().getInquiry().getUrl(), dochead, options1);
                    docname.setText(order.getTail().getInquiry().getdName());
                    docprice.setText("¥" + order.getTail().getInquiry().getPrice());
                    des.setText(order.getTail().getInquiry().gethName() + " | " + order.getTail().getInquiry().getDepartment());
                    break;
                case 5: // 专家门诊
                    fang.setVisibility(View.GONE);
                    biaozhi.setImageResource(R.drawable.zhuanjiamenzhens);
                    kind.setText("专家问诊");
                    ImageLoader.getInstance().displayImage(order.getTail().getInquiry().getUrl(),dochead,options1);
                    docname.setText(order.getTail().getInquiry().getdName());
                    docprice.setText("¥"+order.getTail().getInquiry().getPrice());
                    des.setText(order.getTail().getInquiry().gethName()+" | "+order.getTail().getInquiry().getDepartment());
                    break;

            }

        }

    }

    /**
     * Handles the back image and the submit button, the two views the binder attaches listeners
     * to.
     */
    @OnClick({R.id.reuturnimg,R.id.login})
     public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reuturnimg:
                finish();
                break;
            case R.id.login:

                Intent intent = new Intent();
                intent.putExtra("refresh",refresh);
                // The result code 1000 with the refresh extra is set before validation. It is
                // therefore already in place if validation fails and the user later leaves through
                // the back image.
                setResult(1000,intent);
                // Input is rejected only when the text is empty and the star mark, truncated to
                // int, is 0. Text alone, or any mark of at least 1, passes; a fractional mark
                // below 1 also counts as 0.
                if (commennt.getText().toString().equals("")&&String.valueOf((int)fwratingBar.getStarMark()).equals("0")){

                    ToastUtils.showShort("评价和评分至少选填一个");

                }else {

                    // finish runs right after the request is handed off, without waiting for the
                    // response; the outcome is reported only through the toasts in getcomment's
                    // listeners.
                    getcomment();//订单评价
                    finish();
                }

                break;
        }
    }


    /**
     * Posts the evaluation to Apis.orderEvaluate and parses the reply into BaseResponse. A status
     * other than 200 shows the server's message, a Volley error shows a generic network toast, and
     * success shows nothing.
     */
    private void getcomment() {

        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>(Apis.orderEvaluate, BaseResponse.class,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {

                        if (response.status != 200) {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("token", Constant.gettoken(this));
            params.put("orderId",String.valueOf(orderId));
        // Empty text is sent as an empty evaluate value, and grade carries the star mark without
        // the int truncation used in validation.
        params.put("evaluate",commennt.getText().toString());
        params.put("grade",String.valueOf(fwratingBar.getStarMark()));
        request.setPostParams(params);
        request.setShouldCache(true);
        // Sets a 300000 ms (five minute) initial timeout, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        executeRequest(request);//send request

    }

}
