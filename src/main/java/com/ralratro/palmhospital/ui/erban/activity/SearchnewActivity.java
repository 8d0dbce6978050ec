/*
 * Search screen that loads hot and recommended terms from the server, shows saved search history
 * and opens SearchResultActivity for a chosen term. onCreate binds views, starts the term request
 * and loads history from shared preferences. Grid, history and keyboard actions all start the
 * result screen with the term under the "str" extra. Hot, recommended and typed terms also go
 * through savehistory, which keeps the in-memory list, the stored list and the history adapter in
 * step.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralratro.palmhospital.ui.customview.MyGridView;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Search;
import com.ralratro.palmhospital.ui.erban.utils.SharedPrefsStrListUtil;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchnewActivity extends BaseActivity {
    @Bind(R.id.mainsearch)
    EditText mainsearch;
    @Bind(R.id.cancel_search)
    TextView cancelSearch;
    @Bind(R.id.textView29)
    TextView textView29;
    @Bind(R.id.hotsearch)
    MyGridView hotsearch;
    @Bind(R.id.tuijian)
    MyGridView tuijian;
    @Bind(R.id.log)
    NoScrollListView log;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.history)
    LinearLayout history;

    /**
     * hotlist and recomendlist are filled from response titles in server order, so a grid position
     * indexes straight into the matching list.
     */
    List<String> hotlist = new ArrayList<>();
    List<String> recomendlist = new ArrayList<>();
    List<String> historylist = new ArrayList<>();
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchnew);
        ButterKnife.bind(this);
        getdata();
        // This replaces the initial empty list with the stored one, and adapter2 then wraps this
        // same object, so later in-place changes in savehistory and the delete branch show up
        // after notifyDataSetChanged.
        historylist = SharedPrefsStrListUtil.getStrListValue(SearchnewActivity.this, "searchlist");
        adapter2 = new ArrayAdapter<String>(this, R.layout.text1, R.id.textlog, historylist);
        log.setAdapter(adapter2);
        // The position i indexes hotlist because the hot grid's adapter was built over that list.
        hotsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchnewActivity.this, SearchResultActivity.class);
                intent.putExtra("str", hotlist.get(i));
                startActivity(intent);
                savehistory(hotlist.get(i));

            }
        });
        tuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchnewActivity.this, SearchResultActivity.class);
                intent.putExtra("str", recomendlist.get(i));
                startActivity(intent);
                savehistory(recomendlist.get(i));

            }
        });
        // History taps do not call savehistory, since the term is already in the list.
        log.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchnewActivity.this, SearchResultActivity.class);
                intent.putExtra("str", historylist.get(i));
                startActivity(intent);
            }
        });
        mainsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed with true; any other
                // action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mainsearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the window token of whichever view has focus.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (v.getText().toString().equals("")) {
                        ToastUtils.showShort("搜索不能为空！");

                    } else {
                        // The typed text is saved to history before the result screen starts.
                        savehistory(mainsearch.getText().toString());
                        Intent intent = new Intent(SearchnewActivity.this, SearchResultActivity.class);
                        intent.putExtra("str", mainsearch.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the history block only when at least one term is saved, so a fresh or cleared
        // history hides it on return to this screen.
        if (historylist.size()>0){
            history.setVisibility(View.VISIBLE);
        }else {
            history.setVisibility(View.GONE);
        }
    }

    /**
     * Adds data only if the list does not already hold it, so each term appears once in order of
     * first use; the whole list is then written under "searchlist" and the history adapter is
     * refreshed.
     */
    public void savehistory(String data) {
        if (!historylist.contains(data)) {
            historylist.add(data);
        }
        SharedPrefsStrListUtil.putStrListValue(SearchnewActivity.this, "searchlist", historylist);
        adapter2.notifyDataSetChanged();

    }

    /**
     * One handler for both bound clicks, dispatched on view id.
     */
    @OnClick({R.id.cancel_search, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_search:
                ActivityUtil.finishActivity(SearchnewActivity.this);
                break;
            case R.id.delete:
                // Clears in place rather than replacing the list, so adapter2 keeps pointing at
                // the list it shows, then removes the stored copy and hides the block.
                historylist.clear();
                SharedPrefsStrListUtil.removeStrList(SearchnewActivity.this,"searchlist");
                adapter2.notifyDataSetChanged();
                history.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the progress dialog and posts to the hot-terms endpoint with no parameters; both the
     * success and error paths dismiss the dialog.
     */
    private void getdata() {
        showDialog();
        GsonRequest<Search> gsonRequest = new GsonRequest<>(Apis.queryHomePageHistory, Search.class, new Response.Listener<Search>() {
            @Override
            public void onResponse(Search response) {
                // On status 200 the titles are appended and each grid's adapter is built after its
                // list is filled; any other status shows the server's message instead.
                if (response.status == 200) {
                    for (int i = 0; i < response.getHots().size(); i++) {

                        hotlist.add(response.getHots().get(i).getTitle());
                    }
                    adapter = new ArrayAdapter<String>(SearchnewActivity.this, R.layout.text, R.id.texthot, hotlist);
                    hotsearch.setAdapter(adapter);
                    for (int i = 0; i < response.getRecomms().size(); i++) {
                        recomendlist.add(response.getRecomms().get(i).getTitle());
                    }
                    adapter1 = new ArrayAdapter<String>(SearchnewActivity.this, R.layout.text, R.id.texthot, recomendlist);
                    tuijian.setAdapter(adapter1);
                } else {
                    ToastUtils.showShort(response.message);
                }

                dismissDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort("网络异常");
                dismissDialog();
            }
        });
        HashMap<String, String> map = new HashMap<>();

        // Volley's DefaultRetryPolicy here gives a 300000 ms timeout with one retry, and the 1.0
        // multiplier doubles the timeout to 600000 ms for that retry.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        gsonRequest.setPostParams(map);
        // Lets Volley keep this response in its cache.
        gsonRequest.setShouldCache(true);
        executeRequest(gsonRequest);
    }
}
