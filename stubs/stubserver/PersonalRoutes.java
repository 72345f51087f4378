// Stand-in for the app's backend server (the real one can't be had here): the personal-centre
// routes: the centre's counts, avatar/background uploads, password/phone/account changes, my
// praises/follows/fans/comments and their notices, my posts, feedback, the message centre and the
// VIP plans with their orders. No payment provider exists here: an order is paid only when
// something calls notifyPaid (the provider's notification; nothing in the app does).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PersonalRoutes {
    /** Months bought by each period choice ("check" 0-3: month, season, half year, year). */
    private static final int[] MONTHS = {1, 3, 6, 12};
    private static final String[] CARDS = {"month_card", "season_card", "half_card", "year_card"};

    private PersonalRoutes() {
    }

    static void register(StubServer s) {
        // User: the centre's header: days since joining (reg_time), VIP end, counts
        s.route("User/index", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            String me = Store.str(u, "id");
            JsonObject o = CoreRoutes.publicUser(u);
            o.addProperty("reg_time", String.valueOf(daysSince(Store.str(u, "reg_time"))));
            o.addProperty("end_time", vipEnd(st, me).isEmpty() ? "" : "会员到期：" + vipEnd(st, me));
            o.addProperty("praise", String.valueOf(st.where("praises", r -> mine(st, r, "info_id", me)).size()));
            o.addProperty("follow", String.valueOf(st.findAll("follows", "user_id", me).size()));
            o.addProperty("fans", String.valueOf(st.findAll("follows", "info_id", me).size()));
            return StubServer.ok("lists", o);
        });

        // User: a user's profile with follow/fans counts (DesignRoutes answers the same; either may stay)
        s.route("User/userInfo", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("用户不存在");
            JsonObject o = CoreRoutes.publicUser(u);
            o.addProperty("follow", String.valueOf(st.findAll("follows", "user_id", Store.str(u, "id")).size()));
            o.addProperty("fans", String.valueOf(st.findAll("follows", "info_id", Store.str(u, "id")).size()));
            return StubServer.ok("lists", o);
        });

        // CompanyJobListBean: the job offers I posted (the jobs area's job_postings), with the company's name
        s.route("index/mycompanyjob", (req, st) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.page(Store.newest(st.findAll("job_postings", "user_id", uid(req))), req)) {
                JsonObject o = Store.copy(p);
                JsonObject c = st.find("job_companies", "id", Store.str(p, "companyid"));
                o.addProperty("companyname", Store.str(c, "companyname"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // BaseBean: multipart avatar ("file") and text fields; form posts set the fields sent
        s.route("User/saveInfo", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            int n = 0;
            for (String k : req.params().keySet()) {
                if (!EDITABLE.contains(k)) continue;
                String v = req.param(k);
                if (k.equals("nativeplace") || k.equals("registlocation")) v = districtName(st, v);
                if (v == null) continue; // not a district id: the place stays as it was
                u.addProperty(k, v);
                n++;
            }
            Request.Upload f = req.file("file");
            if (f != null) {
                u.addProperty("face", st.putFile("face_" + Store.str(u, "id") + "_" + st.nextId("uploads") + ".png", f.bytes));
                n++;
            }
            return n == 0 ? StubServer.fail("没有要保存的内容") : StubServer.ok("保存成功");
        });
        s.route("User/saveInfoMybg", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            Request.Upload f = req.file("file");
            if (f == null) return StubServer.fail("请选择图片");
            u.addProperty("mybg", st.putFile("mybg_" + Store.str(u, "id") + "_" + st.nextId("uploads") + ".png", f.bytes));
            return StubServer.ok("保存成功");
        });

        // BaseBean: account security
        s.route("User/editPassword", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            if (!req.param("oldpass", "").equals(Store.str(u, "password"))) return StubServer.fail("原密码错误");
            String np = req.param("newpass", "");
            if (np.length() < 6) return StubServer.fail("新密码至少6位");
            u.addProperty("password", np);
            return StubServer.ok("密码修改成功");
        });
        s.route("User/editBind", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            String phone = req.param("phone", "").trim();
            if (!phone.matches("\\d{11}")) return StubServer.fail("手机号格式错误");
            JsonObject other = st.find("users", "mobile", phone);
            if (other != null && other != u) return StubServer.fail("该手机号已被绑定");
            String code = st.code(phone);
            if (code == null || !code.equals(req.param("mobile_code", "").trim())) return StubServer.fail("验证码错误");
            st.removeCode(phone);
            u.addProperty("mobile", phone);
            return StubServer.ok("绑定成功");
        });
        s.route("User/deleteUser", (req, st) -> {
            String me = uid(req);
            if (st.remove("users", r -> Store.str(r, "id").equals(me)) == 0) return StubServer.fail("用户不存在");
            st.remove("follows", r -> Store.str(r, "user_id").equals(me) || Store.str(r, "info_id").equals(me));
            st.remove("praises", r -> Store.str(r, "user_id").equals(me));
            return StubServer.ok("账号已注销");
        });

        // PraiseBean: the posts I praised (newest first)
        s.route("User/myPraise", (req, st) -> {
            List<JsonObject> rows = Store.newest(st.findAll("praises", "user_id", uid(req)));
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.page(rows, req)) {
                JsonObject o = artRow(st, p, Store.str(p, "info_id"));
                o.addProperty("info_id", Store.str(p, "info_id"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        // FollowBean: type 1 the people I follow (info_id), 2 my fans (user_id); title/pic = their name/face
        s.route("User/myFollow", (req, st) -> {
            String me = uid(req);
            boolean fans = req.param("type", "1").equals("2");
            List<JsonObject> rows = Store.newest(st.findAll("follows", fans ? "info_id" : "user_id", me));
            JsonArray out = new JsonArray();
            for (JsonObject f : Store.page(rows, req)) {
                JsonObject o = Store.copy(f);
                JsonObject other = st.find("users", "id", Store.str(f, fans ? "user_id" : "info_id"));
                o.addProperty("art_title", Store.str(other, "nickname"));
                o.addProperty("art_pic", Store.str(other, "face"));
                o.addProperty("createtime", Store.str(f, "createtime"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        // MyCommentBean: my comments with the post they are on
        s.route("User/myComment", (req, st) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.page(Store.newest(st.findAll("comments", "user_id", uid(req))), req)) {
                JsonObject o = artRow(st, c, Store.str(c, "art_id"));
                o.addProperty("art_id", Store.str(c, "art_id"));
                o.addProperty("title", Store.str(c, "title"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        // PraiseBean: type 1 praises, 2 comments that others left on my posts
        s.route("User/praiseInfo", (req, st) -> {
            String me = uid(req);
            boolean comments = req.param("type", "1").equals("2");
            List<JsonObject> rows = Store.newest(st.where(comments ? "comments" : "praises",
                    r -> mine(st, r, comments ? "art_id" : "info_id", me) && !Store.str(r, "user_id").equals(me)));
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(rows, req)) {
                String post = Store.str(r, comments ? "art_id" : "info_id");
                JsonObject o = artRow(st, r, post);
                JsonObject who = st.find("users", "id", Store.str(r, "user_id"));
                o.addProperty("info_id", post);
                o.addProperty("nickname", Store.str(who, "nickname"));
                o.addProperty("face", Store.str(who, "face"));
                if (comments) o.addProperty("title", Store.str(r, "title"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // DesignHomeBean: my own posts of section type
        s.route("index/mydynamicList", (req, st) -> {
            String me = uid(req), type = req.param("type", "1");
            List<JsonObject> rows = Store.newest(st.where("dynamics", r -> Store.str(r, "user_id").equals(me) && Store.str(r, "type").equals(type)));
            JsonArray out = new JsonArray();
            JsonObject u = st.find("users", "id", me);
            for (JsonObject d : Store.page(rows, req)) {
                JsonObject o = Store.copy(d);
                String id = Store.str(d, "id");
                o.addProperty("nickname", Store.str(u, "nickname"));
                o.addProperty("face", Store.str(u, "face"));
                o.addProperty("facepic", Store.str(u, "face"));
                o.addProperty("praise_num", String.valueOf(st.where("praises", r -> Store.str(r, "info_id").equals(id)).size()));
                o.addProperty("comment_num", String.valueOf(st.where("comments", r -> Store.str(r, "art_id").equals(id)).size()));
                o.addProperty("is_praise", st.where("praises", r -> Store.str(r, "info_id").equals(id) && Store.str(r, "user_id").equals(me)).isEmpty() ? 0 : 1);
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // BaseBean: feedback text with up to nine pictures
        s.route("User/feedback", (req, st) -> {
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return StubServer.fail("请输入反馈内容");
            if (req.files().size() > 9) return StubServer.fail("最多上传9张图片");
            JsonObject fb = new JsonObject();
            fb.addProperty("user_id", uid(req));
            fb.addProperty("content", content);
            fb.addProperty("name", req.param("name", ""));
            fb.addProperty("phone", req.param("phone", ""));
            List<String> urls = new ArrayList<String>();
            String id = st.nextId("feedbacks");
            int i = 0;
            for (Request.Upload f : req.files().values()) urls.add(st.putFile("feedback_" + id + "_" + (i++) + ".png", f.bytes));
            fb.addProperty("id", id);
            fb.addProperty("images", String.join(",", urls));
            fb.addProperty("createtime", Store.now());
            st.insert("feedbacks", fb);
            return StubServer.ok("反馈成功，感谢您的建议");
        });

        // User.total_count: my messages of every kind
        s.route("Message/myAllMessage", (req, st) -> {
            JsonObject u = user(st, req);
            if (u == null) return StubServer.fail("请先登录");
            String me = Store.str(u, "id");
            JsonObject o = new JsonObject();
            o.addProperty("uid", me);
            o.addProperty("total_count", String.valueOf(st.findAll("messages", "user_id", me).size()
                    + st.where("fashion_system", r -> (Store.str(r, "user_id").equals("0") || Store.str(r, "user_id").equals(me))
                    && st.where("fashion_system_deleted", d -> Store.str(d, "user_id").equals(me) && Store.str(d, "msg_id").equals(Store.str(r, "id"))).isEmpty()).size()));
            return StubServer.ok("lists", o);
        });
        // MessageList: my messages of type 1 praise, 2 comment, 3 interaction (chat), with the sender
        s.route("User/messageList", (req, st) -> {
            String me = uid(req), type = req.param("type", "1");
            JsonObject meRow = st.find("users", "id", me);
            List<JsonObject> rows = Store.newest(st.where("messages", r -> Store.str(r, "user_id").equals(me) && Store.str(r, "type").equals(type)));
            JsonArray out = new JsonArray();
            for (JsonObject m : Store.page(rows, req)) {
                JsonObject o = Store.copy(m);
                JsonObject other = st.find("users", "id", Store.str(m, "other_id"));
                o.addProperty("nickname", Store.str(other, "nickname"));
                o.addProperty("face", Store.str(other, "face"));
                o.addProperty("myface", Store.str(meRow, "face"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        s.route("User/delMessage", (req, st) -> {
            String id = req.param("id", ""), me = uid(req);
            int n = st.remove("messages", r -> Store.str(r, "id").equals(id) && Store.str(r, "user_id").equals(me));
            return n == 0 ? StubServer.fail("消息不存在") : StubServer.ok("删除成功");
        });
        // SystemBean: the platform notices (the fashion area's fashion_system: user_id "0" = everyone),
        // one row per kind with its count and newest message
        s.route("User/systemGroupLists", (req, st) -> {
            String me = uid(req);
            List<JsonObject> all = Store.newest(st.where("fashion_system", m -> (Store.str(m, "user_id").equals("0") || Store.str(m, "user_id").equals(me))
                    && st.where("fashion_system_deleted", d -> Store.str(d, "user_id").equals(me) && Store.str(d, "msg_id").equals(Store.str(m, "id"))).isEmpty()));
            List<String> kinds = new ArrayList<String>();
            for (JsonObject m : all) if (!kinds.contains(Store.str(m, "type"))) kinds.add(Store.str(m, "type"));
            JsonArray out = new JsonArray();
            for (String k : Store.page(kinds, req)) {
                JsonObject o = null;
                int n = 0, unread = 0;
                for (JsonObject m : all) {
                    if (!Store.str(m, "type").equals(k)) continue;
                    if (o == null) o = Store.copy(m);
                    n++;
                    if (st.where("fashion_system_read", r -> Store.str(r, "user_id").equals(me) && Store.str(r, "msg_id").equals(Store.str(m, "id"))).isEmpty()) unread++;
                }
                o.addProperty("countnum", String.valueOf(n));
                o.addProperty("viewed", unread == 0 ? "1" : "0");
                o.addProperty("timetag", Store.str(o, "createtime"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // VipBean: every plan, with my end date on those I hold; day_num/end_time: my latest membership
        s.route("User/vipLists", (req, st) -> {
            String me = uid(req);
            JsonArray lists = new JsonArray();
            for (JsonObject p : st.table("vip_plans")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.str(p, "id"));
                o.addProperty("title", Store.str(p, "title"));
                o.addProperty("type", Integer.parseInt(Store.str(p, "type")));
                JsonObject m = membership(st, me, Store.str(p, "id"));
                if (m != null) o.addProperty("endtime", Store.str(m, "end_time"));
                lists.add(o);
            }
            JsonObject out = StubServer.ok("lists", lists);
            String end = vipEnd(st, me);
            out.addProperty("day_num", end.isEmpty() ? "0" : String.valueOf(Math.max(0, -daysSince(end))));
            if (!end.isEmpty()) out.addProperty("end_time", end);
            return out;
        });
        // BuyListsBean: the plan (type, id) with its four prices
        s.route("User/buyLists", (req, st) -> {
            JsonObject p = plan(st, req);
            if (p == null) return StubServer.fail("该会员不存在");
            JsonObject o = Store.copy(p);
            o.addProperty("type", Integer.parseInt(Store.str(p, "type")));
            return StubServer.ok("lists", o);
        });
        // RechargeRecordBean: my paid orders, newest first
        s.route("User/rechargeRecord", (req, st) -> {
            List<JsonObject> paid = st.where("orders", r -> Store.str(r, "user_id").equals(uid(req)) && Store.str(r, "status").equals("1"));
            Collections.reverse(paid);
            JsonArray out = new JsonArray();
            for (JsonObject r : Store.page(paid, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", Store.str(r, "title"));
                o.addProperty("num", Store.str(r, "price"));
                o.addProperty("paytime", Store.str(r, "paytime"));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        // AlipayInfoResponse.params: the signed order string for the Alipay SDK (order left unpaid)
        s.route("User/alipay", (req, st) -> {
            JsonObject order = order(st, req, "alipay");
            if (order.has("error")) return StubServer.fail(Store.str(order, "error"));
            JsonObject out = StubServer.ok("ok");
            // The sign field is the fixed text "stub", not the RSA signature over the other fields
            // that Alipay's app payment requires, so the Alipay SDK cannot complete a payment with
            // this string.
            out.addProperty("params", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + Store.str(order, "out_trade_no") + "&total_amount=" + Store.str(order, "price")
                    + "&subject=" + Store.str(order, "title") + "&sign=stub");
            return out;
        });
        // WXPay: the prepay fields for WeChat's PayReq (order left unpaid)
        s.route("User/weixinpay", (req, st) -> {
            JsonObject order = order(st, req, "weixin");
            if (order.has("error")) return StubServer.fail(Store.str(order, "error"));
            JsonObject out = StubServer.ok("ok");
            out.addProperty("appid", "wx0000000000000000");
            out.addProperty("partnerid", "1900000000");
            // In WeChat Pay, prepayid comes back from WeChat's own order call. Here it is made
            // from the order number, and the sign below is the fixed text "stub" rather than a
            // signature over the PayReq fields made with the merchant key, so WeChat would turn
            // the request down.
            out.addProperty("prepayid", "wx" + Store.str(order, "out_trade_no"));
            out.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("sign", "stub");
            return out;
        });
    }

    /**
     * The payment provider's notification that order outTradeNo was paid: the order is marked paid
     * and the buyer's membership of its plan extended. Returns false for an unknown or paid order.
     */
    public static boolean notifyPaid(Store st, String outTradeNo) {
        synchronized (st) {
            JsonObject o = st.find("orders", "out_trade_no", outTradeNo);
            if (o == null || Store.str(o, "status").equals("1")) return false;
            o.addProperty("status", "1");
            o.addProperty("paytime", Store.now());
            String me = Store.str(o, "user_id"), planId = Store.str(o, "plan_id");
            JsonObject m = membership(st, me, planId);
            Calendar c = Calendar.getInstance();
            if (m != null && daysSince(Store.str(m, "end_time")) < 0) c.setTime(parse(Store.str(m, "end_time")));
            c.add(Calendar.MONTH, Integer.parseInt(Store.str(o, "months")));
            String end = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
            if (m == null) {
                m = new JsonObject();
                m.addProperty("user_id", me);
                m.addProperty("plan_id", planId);
                st.insert("memberships", m);
            }
            m.addProperty("end_time", end);
            return true;
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    private static final java.util.Set<String> EDITABLE = new java.util.HashSet<String>(java.util.Arrays.asList(
            "nickname", "hobby", "occupation", "nativeplace", "registlocation", "sex", "sign",
            "acceptjobser", "acceptser", "receivesysinfo", "receivepraise", "receivecomment", "receivefans",
            "receivenews", "receivenight", "receiveprivate", "receivevideo", "unionid", "qq_unionid"));

    private static String uid(Request req) { return req.param("user_id", "0").trim(); }

    private static JsonObject user(Store st, Request req) { return st.find("users", "id", uid(req)); }

    /** A district id becomes its name; a name is kept; an unknown number gives null. */
    private static String districtName(Store st, String v) {
        if (v == null || !v.trim().matches("\\d+")) return v;
        JsonObject d = st.find("districts", "id", v.trim());
        return d == null ? null : Store.str(d, "name");
    }

    /** Whether row r's key names a post of me's. */
    private static boolean mine(Store st, JsonObject r, String key, String me) {
        JsonObject d = st.find("dynamics", "id", Store.str(r, key));
        return d != null && Store.str(d, "user_id").equals(me);
    }

    /** A copy of r with the post's title, first picture, section and time. */
    private static JsonObject artRow(Store st, JsonObject r, String postId) {
        JsonObject o = Store.copy(r);
        JsonObject d = st.find("dynamics", "id", postId);
        String title = Store.str(d, "title").isEmpty() ? Store.str(d, "content") : Store.str(d, "title");
        o.addProperty("art_title", title);
        String img = Store.str(d, "images");
        if (!img.isEmpty()) o.addProperty("art_pic", img.split(",")[0]);
        o.addProperty("dtype", Store.str(d, "type"));
        o.addProperty("type", Store.str(r, "type").isEmpty() ? "2" : Store.str(r, "type"));
        o.addProperty("is_check", 1);
        o.addProperty("subject_id", "0");
        if (Store.str(o, "createtime").isEmpty()) o.addProperty("createtime", Store.str(d, "createtime"));
        return o;
    }


    private static JsonObject plan(Store st, Request req) {
        for (JsonObject p : st.table("vip_plans")) {
            if (Store.str(p, "id").equals(req.param("id", "")) && Store.str(p, "type").equals(req.param("type", ""))) return p;
        }
        return null;
    }

    private static JsonObject membership(Store st, String me, String planId) {
        for (JsonObject m : st.findAll("memberships", "user_id", me)) if (Store.str(m, "plan_id").equals(planId)) return m;
        return null;
    }

    /** My latest unexpired membership end ("yyyy-MM-dd"), or "". */
    private static String vipEnd(Store st, String me) {
        String end = "";
        for (JsonObject m : st.findAll("memberships", "user_id", me)) {
            String e = Store.str(m, "end_time");
            if (daysSince(e) <= 0 && e.compareTo(end) > 0) end = e;
        }
        return end;
    }

    /** A new unpaid order for the plan (type, id) and period check, or {error}. */
    private static JsonObject order(Store st, Request req, String via) {
        JsonObject err = new JsonObject();
        if (user(st, req) == null) { err.addProperty("error", "请先登录"); return err; }
        JsonObject p = plan(st, req);
        int check = req.intParam("check", -1);
        if (p == null) { err.addProperty("error", "该会员不存在"); return err; }
        if (check < 0 || check > 3) { err.addProperty("error", "请选择会员时长"); return err; }
        JsonObject o = new JsonObject();
        String id = st.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("out_trade_no", "VIP" + System.currentTimeMillis() + id);
        o.addProperty("user_id", uid(req));
        o.addProperty("plan_id", Store.str(p, "id"));
        o.addProperty("title", Store.str(p, "title") + new String[]{"月卡", "季卡", "半年卡", "年卡"}[check]);
        o.addProperty("months", String.valueOf(MONTHS[check]));
        o.addProperty("price", Store.str(p, CARDS[check]));
        o.addProperty("via", via);
        o.addProperty("status", "0");
        o.addProperty("createtime", Store.now());
        return st.insert("orders", o);
    }

    private static Date parse(String s) {
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.ROOT).parse(s);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** Whole days from the date to now (negative for a future date); 0 for "". */
    private static long daysSince(String date) {
        if (date.isEmpty()) return 0;
        return Math.floorDiv(System.currentTimeMillis() - parse(date).getTime(), 86400000L);
    }
}
