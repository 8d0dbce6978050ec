/*
 * Wires YoumengzhanshiActivity's three views by id: bind finds and casts each into its field and
 * routes taps on reuturnimg to the activity's no-argument onClick, and unbind nulls the same three
 * fields.
 */
package com.ralratro.palmhospital.ui.erban;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class YoumengzhanshiActivity$$ViewBinder<T extends YoumengzhanshiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Has to run after the activity's layout is set, since each lookup throws when its id is absent
   * from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // Debounced so rapid taps reach onClick once; the tapped view is dropped because the target
    // method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.zhanshi, "field 'zhanshi'");
    target.zhanshi = finder.castView(view, R.id.zhanshi, "field 'zhanshi'");
  }

  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.zhanshi = null;
  }
}
