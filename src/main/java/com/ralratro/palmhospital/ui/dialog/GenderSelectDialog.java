/*
 * Gender picker with the rows male, female and cancel. A tap on row 0 or 1 passes that position to
 * CompleteInfoActivity.setGender, and any tap closes the dialog.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.my.CompleteInfoActivity;

import java.util.ArrayList;

public class GenderSelectDialog extends BaseListDialog {
    private static final String TAG = GenderSelectDialog.class.getSimpleName();
    private ArrayList<String> strList;
    private Context context;


    public GenderSelectDialog(Context context, int theme) {
        super(context, theme);

        this.context=context;
    }

    public GenderSelectDialog(Context context) {
        this(context, R.style.Theme_Transparent);
    }

    @Override
    public void initData() {
        super.initData();
        strList = new ArrayList<String>();
        strList.add("男");
        strList.add("女");
        strList.add("取消");

        setData(strList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The cast runs before the switch, so even cancel needs a CompleteInfoActivity context or
        // a ClassCastException is thrown.
        CompleteInfoActivity editInfoActivity=(CompleteInfoActivity)context;
        switch (position) {
            case 0:
                //男
                editInfoActivity.setGender(position);
                break;
            case 1:
                editInfoActivity.setGender(position);
                break;

            // Row 2, cancel, sets nothing.
            default:

                break;
        }
        dismiss();
    }
}
