/*
 * Binds the back image, add image, report list and select button of a ReportActivity, then clears
 * them again in unbind. The back image, the add image and the select button each get a listener
 * that forwards to the activity's single click method, which tells them apart by view id.
 */
package com.ralratro.palmhospital.ui.consult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quitlist, "field 'quitlist'");
    target.quitlist = finder.castView(view, R.id.quitlist, "field 'quitlist'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addreport, "field 'addreport1'");
    target.addreport1 = finder.castView(view, R.id.addreport, "field 'addreport1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list gets no listener here, because its item clicks are set up in the activity itself.
    view = finder.findRequiredView(source, R.id.reportlist, "field 'reportlist'");
    target.reportlist = finder.castView(view, R.id.reportlist, "field 'reportlist'");
    view = finder.findRequiredView(source, R.id.selected, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected, "field 'selected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity no longer holds the views once unbound.
   */
  @Override public void unbind(T target) {
    target.quitlist = null;
    target.addreport1 = null;
    target.reportlist = null;
    target.selected = null;
  }
}
