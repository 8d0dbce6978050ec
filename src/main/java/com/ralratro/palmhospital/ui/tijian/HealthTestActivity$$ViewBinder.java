/*
 * Binds the three views of the health test screen. bind looks up each view by its id in the source
 * and casts it into the matching field of the target. unbind clears those same fields so the
 * target no longer holds the views.
 */
package com.ralratro.palmhospital.ui.tijian;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.NoScrollListView;

public class HealthTestActivity$$ViewBinder<T extends HealthTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so each of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.healthlist, "field 'healthlist'");
    target.healthlist = finder.castView(view, R.id.healthlist, "field 'healthlist'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.healthlist = null;
  }
}
