/*
 * Shows a header block and a drop-down menu with three tabs, each of which opens a list of fixed
 * text options. initView builds one list per tab and adds them to popupViews in the same order as
 * headers. It then hands both to the menu together with an empty content view. Picking an option
 * checks it, relabels the tab and closes the menu, and the back key closes an open menu before
 * leaving the screen.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.NewSpecialAdapter;
import com.ralratro.palmhospital.ui.erban.model.Soecial;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.DropDownMenu;
import com.ralratro.palmhospital.ui.erban.utils.xialacaidan.ListDropDownAdapter;
import com.ralratro.palmhospital.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpecialActivity extends BaseActivity {

    @Bind(R.id.return1)
    ImageView return1;
    @Bind(R.id.nameeng)
    TextView nameeng;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.introduction)
    TextView introduction;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    NewSpecialAdapter newSpecialAdapter;
    @Bind(R.id.contentlist)
    NoScrollListView contentlist;
    List<Soecial.ListBean> listBeen = new ArrayList<>();
    private ListDropDownAdapter sexAdapter;
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter cityAdapter;

    /**
     * Holds cityView, ageView and sexView in that order, matching the order of headers.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles; a title is also put back as the tab text when the first option of its list is
     * picked.
     */
    private String headers[] = {"区域", "价格", "综合"};
    /**
     * The first entry of each option array, citys, ages and sexs, is the one that restores the
     * tab's header instead of showing its own text.
     */
    private String citys[] = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆",
            "天津", "西安", "南京", "杭州"};
    private String ages[] = {"不限", "18岁以下", "18-22岁", "23-26岁", "27-35岁", "35岁以上"};
    private String sexs[] = {"不限", "男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special2);
        ButterKnife.bind(this);
        initView();


    }


    private void initView() {
        //init city menu
        final NoScrollListView cityView = new NoScrollListView(this);
        cityView.setDividerHeight(0);
        cityAdapter = new ListDropDownAdapter(this, Arrays.asList(citys));
        cityView.setAdapter(cityAdapter);
        //init age menu
        final NoScrollListView ageView = new NoScrollListView(this);
        ageView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, Arrays.asList(ages));
        ageView.setAdapter(ageAdapter);
        //init sex menu
        final NoScrollListView sexView = new NoScrollListView(this);
        sexView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter(this, Arrays.asList(sexs));
        sexView.setAdapter(sexAdapter);

        // One params object is shared by all three lists, and its 200 px bottom margin keeps each
        // list short of the bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 200);
        cityView.setLayoutParams(layoutParams);
        ageView.setLayoutParams(layoutParams);
        sexView.setLayoutParams(layoutParams);
        //init popupviews
        popupViews.add(cityView);
        popupViews.add(ageView);
        popupViews.add(sexView);

        //add item click event
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                // Position 0 puts headers[0] back; any other position shows that city, so position
                // 2 shows citys[2].
                dropDownMenu.setTabText(position == 0 ? headers[0] : citys[position]);
                dropDownMenu.closeMenu();
            }
        });

        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                // Same rule, using headers[1] and ages.
                dropDownMenu.setTabText(position == 0 ? headers[1] : ages[position]);
                dropDownMenu.closeMenu();
            }
        });

        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setCheckItem(position);
                // Same rule, using headers[2] and sexs.
                dropDownMenu.setTabText(position == 0 ? headers[2] : sexs[position]);
                dropDownMenu.closeMenu();
            }
        });

        //init content view
        TextView contentView = new TextView(this);
        // An empty, centred 20 sp text view serves as the menu's content area.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.return1)
    public void onClick() {

    }
}
