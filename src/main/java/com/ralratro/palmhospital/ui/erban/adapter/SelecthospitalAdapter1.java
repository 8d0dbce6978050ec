package com.ralratro.palmhospital.ui.erban.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ralratro.palmhospital.ui.erban.model.Selecthospital;

import java.util.List;

/**
 * 套餐详情 选择医院（同 SelecthospitalAdapter，点选圆圈等同点击该行）
 */
public class SelecthospitalAdapter1 extends SelecthospitalAdapter {

    public SelecthospitalAdapter1(List<Selecthospital.ListBean> listBeen, Context context) {
        super(listBeen, context, new Callback() {
            @Override
            public void click(View v) {
                int position = (Integer) v.getTag();
                View row = v;
                while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                    row = (View) row.getParent();
                }
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    list.performItemClick(row, position, position);
                }
            }
        });
    }
}
