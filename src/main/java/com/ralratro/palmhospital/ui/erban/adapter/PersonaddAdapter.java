/*
 * Edits a list of reservation persons in place. Each row binds name, phone and ID-number EditTexts
 * and two sex toggle images to one ReservationListBean, and every edit writes straight back into
 * that bean. Each EditText keeps its TextWatcher in its tag, so a reused row drops the previous
 * item's watcher before new text is set. The delete icon removes a row only while more than one
 * remains, and a tap on the row body is passed to the OnDeleteListener given through
 * setmOnSlideListener. check walks the list in order and validates each entry.
 */
package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.utils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonaddAdapter extends BaseAdapter {
  private Context context;
  private List<YuYueBean.ReservationListBean> reservationListBeen;

  public PersonaddAdapter(List<YuYueBean.ReservationListBean> reservationListBeen, Context context) {
    this.reservationListBeen = reservationListBeen;
    this.context = context;
  }


  @Override
  public int getCount() {
    return reservationListBeen.size();
  }

  @Override
  public Object getItem(int position) {
    return reservationListBeen.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  int s = 1;
  /**
   * An adapter field, not a local: getView overwrites it on each call, so the click listeners
   * capture finalViewHolder instead.
   */
  ViewHolder viewHolder = null;

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.activity_yuyueperson, null);
      viewHolder.name = (EditText) convertView.findViewById(R.id.name);
      viewHolder.s1 = (ImageView) convertView.findViewById(R.id.s1);
      viewHolder.s2 = (ImageView) convertView.findViewById(R.id.s2);
      viewHolder.phonenumber = (EditText) convertView.findViewById(R.id.phonenumber);
      viewHolder.idcard = (EditText) convertView.findViewById(R.id.idcard);
      viewHolder.rlSwipeItem = (RelativeLayout) convertView.findViewById(R.id.rlSwipeItem);
      viewHolder.shanchu = (ImageView) convertView.findViewById(R.id.shanchu);
      convertView.setTag(viewHolder);
    }else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // Listeners are set on every bind so they capture the current position. The row body only
    // reports the position and leaves any removal to the listener.
    viewHolder.rlSwipeItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnSlideListener != null) {
          mOnSlideListener.onDelete(position);
        }
      }
    });
    viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Keeps at least one entry: with a single person the tap does nothing. Otherwise the bean
        // at this position is removed and the list redrawn, so later positions shift down by one.
        if (reservationListBeen.size() > 1) {
          reservationListBeen.remove(position);
          PersonaddAdapter.this.notifyDataSetChanged();
        }
      }
    });
    final YuYueBean.ReservationListBean reservation = reservationListBeen.get(position);
    // Only sex "2" marks s2 as chosen; any other value, including null, marks s1.
    if ("2".equals(reservation.getSex())) {
      viewHolder.s2.setImageResource(R.drawable.dianxuansel);
      viewHolder.s1.setImageResource(R.drawable.dianxuan);
    } else {

      viewHolder.s1.setImageResource(R.drawable.dianxuansel);
      viewHolder.s2.setImageResource(R.drawable.dianxuan);
    }
    //重置insertListener
    if (viewHolder.name.getTag() instanceof TextWatcher) {
      viewHolder.name.removeTextChangedListener((TextWatcher) viewHolder.name.getTag());
    }
    // The old watcher must be removed before setText. Otherwise setText would fire it and write
    // this item's name into the bean of the item the row showed before.
    viewHolder.name.setText(reservation.getName());
    TextWatcher insertListener = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Empty or null text is stored as an empty string, never as null.
        if (TextUtils.isEmpty(s)) {
          reservation.setName("");
        } else {
          reservation.setName(s.toString());
        }
      }
    };
    viewHolder.name.addTextChangedListener(insertListener);
    //将insertListener设置成该EditText的监听器，直接保存起来，下次tag出来
    viewHolder.name.setTag(insertListener);

    //重置insertListener
    if (viewHolder.phonenumber.getTag() instanceof TextWatcher) {
      viewHolder.phonenumber.removeTextChangedListener((TextWatcher) viewHolder.phonenumber.getTag());
    }
    // Same removal order as for the name field, so the previous item's phone is not overwritten.
    viewHolder.phonenumber.setText(reservation.getPhone());
    TextWatcher insertListener1 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          reservation.setPhone("");
        } else {
          reservation.setPhone(s.toString());
        }

      }
    };
    viewHolder.phonenumber.addTextChangedListener(insertListener1);
    //将insertListener设置成该EditText的监听器，直接保存起来，下次tag出来
    viewHolder.phonenumber.setTag(insertListener1);
    //重置insertListener
    if (viewHolder.idcard.getTag() instanceof TextWatcher) {
      viewHolder.idcard.removeTextChangedListener((TextWatcher) viewHolder.idcard.getTag());
    }
    // Same removal order again, protecting the previous item's ID number.
    viewHolder.idcard.setText(reservation.getIdentifyId());
    TextWatcher insertListener2 = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
          reservation.setIdentifyId("");
        } else {
          reservation.setIdentifyId(s.toString());
        }
      }
    };
    viewHolder.idcard.addTextChangedListener(insertListener2);
    //将insertListener设置成该EditText的监听器，直接保存起来，下次tag出来
    viewHolder.idcard.setTag(insertListener2);


    final ViewHolder finalViewHolder = viewHolder;
    // Tapping s1 stores sex "1" and tapping s2 stores "2", and both images update at once without
    // a redraw.
    finalViewHolder.s1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        finalViewHolder.s1.setImageResource(R.drawable.dianxuansel);
        finalViewHolder.s2.setImageResource(R.drawable.dianxuan);
        reservation.setSex("1");
      }
    });
    finalViewHolder.s2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        finalViewHolder.s2.setImageResource(R.drawable.dianxuansel);
        finalViewHolder.s1.setImageResource(R.drawable.dianxuan);
        reservation.setSex("2");
      }
    });
    // A null or empty sex defaults to "1", matching the s1 image shown above. Because this runs
    // during binding, the bean gets a value even if the user never taps.
    if (reservation.getSex() == null || reservation.getSex().equals("")){
      reservation.setSex("1");
    }
    return convertView;
  }

  /**
   * Returns true only if every entry passes. Checking stops at the first entry that fails, so only
   * one toast appears, and an empty list returns false because ischeck starts false.
   */
  public boolean check(){
    boolean ischeck = false;
    for (YuYueBean.ReservationListBean reservation : reservationListBeen) {
    ischeck = false;
    String name = reservation.getName();
    String phone = reservation.getPhone();
    String idcard = reservation.getIdentifyId();
    if (name == null || name.equals("")){
      //不能为空
      ToastUtils.showShort("请填写姓名！");
    }else if (phone == null || phone.equals("")) {
      //不能为空
      ToastUtils.showShort("请填写电话！");
    }else {
      // The phone must be 11 digits: a 1, then a two-digit prefix from the allowed set, then 8
      // digits. For example, 13812345678 passes, while 12812345678 fails on its second digit.
      Pattern p = Pattern.compile("^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$");
      Matcher m = p.matcher(phone);
      if (!m.matches()) {
        ToastUtils.showShort("请输入正确手机号！");
      } else if (idcard == null || idcard.equals("")) {
        ToastUtils.showShort("请填写身份证号！");
      } else {
        //15位身份证
        Pattern reg15 = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
        //18位身份证
        Pattern reg18 = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        // reg15 takes 15 digits with a non-zero first digit, 7 more digits, then month, day and 3
        // digits. reg18 takes 18 characters with a 4-digit year starting non-zero, and a last
        // character that is a digit or an uppercase X. Both patterns are anchored, so find acts as
        // a full match.
        if (reg15.matcher(idcard).find() || reg18.matcher(idcard).find()) {
          ischeck = true;
          //身份证无误  正常进行  保存联系人
        } else {
          //身份证找错 toast
          ToastUtils.showShort("请填写正确的身份证号！");
        }
      }
    }
    if (!ischeck) {
      break;
    }
    }
    return ischeck;
  }

  public interface OnDeleteListener {
    void onDelete(int position);
  }

  public void setmOnSlideListener(OnDeleteListener mOnSlideListener) {
    this.mOnSlideListener = mOnSlideListener;
  }

  /**
   * Null until set; the row click checks for null, so without a listener a tap on the row body
   * does nothing.
   */
  private OnDeleteListener mOnSlideListener;

  public static class ViewHolder {
    EditText name;
    ImageView s1;
    ImageView s2;
    ImageView shanchu;
    EditText phonenumber;
    EditText idcard;
    RelativeLayout rlSwipeItem;
  }
}
