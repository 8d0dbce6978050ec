/*
 * Shows a screen with a coloured toolbar, a spacer as tall as the status bar, and a read button
 * that opens NewQuickreadActivity. onCreateView inflates and binds the views, then styles them,
 * and onDestroyView unbinds them.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.ActivityUtil;
import com.ralratro.palmhospital.ui.BaseFragment;
import com.ralratro.palmhospital.ui.erban.utils.NewQuickreadActivity;
import com.ralratro.palmhospital.ui.erban.utils.NewStatusBarUtil;

public class NewQuickreadFragment extends BaseFragment {
    @Bind(R.id.statuebar)
    TextView statuebar;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.toobar)
    RelativeLayout toobar;
    @Bind(R.id.read)
    TextView read;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_quickread, container,
                false);
        // This must run before the styling below, which uses the bound fields.
        ButterKnife.bind(this, view);
        toobar.setBackgroundColor(0xff0398ff);
        textView.setText("快速解读");
        textView.setTextColor(0xffffffff);
        // The spacer gets the status bar height from NewStatusBarUtil, full width and the same
        // 0xff0398ff background as the toolbar, so both strips share one colour. setLayoutParams
        // re-applies the edited params so the new size takes effect.
        ViewGroup.LayoutParams lp = statuebar.getLayoutParams();
        lp.height = NewStatusBarUtil.getStatusBarHeight(getActivity());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        statuebar.setLayoutParams(lp);
        statuebar.setBackgroundColor(0xff0398ff);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Bound to read through the binder; ActivityUtil starts NewQuickreadActivity from the hosting
     * activity.
     */
    @OnClick(R.id.read)
    public void onClick() {
        ActivityUtil.startActivity(getActivity(), NewQuickreadActivity.class);
    }
}
