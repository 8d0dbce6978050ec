/*
 * Lets the user edit a list of YuYueBean.ReservationListBean entries and hands it back to the
 * caller. onCreate reads the list from the "modle" extra and adds a blank entry when it is empty,
 * so there is at least one row, then gives the list to PersonaddAdapter. Adds and deletes change
 * that list and then call notifyDataSetChanged. Saving and adding both need
 * personaddAdapter.check() to return true. Leaving through the header back image or the back key
 * first shows a confirm dialog, whose quit button finishes without setting a result.
 */
package com.ralratro.palmhospital.ui.erban.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.bean.YuYueBean;
import com.ralratro.palmhospital.ui.BaseActivity;
import com.ralratro.palmhospital.ui.erban.adapter.PersonaddAdapter;
import com.ralratro.palmhospital.widget.SwipeListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonaddActivity extends BaseActivity {

    @Bind(R.id.reuturnimg)
    ImageView reuturnimg;
    @Bind(R.id.quit1)
    ImageView quit1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit)
    TextView edit;

    @Bind(R.id.rightimg)
    ImageView rightimg;
    /**
     * inflate, dialog, quit and cancel hold the most recently built confirm dialog and its two
     * buttons. Each back request rebuilds them, so cancel dismisses only the newest dialog.
     */
    private View inflate;
    private Dialog dialog;
    private TextView quit;
    private TextView cancel;
    /**
     * These are the rows shown by personaddAdapter. The activity adds and removes entries here and
     * then asks the adapter to redraw.
     */
    private List<YuYueBean.ReservationListBean> reservationList;

    /**
     * This field is set only in onKeyDown; the header image path uses a local WindowManager
     * instead.
     */
    WindowManager windowManager;
    @Bind(R.id.addlayout)
    RelativeLayout addperson;

    @Bind(R.id.listView)
    SwipeListView listView;
    PersonaddAdapter personaddAdapter;

    /**
     * These five values start empty and are never reassigned in this class, so addNullListItem
     * always builds a blank entry.
     */
    String namestr="";
    String idcard="";
    String phone="";
    String time="";
    String sex="";


    /**
     * Holds the entry most recently appended by addNullListItem.
     */
    YuYueBean.ReservationListBean yuYueBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personadd);
        ButterKnife.bind(this);

        reuturnimg.setVisibility(View.VISIBLE);
        reuturnimg.setImageResource(R.drawable.fhu);
        textView.setText("体检人信息");
        textView.setTextColor(getResources().getColor(R.color.black));
        edit.setVisibility(View.VISIBLE);
        edit.setText("保存");
        edit.setTextColor(getResources().getColor(R.color.medicalappointtextselect));
        // The cast is unchecked, so the caller must put a List of ReservationListBean under
        // "modle". The extra must also be present, because size() is called on it directly.
        reservationList= (List<YuYueBean.ReservationListBean>) getIntent().getSerializableExtra("modle");
        // An empty incoming list is replaced by a new ArrayList holding one blank entry, so the
        // form shows a row to fill in. A non-empty list is shown as received.
        if(reservationList.size()==0){
            reservationList =new ArrayList<YuYueBean.ReservationListBean>();
            addNullListItem();
            personaddAdapter=new PersonaddAdapter(reservationList,PersonaddActivity.this);
            listView.setAdapter(personaddAdapter);
        }else{
            personaddAdapter=new PersonaddAdapter(reservationList,PersonaddActivity.this);
            listView.setAdapter(personaddAdapter);
        }


    }

    /**
     * Appends a blank entry to reservationList. Once the adapter is attached, the caller must call
     * notifyDataSetChanged, as the add branch of onClick does.
     */
    private void addNullListItem() {
        yuYueBean = new YuYueBean.ReservationListBean();
        yuYueBean.setName(namestr);
        yuYueBean.setIdentifyId(idcard);
        yuYueBean.setPhone(phone);
        yuYueBean.setTime(time);
        yuYueBean.setSex(sex);
        reservationList.add( yuYueBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delete listener is set on every resume and replaces any earlier one. The adapter
        // exists by then because onCreate creates it on both branches.
        personaddAdapter.setmOnSlideListener(new PersonaddAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // A delete is ignored when only one entry remains, so the list never becomes
                // empty. With two rows, deleting position 0 leaves one row, and a further delete
                // does nothing.
                if(reservationList.size()>1){
                    reservationList.remove(position);
                    personaddAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    @OnClick({R.id.reuturnimg,R.id.addlayout,R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuturnimg:
                // Builds the confirm dialog: its quit button closes the activity and its cancel
                // button only dismisses the dialog.
                dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(this).inflate(R.layout.view_quit, null);
                // 获取自定义Dialog布局中的控件
                quit = (TextView) inflate.findViewById(R.id.quit);
                cancel = (TextView) inflate.findViewById(R.id.cancel);
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                WindowManager windowManager2 = getWindowManager();
                Display display2 = windowManager2.getDefaultDisplay();
                WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();
                // Stretches the dialog to the full display width while keeping it vertically
                // centred.
                lp2.width = display2.getWidth();
                dialogWindow.setAttributes(lp2);
                dialog.show();

                quit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish here sets no result, so unlike the save path the caller gets no
                        // "tijianlist" data.
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.edit:
                // When check() returns false, saving does nothing and the screen stays open.
                if (personaddAdapter.check()) {
                    // Only the first entry's time is tested. If it is non-empty, every entry's
                    // time is reset to "" before returning, so three entries whose first time is
                    // "10:00" all go back with time "".
                    if(!reservationList.get(0).getTime().equals("")){
                        for (int j=0;j<reservationList.size();j++){
                            reservationList.get(j).setTime("");
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The list goes back under "tijianlist" with result code 1000 rather than
                    // RESULT_OK.
                    bundle.putSerializable("tijianlist", (Serializable) reservationList);
                    intent.putExtras(bundle);
                    setResult(1000, intent);
                    finish();
                }
                break;
            case R.id.addlayout:
                // A new blank row is appended only when the current rows pass check().
                if (personaddAdapter.check()) {
                    addNullListItem();
                    personaddAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; auto-repeated events, whose repeat count is
        // above 0, go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.view_quit, null);
            // 获取自定义Dialog布局中的控件
            quit = (TextView) inflate.findViewById(R.id.quit);
            cancel = (TextView) inflate.findViewById(R.id.cancel);
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
            windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = display.getWidth();
            dialogWindow.setAttributes(lp);
            dialog.show();

            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Returning true consumes the back press, so the activity stays open until quit is
            // tapped in the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
