package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.erban.model.TReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilepagerFragmentTest {

    @Test
    public void newInstanceMakesTheReportPageNotATabPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = FilepagerFragment.newInstance(new TReport());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(FilepagerFragment.class, page.getClass());
        assertNull(page.getView().findViewById(R.id.gridview));   // fragment_filepager, not the tab's grid
    }
}
