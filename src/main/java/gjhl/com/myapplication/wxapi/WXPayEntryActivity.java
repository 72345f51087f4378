/*
 * Hands each intent the activity is opened or reopened with to an IWXAPI made with
 * MyApplication.wxs, which calls onResp back with WeChat's response. Only pay responses become a
 * message, chosen by error code: ERR_OK gives PAID, ERR_USER_CANCEL gives the cancel text, and any
 * other code gives the failure text.
 */
package gjhl.com.myapplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import gjhl.com.myapplication.MyApplication;

/**
 * The screen WeChat opens with a payment's result: it posts the outcome as a MessageEvent
 * ("支付成功！wx" when paid, which PayPopup waits for) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String PAID = "支付成功！wx";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.wxs);
        // A false result means the intent carried no callback, so the screen closes here because
        // no onResp will close it.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one the
        // activity was created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String msg;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) msg = PAID;
            else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) msg = "支付取消wx";
            else msg = "支付失败wx";
            EventBus.getDefault().post(new MessageEvent(msg));
        }
        // Finishes after every response type, pay or not.
        finish();
    }
}
