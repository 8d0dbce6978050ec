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
import com.ralratro.palmhospital.ui.erban.activity.CouponActivity;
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
    public void departmentDoctorIsBookedByPhoneAndThePaymentStaysUnpaid() throws Exception {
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
    public void anExpertClinicVisitIsOrderedAsOne() throws Exception {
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

    @Test
    public void photosAndACouponGoWithTheDoctorsOrder() throws Exception {
        String policy = android.util.Base64.encodeToString("{\"scope\":\"b\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        FakeApi.answer(Apis.getDoctorDetails, DETAILS);
        FakeApi.answer(Apis.getQiniuToken, "{\"status\":200,\"token\":\"ak:sign:" + policy + "\","
                + "\"key\":[\"7/k1\",\"7/k2\"],\"domin\":\"img.qiniu.example\"}");
        FakeApi.answer("http://upload.qiniu.com/", "{\"hash\":\"h1\"}");
        FakeApi.answer(Apis.youhuiquan, "{\"status\":200,\"list\":[{\"couponId\":3,\"discount\":20,\"name\":\"立减20\"}]}");
        FakeApi.answer(Apis.createOrders, "{\"status\":200,\"orderNumber\":\"D902\",\"price\":30.0,\"name\":\"电话问诊\"}");
        ExpertdetailActivity detail = Robolectric.buildActivity(ExpertdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertdetailActivity.class).putExtra("doctorid", 21)).setup().get();
        TextView price = (TextView) detail.findViewById(R.id.phoneprice);
        FakeApi.idleUntil(() -> price.getText().length() > 0);
        click(detail.findViewById(R.id.ll_phone));
        DocorderActivity confirm = book(shadowOf(detail).getNextStartedActivity(), "photo1", "photo2");
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.getQiniuToken) != null);
        assertEquals("2", FakeApi.lastForm(Apis.getQiniuToken).get("number"));

        click(confirm.findViewById(R.id.coupon));
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        android.widget.ListView list = (android.widget.ListView) coupons.findViewById(R.id.lv_news);
        FakeApi.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        click(confirm.findViewById(R.id.pay));
        FakeApi.idleUntil(() -> FakeApi.lastForm(Apis.createOrders) != null);
        assertEquals("3", FakeApi.lastForm(Apis.createOrders).get("couponId"));
        String avatar = new com.google.gson.JsonParser().parse(FakeApi.lastForm(Apis.createOrders).get("reservations"))
                .getAsJsonObject().get("avatar").getAsString();
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("http://img.qiniu.example/7/k1", "http://img.qiniu.example/7/k2")),
                new java.util.HashSet<>(java.util.Arrays.asList(avatar.split(","))));
    }

    @Test
    public void aPriceWithDecimalsIsShownRoundedAndBackClosesThePage() {
        FakeApi.answer(Apis.getDoctorDetails, DETAILS.replace("80.5", "12.3"));
        ExpertdetailActivity detail = Robolectric.buildActivity(ExpertdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertdetailActivity.class).putExtra("doctorid", 21)).setup().get();
        TextView price = (TextView) detail.findViewById(R.id.videoprice);
        FakeApi.idleUntil(() -> price.getText().length() > 0);
        assertEquals("￥12.30/次", price.getText().toString());
        click(detail.findViewById(R.id.return1));
        assertTrue(detail.isFinishing());
    }

    /** The booking form that a service of the doctor's page opens, filled in (with photos from the gallery, by their
     *  file names) and sent on: the order page it opens, once the photos are uploaded. */
    private static DocorderActivity book(Intent info, String... photos) throws java.io.IOException {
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
        for (String name : photos) {
            java.io.File photo = java.io.File.createTempFile(name, ".png");
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            android.net.Uri uri = android.net.Uri.parse("content://gallery/images/" + name);   // the gallery's answer
            org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
            cursor.setColumnNames(java.util.Collections.singletonList(android.provider.MediaStore.Images.Media.DATA));
            cursor.setResults(new Object[][]{{photo.getPath()}});
            shadowOf(form.getContentResolver()).setCursor(uri, cursor);
            AdapterView<?> grid = (AdapterView<?>) form.findViewById(R.id.noScrollgridview);
            clickItem(grid, grid.getCount() - 1);                         // the last cell adds a photo
            Intent gallery = shadowOf(form).getNextStartedActivity();
            shadowOf(form).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        }
        click(form.findViewById(R.id.submit));
        FakeApi.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent order = shadowOf(form).getNextStartedActivity();
        assertEquals(DocorderActivity.class.getName(), order.getComponent().getClassName());
        return Robolectric.buildActivity(DocorderActivity.class, order).setup().get();
    }
}
