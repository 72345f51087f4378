/*
 * Runs the app's Api classes from a plain BaseActivity against a StubServer that is reset before
 * each test. StartPageApi's callback must run on the main thread with a start picture. LoginApi
 * must give status 1 and uid "1" for the seeded password, and status 0 with a message for a wrong
 * one. A path with a bad signal must get status 0. Each request is awaited with
 * TestServer.waitFor, which idles the main looper until the callback has filled its
 * AtomicReference.
 */
package gjhl.com.myapplication.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import gjhl.com.myapplication.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.http.encapsulation.LoginApi;
import gjhl.com.myapplication.http.encapsulation.StartPageApi;
import gjhl.com.myapplication.http.httpObject.LoginBean;
import gjhl.com.myapplication.http.httpObject.StartPageBean;

/** Requests made by the app's Api classes from an activity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void startPageArrivesOnMainThread() {
        AtomicReference<StartPageBean> got = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        StartPageApi api = new StartPageApi();
        api.setPath(null);
        api.setwBack(bean -> {
            thread.set(Thread.currentThread());
            got.set(bean);
        });
        api.request(activity);
        TestServer.waitFor(() -> got.get() != null);
        // Comparing the recorded thread with the main looper's thread proves the callback was
        // delivered on the main thread, not on the thread that made the request.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        assertNotNull(got.get().getLists().getStart_pic());
    }

    @Test
    public void loginChecksPassword() {
        LoginBean good = login("13800000000", "123456");
        assertEquals(1, good.getStatus());
        assertEquals("1", good.getUser_info().getUid());

        LoginBean bad = login("13800000000", "wrong");
        assertEquals(0, bad.getStatus());
        assertTrue(bad.getInfo().length() > 0);
    }

    @Test
    public void badSignatureIsRefused() {
        AtomicReference<LoginBean> got = new AtomicReference<>();
        // The path is built by hand and sent straight through RetrofitManage, so its signal is not
        // the one Encryption would compute for timestamp 1. The result is read right after
        // subscribe with no wait, so this relies on the call delivering before subscribe returns.
        RetrofitManage.getHttp()
                .getLoginBean("Api/TradingPublic/login/phone/13800000000/password/123456/signal/0000/timestamp/1/overTimeIvalStr/2")
                .subscribe(got::set);
        assertEquals(0, got.get().getStatus());
    }

    /**
     * Posts the phone and password through LoginApi, as the login screen would, and blocks in
     * waitFor until the reply bean arrives.
     */
    private LoginBean login(String phone, String password) {
        AtomicReference<LoginBean> got = new AtomicReference<>();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("device_token", "");
        LoginApi api = new LoginApi();
        api.setPath(map);
        api.setwBack(got::set);
        api.request(activity);
        TestServer.waitFor(() -> got.get() != null);
        return got.get();
    }
}
