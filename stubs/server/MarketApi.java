// Stand-in for the shop's backend: the second-hand market (Rastro/*) and the messages between users about it
// (Newsletter/queryToUser, queryUserList, queryChat).
// Tables: "rastros" (rastro_id, userid, rastro_type_id, title, amount, is_bargain, synopsis, preview [paths]),
// "rastro_types" (rastro_type_id, title), "rastro_collects" (user_id, rastro_id),
// "rastro_messages" (message_id, user_id = sender, to_user_id, message, create_time, viewed "0"/"1").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MarketApi {

    static final int PAGE_SIZE = 10;

    static void register(ShopServer server) {
        server.on("Rastro/categories", req -> list(req.store().table("rastro_types")));
        server.on("Rastro/listing", MarketApi::listing);
        server.on("Rastro/details", MarketApi::details);
        server.on("Rastro/collect", MarketApi::collect);
        server.on("Rastro/cancelCollect", MarketApi::cancelCollect);
        server.on("Rastro/push", req -> save(req, null));
        server.on("Rastro/edit", req -> save(req, own(req)));
        server.on("Rastro/remove", MarketApi::remove);
        server.on("Newsletter/queryToUser", MarketApi::send);
        server.on("Newsletter/queryUserList", MarketApi::conversations);
        server.on("Newsletter/queryChat", MarketApi::chat);
    }

    /** {rastro_type_id ("" = all), user_id ("" = everyone's), sort default|minprice|maxprice, page} */
    private static Object listing(Req req) {
        String type = req.param("rastro_type_id", "");
        String user = req.param("user_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : req.store().table("rastros")) {
            if ((type.isEmpty() || type.equals(Store.str(r, "rastro_type_id")))
                    && (user.isEmpty() || user.equals(Store.str(r, "userid")))) {
                rows.add(r);
            }
        }
        String sort = req.param("sort", "default");
        Comparator<JsonObject> order = sort.equals("minprice") || sort.equals("maxprice")
                ? Comparator.comparingDouble(r -> Double.parseDouble(Store.str(r, "amount")))
                : Comparator.comparingLong(r -> -Long.parseLong(Store.str(r, "rastro_id")));
        rows.sort(sort.equals("maxprice") ? order.reversed() : order);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject r : page(rows, req.page())) {
            page.add(Store.pick(r, "rastro_id", "title", "amount", "is_bargain", "preview"));
        }
        return list(page);
    }

    /** {rastro_id, user_id (may be empty)}: the item, its category and seller, and whether the user collects it. */
    private static Object details(Req req) throws ApiError {
        Store store = req.store();
        JsonObject r = item(req);
        JsonObject o = r.deepCopy();
        JsonObject type = store.find("rastro_types", "rastro_type_id", Store.str(r, "rastro_type_id"));
        o.addProperty("rastro_type_title", type == null ? "" : Store.str(type, "title"));
        JsonObject seller = store.user(Store.str(r, "userid"));
        o.addProperty("user_name", Store.str(seller, "name"));
        o.addProperty("user_avatar", Store.str(seller, "avatar"));
        o.addProperty("user_mobile", Store.str(seller, "mobile"));
        o.addProperty("is_collect", collectRow(store, req.param("user_id"), Store.str(r, "rastro_id")) == null ? "0" : "1");
        return o;
    }

    private static Object collect(Req req) throws ApiError {
        String user = req.userId();
        String id = Store.str(item(req), "rastro_id");
        if (collectRow(req.store(), user, id) != null) {
            throw new ApiError("您已收藏过该商品");
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", user);
        c.addProperty("rastro_id", id);
        req.store().table("rastro_collects").add(c);
        req.message("收藏成功");
        return null;
    }

    private static Object cancelCollect(Req req) throws ApiError {
        JsonObject c = collectRow(req.store(), req.userId(), req.param("rastro_id"));
        if (c == null) {
            throw new ApiError("您尚未收藏该商品");
        }
        req.store().table("rastro_collects").remove(c);
        req.message("取消收藏成功");
        return null;
    }

    /** Push (r == null) or edit: user_id, title, rastro_type_id, amount, is_bargain, synopsis, preview "a,b". */
    private static Object save(Req req, JsonObject r) throws ApiError {
        Store store = req.store();
        String user = req.userId();
        String title = req.param("title", "").trim();
        if (title.isEmpty()) {
            throw new ApiError("请输入商品名称");
        }
        String type = req.param("rastro_type_id");
        if (store.find("rastro_types", "rastro_type_id", type) == null) {
            throw new ApiError("请选择分类");
        }
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount", ""));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (!(amount >= 0)) {
            throw new ApiError("请输入正确的价格");
        }
        JsonArray preview = new JsonArray();
        for (String p : req.param("preview", "").split(",")) {
            if (store.image(p.trim()) != null) {
                preview.add(p.trim());
            }
        }
        if (preview.size() == 0) {
            throw new ApiError("请添加商品图片");
        }
        if (r == null) {
            r = new JsonObject();
            r.addProperty("rastro_id", store.nextId("rastros"));
            r.addProperty("userid", user);
            store.table("rastros").add(r);
            req.message("发布成功");
        } else {
            req.message("修改成功");
        }
        r.addProperty("rastro_type_id", type);
        r.addProperty("title", title);
        r.addProperty("amount", String.format("%.2f", amount));
        r.addProperty("is_bargain", "1".equals(req.param("is_bargain")) ? "1" : "0");
        r.addProperty("synopsis", req.param("synopsis", ""));
        r.add("preview", preview);
        return null;
    }

    private static Object remove(Req req) throws ApiError {
        JsonObject r = own(req);
        req.store().table("rastros").remove(r);
        req.store().table("rastro_collects").removeIf(c -> Store.str(r, "rastro_id").equals(Store.str(c, "rastro_id")));
        req.message("删除成功");
        return null;
    }

    /** {user_id, to_user_id, message} */
    private static Object send(Req req) throws ApiError {
        String user = req.userId();
        String to = other(req);
        String text = req.param("message", "").trim();
        if (text.isEmpty()) {
            throw new ApiError("请输入留言内容");
        }
        JsonObject m = new JsonObject();
        m.addProperty("message_id", req.store().nextId("rastro_messages"));
        m.addProperty("user_id", user);
        m.addProperty("to_user_id", to);
        m.addProperty("message", text);
        m.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        m.addProperty("viewed", "0");
        req.store().table("rastro_messages").add(m);
        req.message("留言成功");
        return null;
    }

    /** {user_id, page}: one row per user talked with, latest first: name, avatar, last message, status "1" = unread. */
    private static Object conversations(Req req) throws ApiError {
        String user = req.userId();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : newestFirst(req.store(), user, null)) {
            boolean mine = user.equals(Store.str(m, "user_id"));
            String other = Store.str(m, mine ? "to_user_id" : "user_id");
            JsonObject row = rows.get(other);
            if (row == null) {
                JsonObject u = req.store().user(other);
                row = new JsonObject();
                row.addProperty("touserid", other);
                row.addProperty("name", Store.str(u, "name"));
                row.addProperty("avatar", Store.str(u, "avatar"));
                row.addProperty("message", Store.str(m, "message"));
                row.addProperty("create_time", Store.str(m, "create_time"));
                row.addProperty("status", "0");
                rows.put(other, row);
            }
            if (!mine && "0".equals(Store.str(m, "viewed"))) {
                row.addProperty("status", "1");
            }
        }
        return list(page(new ArrayList<>(rows.values()), req.page()));
    }

    /** {user_id, to_user_id, page}: the conversation, latest first, type "1" sent by user_id, "2" received. */
    private static Object chat(Req req) throws ApiError {
        String user = req.userId();
        String to = other(req);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject m : page(newestFirst(req.store(), user, to), req.page())) {
            boolean mine = user.equals(Store.str(m, "user_id"));
            if (!mine) {
                m.addProperty("viewed", "1");
            }
            JsonObject o = Store.pick(m, "message", "create_time");
            o.addProperty("type", mine ? "1" : "2");
            o.addProperty("avatar", Store.str(req.store().user(Store.str(m, "user_id")), "avatar"));
            page.add(o);
        }
        return list(page);
    }

    // ---- helpers

    private static JsonObject item(Req req) throws ApiError {
        JsonObject r = req.store().find("rastros", "rastro_id", req.param("rastro_id"));
        if (r == null) {
            throw new ApiError("该商品不存在或已删除");
        }
        return r;
    }

    /** The item of rastro_id, which must be user_id's. */
    private static JsonObject own(Req req) throws ApiError {
        String user = req.userId();
        JsonObject r = item(req);
        if (!user.equals(Store.str(r, "userid"))) {
            throw new ApiError("这不是您发布的商品");
        }
        return r;
    }

    private static JsonObject collectRow(Store store, String user, String rastroId) {
        for (JsonObject c : store.where("rastro_collects", "user_id", user)) {
            if (Store.str(c, "rastro_id").equals(rastroId)) {
                return c;
            }
        }
        return null;
    }

    /** Param to_user_id: another existing user. */
    private static String other(Req req) throws ApiError {
        JsonObject u = req.store().user(req.param("to_user_id"));
        if (u == null) {
            throw new ApiError("该用户不存在");
        }
        String to = Store.str(u, "userid");
        if (to.equals(req.param("user_id"))) {
            throw new ApiError("不能给自己留言");
        }
        return to;
    }

    /** Messages of user (with other only, when not null), latest first. */
    private static List<JsonObject> newestFirst(Store store, String user, String other) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.table("rastro_messages")) {
            String from = Store.str(m, "user_id"), to = Store.str(m, "to_user_id");
            if ((user.equals(from) && (other == null || other.equals(to)))
                    || (user.equals(to) && (other == null || other.equals(from)))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong(m -> -Long.parseLong(Store.str(m, "message_id"))));
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** {"list": rows} */
    private static JsonObject list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement r : rows) {
            a.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        return o;
    }
}
