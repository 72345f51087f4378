// Stand-in for the app's backend server (the real one can't be had here): the start-up and
// account routes (start page, background pictures, verification code, register, login).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

final class CoreRoutes {
    private static final Random RANDOM = new SecureRandom();

    private CoreRoutes() {
    }

    static void register(StubServer s) {
        // StartPageBean: lists{start_pic, update, count, android_address, android_version}
        s.route("index/startPage", (req, st) -> StubServer.ok("lists", Store.copy(st.object("start_page"))));

        // BackPicBean: login_pic (type 1), register_pic (2), about_us (3), contact (4), recharge_pic (5)
        s.route("index/backPic", (req, st) -> {
            JsonObject row = st.find("backpic", "type", req.param("type", ""));
            if (row == null) return StubServer.fail("没有该图片");
            JsonObject out = StubServer.ok("ok");
            for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!e.getKey().equals("type")) out.add(e.getKey(), e.getValue());
            return out;
        });

        // CodeBean: status/info only. No SMS here: the code is logged and kept (StubServer.lastCode).
        s.route("TradingPublic/getCodeNew", (req, st) -> {
            String phone = req.param("phone", "").trim();
            if (!phone.matches("\\d{1,20}")) return StubServer.fail("手机号格式错误");
            // 4 digits: the app accepts only 4-character codes (login/UserVerify.verifyCode4Digit)
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(RANDOM.nextInt(10));
            st.putCode(phone, code.toString());
            System.out.println("[stubserver] verification code for " + phone + ": " + code);
            return StubServer.ok("验证码已发送");
        });

        // RegisterBean: user_info{uid}
        s.route("TradingPublic/register", (req, st) -> {
            String phone = req.param("phone", "").trim(), password = req.param("password", "");
            if (phone.isEmpty()) return StubServer.fail("请输入手机号");
            if (st.find("users", "mobile", phone) != null) return StubServer.fail("该手机号已注册");
            String code = st.code(phone);
            if (code == null || !code.equals(req.param("mobile_code", "").trim())) return StubServer.fail("验证码错误");
            if (password.isEmpty()) return StubServer.fail("请输入密码");
            st.removeCode(phone);
            JsonObject user = Store.copy(st.object("user_defaults"));
            user.addProperty("mobile", phone);
            user.addProperty("password", password);
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("areacity", req.param("areaCity", ""));
            user.addProperty("device_token", req.param("device_token", ""));
            user.addProperty("reg_time", Store.now());
            st.insert("users", user);
            JsonObject out = StubServer.ok("注册成功");
            out.add("user_info", publicUser(user));
            return out;
        });

        // LoginBean: user_info{uid, mobile, nickname, face}
        s.route("TradingPublic/login", (req, st) -> {
            String password = req.param("password", "");
            JsonObject user = st.find("users", "mobile", req.param("phone", "").trim());
            if (user == null || password.isEmpty() || !password.equals(Store.str(user, "password"))) {
                return StubServer.fail("账号或密码错误");
            }
            user.addProperty("device_token", req.param("device_token", ""));
            JsonObject out = StubServer.ok("登录成功");
            out.add("user_info", publicUser(user));
            return out;
        });
    }

    /** A copy of a user row fit for replies: no password, "uid" = "id". */
    static JsonObject publicUser(JsonObject user) {
        JsonObject u = Store.copy(user);
        u.remove("password");
        u.remove("device_token");
        u.addProperty("uid", Store.str(user, "id"));
        return u;
    }
}
