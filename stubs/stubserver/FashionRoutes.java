// Stand-in for the app's backend server (the real one can't be had here): the fashion home routes
// (home dashboard, carousel, themes and their articles, calendars, colours, new arrivals, the
// material library, search, system messages). Seed tables: fashion_* in seed.json.
// Praise, comment and collect rows are read from the shared tables praises/comments/collects
// (written by the community routes) to give counts and the user's own state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FashionRoutes {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private FashionRoutes() {
    }

    static void register(StubServer s) {
        // IndexBean: cates, lamps, news, subjects, subjectsinfo, subjectsinfopro, resume, job, msg_count...
        s.route("Index/index", (req, st) -> {
            String uid = req.param("user_id", "0");
            JsonObject out = StubServer.ok("ok");
            JsonObject home = st.object("fashion_index");
            for (String k : new String[]{"back_color", "home_pic", "job_pic"}) out.add(k, home.get(k));
            out.add("cates", Store.array(st.table("fashion_cates")));
            out.add("lamps", Store.array(st.table("fashion_lamps")));
            out.add("news", Store.array(st.table("fashion_news")));
            out.add("subjects", Store.array(st.table("fashion_subjects")));
            out.add("subjectsinfo", articles(st, Store.page(newest(st.findAll("fashion_articles", "subject_id", "16")), 1, 3), uid));
            out.add("subjectsinfopro", articles(st, Store.page(newest(st.findAll("fashion_articles", "subject_id", "21")), 1, 3), uid));
            out.add("resume", home.get("resume"));
            out.add("job", home.get("job"));
            int unread = 0;
            if (!uid.equals("0")) for (JsonObject m : messages(st, uid, "")) if (!Store.str(m, "viewed").equals("1")) unread++;
            out.addProperty("msg_count", unread);
            return out;
        });

        // LampBean: a carousel item's article
        s.route("index/lampDetail", (req, st) -> {
            JsonObject lamp = st.find("fashion_lamps", "article_id", req.param("article_id", ""));
            JsonObject a = st.find("fashion_articles", "id", req.param("article_id", ""));
            if (lamp == null || a == null) return StubServer.fail("内容不存在");
            return StubServer.ok("lists", article(st, a, req.param("user_id", "0")));
        });

        // ThemeListBean: the themes
        s.route("index/subjectList", (req, st) -> StubServer.ok("lists", Store.array(st.table("fashion_subjects"))));

        // ThemeBean: a theme's articles, filtered by the flags the lists send, paged
        s.route("index/subjectInfos", (req, st) -> {
            String sid = req.param("subject_id", "");
            List<JsonObject> rows = st.where("fashion_articles", a -> {
                if (!sid.isEmpty() && !Store.str(a, "subject_id").equals(sid)) return false;
                if (!dayOk(a, req.param("todaystr", ""))) return false;
                String totop = req.param("totop", "");
                if (totop.equals("totop") && !flag(a, "totop")) return false;
                if (totop.equals("nototop") && flag(a, "totop")) return false;
                String daynew = req.param("daynew", "");
                if (daynew.equals("daynew") && !flag(a, "topnew")) return false;
                if (daynew.equals("nodaynew") && flag(a, "topnew")) return false;
                if (req.param("toxjtop", "").equals("toxjtop") && !flag(a, "toxjtop")) return false;
                return !req.param("todep", "").equals("todep") || flag(a, "todep");
            });
            // the craft details' list (theme 24, totop=nototop: CommentListXJView) comes per day, newest first, paged by day
            if (sid.equals("24") && req.param("totop", "").equals("nototop")) {
                return StubServer.ok("lists", Store.array(Store.page(toList(days(st, rows, req.param("user_id", "0"), true)), req)));
            }
            return StubServer.ok("lists", articles(st, Store.page(newest(rows), req), req.param("user_id", "0")));
        });

        // ThemeBean: one theme's articles of a day (subjectDayInfos: sys_times = that day)
        s.route("index/subjectDayInfos", (req, st) -> {
            String sid = req.param("subject_id", ""), day = req.param("sys_times", "");
            List<JsonObject> rows = st.where("fashion_articles", a -> (sid.isEmpty() || Store.str(a, "subject_id").equals(sid)) && dayOk(a, day));
            return StubServer.ok("lists", articles(st, Store.page(newest(rows), req), req.param("user_id", "0")));
        });

        // LampBean: one article with praise/comment/collect state for user_id
        s.route("index/subjectDetail", (req, st) -> {
            JsonObject a = st.find("fashion_articles", "id", req.param("id", ""));
            if (a == null) return StubServer.fail("文章不存在");
            a.addProperty("counter", Store.str(a, "counter").isEmpty() ? 1 : Integer.parseInt(Store.str(a, "counter")) + 1);
            return StubServer.ok("lists", article(st, a, req.param("user_id", "0")));
        });

        // LampBean: the pictures of every article of day ctime, as comma lists (DayImagesActivity)
        s.route("index/subjectDetail_tow", (req, st) -> {
            String day = date(req.param("ctime", ""));
            List<JsonObject> rows = newest(st.where("fashion_articles", a -> !Store.str(a, "piccontent").isEmpty() && dayOk(a, day)));
            if (rows.isEmpty()) return StubServer.fail("当天没有图片");
            List<String> ids = new ArrayList<String>(), titles = new ArrayList<String>(), times = new ArrayList<String>(), pics = new ArrayList<String>();
            for (JsonObject a : rows) {
                for (String p : Store.str(a, "piccontent").split(",")) {
                    ids.add(Store.str(a, "id"));
                    titles.add(Store.str(a, "title"));
                    times.add(ct(a));
                    pics.add(p);
                }
            }
            JsonObject out = article(st, rows.get(0), req.param("user_id", "0"));
            out.addProperty("idarr", String.join(",", ids));
            out.addProperty("titlearr", String.join(",", titles));
            out.addProperty("createtimearr", String.join(",", times));
            out.addProperty("piccontent", String.join(",", pics));
            return StubServer.ok("lists", out);
        });

        // LampBean: the latest article of a theme (colour schemes send "subjectid")
        s.route("index/ArticleTop", (req, st) -> {
            String sid = req.param("subject_id", req.param("subjectid", ""));
            List<JsonObject> rows = newest(st.findAll("fashion_articles", "subject_id", sid));
            if (rows.isEmpty()) return StubServer.fail("暂无内容");
            return StubServer.ok("lists", article(st, rows.get(0), req.param("user_id", "0")));
        });

        // ThemeBean: a theme's days with entries, oldest first, each with its articles (calendar strip)
        s.route("index/subjectgrouptow", (req, st) -> StubServer.ok("lists",
                days(st, st.findAll("fashion_articles", "subject_id", req.param("subject_id", "")), req.param("user_id", "0"), false)));
        s.route("index/subjectgroup", (req, st) -> StubServer.ok("lists",
                days(st, st.findAll("fashion_articles", "subject_id", req.param("subject_id", "")), req.param("user_id", "0"), false)));

        // ThemeBean: a theme's days with entries in switchyear/switchmonth, newest first, paged
        s.route("index/subjectInfosgroup", (req, st) -> {
            String sid = req.param("subject_id", "");
            int y = req.intParam("switchyear", 0), m = req.intParam("switchmonth", 0);
            String prefix = y > 0 && m > 0 ? String.format(Locale.ROOT, "%04d-%02d", y, m) : "";
            List<JsonObject> rows = st.where("fashion_articles", a -> Store.str(a, "subject_id").equals(sid) && ct(a).startsWith(prefix));
            return StubServer.ok("lists", Store.page(toList(days(st, rows, req.param("user_id", "0"), true)), req));
        });

        // ThemeBean: a theme's articles of the day arttime, paged
        s.route("index/subjectInfosGroupTime", (req, st) -> {
            String sid = req.param("subject_id", ""), day = date(req.param("arttime", ""));
            List<JsonObject> rows = st.where("fashion_articles", a -> (sid.isEmpty() || Store.str(a, "subject_id").equals(sid)) && dayOk(a, day));
            return StubServer.ok("lists", articles(st, Store.page(newest(rows), req), req.param("user_id", "0")));
        });

        // NewTodayBean: the last three days with new arrivals (theme 21), newest first, as comma lists
        s.route("index/newtodaydata", (req, st) -> {
            List<JsonObject> all = st.findAll("fashion_articles", "subject_id", "21");
            List<String> days = new ArrayList<String>();
            for (JsonObject a : newest(all)) if (!days.contains(date(ct(a)))) days.add(date(ct(a)));
            if (days.size() > 3) days = days.subList(0, 3);
            List<String> labels = new ArrayList<String>(), nums = new ArrayList<String>();
            for (String d : days) {
                labels.add(d.substring(5).replace('-', '.'));
                nums.add(String.valueOf(st.where("fashion_articles", a -> Store.str(a, "subject_id").equals("21") && dayOk(a, d)).size()));
            }
            String last = days.isEmpty() ? "" : days.get(0);
            JsonObject l = new JsonObject();
            l.addProperty("timetag", String.join(",", days));
            l.addProperty("datastr", String.join(",", labels));
            l.addProperty("fbnum", String.join(",", nums));
            l.addProperty("monthfbnum", String.valueOf(st.where("fashion_articles", a -> Store.str(a, "subject_id").equals("21")
                    && !last.isEmpty() && ct(a).startsWith(last.substring(0, 7))).size()));
            l.addProperty("totalfbnum", String.valueOf(all.size()));
            l.addProperty("timestr", String.join(",", days));
            return StubServer.ok("lists", l);
        });

        // Material library. SmailclassBean: sub-categories of pid
        s.route("Index/smailclassList", (req, st) -> StubServer.ok("lists", Store.array(st.findAll("fashion_smailclass", "pid", req.param("pid", "")))));

        // SmailclassBean: the categories under sub-category id ("0" = under every sub-category of pid);
        // is_today=1: only those marked new today
        s.route("Index/smailList", (req, st) -> {
            String pid = req.param("pid", ""), id = req.param("id", "0");
            boolean today = req.param("is_today", "").equals("1");
            List<JsonObject> rows = st.where("fashion_smailclass", c -> {
                JsonObject parent = st.find("fashion_smailclass", "id", Store.str(c, "pid"));
                if (parent == null) return false;
                if (today) return flag(c, "istoday");
                return id.equals("0") ? Store.str(parent, "pid").equals(pid) : Store.str(parent, "id").equals(id);
            });
            return StubServer.ok("lists", Store.array(rows));
        });

        // LabelBean
        s.route("Index/labelList", (req, st) -> StubServer.ok("lists", Store.array(st.table("fashion_labels"))));

        // InformationBean: pictures of a category, by label ("0"/absent = all), paged
        s.route("Index/infoList", (req, st) -> {
            String cat = req.param("category_id", ""), label = req.param("label_id", "0");
            boolean today = req.param("is_today", "").equals("1");
            List<JsonObject> rows = st.where("fashion_infos", i -> (cat.isEmpty() || Store.str(i, "category_id").equals(cat))
                    && (label.equals("0") || Store.str(i, "label_id").equals(label)) && (!today || flag(i, "istoday")));
            return StubServer.ok("lists", infos(st, Store.page(newest(rows), req), req.param("user_id", "0")));
        });

        // DetailInforBean
        s.route("index/infoDetail", (req, st) -> {
            JsonObject i = st.find("fashion_infos", "id", req.param("id", ""));
            if (i == null) return StubServer.fail("图片不存在");
            JsonObject l = Store.copy(i);
            l.addProperty("is_collect", collected(st, Store.str(i, "id"), req.param("user_id", "0"), null) ? 1 : 0);
            return StubServer.ok("lists", l);
        });

        // BaseBean: counts a download; img = the picture
        s.route("index/infoDown", (req, st) -> {
            JsonObject i = st.find("fashion_infos", "id", req.param("info_id", ""));
            if (i == null) return StubServer.fail("图片不存在");
            i.addProperty("downnum", String.valueOf(Integer.parseInt(Store.str(i, "downnum").isEmpty() ? "0" : Store.str(i, "downnum")) + 1));
            JsonObject out = StubServer.ok("下载成功");
            out.addProperty("img", Store.str(i, "pic"));
            return out;
        });

        // Search: type 1 = pictures (InformationBean), type 2 = articles (ThemeBean); title is the
        // keyword, matched as a substring (as SQL LIKE '%title%': an empty one matches everything)
        s.route("index/search", (req, st) -> {
            String key = req.param("title", "").trim(), uid = req.param("user_id", "0");
            if (req.param("type", "1").equals("2")) {
                return StubServer.ok("lists", articles(st, Store.page(newest(st.where("fashion_articles",
                        a -> Store.str(a, "title").contains(key) || Store.str(a, "content").contains(key))), req), uid));
            }
            return StubServer.ok("lists", infos(st, Store.page(newest(st.where("fashion_infos",
                    i -> Store.str(i, "title").contains(key) || Store.str(i, "labeltitle").contains(key))), req), uid));
        });

        // System messages. SystemBean: the user's messages (user_id "0" rows go to everyone) of a type, paged
        s.route("User/systemLists", (req, st) -> {
            List<JsonObject> rows = messages(st, req.param("user_id", "0"), req.param("type", ""));
            JsonArray a = new JsonArray();
            for (JsonObject m : Store.page(rows, req)) a.add(message(m));
            return StubServer.ok("lists", a);
        });

        // SystemDetailBean: one message; reading it marks it viewed
        s.route("User/detailSysMessPush", (req, st) -> {
            String uid = req.param("user_id", "0");
            JsonObject m = null;
            for (JsonObject r : messages(st, uid, "")) if (Store.str(r, "id").equals(req.param("id", ""))) m = r;
            if (m == null) return StubServer.fail("消息不存在");
            if (!uid.equals("0")) st.insert("fashion_system_read", row("user_id", uid, "msg_id", Store.str(m, "id")));
            return StubServer.ok("lists", message(m));
        });

        // BaseBean: deletes a message for this user
        s.route("User/delSystem", (req, st) -> {
            String uid = req.param("user_id", "0"), id = req.param("id", "");
            if (uid.equals("0")) return StubServer.fail("请先登录");
            boolean found = false;
            for (JsonObject r : messages(st, uid, "")) if (Store.str(r, "id").equals(id)) found = true;
            if (!found) return StubServer.fail("消息不存在");
            st.insert("fashion_system_deleted", row("user_id", uid, "msg_id", id));
            return StubServer.ok("删除成功");
        });
    }

    // ---- articles ------------------------------------------------------------------------

    private static JsonArray articles(Store st, List<JsonObject> rows, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows) out.add(article(st, a, uid));
        return out;
    }

    /** A copy of the article with the derived date fields, counts and the user's praise/collect state. */
    static JsonObject article(Store st, JsonObject a, String uid) {
        JsonObject o = Store.copy(a);
        String id = Store.str(a, "id"), ct = ct(a);
        o.addProperty("createtime", ct);
        JsonObject subject = st.find("fashion_subjects", "id", Store.str(a, "subject_id"));
        o.addProperty("subject_title", subject == null ? "" : Store.str(subject, "title"));
        if (Store.str(o, "images").isEmpty()) o.addProperty("images", Store.str(a, "piccontent").split(",")[0]);
        Calendar c = cal(ct);
        o.addProperty("createtimey", ct); // the day and time: screens cut "MM-dd " out of it
        o.addProperty("createtimem", ct.length() >= 10 ? ct.substring(5, 10) : ct);
        o.addProperty("createtime_time", ct.length() >= 10 ? ct.substring(5, 10).replace('-', '.') : ct);
        o.addProperty("createtimemon", c == null ? "" : String.valueOf(c.get(Calendar.MONTH) + 1));
        o.addProperty("createtimeday", c == null ? "" : String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        o.addProperty("timetag", date(ct));
        o.addProperty("timeweek", c == null ? "" : WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        o.addProperty("fbtime", date(ct));
        o.addProperty("fbdays", date(ct));
        String views = Store.str(a, "counter").isEmpty() ? "0" : Store.str(a, "counter");
        o.addProperty("counter", views);
        o.addProperty("viewnum", views);
        o.addProperty("view_num", views);
        int praises = st.where("praises", p -> Store.str(p, "info_id").equals(id) && Store.str(p, "type").equals("1")).size();
        o.addProperty("praise_num", String.valueOf(praises));
        o.addProperty("comment_num", String.valueOf(st.where("comments", cm -> (Store.str(cm, "art_id").equals(id) || Store.str(cm, "info_id").equals(id))
                && Store.str(cm, "type").equals("1")).size()));
        boolean praised = !uid.equals("0") && !st.where("praises", p -> Store.str(p, "info_id").equals(id)
                && Store.str(p, "type").equals("1") && Store.str(p, "user_id").equals(uid)).isEmpty();
        o.addProperty("is_praise", praised ? "1" : "0");
        String collectType = Store.str(a, "subject_id").equals("16") ? "3" : Store.str(a, "subject_id");
        o.addProperty("is_collect", collected(st, id, uid, collectType) ? 1 : 0);
        o.addProperty("is_check", checked(st, a, uid));
        return o;
    }

    /** The articles grouped by day: id/createtime/images from the day's first article, subjectlists = the day's articles. */
    private static JsonArray days(Store st, List<JsonObject> rows, String uid, boolean newestFirst) {
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<String, List<JsonObject>>();
        List<JsonObject> sorted = newest(rows);
        if (!newestFirst) java.util.Collections.reverse(sorted);
        for (JsonObject a : sorted) byDay.computeIfAbsent(date(ct(a)), k -> new ArrayList<JsonObject>()).add(a);
        JsonArray out = new JsonArray();
        for (List<JsonObject> day : byDay.values()) {
            JsonObject g = article(st, day.get(0), uid);
            g.add("subjectlists", articles(st, day, uid));
            out.add(g);
        }
        return out;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (int i = 0; i < a.size(); i++) out.add(a.get(i).getAsJsonObject());
        return out;
    }

    private static JsonArray infos(Store st, List<JsonObject> rows, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject i : rows) {
            JsonObject o = Store.copy(i);
            o.addProperty("is_collect", collected(st, Store.str(i, "id"), uid, null) ? 1 : 0);
            o.addProperty("is_check", checked(st, i, uid));
            out.add(o);
        }
        return out;
    }

    /** is_check: 1 = the user may open the row (free, or the user's VIP time runs), 0 = VIP only. */
    private static int checked(Store st, JsonObject row, String uid) {
        if (!flag(row, "vip")) return 1;
        JsonObject user = uid.equals("0") ? null : st.find("users", "id", uid);
        String end = Store.str(user, "end_time");
        return !end.isEmpty() && end.compareTo(Store.now()) > 0 ? 1 : 0;
    }

    /** Whether uid collected info_id (of the given type, any type when null). */
    private static boolean collected(Store st, String infoId, String uid, String type) {
        return !uid.equals("0") && !st.where("collects", c -> Store.str(c, "info_id").equals(infoId) && Store.str(c, "user_id").equals(uid)
                && (type == null || Store.str(c, "type").equals(type))).isEmpty();
    }

    // ---- system messages -------------------------------------------------------------------

    /** The user's messages (own and broadcast, minus deleted), newest first, of the type if not empty. */
    private static List<JsonObject> messages(Store st, String uid, String type) {
        List<JsonObject> rows = st.where("fashion_system", m -> (Store.str(m, "user_id").equals("0") || Store.str(m, "user_id").equals(uid))
                && (type.isEmpty() || Store.str(m, "type").equals(type))
                && st.where("fashion_system_deleted", d -> Store.str(d, "user_id").equals(uid) && Store.str(d, "msg_id").equals(Store.str(m, "id"))).isEmpty());
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : newest(rows)) {
            JsonObject o = Store.copy(m);
            boolean read = !st.where("fashion_system_read", r -> Store.str(r, "user_id").equals(uid) && Store.str(r, "msg_id").equals(Store.str(m, "id"))).isEmpty();
            o.addProperty("viewed", read ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    private static JsonObject message(JsonObject m) {
        JsonObject o = Store.copy(m);
        String ct = ct(m);
        o.addProperty("createtime", ct);
        Calendar c = cal(ct);
        o.addProperty("timetag", date(ct));
        o.addProperty("timemin", ct.length() >= 16 ? ct.substring(11, 16) : "");
        o.addProperty("timeweek", c == null ? "" : WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        o.addProperty("countnum", "1");
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static boolean flag(JsonObject o, String key) { return Store.str(o, key).equals("1"); }

    /** The seed's dates are written as of SEED_DAY; they are served shifted by the days since, so that
     *  "today", "this month" and the last days keep their entries whenever the server runs. */
    private static final String SEED_DAY = "2026-12-17";

    /** The row's createtime, shifted from SEED_DAY to today (rows without a readable time as they are). */
    static String ct(JsonObject row) {
        String t = Store.str(row, "createtime");
        Calendar c = cal(t), seed = cal(SEED_DAY), now = Calendar.getInstance();
        if (c == null || t.length() < 10) return t;
        long days = Math.round((startOfDay(now) - startOfDay(seed)) / 86400000.0);
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()) + t.substring(10);
    }

    private static long startOfDay(Calendar c) {
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }

    /** Newest first by createtime (a new list). */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<JsonObject>(rows);
        out.sort((x, y) -> ct(y).compareTo(ct(x)));
        return out;
    }

    /** True when day is no date (empty, or "null" as the app sends a missing one) or the row's createtime falls on it. */
    private static boolean dayOk(JsonObject a, String day) {
        return cal(day) == null || date(ct(a)).equals(date(day));
    }

    /** "2019-7-20", "2019-07-20 10:00:00" or a time in ms → "2019-07-20" (the text itself if unreadable). */
    static String date(String s) {
        Calendar c = cal(s);
        return c == null ? s : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static Calendar cal(String s) {
        s = s == null ? "" : s.trim();
        Calendar c = Calendar.getInstance();
        try {
            if (s.matches("\\d{10,13}")) {
                c.setTimeInMillis(s.length() == 10 ? Long.parseLong(s) * 1000 : Long.parseLong(s));
                return c;
            }
            if (!s.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) return null;
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
            f.setLenient(false);
            c.setTime(f.parse(s.split(" ")[0]));
            return c;
        } catch (ParseException | NumberFormatException e) {
            return null;
        }
    }
}
