/*
 * Sends feedback with two album pictures as user 1. The test taps the add tile of the picture
 * grid, answers the album request with two PNG paths, then submits once without text and once with
 * content, name and phone. The row stored in the StubServer's feedbacks table is checked for the
 * text and for two comma-separated image entries.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.RecyclerRows;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.Store;
import stubserver.StubServer;

/** Feedback with pictures picked from the album. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private static void tap(RecyclerView rv, View child) {
        // The tap lands at the centre of the child, in the RecyclerView's coordinates, because the
        // events are sent to the RecyclerView and not to the child.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN followed by an UP 50 ms later at the same point is a tap to the list's touch
        // handling; both events share the same down time t.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String png(int i) throws Exception {
        File f = File.createTempFile("fb" + i, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a 30 by 30 ARGB_8888 bitmap as a PNG at quality 100, so each path names a
            // real image file; try-with-resources closes the stream before the path is returned.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void feedbackWithTwoPictures() throws Exception {
        StubServer server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.rcv_img);
        tap(grid, RecyclerRows.row(grid, 0)); // the plus tile
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png(1));
        picked.add(png(2));
        // select_result carries the picked paths back, as the album would return them.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Three tiles: the two pictures and the add tile.
        TestServer.waitFor(() -> RecyclerRows.count(grid) == 3);

        a.findViewById(R.id.tvBarRight).performClick(); // no text yet: refused, pictures kept
        TestServer.waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the grid at three tiles, so the picked pictures are kept.
        assertEquals(3, RecyclerRows.count(grid));
        ((EditText) a.findViewById(R.id.editText)).setText("希望增加夜间模式");
        ((EditText) a.findViewById(R.id.etName)).setText("张三");
        ((EditText) a.findViewById(R.id.etPhone)).setText("13800000000");
        a.findViewById(R.id.tvBarRight).performClick();
        TestServer.waitFor(a::isFinishing);
        JsonObject fb = server.store().table("feedbacks").get(0);
        assertEquals("希望增加夜间模式", Store.str(fb, "content"));
        // images holds two comma-separated entries, one for each picture.
        assertEquals(2, Store.str(fb, "images").split(",").length);
    }
}
