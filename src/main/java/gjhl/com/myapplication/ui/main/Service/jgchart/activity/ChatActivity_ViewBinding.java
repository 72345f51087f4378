/*
 * Connects ChatActivity's lvChat and ekBar fields to the views with ids lv_chat and ek_bar, and
 * clears them again in unbind.
 */
package gjhl.com.myapplication.ui.main.Service.jgchart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Service.jgchart.utils.keyboard.XhsEmoticonsKeyBoard;
import gjhl.com.myapplication.ui.main.Service.jgchart.view.listview.DropDownListView;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is of another type, naming the
        // field in the message.
        target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
        target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind fails fast, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvChat = null;
        target.ekBar = null;
    }
}
