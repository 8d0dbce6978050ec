package com.ralratro.palmhospital.ui.tijian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    /**
     * Six cities, with 上海 also listed as the one hot city, so the list shows 7 rows: one hot row
     * plus six sorted rows.
     */
    private static final String CITIES = "{\"status\":200,\"city\":["
            + "{\"cityId\":320100,\"name\":\"南京\"},{\"cityId\":411100,\"name\":\"漯河\"},"
            + "{\"cityId\":341600,\"name\":\"亳州\"},{\"cityId\":340800,\"name\":\"安庆\"},"
            + "{\"cityId\":310100,\"name\":\"上海\"},{\"cityId\":330800,\"name\":\"衢州\"}],"
            + "\"hotCity\":[{\"cityId\":310100,\"name\":\"上海\"}]}";

    @Before
    public void setUp() {
        // Clears answers left by an earlier test. The last test depends on this to leave its
        // second request unanswered.
        FakeApi.reset();
    }

    /** Opened as the home page's city button opens it. */
    private SelectCityActivity open() {
        Intent intent = new Intent().putExtra("lay", 1);
        return Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
    }

    private static RecyclerView waitForList(SelectCityActivity activity) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The city list arrives asynchronously, so wait until the adapter has rows before reading
        // them.
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The rows as shown: "header/name" (the header is what the sticky letter header shows above the row). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // A tall layout of 480x4000 binds every row. Without it, rows off screen have no view
        // holder, and findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> headers =
                (StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh header holder is bound for each position, so each row carries the letter its
            // section header would show.
            RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(list);
            headers.onBindHeaderViewHolder(header, i);
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) header.itemView).getText() + "/" + row.getText());
        }
        return rows;
    }

    @Test
    public void citiesAreListedByPinyinAndTheChosenOneIsReturned() {
        FakeApi.answer(Apis.queryAllCity, CITIES);
        SelectCityActivity activity = open();
        RecyclerView list = waitForList(activity);

        // hot cities first; 漯 衢 亳 are outside the pinyin table's first level and get their letters from the fixes
        List<String> expected = new ArrayList<>();
        expected.add("热门城市/上海");
        expected.add("A/安庆");
        expected.add("B/亳州");
        expected.add("L/漯河");
        expected.add("N/南京");
        expected.add("Q/衢州");
        expected.add("S/上海");
        assertEquals(expected, rows(list));

        // Position 3 is "L/漯河" in the expected list. Choosing it returns result code 1001 with its
        // id and name.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        Intent chosen = shadowOf(activity).getResultIntent();
        assertEquals(411100, chosen.getIntExtra("tid", 0));
        assertEquals("漯河", chosen.getStringExtra("name"));
    }

    @Test
    public void searchBoxFindsCitiesByTheTypedCharacter() {
        FakeApi.answer(Apis.queryAllCity, CITIES);
        SelectCityActivity activity = open();
        waitForList(activity);

        ((EditText) activity.findViewById(R.id.sousucity)).setText("州");
        ListView found = (ListView) activity.findViewById(R.id.sousuoresult);
        assertEquals(2, found.getAdapter().getCount());
        TextView first = (TextView) found.getAdapter().getView(0, null, found).findViewById(R.id.name);
        assertEquals("亳州", first.getText().toString());

        shadowOf(found).performItemClick(1);
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(330800, shadowOf(activity).getResultIntent().getIntExtra("tid", 0));
    }

    @Test
    public void withoutAnAnswerTheLastListIsShownFromTheStore() {
        FakeApi.answer(Apis.queryAllCity, CITIES);
        waitForList(open());

        // With no answer set, the second open gets no reply. It shows a "网络异常" toast and the 7
        // rows stored by the first open.
        FakeApi.reset();
        RecyclerView list = waitForList(open());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
