/*
 * Handles broadcasts from the JPush SDK by comparing the intent action with a fixed set of action
 * strings. A registration broadcast stores the registration id in the static regId field. Tapping
 * a notification opens MainActivity through MainActivity.start with the value 2. The other known
 * actions are only logged, and any other action is logged as unhandled. Any Exception thrown while
 * handling a broadcast is caught and its stack trace printed, so it does not leave onReceive.
 */
package gjhl.com.myapplication.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import gjhl.com.myapplication.MainActivity;

/**
 * Jpush
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";

    /**
     * Public and static, so other code reads it directly. It is null until the first registration
     * broadcast and is overwritten by each later one.
     */
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The bundle can be null when the intent carries no extras. The getString calls below
            // then throw a NullPointerException, which the catch block absorbs.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // TextUtils.isEmpty is true for both null and "", so a notification without extra
                // fields logs only the line above.
                if (!TextUtils.isEmpty(extra)) {
                    Log.d(TAG, "[MyReceiver] 接收到推送下来的通知附加字段" + extra);
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // The receiver's context is passed as is, and the 2 goes to MainActivity.start
                // unchanged.
                MainActivity.start(context,2);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This reads the intent itself rather than the bundle, and gives false when the
                // extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
