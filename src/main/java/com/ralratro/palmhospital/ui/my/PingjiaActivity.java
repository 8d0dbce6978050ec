/*
 * Shows a review screen for one order's medical package, lets the user attach up to five photos,
 * and submits ratings, text and photo keys to the server. Photos come from the camera or the
 * gallery through a popup chooser. Each result handled in onActivityResult is previewed in the
 * next pj slot and starts a chain, getQiNiuToken then getQiNiuKey then upLoadToQiNiu, that stores
 * the file in Qiniu storage and appends the returned key to str. submit later reads str, the two
 * ratings, the content and the niming flag. The previews and the upload chain share p1, count, drr
 * and str as activity fields.
 */
package com.ralratro.palmhospital.ui.my;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.OrderBean;
import com.ralratro.palmhospital.bean.QiNiuKeyBean;
import com.ralratro.palmhospital.bean.QiNiuTokenBean;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.response.BaseResponse;
import com.ralratro.palmhospital.ui.common.Api;
import com.ralratro.palmhospital.ui.common.Constant;
import com.ralratro.palmhospital.utils.Bimp;
import com.ralratro.palmhospital.utils.FilesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PingjiaActivity extends BasicTitleActivity {

    @Bind(R.id.tcpicture)
    ImageView tcpicture;
    @Bind(R.id.tcname)
    TextView tcname;
    @Bind(R.id.disb)
    TextView disb;
    @Bind(R.id.pjcontent)
    EditText pjcontent;
    @Bind(R.id.addpj)
    ImageView addpj;
    @Bind(R.id.pj1)
    ImageView pj1;
    @Bind(R.id.pj2)
    ImageView pj2;
    @Bind(R.id.pj3)
    ImageView pj3;
    @Bind(R.id.pj4)
    ImageView pj4;
    @Bind(R.id.pj5)
    ImageView pj5;
    @Bind(R.id.fwratingBar)
    RatingBar fwratingBar;
    @Bind(R.id.yyratingBar)
    RatingBar yyratingBar;
    @Bind(R.id.nike)
    ImageView nike;
    @Bind(R.id.submitpj)
    TextView submitpj;
    @Bind(R.id.picture)
    LinearLayout picture;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, which
     * handles only TAKE_PICTURE and RESULT_LOAD_IMAGE.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int RESULT_LOAD_IMAGE = 1;
    private static final int CUT_PHOTO_REQUEST_CODE = 2;
    private static final int SELECTIMG_SEARCH = 3;

    /**
     * Order row handed over by the caller under the extra "orderinfo". submit reads its tid and
     * medical set id.
     */
    private OrderBean.ObjectBean.SetListBean orderInfo;

    PopupWindows popupWindows;

    /**
     * Holds 0 or 1, toggled by taps on nike and sent unchanged as isAnonymous.
     */
    int niming = 0;
    /**
     * Output location given to the camera through EXTRA_OUTPUT. The camera writes there, so
     * onActivityResult reads the photo back from this field instead of from data.
     */
    private Uri photoUri;
    private String path = "";


    @Override
    public void initView() {
        super.initView();
        addContentView(R.layout.activity_pj);
        tv_left.setVisibility(View.GONE);
        tv_title.setText("评价");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before picture, submitpj or any other bound field is used below.
        ButterKnife.bind(this);
        // Restores the camera target after recreation, so a photo result that arrives in a new
        // instance can still be found.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // The preview row stays hidden until the first image is added in onActivityResult.
        picture.setVisibility(View.GONE);
        // The chooser is built once and reused; submitpj only serves as its parent view.
        popupWindows = new PopupWindows(this, submitpj);
        orderInfo = (OrderBean.ObjectBean.SetListBean) getIntent().getSerializableExtra("orderinfo");
        // Without an order, the header views keep their layout defaults.
        if (orderInfo != null) {
            initdata();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the pending camera output location survives the activity being destroyed while
        // the camera app is in front.
        outState.putParcelable("photoUri", photoUri);
    }

    private void initdata() {
        ImageLoader.getInstance().displayImage(orderInfo.getMsIcon(), tcpicture);
        tcname.setText(orderInfo.getMedicalSetName());
        disb.setText(orderInfo.getMedicalSetRemark());
    }

    @OnClick({R.id.addpj, R.id.submitpj, R.id.nike})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.addpj:
                // count is the number of filled previews, so the chooser opens only for the first
                // five images; a sixth tap shows the limit toast instead.
                if (count < 5) {
                    popupWindows.showAtLocation(submitpj, Gravity.BOTTOM, 0, 0);
                } else {
                    ToastUtils.showShort("抱歉，只能上传5张图片！");
                }
                break;
            case R.id.submitpj:
                submit();
                break;
            case R.id.nike:
                // Each tap flips niming and swaps the icon: 0 becomes 1 and shows xzkh, 1 becomes
                // 0 and shows xzk.
                if (niming == 0) {
                    nike.setImageResource(R.drawable.xzkh);
                    niming = 1;
                } else {
                    nike.setImageResource(R.drawable.xzk);
                    niming = 0;
                }
                break;
        }
    }

    public void photo() {
        try {
            Intent openCameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = null;
            String sdcardState = Environment.getExternalStorageState();
            String sdcardPathDir = Environment.getExternalStorageDirectory().getPath() + "/tempImage/";
            // The target file is prepared only when external storage is mounted. Otherwise file
            // stays null and the camera is never started.
            if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                File fileDir = new File(sdcardPathDir);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The name is the current time in milliseconds, so successive photos get distinct
                // files.
                file = new File(sdcardPathDir + System.currentTimeMillis() + ".JPEG");
            }

            if(file != null) {
                path = file.getPath();
                photoUri = Uri.fromFile(file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen chooser with camera, gallery and cancel buttons. Each button dismisses the
     * window after it acts.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // Together with the focusable and outside-touchable flags, the background drawable
            // lets a touch outside the content dismiss the window.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // 启动系统相册
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The picked image's content URI comes back in data and is handled under
                    // RESULT_LOAD_IMAGE.
                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches follow the same order: resolve a file path, store it in p1, start the
        // upload chain, record the path in drr, then decode and show a preview.
        ContentResolver resolver = getContentResolver();
        switch (requestCode) {
            case TAKE_PICTURE:
                // RESULT_OK is required, so a cancelled camera leaves all state untouched. The
                // image is read from photoUri, not from data.
                if (drr.size() < 6 && resultCode == RESULT_OK) {
                    String path = FilesUtils.getPath(this, photoUri);
                    p1 = path;
                    // p1 must already be set here, because upLoadToQiNiu, reached later through
                    // the token and key callbacks, uploads the file at p1.
                    getQiNiuToken();
                    drr.add(path);
                    try {
                        bm = MediaStore.Images.Media.getBitmap(resolver, photoUri);
                        bm = Bimp.createFramedPhoto(480, 480, bm, (int) (dp * 1.6f));// 将bitmap缩放
                        // count picks the slot. With two previews shown, count is 2, so the image
                        // goes to pj3 and count becomes 3. Only the first image reveals the row.
                        if (count == 0) {
                            picture.setVisibility(View.VISIBLE);
                            pj1.setImageBitmap(bm);
                        } else if (count == 1) {
                            pj2.setImageBitmap(bm);
                        } else if (count == 2) {
                            pj3.setImageBitmap(bm);
                        } else if (count == 3) {
                            pj4.setImageBitmap(bm);
                        } else if (count == 4) {
                            pj5.setImageBitmap(bm);
                        }
                        count++;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case RESULT_LOAD_IMAGE:
                // data is also required because it carries the picked URI; uri itself is checked
                // only before decoding.
                if (drr.size() < 6 && resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    String path = FilesUtils.getPath(this, uri);
                    p1 = path;
                    getQiNiuToken();
                    drr.add(path);
                    if (uri != null) {
                        try {
                            bm = MediaStore.Images.Media.getBitmap(resolver, uri);
                            bm = Bimp.createFramedPhoto(480, 480, bm, (int) (dp * 1.6f));// 将bitmap缩放
                            if (count == 0) {
                                picture.setVisibility(View.VISIBLE);
                                pj1.setImageBitmap(bm);
                            } else if (count == 1) {
                                pj2.setImageBitmap(bm);
                            } else if (count == 2) {
                                pj3.setImageBitmap(bm);
                            } else if (count == 3) {
                                pj4.setImageBitmap(bm);
                            } else if (count == 4) {
                                pj5.setImageBitmap(bm);
                            }
                            count++;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

        }
    }

    public List<Bitmap> bmp = new ArrayList<Bitmap>();
    private float dp;
    Bitmap bm = null;
    /**
     * Number of filled preview slots, from 0 to 5. It gates the chooser in click and selects the
     * slot in onActivityResult.
     */
    int count = 0;
    /**
     * Paths of every accepted image. Its size is sent as number when a key is requested.
     */
    public List<String> drr = new ArrayList<String>();

    /**
     * Path of the most recent image, read by upLoadToQiNiu.
     */
    String p1 = null;
    /**
     * Collects uploaded keys in completion order, each followed by a comma.
     */
    StringBuilder str = new StringBuilder();

    /**
     * Posts the review. Code 1 closes the screen; any other code shows the server message.
     */
    private void submit() {
        GsonRequest<BaseResponse> request = new GsonRequest<>(Api.pingjia, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.code == 1) {
                    finish();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        params.put("orderId", String.valueOf(orderInfo.getTid()));
        params.put("medicalSetId", String.valueOf(orderInfo.getMedicalSetId()));
        // Ratings are truncated to whole stars, so a rating of 3.5 is sent as "3".
        params.put("serviceAttitudeRate", String.valueOf(((int) fwratingBar.getRating())));
        params.put("environmentRate", String.valueOf(((int) yyratingBar.getRating())));
        params.put("content", pjcontent.getText().toString());
        params.put("isAnonymous", String.valueOf(niming));
        // Only the trailing comma is cut, so "k1,k2," is sent as "k1,k2". With no successful
        // upload, str is empty and photos is left out.
        if (str != null && str.length() > 0) {
            params.put("photos", str.substring(0, str.length() - 1));
        }
        // Each attempt may take 5 * 60 * 1000 = 300000 ms, with Volley's default retry count and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        request.setShouldCache(true);
        executeRequest(request);
    }


    /**
     * Filled by the token and key callbacks and consumed by upLoadToQiNiu.
     */
    String qiNiuToken;
    String qiNiuKey;
    String domain;
    UploadManager uploadManager;

    /**
     * First step of the upload chain. It fetches an upload token and domain with an empty
     * parameter map, and moves on to getQiNiuKey only on code 1.
     */
    private void getQiNiuToken() {
        GsonRequest<QiNiuTokenBean> request = new GsonRequest<>(Api.qiniutoken, QiNiuTokenBean.class, new Response.Listener<QiNiuTokenBean>() {
            @Override
            public void onResponse(QiNiuTokenBean response) {
                if (response.code == 1) {
                    qiNiuToken = response.getObject().getUptoken();
                    domain = response.getObject().getDomain();
                    getQiNiuKey();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    private void getQiNiuKey() {
        GsonRequest<QiNiuKeyBean> request = new GsonRequest<>(Api.qiniukey, QiNiuKeyBean.class, new Response.Listener<QiNiuKeyBean>() {
            @Override
            public void onResponse(QiNiuKeyBean response) {
                if (response.code == 1) {
                    // Only the first key in the returned list is used, for the single file at p1.
                    qiNiuKey = (String) response.getObject().get(0);
                    upLoadToQiNiu();
                } else {
                    ToastUtils.showShort(response.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constant.gettoken(this));
        // number is drr.size() at the moment this request is built.
        params.put("number", String.valueOf(drr.size()));
        params.put("type", "8");
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        executeRequest(request);
    }

    int i = 0;

    public void upLoadToQiNiu() {
        // A new UploadManager is made per upload. The file at p1 is stored under qiNiuKey,
        // authorised by qiNiuToken; the null last argument passes no upload options.
        uploadManager = new UploadManager();

        uploadManager.put(p1, qiNiuKey, qiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.statusCode == 200) {//上传成功
                    // The key echoed back in res, rather than qiNiuKey, is the one appended. It
                    // carries a trailing comma that submit strips.
                    try {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        String fileKey = res.getString("key");
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        String s = "/" + fileKey;
                        str.append(fileKey + ",");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload adds nothing to str, so that photo is not sent with the
                    // review.
                    ToastUtils.showShort("上传失败");
                }
            }
        }, null);
    }
}
