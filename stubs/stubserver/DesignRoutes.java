// Stand-in for the app's backend server (the real one can't be had here): the designers' community
// routes (posts of the design home and circles, post detail, comments, praise, follow, publishing
// with pictures, a user's public profile).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class DesignRoutes {
    private DesignRoutes() {
    }

    static void register(StubServer s) {
        // DynamicPicBean: the header pictures of the design home (and of the jobs home)
        s.route("index/dynamicPic", (req, st) -> {
            JsonObject out = StubServer.ok("ok");
            for (Map.Entry<String, com.google.gson.JsonElement> e : st.object("dynamic_pic").entrySet()) out.add(e.getKey(), e.getValue());
            return out;
        });

        // DesignHomeBean: posts of section `type` (1 posts, 2 works, 3 designer articles, 4 circles);
        // topraise picks the tab: works by views, articles by praise (0) or by followed authors (1),
        // circles by smalltype topraise+1; myfbstr: only user_id's own posts.
        s.route("index/dynamicList", (req, st) -> StubServer.ok("lists", rows(st, Store.page(dynamicList(req, st), req), uid(req))));
        s.route("index/dynamicListpic", (req, st) -> StubServer.ok("lists", rows(st, dynamicList(req, st), uid(req))));

        // MyDynamicBean: section `type` posts by the people I follow (topraise 1), my friends (2,
        // who follow me back) or my fans (3)
        s.route("index/dynamicFollowList", (req, st) -> {
            String me = uid(req);
            Set<String> who = new HashSet<String>();
            int tab = req.intParam("topraise", 1);
            Set<String> following = followed(st, me), fans = fans(st, me);
            if (tab == 2) {
                for (String u : following) if (fans.contains(u)) who.add(u);
            } else {
                who.addAll(tab == 3 ? fans : following);
            }
            String type = req.param("type", "1");
            List<JsonObject> all = Store.newest(st.where("dynamics", r -> Store.str(r, "type").equals(type) && who.contains(Store.str(r, "user_id"))));
            return StubServer.ok("lists", rows(st, Store.page(all, req), me));
        });

        // DynamicDetailBean: one post with its author, counts, praisers' faces and my praise/follow
        s.route("index/dynamicDetail", (req, st) -> {
            JsonObject d = st.find("dynamics", "id", req.param("id", ""));
            if (d == null) return StubServer.fail("动态不存在");
            d.addProperty("view_num", String.valueOf(num(d, "view_num") + 1));
            String me = uid(req), author = Store.str(d, "user_id");
            JsonObject o = row(st, d, me);
            o.addProperty("is_praise", String.valueOf(o.get("is_praise").getAsInt()));
            o.addProperty("dytype", Store.str(d, "type"));
            o.addProperty("pic", first(Store.str(d, "images")));
            List<String> faces = new ArrayList<String>();
            for (JsonObject p : praises(st, Store.str(d, "id"))) faces.add(Store.str(user(st, Store.str(p, "user_id")), "face"));
            o.addProperty("faces", String.join(",", faces));
            o.addProperty("is_follow", following(st, me, author) ? "1" : "0");
            o.addProperty("follow_num", String.valueOf(followed(st, author).size()));
            o.addProperty("fans_num", String.valueOf(fans(st, author).size()));
            return StubServer.ok("lists", o);
        });

        // BaseBean: a post (form) or a post with pictures (multipart file0..fileN)
        s.route("User/addDynamic", (req, st) -> {
            JsonObject u = user(st, uid(req));
            if (u == null) return StubServer.fail("请先登录");
            String title = req.param("title", ""), content = decoded(req.param("content", ""));
            if (title.isEmpty() && content.isEmpty() && req.files().isEmpty()) return StubServer.fail("请输入内容");
            JsonObject d = new JsonObject();
            d.addProperty("id", st.nextId("dynamics"));
            d.addProperty("user_id", Store.str(u, "id"));
            d.addProperty("type", req.param("type", "1"));
            d.addProperty("smalltype", req.param("smalltype", "0"));
            d.addProperty("title", title);
            d.addProperty("content", content);
            d.addProperty("images", String.join(",", saveFiles(req, st, "dyn" + Store.str(d, "id"))));
            d.addProperty("videos", "");
            JsonObject city = st.find("districts", "id", req.param("areacity", "")); // the publisher sends the city's district id
            d.addProperty("areacity", city == null ? req.param("areacity", "") : Store.str(city, "name"));
            d.addProperty("createtime", Store.now());
            d.addProperty("view_num", "0");
            st.insert("dynamics", d);
            JsonObject out = StubServer.ok("发布成功");
            out.addProperty("id", Store.str(d, "id"));
            return out;
        });

        // BaseBean.img: the uploaded pictures' URLs, comma-separated (the article editor inserts them)
        s.route("index/returnImg", (req, st) -> {
            List<String> urls = saveFiles(req, st, "up" + st.nextId("uploads"));
            if (urls.isEmpty()) return StubServer.fail("请选择图片");
            JsonObject out = StubServer.ok("上传成功");
            out.addProperty("img", String.join(",", urls));
            return out;
        });

        s.route("User/delDynamic", (req, st) -> {
            String id = req.param("id", ""), me = uid(req);
            JsonObject d = st.find("dynamics", "id", id);
            if (d == null) return StubServer.fail("动态不存在");
            if (!Store.str(d, "user_id").equals(me)) return StubServer.fail("只能删除自己的动态");
            st.remove("dynamics", r -> Store.str(r, "id").equals(id));
            st.remove("comments", r -> Store.str(r, "art_id").equals(id) && Store.str(r, "type").equals("2"));
            st.remove("praises", r -> Store.str(r, "info_id").equals(id) && Store.str(r, "type").equals("2"));
            return StubServer.ok("删除成功");
        });

        // Comments (index/commentList, User/addComment, User/delComment) are ChatRoutes' (shared).

        // BaseBean: praise / cancel a praise of item info_id of kind type
        s.route("User/praise", (req, st) -> {
            if (user(st, uid(req)) == null) return StubServer.fail("请先登录");
            if (praised(st, req) != null) return StubServer.fail("已经赞过了");
            JsonObject p = new JsonObject();
            p.addProperty("info_id", req.param("info_id", ""));
            p.addProperty("user_id", uid(req));
            p.addProperty("type", req.param("type", ""));
            p.addProperty("createtime", Store.now());
            st.insert("praises", p);
            return StubServer.ok("点赞成功");
        });
        s.route("User/cancelPraise", (req, st) -> {
            JsonObject p = praised(st, req);
            if (p == null) return StubServer.fail("还没有赞过");
            st.remove("praises", r -> r == p);
            return StubServer.ok("已取消");
        });

        // BaseBean: follow / unfollow user info_id
        s.route("User/addFollow", (req, st) -> {
            String me = uid(req), other = req.param("info_id", "");
            if (user(st, me) == null) return StubServer.fail("请先登录");
            if (user(st, other) == null) return StubServer.fail("用户不存在");
            if (me.equals(other)) return StubServer.fail("不能关注自己");
            if (following(st, me, other)) return StubServer.fail("已关注");
            JsonObject f = new JsonObject();
            f.addProperty("user_id", me);
            f.addProperty("info_id", other);
            f.addProperty("type", req.param("type", "1"));
            st.insert("follows", f);
            return StubServer.ok("关注成功");
        });
        s.route("User/cancelFollow", (req, st) -> {
            String me = uid(req), other = req.param("info_id", "");
            int n = st.remove("follows", r -> Store.str(r, "user_id").equals(me) && Store.str(r, "info_id").equals(other));
            return n == 0 ? StubServer.fail("还没有关注") : StubServer.ok("已取消关注");
        });
    }

    // ---- helpers -------------------------------------------------------------------------

    private static String uid(Request req) { return req.param("user_id", "0").trim(); }

    /** The publishers URL-encode a post's content; it is stored as typed (text that is no URL encoding is kept). */
    private static String decoded(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(Store.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject user(Store st, String id) { return st.find("users", "id", id); }

    private static String first(String images) {
        int c = images.indexOf(',');
        return c < 0 ? images : images.substring(0, c);
    }


    private static List<JsonObject> dynamicList(Request req, Store st) {
        String type = req.param("type", "1"), me = uid(req);
        int tab = req.intParam("topraise", 0);
        boolean mine = req.param("myfbstr") != null;
        Set<String> following = followed(st, me);
        List<JsonObject> all = Store.newest(st.where("dynamics", r -> Store.str(r, "type").equals(type)
                && (!mine || Store.str(r, "user_id").equals(me))
                && (!type.equals("4") || Store.str(r, "smalltype").equals(String.valueOf(tab + 1)))
                && (!type.equals("3") || tab != 1 || following.contains(Store.str(r, "user_id")))));
        if (type.equals("2")) all.sort(Comparator.comparing((JsonObject r) -> num(r, "view_num")).reversed());
        if (type.equals("3") && tab == 0) all.sort(Comparator.comparing((JsonObject r) -> praises(st, Store.str(r, "id")).size()).reversed());
        return all;
    }

    /** Reply rows: the post plus author, counts and whether `me` praised it. */
    private static JsonArray rows(Store st, List<JsonObject> posts, String me) {
        JsonArray a = new JsonArray();
        for (JsonObject d : posts) a.add(row(st, d, me));
        return a;
    }

    private static JsonObject row(Store st, JsonObject d, String me) {
        JsonObject o = Store.copy(d);
        String id = Store.str(d, "id");
        JsonObject u = user(st, Store.str(d, "user_id"));
        o.addProperty("nickname", Store.str(u, "nickname"));
        o.addProperty("face", Store.str(u, "face"));
        o.addProperty("facepic", Store.str(u, "face"));
        o.addProperty("timetag", Store.str(d, "createtime"));
        o.addProperty("showtime", Store.str(d, "createtime"));
        List<JsonObject> ps = praises(st, id);
        o.addProperty("praise_num", String.valueOf(ps.size()));
        o.addProperty("is_praise", ps.stream().anyMatch(p -> Store.str(p, "user_id").equals(me)) ? 1 : 0);
        o.addProperty("comment_num", String.valueOf(st.where("comments", r -> Store.str(r, "art_id").equals(id) && Store.str(r, "type").equals("2")).size()));
        return o;
    }

    private static List<JsonObject> praises(Store st, String postId) {
        return st.where("praises", r -> Store.str(r, "info_id").equals(postId) && Store.str(r, "type").equals("2"));
    }

    private static JsonObject praised(Store st, Request req) {
        String info = req.param("info_id", ""), type = req.param("type", ""), me = uid(req);
        List<JsonObject> l = st.where("praises", r -> Store.str(r, "info_id").equals(info)
                && Store.str(r, "type").equals(type) && Store.str(r, "user_id").equals(me));
        return l.isEmpty() ? null : l.get(0);
    }

    private static boolean following(Store st, String me, String other) {
        return followed(st, me).contains(other);
    }

    /** Ids of the users whom `me` follows. */
    private static Set<String> followed(Store st, String me) {
        return st.findAll("follows", "user_id", me).stream().map(r -> Store.str(r, "info_id")).collect(Collectors.toSet());
    }

    /** Ids of the users who follow `me`. */
    private static Set<String> fans(Store st, String me) {
        return st.findAll("follows", "info_id", me).stream().map(r -> Store.str(r, "user_id")).collect(Collectors.toSet());
    }

    /** Keeps the uploaded files (file0..fileN, or any part with a filename) and returns their URLs. */
    private static List<String> saveFiles(Request req, Store st, String prefix) {
        List<String> urls = new ArrayList<String>();
        int i = 0;
        for (Request.Upload f : req.files().values()) {
            String ext = f.filename != null && f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".png";
            urls.add(st.putFile(prefix + "_" + (i++) + ext, f.bytes));
        }
        return urls;
    }
}
