/*
 * Bottom-sheet payment chooser for a VIP order. Clicking the WeChat or Alipay icon sends the order
 * fields (check, type, id and user) to the server, which returns payment parameters. WeChat
 * parameters are passed to the WeChat SDK, and success comes back later as an EventBus
 * MessageEvent. Alipay parameters go to PayTask on a background thread, and the result is read on
 * the main thread. Either success path calls the WBack callback. The host activity must be a
 * PayVipActivity, because its shared progressBar is shown while a payment request is running.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.MyApplication;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.IpGetUtil;
import gjhl.com.myapplication.common.PayResult;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.AliPayApi;
import gjhl.com.myapplication.http.encapsulation.WXPayApi;
import gjhl.com.myapplication.http.httpObject.WXPay;
import gjhl.com.myapplication.wxapi.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPopup extends BottomSheetDialogFragment {

    private View rootView;
    /**
     * check is the plan index chosen in PayVipAdapter (0 to 3). It is sent to the server unchanged
     * with both payment methods.
     */
    private int check;
    private int type;
    private int id;
    private int money;
    private IWXAPI iwxapi;
    private static final String TAG = "PayPopup";
    /**
     * Called once a payment is known to have succeeded, by either the WeChat event or the Alipay
     * "9000" status.
     */
    public interface WBack {
        void paySuccess();
    }

    private WBack back;
    private ProgressBar progressBar;

    /**
     * The four values are stored as arguments and read back in onCreateView. money is only shown
     * to the user; it is not sent to the server.
     */
    public static PayPopup newInstance(int check, int type, int id, int money) {
        Bundle args = new Bundle();
        args.putInt("check", check);
        args.putInt("type", type);
        args.putInt("id", id);
        args.putInt("money", money);
        PayPopup fragment = new PayPopup();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBack(WBack back) {
        this.back = back;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Registering in onCreate and unregistering in onDestroy keeps Event subscribed for the
        // whole fragment lifetime. This includes the time the WeChat app is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.popup_pay, container, false);
        check = getArguments().getInt("check");
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        money = getArguments().getInt("money");
        // The cast throws ClassCastException if the host is any other activity. Both click
        // handlers depend on this bar being non-null.
        progressBar = ((PayVipActivity) getActivity()).progressBar;
        TextView tvMoney = rootView.findViewById(R.id.tvMoney);
        tvMoney.setText("订单金额：" + money + "元");

        ivWxPay();
        ivAliPay();
        return rootView;
    }


    /**
     * Only a message exactly equal to the WeChat success text triggers the callback. Any other
     * MessageEvent is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        Log.i(TAG, "Event: " + messageEvent.getMessage());

        if (messageEvent.getMessage().equals("支付成功！wx")) {
            if (back != null) {
                back.paySuccess();
            }
        }
    }

    private void ivWxPay() {
        // The IWXAPI is created when the view is built and kept in iwxapi. sendPayReq uses it
        // later, so a WeChat click cannot reach sendPayReq before this runs.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), MyApplication.wxs);
        iwxapi.registerApp(MyApplication.wxs);
        // Each click builds a new WXPayApi request. spbill_create_ip carries the device IP for the
        // server-side order. The reply is forwarded to sendPayReq.
        rootView.findViewById(R.id.ivWxPay).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            WXPayApi api = new WXPayApi();
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", UserSave.getSpUserId(getActivity()));
            map.put("check", check);
            map.put("type", type);
            map.put("id", id);
            map.put("spbill_create_ip", IpGetUtil.getIPAddress(getActivity()));
            api.setPath(map);
            api.setwBack(wxPay -> sendPayReq(wxPay));
            api.request((RxAppCompatActivity) getActivity());
        });
    }

    private void ivAliPay() {
        // Same order fields as the WeChat request, minus the IP. The server's getParams() string
        // is the signed order that PayTask expects.
        rootView.findViewById(R.id.ivAliPay).setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            AliPayApi api = new AliPayApi();
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", UserSave.getSpUserId(getActivity()));
            map.put("check", check);
            map.put("type", type);
            map.put("id", id);
            api.setPath(map);
            api.setwBack(response -> aliPay(response.getParams()));
            api.request((RxAppCompatActivity) getActivity());
        });
    }

    private void aliPay(String payInfo) {
        // PayTask.pay blocks until the Alipay flow finishes, so it runs on the io scheduler. The
        // result string is handed to the main thread for the UI work below.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            PayTask payTask = new PayTask(getActivity());
            String pay = payTask.pay(payInfo);
            e.onNext(pay);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String resultInfo = o;
                    PayResult payResult = new PayResult(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    progressBar.setVisibility(View.INVISIBLE);
                    // "9000" is the only status that calls back and ends the purchase. "8000"
                    // shows a result-pending toast, and every other status is reported as
                    // cancelled. The progress bar is hidden in all three cases.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (back != null) {
                            back.paySuccess();
                        }
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //调起微信支付
    private void sendPayReq(WXPay wxPay) {
        // Every field comes from the server reply, including sign, so nothing is computed locally.
        // sendReq only opens WeChat; the outcome arrives asynchronously through Event.
        PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.nonceStr = wxPay.getNoncestr();
        req.timeStamp = wxPay.getTimestamp();
        req.packageValue = wxPay.getPackageX();
        req.sign = wxPay.getSign();
        iwxapi.sendReq(req);
    }


}
