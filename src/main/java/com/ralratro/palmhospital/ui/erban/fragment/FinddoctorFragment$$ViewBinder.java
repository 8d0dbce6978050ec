/*
 * Wires the views of a doctor-finder fragment's layout into that fragment's fields, and clears
 * them again. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it. It also hooks one click listener. unbind is the matching teardown, which the
 * fragment reaches through ButterKnife.unbind in onDestroyView.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.utils.SuspendButtonLayout;
import com.ralratro.palmhospital.widget.CircleImageView;

public class FinddoctorFragment$$ViewBinder<T extends FinddoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id bound here must exist in fragment_finddoctor.
    view = finder.findRequiredView(source, R.id.lldoc, "field 'lldoc'");
    target.lldoc = finder.castView(view, R.id.lldoc, "field 'lldoc'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_redcbg, "field 'tvRedcbg'");
    target.tvRedcbg = finder.castView(view, R.id.tv_redcbg, "field 'tvRedcbg'");
    view = finder.findRequiredView(source, R.id.jieshao, "field 'jieshao'");
    target.jieshao = finder.castView(view, R.id.jieshao, "field 'jieshao'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.baiweijiankang, "field 'baiweijiankang' and method 'onClick'");
    target.baiweijiankang = finder.castView(view, R.id.baiweijiankang, "field 'baiweijiankang'");
    // Clicks reach target.onClick through a debouncing listener, which ignores a second click that
    // arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keshi, "field 'keshi'");
    target.keshi = finder.castView(view, R.id.keshi, "field 'keshi'");
    view = finder.findRequiredView(source, R.id.layout, "field 'suspendButtonLayout'");
    target.suspendButtonLayout = finder.castView(view, R.id.layout, "field 'suspendButtonLayout'");
  }

  /**
   * Only the fields are nulled. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.lldoc = null;
    target.imgHead = null;
    target.tvRedcbg = null;
    target.jieshao = null;
    target.tvName = null;
    target.baiweijiankang = null;
    target.keshi = null;
    target.suspendButtonLayout = null;
  }
}
