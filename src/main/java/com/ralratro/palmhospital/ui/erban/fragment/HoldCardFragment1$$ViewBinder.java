/*
 * Wires every view field of HoldCardFragment1 to its view in an inflated layout and routes the
 * clicks of ten of those views into the fragment's single onClick handler. bind looks up each id
 * in source through the ButterKnife Finder, casts the view to the field's declared type, stores it
 * on target, and attaches a debouncing listener wherever a click handler is declared. unbind
 * clears the same twenty fields so the fragment no longer holds views after its layout is torn
 * down. bind must run before any field is read, and unbind after the views stop being used.
 */
package com.ralratro.palmhospital.ui.erban.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

/**
 * Typed on the fragment class or a subclass, so the field assignments and onClick calls resolve
 * against the fragment's package-private members.
 */
public class HoldCardFragment1$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.fragment.HoldCardFragment1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.toobar, "field 'toobar'");
        target.toobar = finder.castView(view, R.id.toobar, "field 'toobar'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The line field is declared as a plain View, so the found view is stored without a
        // castView step.
        target.line = view;
        // The description names both the field and the handler because this view serves twice:
        // once as the field and once as the owner of the click listener attached below.
        view = finder.findRequiredView(source, R.id.card, "field 'card' and method 'onClick'");
        target.card = finder.castView(view, R.id.card, "field 'card'");
        // Every listener forwards to the same target.onClick, which tells the views apart by id,
        // and DebouncingOnClickListener filters rapid repeated clicks before doClick is reached.
        // The listener captures target, so the fragment stays reachable for as long as the view
        // holds the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onClick'");
        target.password = finder.castView(view, R.id.password, "field 'password'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cardlogin, "field 'cardlogin' and method 'onClick'");
        target.cardlogin = finder.castView(view, R.id.cardlogin, "field 'cardlogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phonelogin, "field 'phonelogin' and method 'onClick'");
        target.phonelogin = finder.castView(view, R.id.phonelogin, "field 'phonelogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'onClick'");
        target.yanzhengma = finder.castView(view, R.id.yanzhengma, "field 'yanzhengma'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
        target.send = finder.castView(view, R.id.send, "field 'send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phonelogin1, "field 'phonelogin1' and method 'onClick'");
        target.phonelogin1 = finder.castView(view, R.id.phonelogin1, "field 'phonelogin1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cardlogin1, "field 'cardlogin1' and method 'onClick'");
        target.cardlogin1 = finder.castView(view, R.id.cardlogin1, "field 'cardlogin1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id statue is bound to the field named statuebar, and the description string
        // follows the field name rather than the id.
        view = finder.findRequiredView(source, R.id.statue, "field 'statuebar'");
        target.statuebar = finder.castView(view, R.id.statue, "field 'statuebar'");
        view = finder.findRequiredView(source, R.id.logincard, "field 'logincard'");
        target.logincard = finder.castView(view, R.id.logincard, "field 'logincard'");
        view = finder.findRequiredView(source, R.id.loginphone, "field 'loginphone'");
        target.loginphone = finder.castView(view, R.id.loginphone, "field 'loginphone'");
        view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
        target.all = finder.castView(view, R.id.all, "field 'all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four ImageViews get no listener here; the fragment passes each one to
        // EditTextUtils.clearButtonListener together with an input field.
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
        view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
        target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
        view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
        target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    }

    /**
     * Sets each of the twenty fields bound above back to null, in the same order. The click
     * listeners stay on the views themselves and are not removed.
     */
    @Override
    public void unbind(T target) {
        target.textView = null;
        target.toobar = null;
        target.line = null;
        target.card = null;
        target.password = null;
        target.cardlogin = null;
        target.phonelogin = null;
        target.phone = null;
        target.yanzhengma = null;
        target.send = null;
        target.phonelogin1 = null;
        target.cardlogin1 = null;
        target.statuebar = null;
        target.logincard = null;
        target.loginphone = null;
        target.all = null;
        target.iv = null;
        target.iv1 = null;
        target.iv4 = null;
        target.iv3 = null;
    }
}
