/*
 * Exercises the screens that publish posts, works, articles, circle posts and new circles; each
 * one is first stopped by its input check with a toast, then given a picture through
 * DesignTests.pick and sent. setUp starts the server, logs in user 1 and writes the one PNG file
 * whose path every pick returns. Results are read back from the store's dynamics table by type: 1
 * for posts, 2 for works, 3 for articles, 4 for circle posts and 0 for circles, with newest taking
 * the last matching row.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DesignPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DynamicPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.QzPublishActivity;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.WorkPublishActivity;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

/** Publishing with pictures from the picker, and the checks before sending. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Set by setUp; the assertions read its store.
     */
    private StubServer server;
    /**
     * Path of the single PNG that every pick hands back.
     */
    private String picture;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        picture = DesignTests.picture();
    }

    private void pick(Activity screen) {
        DesignTests.pick(screen, picture);
    }

    /**
     * Takes the last row of the type as the newest one; rows.get(size - 1) throws if there is no
     * row of that type.
     */
    private JsonObject newest(String type) {
        List<JsonObject> rows = server.store().findAll("dynamics", "type", type);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void postAndWorkWithPictures() {
        DynamicPublishActivity post = Robolectric.buildActivity(DynamicPublishActivity.class).setup().get();
        post.findViewById(R.id.tvPublish).performClick();
        // An empty post is stopped by the content check first.
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        post.openAlbum();
        pick(post);
        // On this screen the picked picture is the adapter's only item.
        assertEquals(1, post.postArticleImgAdapter.getData().size());
        ((EditText) post.findViewById(R.id.editText)).setText("新的客厅");
        post.findViewById(R.id.tvPublish).performClick();
        // The screen finishes after the publish is answered, so waiting for isFinishing waits for
        // the server.
        TestServer.waitFor(post::isFinishing);
        JsonObject row = newest("1");
        // The title is stored URL-encoded, so it is decoded before being compared.
        assertEquals("新的客厅", java.net.URLDecoder.decode(DesignTests.str(row, "title")));
        assertEquals(1, DesignTests.str(row, "images").split(",").length);
        // Twelve type-1 rows after this publish.
        assertTrue(server.store().findAll("dynamics", "type", "1").size() == 12);

        WorkPublishActivity work = Robolectric.buildActivity(WorkPublishActivity.class).setup().get();
        work.findViewById(R.id.tvPublish).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        work.openAlbum();
        pick(work);
        // This adapter holds two entries after one pick, against one on the post screen, so the
        // wait is for size 2.
        TestServer.waitFor(() -> work.postArticleImgAdapter.getmDatas().size() == 2);
        ((EditText) work.findViewById(R.id.editText)).setText("卧室作品");
        work.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(work::isFinishing);
        // The work screen finishes with result code 1.
        assertEquals(1, Shadows.shadowOf(work).getResultCode());
        // Three type-2 rows after this publish.
        assertEquals(3, server.store().findAll("dynamics", "type", "2").size());
        // The stored image name keeps the picked file's .png ending.
        assertTrue(DesignTests.str(newest("2"), "images").endsWith(".png"));
    }

    @Test
    public void articleAndCirclePost() {
        DesignPublishActivity article = Robolectric.buildActivity(DesignPublishActivity.class).setup().get();
        article.findViewById(R.id.tvPublish).performClick();
        // An article is checked for its title first.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        article.findViewById(R.id.ivAddPicture).performClick();
        pick(article);
        // the picture is uploaded at once and its address goes into the article
        TestServer.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getShownDialogs().isEmpty()
                && !org.robolectric.shadows.ShadowDialog.getShownDialogs().get(0).isShowing());
        ((EditText) article.findViewById(R.id.etTitle)).setText("我的材料笔记");
        // ll holds the article's text boxes; the text goes into its last child.
        android.view.ViewGroup boxes = article.findViewById(R.id.ll);
        ((EditText) boxes.getChildAt(boxes.getChildCount() - 1)).setText("结尾");
        // Counted first, because the double tap below must add exactly two rows.
        int before = server.store().findAll("dynamics", "type", "3").size();
        article.findViewById(R.id.tvPublish).performClick();
        article.findViewById(R.id.tvPublish).performClick(); // a double tap sends the last box once each time
        // Both sends reach the store, so the count rises by two.
        TestServer.waitFor(() -> server.store().findAll("dynamics", "type", "3").size() == before + 2);
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences:
        // "a结尾" splits into "a" and "", giving 1. Each sent content must hold the last box's text
        // exactly once.
        for (JsonObject sent : server.store().findAll("dynamics", "type", "3").subList(before, before + 2))
            assertEquals(1, DesignTests.str(sent, "content").split("结尾", -1).length - 1);
        TestServer.waitFor(article::isFinishing);
        JsonObject row = newest("3");
        assertEquals("我的材料笔记", DesignTests.str(row, "title"));
        // The uploaded picture's address is written into the content as an img tag.
        assertTrue(DesignTests.str(row, "content").contains("<img src=\""));

        // smalltype 2 is passed in and must come back in the stored row.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QzPublishActivity.class).putExtra("smalltype", 2);
        QzPublishActivity circle = Robolectric.buildActivity(QzPublishActivity.class, start).setup().get();
        circle.openAlbum();
        pick(circle);
        TestServer.waitFor(() -> circle.postArticleImgAdapter.getmDatas().size() == 2);
        circle.findViewById(R.id.tvPublish).performClick();
        // With a picture but no text, the circle post is stopped by the content check.
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        ((EditText) circle.findViewById(R.id.editText)).setText("新到的底材");
        circle.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(circle::isFinishing);
        // The extra's value is stored as the row's smalltype.
        assertEquals("2", DesignTests.str(newest("4"), "smalltype"));

        // a new circle needs its name; it goes with its picture and text
        ChartGroupAddActivity create = Robolectric.buildActivity(ChartGroupAddActivity.class).setup().get();
        create.openAlbum();
        pick(create);
        TestServer.waitFor(() -> create.postArticleImgAdapter.getmDatas().size() == 2);
        ((EditText) create.findViewById(R.id.editText)).setText("欢迎做鞋的朋友");
        create.findViewById(R.id.tvPublish).performClick();
        // With text and a picture but no name, the name check stops it.
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.etCompanyName)).setText("鞋材交流圈");
        create.findViewById(R.id.tvPublish).performClick();
        TestServer.waitFor(create::isFinishing);
        // The circle's name is stored as the title of its type-0 row.
        assertEquals("鞋材交流圈", DesignTests.str(newest("0"), "title"));
    }
}
