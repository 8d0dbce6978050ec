/*
 * Connects UpdatephoneActivity's fields to its layout's views. Clicks on the return image, the
 * receive-code TimeButton and the confirm text all go to the activity's single onClick, which
 * tells them apart by view id. Every lookup is required, so bind must follow setContentView, and
 * unbind clears the six bound fields.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.widget.TimeButton;

public class UpdatephoneActivity$$ViewBinder<T extends com.ralratro.palmhospital.ui.erban.activity.UpdatephoneActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.reuturnimg, "field 'reuturnimg' and method 'onClick'");
    target.reuturnimg = ((ImageView)finder.castView(view, R.id.reuturnimg, "field 'reuturnimg'"));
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
    // The phone and code fields get no listeners; their text is read only when a click starts a
    // request.
    View phoneView = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = ((EditText)finder.castView(phoneView, R.id.phone, "field 'phone'"));
    View phoneNumberView = finder.findRequiredView(source, R.id.et_phonenumber, "field 'etPhonenumber'");
    target.etPhonenumber = ((EditText)finder.castView(phoneNumberView, R.id.et_phonenumber, "field 'etPhonenumber'"));
    View receiveCodeView = finder.findRequiredView(source, R.id.tv_receivecode, "field 'tvReceivecode' and method 'onClick'");
    // The view is cast to TimeButton, so the layout must declare that widget type for this id or
    // castView fails.
    target.tvReceivecode = ((TimeButton)finder.castView(receiveCodeView, R.id.tv_receivecode, "field 'tvReceivecode'"));
    // Each clickable view gets its own debouncing listener, so quick repeated taps do not send
    // duplicate code or confirm requests.
    receiveCodeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View confirmView = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = ((TextView)finder.castView(confirmView, R.id.tv_confirm, "field 'tvConfirm'"));
    confirmView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    target.reuturnimg = null;
    target.textView = null;
    target.phone = null;
    target.etPhonenumber = null;
    target.tvReceivecode = null;
    target.tvConfirm = null;
  }
}
