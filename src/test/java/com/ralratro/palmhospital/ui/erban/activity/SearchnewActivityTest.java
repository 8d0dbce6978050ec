package com.ralratro.palmhospital.ui.erban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.erban.utils.SharedPrefsStrListUtil;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Each screen is built by hand from the intent the previous one started, so a test drives search,
 * results and "more" in order. FakeApi answers the requests and records their forms.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchnewActivityTest {

    /**
     * Only the hospital list has an entry. The result page shows just that block, and the same
     * answer also serves the "more" page.
     */
    private static final String RESULTS = "{\"status\":200,\"combos\":[],\"doctors\":[],\"articles\":[],"
            + "\"hospitals\":[{\"hospitalId\":7,\"name\":\"鼓楼体检中心\",\"category\":\"三甲\",\"distance\":1.5}]}";

    @Before
    public void setUp() {
        // Reset first so answers and recorded forms from another test cannot leak in. The hot and
        // recommended words must be answered before the search page opens, because it asks for
        // them on start.
        FakeApi.reset();
        FakeApi.answer(Apis.queryHomePageHistory, "{\"status\":200,\"hots\":[{\"title\":\"胃镜\"}],"
                + "\"recomms\":[{\"title\":\"入职体检\"}]}");
        // what the start page's location step stored, and the chosen city
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lat", "32.06");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lon", "118.78");
        // Stored as an int, but the search form carries it as the string "320100".
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "cityid", 320100);
    }

    private static SearchnewActivity openSearch() {
        final SearchnewActivity search = Robolectric.buildActivity(SearchnewActivity.class).setup().get();
        // The hot-word adapter appears only after the history answer is handled, so its presence
        // means the start request is done.
        FakeApi.idleUntil(() -> ((AdapterView<?>) search.findViewById(R.id.hotsearch)).getAdapter() != null);
        return search;
    }

    private static void typeAndSearch(Activity activity, String word) {
        EditText box = (EditText) activity.findViewById(R.id.mainsearch);
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box); // Robolectric's activity keeps its own "current focus"
        box.setText(word);
        // Goes through the editor-action listener, the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void typedWordIsKeptAndSearchedThenMoreOfOneKindIsShown() {
        FakeApi.answer(Apis.homePageSearch, RESULTS);
        FakeApi.answer(Apis.homePageSearchMore, RESULTS);
        SearchnewActivity search = openSearch();
        AdapterView<?> hot = (AdapterView<?>) search.findViewById(R.id.hotsearch);
        assertEquals("胃镜", hot.getAdapter().getItem(0));

        typeAndSearch(search, "体检");
        Intent toResult = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("体检", toResult.getStringExtra("str"));
        // The word is saved under "searchlist" before the page moves on. Later tests of the
        // history depend on this key.
        assertEquals(Collections.singletonList("体检"), SharedPrefsStrListUtil.getStrListValue(search, "searchlist"));

        // Robolectric starts nothing itself; building from the captured intent gives the result
        // page the same "str" extra.
        final SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, toResult).setup().get();
        FakeApi.idleUntil(() -> result.findViewById(R.id.jglist).getVisibility() == View.VISIBLE);
        assertEquals("体检", FakeApi.lastForm(Apis.homePageSearch).get("name"));
        assertEquals("320100", FakeApi.lastForm(Apis.homePageSearch).get("city"));
        assertEquals(View.GONE, result.findViewById(R.id.tancanlist).getVisibility());
        ListView hospitals = (ListView) result.findViewById(R.id.jigous);
        View row = hospitals.getAdapter().getView(0, null, hospitals);
        assertEquals("鼓楼体检中心", ((TextView) row.findViewById(R.id.mname)).getText().toString());

        result.findViewById(R.id.morejg).performClick();
        Intent toMore = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchmoreActivity.class.getName(), toMore.getComponent().getClassName());
        final SearchmoreActivity more = Robolectric.buildActivity(SearchmoreActivity.class, toMore).setup().get();
        FakeApi.idleUntil(() -> more.findViewById(R.id.jglist).getVisibility() == View.VISIBLE);
        assertEquals("医院／机构", ((TextView) more.findViewById(R.id.textView)).getText().toString());
        // The "more" link under hospitals asks for type "0" from start "0", the first page.
        assertEquals("0", FakeApi.lastForm(Apis.homePageSearchMore).get("type"));
        assertEquals("体检", FakeApi.lastForm(Apis.homePageSearchMore).get("name"));
        assertEquals("0", FakeApi.lastForm(Apis.homePageSearchMore).get("start"));
    }

    @Test
    public void emptyWordIsRefusedNothingFoundIsSaidAndHistoryCanBeCleared() {
        SearchnewActivity search = openSearch();
        typeAndSearch(search, "");
        assertEquals("搜索不能为空！", ShadowToast.getTextOfLatestToast());
        // An empty word only shows a toast and starts no activity.
        assertNull(shadowOf(search).getNextStartedActivity());

        // a hot word is searched and kept in the history too
        ((AdapterView<?>) search.findViewById(R.id.hotsearch)).performItemClick(null, 0, 0);
        Intent toResult = shadowOf(search).getNextStartedActivity();
        assertEquals("胃镜", toResult.getStringExtra("str"));
        assertEquals(Collections.singletonList("胃镜"), SharedPrefsStrListUtil.getStrListValue(search, "searchlist"));
        search.findViewById(R.id.delete).performClick();
        // Clearing hides the history block and empties the stored list as well.
        assertEquals(View.GONE, search.findViewById(R.id.history).getVisibility());
        assertTrue(SharedPrefsStrListUtil.getStrListValue(search, "searchlist").isEmpty());

        // This answer must be set before the result page is built, since that page asks on start.
        FakeApi.answer(Apis.homePageSearch, "{\"status\":200,\"combos\":[],\"doctors\":[],\"hospitals\":[],\"articles\":[]}");
        final SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, toResult).setup().get();
        // With every list empty, the empty background shows and the scroll view is hidden.
        FakeApi.idleUntil(() -> result.findViewById(R.id.resultbg).getVisibility() == View.VISIBLE
                && result.findViewById(R.id.scview).getVisibility() == View.GONE);
    }
}
