/*
 * Part of the stand-in for the app's server (see AppServer): accounts and the user's own pages. SMS codes; registering;
 * logging in by password or by SMS code (the newer screens' quickMobileLogin, the older screens' login and quicklogin);
 * checking a mobile; setting and resetting the password; QQ/WeChat sign-in (an id that no account has bound is answered
 * as unknown: the newer screens then bind it to a phone), binding and unbinding them; the profile (nickname, real name
 * and ID number, address by the regions of seed.json, avatar, phone, and sex/birthday/age/height/weight when sent) and
 * the "my" pages: the user's home (queryUserHome), the latest message of each kind (getUserNew), the FAQ (seed "faq"),
 * messages marked read and the version check.
 */
package stubserver;

import static stubserver.Reply.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AccountHandlers {

    private static final String LOGIN = "/service/login/login";
    private static final String P = "/service/patient";
    private static final String OLD = "/health/health/v2_0";
    /** The profile fields that updateUserInfo keeps as sent. */
    private static final String[] PLAIN = {"sex", "birthday", "age", "height", "weight"};

    private AccountHandlers() {
    }

    static void register(AppServer server) {
        Store store = server.store;

        // ---- the newer screens (Apis): {"status":200,"message":...}

        server.on(LOGIN + "/queryMobileCode", c -> {
            if (!isMobile(c.get("mobile"))) {
                return Reply.status(400, "请输入正确的手机号码");
            }
            store.newCode(c.get("mobile"));
            return Reply.status(200, "验证码已发送");
        });

        // NewquickregisterActivity: mobile, code, password
        server.on(LOGIN + "/registeredAccount", c -> {
            String mobile = c.get("mobile");
            String password = c.get("password");
            if (!isMobile(mobile)) {
                return Reply.status(400, "请输入正确的手机号码");
            }
            if (password == null || password.length() < 6) {
                return Reply.status(400, "密码至少6位");
            }
            Store.User u = account(store, mobile);
            if (u != null && u.password != null) {
                return Reply.status(400, "该手机号已注册，请直接登录");
            }
            if (!store.checkCode(mobile, c.get("code"))) {
                return Reply.status(400, "验证码错误");
            }
            u = accountOrNew(store, mobile);
            if (u == null) {
                return Reply.status(400, "该手机号暂不能注册");
            }
            u.password = password;
            return Reply.status(200, "注册成功");
        });

        // password login (mobile, password, loginPath p) and code login (mobile, code); after an unknown QQ/WeChat
        // sign-in (UpdatephoneActivity) the code login also carries loginPath qq|w, opendId, nickname and avatar
        server.on(LOGIN + "/quickMobileLogin", c -> {
            String mobile = c.get("mobile");
            if (!isMobile(mobile)) {
                return Reply.status(400, "请输入正确的手机号码");
            }
            Store.User u = account(store, mobile);
            if (c.get("password") != null && c.get("code") == null) {
                if (u == null) {
                    return Reply.status(400, "该手机号未注册");
                }
                if (u.password == null) {
                    return Reply.status(400, "尚未设置密码，请用验证码登录");
                }
                if (!u.password.equals(c.get("password"))) {
                    return Reply.status(400, "密码错误");
                }
                return loggedIn(store, u);
            }
            String path = c.get("loginPath");
            String openId = c.get("opendId");
            boolean third = openId != null && isPlatform(path);
            if (third) {
                Store.User other = boundTo(store, path, openId);
                if (other != null && other != u) {
                    return Reply.status(400, "该" + platformName(path) + "已绑定其他手机号");
                }
            }
            if (!store.checkCode(mobile, c.get("code"))) {
                return Reply.status(400, "验证码错误");
            }
            boolean fresh = u == null;
            u = accountOrNew(store, mobile);
            if (u == null) {
                return Reply.status(400, "该手机号暂不能登录");
            }
            if (third) {
                bind(store, u, path, openId);
                if (fresh && c.get("nickname") != null) {
                    u.profile.put("nickname", c.get("nickname"));
                }
                if (str(u.profile.get("avatar")).isEmpty() && c.get("avatar") != null) {
                    u.profile.put("avatar", c.get("avatar"));
                }
            }
            return loggedIn(store, u);
        });

        // LoginActivitynew after a QQ/WeChat sign-in: opendId, loginPath qq|w; 800 asks the screen to bind a phone
        server.on(LOGIN + "/VerifyThirdParty", c -> {
            String path = c.get("loginPath");
            String openId = c.get("opendId");
            if (openId == null || !isPlatform(path)) {
                return Reply.status(400, "授权信息不完整");
            }
            Store.User u = boundTo(store, path, openId);
            return u == null ? Reply.status(800, "请绑定手机号") : loggedIn(store, u);
        });

        // UpdaphoneActivity (forgotten password, step one): mobile
        server.on(LOGIN + "/checkUser", c -> account(store, c.get("mobile")) == null
                ? Reply.status(400, "该手机号未注册") : Reply.status(200, "验证通过"));

        // loginInfo.SetNewPasswordActivity from UpdaphoneActivity: mobile, code, newPassword, oldPassword
        server.on(LOGIN + "/updateLoginPassword", c -> setPassword(store, c, account(store, c.get("mobile"))));

        // loginInfo.SetNewPasswordActivity from SettingActivity (with the token) and from ForgetPassword (without)
        server.on(P + "/user/updatePassword", c -> {
            Store.User u = account(store, c.get("mobile"));
            if (c.get("token") != null) {
                Store.User me = c.user();
                if (me == null) {
                    return Reply.noLogin();
                }
                if (me != u) {
                    return Reply.status(400, "手机号与当前账号不符");
                }
            }
            return setPassword(store, c, u);
        });

        server.on(P + "/user/queryUserHome", c -> {
            Store.User u = c.user();
            return u == null ? Reply.noLogin() : Reply.ok("home", home(store, u));
        });

        server.on(P + "/user/getUserNew", c -> {
            Store.User u = c.user();
            return u == null ? Reply.noLogin() : news(store, u);
        });

        // EditInfoActivity (nickname), ChangeIDcardActivity (realname, number), AddressActivity (province, city,
        // district ids, address, postcode), CompleteinfonewActivity (avatar), UpdatephoneActivity (mobile, code)
        server.on(P + "/user/updateUserInfo", c -> {
            Store.User u = c.user();
            return u == null ? Reply.noLogin() : updateProfile(store, c, u);
        });

        // BindActivity: opendId, loginPath qq|w
        server.on(P + "/user/bindingQQorWecat", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            String path = c.get("loginPath");
            String openId = c.get("opendId");
            if (openId == null || !isPlatform(path)) {
                return Reply.status(400, "授权信息不完整");
            }
            Store.User other = boundTo(store, path, openId);
            if (other != null && other != u) {
                return Reply.status(400, "该" + platformName(path) + "已绑定其他账号");
            }
            bind(store, u, path, openId);
            return Reply.status(200, "绑定成功");
        });

        server.on(P + "/user/deleteQQorWecat", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.noLogin();
            }
            if (!isPlatform(c.get("loginPath"))) {
                return Reply.status(400, "参数错误");
            }
            unbind(store, u, c.get("loginPath"));
            return Reply.status(200, "已解除绑定");
        });

        server.on(P + "/region/queryRegion", c -> Reply.ok("provinces", regions(store)));

        server.on(P + "/user/queryFaq", c -> Reply.ok("list", store.seed("faq")));

        // ---- the older screens (Api): {"code":1,"message":...}

        // RegisterActivity (type 1), QuicklLoginActivity (type 2); BindPhoneActivity and my.SetNewPasswordActivity
        // (Api.getcode) use the same path
        server.on(OLD + "/consumer/getRegistCode", c -> {
            String mobile = c.get("mobile");
            if (!isMobile(mobile)) {
                return Reply.code(0, "手机号错误");
            }
            Store.User u = account(store, mobile);
            if ("1".equals(c.get("type")) && u != null && u.password != null) {
                return Reply.code(0, "该手机号已注册");
            }
            store.newCode(mobile);
            return Reply.code(1, "验证码已发送");
        });

        // RegisterActivity's first step: the code is checked here and sent again with the password (regist)
        server.on(OLD + "/consumer/verifyCode", c -> {
            if (!store.checkCode(c.get("mobile"), c.get("code"))) {
                return Reply.code(0, "验证码错误");
            }
            List<Map<String, Object>> verified = store.list("verifiedCodes");
            synchronized (verified) {
                verified.add(map("mobile", c.get("mobile"), "code", c.get("code")));
            }
            return Reply.code(1, "验证成功");
        });

        // SetPasswordActivity: mobile, code, password
        server.on(OLD + "/consumer/regist", c -> {
            String mobile = c.get("mobile");
            String password = c.get("password");
            if (!isMobile(mobile)) {
                return Reply.code(0, "手机号错误");
            }
            if (password == null || password.length() < 6) {
                return Reply.code(0, "密码至少6位");
            }
            Store.User u = account(store, mobile);
            if (u != null && u.password != null) {
                return Reply.code(0, "该手机号已注册");
            }
            if (!verified(store, mobile, c.get("code")) && !store.checkCode(mobile, c.get("code"))) {
                return Reply.code(0, "验证码错误");
            }
            u = accountOrNew(store, mobile);
            if (u == null) {
                return Reply.code(0, "该手机号暂不能注册");
            }
            u.password = password;
            return Reply.code(1, "注册成功");
        });

        // loginInfo.LoginActivity: mobile, password
        server.on(OLD + "/consumer/login", c -> {
            Store.User u = account(store, c.get("mobile"));
            if (u == null || u.password == null || !u.password.equals(c.get("password"))) {
                return Reply.code(0, "用户名或密码错误");
            }
            return oldLoggedIn(store, u);
        });

        // QuicklLoginActivity: mobile, code (Api.quicklogin ends in a space; AppServer trims the path)
        server.on(OLD + "/consumer/quicklogin", c -> {
            String mobile = c.get("mobile");
            if (!isMobile(mobile)) {
                return Reply.code(0, "手机号错误");
            }
            if (!store.checkCode(mobile, c.get("code"))) {
                return Reply.code(0, "验证码错误");
            }
            Store.User u = accountOrNew(store, mobile);
            return u == null ? Reply.code(0, "该手机号暂不能登录") : oldLoggedIn(store, u);
        });

        // ForgetPassword: mobile
        server.on(OLD + "/consumer/forgetCheckPhone", c -> {
            Store.User u = account(store, c.get("mobile"));
            return u == null ? Reply.code(0, "该手机号未注册")
                    : Reply.code1("object", map("tid", u.id, "mobile", u.mobile, "name", nickname(u)));
        });

        server.on(OLD + "/aboutUs/findUserProtocol", c -> Reply.code1("map", map("protocolUrl", "/h5/terms.html")));

        // loginInfo.LoginActivity / QuicklLoginActivity after a QQ (usid) or WeChat (openid) sign-in
        server.on(OLD + "/consumer/qqLogin", c -> oldThirdParty(store, "qq", c.get("usid")));
        server.on(OLD + "/consumer/wxLogin", c -> oldThirdParty(store, "w", c.get("openid")));

        // LoginActivity after qqLogin/wxLogin: whether the signed-in QQ/WeChat is bound to a phone account
        server.on(OLD + "/consumer/checkExistBind", c -> {
            Store.User u = c.user();
            if (u == null) {
                return Reply.code(0, "请先登录");
            }
            return Reply.code1("map", map("bindQQ", u.profile.get("qq") == null ? 0 : 1,
                    "bindWX", u.profile.get("wechat") == null ? 0 : 1));
        });

        // LoginActivity after checkExistBind: the signed-in user's data
        server.on(OLD + "/consumer/updateConsumer", c -> {
            Store.User u = c.user();
            return u == null ? Reply.code(0, "请先登录") : Reply.code1("map", map("consumer", consumer(store, u)));
        });

        // MyFragment (Api.setstate and Api.isread are this one path): token, msgType
        server.on(OLD + "/message/setMsgIsRead", c -> c.user() == null ? Reply.code(0, "请先登录") : Reply.code1());

        // SettingActivity (it compares appVersion with its versionCode): no build is published here, none is newer
        server.on(OLD + "/version/getVersion", c -> Reply.code1("map", map("appVersion", "0")));
    }

    // ---- accounts

    /** The account of this mobile, or null (also when its owner has moved to another number). */
    static Store.User account(Store store, String mobile) {
        if (mobile == null) {
            return null;
        }
        List<Map<String, Object>> moved = store.list("movedMobiles");
        synchronized (moved) {
            for (Map<String, Object> m : moved) {
                if (mobile.equals(m.get("mobile"))) {
                    return (Store.User) m.get("user");
                }
            }
        }
        Store.User u = store.user(mobile);
        return u != null && mobile.equals(u.mobile) ? u : null;
    }

    /** The account of this mobile, made new (no password) when there is none; null for a number someone left. */
    static Store.User accountOrNew(Store store, String mobile) {
        Store.User u = account(store, mobile);
        if (u == null) {
            u = store.userOrNew(mobile);
            if (!mobile.equals(u.mobile)) {
                return null;
            }
            synchronized (u.profile) {
                u.profile.putIfAbsent("nickname", "用户" + mobile.substring(mobile.length() - 4));
            }
        }
        return u;
    }

    /** The user this QQ (qq) or WeChat (w) id is bound to, or null. */
    private static Store.User boundTo(Store store, String path, String openId) {
        List<Map<String, Object>> bound = store.list("thirdParty");
        synchronized (bound) {
            for (Map<String, Object> b : bound) {
                if (path.equals(b.get("loginPath")) && openId.equals(b.get("opendId"))) {
                    return (Store.User) b.get("user");
                }
            }
        }
        return null;
    }

    private static void bind(Store store, Store.User u, String path, String openId) {
        unbind(store, u, path);
        List<Map<String, Object>> bound = store.list("thirdParty");
        synchronized (bound) {
            bound.add(map("loginPath", path, "opendId", openId, "user", u));
        }
        u.profile.put(profileKey(path), openId);
    }

    private static void unbind(Store store, Store.User u, String path) {
        List<Map<String, Object>> bound = store.list("thirdParty");
        synchronized (bound) {
            for (Iterator<Map<String, Object>> it = bound.iterator(); it.hasNext(); ) {
                Map<String, Object> b = it.next();
                if (b.get("user") == u && path.equals(b.get("loginPath"))) {
                    it.remove();
                }
            }
        }
        u.profile.remove(profileKey(path));
    }

    private static boolean isPlatform(String path) {
        return "qq".equals(path) || "w".equals(path);
    }

    private static String profileKey(String path) {
        return "qq".equals(path) ? "qq" : "wechat";
    }

    private static String platformName(String path) {
        return "qq".equals(path) ? "QQ" : "微信";
    }

    /** A new token and what the newer screens store after logging in (Quicklogin.info). */
    private static Map<String, Object> loggedIn(Store store, Store.User u) {
        String token = store.login(u);
        return Reply.with(Reply.status(200, "登录成功"), "info", map("token", token, "rongToken", rongToken(u),
                "mobile", str(u.mobile), "userId", u.id, "avatar", str(u.profile.get("avatar")), "nickname", nickname(u)));
    }

    /** A new token and what the older screens store (LoginInfo.map). */
    private static Map<String, Object> oldLoggedIn(Store store, Store.User u) {
        String token = store.login(u);
        return Reply.with(Reply.code(1, "登录成功"), "map", map("token", token, "object", consumer(store, u)));
    }

    /** qqLogin/wxLogin: a bound id logs its user in; an unknown one is refused (the older screens can't bind it). */
    private static Object oldThirdParty(Store store, String path, String openId) {
        Store.User u = openId == null ? null : boundTo(store, path, openId);
        if (u == null) {
            return Reply.code(0, "该" + platformName(path) + "未绑定手机号，请先用手机号登录，再在个人资料中绑定");
        }
        String token = store.login(u);
        return Reply.code1("map", map("tid", u.id, "token", token, "rongToken", rongToken(u)));
    }

    /** The chat kit's token (the RongCloud stand-in never connects). */
    private static String rongToken(Store.User u) {
        return "rong-" + u.id;
    }

    /** The older screens' user (UpdateInfoBean.ConsumerBean). */
    private static Map<String, Object> consumer(Store store, Store.User u) {
        Map<String, Object> p = u.profile;
        return map("tid", u.id, "icon", str(p.get("avatar")), "address", str(p.get("address")),
                "helathCoin", OrderHandlers.coins(u), "balance", String.valueOf(p.get("balance") == null ? 0 : p.get("balance")),
                "name", nickname(u), "sex", str(p.get("sex")), "rongToken", rongToken(u), "mobile", str(u.mobile),
                "couponNum", OrderHandlers.couponCount(store, u), "postCode", str(p.get("postcode")),
                "region", str(p.get("province")) + str(p.get("city")) + str(p.get("district")));
    }

    /** Sets the password of this account by an SMS code; oldPassword is what the screens send the repeat under. */
    private static Object setPassword(Store store, AppServer.Call c, Store.User u) {
        String password = c.get("newPassword");
        if (u == null) {
            return Reply.status(400, "该手机号未注册");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return Reply.status(400, "密码应为6到20位");
        }
        if (c.get("oldPassword") != null && !password.equals(c.get("oldPassword"))) {
            return Reply.status(400, "两次输入的密码不一致");
        }
        if (!store.checkCode(u.mobile, c.get("code"))) {
            return Reply.status(400, "验证码错误");
        }
        u.password = password;
        return Reply.status(200, "密码设置成功");
    }

    /** True (and used up) when RegisterActivity's verifyCode passed this code for this mobile. */
    private static boolean verified(Store store, String mobile, String code) {
        List<Map<String, Object>> verified = store.list("verifiedCodes");
        synchronized (verified) {
            for (Iterator<Map<String, Object>> it = verified.iterator(); it.hasNext(); ) {
                Map<String, Object> v = it.next();
                if (v.get("mobile").equals(mobile) && v.get("code").equals(code)) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    // ---- the profile

    private static Object updateProfile(Store store, AppServer.Call c, Store.User u) {
        // first check all that was sent, then keep it: a refusal changes nothing
        String nickname = c.form.containsKey("nickname") ? c.get("nickname", "").trim() : null;
        if (nickname != null && (nickname.isEmpty() || nickname.length() > 20)) {
            return Reply.status(400, nickname.isEmpty() ? "昵称不能为空" : "昵称不能超过20个字");
        }
        String number = c.get("number");
        if (number != null && !isIdNumber(number)) {
            return Reply.status(400, "身份证号格式不正确");
        }
        String[] area = null;
        if (c.get("province") != null || c.get("city") != null || c.get("district") != null) {
            area = area(store, c.getInt("province", 0), c.getInt("city", 0), c.getInt("district", 0));
            if (area == null) {
                return Reply.status(400, "请选择地区");
            }
        }
        String mobile = c.get("mobile");
        if (mobile != null) {
            Object refused = changeMobile(store, c, u, mobile);
            if (refused != null) {
                return refused;
            }
        }
        synchronized (u.profile) {
            Map<String, Object> p = u.profile;
            if (nickname != null) {
                p.put("nickname", nickname);
            }
            if (c.form.containsKey("realname")) {
                p.put("realname", c.get("realname", "").trim());
            }
            if (number != null) {
                p.put("idNumber", number.toUpperCase());
            }
            if (area != null) {
                p.put("province", area[0]);
                p.put("city", area[1]);
                p.put("district", area[2]);
            }
            if (c.get("address") != null) {
                p.put("addressDetail", c.get("address").trim());
            }
            if (c.get("postcode") != null || c.get("postCode") != null) {
                p.put("postcode", c.get("postcode", c.get("postCode")));
            }
            if (area != null || c.get("address") != null) {
                String city = str(p.get("city")).equals(str(p.get("province"))) ? "" : str(p.get("city"));
                p.put("address", str(p.get("province")) + city + str(p.get("district")) + str(p.get("addressDetail")));
            }
            if (c.get("avatar") != null) {
                p.put("avatar", c.get("avatar"));
            }
            for (String k : PLAIN) {
                if (c.get(k) != null) {
                    p.put(k, c.get(k));
                }
            }
        }
        return Reply.status(200, "保存成功");
    }

    /** Binds or changes the user's phone by a code sent to the new number; null when done, else the refusal. */
    private static Object changeMobile(Store store, AppServer.Call c, Store.User u, String mobile) {
        if (!isMobile(mobile)) {
            return Reply.status(400, "请输入正确的手机号码");
        }
        Store.User owner = account(store, mobile);
        if ((owner != null && owner != u) || (owner == null && store.user(mobile) != null)) {
            return Reply.status(400, "该手机号已被其他账号使用");
        }
        if (!store.checkCode(mobile, c.get("code"))) {
            return Reply.status(400, "验证码错误");
        }
        if (owner == u) {
            return null;
        }
        List<Map<String, Object>> moved = store.list("movedMobiles");
        synchronized (moved) {
            moved.removeIf(m -> m.get("user") == u);
            moved.add(map("mobile", mobile, "user", u));
        }
        u.mobile = mobile;
        return null;
    }

    /** The names of a province, city and district of seed "regions" (AddressActivity sends their ids), or null. */
    private static String[] area(Store store, int province, int city, int district) {
        for (JsonElement pe : store.seed("regions")) {
            JsonObject p = pe.getAsJsonObject();
            if (p.get("id").getAsInt() != province) {
                continue;
            }
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject ct = ce.getAsJsonObject();
                if (ct.get("id").getAsInt() != city) {
                    continue;
                }
                for (JsonElement de : ct.getAsJsonArray("districts")) {
                    JsonObject d = de.getAsJsonObject();
                    if (d.get("id").getAsInt() == district) {
                        return new String[]{p.get("name").getAsString(), ct.get("name").getAsString(),
                                d.get("name").getAsString()};
                    }
                }
            }
        }
        return null;
    }

    /** seed "regions" in QueryRegion's shape. */
    private static List<Object> regions(Store store) {
        List<Object> provinces = new ArrayList<>();
        for (JsonElement pe : store.seed("regions")) {
            JsonObject p = pe.getAsJsonObject();
            List<Object> cities = new ArrayList<>();
            for (JsonElement ce : p.getAsJsonArray("cities")) {
                JsonObject ct = ce.getAsJsonObject();
                List<Object> districts = new ArrayList<>();
                for (JsonElement de : ct.getAsJsonArray("districts")) {
                    JsonObject d = de.getAsJsonObject();
                    districts.add(map("districtId", d.get("id").getAsInt(), "name", d.get("name").getAsString()));
                }
                cities.add(map("cityId", ct.get("id").getAsInt(), "name", ct.get("name").getAsString(),
                        "districts", districts));
            }
            provinces.add(map("provinceId", p.get("id").getAsInt(), "name", p.get("name").getAsString(),
                    "citys", cities));
        }
        return provinces;
    }

    /** A mainland ID card number: 17 digits and a check character. */
    static boolean isIdNumber(String s) {
        if (s == null || !s.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // ---- the "my" pages

    /** Userhome.home: the profile, the health coins and the coupons left. Unset texts are "" (the screens compare). */
    private static Map<String, Object> home(Store store, Store.User u) {
        Map<String, Object> p = u.profile;
        return map("nickname", nickname(u), "realname", str(p.get("realname")), "avatar", str(p.get("avatar")),
                "mobile", str(u.mobile), "number", str(p.get("idNumber")), "province", str(p.get("province")),
                "city", str(p.get("city")), "district", str(p.get("district")), "address", str(p.get("addressDetail")),
                "opendId", str(p.get("wechat")), "qqOpendId", str(p.get("qq")), "credit", OrderHandlers.coins(u),
                "coupon", OrderHandlers.couponCount(store, u));
    }

    /** Selfnews: the latest message of each kind, from the user's lists, and the quick-reading orders. */
    private static Map<String, Object> news(Store store, Store.User u) {
        List<Object> article = new ArrayList<>();
        List<Object> quick = new ArrayList<>();
        Map<String, Object> order = null;
        List<Map<String, Object>> orders = u.list("orders");
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                order = o;
                if ("2".equals(str(o.get("orderType")))) {
                    quick.add(map("orderId", o.get("orderId"), "status", o.get("status")));
                }
            }
        }
        if (order == null) {
            article.add(map("name", "服务通知", "title", "暂无服务通知"));
        } else {
            String what = "0".equals(str(order.get("status"))) ? "待支付" : "有新的进展";
            article.add(map("name", "服务通知", "title", "订单「" + str(order.get("productName")) + "」" + what,
                    "modifiedTime", order.get("createTime")));
        }
        Map<String, Object> report = null;
        List<Map<String, Object>> reports = u.list("reports");
        synchronized (reports) {
            if (!reports.isEmpty()) {
                report = reports.get(reports.size() - 1);
            }
        }
        if (report == null) {
            article.add(map("name", "健康档案", "title", "暂无新的体检报告"));
        } else {
            article.add(map("name", "健康档案", "title", "您有一份体检报告（" + str(report.get("examDate")) + "）",
                    "modifiedTime", report.get("createTime")));
        }
        article.add(map("name", "健康币", "title", "您当前有" + OrderHandlers.coins(u) + "个健康币"));
        article.add(map("name", "优惠券", "title", "您有" + OrderHandlers.couponCount(store, u) + "张可用优惠券"));
        return Reply.ok("article", article, "quickOrder", quick);
    }

    private static String nickname(Store.User u) {
        return str(u.profile.get("nickname"));
    }

    // ---- small helpers

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
