/*
 * Connects UpdaphoneActivity's annotated fields to the views of its inflated layout, and routes
 * clicks on the return image and the login button to the activity's onClick. Every lookup is
 * required, so bind must run after the layout is set. unbind clears the same five fields so the
 * activity no longer holds the views.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;

public class UpdaphoneActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.UpdaphoneActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with an error naming this field and method when the layout has no
    // view with this id, instead of leaving the field null.
    View view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = ((ImageView)finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'"));
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View textView = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = ((TextView)finder.castView(textView, R.id.textView, "field 'textView'"));
    View usernameView = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = ((EditText)finder.castView(usernameView, R.id.username, "field 'username'"));
    View loginView = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = ((Button)finder.castView(loginView, R.id.login, "field 'login'"));
    loginView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View layoutView = finder.findRequiredView(source, R.id.activity_updaphone, "field 'activityUpdaphone'");
    target.activityUpdaphone = ((RelativeLayout)finder.castView(layoutView, R.id.activity_updaphone, "field 'activityUpdaphone'"));
  }

  @Override
  public void unbind(T target)
  {
    // Only the fields set in bind are cleared; the click listeners stay attached to the views
    // themselves.
    target.reuturnimg = null;
    target.textView = null;
    target.username = null;
    target.login = null;
    target.activityUpdaphone = null;
  }
}
