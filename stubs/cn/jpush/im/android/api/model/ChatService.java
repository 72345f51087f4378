// Stand-in for the JMessage cloud, which can't be had: an in-process chat service behind this
// replacement's JMessageClient (users, sessions, conversations, messages, groups, events). All in
// memory, guarded by ChatService.class; callbacks and events run on the main thread. Internal: the
// app talks to JMessageClient.
//
// Receivers belong to the user logged in when they registered (or, if none was, to whoever is
// logged in when an event arises), so a test can play another user with the real API: log in as
// that user, send or retract, log back in; the first user's receivers still hear it.
// Groups come into being on first use, empty; the first users added to an empty group make it up,
// the first of them its owner. Applications and plain members' invitations go to the owner and
// keepers as GroupApprovalEvent.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatService {
    public static final int OK = 0;
    public static final int LOGIN_NO_USER = 801003;      // login: no such user
    public static final int LOGIN_BAD_PASSWORD = 801004; // login: wrong password
    public static final int NOT_LOGGED_IN = 871300;
    public static final int INVALID = 871301;            // bad argument, unknown or unsent message, unreadable file
    public static final int USER_EXISTS = 898001;        // register: the name is taken
    public static final int USER_NOT_EXIST = 898002;
    public static final int NO_PERMISSION = 898003;      // not the author / not the owner / not a member
    public static final int ALREADY = 898004;            // already a member / approval already answered

    private static String appKey = "local";
    private static File avatarDir;
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static UserInfo me;
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>(); // owner -> key -> conv
    private static final Map<Long, GroupInfo> groups = new HashMap<>();
    private static final Map<GroupApprovalEvent, List<String>> pending = new IdentityHashMap<>();
    private static final Map<Object, String> receivers = new LinkedHashMap<>(); // receiver -> owner (null: current user)
    private static String enteredOwner, enteredKey;
    private static long nextServerId = 1;
    private static int nextLocalId = 1;

    private ChatService() {}

    public static String singleKey(String user) { return "u:" + user; }

    public static String groupKey(long gid) { return "g:" + gid; }

    // ---- plumbing ----

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static String describe(int code) {
        switch (code) {
            case OK: return "Success";
            case LOGIN_NO_USER: return "user not exist";
            case LOGIN_BAD_PASSWORD: return "invalid password";
            case NOT_LOGGED_IN: return "user not login";
            case USER_EXISTS: return "user exist";
            case USER_NOT_EXIST: return "user not exist";
            case NO_PERMISSION: return "no permission";
            case ALREADY: return "already done";
            default: return "invalid argument";
        }
    }

    private static void done(final BasicCallback cb, final int code) {
        if (cb != null) post(() -> cb.gotResult(code, describe(code)));
    }

    private static boolean blank(String s) { return s == null || s.isEmpty(); }

    /** Posts event to the receivers of user (see the class comment). */
    private static void deliver(String user, final Object event) {
        for (Map.Entry<Object, String> e : receivers.entrySet()) {
            String owner = e.getValue();
            if (user.equals(owner) || (owner == null && me != null && me.userName.equals(user))) {
                final Object receiver = e.getKey();
                post(() -> {
                    synchronized (ChatService.class) { if (!receivers.containsKey(receiver)) return; }
                    invoke(receiver, event);
                });
            }
        }
    }

    /** Calls the receiver's public onEvent / onEventMainThread methods whose parameter takes event. */
    private static void invoke(Object receiver, Object event) {
        for (Method m : receiver.getClass().getMethods()) {
            if (!m.getName().equals("onEvent") && !m.getName().equals("onEventMainThread")) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 1 || !p[0].isInstance(event)) continue;
            try {
                m.setAccessible(true);
                m.invoke(receiver, event);
            } catch (InvocationTargetException ex) {
                Throwable c = ex.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    // ---- client setup, users, session ----

    public static synchronized void init(String key, File avatarDirectory) {
        if (!blank(key)) appKey = key;
        avatarDir = avatarDirectory;
    }

    public static synchronized void register(String name, String password, String nickname, BasicCallback cb) {
        if (blank(name) || blank(password)) { done(cb, INVALID); return; }
        if (users.containsKey(name)) { done(cb, USER_EXISTS); return; }
        users.put(name, new UserInfo(name, appKey, nickname));
        passwords.put(name, password);
        done(cb, OK);
    }

    public static synchronized void login(String name, String password, BasicCallback cb) {
        if (blank(name) || blank(password)) { done(cb, INVALID); return; }
        if (!users.containsKey(name)) { done(cb, LOGIN_NO_USER); return; }
        if (!passwords.get(name).equals(password)) { done(cb, LOGIN_BAD_PASSWORD); return; }
        me = users.get(name);
        done(cb, OK);
    }

    public static synchronized void logout() {
        me = null;
        enteredOwner = enteredKey = null;
    }

    /** Ends this client's session from outside and tells the receivers (LoginStateChangeEvent). */
    public static synchronized void kickOut(LoginStateChangeEvent.Reason reason) {
        if (me == null) return;
        deliver(me.userName, new LoginStateChangeEvent(reason, me));
        logout();
    }

    public static synchronized UserInfo myInfo() { return me; }

    static synchronized UserInfo user(String name) { return users.get(name); }

    public static synchronized void getUserInfo(String name, String key, final GetUserInfoCallback cb) {
        final UserInfo u = (blank(key) || key.equals(appKey)) ? users.get(name) : null;
        final int code = me == null ? NOT_LOGGED_IN : u == null ? USER_NOT_EXIST : OK;
        if (cb != null) post(() -> cb.gotResult(code, describe(code), code == OK ? u : null));
    }

    public static synchronized void getUserInfos(List<String> names, final GetUserInfoListCallback cb) {
        final List<UserInfo> out = new ArrayList<>();
        for (String n : names) if (users.containsKey(n)) out.add(users.get(n));
        if (cb != null) post(() -> cb.gotResult(OK, describe(OK), out));
    }

    /** Copies the file into the avatar folder (when init gave one) and sets it as my avatar. */
    public static synchronized void updateAvatar(File file, BasicCallback cb) {
        if (me == null) { done(cb, NOT_LOGGED_IN); return; }
        if (file == null || !file.isFile()) { done(cb, INVALID); return; }
        File kept = file;
        if (avatarDir != null) {
            try {
                avatarDir.mkdirs();
                kept = new File(avatarDir, me.userName.replaceAll("[^A-Za-z0-9_.-]", "_") + ".jpg");
                Files.copy(file.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                done(cb, INVALID);
                return;
            }
        }
        me.avatar = kept;
        done(cb, OK);
    }

    // ---- events ----

    public static synchronized void registerReceiver(Object receiver) {
        if (receiver != null) receivers.put(receiver, me == null ? null : me.userName);
    }

    public static synchronized void unregisterReceiver(Object receiver) { receivers.remove(receiver); }

    // ---- conversations ----

    private static Conversation find(String owner, String key, boolean create) {
        Map<String, Conversation> mine = conversations.get(owner);
        if (mine == null) {
            if (!create) return null;
            conversations.put(owner, mine = new LinkedHashMap<>());
        }
        Conversation c = mine.get(key);
        if (c == null && create) {
            c = key.startsWith("u:") ? new Conversation(owner, key.substring(2), 0)
                    : new Conversation(owner, null, Long.parseLong(key.substring(2)));
            if (c.targetUser == null) group(c.gid);
            mine.put(key, c);
        }
        return c;
    }

    /** My conversation for key, made if asked; null when logged out. */
    public static synchronized Conversation conversation(String key, boolean create) {
        return me == null ? null : find(me.userName, key, create);
    }

    public static synchronized List<Conversation> conversationList() {
        List<Conversation> out = new ArrayList<>();
        if (me == null || !conversations.containsKey(me.userName)) return out;
        out.addAll(conversations.get(me.userName).values());
        Collections.sort(out, (a, b) -> Long.compare(last(b), last(a)));
        return out;
    }

    private static long last(Conversation c) { return c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).createTime; }

    public static synchronized boolean deleteConversation(String key) {
        return me != null && conversations.containsKey(me.userName) && conversations.get(me.userName).remove(key) != null;
    }

    public static synchronized void enter(String key) {
        enteredOwner = me == null ? null : me.userName;
        enteredKey = me == null ? null : key;
    }

    public static synchronized void exit() { enteredOwner = enteredKey = null; }

    // ---- messages ----

    static synchronized Message createMessage(Conversation c, MessageContent content) {
        return new Message(nextLocalId++, c, MessageDirect.send, c.owner, content, System.currentTimeMillis());
    }

    /** Sends m: it joins its conversation, each receiver's conversation gets a copy, an unread count
     * (unless they have it entered) and a MessageEvent; then the send-complete callback runs. */
    public static synchronized void send(Message m) {
        if (m == null) return;
        Conversation c = m.conversation;
        int code = OK;
        List<String> to = new ArrayList<>();
        if (me == null || !me.userName.equals(m.from)) code = NOT_LOGGED_IN;
        else if (m.serverId != 0 || m.content == null) code = INVALID;
        else if (c.targetUser != null) {
            if (!users.containsKey(c.targetUser)) code = USER_NOT_EXIST;
            else if (!c.targetUser.equals(m.from)) to.add(c.targetUser);
        } else {
            GroupInfo g = group(c.gid);
            if (!g.members.contains(m.from)) code = NO_PERMISSION;
            else for (String u : g.members) if (!u.equals(m.from)) to.add(u);
        }
        if (code == OK) {
            m.serverId = nextServerId++;
            if (!c.messages.contains(m)) c.messages.add(m);
            String key = c.targetUser != null ? singleKey(m.from) : groupKey(c.gid);
            for (String u : to) {
                Conversation rc = find(u, key, true);
                Message copy = new Message(nextLocalId++, rc, MessageDirect.receive, m.from, m.content, m.createTime);
                copy.serverId = m.serverId;
                rc.messages.add(copy);
                if (!(u.equals(enteredOwner) && key.equals(enteredKey))) rc.unread++;
                deliver(u, new MessageEvent(copy));
            }
        }
        done(m.onSendComplete, code);
    }

    /** Turns my sent message and the receivers' copies into prompts; receivers get MessageRetractEvent. */
    public static synchronized void retract(Conversation c, Message m, BasicCallback cb) {
        if (me == null) { done(cb, NOT_LOGGED_IN); return; }
        if (m == null || !c.messages.contains(m) || m.direct != MessageDirect.send || m.serverId == 0
                || m.content instanceof PromptContent) { done(cb, INVALID); return; }
        if (!m.from.equals(me.userName)) { done(cb, NO_PERMISSION); return; }
        m.content = new PromptContent("你撤回了一条消息");
        String nick = blank(me.nickname) ? me.userName : me.nickname;
        for (Map.Entry<String, Map<String, Conversation>> e : conversations.entrySet()) {
            for (Conversation rc : e.getValue().values()) {
                for (Message copy : rc.messages) {
                    if (copy != m && copy.serverId == m.serverId) {
                        copy.content = new PromptContent(nick + "撤回了一条消息");
                        deliver(e.getKey(), new MessageRetractEvent(copy));
                    }
                }
            }
        }
        done(cb, OK);
    }

    // ---- groups ----

    private static GroupInfo group(long gid) {
        GroupInfo g = groups.get(gid);
        if (g == null) groups.put(gid, g = new GroupInfo(gid));
        return g;
    }

    public static synchronized void getGroupInfo(long gid, final GetGroupInfoCallback cb) {
        final int code = me == null ? NOT_LOGGED_IN : OK;
        final GroupInfo g = code == OK ? group(gid) : null;
        if (cb != null) post(() -> cb.gotResult(code, describe(code), g));
    }

    private static void notifyApprovers(GroupInfo g, GroupApprovalEvent ev, List<String> names) {
        pending.put(ev, new ArrayList<>(names));
        Set<String> to = new LinkedHashSet<>(g.keepers);
        if (g.owner != null) to.add(g.owner);
        for (String u : to) deliver(u, ev);
    }

    /** An empty group takes the users (the first is owner); the owner or a keeper adds directly; a
     * plain member's invitation waits for the owner's approval. */
    public static synchronized void addMembers(long gid, List<String> names, BasicCallback cb) {
        if (me == null) { done(cb, NOT_LOGGED_IN); return; }
        if (names == null || names.isEmpty()) { done(cb, INVALID); return; }
        for (String n : names) if (!users.containsKey(n)) { done(cb, USER_NOT_EXIST); return; }
        GroupInfo g = group(gid);
        if (g.members.isEmpty() || me.userName.equals(g.owner) || g.keepers.contains(me.userName)) {
            if (g.owner == null) g.owner = names.get(0);
            g.members.addAll(names);
        } else if (g.members.contains(me.userName)) {
            List<String> fresh = new ArrayList<>(names);
            fresh.removeAll(g.members);
            if (fresh.isEmpty()) { done(cb, ALREADY); return; }
            notifyApprovers(g, new GroupApprovalEvent(GroupApprovalEvent.Type.invited_into_group, gid, me.userName, fresh, ""), fresh);
        } else { done(cb, NO_PERMISSION); return; }
        done(cb, OK);
    }

    public static synchronized void applyJoin(long gid, String reason, BasicCallback cb) {
        if (me == null) { done(cb, NOT_LOGGED_IN); return; }
        GroupInfo g = group(gid);
        if (g.members.contains(me.userName)) { done(cb, ALREADY); return; }
        List<String> one = Collections.singletonList(me.userName);
        notifyApprovers(g, new GroupApprovalEvent(GroupApprovalEvent.Type.apply_join_group, gid, me.userName, one, reason), one);
        done(cb, OK);
    }

    /** Accept or refuse (once) the users of an approval event; a blank name means all of them. */
    public static synchronized void answerApproval(GroupApprovalEvent ev, boolean accept, String name, BasicCallback cb) {
        List<String> left = pending.get(ev);
        if (left == null) { done(cb, ALREADY); return; }
        List<String> these = blank(name) ? new ArrayList<>(left) : Collections.singletonList(name);
        if (!left.containsAll(these)) { done(cb, INVALID); return; }
        if (accept) {
            GroupInfo g = group(ev.getGid());
            if (g.owner == null && !these.isEmpty()) g.owner = these.get(0);
            g.members.addAll(these);
        }
        left.removeAll(these);
        if (left.isEmpty()) pending.remove(ev);
        done(cb, OK);
    }

    static synchronized void removeKeepers(GroupInfo g, List<UserInfo> list, BasicCallback cb) {
        if (me == null) { done(cb, NOT_LOGGED_IN); return; }
        if (!me.userName.equals(g.owner)) { done(cb, NO_PERMISSION); return; }
        if (list != null) for (UserInfo u : list) if (u != null) g.keepers.remove(u.userName);
        done(cb, OK);
    }
}
