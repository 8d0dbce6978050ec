/*
 * Shows the orders for one card number and type, and opens a detail screen when an order is
 * tapped. onCreate reads its inputs from the "bundle" extra, attaches an adapter over the empty
 * tailsBeen list and sends a single POST. A successful reply both fills that list and replaces
 * card. The item handler reads positions from card, which match the adapter's rows because the
 * load runs once. When isbaogao is set, going back opens the main screen with jump 4 instead of
 * only closing.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.adapter.CardorderAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Cardorder;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardOrderActivity extends BaseActivity {
    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.none)
    LinearLayout none;
    List<Cardorder.TailsBean> tailsBeen = new ArrayList<>();
    String number, type;
    Cardorder card;
    CardorderAdapter cardorderAdapter;
    boolean isbaogao = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_order);
        ButterKnife.bind(this);
        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("订单列表");
        // The caller must pass a Bundle under "bundle". getBundleExtra returns null otherwise, and
        // these reads would throw.
        type = getIntent().getBundleExtra("bundle").getString("type");
        number = getIntent().getBundleExtra("bundle").getString("number");
        isbaogao = getIntent().getBundleExtra("bundle").getBoolean("isbaogao");
        cardorderAdapter = new CardorderAdapter(tailsBeen, this);
        listView.setAdapter(cardorderAdapter);
        card = new Cardorder();
        getcardorder();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An order without a card number (null or "") is ignored instead of opening an
                // empty detail screen.
                if (card.getTails().get(position).getCard() == null || card.getTails().get(position).getCard().equals("")) {
                    return;
                }
                Bundle b = new Bundle();
                b.putBoolean("isorderjump",true);
                b.putString("number", card.getTails().get(position).getCard());
                ActivityUtil.startActivity(CardOrderActivity.this, CardgoodDetailActivity.class, b);
            }
        });
    }

    @OnClick(R.id.reuturnimg)
    public void onClick() {
        if (isbaogao) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("jump", 4);
            startActivity(intent);
            finish();
        } else ActivityUtil.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isbaogao) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("jump", 4);
            startActivity(intent);
            finish();
        } else ActivityUtil.finishActivity(this);
    }

    private void getcardorder() {
        GsonRequest<Cardorder> request = new GsonRequest<Cardorder>(Apis.cardlist,
                Cardorder.class, new Response.Listener<Cardorder>() {
            @Override
            public void onResponse(Cardorder reponse) {
                // Only status 200 fills the list. Any other status shows the server's message and
                // leaves the list and the empty-state view unchanged.
                if (reponse.status == 200) {
                    card = reponse;
                    tailsBeen.addAll(reponse.getTails());
                    // For example, a reply with zero tails shows the none layout over the empty
                    // list. A reply with three tails hides it, and the adapter redraws three rows.
                    if (tailsBeen.size() == 0 || tailsBeen == null) none.setVisibility(View.VISIBLE);
                    else none.setVisibility(View.GONE);
                    cardorderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(reponse.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or parse failure only shows a toast. The list stays empty and the none
                // view keeps its layout visibility.
                ToastUtils.showShort("系统异常");
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("number", number);
        params.put("type", type);
        request.setPostParams(params);
        // The first attempt gets a 300000 ms timeout, followed by one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        // Lets Volley store this response and reuse it under its cache rules.
        request.setShouldCache(true);
        executeRequest(request);
    }


}
