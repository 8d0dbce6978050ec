/*
 * Connects an ExpertdetailActivity to its inflated layout through ButterKnife. bind looks up each
 * of 27 views by resource id and casts it into the matching activity field. For five of those
 * views it also attaches a click listener that forwards to the activity's single onClick. unbind
 * sets the same 27 fields back to null. Every lookup is required, so bind must run after the
 * activity has set the layout that holds all these ids, and the fields must keep the types named
 * here for the casts to succeed.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.CircleImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

/**
 * The bound T lets the binder fill a subclass of the activity, because every assignment goes
 * through fields declared on ExpertdetailActivity.
 */
public class ExpertdetailActivity$$ViewBinder<T extends ExpertdetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are searched, and source is the object searched. findRequiredView
   * throws if an id is absent, and its description string names the field, plus the method where
   * one is bound, in that error. castView reports a wrong view type the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found
    // before the variable moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.return1, "field 'return1' and method 'onClick'");
    target.return1 = finder.castView(view, R.id.return1, "field 'return1'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and
    // otherwise calls doClick with the clicked view. target is final so the anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share1 gets the same forwarding as return1, so the activity's one onClick has to tell them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.share1, "field 'share1' and method 'onClick'");
    target.share1 = finder.castView(view, R.id.share1, "field 'share1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound from here until ll_phone only display data. They get no listener, and their
    // descriptions name only the field.
    view = finder.findRequiredView(source, R.id.docphoto, "field 'docphoto'");
    target.docphoto = finder.castView(view, R.id.docphoto, "field 'docphoto'");
    view = finder.findRequiredView(source, R.id.doc, "field 'doc'");
    target.doc = finder.castView(view, R.id.doc, "field 'doc'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.hospitalname, "field 'hospitalname'");
    target.hospitalname = finder.castView(view, R.id.hospitalname, "field 'hospitalname'");
    view = finder.findRequiredView(source, R.id.phoneimge, "field 'phoneimge'");
    target.phoneimge = finder.castView(view, R.id.phoneimge, "field 'phoneimge'");
    view = finder.findRequiredView(source, R.id.phoneprice, "field 'phoneprice'");
    target.phoneprice = finder.castView(view, R.id.phoneprice, "field 'phoneprice'");
    // The layout id ll_phone fills the field llPhone. The description strings use the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoimg, "field 'videoimg'");
    target.videoimg = finder.castView(view, R.id.videoimg, "field 'videoimg'");
    view = finder.findRequiredView(source, R.id.videoprice, "field 'videoprice'");
    target.videoprice = finder.castView(view, R.id.videoprice, "field 'videoprice'");
    // This one keeps the underscore form: id ll_video goes into field ll_video.
    view = finder.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'onClick'");
    target.ll_video = finder.castView(view, R.id.ll_video, "field 'll_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menzhenimg, "field 'menzhenimg'");
    target.menzhenimg = finder.castView(view, R.id.menzhenimg, "field 'menzhenimg'");
    view = finder.findRequiredView(source, R.id.menzhenprice, "field 'menzhenprice'");
    target.menzhenprice = finder.castView(view, R.id.menzhenprice, "field 'menzhenprice'");
    // ll_menzhen is stored in a field named menzhen, so searches for the id will not find the
    // field by name.
    view = finder.findRequiredView(source, R.id.ll_menzhen, "field 'menzhen' and method 'onClick'");
    target.menzhen = finder.castView(view, R.id.ll_menzhen, "field 'menzhen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.special, "field 'special'");
    target.special = finder.castView(view, R.id.special, "field 'special'");
    view = finder.findRequiredView(source, R.id.dicribe, "field 'dicribe'");
    target.dicribe = finder.castView(view, R.id.dicribe, "field 'dicribe'");
    view = finder.findRequiredView(source, R.id.tv_gd, "field 'tvGd'");
    target.tvGd = finder.castView(view, R.id.tv_gd, "field 'tvGd'");
    view = finder.findRequiredView(source, R.id.moretext, "field 'moretext'");
    target.moretext = finder.castView(view, R.id.moretext, "field 'moretext'");
    view = finder.findRequiredView(source, R.id.dislayout, "field 'dislayout'");
    target.dislayout = finder.castView(view, R.id.dislayout, "field 'dislayout'");
    view = finder.findRequiredView(source, R.id.commennt, "field 'commennt'");
    target.commennt = finder.castView(view, R.id.commennt, "field 'commennt'");
    // docpjlist is cast to the project's NoScrollListView, just as docphoto was cast to
    // CircleImageView. A layout declaring another class at either id fails inside castView.
    view = finder.findRequiredView(source, R.id.docpjlist, "field 'docpjlist'");
    target.docpjlist = finder.castView(view, R.id.docpjlist, "field 'docpjlist'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.expert, "field 'expert'");
    target.expert = finder.castView(view, R.id.expert, "field 'expert'");
    view = finder.findRequiredView(source, R.id.jianjie, "field 'jianjie'");
    target.jianjie = finder.castView(view, R.id.jianjie, "field 'jianjie'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer holds the views. The click
    // listeners attached in bind stay on the views themselves.
    target.return1 = null;
    target.share1 = null;
    target.docphoto = null;
    target.doc = null;
    target.job = null;
    target.hospitalname = null;
    target.phoneimge = null;
    target.phoneprice = null;
    target.llPhone = null;
    target.videoimg = null;
    target.videoprice = null;
    target.ll_video = null;
    target.menzhenimg = null;
    target.menzhenprice = null;
    target.menzhen = null;
    target.special = null;
    target.dicribe = null;
    target.tvGd = null;
    target.moretext = null;
    target.dislayout = null;
    target.commennt = null;
    target.docpjlist = null;
    target.phone = null;
    target.video = null;
    target.expert = null;
    target.jianjie = null;
    target.img = null;
  }
}
