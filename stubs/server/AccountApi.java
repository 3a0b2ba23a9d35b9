// Stand-in for the shop's backend: the account endpoints (Security/*, User/*, Document/service, Feedback/send).
// Seeded users (seed.json "users"): 13800000001 / 123456 (userid 1, pay password 112233) and
// 13800000002 / 654321 (userid 2, no pay password).
// Tables: "open_users" (open_id, open_type, userid: a bound third-party sign-in), "open_pending" (open_id, open_type,
// token, mobile, avatar, name: an unbound sign-in on its way through registration), "mobile_changes" (userid, token,
// mobile, new_token), "travels" (travel_id, userid, name, mobile, id_card), "feedbacks" (feedback_id, userid, content).
// Code purposes: register, forgot, paypsd, oldmobile, newmobile (the mobile for paypsd/oldmobile is the user's).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AccountApi {

    static void register(ShopServer server) {
        server.on("Security/login", req -> {
            JsonObject user = req.store().userByMobile(req.need("mobile"));
            if (user == null) {
                throw new ApiError("该手机号尚未注册");
            }
            if (!req.store().checkPassword(user, "password", req.param("password"))) {
                throw new ApiError("密码错误");
            }
            req.store().login(user);
            req.message("登录成功");
            return req.store().userBean(user);
        });
        server.on("Security/wechatLogin", req -> openLogin(req, "wechat"));
        server.on("Security/weiboLogin", req -> openLogin(req, "weibo"));
        server.on("Security/qqLogin", req -> openLogin(req, "qq"));
        server.on("Security/registerGetVerify", AccountApi::registerGetVerify);
        server.on("Security/registerCheckVerify", AccountApi::registerCheckVerify);
        server.on("Security/registerPassword", AccountApi::registerPassword);
        server.on("Security/forgotGetVerify", req -> {
            String mobile = mobile(req);
            if (req.store().userByMobile(mobile) == null) {
                throw new ApiError("该手机号尚未注册");
            }
            return sendCode(req, "forgot", mobile);
        });
        server.on("Security/forgotCheckVerify", req -> {
            String mobile = mobile(req);
            checkCode(req, "forgot", mobile);
            return token(req.store().newTicket("forgot", mobile));
        });
        server.on("Security/forgotPassword", req -> {
            String mobile = mobile(req);
            JsonObject user = req.store().userByMobile(mobile);
            if (user == null || !req.store().checkTicket("forgot", mobile, req.param("token"))) {
                throw new ApiError("验证已失效，请重新获取验证码");
            }
            req.store().setPassword(user, "password", password(req, 6));
            req.message("密码已重置，请重新登录");
            return null;
        });
        server.on("Security/resetPassword", req -> {
            JsonObject user = req.user();
            if (!req.store().checkToken(user, req.param("token"))) {
                throw new ApiError("登录已失效，请重新登录");
            }
            if (!req.store().checkPassword(user, "password", req.param("old"))) {
                throw new ApiError("原密码错误");
            }
            req.store().setPassword(user, "password", password(req, 6));
            req.message("密码修改成功");
            return null;
        });
        server.on("Security/isChangePPwd", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_change", req.store().hasPassword(req.user(), "pay_password") ? "1" : "0");
            return o;
        });
        server.on("Security/protectedPasswordGetVerify", req -> sendCode(req, "paypsd", Store.str(req.user(), "mobile")));
        server.on("Security/protectedPasswordCheckVerify", req -> {
            JsonObject user = req.user();
            checkCode(req, "paypsd", Store.str(user, "mobile"));
            return token(req.store().newTicket("paypsd", Store.str(user, "userid")));
        });
        server.on("Security/protectedPasswordSave", AccountApi::payPasswordSave);
        server.on("Security/correctMobileGetVerify", req -> sendCode(req, "oldmobile", Store.str(req.user(), "mobile")));
        server.on("Security/correctMobileCheckVerify", req -> {
            JsonObject user = req.user();
            checkCode(req, "oldmobile", Store.str(user, "mobile"));
            String uid = Store.str(user, "userid");
            req.store().table("mobile_changes").removeIf(r -> uid.equals(Store.str(r, "userid")));
            JsonObject change = new JsonObject();
            change.addProperty("userid", uid);
            change.addProperty("token", req.store().newTicket("oldmobile", uid));
            req.store().table("mobile_changes").add(change);
            return token(Store.str(change, "token"));
        });
        server.on("Security/correctMobileNewGetVerify", AccountApi::newMobileGetVerify);
        server.on("Security/correctMobileNewCheckVerify", AccountApi::newMobileCheckVerify);

        server.on("User/getStat", req -> req.store().userBean(req.user()));
        server.on("User/setAvatar", req -> {
            JsonObject user = req.user();
            String avatar = req.need("avatar");
            if (req.store().image(avatar) == null) {
                throw new ApiError("图片不存在，请重新上传");
            }
            user.addProperty("avatar", avatar);
            req.message("头像修改成功");
            return null;
        });
        server.on("User/setName", req -> {
            JsonObject user = req.user();
            user.addProperty("name", required(req, "name", "请输入昵称"));
            req.message("昵称修改成功");
            return null;
        });
        server.on("User/travelList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : req.store().where("travels", "userid", req.userId())) {
                list.add(Store.pick(t, "travel_id", "userid", "name", "mobile", "id_card"));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        server.on("User/travelPush", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("travel_id", req.store().nextId("travels"));
            t.addProperty("userid", req.userId());
            fillTravel(req, t);
            req.store().table("travels").add(t);
            req.message("添加成功");
            return null;
        });
        server.on("User/travelEdit", req -> {
            fillTravel(req, travel(req));
            req.message("修改成功");
            return null;
        });
        server.on("User/travelRemove", req -> {
            req.store().table("travels").remove(travel(req));
            req.message("删除成功");
            return null;
        });
        server.on("Document/service", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", req.store().seed("service").getAsString());
            return o;
        });
        server.on("Feedback/send", req -> {
            JsonObject f = new JsonObject();
            f.addProperty("feedback_id", req.store().nextId("feedbacks"));
            f.addProperty("userid", req.param("user_id", "").isEmpty() ? "" : req.userId());
            f.addProperty("content", required(req, "content", "请输入反馈的内容"));
            req.store().table("feedbacks").add(f);
            req.message("感谢您的反馈");
            return null;
        });
    }

    /** A bound open id logs its account in; an unbound one answers a token to bind it with and no userid. */
    private static Object openLogin(Req req, String type) throws ApiError {
        Store store = req.store();
        String openId = req.need("open_id");
        JsonObject bound = store.find("open_users", "open_id", openId);
        if (bound != null && store.user(Store.str(bound, "userid")) != null) {
            JsonObject user = store.user(Store.str(bound, "userid"));
            store.login(user);
            req.message("登录成功");
            return store.userBean(user);
        }
        store.table("open_pending").removeIf(r -> openId.equals(Store.str(r, "open_id")));
        JsonObject pending = new JsonObject();
        pending.addProperty("open_id", openId);
        pending.addProperty("open_type", type);
        pending.addProperty("token", store.newTicket("open", openId));
        store.table("open_pending").add(pending);
        JsonObject o = new JsonObject();
        for (String f : Store.USER_FIELDS) {
            o.addProperty(f, "");
        }
        o.addProperty("token", Store.str(pending, "token"));
        req.message("请绑定手机号");
        return o;
    }

    /** {mobile, and for a third-party sign-in open_type, open_id, avatar (image id), name, open_token} */
    private static Object registerGetVerify(Req req) throws ApiError {
        Store store = req.store();
        String mobile = mobile(req);
        String openId = req.param("open_id", "");
        if (openId.isEmpty()) {
            if (store.userByMobile(mobile) != null) {
                throw new ApiError("该手机号已注册，请直接登录");
            }
        } else {
            JsonObject pending = store.find("open_pending", "open_id", openId);
            if (pending == null || !Store.str(pending, "token").equals(req.param("open_token"))) {
                throw new ApiError("授权已失效，请重新登录");
            }
            for (JsonObject r : store.where("open_pending", "mobile", mobile)) {
                r.remove("mobile");
            }
            pending.addProperty("mobile", mobile);
            pending.addProperty("avatar", req.param("avatar", ""));
            pending.addProperty("name", req.param("name", ""));
        }
        return sendCode(req, "register", mobile);
    }

    /** A new mobile goes on to the password (next "true"); a registered one with a sign-in to bind logs in ("false"). */
    private static Object registerCheckVerify(Req req) throws ApiError {
        Store store = req.store();
        String mobile = mobile(req);
        checkCode(req, "register", mobile);
        JsonObject user = store.userByMobile(mobile);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("next", "true");
            o.addProperty("token", store.newTicket("register", mobile));
            req.message("验证成功");
            return o;
        }
        JsonObject pending = store.find("open_pending", "mobile", mobile);
        if (pending == null) {
            throw new ApiError("该手机号已注册，请直接登录");
        }
        bind(store, pending, user);
        store.login(user);
        o.addProperty("next", "false");
        o.addProperty("token", Store.str(user, "token"));
        o.add("user", store.userBean(user));
        req.message("绑定成功");
        return o;
    }

    private static Object registerPassword(Req req) throws ApiError {
        Store store = req.store();
        String mobile = mobile(req);
        if (!store.checkTicket("register", mobile, req.param("token"))) {
            throw new ApiError("验证已失效，请重新获取验证码");
        }
        if (store.userByMobile(mobile) != null) {
            throw new ApiError("该手机号已注册，请直接登录");
        }
        JsonObject user = store.addUser(mobile, password(req, 6));
        JsonObject pending = store.find("open_pending", "mobile", mobile);
        if (pending != null) {
            if (!Store.str(pending, "name").isEmpty()) {
                user.addProperty("name", Store.str(pending, "name"));
            }
            if (store.image(Store.str(pending, "avatar")) != null) {
                user.addProperty("avatar", Store.str(pending, "avatar"));
            }
            bind(store, pending, user);
        }
        req.message("注册成功");
        return store.userBean(user);
    }

    private static void bind(Store store, JsonObject pending, JsonObject user) {
        JsonObject open = new JsonObject();
        open.addProperty("open_id", Store.str(pending, "open_id"));
        open.addProperty("open_type", Store.str(pending, "open_type"));
        open.addProperty("userid", Store.str(user, "userid"));
        store.table("open_users").add(open);
        store.table("open_pending").remove(pending);
    }

    /** The first pay password needs no token; changing one needs the token of protectedPasswordCheckVerify. */
    private static Object payPasswordSave(Req req) throws ApiError {
        JsonObject user = req.user();
        if (req.store().hasPassword(user, "pay_password")
                && !req.store().checkTicket("paypsd", Store.str(user, "userid"), req.param("token"))) {
            throw new ApiError("请先验证手机号");
        }
        String password = password(req, 6);
        if (!password.matches("\\d{6}")) {
            throw new ApiError("支付密码应为6位数字");
        }
        req.store().setPassword(user, "pay_password", password);
        req.message("支付密码设置成功");
        return null;
    }

    /** {user_id, mobile (the new one), token (of correctMobileCheckVerify)} -> a token for the new mobile's code. */
    private static Object newMobileGetVerify(Req req) throws ApiError {
        JsonObject change = mobileChange(req);
        if (!Store.str(change, "token").equals(req.param("token"))) {
            throw new ApiError("请先验证原手机号");
        }
        String mobile = mobile(req);
        if (req.store().userByMobile(mobile) != null) {
            throw new ApiError("该手机号已被使用");
        }
        change.addProperty("mobile", mobile);
        change.addProperty("new_token", req.store().newTicket("newmobile", Store.str(change, "userid")));
        sendCode(req, "newmobile", mobile);
        return token(Store.str(change, "new_token"));
    }

    private static Object newMobileCheckVerify(Req req) throws ApiError {
        JsonObject change = mobileChange(req);
        String mobile = Store.str(change, "mobile");
        if (mobile == null || !Store.str(change, "new_token").equals(req.param("token"))) {
            throw new ApiError("请先获取验证码");
        }
        checkCode(req, "newmobile", mobile);
        if (req.store().userByMobile(mobile) != null) {
            throw new ApiError("该手机号已被使用");
        }
        req.user().addProperty("mobile", mobile);
        req.store().table("mobile_changes").remove(change);
        req.message("手机号修改成功");
        return null;
    }

    private static JsonObject mobileChange(Req req) throws ApiError {
        JsonObject change = req.store().find("mobile_changes", "userid", req.userId());
        if (change == null) {
            throw new ApiError("请先验证原手机号");
        }
        return change;
    }

    /** The user's traveller named by travel_id. */
    private static JsonObject travel(Req req) throws ApiError {
        String uid = req.userId();
        JsonObject t = req.store().find("travels", "travel_id", req.param("travel_id"));
        if (t == null || !uid.equals(Store.str(t, "userid"))) {
            throw new ApiError("出行人不存在");
        }
        return t;
    }

    private static void fillTravel(Req req, JsonObject t) throws ApiError {
        String name = required(req, "name", "请输入姓名");
        String mobile = mobile(req);
        String idCard = required(req, "id_card", "请输入证件号码");
        t.addProperty("name", name);
        t.addProperty("mobile", mobile);
        t.addProperty("id_card", idCard);
    }

    private static String required(Req req, String name, String message) throws ApiError {
        String v = req.param(name, "").trim();
        if (v.isEmpty()) {
            throw new ApiError(message);
        }
        return v;
    }

    private static String mobile(Req req) throws ApiError {
        String mobile = req.param("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        return mobile;
    }

    /** Params password and confirm: equal and at least min characters. */
    private static String password(Req req, int min) throws ApiError {
        String password = req.param("password", "");
        if (password.length() < min) {
            throw new ApiError("密码至少" + min + "位");
        }
        if (!password.equals(req.param("confirm"))) {
            throw new ApiError("两次输入的密码不一致");
        }
        return password;
    }

    private static Object sendCode(Req req, String purpose, String mobile) {
        req.store().newCode(purpose, mobile);
        req.message("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        return null;
    }

    private static void checkCode(Req req, String purpose, String mobile) throws ApiError {
        if (!req.store().checkCode(purpose, mobile, req.param("verify"))) {
            throw new ApiError("验证码错误");
        }
    }

    private static JsonObject token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }
}
