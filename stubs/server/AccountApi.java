// Stand-in for the shop's backend: the account endpoints (Security/*).
// Seeded users (seed.json "users"): 13800000001 / 123456 (userid 1, pay password 112233) and
// 13800000002 / 654321 (userid 2, no pay password).
package server;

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
    }
}
