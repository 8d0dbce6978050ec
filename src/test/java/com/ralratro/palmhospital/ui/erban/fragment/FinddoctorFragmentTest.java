package com.ralratro.palmhospital.ui.erban.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.testsupport.FakeApi;
import com.ralratro.palmhospital.ui.erban.activity.DepartDoctorActivity;
import com.ralratro.palmhospital.ui.erban.activity.DocorderActivity;
import com.ralratro.palmhospital.ui.erban.activity.ExpertdetailActivity;
import com.ralratro.palmhospital.ui.erban.activity.YuyueinfonewActivity;
import com.ralratro.palmhospital.ui.erban.https.Apis;
import com.ralratro.palmhospital.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FinddoctorFragmentTest {

    private static final String DETAILS = "{\"status\":200,\"dto\":{\"name\":\"王医生\",\"titleName\":\"主任医师\","
            + "\"parentName\":\"心内科\",\"healthCenterName\":\"一院\",\"bio\":\"\",\"skills\":\"\",\"productTypeList\":["
            + "{\"name\":\"电话问诊\",\"productId\":31,\"relatedId\":41,\"salePrice\":50.0,\"status\":\"1\"},"
            + "{\"name\":\"视频问诊\",\"productId\":32,\"relatedId\":42,\"salePrice\":80.5,\"status\":\"0\"},"
            + "{\"name\":\"专家门诊\",\"productId\":33,\"relatedId\":43,\"salePrice\":100.0,\"status\":\"1\"}]}}";

    @Before
    public void setUp() {
        FakeApi.reset();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void departmentDoctorIsBookedByPhoneAndThePaymentStaysUnpaid() {
        FakeApi.answer(Apis.getDoctor, "{\"status\":200,\"dtoList\":[{\"applyTo\":\"成人\","
                + "\"dtoList\":[{\"labelId\":3,\"labelNmae\":\"心内科\"}]}]}");
        FakeApi.answer(Apis.getDoctorList, "{\"status\":200,\"list\":[{\"doctorId\":21,\"name\":\"王医生\","
                + "\"titleName\":\"主任医师\",\"parentName\":\"心内科\",\"healthCenterName\":\"一院\",\"productTypeList\":"
                + "[{\"name\":\"电话问诊\"},{\"name\":\"视频问诊\"},{\"name\":\"专家门诊\"}]}]}");
        FakeApi.answer(Apis.getDoctorDetails, DETAILS);
        FakeApi.answer(Apis.createOrders, "{\"status\":200,\"orderNumber\":\"D900\",\"price\":50.0,\"name\":\"电话问诊\"}");
        FakeApi.answer(Apis.weixinzhifu, "{\"status\":200,\"prepayid\":\"wx1\"}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FinddoctorFragment()).commitNow();
        TabLayout tabs = (TabLayout) host.findViewById(R.id.tab_layou);
        FakeApi.idleUntil(() -> tabs.getTabCount() == 1);
        assertEquals("成人", tabs.getTabAt(0).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // 等一帧布局，ViewPager 才放入选项卡内容
        clickItem((AdapterView<?>) host.findViewById(R.id.gridview), 0);
        Intent depart = shadowOf(host).getNextStartedActivity();
        assertEquals(DepartDoctorActivity.class.getName(), depart.getComponent().getClassName());
        assertEquals(3, depart.getIntExtra("labelId", 0));

        DepartDoctorActivity doctors = Robolectric.buildActivity(DepartDoctorActivity.class, depart).setup().get();
        AdapterView<?> list = (AdapterView<?>) doctors.findViewById(R.id.listView);
        FakeApi.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("心内科", FakeApi.lastForm(Apis.getDoctorList).get("parentName"));
        clickItem(list, 0);
        Intent expert = shadowOf(doctors).getNextStartedActivity();
        assertEquals(ExpertdetailActivity.class.getName(), expert.getComponent().getClassName());

        ExpertdetailActivity detail = Robolectric.buildActivity(ExpertdetailActivity.class, expert).setup().get();
        TextView phoneprice = (TextView) detail.findViewById(R.id.phoneprice);
        FakeApi.idleUntil(() -> phoneprice.getText().length() > 0);
        assertEquals("21", FakeApi.lastForm(Apis.getDoctorDetails).get("doctorId"));
        assertEquals("￥50/次", phoneprice.getText().toString());
        assertEquals("￥80.50/次", ((TextView) detail.findViewById(R.id.videoprice)).getText().toString());
        click(detail.findViewById(R.id.ll_phone));
        DocorderActivity confirm = book(shadowOf(detail).getNextStartedActivity());
        assertEquals("50", ((TextView) confirm.findViewById(R.id.paynum)).getText().toString());
        Dialog periods = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.pay));
        FakeApi.idleUntil(() -> ShadowDialog.getLatestDialog() != periods);
        Map<String, String> sent = FakeApi.lastForm(Apis.createOrders);
        assertEquals("3", sent.get("orderType"));
        assertEquals("21", sent.get("doctorId"));
        assertEquals("31", sent.get("productId"));
        assertEquals("41", sent.get("relatedId"));
        assertTrue(sent.get("reservations"), sent.get("reservations").contains("\"period\":\"5\""));
        assertTrue(sent.get("reservations").contains("\"subscriber\":\"张三\""));

        View payView = ShadowDialog.getLatestDialog().findViewById(R.id.paybtn).getRootView();
        click(payView.findViewById(R.id.wx));
        click(payView.findViewById(R.id.paybtn));
        FakeApi.idleUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("D900", FakeApi.lastForm(Apis.weixinzhifu).get("orderNumber"));
        assertEquals(0, WXPayEntryActivity.cao);
    }

    @Test
    public void anExpertClinicVisitIsOrderedAsOne() {
        FakeApi.answer(Apis.getDoctorDetails, DETAILS);
        FakeApi.answer(Apis.createOrders, "{\"status\":200,\"orderNumber\":\"D901\",\"price\":100.0,\"name\":\"专家门诊\"}");
        ExpertdetailActivity detail = Robolectric.buildActivity(ExpertdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertdetailActivity.class).putExtra("doctorid", 21)).setup().get();
        TextView price = (TextView) detail.findViewById(R.id.menzhenprice);
        FakeApi.idleUntil(() -> price.getText().length() > 0);
        click(detail.findViewById(R.id.ll_menzhen));
        click(book(shadowOf(detail).getNextStartedActivity()).findViewById(R.id.pay));
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.createOrders) != null);
        assertEquals("5", FakeApi.lastForm(Apis.createOrders).get("orderType"));
        assertEquals("33", FakeApi.lastForm(Apis.createOrders).get("productId"));
    }

    /** The booking form that a service of the doctor's page opens, filled in and sent on: the order page it opens. */
    private static DocorderActivity book(Intent info) {
        assertEquals(YuyueinfonewActivity.class.getName(), info.getComponent().getClassName());
        YuyueinfonewActivity form = Robolectric.buildActivity(YuyueinfonewActivity.class, info).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.age)).setText("30");
        ((EditText) form.findViewById(R.id.telphone)).setText("13800138000");
        click(form.findViewById(R.id.submit));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.lltime));
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2030, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(periods.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals("2030-01-15 08:00-10:00", ((TextView) form.findViewById(R.id.time)).getText().toString());
        click(form.findViewById(R.id.submit));
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(DocorderActivity.class.getName(), order.getComponent().getClassName());
        return Robolectric.buildActivity(DocorderActivity.class, order).setup().get();
    }
}
