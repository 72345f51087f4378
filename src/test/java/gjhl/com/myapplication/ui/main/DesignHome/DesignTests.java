package gjhl.com.myapplication.ui.main.DesignHome;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Shadows;

import java.util.List;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import stubserver.Store;
import stubserver.StubServer;

/** Small helpers shared by the design-community tests. */
final class DesignTests {
    private DesignTests() {
    }

    /** The list of the pager's page `index` (DesignListFragment tags its view with its tab). */
    static RecyclerView pageList(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Integer.valueOf(index).equals(page.getTag())) return page.findViewById(R.id.rv_list);
        }
        return null;
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Waits until the list shows n rows of data. */
    static void waitRows(RecyclerView rv, int n) {
        TestServer.waitFor(() -> rv.getAdapter() != null && adapter(rv).getData().size() == n);
    }

    /** Clicks the view with this id in the list's row that shows `text` (scrolling to it first). */
    static void clickInRow(RecyclerView rv, String text, int id) {
        View row = row(rv, text);
        if (row == null) throw new AssertionError("no row with " + text);
        row.findViewById(id).performClick();
    }

    /** The laid-out row showing `text`, scrolling the list row by row until it is found (or null). */
    static View row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            idle();
            View v = rv.getLayoutManager().findViewByPosition(p);
            if (v != null && contains(v, text)) return v;
        }
        return null;
    }

    /** Whether any row of the list shows `text`. */
    static boolean listShows(RecyclerView rv, String text) {
        return row(rv, text) != null;
    }

    static boolean contains(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Rows of a server table where key = value. */
    static List<JsonObject> rows(StubServer s, String table, String key, String value) {
        return s.store().findAll(table, key, value);
    }

    static void idle() {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String str(JsonObject o, String k) { return Store.str(o, k); }

    /** A small picture file, as the picker would return it. */
    static String picture() {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f.getAbsolutePath();
    }

    /** Answers the picker that the screen opened with the one picture. */
    static void pick(android.app.Activity screen, String picture) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(me.nereo.multi_image_selector.MultiImageSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(picture);
        Shadows.shadowOf(screen).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("select_result", chosen));
    }
}
