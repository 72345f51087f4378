// Stand-in for the app's backend server (the real one can't be had here): the jobs area's routes
// (companies, postings, positions, resumes with work experience, sent resumes) and the favourites
// (collect) routes. Tables: job_companies, job_postings, job_positions, job_edus, job_dys,
// job_resumes, job_resume_exps, job_sent (all in seed.json), and the shared "collects".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JobsRoutes {
    private JobsRoutes() {
    }

    /** Form fields of addCompanyJob kept on a posting. */
    private static final List<String> JOB_FIELDS = Arrays.asList("jobtitle", "nums", "sex", "age", "fldy", "edu", "skill",
            "validityperiod", "workplace", "content", "department", "bdprice", "conpeople", "contel");
    private static final List<String> RESUME_FIELDS = Arrays.asList("zwid", "currentlocation", "birthplace", "sex", "age",
            "glnum", "ismarry", "edu", "tel", "destplace", "qwprice", "signature", "content", "workdirection", "techexper");
    private static final List<String> COMPANY_FIELDS = Arrays.asList("companyname", "ConPeople", "companyadd", "companyarea",
            "companydec", "jymodel", "mainpro", "nums", "cltime", "content", "telphone");

    static void register(StubServer s) {
        // ---- companies -------------------------------------------------------------------
        // CompanyListBean (top level): by companyid, else the user's own company; with daytime
        // and type also titlestr/idstr: the company's postings of that type posted that day.
        s.route("index/companyInfos", (req, st) -> {
            String cid = req.param("companyid", "");
            JsonObject c = cid.isEmpty() ? st.find("job_companies", "user_id", req.param("user_id", "0"))
                    : st.find("job_companies", "id", cid);
            if (c == null) return StubServer.fail(cid.isEmpty() ? "您还没有注册公司" : "公司不存在");
            JsonObject out = Store.copy(c);
            out.addProperty("user_Id", Store.str(c, "user_id"));
            // the poster's face and name; none (a company without a user here) reads as posted by the platform
            JsonObject u = st.find("users", "id", Store.str(c, "user_id"));
            out.addProperty("face", u == null ? "" : Store.str(u, "face"));
            out.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            String day = req.param("daytime", "");
            if (!day.isEmpty()) {
                List<String> titles = new ArrayList<String>(), ids = new ArrayList<String>();
                for (JsonObject p : st.findAll("job_postings", "companyid", Store.str(c, "id"))) {
                    if (date(Store.str(p, "createtime")).equals(date(day))
                            && (req.param("type", "").isEmpty() || Store.str(p, "type").equals(req.param("type")))) {
                        titles.add(Store.str(p, "jobtitle"));
                        ids.add(Store.str(p, "id"));
                    }
                }
                if (ids.isEmpty()) return StubServer.fail("当天没有发布职位");
                out.addProperty("titlestr", String.join(",", titles));
                out.addProperty("idstr", String.join(",", ids));
            }
            return merge(StubServer.ok("ok"), out);
        });

        // CompanyListBean; a form post, or multipart with the logo pictures file0..N. A new company
        // needs the code that getCodeNew sent to phone; with an id it is an edit of mine.
        s.route("User/addCompany", (req, st) -> {
            String uid = req.param("user_id", "0");
            if (st.find("users", "id", uid) == null) return StubServer.fail("请先登录");
            JsonObject own = st.find("job_companies", "user_id", uid);
            if (!req.param("id", "").isEmpty()) { // an upgrade or edit of my company (no SMS code then)
                if (own == null || !Store.str(own, "id").equals(req.param("id"))) return StubServer.fail("公司不存在");
                if (!req.param("type", "").isEmpty()) own.addProperty("type", req.param("type"));
                companyFields(req, st, own);
                return merge(StubServer.ok("保存成功"), Store.copy(own));
            }
            if (own != null) return StubServer.fail("您已注册过公司");
            if (req.param("companyname", "").trim().isEmpty()) return StubServer.fail("请填写公司名称");
            // (the multipart call carries the phone and code in the same two parts)
            String code = st.code(req.param("phone", ""));
            if (code == null || !code.equals(req.param("mobile_code", "").trim())) return StubServer.fail("验证码错误");
            st.removeCode(req.param("phone", ""));
            JsonObject c = new JsonObject();
            c.addProperty("user_id", uid);
            c.addProperty("type", req.param("type", "1"));
            c.addProperty("totop", "0");
            c.addProperty("createtime", Store.now());
            companyFields(req, st, c);
            st.insert("job_companies", c);
            return merge(StubServer.ok("提交成功"), Store.copy(c));
        });
        s.route("User/saveCompany", (req, st) -> {
            JsonObject c = st.find("job_companies", "id", req.param("id", ""));
            if (c == null || !Store.str(c, "user_id").equals(req.param("user_id", ""))) return StubServer.fail("公司不存在");
            if (!req.param("type", "").isEmpty()) c.addProperty("type", req.param("type"));
            companyFields(req, st, c);
            return StubServer.ok("修改成功");
        });

        // ---- postings --------------------------------------------------------------------
        // CompanyJobListBean. smalltype 1 = every posting but the urgent ones, 3 = design, 4 =
        // urgent posts (flat, with the poster), 11 = one company's postings (flat, with details);
        // 1 and 3 come as groups by day (createtime = the day, counter = how many) with joblists.
        s.route("index/companyjobInfos", (req, st) -> {
            String small = req.param("smalltype", "1"), uid = req.param("user_id", "0");
            List<JsonObject> rows;
            if (small.equals("11")) rows = st.findAll("job_postings", "companyid", req.param("companyid", ""));
            else if (small.equals("1")) rows = st.where("job_postings", p -> !Store.str(p, "smalltype").equals("4"));
            else rows = st.findAll("job_postings", "smalltype", small);
            rows = Store.page(Store.newest(rows), req);
            JsonArray out = new JsonArray();
            if (small.equals("1") || small.equals("3")) {
                Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
                for (JsonObject p : rows) {
                    String d = date(Store.str(p, "createtime"));
                    if (!groups.containsKey(d)) groups.put(d, new JsonArray());
                    groups.get(d).add(posting(st, p, uid));
                }
                for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("createtime", g.getKey());
                    o.addProperty("is_check", "1");
                    o.addProperty("counter", String.valueOf(g.getValue().size()));
                    o.addProperty("subtag", "true");
                    o.add("joblists", g.getValue());
                    out.add(o);
                }
            } else {
                for (JsonObject p : rows) out.add(posting(st, p, uid));
            }
            return StubServer.ok("lists", out);
        });

        // ResumeBean.countnum: type 1 = all postings; type 3 = the company's, with their titles
        // (jobtitle) and the longest validity (createtime, "N天").
        s.route("index/companyjobnum", (req, st) -> {
            String cid = req.param("companyid", "");
            List<JsonObject> rows = cid.isEmpty() ? st.table("job_postings") : st.findAll("job_postings", "companyid", cid);
            JsonObject out = StubServer.ok("ok");
            out.addProperty("countnum", String.valueOf(rows.size()));
            if (!cid.isEmpty()) {
                List<String> titles = new ArrayList<String>();
                int days = 0;
                for (JsonObject p : rows) {
                    titles.add(Store.str(p, "jobtitle"));
                    days = Math.max(days, num(Store.str(p, "validityperiod")));
                }
                out.addProperty("jobtitle", String.join("、", titles));
                out.addProperty("createtime", days + "天");
            }
            return out;
        });
        // CollectBean.numscount: how many postings the user made.
        s.route("User/companyjobnum", (req, st) -> count(st.findAll("job_postings", "user_id", req.param("user_id", "0")).size()));

        // CompanyJobListBean: the top companies (totop 1) as cards, with their posting titles.
        s.route("index/companyjobTopInfos", (req, st) -> {
            List<JsonObject> tops = st.findAll("job_companies", "totop", "1");
            if (req.param("moredate", "").equals("moredata")) tops = Store.page(tops, req);
            else tops = Store.page(tops, 1, 3);
            JsonArray out = new JsonArray();
            for (JsonObject c : tops) {
                List<JsonObject> ps = Store.newest(st.findAll("job_postings", "companyid", Store.str(c, "id")));
                List<String> titles = new ArrayList<String>();
                for (JsonObject p : ps) titles.add(Store.str(p, "jobtitle"));
                JsonObject o = company(c);
                o.addProperty("jobtitle", String.join("、", titles));
                o.addProperty("createtime", ps.isEmpty() ? date(Store.str(c, "createtime")) : date(Store.str(ps.get(0), "createtime")));
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });

        // CompanyJobListBean: the posters of urgent posts (face), one each.
        s.route("index/companyJpTopInfos", (req, st) -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<String>();
            for (JsonObject p : Store.newest(st.findAll("job_postings", "smalltype", "4"))) {
                String u = Store.str(p, "user_id");
                if (seen.contains(u)) continue;
                seen.add(u);
                out.add(posting(st, p, req.param("user_id", "0")));
            }
            return StubServer.ok("lists", out);
        });

        // CompanyJobDecBean: one posting (top level) with its company, joblists = the company's others.
        s.route("index/companyJobdec", (req, st) -> {
            JsonObject p = st.find("job_postings", "id", req.param("jobid", ""));
            if (p == null) return StubServer.fail("职位不存在");
            p.addProperty("view_num", String.valueOf(num(Store.str(p, "view_num")) + 1));
            JsonObject out = merge(StubServer.ok("ok"), posting(st, p, req.param("user_id", "0")));
            out.addProperty("conzw", Store.str(p, "department"));
            JsonArray others = new JsonArray();
            for (JsonObject o : st.findAll("job_postings", "companyid", Store.str(p, "companyid"))) {
                if (o != p) others.add(posting(st, o, "0"));
            }
            out.add("joblists", others);
            return out;
        });

        // CompanyJobListBean: postings of one position (zwid).
        s.route("index/companyjobgroup", (req, st) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.page(Store.newest(st.findAll("job_postings", "zwid", req.param("zwid", ""))), req)) {
                out.add(posting(st, p, req.param("user_id", "0")));
            }
            return StubServer.ok("lists", out);
        });

        // CompanyJobListBean; values of several positions come comma-joined in one post.
        s.route("User/addCompanyJob", (req, st) -> {
            String uid = req.param("user_id", "0");
            JsonObject c = st.find("job_companies", "id", req.param("companyid", ""));
            if (c == null || !Store.str(c, "user_id").equals(uid)) return StubServer.fail("请先注册公司");
            // several positions come as "a,b," (each value followed by a comma)
            boolean several = req.param("jobtitle", "").endsWith(",");
            String[] titles = trim(several, req.param("jobtitle", "")).split(",", -1);
            if (req.param("jobtitle", "").trim().isEmpty() && req.param("content", "").trim().isEmpty()) {
                return StubServer.fail("请填写招聘内容");
            }
            String type = req.param("type", "1");
            JsonArray out = new JsonArray();
            for (int i = 0; i < titles.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("user_id", uid);
                p.addProperty("companyid", Store.str(c, "id"));
                // type 4 = an urgent post, 5 = a design post (kept as its type), else a plain posting (the company's type)
                p.addProperty("type", type.equals("5") ? "5" : Store.str(c, "type"));
                p.addProperty("smalltype", type.equals("4") ? "4" : type.equals("5") ? "3" : "1");
                for (String k : JOB_FIELDS) {
                    String[] v = trim(several, req.param(k, "")).split(",", -1);
                    p.addProperty(k, several && v.length == titles.length ? v[i] : req.param(k, ""));
                }
                p.addProperty("createtime", Store.now());
                p.addProperty("totop", "0");
                p.addProperty("is_check", "1");
                p.addProperty("view_num", "0");
                p.addProperty("comment_num", "0");
                p.addProperty("praise_num", "0");
                out.add(posting(st, st.insert("job_postings", p), uid));
            }
            return StubServer.ok("lists", out);
        });

        s.route("User/delCompJob", (req, st) -> {
            String id = req.param("id", ""), uid = req.param("user_id", "0");
            int n = st.remove("job_postings", p -> Store.str(p, "id").equals(id) && Store.str(p, "user_id").equals(uid));
            return n == 0 ? StubServer.fail("只能删除自己发布的") : StubServer.ok("删除成功");
        });

        // JobNumBean: how many positions one post may hold (name, num).
        s.route("index/jobnum", (req, st) -> StubServer.ok("lists", Store.array(st.table("job_nums"))));

        // ---- pickers ---------------------------------------------------------------------
        // ZWListBean: positions (with a few resumes each), education levels, benefits.
        s.route("index/jobZwListResume", (req, st) -> {
            JsonArray out = new JsonArray();
            for (JsonObject z : Store.page(st.table("job_positions"), req)) {
                JsonObject o = Store.copy(z);
                JsonArray rs = new JsonArray();
                for (JsonObject r : Store.page(st.findAll("job_resumes", "zwid", Store.str(z, "id")), 1, 3)) {
                    rs.add(resume(st, r, "0"));
                }
                o.add("resumelists", rs);
                out.add(o);
            }
            return StubServer.ok("lists", out);
        });
        s.route("index/jobEduList", (req, st) -> StubServer.ok("lists", Store.array(Store.page(st.table("job_edus"), req))));
        s.route("index/jobDyList", (req, st) -> StubServer.ok("lists", Store.array(Store.page(st.table("job_dys"), req))));
        // ResumeBean: one position with its resume count.
        s.route("index/jobZwDec", (req, st) -> {
            JsonObject z = st.find("job_positions", "id", req.param("zwid", ""));
            if (z == null) return StubServer.fail("职位不存在");
            JsonObject out = merge(StubServer.ok("ok"), Store.copy(z));
            out.addProperty("countnum", String.valueOf(st.findAll("job_resumes", "zwid", Store.str(z, "id")).size()));
            return out;
        });

        // ---- resumes ---------------------------------------------------------------------
        // ResumeListBean: resortag "tjres" = most viewed first, else newest; sjstag = design
        // positions only; zwid = one position.
        s.route("index/resumeList", (req, st) -> {
            boolean sjs = !req.param("sjstag", "").isEmpty();
            String zw = req.param("zwid", "");
            List<JsonObject> rows = st.where("job_resumes", r -> (zw.isEmpty() || Store.str(r, "zwid").equals(zw))
                    && (!sjs || zwname(st, Store.str(r, "zwid")).contains("设计")));
            rows = Store.newest(rows);
            if (req.param("resortag", "").equals("tjres")) {
                rows.sort((a, b) -> num(Store.str(b, "viewnum")) - num(Store.str(a, "viewnum")));
            }
            return resumes(st, Store.page(rows, req), req);
        });
        s.route("User/myresumeList", (req, st) ->
                resumes(st, Store.page(Store.newest(st.findAll("job_resumes", "user_id", req.param("user_id", "0"))), req), req));
        // CollectBean.numscount: with timeweak the resumes of the last 7 days, else the user's.
        s.route("User/resumenum", (req, st) -> {
            if (req.param("timeweak") != null) {
                String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7L * 86400000));
                return count(st.where("job_resumes", r -> Store.str(r, "createtime").compareTo(since) >= 0).size());
            }
            return count(st.findAll("job_resumes", "user_id", req.param("user_id", "0")).size());
        });

        // ResumeBean (top level): resid, else the user's newest resume; status 0 when none.
        s.route("index/resumeDec", (req, st) -> {
            String resid = req.param("resid", ""), uid = req.param("user_id", "0");
            JsonObject r;
            if (resid.isEmpty()) {
                List<JsonObject> mine = Store.newest(st.findAll("job_resumes", "user_id", uid));
                r = mine.isEmpty() ? null : mine.get(0);
            } else {
                r = st.find("job_resumes", "id", resid);
            }
            if (r == null) return StubServer.fail(resid.isEmpty() ? "您还没有简历" : "简历不存在");
            if (!resid.isEmpty() && !Store.str(r, "user_id").equals(uid)) {
                r.addProperty("viewnum", String.valueOf(num(Store.str(r, "viewnum")) + 1));
            }
            JsonObject out = merge(StubServer.ok("ok"), resume(st, r, uid));
            out.addProperty("user_Id", Store.str(r, "user_id"));
            return out;
        });
        // ResumeExpBean: the work experience of the resume's owner (user_id).
        s.route("index/resumeExpList", (req, st) ->
                StubServer.ok("lists", Store.array(Store.page(st.findAll("job_resume_exps", "user_id", req.param("user_id", "")), req))));

        // ResumeListBean (id = the new resume's id)
        s.route("User/addResume", (req, st) -> {
            String uid = req.param("user_id", "0");
            if (st.find("users", "id", uid) == null) return StubServer.fail("请先登录");
            String bad = checkResume(req, st);
            if (bad != null) return StubServer.fail(bad);
            JsonObject r = new JsonObject();
            r.addProperty("user_id", uid);
            for (String k : RESUME_FIELDS) r.addProperty(k, req.param(k, ""));
            r.addProperty("createtime", Store.now());
            r.addProperty("viewnum", "0");
            r.addProperty("templatepic", StubServer.BASE + "img/resume_tpl.png");
            st.insert("job_resumes", r);
            r.addProperty("resumeid", String.format("JL%06d", num(Store.str(r, "id"))));
            JsonObject out = StubServer.ok("提交成功");
            out.addProperty("id", Store.str(r, "id"));
            return out;
        });
        s.route("User/editResume", (req, st) -> {
            JsonObject r = st.find("job_resumes", "id", req.param("id", ""));
            if (r == null || !Store.str(r, "user_id").equals(req.param("user_id", ""))) return StubServer.fail("简历不存在");
            String bad = checkResume(req, st);
            if (bad != null) return StubServer.fail(bad);
            for (String k : RESUME_FIELDS) if (req.param(k) != null) r.addProperty(k, req.param(k));
            JsonObject out = StubServer.ok("修改成功");
            out.addProperty("id", Store.str(r, "id"));
            return out;
        });

        // ResumeListBean: the resume goes to the company's received resumes (unviewed).
        s.route("User/sendResume", (req, st) -> {
            String uid = req.param("user_id", "0"), rid = req.param("resumeid", ""), cid = req.param("compid", "");
            JsonObject r = st.find("job_resumes", "id", rid);
            if (r == null || !Store.str(r, "user_id").equals(uid)) return StubServer.fail("简历不存在");
            if (st.find("job_companies", "id", cid) == null) return StubServer.fail("公司不存在");
            String job = req.param("jobid", "");
            if (!st.where("job_sent", x -> Store.str(x, "resumeid").equals(rid) && Store.str(x, "compid").equals(cid)
                    && Store.str(x, "jobid").equals(job)).isEmpty()) {
                return StubServer.fail("您已投递过该公司");
            }
            JsonObject x = new JsonObject();
            x.addProperty("user_id", uid);
            x.addProperty("resumeid", rid);
            x.addProperty("compid", cid);
            x.addProperty("jobid", job);
            x.addProperty("isview", "0");
            x.addProperty("createtime", Store.now());
            st.insert("job_sent", x);
            return StubServer.ok("投递成功");
        });
        // CollectBean.numscount: unviewed resumes received by the user's company.
        s.route("User/sendResumenum", (req, st) -> {
            JsonObject c = st.find("job_companies", "user_id", req.param("user_id", "0"));
            if (c == null) return count(0);
            return count(st.where("job_sent", x -> Store.str(x, "compid").equals(Store.str(c, "id"))
                    && Store.str(x, "isview").equals("0")).size());
        });
        // ResumeListBean: the resumes the company received, unviewed first, newest first.
        s.route("index/resumesdList", (req, st) -> {
            List<JsonObject> sent = Store.newest(st.findAll("job_sent", "compid", req.param("compid", "")));
            sent.sort((a, b) -> Store.str(a, "isview").compareTo(Store.str(b, "isview")));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject x : sent) {
                JsonObject r = st.find("job_resumes", "id", Store.str(x, "resumeid"));
                if (r != null) rows.add(r);
            }
            return resumes(st, Store.page(rows, req), req);
        });
        // CollectBean: marks the company's received resumes viewed (isview 1).
        s.route("index/editsendResume", (req, st) -> {
            List<JsonObject> sent = st.findAll("job_sent", "compid", req.param("compid", ""));
            for (JsonObject x : sent) x.addProperty("isview", req.param("isview", "1"));
            return count(sent.size());
        });

        // ---- career articles (rows of fashion_infos, category 47) --------------------------
        // DynamicDetailBean: one article with its author, counts (comments and praise of type 4)
        // and whether user_id praised it and follows the author; each read counts a view.
        s.route("index/resumeZCDetail", (req, st) -> {
            JsonObject a = st.find("fashion_infos", "id", req.param("id", ""));
            if (a == null) return StubServer.fail("文章不存在");
            String id = Store.str(a, "id"), uid = req.param("user_id", "0"), author = Store.str(a, "user_id");
            a.addProperty("view_num", String.valueOf(num(Store.str(a, "view_num")) + 1));
            JsonObject o = Store.copy(a);
            o.addProperty("comment_num", String.valueOf(st.where("comments", c -> Store.str(c, "art_id").equals(id)
                    && Store.str(c, "type").equals("4")).size()));
            o.addProperty("praise_num", String.valueOf(st.where("praises", x -> Store.str(x, "info_id").equals(id)
                    && Store.str(x, "type").equals("4")).size()));
            o.addProperty("is_praise", st.where("praises", x -> Store.str(x, "info_id").equals(id)
                    && Store.str(x, "type").equals("4") && Store.str(x, "user_id").equals(uid)).isEmpty() ? "0" : "1");
            o.addProperty("is_follow", st.where("follows", f -> Store.str(f, "user_id").equals(uid)
                    && Store.str(f, "info_id").equals(author)).isEmpty() ? "0" : "1");
            o.addProperty("fans_num", String.valueOf(st.findAll("follows", "info_id", author).size()));
            o.addProperty("follow_num", String.valueOf(st.findAll("follows", "user_id", author).size()));
            o.addProperty("images", Store.str(a, "pic"));
            return StubServer.ok("lists", o);
        });

        // ---- favourites ------------------------------------------------------------------
        // type 1 pictures, 2 resumes, 3 news, 5 rentals, 6 job postings (collects: user_id,
        // info_id, type, art_pic, createtime).
        s.route("User/addCollect", (req, st) -> {
            String uid = req.param("user_id", "0"), info = req.param("info_id", ""), type = req.param("type", "");
            if (st.find("users", "id", uid) == null) return StubServer.fail("请先登录");
            if (info.isEmpty()) return StubServer.fail("参数错误");
            if (!collects(st, uid, type, info).isEmpty()) return StubServer.fail("已收藏");
            JsonObject c = new JsonObject();
            c.addProperty("user_id", uid);
            c.addProperty("info_id", info);
            c.addProperty("type", type);
            c.addProperty("art_pic", req.param("art_pic", ""));
            c.addProperty("createtime", Store.now());
            st.insert("collects", c);
            return StubServer.ok("收藏成功");
        });
        s.route("User/cancelCollect", (req, st) -> {
            String uid = req.param("user_id", "0"), info = req.param("info_id", ""), type = req.param("type", "");
            int n = st.remove("collects", c -> Store.str(c, "user_id").equals(uid) && Store.str(c, "info_id").equals(info)
                    && (type.isEmpty() || Store.str(c, "type").equals(type)));
            return n == 0 ? StubServer.fail("没有该收藏") : StubServer.ok("已取消收藏");
        });
        // PraiseBean: the user's favourites of a type, newest first, with what they point at.
        Route my = (req, st) -> {
            String uid = req.param("user_id", "0");
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.page(Store.newest(collects(st, uid, req.param("type", ""), null)), req)) out.add(collectRow(st, c));
            return StubServer.ok("lists", out);
        };
        s.route("User/myCollect", my);
        // PraiseBean: the picture favourites as one folder per type (art_pic = the newest, countnum).
        s.route("User/myCollectPic", (req, st) -> {
            Map<String, JsonObject> folders = new LinkedHashMap<String, JsonObject>();
            for (JsonObject c : Store.newest(collects(st, req.param("user_id", "0"), req.param("type", ""), null))) {
                String t = Store.str(c, "type");
                JsonObject f = folders.get(t);
                if (f == null) {
                    folders.put(t, f = collectRow(st, c));
                    f.addProperty("art_title", "我收藏的图片");
                    f.addProperty("countnum", "0");
                }
                f.addProperty("countnum", String.valueOf(num(Store.str(f, "countnum")) + 1));
            }
            return StubServer.ok("lists", Store.array(Store.page(new ArrayList<JsonObject>(folders.values()), req)));
        });
        // PraiseBean grouped by day (timeday/timemon, collectlists).
        s.route("User/myCollectGroup", (req, st) -> {
            Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
            for (JsonObject c : Store.newest(collects(st, req.param("user_id", "0"), req.param("type", ""), null))) {
                String d = date(Store.str(c, "createtime"));
                if (!groups.containsKey(d)) groups.put(d, new JsonArray());
                groups.get(d).add(collectRow(st, c));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("createtime", g.getKey());
                o.addProperty("timetag", g.getKey().equals(date(Store.now())) ? "今天" : null);
                try {
                    o.addProperty("timeweek", new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd").parse(g.getKey())));
                } catch (java.text.ParseException e) {
                    o.addProperty("timeweek", "");
                }
                o.addProperty("timeday", g.getKey().length() >= 10 ? g.getKey().substring(8, 10) : g.getKey());
                o.addProperty("timemon", g.getKey().length() >= 7 ? g.getKey().substring(5, 7) + "月" : "");
                o.addProperty("countnum", String.valueOf(g.getValue().size()));
                o.add("collectlists", g.getValue());
                out.add(o);
            }
            return StubServer.ok("lists", Store.array(Store.page(toList(out), req)));
        });
        s.route("User/collectnum", (req, st) -> count(collects(st, req.param("user_id", "0"), req.param("type", ""), null).size()));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("status") && !e.getKey().equals("info")) into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    /** The value without its last comma, for posts of several positions. */
    private static String trim(boolean several, String v) {
        return several && v.endsWith(",") ? v.substring(0, v.length() - 1) : v;
    }

    private static JsonObject count(int n) {
        JsonObject o = StubServer.ok("ok");
        o.addProperty("numscount", String.valueOf(n));
        return o;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd" of a "yyyy-MM-dd HH:mm:ss" time. */
    private static String date(String t) { return t.length() >= 10 ? t.substring(0, 10) : t; }


    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (int i = 0; i < a.size(); i++) l.add(a.get(i).getAsJsonObject());
        return l;
    }

    private static void companyFields(Request req, Store st, JsonObject c) {
        for (String k : COMPANY_FIELDS) if (req.param(k) != null) c.addProperty(k, req.param(k));
        if (req.param("mainpro") != null) c.addProperty("mianpro", req.param("mainpro"));
        List<String> logos = new ArrayList<String>();
        for (Request.Upload u : req.files().values()) {
            logos.add(st.putFile("company_" + System.nanoTime() + "_" + u.name + ".png", u.bytes));
        }
        if (!logos.isEmpty()) c.addProperty("companylogo", String.join(",", logos));
        if (!c.has("companylogo")) c.addProperty("companylogo", StubServer.BASE + "img/company_default.png");
    }

    private static JsonObject company(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("companyid", Store.str(c, "id"));
        for (String k : new String[]{"companyname", "companylogo", "companyarea", "companydec"}) o.addProperty(k, Store.str(c, k));
        o.addProperty("is_check", 1);
        // the card's badge: 1 = a top company, 2 = a new one (registered in the last 30 days)
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30L * 86400000));
        o.addProperty("tag", Store.str(c, "totop").equals("1") ? "1" : Store.str(c, "createtime").compareTo(since) >= 0 ? "2" : "0");
        return o;
    }

    /** A posting as the lists read it: the row, its company, its poster, days since posting. */
    private static JsonObject posting(Store st, JsonObject p, String uid) {
        JsonObject o = Store.copy(p);
        JsonObject c = st.find("job_companies", "id", Store.str(p, "companyid"));
        if (c != null) merge(o, company(c));
        JsonObject u = st.find("users", "id", Store.str(p, "user_id"));
        o.addProperty("userid", Store.str(p, "user_id"));
        o.addProperty("face", u == null ? "" : Store.str(u, "face"));
        o.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        o.addProperty("zwname", Store.str(p, "jobtitle"));
        int days = 0;
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.str(p, "createtime")).getTime();
            days = (int) Math.max(0, (System.currentTimeMillis() - t) / 86400000L);
        } catch (java.text.ParseException ignored) {
            // no date: posted today
        }
        o.addProperty("fbtimeday", String.valueOf(days));
        o.addProperty("dnum", String.valueOf(days));
        o.addProperty("dum", String.valueOf(days));
        o.addProperty("is_check", num(Store.str(p, "is_check")));
        boolean praised = !st.where("praises", x -> Store.str(x, "info_id").equals(Store.str(p, "id"))
                && Store.str(x, "user_id").equals(uid) && Store.str(x, "type").equals("3")).isEmpty();
        o.addProperty("is_praise", praised ? 1 : 0);
        return o;
    }

    private static String zwname(Store st, String zwid) {
        JsonObject z = st.find("job_positions", "id", zwid);
        return z == null ? "" : Store.str(z, "zwname");
    }

    /** A resume as the screens read it: the row, position and education names, owner's face. */
    private static JsonObject resume(Store st, JsonObject r, String uid) {
        JsonObject o = Store.copy(r);
        o.addProperty("zwname", zwname(st, Store.str(r, "zwid")));
        JsonObject e = st.find("job_edus", "id", Store.str(r, "edu"));
        o.addProperty("eduname", e == null ? "" : Store.str(e, "eduname"));
        JsonObject u = st.find("users", "id", Store.str(r, "user_id"));
        o.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        o.addProperty("face", u == null ? "" : Store.str(u, "face"));
        o.addProperty("is_collect", collects(st, uid, "2", Store.str(r, "id")).isEmpty() ? 0 : 1);
        return o;
    }

    private static JsonObject resumes(Store st, List<JsonObject> rows, Request req) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject r : rows) {
            JsonObject o = resume(st, r, req.param("user_id", "0"));
            o.addProperty("edu", Store.str(o, "eduname"));
            o.addProperty("numtag", ++i);
            o.addProperty("timetag", date(Store.str(r, "createtime")));
            o.addProperty("subtag", "true");
            out.add(o);
        }
        return StubServer.ok("lists", out);
    }

    private static String checkResume(Request req, Store st) {
        if (st.find("job_positions", "id", req.param("zwid", "")) == null) return "请选择应聘的职位";
        if (st.find("job_edus", "id", req.param("edu", "")) == null) return "请选择学历";
        if (req.param("tel", "").trim().isEmpty()) return "请填写联系电话";
        return null;
    }

    private static List<JsonObject> collects(Store st, String uid, String type, String info) {
        return st.where("collects", c -> Store.str(c, "user_id").equals(uid)
                && (type.isEmpty() || Store.str(c, "type").equals(type))
                && (info == null || Store.str(c, "info_id").equals(info)));
    }

    /** A favourite with what it points at: a resume (2), a posting (6), a news article (3), else the stored picture. */
    private static JsonObject collectRow(Store st, JsonObject c) {
        JsonObject o = Store.copy(c);
        String type = Store.str(c, "type"), info = Store.str(c, "info_id");
        o.addProperty("truetype", type);
        o.addProperty("obj_id", info);
        o.addProperty("is_check", 0);
        if (type.equals("2")) {
            JsonObject r = st.find("job_resumes", "id", info);
            if (r != null) {
                JsonObject x = resume(st, r, "0");
                for (String k : new String[]{"nickname", "face", "createtime"}) o.addProperty(k, Store.str(x, k));
                o.addProperty("title", Store.str(x, "zwname"));
                o.addProperty("art_title", Store.str(x, "zwname"));
                o.addProperty("jobtitle", Store.str(x, "zwname"));
                o.addProperty("viewnum", Store.str(r, "viewnum"));
            }
        } else if (type.equals("6")) {
            JsonObject p = st.find("job_postings", "id", info);
            if (p != null) {
                JsonObject x = posting(st, p, "0");
                for (String k : new String[]{"jobtitle", "nums", "companyid", "nickname", "face", "createtime"}) o.addProperty(k, Store.str(x, k));
                // the list opens a posting by its company's type (as the job lists do)
                o.addProperty("type", Store.str(p, "type"));
                o.addProperty("truetype", Store.str(p, "type"));
                o.addProperty("art_title", Store.str(p, "content"));
                o.addProperty("title", Store.str(x, "companyname"));
                o.addProperty("art_pic", Store.str(x, "companylogo"));
                o.addProperty("creatimejob", date(Store.str(p, "createtime")));
            }
        } else if (type.equals("3")) {
            JsonObject a = st.find("fashion_articles", "id", info);
            if (a != null) {
                o.addProperty("title", Store.str(a, "title"));
                o.addProperty("art_title", Store.str(a, "title"));
            }
        }
        if (Store.str(o, "title").isEmpty()) o.addProperty("title", Store.str(c, "art_title"));
        String d = date(Store.str(c, "createtime"));
        o.addProperty("timeday", d.length() >= 10 ? d.substring(8, 10) : d);
        o.addProperty("timemon", d.length() >= 7 ? d.substring(5, 7) + "月" : "");
        o.addProperty("infocreatime", d);
        return o;
    }

}
