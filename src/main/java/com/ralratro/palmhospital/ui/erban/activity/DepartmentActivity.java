package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Doctorhomepage;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部科室，点击进入科室医生列表
 */
public class DepartmentActivity extends BaseActivity implements View.OnClickListener {
    ImageView reuturnimg;
    TextView textView;
    ListView lvDepart;
    private List<String> names = new ArrayList<>();
    private List<Integer> labelIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        reuturnimg = (ImageView) findViewById(R.id.reuturnimg);
        textView = (TextView) findViewById(R.id.textView);
        lvDepart = (ListView) findViewById(R.id.lv_depart);
        reuturnimg.setOnClickListener(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("全部科室");
        lvDepart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DepartmentActivity.this, DepartDoctorActivity.class);
                intent.putExtra("departname", names.get(position));
                intent.putExtra("labelId", labelIds.get(position));
                startActivity(intent);
            }
        });
        getdata();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void getdata() {
        GsonRequest<Doctorhomepage> request = new GsonRequest<Doctorhomepage>(Apis.getDoctor, Doctorhomepage.class,
                new Response.Listener<Doctorhomepage>() {
                    @Override
                    public void onResponse(Doctorhomepage response) {
                        if (response.status == 200) {
                            names.clear();
                            labelIds.clear();
                            for (Doctorhomepage.DtoListBeanX group : response.getDtoList()) {
                                for (Doctorhomepage.DtoListBeanX.DtoListBean label : group.getDtoList()) {
                                    names.add(label.getLabelNmae());
                                    labelIds.add(label.getLabelId());
                                }
                            }
                            lvDepart.setAdapter(new ArrayAdapter<String>(DepartmentActivity.this, android.R.layout.simple_list_item_1, names));
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络错误!");
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        request.setPostParams(new HashMap<String, String>());
        executeRequest(request);
    }
}
