// Stand-in for the app's backend server (the real one can't be had here): the account routes beside
// CoreRoutes' login and register: forgotten password, WeChat login and binding, districts of a
// province, logout, and the agreement texts (User/saveInfo, which the first-run agreement
// also calls, is PersonalRoutes').
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // LoginBean: a new password for a registered phone, with the code getCodeNew issued
        s.route("TradingPublic/forget", (req, st) -> {
            String phone = req.param("phone", "").trim(), password = req.param("password", "");
            JsonObject user = st.find("users", "mobile", phone);
            if (user == null) return StubServer.fail("该手机号未注册");
            String err = takeCode(st, phone, req.param("mobile_code", ""));
            if (err != null) return StubServer.fail(err);
            if (password.isEmpty()) return StubServer.fail("请输入密码");
            user.addProperty("password", password);
            return withUser(StubServer.ok("密码修改成功"), user);
        });

        // LoginBean: the user bound to this WeChat unionid; status 0 when none is (the app then binds)
        s.route("TradingPublic/wechatLogin", (req, st) -> {
            String unionid = req.param("unionid", "");
            JsonObject user = unionid.isEmpty() ? null : st.find("users", "unionid", unionid);
            if (user == null) return StubServer.fail("请绑定手机号");
            user.addProperty("device_token", req.param("device_token", ""));
            return withUser(StubServer.ok("登录成功"), user);
        });

        // LoginBean: a new account for a phone not yet registered (SMS code), bound to the unionid
        s.route("TradingPublic/bindNew", (req, st) -> {
            String phone = req.param("phone", "").trim(), unionid = req.param("unionid", "");
            if (unionid.isEmpty()) return StubServer.fail("微信授权信息缺失");
            if (st.find("users", "unionid", unionid) != null) return StubServer.fail("该微信已绑定其他账号");
            if (st.find("users", "mobile", phone) != null) return StubServer.fail("该手机号已注册，请绑定已有账号");
            String err = takeCode(st, phone, req.param("mobile_code", ""));
            if (err != null) return StubServer.fail(err);
            JsonObject user = Store.copy(st.object("user_defaults"));
            user.addProperty("mobile", phone);
            user.addProperty("password", "");
            user.addProperty("nickname", req.param("wxnickname", "用户" + phone.substring(Math.max(0, phone.length() - 4))));
            // the app sends the avatar URL with '/' written as '*' (a path segment can't hold '/')
            String face = req.param("wxface", "").replace('*', '/');
            if (!face.isEmpty()) user.addProperty("face", face);
            user.addProperty("unionid", unionid);
            user.addProperty("device_token", req.param("device_token", ""));
            user.addProperty("reg_time", Store.now());
            st.insert("users", user);
            return withUser(StubServer.ok("绑定成功"), user);
        });

        // LoginBean: binds the unionid to a registered account, checked by its password
        s.route("TradingPublic/bindOld", (req, st) -> {
            String password = req.param("password", ""), unionid = req.param("unionid", "");
            if (unionid.isEmpty()) return StubServer.fail("微信授权信息缺失");
            JsonObject user = st.find("users", "mobile", req.param("phone", "").trim());
            if (user == null || password.isEmpty() || !password.equals(Store.str(user, "password"))) {
                return StubServer.fail("账号或密码错误");
            }
            JsonObject other = st.find("users", "unionid", unionid);
            if (other != null && other != user) return StubServer.fail("该微信已绑定其他账号");
            user.addProperty("unionid", unionid);
            user.addProperty("device_token", req.param("device_token", ""));
            return withUser(StubServer.ok("绑定成功"), user);
        });

        // DistrictBean: lists{id, name} of the province's cities ("广东省" and "广东" both match);
        // User/district (the rent publisher's city list) answers the same
        Route district = (req, st) -> {
            String province = trimSuffix(req.param("province", "").trim());
            if (province.isEmpty()) return StubServer.fail("请选择省份");
            List<JsonObject> rows = st.where("districts", r -> trimSuffix(Store.str(r, "province")).equals(province));
            if (rows.isEmpty()) return StubServer.fail("没有该省份的地区");
            JsonArray lists = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.str(r, "id"));
                d.addProperty("name", Store.str(r, "name"));
                lists.add(d);
            }
            return StubServer.ok("lists", lists);
        };
        s.route("TradingPublic/district", district);
        s.route("User/district", district);

        // BaseBean: the session ends: the device no longer gets this user's pushes
        s.route("User/logout", (req, st) -> {
            JsonObject user = st.find("users", "id", req.param("user_id", ""));
            if (user == null) return StubServer.fail("用户不存在");
            user.addProperty("device_token", "");
            return StubServer.ok("退出成功");
        });

        // BaseBean.content: the agreement texts (HTML), seed "agreements"
        for (String name : new String[]{"protocol", "privacypolicy", "community"}) {
            s.route("index/" + name, (req, st) -> {
                String html = Store.str(st.object("agreements"), name);
                if (html.isEmpty()) return StubServer.fail("暂无内容");
                JsonObject out = StubServer.ok("ok");
                out.addProperty("content", html);
                return out;
            });
        }
    }

    /** Checks and uses up the code issued for phone; the error text, or null when it matches. */
    private static String takeCode(Store st, String phone, String code) {
        String issued = st.code(phone);
        if (issued == null || !issued.equals(code.trim())) return "验证码错误";
        st.removeCode(phone);
        return null;
    }

    private static JsonObject withUser(JsonObject out, JsonObject user) {
        out.add("user_info", CoreRoutes.publicUser(user));
        return out;
    }

    private static String trimSuffix(String place) {
        return place.endsWith("省") || place.endsWith("市") ? place.substring(0, place.length() - 1) : place;
    }
}
