/*
 * Binds the five views of a SelfNewsAdapter row holder by resource id and clears them again on
 * unbind. bind looks up each id with findRequiredView, which fails with the quoted field name if
 * the id is absent from the row, then casts the view to the field's declared type.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.view.CircleImageView;

public class SelfNewsAdapter$ViewHolder$$ViewBinder<T extends SelfNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.jieshao, "field 'jieshao'");
    target.jieshao = finder.castView(view, R.id.jieshao, "field 'jieshao'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_news_count, "field 'tv_news_count'");
    target.tv_news_count = finder.castView(view, R.id.tv_news_count, "field 'tv_news_count'");
  }

  /**
   * Nulls the same five fields that bind filled, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.jieshao = null;
    target.time = null;
    target.tvName = null;
    target.tv_news_count = null;
  }
}
