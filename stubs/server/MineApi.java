// Stand-in for the shop's backend: the user's own lists: delivery addresses (Addr/*), collected goods and
// second-hand items (Commodity/collectList, Rastro/collectList) and system messages (Newsletter/messageList,
// messageDetails).
// Tables: "addresses" (addrid, user_id, name, mobile, campusid, campus_title, ress, is_def "1" on one row per user),
// "messages" (message_id, user_id, title, content, create_time, is_read "0"/"1"; unread ones are counted by
// Newsletter/messageUnread). Read only: "collects" (user_id, commodity_id) with "goods", "rastro_collects"
// (user_id, rastro_id) with "rastros", "campuses".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class MineApi {

    static final int PAGE_SIZE = 10;

    static void register(ShopServer server) {
        server.on("Addr/listing", MineApi::addresses);
        server.on("Addr/push", req -> saveAddress(req, null));
        server.on("Addr/edit", req -> saveAddress(req, address(req)));
        server.on("Addr/setDefault", MineApi::setDefault);
        server.on("Addr/remove", MineApi::removeAddress);
        server.on("Commodity/collectList", req -> collected(req, "collects", "commodity_id", "goods",
                "commodity_id", "cover", "title", "amount", "volume"));
        server.on("Rastro/collectList", req -> collected(req, "rastro_collects", "rastro_id", "rastros",
                "rastro_id", "title", "amount", "is_bargain", "preview"));
        server.on("Newsletter/messageList", MineApi::messageList);
        server.on("Newsletter/messageDetails", MineApi::messageDetails);
    }

    // ---- addresses

    /** {user_id}: all the user's addresses. */
    private static Object addresses(Req req) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : req.store().where("addresses", "user_id", req.userId())) {
            rows.add(Store.pick(a, "addrid", "name", "mobile", "campusid", "campus_title", "ress", "is_def"));
        }
        return list(rows, 1, 0);
    }

    /** Push (a == null) or edit: {user_id, name, mobile, campusid, ress, is_def}. */
    private static Object saveAddress(Req req, JsonObject a) throws ApiError {
        Store store = req.store();
        String user = req.userId();
        String name = req.param("name", "").trim(), mobile = req.param("mobile", "").trim();
        String ress = req.param("ress", "").trim();
        if (name.isEmpty()) {
            throw new ApiError("请输入收货人姓名");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        JsonObject campus = store.find("campuses", "campus_id", req.param("campusid"));
        if (campus == null) {
            throw new ApiError("请选择区域");
        }
        if (ress.isEmpty()) {
            throw new ApiError("请输入详细地址");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("addrid", store.nextId("addresses"));
            a.addProperty("user_id", user);
            a.addProperty("is_def", "0");
            store.table("addresses").add(a);
            req.message("添加成功");
        } else {
            req.message("修改成功");
        }
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("campusid", Store.str(campus, "campus_id"));
        a.addProperty("campus_title", Store.str(campus, "title"));
        a.addProperty("ress", ress);
        if ("1".equals(req.param("is_def"))) {
            makeDefault(store, a);
        } else {
            a.addProperty("is_def", "0");
            keepOneDefault(store, user);
        }
        return null;
    }

    /** {user_id, addr_id, is_def "1"} */
    private static Object setDefault(Req req) throws ApiError {
        JsonObject a = address(req);
        if (!"1".equals(req.param("is_def"))) {
            throw new ApiError("参数错误");
        }
        makeDefault(req.store(), a);
        req.message("设置成功");
        return null;
    }

    private static Object removeAddress(Req req) throws ApiError {
        JsonObject a = address(req);
        req.store().table("addresses").remove(a);
        keepOneDefault(req.store(), Store.str(a, "user_id"));
        req.message("删除成功");
        return null;
    }

    /** The address addr_id of user_id. */
    private static JsonObject address(Req req) throws ApiError {
        String user = req.userId();
        JsonObject a = req.store().find("addresses", "addrid", req.param("addr_id"));
        if (a == null || !user.equals(Store.str(a, "user_id"))) {
            throw new ApiError("地址不存在");
        }
        return a;
    }

    private static void makeDefault(Store store, JsonObject a) {
        for (JsonObject o : store.where("addresses", "user_id", Store.str(a, "user_id"))) {
            o.addProperty("is_def", o == a ? "1" : "0");
        }
    }

    /** A user with addresses has one default: the first one when none is. */
    private static void keepOneDefault(Store store, String user) {
        List<JsonObject> mine = store.where("addresses", "user_id", user);
        for (JsonObject o : mine) {
            if ("1".equals(Store.str(o, "is_def"))) {
                return;
            }
        }
        if (!mine.isEmpty()) {
            makeDefault(store, mine.get(0));
        }
    }

    // ---- collections: latest collected first, rows of items that still exist

    private static Object collected(Req req, String collects, String key, String items, String... fields)
            throws ApiError {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where(collects, "user_id", req.userId())) {
            JsonObject item = store.find(items, key, Store.str(c, key));
            if (item != null) {
                rows.add(Store.pick(item, fields));
            }
        }
        Collections.reverse(rows);
        return list(rows, req.page(), PAGE_SIZE);
    }

    // ---- system messages

    /** {user_id, page}: latest first, viewed "1" when read. */
    private static Object messageList(Req req) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : req.store().where("messages", "user_id", req.userId())) {
            rows.add(message(m));
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.str(b, "message_id")),
                Long.parseLong(Store.str(a, "message_id"))));
        return list(rows, req.page(), PAGE_SIZE);
    }

    /** {user_id, message_id}: the message, which counts as read from now on. */
    private static Object messageDetails(Req req) throws ApiError {
        String user = req.userId();
        JsonObject m = req.store().find("messages", "message_id", req.param("message_id"));
        if (m == null || !user.equals(Store.str(m, "user_id"))) {
            throw new ApiError("消息不存在");
        }
        m.addProperty("is_read", "1");
        return message(m);
    }

    private static JsonObject message(JsonObject m) {
        JsonObject o = Store.pick(m, "message_id", "title", "content", "create_time");
        o.addProperty("viewed", Store.str(m, "is_read"));
        return o;
    }

    /** {"list": one page of rows (size 0: all of them)} */
    private static JsonObject list(List<JsonObject> rows, int page, int size) {
        int from = size == 0 ? 0 : Math.min(rows.size(), (page - 1) * size);
        int to = size == 0 ? rows.size() : Math.min(rows.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) {
            a.add(r.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }
}
