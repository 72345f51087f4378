package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.dynamic.CommentActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;
import stubserver.Store;
import stubserver.StubServer;

/** Job 1: the personal centre tab (hosted alone until MainActivity exists), logged out and in. */
@RunWith(RobolectricTestRunner.class)
public class HumanCenterFragmentTest {
    private StubServer server;
    private BaseActivity host;
    private HumanCenterFragment fragment;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private void open(long uid) {
        UserSave.saveUserId(uid, RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        fragment = HumanCenterFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutPromptsToLogIn() {
        open(0L);
        assertEquals("未登录", text(R.id.tvUserName));
        fragment.getView().findViewById(R.id.threeEdit).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsProfileAndCounts() {
        open(1L);
        TestServer.waitFor(() -> text(R.id.tvUserName).equals("测试用户"));
        assertTrue(text(R.id.tvVipEndTime), text(R.id.tvVipEndTime).matches("加入搜站网第\\d+天"));
        assertEquals("1", text(R.id.tvFollowNum));
        assertEquals("1", text(R.id.tvFansNum));
        assertEquals("0", text(R.id.tvPraiseNum));
        fragment.getView().findViewById(R.id.threeEdit).performClick();
        assertEquals(HumanDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.vComment).performClick();
        assertEquals(CommentActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        fragment.getView().findViewById(R.id.profileEdit).performClick();
        Intent sign = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("sign", "新签名"));
        TestServer.waitFor(() -> Store.str(server.store().find("users", "id", "1"), "sign").equals("新签名"));
    }
}
