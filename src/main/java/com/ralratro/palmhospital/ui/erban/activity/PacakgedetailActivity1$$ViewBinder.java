/*
 * Binds the views of a package-detail activity's layout to fields of that activity, and routes
 * clicks on a set of those views to the activity's single onClick method. ButterKnife calls bind
 * once the activity's content view exists: each view is looked up by resource id, cast to its
 * field's type and stored on the target. Fourteen of the views also get a click listener that
 * forwards to target.onClick(View). unbind later clears every reference that bind stored, so the
 * activity stops holding its views.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

/**
 * The type bound on T lets this binder write the activity's view fields directly, so those fields
 * must be visible within this package and cannot be private.
 */
public class PacakgedetailActivity1$$ViewBinder<T extends PacakgedetailActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are located in source, which is the activity itself or a root
   * view. Steps run strictly in order, so if any required id is absent, the exception stops
   * binding midway and leaves later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each looked-up view; it is reassigned before every cast and listener
    // registration, so each listener always attaches to the view just found.
    View view;
    // A required lookup fails with an exception instead of returning null. The description string
    // names both the field and the click method, so the error points at the binding that broke.
    view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    // castView converts the found View to the field's declared type; a layout widget of an
    // incompatible class fails here with the field named in the message.
    target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
    // The listener is set on the view just found, not on the cast field. Both refer to the same
    // object, so the choice only matters for readability.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every clickable view forwards to this same onClick, so the activity must tell the
          // sources apart, for example by checking the view's id, and must handle each of the
          // fourteen ids registered here.
          target.onClick(p0);
        }
      });
    // Views bound only as fields, such as this one, get no listener, and clicks on them do not
    // reach onClick.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = finder.castView(view, R.id.rightimg, "field 'rightimg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The line field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No castView call is needed because any view fits a View field; a layout change to a
    // different widget class would not fail here.
    target.line = view;
    view = finder.findRequiredView(source, R.id.pacakgename, "field 'pacakgename'");
    target.pacakgename = finder.castView(view, R.id.pacakgename, "field 'pacakgename'");
    // The descriptor names both a field and a method, which marks this view as one of those whose
    // clicks are routed to onClick.
    view = finder.findRequiredView(source, R.id.foucus, "field 'foucus' and method 'onClick'");
    target.foucus = finder.castView(view, R.id.foucus, "field 'foucus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The resource id and field name differ here: R.id.img fills the field img1. Renaming either
    // side needs this line and the unbind line changed together.
    view = finder.findRequiredView(source, R.id.img, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img, "field 'img1'");
    view = finder.findRequiredView(source, R.id.totalkind, "field 'totalkind'");
    target.totalkind = finder.castView(view, R.id.totalkind, "field 'totalkind'");
    view = finder.findRequiredView(source, R.id.textView45, "field 'textView45'");
    target.textView45 = finder.castView(view, R.id.textView45, "field 'textView45'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.lastprice, "field 'lastprice'");
    target.lastprice = finder.castView(view, R.id.lastprice, "field 'lastprice'");
    // Views bound for both a field and a click, like this one, must be present in the layout. A
    // missing id fails the whole bind rather than just skipping the listener.
    view = finder.findRequiredView(source, R.id.buy1, "field 'buy1' and method 'onClick'");
    target.buy1 = finder.castView(view, R.id.buy1, "field 'buy1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView29, "field 'imageView29'");
    target.imageView29 = finder.castView(view, R.id.imageView29, "field 'imageView29'");
    view = finder.findRequiredView(source, R.id.textView46, "field 'textView46' and method 'onClick'");
    target.textView46 = finder.castView(view, R.id.textView46, "field 'textView46'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hosname, "field 'hosname'");
    target.hosname = finder.castView(view, R.id.hosname, "field 'hosname'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.location1, "field 'location1' and method 'onClick'");
    target.location1 = finder.castView(view, R.id.location1, "field 'location1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select1, "field 'select1' and method 'onClick'");
    target.select1 = finder.castView(view, R.id.select1, "field 'select1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hosone, "field 'hosone'");
    target.hosone = finder.castView(view, R.id.hosone, "field 'hosone'");
    // Like line, xian is a plain View field, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.xian = view;
    view = finder.findRequiredView(source, R.id.hosname1, "field 'hosname1'");
    target.hosname1 = finder.castView(view, R.id.hosname1, "field 'hosname1'");
    view = finder.findRequiredView(source, R.id.level2, "field 'level2'");
    target.level2 = finder.castView(view, R.id.level2, "field 'level2'");
    view = finder.findRequiredView(source, R.id.location2, "field 'location2' and method 'onClick'");
    target.location2 = finder.castView(view, R.id.location2, "field 'location2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select2, "field 'select2' and method 'onClick'");
    target.select2 = finder.castView(view, R.id.select2, "field 'select2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hostwo, "field 'hostwo'");
    target.hostwo = finder.castView(view, R.id.hostwo, "field 'hostwo'");
    view = finder.findRequiredView(source, R.id.morehos, "field 'morehos' and method 'onClick'");
    target.morehos = finder.castView(view, R.id.morehos, "field 'morehos'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list and itemlist fields only receive the view here; filling them with data is left to
    // the activity once bind has returned.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.rule, "field 'rule'");
    target.rule = finder.castView(view, R.id.rule, "field 'rule'");
    view = finder.findRequiredView(source, R.id.custom, "field 'custom' and method 'onClick'");
    target.custom = finder.castView(view, R.id.custom, "field 'custom'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy2, "field 'buy2' and method 'onClick'");
    target.buy2 = finder.castView(view, R.id.buy2, "field 'buy2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.hos, "field 'hos'");
    target.hos = finder.castView(view, R.id.hos, "field 'hos'");
    view = finder.findRequiredView(source, R.id.hosin, "field 'hosin'");
    target.hosin = finder.castView(view, R.id.hosin, "field 'hosin'");
    view = finder.findRequiredView(source, R.id.hosselect, "field 'hosselect'");
    target.hosselect = finder.castView(view, R.id.hosselect, "field 'hosselect'");
    view = finder.findRequiredView(source, R.id.address1, "field 'address1'");
    target.address1 = finder.castView(view, R.id.address1, "field 'address1'");
    view = finder.findRequiredView(source, R.id.address2, "field 'address2'");
    target.address2 = finder.castView(view, R.id.address2, "field 'address2'");
    view = finder.findRequiredView(source, R.id.pacakgein, "field 'pacakgein'");
    target.pacakgein = finder.castView(view, R.id.pacakgein, "field 'pacakgein'");
    view = finder.findRequiredView(source, R.id.promote, "field 'promote'");
    target.promote = finder.castView(view, R.id.promote, "field 'promote'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.itemlist, "field 'itemlist'");
    target.itemlist = finder.castView(view, R.id.itemlist, "field 'itemlist'");
    // The layout id is scrollView with a capital V, while the field is scrollview. The lookup uses
    // the id and the message uses the field name.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollView, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.baohan, "field 'baohan'");
    target.baohan = finder.castView(view, R.id.baohan, "field 'baohan'");
    // Last lookup in bind. After it returns, all forty-eight fields are set, and the activity can
    // use them from this point on.
    view = finder.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian1 = finder.castView(view, R.id.xian1, "field 'xian1'");
  }

  /**
   * unbind nulls exactly the forty-eight fields that bind assigned, in the same order, so an
   * activity kept alive after its views go away does not pin them. Listeners set in bind stay
   * attached to the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    // After unbind, any code in the activity that reads these fields, including an onClick still
    // queued by the debouncing listener, sees null.
    target.reuturnimg = null;
    target.textView = null;
    target.rightimg = null;
    target.line = null;
    target.pacakgename = null;
    target.foucus = null;
    target.img1 = null;
    target.totalkind = null;
    target.textView45 = null;
    target.price = null;
    target.lastprice = null;
    target.buy1 = null;
    target.imageView29 = null;
    target.textView46 = null;
    target.hosname = null;
    target.level = null;
    target.location1 = null;
    target.select1 = null;
    target.hosone = null;
    target.xian = null;
    target.hosname1 = null;
    target.level2 = null;
    target.location2 = null;
    target.select2 = null;
    target.hostwo = null;
    target.morehos = null;
    target.list = null;
    target.rule = null;
    target.custom = null;
    target.buy2 = null;
    target.liner = null;
    target.name = null;
    target.address = null;
    target.location = null;
    target.distance = null;
    target.hos = null;
    target.hosin = null;
    target.hosselect = null;
    target.address1 = null;
    target.address2 = null;
    target.pacakgein = null;
    target.promote = null;
    target.total = null;
    target.itemlist = null;
    target.scrollview = null;
    target.bottom = null;
    target.baohan = null;
    // Adding a binding in bind needs a matching line here; a field left out would keep its view
    // referenced after unbind.
    target.xian1 = null;
  }
}
