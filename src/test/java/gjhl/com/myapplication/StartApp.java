/*
 * Walks the app through its start in Robolectric and saves a picture of each step.
 * TestServer.start points the app at the StubServer, the splash is built and waited on until
 * clData shows, and then 2 seconds of main-looper time let the splash start the home. That home
 * intent builds MainActivity, whose pager is moved through tabs 0 to 4, each given time for
 * replies before being drawn. draw renders the window's decor view into a bitmap and writes it as
 * a PNG under target/screens.
 */
package gjhl.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import gjhl.com.myapplication.ui.main.StartPageActivity;

/**
 * The start command (README): runs the app in Robolectric, its host here, against the stand-in backend:
 * the splash, then the home with each of its tabs, each drawn to target/screens/*.png.
 * Not a test (its name doesn't end in Test): mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash is built, so the permission is already in place when its
        // onCreate runs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        TestServer.waitFor(() -> splash.findViewById(R.id.clData).getVisibility() == View.VISIBLE);
        draw(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Robolectric only records the intent the splash fired and does not launch it, so
        // MainActivity is built from it by hand.
        Intent home = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        for (int tab = 0; tab < 5; tab++) {
            main.wViewPage.viewPager.setCurrentItem(tab);
            // A simulated second runs due timers, the real sleep lets replies from other threads
            // arrive, and the last idle delivers what they posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            draw(main, "tab" + tab);
        }
    }

    private static void draw(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drawn: target/screens/" + name + ".png");
    }
}
