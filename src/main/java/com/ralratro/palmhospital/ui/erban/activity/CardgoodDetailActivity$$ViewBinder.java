/*
 * Binds the CardgoodDetailActivity layout to that activity's fields. bind finds each of 43 views
 * by id in source, casts it to the field's type and stores it on target; for 10 of them it also
 * attaches a debounced click listener that forwards to target.onClick. unbind later nulls the same
 * fields. bind may run only after the views exist in source, and every id is required, so a layout
 * change must keep all these ids present with compatible widget types.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.utils.ObservableScrollView;
import com.ralratro.palmhospital.ui.erban.utils.RoundImageView;
import com.ralratro.palmhospital.widget.NoScrollListView;

/**
 * Typed on T extends CardgoodDetailActivity so the same binder can fill a subclass instance.
 * ButterKnife finds this class at runtime by the $$ViewBinder suffix on the activity's class name,
 * so renaming it stops binding from happening.
 */
public class CardgoodDetailActivity$$ViewBinder<T extends CardgoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity, a view or a dialog. The steps run in field order
   * with no rollback: if, say, the 20th lookup throws, the first 19 fields stay set and the rest
   * stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners capture the final target and receive the
    // clicked view as p0, so reassigning this variable does not affect them.
    View view;
    // The description string only feeds the exception message. findRequiredView throws rather than
    // returning null when R.id.reuturnimg is missing, so no null check is needed below.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    // castView throws with a similar message if the found widget cannot be cast to the field's
    // declared type, for example when the layout gives this id to a widget type the field cannot
    // hold.
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // DebouncingOnClickListener uses one flag shared by all such listeners and re-enables it on
    // the next posted frame. A double tap, or taps on two of these buttons in the same frame,
    // therefore run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view, which is the only way the single onClick can tell this view
        // from the other nine clickable ones.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
    target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // Stored without castView, so whatever widget carries R.id.line is accepted as a plain View.
    // xian below is handled the same way, whereas xian1 goes through the cast check.
    target.line = view;
    view = finder.findRequiredView(source, R.id.pacakgename, "field 'pacakgename'");
    target.pacakgename = finder.castView(view, R.id.pacakgename, "field 'pacakgename'");
    view = finder.findRequiredView(source, R.id.testcard, "field 'testcard'");
    target.testcard = finder.castView(view, R.id.testcard, "field 'testcard'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.totalkind, "field 'totalkind'");
    target.totalkind = finder.castView(view, R.id.totalkind, "field 'totalkind'");
    view = finder.findRequiredView(source, R.id.textView45, "field 'textView45'");
    target.textView45 = finder.castView(view, R.id.textView45, "field 'textView45'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.lastprice, "field 'lastprice'");
    target.lastprice = finder.castView(view, R.id.lastprice, "field 'lastprice'");
    view = finder.findRequiredView(source, R.id.buy1, "field 'buy1' and method 'onClick'");
    target.buy1 = finder.castView(view, R.id.buy1, "field 'buy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hosselect, "field 'hosselect'");
    target.hosselect = finder.castView(view, R.id.hosselect, "field 'hosselect'");
    view = finder.findRequiredView(source, R.id.imageView29, "field 'imageView29'");
    target.imageView29 = finder.castView(view, R.id.imageView29, "field 'imageView29'");
    view = finder.findRequiredView(source, R.id.textView46, "field 'textView46' and method 'onClick'");
    target.textView46 = finder.castView(view, R.id.textView46, "field 'textView46'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.promote, "field 'promote'");
    target.promote = finder.castView(view, R.id.promote, "field 'promote'");
    view = finder.findRequiredView(source, R.id.hosname, "field 'hosname'");
    target.hosname = finder.castView(view, R.id.hosname, "field 'hosname'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.address1, "field 'address1'");
    target.address1 = finder.castView(view, R.id.address1, "field 'address1'");
    // location1 and select1 here, and location2 and select2 further down, form two parallel groups
    // bound with the same pattern. Each of the four gets its own listener instance.
    view = finder.findRequiredView(source, R.id.location1, "field 'location1' and method 'onClick'");
    target.location1 = finder.castView(view, R.id.location1, "field 'location1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select1, "field 'select1' and method 'onClick'");
    target.select1 = finder.castView(view, R.id.select1, "field 'select1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hosone, "field 'hosone'");
    target.hosone = finder.castView(view, R.id.hosone, "field 'hosone'");
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.xian = view;
    view = finder.findRequiredView(source, R.id.hosname1, "field 'hosname1'");
    target.hosname1 = finder.castView(view, R.id.hosname1, "field 'hosname1'");
    view = finder.findRequiredView(source, R.id.level2, "field 'level2'");
    target.level2 = finder.castView(view, R.id.level2, "field 'level2'");
    view = finder.findRequiredView(source, R.id.address2, "field 'address2'");
    target.address2 = finder.castView(view, R.id.address2, "field 'address2'");
    view = finder.findRequiredView(source, R.id.location2, "field 'location2' and method 'onClick'");
    target.location2 = finder.castView(view, R.id.location2, "field 'location2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select2, "field 'select2' and method 'onClick'");
    target.select2 = finder.castView(view, R.id.select2, "field 'select2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hostwo, "field 'hostwo'");
    target.hostwo = finder.castView(view, R.id.hostwo, "field 'hostwo'");
    view = finder.findRequiredView(source, R.id.pacakgein, "field 'pacakgein'");
    target.pacakgein = finder.castView(view, R.id.pacakgein, "field 'pacakgein'");
    view = finder.findRequiredView(source, R.id.morehos, "field 'morehos' and method 'onClick'");
    target.morehos = finder.castView(view, R.id.morehos, "field 'morehos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian1 = finder.castView(view, R.id.xian1, "field 'xian1'");
    view = finder.findRequiredView(source, R.id.baohan, "field 'baohan'");
    target.baohan = finder.castView(view, R.id.baohan, "field 'baohan'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.rule, "field 'rule'");
    target.rule = finder.castView(view, R.id.rule, "field 'rule'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.custom, "field 'custom' and method 'onClick'");
    target.custom = finder.castView(view, R.id.custom, "field 'custom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onClick'");
    target.buy2 = finder.castView(view, R.id.buy2, "field 'buy2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    // The field name and the layout id are spelled differently; only R.id.activity_pacakgedetail1
    // decides which view is found, and the field name appears only in messages.
    view = finder.findRequiredView(source, R.id.activity_pacakgedetail1, "field 'activityPacakgedetail1'");
    target.activityPacakgedetail1 = finder.castView(view, R.id.activity_pacakgedetail1, "field 'activityPacakgedetail1'");
  }

  /**
   * Nulls all 43 fields set in bind, in the same order, so the target stops holding view
   * references once its views are torn down. Listeners installed in bind are not removed here;
   * they stay on the views and still point at target. Any field access after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.reuturnimg = null;
    target.textView = null;
    target.toobar = null;
    target.line = null;
    target.pacakgename = null;
    target.testcard = null;
    target.date = null;
    target.img = null;
    target.totalkind = null;
    target.textView45 = null;
    target.price = null;
    target.lastprice = null;
    target.buy1 = null;
    target.hosselect = null;
    target.imageView29 = null;
    target.textView46 = null;
    target.promote = null;
    target.hosname = null;
    target.level = null;
    target.address1 = null;
    target.location1 = null;
    target.select1 = null;
    target.hosone = null;
    target.xian = null;
    target.hosname1 = null;
    target.level2 = null;
    target.address2 = null;
    target.location2 = null;
    target.select2 = null;
    target.hostwo = null;
    target.pacakgein = null;
    target.morehos = null;
    target.xian1 = null;
    target.baohan = null;
    target.total = null;
    target.list = null;
    target.rule = null;
    target.scrollView = null;
    target.custom = null;
    target.buy2 = null;
    target.liner = null;
    target.bottom = null;
    target.activityPacakgedetail1 = null;
  }
}
