// Replacement for JMessage's GroupApprovalEvent, which no registry serves: someone applied to join
// (apply_join_group) or a plain member invited users (invited_into_group); the group owner's
// receivers get it and may accept or refuse once.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.ChatService;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupApprovalEvent {
    public enum Type { apply_join_group, invited_into_group }

    private final Type type;
    private final long gid;
    private final String fromUsername;
    private final List<String> approvalUsernames;
    private final String reason;

    public GroupApprovalEvent(Type type, long gid, String fromUsername, List<String> approvalUsernames, String reason) {
        this.type = type;
        this.gid = gid;
        this.fromUsername = fromUsername;
        this.approvalUsernames = new ArrayList<>(approvalUsernames);
        this.reason = reason;
    }

    public Type getType() { return type; }

    public long getGid() { return gid; }

    public String getReason() { return reason; }

    public void getFromUserInfo(GetUserInfoCallback callback) { ChatService.getUserInfo(fromUsername, null, callback); }

    public void getApprovalUserInfoList(GetUserInfoListCallback callback) { ChatService.getUserInfos(approvalUsernames, callback); }

    /** username "" or null answers for every user in the event. */
    public void acceptGroupApproval(String username, String appKey, BasicCallback callback) {
        ChatService.answerApproval(this, true, username, callback);
    }

    public void refuseGroupApproval(String username, String appKey, String reason, BasicCallback callback) {
        ChatService.answerApproval(this, false, username, callback);
    }
}
