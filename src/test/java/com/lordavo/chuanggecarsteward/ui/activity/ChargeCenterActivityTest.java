/*
 * Runs the pay center screen against the test server. setUp signs in with a car, opens the screen,
 * and waits for its three plans and operator name. Each test then presses pay and checks two
 * things: the toast shown, and the orderList kept on the account in server.data().
 * WxPayRequester.lastPrepayId is a static field, so it is cleared before the screen opens and read
 * afterwards to tell whether a payment request was handed on.
 */
package com.lordavo.chuanggecarsteward.ui.activity;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordavo.chuanggecarsteward.R;
import com.lordavo.chuanggecarsteward.TestServer;
import com.lordavo.chuanggecarsteward.wxapi.WxPayRequester;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.FleetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** SIM data plans of the device's card, an order, and the WeChat pay request. */
@RunWith(RobolectricTestRunner.class)
public class ChargeCenterActivityTest {
    private FleetServer server;
    private ChargeCenterActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signInWithCar();
        // Cleared here because the static value would otherwise carry over from an earlier test.
        // The assertNull below would then pass or fail depending on run order.
        WxPayRequester.lastPrepayId = null;
        activity = Robolectric.setupActivity(ChargeCenterActivity.class);
        RadioGroup plans = activity.findViewById(R.id.goods_item);
        // Three radio buttons mark that the plan list has loaded; the tests that change plans
        // start from this count.
        TestServer.await(() -> plans.getChildCount() == 3);
        assertEquals("中国移动", ((TextView) activity.findViewById(R.id.operator_names)).getText().toString());
    }

    private JsonObject account() {
        return server.data().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    @Test
    public void noOrderWithoutAValidPhone() {
        activity.findViewById(R.id.pay_btn).performClick();
        TestServer.await(() -> true);
        assertEquals("请输入正确的联系电话！", ShadowToast.getTextOfLatestToast());
        // orderList is absent until the first order is kept, so has() shows that the refused tap
        // placed nothing.
        assertFalse(account().has("orderList"));
    }

    @Test
    public void aPresetPlanShownWhenTheServerHasNoneDoesNotOrderTheEarlierChoice() {
        // The server's list is set aside and replaced by an empty array. The reload that the SIM
        // entry sets off then finds no plans.
        com.google.gson.JsonElement goods = server.data().remove("goodsList");
        server.data().add("goodsList", new com.google.gson.JsonArray());
        ((EditText) activity.findViewById(R.id.device_sim)).setText("1064800000000");
        RadioGroup plans = activity.findViewById(R.id.goods_item);
        // The warning turning visible marks that the empty answer arrived. The three buttons still
        // shown are then the screen's preset plans, not the server's.
        TestServer.await(() -> activity.findViewById(R.id.network_warn).getVisibility() == android.view.View.VISIBLE);
        assertEquals(3, plans.getChildCount());
        // With the server's list back, the order could be served, so the refusal and the missing
        // orderList that follow come from the screen itself.
        server.data().add("goodsList", goods);
        ((android.widget.RadioButton) plans.getChildAt(2)).setChecked(true);
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13900139000");
        activity.findViewById(R.id.pay_btn).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.service_is_disable), ShadowToast.getTextOfLatestToast());
        assertFalse(account().has("orderList"));
    }

    @Test
    public void anOrderIsPaidThroughWeChatOnlyWhenItIsInstalled() {
        ((EditText) activity.findViewById(R.id.phone_num)).setText("13900139000");
        activity.findViewById(R.id.pay_btn).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.please_install_weixin), ShadowToast.getTextOfLatestToast());
        // The first tap still placed an order, for the default plan with goodsId 1, even though no
        // payment request followed it.
        JsonObject order = account().getAsJsonArray("orderList").get(0).getAsJsonObject();
        assertEquals("1", order.get("goodsId").getAsString());
        assertNull(WxPayRequester.lastPrepayId);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering this package with the shadow package manager makes the installed check pass
        // on the second tap.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        activity.findViewById(R.id.pay_btn).performClick();
        TestServer.await(() -> WxPayRequester.lastPrepayId != null);
        // The second tap placed a new order at index 1, and its prepayId is the one that reached
        // WxPayRequester, so every tap orders afresh.
        assertEquals(account().getAsJsonArray("orderList").get(1).getAsJsonObject().get("prepayId").getAsString(),
                WxPayRequester.lastPrepayId);
    }
}
