package com.ralratro.palmhospital.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralratro.palmhospital.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.dicribtxt, "field 'dicribtxt'");
    target.dicribtxt = finder.castView(view, R.id.dicribtxt, "field 'dicribtxt'");
    view = finder.findRequiredView(source, R.id.quitchat, "field 'quitchat'");
    target.quitchat = finder.castView(view, R.id.quitchat, "field 'quitchat'");
    view = finder.findRequiredView(source, R.id.surplustime, "field 'surplustime'");
    target.surplustime = finder.castView(view, R.id.surplustime, "field 'surplustime'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
  }

  @Override public void unbind(T target) {
    target.person = null;
    target.dicribtxt = null;
    target.quitchat = null;
    target.surplustime = null;
    target.time = null;
    target.title = null;
    target.bottom = null;
  }
}
