package com.ralratro.palmhospital.ui.erban.adapter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.Taocangoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckbiaoAdapterTest {

    @Test
    public void aLabelWithAnIconLoadsItEvenInARecycledRow() {
        // the package detail screen's label strip: "电子报告" has no icon of its own, the next label brings one
        List<Taocangoods.CommodityBean.LabelsBean> labels = new ArrayList<>();
        labels.add(label("电子报告", ""));
        labels.add(label("专家解读", "http://images.example/labels/expert.png"));
        Context app = RuntimeEnvironment.getApplication();
        CheckbiaoAdapter adapter = new CheckbiaoAdapter(labels, app);
        FrameLayout parent = new FrameLayout(app);

        View row = adapter.getView(0, null, parent);
        ImageView icon = (ImageView) adapter.getView(1, row, parent).findViewById(R.id.medicalimg);
        String loading = ImageLoader.getInstance().getLoadingUriForView(icon);
        assertTrue(String.valueOf(loading), loading != null && loading.startsWith("http://images.example/labels/expert.png"));
    }

    private static Taocangoods.CommodityBean.LabelsBean label(String name, String icon) {
        Taocangoods.CommodityBean.LabelsBean label = new Taocangoods.CommodityBean.LabelsBean();
        label.setName(name);
        label.setIcon(icon);
        return label;
    }
}
