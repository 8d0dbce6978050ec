/*
 * Shows a paged, filterable list of checkup combos inside MedicalappointmentActivity1, which
 * supplies the filter labels, their position-to-id maps and an optional preset name when the
 * fragment attaches. onCreateView binds the views and wires pull-to-refresh, and initview builds
 * three drop-down filter lists and starts the first load half a second later. Each refresh or
 * filter pick adjusts nextPage and the selected positions, then gettaocanlist posts them to the
 * server. A good response fills the shared listBeen and replaces the database cache, and a network
 * error refills listBeen from that cache. Both paths end the refresh and set the activity's isback
 * flag.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.db.NetworkUtils;
import com.ralratro.palmhospital.http.request.GsonRequest;
import com.ralratro.palmhospital.http.request.RequestManager;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.activity.MedicalappointmentActivity1;
import com.ralratro.palmhospital.ui.erban.activity.PacakgedetailActivity1;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter2;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter3;
import com.ralratro.palmhospital.ui.erban.adapter.MedicalpackageAdapter;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Taocan;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ComboFragment extends BaseFragment {
    /**
     * Backing list of medicalpackageAdapter; every load changes this one instance in place and
     * then notifies the adapter, so it must never be reassigned.
     */
    List<Taocan.ListBean> listBeen = new ArrayList<>();
    MedicalpackageAdapter medicalpackageAdapter;
    @Bind(R.id.lv)
    NoScrollListView listView;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.nohos)
    LinearLayout nohos;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.nocombo)
    LinearLayout nocombo;
    /**
     * Filter labels and maps from the host; index 0 of each list is the "no filter" entry, which
     * is why the maps are looked up at position minus one.
     */
    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> productTypes = new ArrayList<>();
    HashMap<Integer, Integer> configsids = new HashMap<Integer, Integer>();
    HashMap<Integer, Integer> districtsids = new HashMap<Integer, Integer>();
    HashMap<Integer, Integer> productTypesids = new HashMap<Integer, Integer>();
    private List<View> popupViews = new ArrayList<>();
    ListDropdownAdapter1 listDropDownAdapter;
    ListDropdownAdapter2 listDropDownAdapter2;
    ListDropdownAdapter3 listDropDownAdapter3;

    /**
     * Tab captions, in the same order as popupViews: district, product type, config.
     */
    private String headers[] = {"选择区域", "体检类型", "机构类型"};
    MedicalappointmentActivity1 activity1;
    /**
     * Selected positions in the district, config and product-type lists; 0 means no filter and the
     * parameter is left out.
     */
    int pos = 0;
    int pos1 = 0;
    int pos2 = 0;
    /**
     * Preset product id taken from the host's name; it is cleared by any filter pick, so it only
     * applies until the user chooses a filter.
     */
    int positions = 0;
    int h5;
    String name = "";
    boolean isjump = true;

    Taocan taocan;
    /**
     * Page index sent as "start"; 0 means the list is being reloaded from the top.
     */
    int nextPage = 0;

    /**
     * The casts throw ClassCastException if the host is any other activity, since all the filter
     * data comes from MedicalappointmentActivity1.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.districts = ((MedicalappointmentActivity1) activity).getdistricts();
        this.configs = ((MedicalappointmentActivity1) activity).getConfigs();
        this.productTypes = ((MedicalappointmentActivity1) activity).getProductTypes();
        this.districtsids = ((MedicalappointmentActivity1) activity).getDistrictsids();
        this.configsids = ((MedicalappointmentActivity1) activity).getConfigsids();
        this.productTypesids = ((MedicalappointmentActivity1) activity).getProductTypesids();
        name = ((MedicalappointmentActivity1) activity).getpostion();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_combo, container, false);
        ButterKnife.bind(this, view);
        medicalpackageAdapter = new MedicalpackageAdapter(listBeen, getContext());
        listView.setAdapter(medicalpackageAdapter);
        // Maps two fixed combo names to product ids 10 and 27; any other name leaves positions at
        // 0 and no product preset.
        if (name != null) {
            if (name.equals("肿瘤套餐")) {
                positions = 10;
            } else if (name.equals("夕阳红套餐")) {
                positions = 27;
            }
        }

        activity1 = (MedicalappointmentActivity1) getActivity();

        initview();
        // Pull down restarts at page 0 and pull up asks for the next page; both reuse the current
        // filters.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextPage = 0;
                gettaocanlist();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextPage++;
                gettaocanlist();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no network the detail screen is not opened; otherwise the comboId of the
                // tapped row in listBeen is passed as a string.
                if (NetworkUtils.checkNetworkState(getContext()) == false) {
                    ToastUtils.showShort("网络异常");
                } else {
                    Intent intent = new Intent(getContext(), PacakgedetailActivity1.class);
                    intent.putExtra("isjump", isjump);
                    intent.putExtra("h5", "noth5");
                    intent.putExtra("taocanid", String.valueOf(listBeen.get(position).getComboId()));
                    startActivity(intent);

                }

            }
        });
        return view;
    }

    /**
     * After unbind the bound fields are null, and every async callback below checks
     * pullToRefreshScrollView for null and returns early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Posts the current page and filters and merges the reply into listBeen. Pages after the first
     * are appended, and page 0 clears the list first. On a network error it reverts the page
     * counter and shows the cached list.
     */
    private void gettaocanlist() {
        GsonRequest<Taocan> resultRequest = new GsonRequest<>(Apis.hostaocanlist, Taocan.class, new Response.Listener<Taocan>() {
            @Override
            public void onResponse(Taocan response) {
                if (pullToRefreshScrollView == null) {
                    return;
                }
                // Any other status only shows the server message; the list and empty views are
                // left as they were.
                if (response.status == 200) {
                    if (nextPage == 0) {
                        listBeen.clear();
                    }
                    // Both pull directions are turned back on, then narrowed to pull-down below
                    // when a later page comes back empty.
                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    nohos.setVisibility(View.GONE);
                    if (response.getList() != null && response.getList().size() > 0) {
                        nocombo.setVisibility(View.GONE);
                        listBeen.addAll(response.getList());
                        // Only a non-empty reply replaces the cache, so the cache holds the latest
                        // non-empty page, not the whole list.
                        BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                        bestwayDBManager.deletecombolist();
                        bestwayDBManager.insertcombolist(response);
                        medicalpackageAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the "no combo" view. An empty page 1 with
                        // nothing loaded just stops paging. Any other empty page stops paging and
                        // shows the nohos view, for example after 20 items when page 2 returns
                        // nothing.
                        if (nextPage == 0 && (response.getList() == null || response.getList().size() == 0)) {
                            nocombo.setVisibility(View.VISIBLE);
                        } else if (nextPage == 1 && listBeen.size() == 0) {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.GONE);
                        } else {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.VISIBLE);
                        }

                        medicalpackageAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showShort(response.message);
                }
                // Ends the refresh animation and sets isback a second after the reply, unless the
                // view has been destroyed by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (pullToRefreshScrollView == null) {
                            return;
                        }
                        pullToRefreshScrollView.onRefreshComplete();
                        activity1.isback = true;
                    }
                }, 1000);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Fall back to the cached combo list
                if (pullToRefreshScrollView == null) {
                    return;
                }
                // Steps the page back, so after a failed pull-up from page 2 to 3 the next pull-up
                // asks for page 3 again.
                if (nextPage > 0) {
                    nextPage--;
                }
                BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                String data = bestwayDBManager.getcombolist();
                Gson gson = new Gson();
                taocan = gson.fromJson(data, new TypeToken<Taocan>() {
                }.getType());
                // The cached list replaces listBeen whatever page failed, so paging state and the
                // shown rows can differ until the next page-0 load.
                if (taocan != null) {
                    listBeen.clear();
                    listBeen.addAll(taocan.getList());
                }

                medicalpackageAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();
                activity1.isback = true;
            }
        });
        HashMap<String, String> params = new HashMap<>();
        //start =0&city=&category=&district=&product=

        params.put("start", String.valueOf(nextPage));
        // City comes from preferences key "cityid", default 0.
        params.put("city", String.valueOf(PreferencesUtils.getInt(getActivity(), "cityid", 0)));
        // Each filter maps its list position to a server id at position minus one, so district
        // position 3 sends districtsids.get(2); an unmapped position sends nothing.
        if (pos1 != 0) {
            if (configsids.get(pos1 - 1) != null) {
                params.put("category", String.valueOf(configsids.get(pos1 - 1)));
            }
        }
        if (pos != 0) {
            if (districtsids.get(pos - 1) != null) {
                params.put("district", String.valueOf(districtsids.get(pos - 1)));
            }
        }
        if (pos2 != 0) {
            if (productTypesids.get(pos2 - 1) != null) {
                params.put("product", String.valueOf(productTypesids.get(pos2 - 1)));
            }
        }
        // Because this runs after the product-type filter, a preset of 10 or 27 overwrites any
        // "product" value already put.
        if (positions != 0) {
            if (positions == 10||positions==27) {
                params.put("product", String.valueOf(positions));
            }
        }

        // 500000 ms timeout with one retry.
        resultRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        resultRequest.setPostParams(params);
        // The fragment is passed along with the request, so RequestManager can relate the request
        // to this fragment.
        RequestManager.addRequest(resultRequest, ComboFragment.this);

    }

    /**
     * Builds one ListView per filter and hands them to dropDownMenu in the same order as headers.
     * Each pick marks the row, sets the tab text (the header for position 0), closes the menu and
     * reloads from page 0 with the preset cleared.
     */
    private void initview() {
        final ListView districtview = new ListView(getActivity());
        districtview.setDividerHeight(0);
        listDropDownAdapter = new ListDropdownAdapter1(getActivity(), districts, 0);
        districtview.setAdapter(listDropDownAdapter);
        final ListView configview = new ListView(getActivity());
        configview.setDividerHeight(0);
        listDropDownAdapter2 = new ListDropdownAdapter2(getActivity(), configs, 2);
        configview.setAdapter(listDropDownAdapter2);
        final ListView productTypeview = new ListView(getActivity());
        productTypeview.setDividerHeight(0);
        listDropDownAdapter3 = new ListDropdownAdapter3(getActivity(), productTypes, 1);
        productTypeview.setAdapter(listDropDownAdapter3);

        // All three lists share one params object with a fixed height of 545 pixels and full
        // width.
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 545);
        frameLayout.setMargins(0, 0, 0, 0);
        districtview.setLayoutParams(frameLayout);
        configview.setLayoutParams(frameLayout);
        productTypeview.setLayoutParams(frameLayout);
        // The add order must match headers, because dropDownMenu pairs tab i with popup i.
        popupViews.add(districtview);
        popupViews.add(productTypeview);
        popupViews.add(configview);

        districtview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : districts.get(position));
                dropDownMenu.closeMenu();
                pos = position;
                nextPage = 0;
                positions = 0;
                gettaocanlist();
            }


        });
        productTypeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDropDownAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : productTypes.get(position));

                dropDownMenu.closeMenu();
                pos2 = position;
                nextPage = 0;
                positions = 0;
                gettaocanlist();
            }
        });
        configview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listDropDownAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : configs.get(position));
                dropDownMenu.closeMenu();
                pos1 = position;

                nextPage = 0;
                positions = 0;
                gettaocanlist();
            }
        });
        // An empty TextView fills the menu's content area; the real list lives in the
        // pull-to-refresh scroll view.
        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // Starts the first load 500 ms later by putting the scroll view into refreshing state,
        // which in this library fires the pull-down callback with nextPage 0; isback stays false
        // until that load finishes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (pullToRefreshScrollView == null) {
                    return;
                }
                pullToRefreshScrollView.setRefreshing();
                activity1.isback = false;
            }
        }, 500);
    }

}
