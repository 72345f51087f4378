/*
 * Drives HumanDetailActivity for user 1 against the StubServer from setUp, checking both the
 * server's users row and the profile's own text after each edit. The editor flows share one order:
 * click the profile row, take the started intent from the shadow, build the editor from that
 * intent, act in it, then hand the editor's result code and intent back through receiveResult.
 * Robolectric does not pass results between activities built separately, so without that last step
 * the profile never learns of the edit.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import gjhl.com.myapplication.GeocoderWithAddress;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import stubserver.Store;
import stubserver.StubServer;

/** Editing the profile; each editor's answer is saved on the server and shown on return. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderWithAddress.class)
public class HumanDetailActivityTest {
    private StubServer server;
    private HumanDetailActivity detail;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The user id must be saved before the activity is built, because the profile is loaded
        // for this user as it sets up.
        UserSave.saveUserId(1L, RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume.
        detail = Robolectric.buildActivity(HumanDetailActivity.class).setup().get();
        // The tests below start only once the nickname from the server is on screen, so edits are
        // made to a loaded profile and not an empty one.
        TestServer.waitFor(() -> text(R.id.tvNickName).equals("测试用户"));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String saved(String key) {
        // Reads a field of the server's users row with id 1, the user saved in setUp, so the
        // checks see what the save request stored and not only what the screen shows.
        return Store.str(server.store().find("users", "id", "1"), key);
    }

    @Test
    public void newNameIsSavedAndShown() {
        detail.findViewById(R.id.iName).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // receiveResult below passes this same intent back, so the profile sees the result under
        // request code 1.
        assertEquals(1, started.requestCode);
        ModifyNameActivity editor = Robolectric.buildActivity(ModifyNameActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editText)).setText("新名字");
        editor.findViewById(R.id.tvConfirm).performClick();
        // The result code and intent are read from the editor's shadow after the confirm click,
        // which is when the editor has set them.
        shadowOf(detail).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        TestServer.waitFor(() -> saved("nickname").equals("新名字"));
        assertEquals("新名字", text(R.id.tvNickName));
        // The occupation must still read 室内设计师 after the name is saved, so saving the nickname
        // must leave the other fields of the row as they were.
        assertEquals("室内设计师", saved("occupation"));
    }

    @Test
    public void sexIsSavedAtOnce() {
        // The sex choice is saved straight from the profile, with no editor screen; tapping
        // tvFemale stores "1".
        detail.findViewById(R.id.tvFemale).performClick();
        TestServer.waitFor(() -> saved("sex").equals("1"));
    }

    @Test
    public void nativePlaceFromTheDistrictListIsSavedAndShown() throws Exception {
        // Puts the device in 广东省 深圳市 for the GeocoderWithAddress shadow named in @Config, before
        // the place editor is built.
        GeocoderWithAddress.placeDevice("广东省", "深圳市");
        detail.findViewById(R.id.iNativeplace).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        ModifyNativeplaceActivity editor = Robolectric.buildActivity(ModifyNativeplaceActivity.class, started.intent).setup().get();
        android.widget.Spinner spinner = editor.findViewById(R.id.spinner);
        // The district list fills asynchronously; it needs more than one entry because index 1 is
        // selected next.
        TestServer.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        spinner.setSelection(1);
        // Runs the selection callback queued on the main looper, so the editor holds the entry at
        // index 1 before confirm is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The expected name is read from the adapter instead of written out, so the test holds
        // whatever districts the list offers.
        String name = spinner.getAdapter().getItem(1).toString();
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        TestServer.waitFor(() -> saved("nativeplace").equals(name) && text(R.id.tvnativeplace).equals(name));
    }
}
