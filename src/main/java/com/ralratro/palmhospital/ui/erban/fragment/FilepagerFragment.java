/*
 * Fragment that carries a TReport in its argument bundle and shows the fragment_filepager layout.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.TReport;

/**
 * 报告内容Fragment
 */
public class FilepagerFragment extends Fragment {



    /**
     * Bundle key under which newInstance stores the report.
     */
    private static final String EXTRA_CONTENT = "content";
    private static final String INTID = "labelid";

    private TReport tReport;

    /**
     * Puts the report in the arguments bundle, which the platform restores if it recreates the
     * fragment.
     */
    public static FilepagerFragment newInstance(TReport tReport ) {
        final Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, tReport);
        final FilepagerFragment fragment = new FilepagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_filepager, container, false);
    }

}
