// Stand-in for the shop's backend: the browsing endpoints (campuses, home page, search, goods lists and details,
// collections, reviews, merchants, flash sales). Lists come in pages of PAGE rows so the small seed shows paging.
// Tables read: campuses, merchants, scopes, goods, slider, column, section, hotwords, flashsale (seed), users,
// valuates (reviews, written by Trade/valuate), collects (user_id, commodity_id; read by Commodity/collectList).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class BrowseApi {

    static final int PAGE = 2;

    static void register(ShopServer server) {
        server.on("Appdata/campus", BrowseApi::campus);
        server.on("Index/index", BrowseApi::index);
        server.on("Newsletter/messageUnread", BrowseApi::messageUnread);
        server.on("Appdata/hotwords", req -> list(req.store().table("hotwords")));
        server.on("Appdata/search", BrowseApi::search);
        server.on("Commodity/listing", BrowseApi::listing);
        server.on("Commodity/details", BrowseApi::details);
        server.on("Commodity/collect", req -> collect(req, true));
        server.on("Commodity/cancelCollect", req -> collect(req, false));
        server.on("Commodity/valuateList", req -> valuates(req.store(), goods(req).get("commodity_id").getAsString(),
                req.page(), PAGE));
        server.on("Mch/feature", BrowseApi::feature);
        server.on("Flashsale/frequancyBox", BrowseApi::frequancyBox);
        server.on("Flashsale/listing", BrowseApi::flashListing);
    }

    /** {longitude, latitude, search} -> {list, auto}: near a position the campuses by distance and the nearest
     *  one within 10 km as auto; with a search the campuses whose name holds it. */
    private static Object campus(Req req) {
        String search = req.param("search", "");
        Double lng = number(req.param("longitude")), lat = number(req.param("latitude"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.store().table("campuses")) {
            if (Store.str(c, "title").contains(search)) {
                rows.add(c);
            }
        }
        JsonObject data = new JsonObject();
        data.add("auto", null);
        if (lng != null && lat != null) {
            rows.sort(Comparator.comparingDouble(c -> km(c, lng, lat)));
            if (!rows.isEmpty() && km(rows.get(0), lng, lat) <= 10) {
                data.add("auto", Store.pick(rows.get(0), "campus_id", "title"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            list.add(Store.pick(c, "campus_id", "title"));
        }
        data.add("list", list);
        return data;
    }

    /** {campus_id, page} -> banner, column grid, sections and a page of the campus's recommended goods. */
    private static Object index(Req req) throws ApiError {
        Store store = req.store();
        String campus = req.need("campus_id");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            if ("1".equals(Store.str(g, "recommend")) && campus.equals(Store.str(merchant(store, g), "campus_id"))) {
                goods.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("slider", rows(store.table("slider")));
        data.add("column", rows(store.table("column")));
        data.add("section", rows(store.table("section")));
        JsonArray recommend = new JsonArray();
        for (JsonObject g : page(goods, req.page())) {
            recommend.add(Store.pick(g, "commodity_id", "cover", "title", "amount", "volume"));
        }
        data.add("recommend", recommend);
        return data;
    }

    /** {user_id} -> unread system and second-hand messages; orders to pay, to receive (status 2-4), to review (5)
     *  and in after-sale (service_status 1, 4, 5), as OrderApi keeps them in "trades". */
    private static Object messageUnread(Req req) throws ApiError {
        String user = req.userId();
        Store store = req.store();
        JsonObject data = new JsonObject();
        data.addProperty("unread_message", count(store.where("messages", "user_id", user), "is_read", "0"));
        data.addProperty("unread_query", count(store.where("rastro_messages", "to_user_id", user), "viewed", "0"));
        int[] orders = new int[4];
        for (JsonObject t : store.where("trades", "userid", user)) {
            String status = Store.str(t, "status"), service = Store.str(t, "service_status");
            if (!"1".equals(Store.str(t, "deleted"))) {
                int i = !"0".equals(service) ? (Arrays.asList("1", "4", "5").contains(service) ? 3 : -1)
                        : "1".equals(status) ? 0 : Arrays.asList("2", "3", "4").contains(status) ? 1
                        : "5".equals(status) ? 2 : -1;
                if (i >= 0) {
                    orders[i]++;
                }
            }
        }
        data.addProperty("unpaid", String.valueOf(orders[0]));
        data.addProperty("delivering", String.valueOf(orders[1]));
        data.addProperty("delivered", String.valueOf(orders[2]));
        data.addProperty("service", String.valueOf(orders[3]));
        return data;
    }

    /** {campus_id, type "mch"|"commodity", search, page} -> the campus's shops or goods whose name holds search. */
    private static Object search(Req req) throws ApiError {
        Store store = req.store();
        String campus = req.need("campus_id"), search = req.param("search", "");
        boolean shops = "mch".equals(req.need("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : store.table(shops ? "merchants" : "goods")) {
            JsonObject mch = shops ? row : merchant(store, row);
            if (campus.equals(Store.str(mch, "campus_id"))
                    && Store.str(row, shops ? "name" : "title").contains(search)) {
                JsonObject o = Store.pick(mch, "mchid", "addr_concrete", "credibility");
                o.addProperty("name", Store.str(row, shops ? "name" : "title"));
                o.addProperty("avatar", Store.str(row, shops ? "avatar" : "cover"));
                if (!shops) {
                    o.addProperty("commodity_id", Store.str(row, "commodity_id"));
                    o.addProperty("addr_concrete", Store.str(mch, "name"));
                }
                found.add(o);
            }
        }
        return list(page(found, req.page()));
    }

    /** {campus_id, scope_id ("0" all), sort default|volume|minprice|maxprice, page, title, mch_id} -> a page of
     *  goods with the category's name and its sub-categories (top categories for "0", siblings for a leaf). */
    private static Object listing(Req req) throws ApiError {
        Store store = req.store();
        String campus = req.need("campus_id"), scope = req.param("scope_id", "0"), mch = req.param("mch_id", "");
        String title = req.param("title", "");
        JsonObject top = null, leaf = null;
        for (JsonObject s : store.table("scopes")) {
            if (scope.equals(Store.str(s, "scope_id"))) {
                top = s;
            }
            for (JsonElement c : s.getAsJsonArray("child")) {
                if (scope.equals(Store.str(c.getAsJsonObject(), "scope_id"))) {
                    top = s;
                    leaf = c.getAsJsonObject();
                }
            }
        }
        if (top == null && !scope.equals("0")) {
            throw new ApiError("分类不存在");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            JsonObject m = merchant(store, g);
            boolean inScope = top == null || (leaf == null ? top.equals(topScope(store, g))
                    : scope.equals(Store.str(g, "scope_id")));
            if (inScope && campus.equals(Store.str(m, "campus_id")) && Store.str(g, "title").contains(title)
                    && (mch.isEmpty() || mch.equals(Store.str(m, "mchid")))) {
                goods.add(g);
            }
        }
        switch (req.param("sort", "default")) {
            case "volume":
                goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("month_volume").getAsInt()).reversed());
                break;
            case "minprice":
                goods.sort(Comparator.comparingDouble(g -> g.get("amount").getAsDouble()));
                break;
            case "maxprice":
                goods.sort(Comparator.comparingDouble((JsonObject g) -> g.get("amount").getAsDouble()).reversed());
                break;
        }
        JsonObject data = new JsonObject();
        data.addProperty("scope_name", top == null ? mch.isEmpty() ? "全部商品" : Store.str(store.find("merchants",
                "mchid", mch), "name") : Store.str(leaf == null ? top : leaf, "title"));
        JsonArray child = new JsonArray();
        if (top == null) {
            for (JsonObject s : store.table("scopes")) {
                child.add(Store.pick(s, "scope_id", "title"));
            }
        } else {
            child = top.getAsJsonArray("child").deepCopy();
        }
        data.add("child_scope", child);
        JsonArray list = new JsonArray();
        for (JsonObject g : page(goods, req.page())) {
            list.add(Store.pick(g, "commodity_id", "title", "cover", "amount", "month_volume"));
        }
        data.add("list", list);
        return data;
    }

    /** {commodity_id, seed_id, user_id} -> the goods with specs, merchant, first reviews, the asking user's collect
     *  state and, with a seed_id, its flash sale. */
    private static Object details(Req req) throws ApiError {
        Store store = req.store();
        JsonObject g = goods(req), mch = merchant(store, g);
        String id = Store.str(g, "commodity_id");
        JsonObject data = Store.pick(g, "commodity_id", "title", "cover", "amount", "volume", "est_dlv_time", "mch_id",
                "preview", "details");
        data.addProperty("scope_type", Store.str(topScope(store, g), "scope_type"));
        data.addProperty("is_collect", collected(store, req.param("user_id"), id) == null ? "0" : "1");
        data.addProperty("mch_name", Store.str(mch, "name"));
        data.addProperty("mch_avatar", Store.str(mch, "avatar"));
        data.addProperty("mch_credibility", Store.str(mch, "credibility"));
        JsonArray specify = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("specify")) {
            specify.add(Store.pick(s.getAsJsonObject(), "specify_id", "title", "amount"));
        }
        data.add("specify", specify);
        data.add("comment", valuates(store, id, 1, 3));
        String seed = req.param("seed_id", "");
        if (!seed.isEmpty()) {
            JsonObject f = flashGoods(store, seed);
            if (f == null || !id.equals(Store.str(f, "commodity_id"))) {
                throw new ApiError("抢购商品不存在");
            }
            JsonObject flash = Store.pick(f, "specify_id", "buyprice", "purchase");
            flash.addProperty("specify_title", Store.str(spec(g, Store.str(f, "specify_id")), "title"));
            data.add("flashsale", flash);
        }
        return data;
    }

    /** {user_id, commodity_id}: adds or removes the collect row of the user. */
    private static Object collect(Req req, boolean add) throws ApiError {
        String user = req.userId(), id = goods(req).get("commodity_id").getAsString();
        JsonObject row = collected(req.store(), user, id);
        if (add) {
            if (row != null) {
                throw new ApiError("已经收藏过了");
            }
            row = new JsonObject();
            row.addProperty("user_id", user);
            row.addProperty("commodity_id", id);
            req.store().table("collects").add(row);
            req.message("收藏成功");
        } else {
            if (row == null) {
                throw new ApiError("还没有收藏该商品");
            }
            req.store().table("collects").remove(row);
            req.message("已取消收藏");
        }
        return null;
    }

    /** {mch_id} -> the merchant with its goods, best sellers first. */
    private static Object feature(Req req) throws ApiError {
        Store store = req.store();
        JsonObject mch = store.find("merchants", "mchid", req.need("mch_id"));
        if (mch == null) {
            throw new ApiError("商家不存在");
        }
        JsonObject data = Store.pick(mch, "mchid", "name", "avatar", "addr_concrete", "synopsis", "cert", "cert_name",
                "shop_cover");
        data.addProperty("mch_credibility", Store.str(mch, "credibility"));
        List<JsonObject> goods = store.where("goods", "mch_id", Store.str(mch, "mchid"));
        goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("volume").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            list.add(Store.pick(g, "commodity_id", "title", "cover", "amount", "volume"));
        }
        data.add("commodity_list", list);
        return data;
    }

    /** -> the slots not yet over, by start: status "1" running, "0" to come; times are init_time + seconds. */
    private static Object frequancyBox(Req req) {
        Store store = req.store();
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> slots = new ArrayList<>(store.table("flashsale"));
        slots.sort(Comparator.comparingLong(s -> s.get("start").getAsLong()));
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        JsonArray list = new JsonArray();
        for (JsonObject s : slots) {
            long start = store.startedAt + s.get("start").getAsLong(), end = store.startedAt + s.get("end").getAsLong();
            if (end > now) {
                JsonObject o = Store.pick(s, "snapup_id");
                o.addProperty("title", hm.format(new Date(start * 1000)) + "-" + hm.format(new Date(end * 1000)));
                o.addProperty("status", start <= now ? "1" : "0");
                o.addProperty("init_time", String.valueOf(store.startedAt));
                o.addProperty("starttime", Store.str(s, "start"));
                o.addProperty("endtime", Store.str(s, "end"));
                o.addProperty("select", list.size() == 0 ? "1" : "0");
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {frequency_time (snapup_id), campus_id} -> the slot's goods of the campus at the flash price. */
    private static Object flashListing(Req req) throws ApiError {
        Store store = req.store();
        JsonObject slot = store.find("flashsale", "snapup_id", req.need("frequency_time"));
        if (slot == null) {
            throw new ApiError("抢购场次不存在");
        }
        String campus = req.need("campus_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : slot.getAsJsonArray("goods")) {
            JsonObject f = e.getAsJsonObject(), g = store.find("goods", "commodity_id", Store.str(f, "commodity_id"));
            if (campus.equals(Store.str(merchant(store, g), "campus_id"))) {
                JsonObject o = Store.pick(f, "seed_id", "commodity_id", "purchase", "buynum");
                o.add("cover", g.get("cover"));
                o.add("title", g.get("title"));
                o.addProperty("price", Store.str(f, "buyprice"));
                o.addProperty("original_price", Store.str(spec(g, Store.str(f, "specify_id")), "amount"));
                found.add(o);
            }
        }
        return list(found);
    }

    /** The flash-sale goods row (seed_id, commodity_id, specify_id, buyprice, buynum, purchase), or null. */
    static JsonObject flashGoods(Store store, String seedId) {
        for (JsonObject slot : store.table("flashsale")) {
            for (JsonElement e : slot.getAsJsonArray("goods")) {
                if (seedId.equals(Store.str(e.getAsJsonObject(), "seed_id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- helpers

    /** {total, list} of the goods's reviews, newest first, with the reviewer's name and avatar. */
    private static JsonObject valuates(Store store, String commodityId, int page, int size) {
        List<JsonObject> rows = store.where("valuates", "commodity_id", commodityId);
        rows.sort(Comparator.comparing((JsonObject v) -> Store.str(v, "create_time")).reversed());
        JsonArray list = new JsonArray();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int from = Math.min(rows.size(), (page - 1) * size);
        for (JsonObject v : rows.subList(from, Math.min(rows.size(), page * size))) {
            JsonObject u = store.user(Store.str(v, "user_id"));
            JsonObject o = Store.pick(v, "content", "credibility");
            o.addProperty("name", Store.str(u, "name"));
            o.addProperty("avatar", Store.str(u, "avatar"));
            String t = Store.str(v, "create_time");
            o.addProperty("create_time", t.matches("\\d+") ? time.format(new Date(Long.parseLong(t) * 1000)) : t);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", String.valueOf(rows.size()));
        data.add("list", list);
        return data;
    }

    private static JsonObject goods(Req req) throws ApiError {
        JsonObject g = req.store().find("goods", "commodity_id", req.need("commodity_id"));
        if (g == null) {
            throw new ApiError("商品不存在");
        }
        return g;
    }

    private static JsonObject merchant(Store store, JsonObject goods) {
        return store.find("merchants", "mchid", Store.str(goods, "mch_id"));
    }

    /** The top category of the goods's category. */
    private static JsonObject topScope(Store store, JsonObject goods) {
        for (JsonObject s : store.table("scopes")) {
            for (JsonElement c : s.getAsJsonArray("child")) {
                if (Store.str(c.getAsJsonObject(), "scope_id").equals(Store.str(goods, "scope_id"))) {
                    return s;
                }
            }
        }
        return null;
    }

    private static JsonObject spec(JsonObject goods, String specifyId) {
        for (JsonElement s : goods.getAsJsonArray("specify")) {
            if (Store.str(s.getAsJsonObject(), "specify_id").equals(specifyId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject collected(Store store, String userId, String commodityId) {
        for (JsonObject c : store.where("collects", "user_id", userId)) {
            if (commodityId.equals(Store.str(c, "commodity_id"))) {
                return c;
            }
        }
        return null;
    }

    private static String count(List<JsonObject> rows, String field, String value) {
        int n = 0;
        for (JsonObject row : rows) {
            n += value.equals(Store.str(row, field)) ? 1 : 0;
        }
        return String.valueOf(n);
    }

    private static <T> List<T> page(List<T> rows, int page) {
        return rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows(rows));
        return data;
    }

    private static JsonArray rows(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r.deepCopy());
        }
        return a;
    }

    private static Double number(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Distance in km from the campus to the position (flat-earth, fine at campus scale). */
    private static double km(JsonObject campus, double lng, double lat) {
        double dLat = campus.get("latitude").getAsDouble() - lat;
        double dLng = (campus.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng) * 111.2;
    }
}
