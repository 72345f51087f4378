/*
 * Sends the broadcast JPush fires when a notification is opened, addressed to the app's own
 * package. It checks that the receiver declared in the manifest starts MainActivity as a new task,
 * and that building MainActivity from that intent selects pager tab 2.
 */
package gjhl.com.myapplication.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.MainActivity;
import gjhl.com.myapplication.TestServer;

/** A push notification opened: JPush's broadcast, delivered to the manifest's MyReceiver. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void openedNotificationOpensMainActivityOnTab2() {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The category and package limit the broadcast to this app. The extra carries an empty
        // JSON object as the notification's data.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{}");
        app.sendBroadcast(opened);
        // Idling the main looper is what delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals(2, main.wViewPage.viewPager.getCurrentItem());
    }
}
