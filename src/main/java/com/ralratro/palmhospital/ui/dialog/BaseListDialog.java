/*
 * Bottom-anchored, full-width dialog that shows a list of text labels. Subclasses supply the
 * labels through setData and handle taps by overriding onItemClick. initView inflates
 * dialog_listview and looks up the list. initData then styles the window and attaches the
 * DialogListAdapter, so initView must have run before initData or lv_refresh is still null.
 */
package com.ralratro.palmhospital.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.ralratro.palmhospital.R;

import java.util.List;

public class BaseListDialog extends BaseDialog implements OnItemClickListener {


    private ListView lv_refresh;
    private DialogListAdapter dialogListAdapter;

    public BaseListDialog(Context context) {
        this(context, R.style.Theme_Transparent);
    }

    public BaseListDialog(Context context, int theme) {
        super(context, theme);
        // The adapter is built in the constructor, so setData can be called before or after the
        // list is attached.
        dialogListAdapter = new DialogListAdapter(context);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.dialog_listview);
        setCanceledOnTouchOutside(true);
        lv_refresh = (ListView) findViewById(R.id.lv_refresh);
    }

    @Override
    public void initData() {
        super.initData();
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the list span the
        // full width of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.BOTTOM);
        lv_refresh.setAdapter(dialogListAdapter);
        lv_refresh.setOnItemClickListener(this);
    }

    // 客户端点击事件监听
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Replaces the adapter's list with the given one and redraws it; the adapter draws the last
     * label in a different colour.
     */
    public void setData(List<String> lables) {
        dialogListAdapter.setLables(lables);
        dialogListAdapter.notifyDataSetChanged();
    }
}
