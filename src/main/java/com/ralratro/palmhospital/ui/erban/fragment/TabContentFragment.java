package com.ralratro.palmhospital.ui.erban.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.activity.DepartDoctorActivity;
import com.ralratro.palmhospital.ui.erban.model.TReport;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡内容：科室列表（点击进入科室医生）或体检报告列表
 */
public class TabContentFragment extends Fragment {

    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_LABELID = "labelId";

    public static TabContentFragment newInstance(TReport tReport) {
        final Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, tReport);
        final TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TabContentFragment newInstance(List<String> name, List<Integer> labelId) {
        final Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_NAME, new ArrayList<String>(name));
        args.putIntegerArrayList(EXTRA_LABELID, new ArrayList<Integer>(labelId));
        final TabContentFragment fragment = new TabContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_content, container, false);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        final List<String> names = new ArrayList<>();
        final List<Integer> labelIds = getArguments().getIntegerArrayList(EXTRA_LABELID);
        TReport tReport = (TReport) getArguments().getSerializable(EXTRA_CONTENT);
        if (tReport != null) {
            gridview.setNumColumns(1);
            if (tReport.getList() != null) {
                for (TReport.ListBean bean : tReport.getList()) {
                    names.add(bean.getExamCenter() + "  " + bean.getExamDate());
                }
            }
        } else {
            names.addAll(getArguments().getStringArrayList(EXTRA_NAME));
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), DepartDoctorActivity.class);
                    intent.putExtra("departname", names.get(position));
                    intent.putExtra("labelId", labelIds.get(position));
                    startActivity(intent);
                }
            });
        }
        gridview.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        return view;
    }
}
