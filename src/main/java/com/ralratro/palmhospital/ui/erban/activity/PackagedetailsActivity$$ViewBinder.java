/*
 * Wires the package details screen's widgets to fields of PackagedetailsActivity and sends its
 * taps to the activity's single onClick. bind runs against a layout source. For each id it looks
 * up the view, casts it to the field's declared type and stores it on the target. Eight of the ids
 * also get a click listener that forwards to onClick, so that method has to tell its callers apart
 * by view id. unbind clears every field that bind assigned.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.customview.HorizontalListView;
import com.ralratro.palmhospital.ui.erban.utils.StarBar;
import com.ralratro.palmhospital.widget.NoScrollListView;

/**
 * The type parameter T lets this binder serve PackagedetailsActivity or any subclass, because it
 * only touches fields and the onClick method that such a subclass inherits.
 */
public class PackagedetailsActivity$$ViewBinder<T extends PackagedetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // so it lands on the right view before the variable is overwritten.
    View view;
    // The description names both a field and a method because this id is stored in back and also
    // drives the click handler.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as a final reference, so this listener keeps the activity reachable
        // for as long as the view holds it. unbind does not remove these listeners.
        target.onClick(p0);
      }
    });
    // The field name differs from the id: the view with id anchor_tagContainer is stored in
    // tab_tagContainer, so renaming either side must keep this pairing.
    view = (View) finder.findRequiredView(source, R.id.anchor_tagContainer, "field 'tab_tagContainer'");
    target.tab_tagContainer = (TabLayout) finder.castView(view, R.id.anchor_tagContainer, "field 'tab_tagContainer'");
    view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tcimage, "field 'tcimage'");
    target.tcimage = (ImageView) finder.castView(view, R.id.tcimage, "field 'tcimage'");
    view = (View) finder.findRequiredView(source, R.id.tcname, "field 'tcname'");
    target.tcname = (TextView) finder.castView(view, R.id.tcname, "field 'tcname'");
    view = (View) finder.findRequiredView(source, R.id.imageView14, "field 'imageView14'");
    target.imageView14 = (TextView) finder.castView(view, R.id.imageView14, "field 'imageView14'");
    view = (View) finder.findRequiredView(source, R.id.tuanprice, "field 'tuanprice'");
    target.tuanprice = (TextView) finder.castView(view, R.id.tuanprice, "field 'tuanprice'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    // In the same way, the id yuyueitem fills the horizontalListView field. The later horlist id
    // fills a separate HorizontalListView field.
    view = (View) finder.findRequiredView(source, R.id.yuyueitem, "field 'horizontalListView'");
    target.horizontalListView = (HorizontalListView) finder.castView(view, R.id.yuyueitem, "field 'horizontalListView'");
    // medicalselect is cast to a RelativeLayout, so a tap anywhere in that container reaches
    // onClick, not just a tap on one child.
    view = (View) finder.findRequiredView(source, R.id.medicalselect, "field 'medicalselect' and method 'onClick'");
    target.medicalselect = (RelativeLayout) finder.castView(view, R.id.medicalselect, "field 'medicalselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) finder.castView(view, R.id.hospital, "field 'hospital'");
    view = (View) finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = (ImageView) finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.currentmap, "field 'currentmap'");
    target.currentmap = (LinearLayout) finder.castView(view, R.id.currentmap, "field 'currentmap'");
    view = (View) finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = (LinearLayout) finder.castView(view, R.id.goods, "field 'goods'");
    view = (View) finder.findRequiredView(source, R.id.descride, "field 'descride'");
    target.descride = (TextView) finder.castView(view, R.id.descride, "field 'descride'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    // introduce and, further down, commentlist must be NoScrollListView instances in the layout. A
    // plain ListView at these ids makes castView throw.
    target.introduce = (NoScrollListView) finder.castView(view, R.id.introduce, "field 'introduce'");
    view = (View) finder.findRequiredView(source, R.id.xiangqing, "field 'xiangqing'");
    target.xiangqing = (LinearLayout) finder.castView(view, R.id.xiangqing, "field 'xiangqing'");
    view = (View) finder.findRequiredView(source, R.id.llimage, "field 'llimage'");
    target.llimage = (LinearLayout) finder.castView(view, R.id.llimage, "field 'llimage'");
    view = (View) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    // ratingBar and o_ratingbar1 must both be StarBar views for these casts to succeed.
    target.ratingBar = (StarBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = (View) finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
    view = (View) finder.findRequiredView(source, R.id.layoutre, "field 'layoutre'");
    target.layoutre = (RelativeLayout) finder.castView(view, R.id.layoutre, "field 'layoutre'");
    view = (View) finder.findRequiredView(source, R.id.commentlist, "field 'commentlist'");
    target.commentlist = (NoScrollListView) finder.castView(view, R.id.commentlist, "field 'commentlist'");
    view = (View) finder.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
    target.pingjia = (LinearLayout) finder.castView(view, R.id.pingjia, "field 'pingjia'");
    view = (View) finder.findRequiredView(source, R.id.mname, "field 'mname'");
    target.mname = (TextView) finder.castView(view, R.id.mname, "field 'mname'");
    view = (View) finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = (TextView) finder.castView(view, R.id.level, "field 'level'");
    view = (View) finder.findRequiredView(source, R.id.quan, "field 'quan'");
    target.quan = (ImageView) finder.castView(view, R.id.quan, "field 'quan'");
    view = (View) finder.findRequiredView(source, R.id.horlist, "field 'horlist'");
    target.horlist = (HorizontalListView) finder.castView(view, R.id.horlist, "field 'horlist'");
    view = (View) finder.findRequiredView(source, R.id.o_ratingbar1, "field 'o_ratingbar1'");
    target.o_ratingbar1 = (StarBar) finder.castView(view, R.id.o_ratingbar1, "field 'o_ratingbar1'");
    view = (View) finder.findRequiredView(source, R.id.sale, "field 'sale'");
    target.sale = (TextView) finder.castView(view, R.id.sale, "field 'sale'");
    view = (View) finder.findRequiredView(source, R.id.numtijian, "field 'numtijian'");
    target.numtijian = (TextView) finder.castView(view, R.id.numtijian, "field 'numtijian'");
    view = (View) finder.findRequiredView(source, R.id.nums, "field 'nums'");
    target.nums = (TextView) finder.castView(view, R.id.nums, "field 'nums'");
    view = (View) finder.findRequiredView(source, R.id.selectfh, "field 'selectfh'");
    target.selectfh = (RelativeLayout) finder.castView(view, R.id.selectfh, "field 'selectfh'");
    view = (View) finder.findRequiredView(source, R.id.hosselect, "field 'hosselect'");
    target.hosselect = (LinearLayout) finder.castView(view, R.id.hosselect, "field 'hosselect'");
    view = (View) finder.findRequiredView(source, R.id.hospitalcount, "field 'hospitalcount'");
    target.hospitalcount = (TextView) finder.castView(view, R.id.hospitalcount, "field 'hospitalcount'");
    view = (View) finder.findRequiredView(source, R.id.detailtotal, "field 'detailtotal'");
    target.detailtotal = (TextView) finder.castView(view, R.id.detailtotal, "field 'detailtotal'");
    // buy, gz and kefu each get a field plus a click forward. onClick can tell them apart only
    // through getId.
    view = (View) finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = (TextView) finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gz, "field 'gz' and method 'onClick'");
    target.gz = (ImageView) finder.castView(view, R.id.gz, "field 'gz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = (LinearLayout) finder.castView(view, R.id.kefu, "field 'kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.itemtitle, "field 'itemtitle'");
    target.itemtitle = (LinearLayout) finder.castView(view, R.id.itemtitle, "field 'itemtitle'");
    // jigou is looked up only to attach its click listener and is never stored, which is why
    // unbind has no entry for it. The view is still required, so a layout without it fails here.
    view = (View) finder.findRequiredView(source, R.id.jigou, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void unbind(T target) {
    // The order mirrors bind. Any field added to bind needs a matching null here, or it keeps its
    // view after unbind.
    target.back = null;
    target.tab_tagContainer = null;
    target.share = null;
    target.tcimage = null;
    target.tcname = null;
    target.imageView14 = null;
    target.tuanprice = null;
    target.price = null;
    target.horizontalListView = null;
    target.medicalselect = null;
    target.hospital = null;
    target.imageView4 = null;
    target.address = null;
    target.distance = null;
    target.currentmap = null;
    target.goods = null;
    target.descride = null;
    target.content = null;
    target.introduce = null;
    target.xiangqing = null;
    target.llimage = null;
    target.textView3 = null;
    target.ratingBar = null;
    target.total = null;
    target.layoutre = null;
    target.commentlist = null;
    target.pingjia = null;
    target.mname = null;
    target.level = null;
    target.quan = null;
    target.horlist = null;
    target.o_ratingbar1 = null;
    target.sale = null;
    target.numtijian = null;
    target.nums = null;
    target.selectfh = null;
    target.hosselect = null;
    target.hospitalcount = null;
    target.detailtotal = null;
    target.buy = null;
    target.gz = null;
    target.kefu = null;
    target.itemtitle = null;
  }
}
