/*
 * Shows a paged, filterable list of hospitals inside a pull-to-refresh scroll view hosted by
 * MedicalappointmentActivity1. onAttach takes the filter labels and their id maps from the
 * activity. onCreateView binds the views and reads city and location from preferences; initview
 * then builds three drop-down filter lists, and initdata hooks up refresh and item taps. Every
 * reload goes through getlistdata, which posts city, page, location and the chosen filters. On
 * success it replaces or extends the shared row list, and on error it falls back to a locally
 * stored list. The activity's isback flag is cleared when the first load starts and set again
 * whenever a load ends.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter1;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter2;
import com.ralratro.palmhospital.ui.erban.adapter.ListDropdownAdapter3;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.model.Hospitallist;
import com.ralratro.palmhospital.ui.erban.newdb.BestwayDBManager;
import com.ralratro.palmhospital.ui.erban.utils.diffadapter.MedicalCenterAdapter1;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.ui.tijian.MedicalActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;
import com.ralratro.palmhospital.utils.ToastUtils;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HospitalFragment extends BaseFragment implements MedicalappointmentActivity1.Callback {


    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.contentlist)
    NoScrollListView contentlist;
    @Bind(R.id.nohospital)
    LinearLayout nohospital;
    @Bind(R.id.nohos)
    LinearLayout nohos;
    /**
     * Assigned at the end of onCreateView. The delayed runnables and the request callbacks write
     * its isback flag, so they rely on it being set before they run.
     */
    MedicalappointmentActivity1 activity1;
    Hospitallist hospitallist;//医院列表
    MedicalCenterAdapter1 adapter1;//列表adapter1
    /**
     * Backing list shared with adapter1. It is changed in place and the adapter is notified
     * afterwards, so the adapter and the click handler index the same rows.
     */
    List<Hospitallist.ListBean> medicalCenterListBeen = new ArrayList<>();
    String hosdata;
    /**
     * Page index sent as start. 0 means reload from the top and clear the list, each pull-up adds
     * one, and any filter choice resets it to 0.
     */
    int nextPage = 0;
    boolean isback = false;

    List<String> districts = new ArrayList<>();
    List<String> configs = new ArrayList<>();
    List<String> labelTypes = new ArrayList<>();
    HashMap<Integer,Integer> configsids = new HashMap<>();
    HashMap<Integer,Integer> districtsids = new HashMap<>();
    HashMap<Integer,Integer> labelTypesids = new HashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast fails with ClassCastException if the host is any other activity. The returned
        // lists and maps replace the empty defaults and feed the drop-down adapters in initview.
        districts = ((MedicalappointmentActivity1) activity).getdistricts();
        configs = ((MedicalappointmentActivity1) activity).getConfigs();
        labelTypes = ((MedicalappointmentActivity1)activity).getLabelTypes();
        districtsids=((MedicalappointmentActivity1) activity).getDistrictsids();
        configsids=((MedicalappointmentActivity1) activity).getConfigsids();
        labelTypesids = ((MedicalappointmentActivity1)activity).getLabelTypesids();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles for the three filters, in the same order as popupViews. A tab shows its title
     * again when row 0 is chosen.
     */
    private String headers[] = {"选择区域", "机构类型", "筛选服务"};
    ListDropdownAdapter1 listDropDownAdapter;
    ListDropdownAdapter2 listDropDownAdapter2;
    ListDropdownAdapter3 listDropDownAdapter3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital, container, false);
        // Binding must happen before any view is touched below. tid, lat and lon are read before
        // initview because getlistdata sends them.
        ButterKnife.bind(this, view);
        tid = PreferencesUtils.getInt(getActivity().getApplicationContext(),"cityid");
        lat = PreferencesUtils.getString(getActivity().getApplicationContext(),"lat");
        lon = PreferencesUtils.getString(getActivity().getApplicationContext(),"lon");
        adapter1 = new MedicalCenterAdapter1(medicalCenterListBeen, getActivity());
        contentlist.setAdapter(adapter1);
        initview();
        initdata();
        // Assigned after initview but still early enough: the first load is posted to run 500 ms
        // later on the main thread, after this method has returned.
        activity1=(MedicalappointmentActivity1) getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the delayed runnables check
        // pullToRefreshScrollView for null.
        ButterKnife.unbind(this);
    }

    int tid;
    String usertid;
    String lat,lon;
    @Override
    public void onResume() {
        super.onResume();
        // usertid is read again on every resume, so any value stored in the meantime reaches the
        // detail screen. Registering here makes this fragment the activity's callback.
        usertid = PreferencesUtils.getString(getActivity(),"tid");
        ((MedicalappointmentActivity1) getActivity()).registerMyOnclickListener(this);
    }

    public void initdata(){

        // Pull-down reloads page 0. Pull-up asks for the next page; for example, after pages 0 and
        // 1 it sends start 2.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextPage=0;
                getlistdata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                nextPage++;
                getlistdata();
            }
        });

        contentlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap opens the detail screen only when the network check passes. The position
                // indexes medicalCenterListBeen directly, which matches the rows shown because the
                // adapter holds that same list.
                if (NetworkUtils.checkNetworkState(getContext())) {
                    Intent intent = new Intent(getContext(), MedicalActivity.class);
                    intent.putExtra("tid",String.valueOf(medicalCenterListBeen.get(position).getHospitalId()));
                    intent.putExtra("usertid",usertid);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("网络异常");
                }
            }
        });

    }



    private void getlistdata(){
        // On both paths of the response listener, the refresh indicator is ended and
        // activity1.isback is set to true.
        GsonRequest<Hospitallist> request = new GsonRequest<Hospitallist>(Apis.hospitallist, Hospitallist.class, new Response.Listener<Hospitallist>() {
            @Override
            public void onResponse(Hospitallist response) {
                // Any status other than 200 leaves the list untouched and only ends the refresh.
                if (response.status==200) {
                    // Mode is reset to BOTH first, so a screen that earlier reached the end can
                    // page again.
                    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    nohos.setVisibility(View.GONE);
                    hospitallist = response;
                    // Clearing only for page 0 makes later pages append. For example, page 1 with
                    // 10 rows after page 0's 10 leaves 20 rows.
                    if (nextPage == 0) {
                        medicalCenterListBeen.clear();
                    }
                    if (response.getList() != null && response.getList().size() > 0) {
                        nohospital.setVisibility(View.GONE);
                        medicalCenterListBeen.addAll(response.getList());
                        adapter1.notifyDataSetChanged();
                        // Each non-empty page is written to the local store after the earlier
                        // entry is deleted, and the error listener reads it back.
                        BestwayDBManager bestwayDBManager = BestwayDBManager.getInstance(getContext());
                        bestwayDBManager.deletehospitallist();
                        bestwayDBManager.inserthospitallist(response);
                    } else {
                        // An empty page 0 shows nohospital. An empty page 1 with no rows loaded
                        // stops pull-up without showing nohos. Any other empty page, for example
                        // page 3 after rows were loaded, stops pull-up and shows nohos.
                        if (nextPage == 0&&(response.getList()==null||response.getList().size()==0)) {
                            nohospital.setVisibility(View.VISIBLE);
                        } else if (nextPage == 1 && medicalCenterListBeen.size() == 0) {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.GONE);
                        } else {
                            pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            nohos.setVisibility(View.VISIBLE);
                        }
                        adapter1.notifyDataSetChanged();
                    }
                    // The refresh is completed a second later. The null check covers a view
                    // destroyed in that time, but isback is set either way.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pullToRefreshScrollView != null) {

                                pullToRefreshScrollView.onRefreshComplete();
                            }
                            activity1.isback=true;
                        }
                    }, 1000);
                } else {
                    pullToRefreshScrollView.onRefreshComplete();
                    activity1.isback=true;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // fall back to the cached list
                BestwayDBManager bestwayDBManager = new BestwayDBManager(getContext());
                // When parsing yields null, the list keeps its current rows and only the adapter
                // is refreshed.
                String data = bestwayDBManager.gethospitallist();
                Gson gson = new Gson();
                Type type = new TypeToken<Hospitallist>() {
                }.getType();
                hospitallist = gson.fromJson(data, type);
                if (hospitallist!=null) {
                medicalCenterListBeen.clear();
                // Cached rows replace the list whatever nextPage is, so a failed pull-up shows the
                // stored rows instead of appending to them.
                medicalCenterListBeen.addAll(hospitallist.getList());
                }
                adapter1.notifyDataSetChanged();
                ToastUtils.showShort("网络异常");
                pullToRefreshScrollView.onRefreshComplete();
                activity1.isback=true;
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", String.valueOf(tid));
        params.put("start", String.valueOf(nextPage));
        params.put("longitude",lon);
        params.put("latitude",lat);
        // rank is always sent as 0. The filter parameters below are added only when a filter is
        // set.
        params.put("rank","0");
        // A filter id is added only for a chosen row above 0 whose index has a mapped id. Choosing
        // row 3 of configs sends category configsids.get(2); row 0 or an unmapped index sends no
        // category.
        if (pos1!=0&&configsids.get(pos1-1)!=null)
        params.put("category",String.valueOf(configsids.get(pos1-1)));
        if (pos2!=0&&labelTypesids.get(pos2-1)!=null)
            params.put("labelId",String.valueOf(labelTypesids.get(pos2-1)));
        if (pos!=0&&districtsids.get(pos-1)!=null)
            params.put("district",String.valueOf(districtsids.get(pos-1)));
        // Each attempt may take up to 500000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setPostParams(params);
        // setShouldCache lets Volley keep the response in its own cache, separate from the local
        // store written above.
        request.setShouldCache(true);
        RequestManager.addRequest(request, this);
    }


    private void initview(){


        // Each filter is a divider-less ListView that the drop-down menu shows as a panel.
        final ListView districtview = new ListView(getActivity());
        districtview.setDividerHeight(0);
        listDropDownAdapter = new ListDropdownAdapter1(getActivity(),districts,0);
        districtview.setAdapter(listDropDownAdapter);

        final ListView configview = new ListView(getActivity());
        configview.setDividerHeight(0);
        listDropDownAdapter2 = new ListDropdownAdapter2(getActivity(),configs,1);
        configview.setAdapter(listDropDownAdapter2);

        final ListView labelTypeview = new ListView(getActivity());
        labelTypeview.setDividerHeight(0);
        listDropDownAdapter3 = new ListDropdownAdapter3(getActivity(),labelTypes,2);
        labelTypeview.setAdapter(listDropDownAdapter3);


        // All three panels share one LayoutParams with full width and a fixed height of 545
        // pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 545);
        layoutParams.setMargins(0, 0, 0, 0);

        districtview.setLayoutParams(layoutParams);
        configview.setLayoutParams(layoutParams);
        labelTypeview.setLayoutParams(layoutParams);

        // Added in the same order as headers: district, config, then label type.
        popupViews.add(districtview);
        popupViews.add(configview);
        popupViews.add(labelTypeview);


        // A filter click marks the row, sets the tab to the row's text (or back to its header for
        // row 0), closes the menu, stores the row index and reloads from page 0. The other two
        // listeners follow the same steps.
        districtview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                listDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position==0?headers[0]:districts.get(position));
                dropDownMenu.closeMenu();
                pos=position;
                nextPage=0;
                getlistdata();

            }
        });
        configview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                listDropDownAdapter2.setCheckItem(position);
                dropDownMenu.setTabText(position==0?headers[1]:configs.get(position));
                dropDownMenu.closeMenu();
                pos1=position;
                nextPage=0;
                getlistdata();

            }
        });
        labelTypeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                listDropDownAdapter3.setCheckItem(position);
                dropDownMenu.setTabText(position==0?headers[2]:labelTypes.get(position));
                dropDownMenu.closeMenu();
                pos2=position;
                nextPage=0;
                getlistdata();

            }
        });
        // An empty 5000-pixel-tall TextView is passed as the menu's content view.
        TextView contentView = new TextView(getActivity());
        ViewGroup.LayoutParams contentparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000);
        contentView.setLayoutParams(contentparams);
        contentView.setText("");

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // The first load is started 500 ms later, after initdata has set the refresh listener, so
        // setRefreshing runs that listener. isback is cleared here until a load ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefreshScrollView == null) {
                    return;
                }
                pullToRefreshScrollView.setRefreshing();
                activity1.isback=false;
            }
        }, 500);
    }

    /**
     * Selected row in the district, config and label filters; 0 means no filter.
     */
    int pos=0;
    int pos1=0;
    int pos2=0;


    @Override
    public void onclicklistner(View view) {
        if (!pullToRefreshScrollView.isRefreshing()){
            getActivity().finish();
        }
    }
}
