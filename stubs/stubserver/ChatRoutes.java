// Stand-in for the app's backend server (the real one can't be had here): the chat-group routes
// (membership of a chat group, applying to join, the member list) and the comment routes, shared with
// the other areas (StubServer registers these last: they do what DesignRoutes' do, plus the chat's): a
// comment on an item (art_id / id) of any type, a reply (cid), or a chat message kept as a type 3
// comment to a user (touser_id).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ChatRoutes {
    /** Membership states kept in chartgroup_users.status: member, waiting for approval, refused. */
    static final String MEMBER = "1", PENDING = "2", REFUSED = "3";

    private ChatRoutes() {
    }

    static void register(StubServer s) {
        // ChartGroupUserInfoBean: lists{status}: "" when the user never applied
        s.route("User/chartgruopuserinfo", (req, st) -> {
            String gid = req.param("qgroupid", ""), uid = req.param("user_id", "");
            if (gid.isEmpty() || uid.isEmpty()) return StubServer.fail("参数错误");
            JsonObject row = membership(st, gid, uid);
            JsonObject lists = new JsonObject();
            lists.addProperty("status", row == null ? "" : Store.str(row, "status"));
            return StubServer.ok("lists", lists);
        });

        // ChartGroupUserInfoBean. status 2 = a first application, 3 = applying again after a refusal;
        // either way the application then waits for approval (status "2").
        s.route("User/AddChartGruopUserInfo", (req, st) -> {
            String gid = req.param("qgroupid", ""), uid = req.param("user_id", ""), kind = req.param("status", "");
            if (gid.isEmpty() || uid.isEmpty() || uid.equals("0")) return StubServer.fail("请先登录");
            if (st.find("users", "id", uid) == null) return StubServer.fail("用户不存在");
            JsonObject row = membership(st, gid, uid);
            String now = row == null ? "" : Store.str(row, "status");
            if (now.equals(MEMBER)) return StubServer.fail("您已是群成员");
            if (now.equals(PENDING)) return StubServer.fail("您的申请还在审核中");
            if (!kind.equals(now.equals(REFUSED) ? REFUSED : PENDING)) return StubServer.fail("申请状态错误");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("qgroupid", gid);
                row.addProperty("user_id", uid);
                st.insert("chartgroup_users", row);
            }
            row.addProperty("status", PENDING);
            row.addProperty("applytime", Store.now());
            JsonObject lists = new JsonObject();
            lists.addProperty("status", PENDING);
            JsonObject out = StubServer.ok("申请已提交");
            out.add("lists", lists);
            return out;
        });

        // ChartGroupUserListBean: lists[{face, nickname, user_id}] of the group's members, paged
        s.route("User/chartgroupUserList", (req, st) -> {
            String gid = req.param("qgroupid", "");
            if (gid.isEmpty()) return StubServer.fail("参数错误");
            JsonArray out = new JsonArray();
            for (JsonObject m : Store.page(st.where("chartgroup_users",
                    r -> Store.str(r, "qgroupid").equals(gid) && Store.str(r, "status").equals(MEMBER)), req)) {
                JsonObject u = st.find("users", "id", Store.str(m, "user_id"));
                JsonObject o = new JsonObject();
                o.addProperty("user_id", Store.str(m, "user_id"));
                o.addProperty("face", Store.str(u, "face"));
                o.addProperty("nickname", Store.str(u, "nickname"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // CommentBean: lists[{id, art_id, cid, user_id, touser_id, type, nickname, face, title, prev_name,
        // createtime}], oldest first; a post's comments (types 2 and 4, which CommentListViewNew shows as the newest
        // five) newest first. Filters: id (the item commented on; a talk has none), type, and with
        // touser_id the talk between user_id and touser_id (both ways).
        s.route("index/commentList", (req, st) -> {
            String art = req.param("id"), type = req.param("type", "");
            String uid = req.param("user_id", ""), to = req.param("touser_id", "");
            List<JsonObject> rows = st.where("comments", r ->
                    (art == null || Store.str(r, "art_id").equals(art))
                            && (type.isEmpty() || Store.str(r, "type").equals(type))
                            && (to.isEmpty() || between(r, uid, to)));
            if (to.isEmpty() && (type.equals("2") || type.equals("4"))) rows = Store.newest(rows);
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(rows, req)) {
                JsonObject o = Store.copy(r);
                for (String k : new String[]{"art_id", "cid", "touser_id", "type", "title", "createtime"}) o.addProperty(k, Store.str(r, k));
                JsonObject u = st.find("users", "id", Store.str(r, "user_id"));
                o.addProperty("nickname", Store.str(u, "nickname"));
                o.addProperty("face", Store.str(u, "face"));
                JsonObject prev = st.find("comments", "id", Store.str(r, "cid"));
                o.addProperty("prev_name", prev == null ? "" : Store.str(st.find("users", "id", Store.str(prev, "user_id")), "nickname"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // BaseBean. GET User/addComment {art_id, user_id, title, type, touser_id} and POST user/addComment
        // {art_id, user_id, cid, title, type} (a reply to comment cid; cid "0": none) share this route.
        s.route("User/addComment", (req, st) -> {
            String uid = req.param("user_id", "").trim(), title = req.param("title", "").trim();
            if (uid.isEmpty() || uid.equals("0") || st.find("users", "id", uid) == null) return StubServer.fail("请先登录");
            if (title.isEmpty()) return StubServer.fail("请输入评论内容");
            String cid = req.param("cid", "0"), to = req.param("touser_id", "");
            JsonObject prev = null;
            if (!cid.isEmpty() && !cid.equals("0")) {
                prev = st.find("comments", "id", cid);
                if (prev == null) return StubServer.fail("回复的评论不存在");
            }
            if (prev != null && to.isEmpty()) to = Store.str(prev, "user_id");
            JsonObject row = new JsonObject();
            row.addProperty("art_id", req.param("art_id", prev == null ? "" : Store.str(prev, "art_id")));
            row.addProperty("cid", prev == null ? "0" : cid);
            row.addProperty("user_id", uid);
            row.addProperty("touser_id", to);
            row.addProperty("type", req.param("type", ""));
            row.addProperty("title", title);
            row.addProperty("createtime", Store.now());
            st.insert("comments", row);
            return StubServer.ok("评论成功");
        });

        // BaseBean: the author deletes one of their comments
        s.route("User/delComment", (req, st) -> {
            JsonObject row = st.find("comments", "id", req.param("id", ""));
            if (row == null) return StubServer.fail("评论不存在");
            if (!Store.str(row, "user_id").equals(req.param("user_id", ""))) return StubServer.fail("只能删除自己的评论");
            st.remove("comments", r -> r == row);
            return StubServer.ok("删除成功");
        });
    }

    private static JsonObject membership(Store st, String gid, String uid) {
        List<JsonObject> rows = st.where("chartgroup_users",
                r -> Store.str(r, "qgroupid").equals(gid) && Store.str(r, "user_id").equals(uid));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean between(JsonObject r, String a, String b) {
        String from = Store.str(r, "user_id"), to = Store.str(r, "touser_id");
        return (from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a));
    }
}
