// Stand-in for the shop's backend: buying (Cart/*, Trade/confirmOrder, placeOrder, directly, couponList, unifiedTrade,
// tradeDetection, User/coupon).
// Tables: "carts" (cart_id, userid, commodity_id, specify_id, num, checked "0"/"1"), "trades" (the orders, see
// OrderApi), "coupons" (coupon_id, userid, sub, amount = the least order total, expire_time, status "1" unused,
// "2" used, "3" expired). Read: goods (specify stock is taken by orders), merchants (shipping), scopes, campuses,
// flashsale (purchase grows with orders at the flash price), addresses, travels, users (balance, pay_password).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class BuyApi {

    static void register(ShopServer server) {
        server.on("Cart/listing", BuyApi::cartListing);
        server.on("Cart/push", BuyApi::push);
        server.on("Cart/add", req -> changeNum(req, 1));
        server.on("Cart/sub", req -> changeNum(req, -1));
        server.on("Cart/remove", BuyApi::remove);
        server.on("Cart/pitchOn", req -> pitch(req, "1"));
        server.on("Cart/pitchOff", req -> pitch(req, "0"));
        server.on("Trade/confirmOrder", BuyApi::confirmOrder);
        server.on("Trade/placeOrder", BuyApi::placeOrder);
        server.on("Trade/directly", BuyApi::directly);
        server.on("Trade/couponList", BuyApi::couponList);
        server.on("User/coupon", BuyApi::userCoupon);
        server.on("Trade/unifiedTrade", BuyApi::unifiedTrade);
        server.on("Trade/tradeDetection", BuyApi::tradeDetection);
        OrderApi.register(server);
    }

    // ---- cart

    /** {user_id, campus_id} -> the user's cart rows of the campus's merchants, by merchant, with the checked total. */
    private static Object cartListing(Req req) throws ApiError {
        Store store = req.store();
        String campus = req.need("campus_id");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject row : store.where("carts", "userid", req.userId())) {
            JsonObject line = line(store, Store.str(row, "commodity_id"), Store.str(row, "specify_id"),
                    Store.str(row, "num"), false);
            JsonObject mch = store.find("merchants", "mchid", Store.str(line, "mch_id"));
            if (!campus.equals(Store.str(mch, "campus_id"))) {
                continue;
            }
            JsonObject group = groups.get(Store.str(mch, "mchid"));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("mch_id", Store.str(mch, "mchid"));
                group.addProperty("mch_name", Store.str(mch, "name"));
                group.addProperty("checked", "1");
                group.add("list", new JsonArray());
                groups.put(Store.str(mch, "mchid"), group);
            }
            JsonObject item = Store.pick(line, "specify_id", "specify_name", "title", "num", "cover", "specify_amount");
            item.addProperty("cart_id", Store.str(row, "cart_id"));
            item.addProperty("checked", Store.str(row, "checked"));
            group.getAsJsonArray("list").add(item);
            if ("1".equals(Store.str(row, "checked"))) {
                amount = amount.add(money(line, "specify_amount").multiply(new BigDecimal(Store.str(row, "num"))));
            } else {
                group.addProperty("checked", "0");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", format(amount));
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        data.add("list", list);
        return data;
    }

    /** {user_id, commodity_id, specify_id, num}: adds to the cart (to the same goods and spec's row if there is one). */
    private static Object push(Req req) throws ApiError {
        Store store = req.store();
        String user = req.userId();
        JsonObject line = line(store, req.need("commodity_id"), req.need("specify_id"), req.need("num"), false);
        JsonObject row = null;
        for (JsonObject r : store.where("carts", "userid", user)) {
            if (Store.str(r, "commodity_id").equals(Store.str(line, "commodity_id"))
                    && Store.str(r, "specify_id").equals(Store.str(line, "specify_id"))) {
                row = r;
            }
        }
        int num = Integer.parseInt(Store.str(line, "num")) + (row == null ? 0 : Integer.parseInt(Store.str(row, "num")));
        checkStock(store, line, num);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("cart_id", store.nextId("carts"));
            row.addProperty("userid", user);
            row.addProperty("commodity_id", Store.str(line, "commodity_id"));
            row.addProperty("specify_id", Store.str(line, "specify_id"));
            row.addProperty("checked", "1");
            store.table("carts").add(row);
        }
        row.addProperty("num", String.valueOf(num));
        req.message("已加入购物车");
        return null;
    }

    /** {cart_id, user_id, campus_id}: one more or one less; never below 1 nor above the stock. */
    private static Object changeNum(Req req, int by) throws ApiError {
        Store store = req.store();
        List<JsonObject> rows = cartRows(req, req.need("cart_id"));
        if (rows.size() != 1) {
            throw new ApiError("购物车商品不存在");
        }
        JsonObject row = rows.get(0);
        int num = Integer.parseInt(Store.str(row, "num")) + by;
        if (num < 1) {
            throw new ApiError("不能再少了");
        }
        checkStock(store, line(store, Store.str(row, "commodity_id"), Store.str(row, "specify_id"), "1", false), num);
        row.addProperty("num", String.valueOf(num));
        return null;
    }

    /** {user_id, cart_id "a,b,"} */
    private static Object remove(Req req) throws ApiError {
        List<JsonObject> rows = cartRows(req, req.param("cart_id", ""));
        if (rows.isEmpty()) {
            throw new ApiError("请选择要删除的商品");
        }
        req.store().table("carts").removeAll(rows);
        req.message("删除成功");
        return null;
    }

    /** {campus_id, user_id, cart_id "a,b,"}: checks or unchecks the rows. */
    private static Object pitch(Req req, String checked) throws ApiError {
        List<JsonObject> rows = cartRows(req, req.param("cart_id", ""));
        if (rows.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        for (JsonObject row : rows) {
            row.addProperty("checked", checked);
        }
        return null;
    }

    /** The user's cart rows named in ids ("4,7" or "4,7,"). */
    private static List<JsonObject> cartRows(Req req, String ids) throws ApiError {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store().where("carts", "userid", req.userId())) {
            if (wanted.contains(Store.str(row, "cart_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- confirm and place orders

    /**
     * {campus_id, user_id, type "cart" (cart_id) or "enter" (commodity_id, specify_id, num)} -> the order as it would
     * be placed: the address (the default one when it is in this campus), the lines by merchant, the total.
     */
    private static Object confirmOrder(Req req) throws ApiError {
        Store store = req.store();
        JsonObject user = req.user();
        String campus = req.need("campus_id");
        List<JsonObject> lines = lines(req);
        JsonObject data = new JsonObject();
        JsonObject addr = null;
        for (JsonObject a : store.where("addresses", "user_id", Store.str(user, "userid"))) {
            if ("1".equals(Store.str(a, "is_def")) && campus.equals(Store.str(a, "campusid"))) {
                addr = Store.pick(a, "addrid", "is_def", "name", "mobile", "campusid", "campus_title", "ress");
            }
        }
        data.add("addr", addr);
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray commodity = new JsonArray();
        for (List<JsonObject> group : byMerchant(lines).values()) {
            JsonObject mch = store.find("merchants", "mchid", Store.str(group.get(0), "mch_id"));
            if (!campus.equals(Store.str(mch, "campus_id"))) {
                throw new ApiError("商品不在当前校区");
            }
            BigDecimal sum = money(mch, "shipping");
            JsonArray list = new JsonArray();
            for (JsonObject line : group) {
                sum = sum.add(total(line));
                list.add(Store.pick(line, "commodity_id", "specify_id", "num", "title", "specify_amount", "cover",
                        "prompt"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("mch_id", Store.str(mch, "mchid"));
            o.addProperty("mch_name", Store.str(mch, "name"));
            o.addProperty("shipping", Store.str(mch, "shipping"));
            o.addProperty("amount", format(sum));
            o.add("list", list);
            commodity.add(o);
            amount = amount.add(sum);
        }
        data.addProperty("amount", format(amount));
        data.add("commodity", commodity);
        return data;
    }

    /** The lines of a confirmOrder request. */
    private static List<JsonObject> lines(Req req) throws ApiError {
        List<JsonObject> lines = new ArrayList<>();
        if ("cart".equals(req.param("type"))) {
            for (JsonObject row : cartRows(req, req.param("cart_id", ""))) {
                lines.add(line(req.store(), Store.str(row, "commodity_id"), Store.str(row, "specify_id"),
                        Store.str(row, "num"), true));
            }
            if (lines.isEmpty()) {
                throw new ApiError("请选择要结算的商品");
            }
        } else {
            req.userId();
            lines.add(line(req.store(), req.need("commodity_id"), req.need("specify_id"), req.need("num"), true));
        }
        return lines;
    }

    /** {campus_id, user_id, cart_id, addr_id, coupon_id, remarks[mch_id]}: orders the cart rows, which leave the cart. */
    private static Object placeOrder(Req req) throws ApiError {
        Store store = req.store();
        List<JsonObject> rows = cartRows(req, req.param("cart_id", ""));
        if (rows.isEmpty()) {
            throw new ApiError("请选择要结算的商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject row : rows) {
            lines.add(line(store, Store.str(row, "commodity_id"), Store.str(row, "specify_id"), Store.str(row, "num"),
                    true));
        }
        String remarks = "";
        Map<String, List<JsonObject>> groups = byMerchant(lines);
        for (String mch : groups.keySet()) {
            String remark = req.param("remarks[" + mch + "]", "").trim();
            if (!remark.isEmpty()) {
                remarks += (remarks.isEmpty() ? "" : "；")
                        + (groups.size() > 1 ? Store.str(store.find("merchants", "mchid", mch), "name") + "：" : "")
                        + remark;
            }
        }
        JsonObject trade = newTrade(req, lines, remarks, "1");
        store.table("carts").removeAll(rows);
        return orderNumber(req, trade);
    }

    /**
     * {campus_id, user_id, commodity_id, specify_id, num, remarks, coupon_id, addr_id}, and for travel goods use_date
     * and travel_id ("3,7"): orders one line.
     */
    private static Object directly(Req req) throws ApiError {
        Store store = req.store();
        JsonObject line = line(store, req.need("commodity_id"), req.need("specify_id"), req.need("num"), true);
        JsonObject goods = store.find("goods", "commodity_id", Store.str(line, "commodity_id"));
        String type = "1";
        for (JsonObject s : store.table("scopes")) {
            for (JsonElement c : s.getAsJsonArray("child")) {
                if (Store.str(c.getAsJsonObject(), "scope_id").equals(Store.str(goods, "scope_id"))) {
                    type = Store.str(s, "scope_type");
                }
            }
        }
        JsonArray travel = new JsonArray();
        String useDate = "";
        if ("2".equals(type)) {
            useDate = req.param("use_date", "");
            if (!useDate.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiError("请选择出行时间");
            }
            if (useDate.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
                throw new ApiError("出行时间已过");
            }
            for (String id : req.param("travel_id", "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                JsonObject t = store.find("travels", "travel_id", id);
                if (t == null || !req.userId().equals(Store.str(t, "userid"))) {
                    throw new ApiError("出行人不存在");
                }
                travel.add(Store.pick(t, "travel_id", "userid", "name", "mobile", "id_card"));
            }
            if (travel.size() == 0) {
                throw new ApiError("请选择出行人");
            }
        }
        List<JsonObject> lines = new ArrayList<>();
        lines.add(line);
        JsonObject trade = newTrade(req, lines, req.param("remarks", "").trim(), type);
        trade.addProperty("use_time", useDate);
        trade.add("travel", travel);
        return orderNumber(req, trade);
    }

    /**
     * A new unpaid order of the lines: priced from the lines, each merchant's shipping and the coupon (coupon_id, which
     * is used up), sent to the user's address addr_id in campus campus_id; takes the stock.
     */
    private static JsonObject newTrade(Req req, List<JsonObject> lines, String remarks, String type) throws ApiError {
        Store store = req.store();
        String user = req.userId();
        JsonObject campus = store.find("campuses", "campus_id", req.need("campus_id"));
        JsonObject addr = store.find("addresses", "addrid", req.param("addr_id"));
        if (addr == null || !user.equals(Store.str(addr, "user_id"))) {
            throw new ApiError("请选择收货地址");
        }
        if (campus == null || !Store.str(campus, "campus_id").equals(Store.str(addr, "campusid"))) {
            throw new ApiError("收货地址不在当前校区");
        }
        BigDecimal amount = BigDecimal.ZERO, shipping = BigDecimal.ZERO;
        String names = "";
        Map<String, List<JsonObject>> groups = byMerchant(lines);
        for (List<JsonObject> group : groups.values()) {
            JsonObject mch = store.find("merchants", "mchid", Store.str(group.get(0), "mch_id"));
            if (!Store.str(campus, "campus_id").equals(Store.str(mch, "campus_id"))) {
                throw new ApiError("商品不在当前校区");
            }
            shipping = shipping.add(money(mch, "shipping"));
            names += (names.isEmpty() ? "" : "、") + Store.str(mch, "name");
            for (JsonObject line : group) {
                amount = amount.add(total(line));
            }
        }
        amount = amount.add(shipping);
        JsonObject coupon = null;
        String couponId = req.param("coupon_id", "");
        if (!couponId.isEmpty()) {
            coupon = store.find("coupons", "coupon_id", couponId);
            if (coupon == null || !user.equals(Store.str(coupon, "userid")) || !"1".equals(status(coupon))) {
                throw new ApiError("优惠券不可用");
            }
            if (amount.compareTo(money(coupon, "amount")) < 0) {
                throw new ApiError("订单金额不满足优惠券的使用条件");
            }
            amount = amount.subtract(money(coupon, "sub")).max(BigDecimal.ZERO);
        }
        for (JsonObject line : lines) {
            take(store, line, 1);
        }
        if (coupon != null) {
            coupon.addProperty("status", "2");
        }
        Date now = new Date();
        JsonObject trade = new JsonObject();
        String id = store.nextId("trades");
        trade.addProperty("trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        trade.addProperty("order_id", id);
        trade.addProperty("userid", user);
        trade.addProperty("type", type);
        trade.addProperty("mchid", groups.keySet().iterator().next());
        trade.addProperty("mch_name", names);
        trade.addProperty("campus_id", Store.str(campus, "campus_id"));
        trade.addProperty("campus_name", Store.str(campus, "title"));
        trade.addProperty("addr_name", Store.str(addr, "name"));
        trade.addProperty("addr_mobile", Store.str(addr, "mobile"));
        trade.addProperty("addr_ress", Store.str(addr, "ress"));
        trade.addProperty("amount", format(amount));
        trade.addProperty("shipping", format(shipping));
        trade.addProperty("remarks", remarks);
        trade.addProperty("status", "1");
        trade.addProperty("service_status", "0");
        trade.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        trade.addProperty("use_time", "");
        trade.add("travel", new JsonArray());
        trade.addProperty("coupon_id", coupon == null ? "" : couponId);
        trade.addProperty("coupon_token", coupon == null ? "" : UUID.randomUUID().toString().replace("-", ""));
        JsonArray list = new JsonArray();
        for (JsonObject line : lines) {
            list.add(Store.pick(line, "commodity_id", "specify_id", "specify_name", "title", "num", "cover",
                    "specify_amount", "flash"));
        }
        trade.add("commodity_list", list);
        store.table("trades").add(trade);
        return trade;
    }

    private static JsonObject orderNumber(Req req, JsonObject trade) {
        req.message("下单成功");
        return Store.pick(trade, "trade_no", "coupon_token", "order_id");
    }

    /** Gives back what an unpaid order took (stock, flash-sale count, coupon) when it is cancelled. */
    static void release(Store store, JsonObject trade) {
        for (JsonElement e : trade.getAsJsonArray("commodity_list")) {
            take(store, e.getAsJsonObject(), -1);
        }
        JsonObject coupon = store.find("coupons", "coupon_id", Store.str(trade, "coupon_id"));
        if (coupon != null) {
            coupon.addProperty("status", "1");
        }
    }

    /** Takes (sign 1) or gives back (-1) the line's num from the spec's stock and its flash-sale slot. */
    private static void take(Store store, JsonObject line, int sign) {
        int num = sign * Integer.parseInt(Store.str(line, "num"));
        JsonObject spec = spec(store.find("goods", "commodity_id", Store.str(line, "commodity_id")),
                Store.str(line, "specify_id"));
        if (spec != null) {
            spec.addProperty("stock", String.valueOf(Integer.parseInt(Store.str(spec, "stock")) - num));
        }
        String seed = Store.str(line, "flash");
        JsonObject flash = seed == null ? null : BrowseApi.flashGoods(store, seed);
        if (flash != null) {
            flash.addProperty("purchase", String.valueOf(Integer.parseInt(Store.str(flash, "purchase")) + num));
        }
    }

    /**
     * One order line of the goods's spec: title, specify_name, cover, mch_id, num and the unit price specify_amount.
     * A spec in a running flash-sale slot is sold at the flash price while the slot has enough left (prompt "2",
     * "flash" = its seed_id), else at the spec's price (prompt "1"); "3": its slot is over; "0": no flash sale.
     */
    private static JsonObject line(Store store, String commodityId, String specifyId, String num, boolean stock)
            throws ApiError {
        JsonObject goods = store.find("goods", "commodity_id", commodityId);
        if (goods == null) {
            throw new ApiError("商品不存在");
        }
        JsonObject spec = spec(goods, specifyId);
        if (spec == null) {
            throw new ApiError("请选择商品规格");
        }
        if (!num.matches("[1-9]\\d{0,4}")) {
            throw new ApiError("购买数量有误");
        }
        int n = Integer.parseInt(num);
        JsonObject line = Store.pick(goods, "commodity_id", "title", "cover", "mch_id");
        line.addProperty("specify_id", specifyId);
        line.addProperty("specify_name", Store.str(spec, "title"));
        line.addProperty("num", String.valueOf(n));
        line.addProperty("specify_amount", Store.str(spec, "amount"));
        line.addProperty("prompt", "0");
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject slot : store.table("flashsale")) {
            long start = store.startedAt + slot.get("start").getAsLong();
            long end = store.startedAt + slot.get("end").getAsLong();
            for (JsonElement e : slot.getAsJsonArray("goods")) {
                JsonObject f = e.getAsJsonObject();
                if (!commodityId.equals(Store.str(f, "commodity_id")) || !specifyId.equals(Store.str(f, "specify_id"))) {
                    continue;
                }
                if (start <= now && now < end) {
                    int left = Integer.parseInt(Store.str(f, "buynum")) - Integer.parseInt(Store.str(f, "purchase"));
                    if (n <= left) {
                        line.addProperty("prompt", "2");
                        line.addProperty("specify_amount", Store.str(f, "buyprice"));
                        line.addProperty("flash", Store.str(f, "seed_id"));
                    } else {
                        line.addProperty("prompt", "1");
                    }
                } else if (end <= now && "0".equals(Store.str(line, "prompt"))) {
                    line.addProperty("prompt", "3");
                }
            }
        }
        if (stock) {
            checkStock(store, line, n);
        }
        return line;
    }

    private static void checkStock(Store store, JsonObject line, int num) throws ApiError {
        JsonObject spec = spec(store.find("goods", "commodity_id", Store.str(line, "commodity_id")),
                Store.str(line, "specify_id"));
        if (num > Integer.parseInt(Store.str(spec, "stock"))) {
            throw new ApiError(Store.str(line, "title") + " 库存不足");
        }
    }

    private static JsonObject spec(JsonObject goods, String specifyId) {
        if (goods != null) {
            for (JsonElement e : goods.getAsJsonArray("specify")) {
                if (Store.str(e.getAsJsonObject(), "specify_id").equals(specifyId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Map<String, List<JsonObject>> byMerchant(List<JsonObject> lines) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            groups.computeIfAbsent(Store.str(line, "mch_id"), k -> new ArrayList<>()).add(line);
        }
        return groups;
    }

    private static BigDecimal total(JsonObject line) {
        return money(line, "specify_amount").multiply(new BigDecimal(Store.str(line, "num")));
    }

    static BigDecimal money(JsonObject row, String field) {
        return new BigDecimal(Store.str(row, field));
    }

    static String format(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- coupons

    /** {user_id, amount}: the user's coupons that can still be used, those the amount reaches first. */
    private static Object couponList(Req req) throws ApiError {
        BigDecimal amount = new BigDecimal(req.need("amount"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.store().where("coupons", "userid", req.userId())) {
            if ("1".equals(status(c))) {
                rows.add(coupon(c));
            }
        }
        rows.sort(Comparator.comparing((JsonObject c) -> money(c, "amount").compareTo(amount) > 0)
                .thenComparing(c -> money(c, "sub"), Comparator.reverseOrder()));
        return list(rows);
    }

    /** {user_id}: all the user's coupons, unused first. */
    private static Object userCoupon(Req req) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.store().where("coupons", "userid", req.userId())) {
            rows.add(coupon(c));
        }
        rows.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "status")));
        return list(rows);
    }

    /** "1" unused, "2" used, "3" expired (unused after its expire_time day). */
    private static String status(JsonObject coupon) {
        if ("1".equals(Store.str(coupon, "status"))
                && Store.str(coupon, "expire_time").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            return "3";
        }
        return Store.str(coupon, "status");
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject o = Store.pick(c, "coupon_id", "sub", "amount", "expire_time");
        o.addProperty("status", status(c));
        return o;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    // ---- pay

    /**
     * {user_id, trade_no, type "wechat"/"ali"/"balance", coupon_token, password (balance)}: for WeChat and Alipay the
     * pay request for the payment kit; from the balance, with the pay password, the order is paid at once.
     */
    private static Object unifiedTrade(Req req) throws ApiError {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject trade = OrderApi.trade(req);
        if (!"1".equals(Store.str(trade, "status"))) {
            throw new ApiError("该订单不是待付款订单");
        }
        String token = req.param("coupon_token", "");
        if (!token.isEmpty() && !token.equals(Store.str(trade, "coupon_token"))) {
            throw new ApiError("优惠券信息已失效");
        }
        String type = req.param("type", "");
        if (type.equals("wechat") || type.equals("ali")) {
            JsonObject pay = Store.pick(trade, "trade_no", "amount");
            pay.addProperty("type", type);
            pay.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            return pay;
        }
        if (!type.equals("balance")) {
            throw new ApiError("不支持的支付方式");
        }
        if (!store.hasPassword(user, "pay_password")) {
            throw new ApiError("请先设置支付密码");
        }
        if (!store.checkPassword(user, "pay_password", req.param("password"))) {
            throw new ApiError("支付密码错误");
        }
        BigDecimal balance = money(user, "balance");
        if (balance.compareTo(money(trade, "amount")) < 0) {
            throw new ApiError("余额不足");
        }
        user.addProperty("balance", format(balance.subtract(money(trade, "amount"))));
        trade.addProperty("status", "2");
        trade.addProperty("pay_type", type);
        req.message("支付成功");
        return null;
    }

    /** {member_id, trade_no}: whether the order has been paid. */
    private static Object tradeDetection(Req req) throws ApiError {
        JsonObject trade = req.store().find("trades", "trade_no", req.need("trade_no"));
        if (trade == null || !Store.str(trade, "userid").equals(req.param("member_id"))) {
            throw new ApiError("订单不存在");
        }
        if ("1".equals(Store.str(trade, "status"))) {
            throw new ApiError("订单尚未支付");
        }
        req.message("支付成功");
        return null;
    }
}
