package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.PersonalRoutes;
import stubserver.StubServer;

/**
 * Tests only: turns the Alipay stand-in into a payer. It notifies the stand-in server that the
 * order was paid (as Alipay notifies a merchant) and answers "9000", Alipay's paid status.
 */
@Implements(PayTask.class)
public class PaidPayTask {
    @Implementation
    protected String pay(String orderInfo) {
        Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo);
        if (m.find()) PersonalRoutes.notifyPaid(StubServer.start().store(), m.group(1));
        return "resultStatus={9000};memo={};result={}";
    }
}
