/*
 * Checks that GiftActivity finishes from its finish button, and that PictureActivity with type 4
 * shows its title and loads a picture into ivBackPic. The picture arrives asynchronously, so the
 * test polls until the ImageView has a drawable.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.ui.main.HumanCenter.item.PictureActivity;

/** The gift page and the picture pages (about us, contact). */
@RunWith(RobolectricTestRunner.class)
public class GiftPictureTest {
    @Test
    public void giftAndPictures() {
        TestServer.start();
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        gift.findViewById(R.id.tvFinish).performClick();
        // The click finishes the screen at once, so no wait is needed here.
        assertEquals(true, gift.isFinishing());

        // Type 4 selects the contact page; HumanCenterFragmentTest sees the same value sent by the
        // vContact entry.
        Intent contact = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("type", 4);
        PictureActivity p = Robolectric.buildActivity(PictureActivity.class, contact).setup().get();
        assertEquals("合作联系", ((TextView) p.findViewById(R.id.tvAboutUs)).getText().toString());
        ImageView iv = p.findViewById(R.id.ivBackPic);
        TestServer.waitFor(() -> iv.getDrawable() != null);
    }
}
