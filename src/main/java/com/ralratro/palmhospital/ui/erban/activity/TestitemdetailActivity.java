/*
 * Shows the detail of one test item. Its name and picture come from the launching intent, and its
 * result rows come from a POST request built in getdata. onCreate must read the intent extras and
 * the stored token before calling getdata, because the request parameters are taken from those
 * fields. A successful response fills the list and shows the abnormal count. Tapping a row opens a
 * MyDialog with that row's result, normal range, explanation, cause and numbered picture links,
 * each of which opens BaseWebActivity.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.adapter.ItemdetailAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Testitemdetail;
import com.ralratro.palmhospital.ui.erban.utils.dialog.MyDialog;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestitemdetailActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.item)
    TextView item;
    @Bind(R.id.tv_qushi)
    TextView tvQushi;
    @Bind(R.id.qushi)
    TextView qushi;
    @Bind(R.id.list)
    NoScrollListView list;
    /**
     * Both default to 0 when the launching intent lacks them, and are sent as the reportId and
     * sectionId request parameters.
     */
    int reportId, sectionId;
    String itemname, picture;
    String token;
    ItemdetailAdapter itemdetailAdapter;
    /**
     * Replaced by the response's list on success; the row dialog reads rows from the response
     * object itself, not from this field.
     */
    List<Testitemdetail.ListBean> listBeen = new ArrayList<>();
    /**
     * The same drawable is used while loading, for a null or empty URI and on failure. RGB_565
     * stores two bytes per pixel instead of four.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.yibanjiancha)
            .showImageForEmptyUri(R.drawable.yibanjiancha)
            .showImageOnFail(R.drawable.yibanjiancha)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testitemdetail);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("项目详情");
        reportId = getIntent().getIntExtra("reportId", 0);
        sectionId = getIntent().getIntExtra("sectionId", 0);
        itemname = getIntent().getStringExtra("itemname");
        picture = getIntent().getStringExtra("img");
        item.setText(itemname);
        // picture is null when the img extra is missing, and the options then show the placeholder
        // drawable.
        ImageLoader.getInstance().displayImage(picture, img, options);
        // the request is built before onResume runs, so the token is needed here already
        token = PreferencesUtils.getString(getApplication(), "token");
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the token each time the activity comes to the foreground. On the first start the
        // request in getdata has already been built and sent with the value read in onCreate.
        token = PreferencesUtils.getString(getApplication(), "token");
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        finish();
    }

    /**
     * Builds a GsonRequest for Apis.getitemdetail that parses the reply into Testitemdetail, then
     * posts token, reportId and sectionId. The callbacks change views directly, which relies on
     * Volley delivering responses on the main thread, as it does by default.
     */
    private void getdata() {

        GsonRequest<Testitemdetail> request = new GsonRequest<Testitemdetail>(Apis.getitemdetail, Testitemdetail.class,
                new Response.Listener<Testitemdetail>() {
                    @Override
                    public void onResponse(final Testitemdetail response) {
                        // status 200 is the only success path. Any other status shows the server's
                        // message and leaves the list as it was.
                        if (response.status == 200) {
                            // The count and its caption are shown or hidden together. A count of 3
                            // shows the text "3", and a count of 0 hides both.
                            if (response.getAbnomalCount() != 0) {
                                tvQushi.setVisibility(View.VISIBLE);
                                qushi.setVisibility(View.VISIBLE);
                                tvQushi.setText(response.getAbnomalCount() + "");
                            } else {
                                tvQushi.setVisibility(View.GONE);
                                qushi.setVisibility(View.GONE);
                            }
                            listBeen = response.getList();
                            // A new adapter is created for each response instead of updating an
                            // existing one.
                            itemdetailAdapter = new ItemdetailAdapter(listBeen, TestitemdetailActivity.this);
                            list.setAdapter(itemdetailAdapter);
                            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                    final MyDialog dialog = new MyDialog(TestitemdetailActivity.this);
                                    // A fresh dialog and view are inflated on every tap. Inflating
                                    // with a null parent means the inflater does not apply the
                                    // layout params of dialog_abnormal's root element.
                                    View dialogView = LayoutInflater.from(TestitemdetailActivity.this).inflate(R.layout.dialog_abnormal, null);
                                    ImageView quit = (ImageView) dialogView.findViewById(R.id.quit);
                                    TextView name = (TextView) dialogView.findViewById(R.id.name);
                                    TextView result = (TextView) dialogView.findViewById(R.id.result);
                                    TextView normal = (TextView) dialogView.findViewById(R.id.normal);
                                    TextView explain = (TextView) dialogView.findViewById(R.id.explain);
                                    TextView harm = (TextView) dialogView.findViewById(R.id.harm);
                                    LinearLayout tuwen = (LinearLayout) dialogView.findViewById(R.id.tuwen);
                                    HorizontalListView imga = (HorizontalListView) dialogView.findViewById(R.id.imgarc);
                                    List<String> imgarc = new ArrayList<String>();
                                    name.setText(response.getList().get(i).getName());
                                    // Picture links are listed only when the row's URL group
                                    // exists and is non-empty. Labels are numbered from 1, so a
                                    // group of 3 URLs gives three labels ending in 1, 2 and 3.
                                    // Otherwise the picture section and its list are both hidden.
                                    if (response.getList().get(i).getUrlGroup() != null && response.getList().get(i).getUrlGroup().size() > 0) {
                                        for (int j = 0; j < response.getList().get(i).getUrlGroup().size(); j++) {
                                            imgarc.add("查看图片" + (j + 1));
                                        }
                                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TestitemdetailActivity.this, R.layout.item_fileabnomaltext, R.id.filetext, imgarc);
                                        imga.setAdapter(arrayAdapter);
                                        imga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                                // pos maps to the same index in the URL group.
                                                // Tapping the second label (pos 1) opens the second
                                                // URL with a title numbered 2. The isbig and type
                                                // extras are passed to BaseWebActivity.
                                                Intent intent = new Intent(TestitemdetailActivity.this, BaseWebActivity.class);
                                                intent.putExtra("isbig", true);
                                                intent.putExtra("title", "图片" + (pos + 1));
                                                intent.putExtra("type", response.getList().get(i).getUrlGroup().get(pos));
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        tuwen.setVisibility(View.GONE);
                                        imga.setVisibility(View.GONE);
                                    }

                                    result.setText("结果：" + response.getList().get(i).getResult());
                                    // The normal-range line is hidden for a null or empty scope;
                                    // otherwise it is shown with a label prefix.
                                    if (response.getList().get(i).getScope() == null || response.getList().get(i).getScope().equals("")) {
                                        normal.setVisibility(View.GONE);
                                    } else {
                                        normal.setText("正常值：" + response.getList().get(i).getScope());
                                    }
                                    explain.setText(response.getList().get(i).getExplanation());
                                    harm.setText(response.getList().get(i).getCause());
                                    // The dialog's own close image dismisses the dialog created
                                    // for this tap.
                                    quit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setContentView(dialogView);
                                    dialog.showDialog(0, 0);

                                }
                            });

                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or parse failures only show a fixed toast. Apart from the retry policy
                // nothing is retried, and the views keep their initial state.
                ToastUtils.showShort("请求异常");
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The token is left out of the parameters when none was stored, so no null value is put
        // into the map.
        if (token != null) {
            params.put("token", token);
        }
        // The ids are sent as decimal strings, so a missing extra sends "0".
        params.put("reportId", String.valueOf(reportId));
        params.put("sectionId", String.valueOf(sectionId));
        // This uses a 300000 ms timeout, one retry and a multiplier of 1.0. The first attempt
        // waits up to 300 s, and Volley grows the retry's timeout by 300000 × 1.0 to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        request.setPostParams(params);
        executeRequest(request);
    }
}
