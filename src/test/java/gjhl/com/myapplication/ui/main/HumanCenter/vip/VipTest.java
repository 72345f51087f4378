/*
 * Drives a VIP purchase as user 1: setUp opens VipCenterActivity, picks the first plan, opens
 * PayVipActivity from the started intent, chooses the second price row (80) and confirms, which
 * leaves a PayPopup showing. Each test then pays from that popup. Without the PaidPayTask shadow
 * the Alipay call ends with the 支付取消 toast, and WeChat records a weixin order but no membership.
 * With the shadow the order is marked paid, the pay screen finishes with RESULT_OK, and the centre
 * shows an end date and one recharge record.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.RecyclerRows;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.Store;
import stubserver.StubServer;

/** The VIP centre, the plan's prices, paying with Alipay or WeChat, the recharge record. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private StubServer server;
    private VipCenterActivity centre;
    /**
     * Holds the intent the centre started, needed later to hand the pay screen's result back to
     * the centre.
     */
    private ShadowActivity.IntentForResult started;
    private PayVipActivity pay;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
        centre = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        TestServer.waitFor(() -> centre.findViewById(R.id.rv) != null && RecyclerRows.count(centre.findViewById(R.id.rv)) == 4);
        RecyclerView plans = centre.findViewById(R.id.rv);
        // Before any purchase, the first plan's end-time field reads 点击购买 rather than a date.
        assertEquals("点击购买", ((TextView) RecyclerRows.view(plans, 0, R.id.tvEndTime)).getText().toString());
        RecyclerRows.view(plans, 0, R.id.vAll).performClick();
        started = shadowOf(centre).getNextStartedActivityForResult();
        // receiveResult in the paid test passes this intent back, so the centre sees the result
        // under request code 1.
        assertEquals(1, started.requestCode);
        pay = Robolectric.buildActivity(PayVipActivity.class, started.intent).setup().get();
        TestServer.waitFor(() -> RecyclerRows.count(pay.findViewById(R.id.rv)) == 4);
        assertEquals("80", ((TextView) RecyclerRows.view(pay.findViewById(R.id.rv), 1, R.id.tvMoneyVip)).getText().toString());
        RecyclerRows.view(pay.findViewById(R.id.rv), 1, R.id.vAll).performClick(); // the season card
        pay.findViewById(R.id.tvConfirm).performClick();
        // Runs the queued transaction that shows the PayPopup, so popup() can find it by its tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PayPopup popup() {
        // Returns null until the confirm click's transaction has run; setUp idles the looper for
        // that reason.
        return (PayPopup) pay.getSupportFragmentManager().findFragmentByTag("payPopup");
    }

    @Test
    public void unpaidAlipayIsCancelledAndWeChatFindsNoApp() {
        // The popup's amount is the 80 of the season row selected in setUp.
        assertEquals("订单金额：80元", ((TextView) popup().getView().findViewById(R.id.tvMoney)).getText().toString());
        popup().getView().findViewById(R.id.ivAliPay).performClick();
        TestServer.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        popup().getView().findViewById(R.id.ivWxPay).performClick();
        // WeChat creates one order with via weixin; the pay screen then stays open with no payment
        // made.
        TestServer.waitFor(() -> server.store().where("orders", o -> Store.str(o, "via").equals("weixin")).size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        // Neither attempt may create a membership or give any order status 1.
        assertTrue(server.store().table("memberships").isEmpty());
        assertTrue(server.store().where("orders", o -> Store.str(o, "status").equals("1")).isEmpty());
    }

    /**
     * PaidPayTask replaces PayTask.pay for this test only; instrumentedPackages lets Robolectric
     * apply a shadow to a class in com.alipay.sdk.app, which is not an Android package.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidAlipayMakesTheMemberVip() {
        centre.findViewById(R.id.tvVipRecord).performClick(); // the record seen before paying is renewed after it
        shadowOf(Looper.getMainLooper()).idle();
        popup().getView().findViewById(R.id.ivAliPay).performClick();
        TestServer.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // After the result is delivered, the end date must read as four digits, two digits and two
        // digits joined by dashes.
        TestServer.waitFor(() -> ((TextView) centre.findViewById(R.id.tvEndTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        centre.findViewById(R.id.tvVipRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After paying, the record list holds one row, for the 80 paid.
        TestServer.waitFor(() -> RecyclerRows.count(centre.findViewById(R.id.rv_list)) == 1);
        assertEquals("80", ((TextView) RecyclerRows.view(centre.findViewById(R.id.rv_list), 0, R.id.tvPayNum)).getText().toString());
    }
}
