/*
 * Opens each main-menu screen from its entry on MainActivity after sign-in and checks it against
 * the test server's sample data. open taps the entry, takes the intent that tap started from the
 * application's queue, and builds the screen with that intent. Each tap must therefore be followed
 * by exactly one read, in order. Save tests change a screen, wait for the change to reach
 * server.data(), then open the screen again to see the server's copy shown. setUp waits until the
 * main screen has stored device_info, so every entry starts with the car's device data loaded.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.app.CGCarStewardApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the main menu, each opened from its entry after sign-in, on the server's sample data. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * TemporaryFolder gives each test a fresh directory that JUnit deletes afterwards; the
     * accident photo test points picDir at it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FleetServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        // Storage permission is granted before the main screen opens, so screens that write files
        // already find it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences prefs = main.getSharedPreferences("login_state", 0);
        // login_state is the preference file the main screen writes; device_info appearing in it
        // marks that the main screen's load has finished.
        TestServer.await(() -> prefs.contains("device_info"));
    }

    private <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        from.findViewById(entry).performClick();
        // Robolectric records the started intent instead of launching the screen. The screen is
        // built here with that same intent, extras included, and run through setup.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private static Intent next(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so two reads in a row see two
        // different starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A mismatch means the tap started a different screen, or an earlier start was never read.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject account(String member) {
        // The first account is the signed-in one; member names one of its objects, such as
        // deviceConfig or carSubInfo.
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject(member);
    }

    @Test
    public void checkAndStatusScreensShowTheCarsData() {
        CarDetectionActivity detection = open(main, R.id.car_detection, CarDetectionActivity.class);
        // The wait is on the last line of the result, so the whole list has been written before
        // its start is compared.
        TestServer.await(() -> text(detection, R.id.check_result).endsWith("三元催化：效率偏低 异常"));
        // The result begins with the score and the check time, followed by one line per item with
        // its value and state.
        assertTrue(text(detection, R.id.check_result).startsWith("体检得分：92（2024-05-20 08:00:00）\n电瓶电压：12.6V 正常"));

        FaultDiagnosisActivity fault = open(main, R.id.fault_diagnosis, FaultDiagnosisActivity.class);
        TestServer.await(() -> text(fault, R.id.check_result).equals("P0420 三元催化转换器效率低于阈值（第1排）"));

        // next service at 20000 + 5000 km, mileage 23580; the insurance ended 2024-12-19
        RemindServiceActivity remind = open(main, R.id.remind_service, RemindServiceActivity.class);
        // The insurance ended 2024-12-19, so the days line reports it as expired.
        TestServer.await(() -> text(remind, R.id.insurance_days).startsWith("保险已过期"));
        // 25000 - 23580 = 1420 km left until the next service.
        assertEquals("距下次保养还有1420公里", text(remind, R.id.maintain_mileage));

        CarInfoActivity info = open(main, R.id.car_info, CarInfoActivity.class);
        // Read without a wait, so these fields are already filled when setup returns.
        assertEquals("粤B12345", text(info, R.id.license));
        assertEquals("大众 朗逸", text(info, R.id.car_brand));

        // the live gauges of its DashBoardFragment
        RealStatusActivity real = open(main, R.id.real_status, RealStatusActivity.class);
        TestServer.await(() -> text(real, R.id.real_time_mileage).equals("23580"));
        assertEquals("12.6 V", text(real, R.id.battery_voltage));
        assertEquals("850 rpm", text(real, R.id.engine_speed));
        assertEquals("88.5 ℃", text(real, R.id.watter_temperature));
        // An animation attached to the speed pointer shows the gauge values were applied.
        assertNotNull(real.findViewById(R.id.speed_pointer).getAnimation());
    }

    @Test
    public void fenceAndHideSettingsSavedAreShownByTheNextLoad() {
        ElectricFenceActivity fence = open(main, R.id.electric_fence, ElectricFenceActivity.class);
        // The sample fence has radius 500 and is switched on.
        TestServer.await(() -> text(fence, R.id.fence_radius).equals("500"));
        CheckBox fenceSwitch = fence.findViewById(R.id.fence_switch);
        assertTrue(fenceSwitch.isChecked());
        fenceSwitch.setChecked(false);
        ((EditText) fence.findViewById(R.id.fence_radius)).setText("800");
        // The save sends the switch off and radius 800; the success toast marks the server's
        // answer.
        fence.findViewById(R.id.save_btn).performClick();
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        ElectricFenceActivity fenceAgain = open(main, R.id.electric_fence, ElectricFenceActivity.class);
        // A second screen loads from the server and shows 800 with the switch off, so the save
        // stored both values.
        TestServer.await(() -> text(fenceAgain, R.id.fence_radius).equals("800"));
        assertFalse(((CheckBox) fenceAgain.findViewById(R.id.fence_switch)).isChecked());

        CarHideActivity hide = open(main, R.id.car_hide, CarHideActivity.class);
        // A begin time of 22:00 marks that the hide settings have loaded.
        TestServer.await(() -> text(hide, R.id.begin_time).equals("22:00"));
        ((CheckBox) hide.findViewById(R.id.hide_switch)).setChecked(true);
        ((EditText) hide.findViewById(R.id.begin_time)).setText("23:30");
        hide.findViewById(R.id.save_btn).performClick();
        // invisibleStatus 1 is how deviceConfig keeps the switched-on state.
        TestServer.await(() -> account("deviceConfig").get("invisibleStatus").getAsInt() == 1);
        CarHideActivity hideAgain = open(main, R.id.car_hide, CarHideActivity.class);
        TestServer.await(() -> text(hideAgain, R.id.begin_time).equals("23:30"));
        // The end time was not edited, so 07:00 is the earlier value kept.
        assertEquals("07:00", text(hideAgain, R.id.end_time));
        assertTrue(((CheckBox) hideAgain.findViewById(R.id.hide_switch)).isChecked());
    }

    @Test
    public void maintainInspectionAndInsuranceSettingsAreSaved() {
        MaintainSetActivity maintain = open(main, R.id.maintain_set, MaintainSetActivity.class);
        TestServer.await(() -> text(maintain, R.id.last_mileage).equals("20000"));
        // The next service mileage, 25000, is the last service at 20000 plus 5000 km.
        assertEquals("当前里程：23580公里\n下次保养里程：25000公里\n下次保养日期：2024年09月10日", text(maintain, R.id.next_maintain));
        ((EditText) maintain.findViewById(R.id.last_mileage)).setText("24000");
        maintain.findViewById(R.id.save_btn).performClick();
        // Raising the last service mileage to 24000 is stored in carSubInfo's maintain object.
        TestServer.await(() -> account("carSubInfo").getAsJsonObject("maintain").get("lastMaintainMileage").getAsInt() == 24000);
        // timeInterval 6 is left untouched by the edit.
        assertEquals(6, account("carSubInfo").getAsJsonObject("maintain").get("timeInterval").getAsInt());

        InspectionSetActivity inspection = open(main, R.id.inspection_set, InspectionSetActivity.class);
        TestServer.await(() -> text(inspection, R.id.last_date).equals("2023-09-01"));
        // The next inspection is shown one year after the last one, 2023-09-01.
        assertEquals("2024年09月01日", text(inspection, R.id.next_inspection));
        ((EditText) inspection.findViewById(R.id.inspection_cycle)).setText("2");
        inspection.findViewById(R.id.save_btn).performClick();
        // Setting the cycle to 2 is stored as yearlyInspectionCycle 2.
        TestServer.await(() -> account("carSubInfo").getAsJsonObject("yearlyInspection").get("yearlyInspectionCycle").getAsInt() == 2);

        InsuranceSetActivity insurance = open(main, R.id.insurance_set, InsuranceSetActivity.class);
        TestServer.await(() -> text(insurance, R.id.end_date).equals("2024年12月19日"));
        ((EditText) insurance.findViewById(R.id.end_date)).setText("2025年12月19日");
        // The date is entered and shown as yyyy年MM月dd日, but the server keeps it as yyyy-MM-dd, as
        // the wait below expects.
        insurance.findViewById(R.id.save_btn).performClick();
        TestServer.await(() -> account("carSubInfo").getAsJsonObject("autoInsurance").get("insuranceEndDate").getAsString().equals("2025-12-19"));
        // The begin date is still 2023-12-20, so only the end date changed.
        assertEquals("2023-12-20", account("carSubInfo").getAsJsonObject("autoInsurance").get("insuranceBeginDate").getAsString());
    }

    @Test
    public void passwordChangeAndFeedbackReachTheServer() {
        // the password the sign-in keeps, which the screen checks first
        main.getSharedPreferences("login_state", 0).edit().putString("user_pwd", TestServer.PASSWORD).commit();
        // commit writes the kept password at once, so the screen opened here reads it when
        // checking the old password.
        PasswordSetActivity password = open(main, R.id.password_set, PasswordSetActivity.class);
        ((EditText) password.findViewById(R.id.old_pwd)).setText(TestServer.PASSWORD);
        ((EditText) password.findViewById(R.id.new_pwd)).setText("654321");
        ((EditText) password.findViewById(R.id.new_pwd2)).setText("654321");
        password.findViewById(R.id.confirm_btn).performClick();
        // The screen finishes itself after a successful change.
        TestServer.await(password::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // the kept password follows the change: the old one is refused, the new one changes it again
        PasswordSetActivity again = open(main, R.id.password_set, PasswordSetActivity.class);
        ((EditText) again.findViewById(R.id.old_pwd)).setText(TestServer.PASSWORD);
        ((EditText) again.findViewById(R.id.new_pwd)).setText("111111");
        ((EditText) again.findViewById(R.id.new_pwd2)).setText("111111");
        again.findViewById(R.id.confirm_btn).performClick();
        // With the kept password now 654321, the original one is refused and the screen stays
        // open.
        TestServer.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        ((EditText) again.findViewById(R.id.old_pwd)).setText("654321");
        // With the right old password, the second change to 111111 goes through and the screen
        // finishes.
        again.findViewById(R.id.confirm_btn).performClick();
        TestServer.await(again::isFinishing);

        FeedbackActivity feedback = open(main, R.id.feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_title)).setText("导航");
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望增加语音播报");
        ((EditText) feedback.findViewById(R.id.phone_num)).setText(TestServer.USER);
        feedback.findViewById(R.id.confirm_btn).performClick();
        TestServer.await(feedback::isFinishing);
        // The first entry of feedbackList is this feedback. Its whole JSON text is searched, so
        // the assertion does not depend on field names.
        JsonObject kept = server.data().getAsJsonArray("feedbackList").get(0).getAsJsonObject();
        assertTrue(kept.toString(), kept.toString().contains("希望增加语音播报") && kept.toString().contains(TestServer.USER));
    }

    @Test
    public void dealerProvincesAndNewsAreListed() {
        FoursStewardActivity steward = open(main, R.id.fours_steward, FoursStewardActivity.class);
        // The store's name, address and service phone lead the store info text.
        TestServer.await(() -> text(steward, R.id.store_info).startsWith("深圳宏达大众4S店\n地址：深圳市南山区科技园路88号\n服务电话：0755-26000001"));
        // Only the opening of the subscription list is checked; open asserts that the tap started
        // that screen.
        open(steward, R.id.subscribe_service, SubscribeListActivity.class);

        ViolationSearchActivity violation = open(main, R.id.violation_search, ViolationSearchActivity.class);
        ListView provinces = violation.findViewById(R.id.list_view);
        TestServer.await(() -> provinces.getCount() == 2);
        // The list items are the province names themselves; there are two.
        assertEquals("湖南", provinces.getItemAtPosition(1));

        CarBusinessActivity news = open(main, R.id.car_business, CarBusinessActivity.class);
        ListView list = news.findViewById(R.id.list_view);
        TestServer.await(() -> list.getCount() == 2);
        assertEquals("如何延长电瓶寿命", list.getItemAtPosition(0));
        // The news type tabs are the children of news_types; child 1 is the second type.
        TextView secondType = (TextView) ((ViewGroup) news.findViewById(R.id.news_types)).getChildAt(1);
        assertEquals("行业资讯", secondType.getText().toString());
        secondType.performClick();
        // The second type lists a single article.
        TestServer.await(() -> list.getCount() == 1);
        // performItemClick with a null view still calls the item click listener for position 0,
        // which shows the article's text in an alert dialog.
        list.performItemClick(null, 0, 0);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("多地启动新能源汽车下乡活动。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void insuranceCostWithTheCarChosenByBrandAndSeries() {
        InsuranceAccountActivity account = open(main, R.id.insurance_account, InsuranceAccountActivity.class);
        account.findViewById(R.id.car_brand).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog brands = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("大众", brands.getListView().getItemAtPosition(0));
        shadowOf(brands).clickOnItem(0);
        Intent toSeries = next(CarSeriesActivity.class);
        // The dialog's first brand has id 1, which is sent to the series screen as brand_id.
        assertEquals(1, toSeries.getIntExtra("brand_id", 0));
        CarSeriesActivity series = Robolectric.buildActivity(CarSeriesActivity.class, toSeries).setup().get();
        ListView seriesList = series.findViewById(R.id.list_view);
        TestServer.await(() -> seriesList.getCount() == 2);
        seriesList.performItemClick(null, 1, 0);
        // Picking series 1 starts the insurance screen again with the chosen car; this intent is
        // kept for later.
        Intent back = next(InsuranceAccountActivity.class);
        // each pick sends the brand with that series alone
        seriesList.performItemClick(null, 0, 0);
        // Picking series 0 afterwards gives the brand with that series only, not appended to the
        // first pick.
        assertEquals("大众 朗逸", next(InsuranceAccountActivity.class).getStringExtra("car_brand"));

        InsuranceAccountActivity chosen = Robolectric.buildActivity(InsuranceAccountActivity.class, back).setup().get();
        // The screen built from the kept intent shows the first pick.
        assertEquals("大众 速腾", text(chosen, R.id.car_brand));
        ((EditText) chosen.findViewById(R.id.car_price)).setText("100000");
        ((EditText) chosen.findViewById(R.id.car_month)).setText("6");
        // The calculation is tapped once; ticking boxes afterwards updates the total without
        // another tap.
        chosen.findViewById(R.id.calculate_btn).performClick();
        ((CheckBox) chosen.findViewById(R.id.include_damage)).setChecked(true);
        // 950 compulsory + 1.2% of the price for damage; under a year no claim factor, then 5% off
        assertTrue(text(chosen, R.id.car_cost).startsWith("保费合计：2150元\n优惠后：2042元\n"));
        // no-fault cover is a fifth of the third-party premium: nothing until a level is chosen
        ((CheckBox) chosen.findViewById(R.id.include_no_fault)).setChecked(true);
        // Still 2150: with no level chosen, the third-party premium is 0, and so is its fifth.
        assertTrue(text(chosen, R.id.car_cost).startsWith("保费合计：2150元\n"));
        ((Spinner) chosen.findViewById(R.id.vehicle_class)).setSelection(1);
        // Level 1 adds 710 for third-party and a fifth of that, 142, for no-fault: 2150 + 710 +
        // 142 = 3002. Then 3002 × 0.95 = 2851.9, shown as 2851.
        TestServer.await(() -> text(chosen, R.id.car_cost).startsWith("保费合计：3002元\n优惠后：2851元\n"));
        assertTrue(text(chosen, R.id.car_cost).contains("\n第三者责任险：710元\n"));
    }

    @Test
    public void accidentPhotoIsUploadedWithThePlace() throws Exception {
        // picDir points at the temporary folder, so any picture saved under it is removed with the
        // folder.
        CGCarStewardApp.picDir = folder.getRoot().getPath();
        AccidentDisposeActivity accident = open(main, R.id.accident_dispose, AccidentDisposeActivity.class);
        ((EditText) accident.findViewById(R.id.accident_address)).setText("深南大道");
        accident.findViewById(R.id.take_photo).performClick();
        // The tap starts the camera for a result; the started intent is read back so the result
        // can be delivered against it.
        Intent camera = shadowOf(accident).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The captured image returns as the "data" bitmap extra; an 8×8 bitmap is enough.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // receiveResult hands RESULT_OK and the photo intent to the screen for the request made
        // with that camera intent.
        shadowOf(accident).receiveResult(camera, Activity.RESULT_OK, photo);
        JsonObject user = server.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
        TestServer.await(() -> user.has("accidentImageList"));
        JsonObject image = user.getAsJsonArray("accidentImageList").get(0).getAsJsonObject();
        assertEquals("深南大道", image.get("addr").getAsString());
        // A size above 0 shows that image bytes reached the server together with the address
        // typed.
        assertTrue(image.get("size").getAsInt() > 0);

        // Only checks that the accident screen opens the liability rules screen.
        open(accident, R.id.liability_judgment, LiabilityJudgmentActivity.class);
    }

    @Test
    public void aboutUsWebPagesAndForgottenPassword() throws Exception {
        AboutUsActivity about = open(main, R.id.about, AboutUsActivity.class);
        TestServer.await(() -> text(about, R.id.about_info).endsWith("客服电话：400-800-0000"));
        about.findViewById(R.id.check_version).performClick();
        TestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        WebViewActivity terms = open(about, R.id.user_terms, WebViewActivity.class);
        assertEquals("用户协议", text(terms, R.id.tv_title));
        // The terms page is loaded from a fixed local address into the screen's WebView.
        assertEquals("http://127.0.0.1/terms.html", shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());

        // an order placed in the pay center is listed by my orders, a page of the server's
        ChargeCenterActivity charge = open(main, R.id.pay_center, ChargeCenterActivity.class);
        // Three plans mark that the pay center's plans have loaded.
        TestServer.await(() -> ((ViewGroup) charge.findViewById(R.id.goods_item)).getChildCount() == 3);
        ((EditText) charge.findViewById(R.id.phone_num)).setText("13900139000");
        charge.findViewById(R.id.pay_btn).performClick();
        // orderList appears on the account once the order is kept.
        TestServer.await(() -> server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().has("orderList"));
        WebViewActivity orders = open(main, R.id.my_order, WebViewActivity.class);
        assertEquals("我的订单", text(orders, R.id.tv_title));
        String url = shadowOf((WebView) orders.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The guanjia.server system property holds the server's base address; the page address
        // carries the session token.
        assertTrue(url.startsWith(System.getProperty("guanjia.server") + "/mobile/guanjia/v100/GetOrderList.do?token="));
        try (InputStream page = new URL(url).openStream()) {
            // The page is fetched directly and must hold the row of the order just placed, shown
            // as unpaid.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8)
                    .contains("<td>1年</td><td>60</td><td>1064812345678</td><td>未支付</td>"));
        }
        // replaceAll cuts everything from token= to the end. The same page is then asked for with
        // a token the server does not know, and the answer is a JSON status 0 instead of the page.
        try (InputStream refused = new URL(url.replaceAll("token=.*", "token=unknown")).openStream()) {
            assertTrue(new String(refused.readAllBytes(), StandardCharsets.UTF_8).startsWith("{\"status\":0"));
        }

        // A fresh sign-in screen is opened to reach the forgotten-password screen from its own
        // entry.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ForgetPwdActivity forget = open(login, R.id.forget_pwd, ForgetPwdActivity.class);
        assertEquals("请联系您的4S店重置密码", text(forget, R.id.forget_pwd_hint));
    }
}
