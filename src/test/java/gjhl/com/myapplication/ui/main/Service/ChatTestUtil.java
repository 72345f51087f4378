/*
 * Shared helpers for the chat tests in this package. They set up a user in both the JMessage
 * client and the stub server's users table, and they switch which chat user is logged in. They
 * also read or click views by walking the view tree with plain recursive depth-first searches.
 * pickMenu builds on those searches to click a row in the dialog Robolectric recorded last.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import stubserver.StubServer;

/** Chat test helpers: chat users, the other side's actions, what the screen shows, menu dialogs. */
final class ChatTestUtil {
    static final String PSW = "pw123456";

    private ChatTestUtil() {
    }

    /** A chat user (registered once per JVM: the chat service's state is static) and a server user row. */
    static void user(StubServer server, long id) {
        // The chat user name is the id followed by wzszw, so id 311 becomes 311wzszw, and tests
        // address conversations by that same string.
        JMessageClient.register(id + "wzszw", PSW, null);
        // The row is inserted only when no users row with this id exists, so calling user twice
        // for one id still leaves a single row.
        if (server.store().find("users", "id", "" + id) == null) {
            JsonObject u = new JsonObject();
            u.addProperty("id", "" + id);
            u.addProperty("nickname", "用户" + id);
            u.addProperty("face", "");
            server.store().insert("users", u);
        }
    }

    static void loginAs(long id) {
        JMessageClient.login(id + "wzszw", PSW, null);
    }

    /** Every text shown under v (TextViews, depth first). */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text in hidden
        // rows is never collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static TextView findText(View v, String text) {
        // Unlike collect, this match ignores visibility. The first TextView with exactly this
        // text, depth first, wins, and null means there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Picks the row of the menu dialog last shown (MyAlertDialog) that reads item. */
    static void pickMenu(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so the lookup does
            // not depend on the list having laid out its children.
            View row = list.getAdapter().getView(i, null, list);
            if (findText(row, item) != null) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reached only when no row contains the text, which fails the calling test with the item
        // named.
        throw new AssertionError("no menu item " + item);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
