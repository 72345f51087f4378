/*
 * Opens DialogActivity for the avatar ("icoAvatar") or the background ("icobg") as user 1 and
 * checks user 1's row in the server's store after a new picture is picked. pick taps the edit
 * button, takes the album request the screen started and answers it with a fresh 40 by 40 PNG
 * under the "select_result" extra. The avatar test first saves the shown picture to the public
 * Pictures folder.
 */
package gjhl.com.myapplication.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.Store;
import stubserver.StubServer;

/** Viewing, saving and changing the avatar and the background (DialogActivity). */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
    }

    /**
     * The imageType extra picks which of the two pictures the screen handles.
     */
    private DialogActivity open(String imageType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("imageType", imageType);
        return Robolectric.buildActivity(DialogActivity.class, i).setup().get();
    }

    /** Picks a picture in the album the screen opens. */
    private static void pick(DialogActivity a) throws Exception {
        a.findViewById(R.id.editBtn).performClick();
        // The album is asked for with startActivityForResult, so the request is taken from the
        // shadow and answered by hand.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getAbsolutePath());
        // receiveResult hands the list to the activity's onActivityResult as a picker's answer
        // would.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    private String saved(String key) {
        // Reads one column of user 1's row in the store.
        return Store.str(server.store().find("users", "id", "1"), key);
    }

    @Test
    public void avatarIsSavedToPicturesAndChanged() throws Exception {
        DialogActivity a = open("icoAvatar");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1.jpg");
        // Deleted first, so exists() below turns true only from this test's download.
        saved.delete();
        // the picture's address arrives with the profile: tap until the download is saved
        TestServer.waitFor(() -> {
            // Taps repeat until the file exists, because the picture's address comes with the
            // profile reply and a tap before that has nothing to save.
            if (!saved.exists()) a.findViewById(R.id.ivDownLoad).performClick();
            return saved.exists();
        });
        pick(a);
        // The new face value contains "face_1_", which ties the upload to user 1.
        TestServer.waitFor(() -> saved("face").contains("face_1_"));
        // The screen sets result code 2019 after the change.
        assertEquals(2019, shadowOf(a).getResultCode());
    }

    @Test
    public void backgroundIsChanged() throws Exception {
        DialogActivity a = open("icobg");
        pick(a);
        TestServer.waitFor(() -> saved("mybg").contains("mybg_1_"));
        // Changing the background leaves the avatar at its value ending in face1.png.
        assertTrue(saved("face").endsWith("face1.png"));
    }
}
