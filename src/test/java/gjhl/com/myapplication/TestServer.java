package gjhl.com.myapplication;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import gjhl.com.myapplication.http.HttpAddress;
import stubserver.StubServer;

/** Starts the stand-in backend with its seed data and points the app at it; waits for replies. */
public final class TestServer {

    public static StubServer start() {
        StubServer server = StubServer.start();
        server.store().reset();
        HttpAddress.baseUrl = server.baseUrl();
        HttpAddress.baseImageUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no reply in time");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
