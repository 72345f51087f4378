// Replacement for JMessage's GroupInfo, which no registry serves: a chat group held by ChatService
// (owner, keepers and members by user name).
package cn.jpush.im.android.api.model;

import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupInfo {
    final long gid;
    String owner;
    final Set<String> keepers = new LinkedHashSet<>();
    final Set<String> members = new LinkedHashSet<>();

    GroupInfo(long gid) { this.gid = gid; }

    public List<UserInfo> getGroupMembers() {
        synchronized (ChatService.class) {
            List<UserInfo> out = new ArrayList<>();
            for (String m : members) out.add(ChatService.user(m));
            return out;
        }
    }

    /** Owner only. */
    public void removeGroupKeeper(List<UserInfo> users, BasicCallback callback) { ChatService.removeKeepers(this, users, callback); }

    @Override public String toString() { return "GroupInfo{" + gid + " owner " + owner + " " + members + "}"; }
}
