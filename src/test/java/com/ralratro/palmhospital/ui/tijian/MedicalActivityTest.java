package com.ralratro.palmhospital.ui.tijian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.MainActivity;
import com.ralratro.palmhospital.ui.erban.activity.BaseWebActivity;
import com.ralratro.palmhospital.ui.erban.activity.LoginActivitynew;
import com.ralratro.palmhospital.ui.erban.activity.PacakgedetailActivity1;
import com.ralratro.palmhospital.ui.erban.fragment.BestwayHealthFragment;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.ui.my.LocationActivity;
import com.ralratro.palmhospital.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Follows a hospital from the home list into its details, packages, location, share, follow and
 * the cached view.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalActivityTest {

    /**
     * Both tests use this reply; beginTime and endTime become "08:00-12:00", and comboId 9 is the
     * package passed on.
     */
    private static final String DETAIL = "{\"status\":200,\"tail\":{\"name\":\"鼓楼体检中心\",\"address\":\"鼓楼区五四路1号\","
            + "\"location\":\"福州市鼓楼区五四路1号\",\"longitude\":119.3,\"latitude\":26.08,\"beginTime\":\"08:00\","
            + "\"endTime\":\"12:00\",\"businessDays\":\"周一至周六\",\"fullPic\":\"\",\"sign\":\"0\","
            + "\"combos\":[{\"comboId\":9,\"name\":\"入职体检\",\"salePrice\":199,\"grade\":4,\"saleCount\":12,"
            + "\"inspectCount\":20,\"icon\":\"\",\"labels\":[{\"name\":\"特\"}]}],\"labels\":[{\"name\":\"停车\",\"icon\":\"\"}]}}";

    @Before
    public void setUp() {
        FakeApi.reset();
        FakeApi.locate("city", "福州市", "latitude", "26.08", "longitude", "119.30");
        // Registered in setUp so the first build in the cache test is answered too.
        FakeApi.answer(Apis.hospitaldetail, DETAIL);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tid", "21"); // the user's id
    }

    /** The user taps the first hospital on the home tab's list: the intent it starts. */
    private static Intent fromHomeList() {
        // Both home requests need replies before the list fills; hospitalId 7 becomes the id sent
        // to the detail request.
        FakeApi.answer(Apis.homeComCondition, "{\"status\":200,\"districtComConditions\":[],"
                + "\"configComConditions\":[],\"labelTypeComConditions\":[]}");
        FakeApi.answer(Apis.hospitallist, "{\"status\":200,\"list\":[{\"hospitalId\":7,\"name\":\"鼓楼体检中心\","
                + "\"category\":\"三甲\",\"distance\":1.5,\"combos\":[],\"labels\":[]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BestwayHealthFragment home = null;
        // Found by type; if none is present, home stays null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BestwayHealthFragment) {
                home = (BestwayHealthFragment) f;
            }
        }
        final ListView list = (ListView) home.getView().findViewById(R.id.contentlist);
        // The adapter or its first item may be missing until the reply is applied, hence all three
        // checks.
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1
                && list.getAdapter().getItem(0) != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicalActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A ButterKnife click (it stays shut until the main looper has run once more), then what it started. */
    private static Intent click(MedicalActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets consecutive clicks on the same button each be handled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void hospitalDetailsArePackagesLocationShareAndFollow() {
        final MedicalActivity activity = Robolectric.buildActivity(MedicalActivity.class, fromHomeList()).setup().get();
        FakeApi.idleUntil(() -> "鼓楼体检中心".equals(activity.nname.getText().toString()));
        // Hospital 7 from the list is sent as "hospital", the stored tid as "userId".
        assertEquals("7", FakeApi.lastForm(Apis.hospitaldetail).get("hospital"));
        assertEquals("21", FakeApi.lastForm(Apis.hospitaldetail).get("userId"));
        assertEquals("鼓楼区五四路1号", activity.addressmedical.getText().toString());
        assertEquals("周一至周六", activity.timework.getText().toString());
        assertEquals(1, activity.yuyueite.getAdapter().getCount());

        // a package opens its detail
        ListView packages = activity.taocanlist;
        assertEquals(1, packages.getAdapter().getCount());
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PacakgedetailActivity1.class.getName(), detail.getComponent().getClassName());
        // Ids go on as strings, and the "businessDays" extra holds beginTime-endTime, not the
        // reply's businessDays field.
        assertEquals("9", detail.getStringExtra("taocanid"));
        assertEquals("7", detail.getStringExtra("tid"));
        assertEquals("08:00-12:00", detail.getStringExtra("businessDays"));

        // the address opens the location page, which shows it
        Intent location = click(activity, R.id.addressmedical);
        assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
        Bundle place = location.getBundleExtra("bundle");
        // Coordinates come from the detail reply and are compared as doubles.
        assertEquals(119.3, place.getDouble("longitude"), 1e-9);
        assertEquals(26.08, place.getDouble("latitude"), 1e-9);
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, location).setup().get();
        assertEquals("福州市鼓楼区五四路1号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("营业时间：08:00-12:00", ((TextView) map.findViewById(R.id.tv_time)).getText().toString());

        // the map strip opens the hospital's H5 page; share opens the share panel
        Intent web = click(activity, R.id.mapmedical);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The H5 address is Apis.IP plus the hospital id.
        assertEquals(Apis.IP + "H5/hospitaldetail.html?hospitalId=7", web.getStringExtra("type"));
        click(activity, R.id.share1);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // follow: first log in; logged in, it follows and unfollows
        assertEquals(LoginActivitynew.class.getName(), click(activity, R.id.gz1).getComponent().getClassName());
        // With no token, following only opens login; a stored token makes the next click follow.
        PreferencesUtils.putString(activity, "token", "tok-1");
        // Both replies are needed because the same button alternates between follow and unfollow.
        FakeApi.answer(Apis.userSubscribe, "{\"status\":200}");
        FakeApi.answer(Apis.deleteUserSubscribe, "{\"status\":200}");
        click(activity, R.id.gz1);
        FakeApi.idleUntil(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> follow = FakeApi.lastForm(Apis.userSubscribe);
        assertEquals("tok-1", follow.get("token"));
        // Following sends type "h" with the hospital id as subscribeId.
        assertEquals("h", follow.get("type"));
        assertEquals("7", follow.get("subscribeId"));
        click(activity, R.id.gz1);
        FakeApi.idleUntil(() -> "取消关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", FakeApi.lastForm(Apis.deleteUserSubscribe).get("subscribeId"));
    }

    @Test
    public void withoutAnAnswerTheLastHospitalSeenIsShownFromTheCache() {
        // Built directly with tid and usertid extras instead of from the home list.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MedicalActivity.class)
                .putExtra("tid", "7").putExtra("usertid", "21");
        final MedicalActivity online = Robolectric.buildActivity(MedicalActivity.class, start).setup().get();
        FakeApi.idleUntil(() -> "鼓楼体检中心".equals(online.nname.getText().toString()));

        FakeApi.reset(); // the server no longer answers
        // The same intent again: name, address and packages must come from what the first build
        // saw.
        final MedicalActivity offline = Robolectric.buildActivity(MedicalActivity.class, start).setup().get();
        FakeApi.idleUntil(() -> "鼓楼体检中心".equals(offline.nname.getText().toString()));
        // The offline build is still expected to ask for hospital 7.
        assertEquals("7", FakeApi.lastForm(Apis.hospitaldetail).get("hospital"));
        assertEquals("鼓楼区五四路1号", offline.addressmedical.getText().toString());
        assertEquals(1, offline.taocanlist.getAdapter().getCount());
    }
}
