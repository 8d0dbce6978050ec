/*
 * Connects RegisterActivity's layout views to its fields and sends their clicks to its click
 * method. bind looks up each required view in source by resource id, casts it to the field's type
 * and stores it on target. For six of the nine views it also installs a click listener that
 * forwards to target.click. unbind clears the same nine fields, so bind must run before the fields
 * are used, and unbind drops the references afterwards.
 */
package com.ralratro.palmhospital.ui.loginInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached to the view just
        // found, before the next lookup reassigns it.
        View view;
        // findRequiredView reports the given description when the id is absent from source, so a
        // layout lacking any of these ids stops binding instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
        // castView checks that the view really has the field's widget type; a layout that declares
        // a different widget for this id fails here.
        target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = (EditText) finder.castView(view, R.id.number, "field 'number'");
        view = (View) finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = (Button) finder.castView(view, R.id.next, "field 'next'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Every clickable view feeds the same target.click, which picks the action by view
                // id; DebouncingOnClickListener suppresses rapid repeated taps, so a double tap
                // does not send a request twice.
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = (ImageView) finder.castView(view, R.id.checkBox, "field 'checkBox'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.problem, "field 'problem'");
        target.problem = (TextView) finder.castView(view, R.id.problem, "field 'problem'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.getnumber, "field 'getnumber'");
        target.getnumber = (TextView) finder.castView(view, R.id.getnumber, "field 'getnumber'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        // textView gets no listener; it only shows the title text set in onCreate.
        view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
        view = (View) finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg'");
        target.reuturnimg = (ImageView) finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.xieyi, "field 'xieyi'");
        target.xieyi = (TextView) finder.castView(view, R.id.xieyi, "field 'xieyi'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is nulled here, including those without listeners; the listeners
        // themselves are not removed from the views.
        target.phone = null;
        target.number = null;
        target.next = null;
        target.checkBox = null;
        target.problem = null;
        target.getnumber = null;
        target.textView = null;
        target.reuturnimg = null;
        target.xieyi = null;
    }
}
