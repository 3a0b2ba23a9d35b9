// Stand-in for the shop's backend: orders after they are placed (Trade/listing, details, done, delete, cancelTrade,
// rebate, newone, cancelRebate, cancelNewone, valuate) and the user's reviews (User/valuateList).
// Table "trades" (one row per order, made by BuyApi): trade_no, order_id, userid, type ("2" travel, with use_time and
// travel), mchid, mch_name, campus_id, campus_name, addr_name, addr_mobile, addr_ress, amount, shipping, remarks,
// status (see STATUS), service_status (after-sale, see SERVICE), service_reasons, service_refuse, create_time,
// coupon_id, coupon_token, deleted "1", commodity_list (commodity_id, specify_id, specify_name, title, num, cover,
// specify_amount). Table "valuates" (reviews): commodity_id, user_id, trade_no, content, credibility, create_time,
// picture (a list of image ids). Merchants ship and answer after-sale requests outside this API.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class OrderApi {

    static final int PAGE = 2;

    static final String[] STATUS = {"已取消", "待付款", "待发货", "已发货", "已送达", "待评价", "已完成", "已退款", "已关闭"};
    static final String[] SERVICE = {"", "退款申请中", "已退款", "退款被拒绝", "换货申请中", "换货处理中", "已换货", "换货被拒绝"};

    static void register(ShopServer server) {
        server.on("Trade/listing", OrderApi::listing);
        server.on("Trade/details", OrderApi::details);
        server.on("Trade/done", OrderApi::done);
        server.on("Trade/delete", OrderApi::delete);
        server.on("Trade/cancelTrade", OrderApi::cancelTrade);
        server.on("Trade/rebate", req -> apply(req, "1", "请输入退款原因", "退款申请已提交"));
        server.on("Trade/newone", req -> apply(req, "4", "请输入换货原因", "换货申请已提交"));
        server.on("Trade/cancelRebate", req -> cancelApply(req, "1", "已取消退款申请"));
        server.on("Trade/cancelNewone", req -> cancelApply(req, "4", "已取消换货申请"));
        server.on("Trade/valuate", OrderApi::valuate);
        server.on("User/valuateList", OrderApi::valuateList);
    }

    /** The user's order trade_no (not deleted). */
    static JsonObject trade(Req req) throws ApiError {
        JsonObject trade = req.store().find("trades", "trade_no", req.need("trade_no"));
        if (trade == null || !req.userId().equals(Store.str(trade, "userid")) || "1".equals(Store.str(trade, "deleted"))) {
            throw new ApiError("订单不存在");
        }
        return trade;
    }

    /**
     * {user_id, type, page}: the user's orders, newest first. type "default": all; "unpaid", "incomplete" (paid, not
     * done), "beenship" (to review), "beeneval" (done): by status, without after-sale; "aftersale": with after-sale.
     */
    private static Object listing(Req req) throws ApiError {
        String type = req.need("type");
        List<String> statuses;
        switch (type) {
            case "default":
            case "aftersale":
                statuses = null;
                break;
            case "unpaid":
                statuses = Collections.singletonList("1");
                break;
            case "incomplete":
                statuses = Arrays.asList("2", "3", "4");
                break;
            case "beenship":
                statuses = Collections.singletonList("5");
                break;
            case "beeneval":
                statuses = Collections.singletonList("6");
                break;
            default:
                throw new ApiError("订单类型有误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : req.store().where("trades", "userid", req.userId())) {
            boolean service = !"0".equals(Store.str(t, "service_status"));
            if (!"1".equals(Store.str(t, "deleted")) && (type.equals("default")
                    || (type.equals("aftersale") ? service : !service && statuses.contains(Store.str(t, "status"))))) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "create_time"))
                .thenComparing(t -> Store.str(t, "trade_no")).reversed());
        JsonArray list = new JsonArray();
        int page = req.page();
        for (JsonObject t : rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))) {
            JsonObject o = Store.pick(t, "trade_no", "mch_name", "status", "amount");
            o.addProperty("status_name", stateName(t));
            JsonArray goods = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("commodity_list")) {
                goods.add(Store.pick(e.getAsJsonObject(), "title", "num", "cover", "specify_amount"));
            }
            o.add("commodity_list", goods);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The after-sale state while there is one, else the order's. */
    private static String stateName(JsonObject t) {
        int service = Integer.parseInt(Store.str(t, "service_status"));
        return service == 0 ? STATUS[Integer.parseInt(Store.str(t, "status"))] : SERVICE[service];
    }

    /** {user_id, trade_no} -> the whole order. */
    private static Object details(Req req) throws ApiError {
        JsonObject t = trade(req);
        JsonObject o = Store.pick(t, "trade_no", "userid", "type", "mchid", "mch_name", "campus_id", "campus_name",
                "addr_name", "addr_mobile", "addr_ress", "amount", "shipping", "remarks", "status", "service_status",
                "create_time", "use_time", "travel");
        o.addProperty("status_name", STATUS[Integer.parseInt(Store.str(t, "status"))]);
        o.addProperty("service_status_name", SERVICE[Integer.parseInt(Store.str(t, "service_status"))]);
        o.addProperty("service_reasons", t.has("service_reasons") ? Store.str(t, "service_reasons") : "");
        o.addProperty("service_refuse", t.has("service_refuse") ? Store.str(t, "service_refuse") : "");
        JsonArray goods = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("commodity_list")) {
            goods.add(Store.pick(e.getAsJsonObject(), "commodity_id", "specify_id", "specify_name", "title", "num",
                    "cover", "specify_amount"));
        }
        o.add("commodity_list", goods);
        return o;
    }

    /** {user_id, trade_no}: the user has the order; it is then to be reviewed. */
    private static Object done(Req req) throws ApiError {
        JsonObject t = trade(req);
        if (inService(t)) {
            throw new ApiError("售后处理中，不能确认完成");
        }
        if (!Arrays.asList("2", "3", "4").contains(Store.str(t, "status"))) {
            throw new ApiError("该订单不能确认完成");
        }
        t.addProperty("status", "5");
        req.message("订单已完成");
        return null;
    }

    /** {user_id, trade_no}: deletes an order that is over (an unpaid one is cancelled first). */
    private static Object delete(Req req) throws ApiError {
        JsonObject t = trade(req);
        String service = Store.str(t, "service_status");
        boolean over = service.equals("0") ? Arrays.asList("0", "1", "5", "6", "7", "8").contains(Store.str(t, "status"))
                : Arrays.asList("2", "3", "6", "7").contains(service);
        if (!over) {
            throw new ApiError("订单进行中，不能删除");
        }
        if ("1".equals(Store.str(t, "status"))) {
            BuyApi.release(req.store(), t);
            t.addProperty("status", "0");
        }
        t.addProperty("deleted", "1");
        req.message("订单已删除");
        return null;
    }

    /** {user_id, trade_no}: cancels an unpaid order and gives back its stock and coupon. */
    private static Object cancelTrade(Req req) throws ApiError {
        JsonObject t = trade(req);
        if (!"1".equals(Store.str(t, "status"))) {
            throw new ApiError("只有待付款的订单可以取消");
        }
        BuyApi.release(req.store(), t);
        t.addProperty("status", "0");
        req.message("订单已取消");
        return null;
    }

    /** {user_id, trade_no, reasons}: asks for a refund (service "1") or an exchange ("4") of a paid order. */
    private static Object apply(Req req, String service, String noReason, String message) throws ApiError {
        JsonObject t = trade(req);
        String reasons = req.param("reasons", "").trim();
        if (reasons.isEmpty()) {
            throw new ApiError(noReason);
        }
        if (reasons.length() > 120) {
            throw new ApiError("原因不能超过120个字");
        }
        if (!"0".equals(Store.str(t, "service_status"))
                || !Arrays.asList("2", "3", "4", "5").contains(Store.str(t, "status"))) {
            throw new ApiError("该订单不能申请售后");
        }
        t.addProperty("service_status", service);
        t.addProperty("service_reasons", reasons);
        t.addProperty("service_refuse", "");
        req.message(message);
        return null;
    }

    /** {user_id, trade_no}: withdraws the pending refund ("1") or exchange ("4") request. */
    private static Object cancelApply(Req req, String service, String message) throws ApiError {
        JsonObject t = trade(req);
        if (!service.equals(Store.str(t, "service_status"))) {
            throw new ApiError(service.equals("1") ? "没有待处理的退款申请" : "没有待处理的换货申请");
        }
        t.addProperty("service_status", "0");
        t.addProperty("service_reasons", "");
        req.message(message);
        return null;
    }

    private static boolean inService(JsonObject t) {
        return Arrays.asList("1", "4", "5").contains(Store.str(t, "service_status"));
    }

    /**
     * {user_id, trade_no, commodity_id[i], credibility[i] (1-5), valuate[i], picture[i] (image ids joined by commas)}:
     * reviews the goods of an order to be reviewed, which is then done.
     */
    private static Object valuate(Req req) throws ApiError {
        Store store = req.store();
        JsonObject t = trade(req);
        if (!"5".equals(Store.str(t, "status")) || inService(t)) {
            throw new ApiError("该订单不能评价");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("commodity_list")) {
            ids.add(Store.str(e.getAsJsonObject(), "commodity_id"));
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; req.param("commodity_id[" + i + "]") != null; i++) {
            if (!ids.contains(req.param("commodity_id[" + i + "]"))) {
                throw new ApiError("商品不在该订单中");
            }
            if (!req.param("credibility[" + i + "]", "").matches("[1-5]")) {
                throw new ApiError("请给商品评分");
            }
            JsonArray picture = new JsonArray();
            for (String id : req.param("picture[" + i + "]", "").split(",")) {
                if (!id.isEmpty()) {
                    if (store.image(id) == null) {
                        throw new ApiError("图片不存在");
                    }
                    picture.add(id);
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("commodity_id", req.param("commodity_id[" + i + "]"));
            v.addProperty("user_id", Store.str(t, "userid"));
            v.addProperty("trade_no", Store.str(t, "trade_no"));
            v.addProperty("content", req.param("valuate[" + i + "]", "").trim());
            v.addProperty("credibility", req.param("credibility[" + i + "]"));
            v.addProperty("create_time", time);
            v.add("picture", picture);
            rows.add(v);
        }
        if (rows.isEmpty()) {
            throw new ApiError("请评价商品");
        }
        store.table("valuates").addAll(rows);
        t.addProperty("status", "6");
        req.message("评价成功");
        return null;
    }

    /** {user_id, page}: the user's reviews, newest first, with the goods's title and cover. */
    private static Object valuateList(Req req) throws ApiError {
        Store store = req.store();
        List<JsonObject> rows = store.where("valuates", "user_id", req.userId());
        rows.sort(Comparator.comparing((JsonObject v) -> Store.str(v, "create_time")).reversed());
        JsonArray list = new JsonArray();
        int page = req.page();
        for (JsonObject v : rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))) {
            JsonObject g = store.find("goods", "commodity_id", Store.str(v, "commodity_id"));
            JsonObject o = Store.pick(v, "credibility", "content", "create_time", "picture");
            o.addProperty("commodity_title", Store.str(g, "title"));
            o.addProperty("commodity_cover", Store.str(g, "cover"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
