/*
 * Binds six views of QuestionnaireActivity from the source by id into its package-visible fields,
 * and releases them again. Each view is looked up with findRequiredView, which fails with the
 * given field description when the id is missing, then cast to the field's declared type. unbind
 * clears the same six fields so the views can be collected once the activity is gone.
 */
package com.ralratro.palmhospital.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class QuestionnaireActivity$$ViewBinder<T extends QuestionnaireActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is cast and stored right away.
        View view;
        view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
        target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
        view = finder.findRequiredView(source, R.id.quit1, "field 'quit1'");
        target.quit1 = finder.castView(view, R.id.quit1, "field 'quit1'");
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.sv_swipelistview, "field 'svSwipelistview'");
        target.svSwipelistview = finder.castView(view, R.id.sv_swipelistview, "field 'svSwipelistview'");
        view = finder.findRequiredView(source, R.id.swipe_listView, "field 'swipeListView'");
        target.swipeListView = finder.castView(view, R.id.swipe_listView, "field 'swipeListView'");
        view = finder.findRequiredView(source, R.id.wenquan_empty, "field 'wenquanEmpty'");
        target.wenquanEmpty = finder.castView(view, R.id.wenquan_empty, "field 'wenquanEmpty'");
    }

    /**
     * The fields cleared here must match the ones set in bind, or a dropped view stays reachable
     * through the activity.
     */
    @Override
    public void unbind(T target) {
        target.reuturnimg = null;
        target.quit1 = null;
        target.textView = null;
        target.svSwipelistview = null;
        target.swipeListView = null;
        target.wenquanEmpty = null;
    }
}
