/*
 * Stand-in for JPush's JCommonService (JPush is not served here): a service that does nothing and
 * cannot be bound; no push connection is kept.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
