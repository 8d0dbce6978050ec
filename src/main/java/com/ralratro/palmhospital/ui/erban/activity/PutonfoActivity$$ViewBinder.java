/*
 * Connects PutonfoActivity's annotated fields to the views of its inflated layout and routes
 * clicks on eleven of those views to the activity's single onClick method. bind runs first: it
 * looks up each view by resource id, casts it to the field's declared type and stores it on the
 * target. unbind later clears those same fields. The activity depends on bind having run before it
 * reads any of these fields, such as the form inputs, the gender markers or the countdown button.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * Typed on the activity or a subclass so the assignments can reach its package-private fields
 * directly from this same package.
 */
public class PutonfoActivity$$ViewBinder<T extends PutonfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, which throws when the id is absent from source, so a
        // layout missing any of these ids fails here instead of leaving a null field; the quoted
        // text only labels the field or method in that error.
        View view;
        view = finder.findRequiredView(source, R.id.activity_putonfo, "field 'activity_putonfo'");
        target.activity_putonfo = finder.castView(view, R.id.activity_putonfo, "field 'activity_putonfo'");
        // reuturnimg is both stored and wired for clicks, which is why its description names
        // method 'onClick' as well as the field.
        view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
        target.reuturnimg = finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops a click arriving
        // while an earlier debounced click is still pending, then hands the clicked view to
        // onClick, where the activity switches on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // textView gets no listener; the activity only writes its title text into it.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.woman, "field 'woman' and method 'onClick'");
        target.woman = finder.castView(view, R.id.woman, "field 'woman'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.girl, "field 'girl' and method 'onClick'");
        target.girl = finder.castView(view, R.id.girl, "field 'girl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onClick'");
        target.man = finder.castView(view, R.id.man, "field 'man'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // r1, r2, r9 and r3 are bound as fields only; among the row layouts just r6 below is given
        // a click listener.
        view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
        target.r1 = finder.castView(view, R.id.r1, "field 'r1'");
        view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
        // v2, v9, v3, v5 and v7 are declared as plain View, so the looked-up view is assigned
        // without a castView step.
        target.v2 = view;
        view = finder.findRequiredView(source, R.id.r2, "field 'r2'");
        target.r2 = finder.castView(view, R.id.r2, "field 'r2'");
        view = finder.findRequiredView(source, R.id.v9, "field 'v9'");
        target.v9 = view;
        view = finder.findRequiredView(source, R.id.r9, "field 'r9'");
        target.r9 = finder.castView(view, R.id.r9, "field 'r9'");
        view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
        target.v3 = view;
        // getnumber forwards to onClick, which requests a code; the countdown that disables the
        // button afterwards lives in the activity, not here.
        view = finder.findRequiredView(source, R.id.getnumber, "field 'getnumber' and method 'onClick'");
        target.getnumber = finder.castView(view, R.id.getnumber, "field 'getnumber'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.r3, "field 'r3'");
        target.r3 = finder.castView(view, R.id.r3, "field 'r3'");
        view = finder.findRequiredView(source, R.id.v5, "field 'v5'");
        target.v5 = view;
        view = finder.findRequiredView(source, R.id.r6, "field 'r6' and method 'onClick'");
        target.r6 = finder.castView(view, R.id.r6, "field 'r6'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.v7, "field 'v7'");
        target.v7 = view;
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // name, idcard, phone and number are EditTexts that also get click listeners; onClick's
        // switch has no case for their ids, so their clicks reach its default branch.
        view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.idcard, "field 'idcard' and method 'onClick'");
        target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.number, "field 'number' and method 'onClick'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The three marker images are bound without listeners; taps land on the woman, girl and
        // man containers, and onClick repaints these images.
        view = finder.findRequiredView(source, R.id.womanimg, "field 'womanimg'");
        target.womanimg = finder.castView(view, R.id.womanimg, "field 'womanimg'");
        view = finder.findRequiredView(source, R.id.girlimg, "field 'girlimg'");
        target.girlimg = finder.castView(view, R.id.girlimg, "field 'girlimg'");
        view = finder.findRequiredView(source, R.id.manimg, "field 'manimg'");
        target.manimg = finder.castView(view, R.id.manimg, "field 'manimg'");
    }

    @Override
    public void unbind(T target) {
        target.activity_putonfo = null;
        target.reuturnimg = null;
        target.textView = null;
        target.woman = null;
        target.girl = null;
        target.man = null;
        target.r1 = null;
        target.v2 = null;
        target.r2 = null;
        target.v9 = null;
        target.r9 = null;
        target.v3 = null;
        target.getnumber = null;
        target.r3 = null;
        target.v5 = null;
        target.r6 = null;
        target.v7 = null;
        target.save = null;
        target.time = null;
        target.name = null;
        target.idcard = null;
        target.phone = null;
        target.number = null;
        target.womanimg = null;
        target.girlimg = null;
        target.manimg = null;
    }
}
