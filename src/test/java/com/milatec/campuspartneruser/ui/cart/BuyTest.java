/*
 * Checks the buying flows against the seeded backend: the cart tab's checking, editing and
 * checkout; confirming an order with address, coupon and remark; buying a flash sale item now;
 * paying by balance; booking a trip; and the coupon list. Each test logs in first, then walks the
 * screens through TestApp, handing results back with deliver. It checks the texts on screen and
 * the rows the backend stores after each step, such as cart rows, trades, coupons and the user's
 * balance.
 */
package com.milatec.campuspartneruser.ui.cart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.cart.cartfgt.CartFgt;
import com.milatec.campuspartneruser.ui.gm.ShopDetailsAty;
import com.milatec.campuspartneruser.ui.gm.fshopdetails.FShopDetailsAty;
import com.milatec.campuspartneruser.ui.mine.favorable.FavorableAty;
import com.milatec.campuspartneruser.ui.order.OrderInfoAty;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs before every test: logs in as the seeded user, then picks campus 2 in the "id&&name"
     * form; tests that need campus 1 overwrite it.
     */
    @Before
    public void logIn() {
        TestApp.logIn(MOBILE, PASSWORD);
        ProjectCache.saveCityId("2&&西区校园");
    }

    /** The cart tab's checkout of what is checked. */
    static ArrirmOrderMoreAty checkout() {
        // The cart tab is index 2, and its settle button starts the confirm screen with whatever
        // the cart has checked.
        MainAty main = start(MainAty.class, null);
        tapTab(main, 2);
        tap(main, R.id.tv_cart_suborder);
        return next(main);
    }

    /** The user's cart row of the goods. */
    JsonObject cart(String commodityId) {
        // Rows are matched by string value; this returns null once the row is deleted.
        return storedRow("carts", "userid", "1", "commodity_id", commodityId);
    }

    @Test
    public void cartSelectsEditsAndChecksOut() {
        MainAty main = start(MainAty.class, null);
        tapTab(main, 2);
        // The main screen adds the cart fragment under its class name as the tag.
        CartFgt cart = (CartFgt) main.getSupportFragmentManager().findFragmentByTag(CartFgt.class.getName());
        View root = cart.getView();
        // campus 2: the apples (2 x 9.90) and the milk tea (10.00) of two merchants, both checked
        assertEquals(2, all(root, R.id.tv_listcart_mername).size());
        assertEquals("西区水果店", text(root, R.id.tv_listcart_mername, 0));
        assertEquals("合计：￥29.80", text(root, R.id.tv_cart_allprice, 0));

        // Unchecking the second merchant clears the milk tea (goods 5) in the store, and the total
        // drops 29.80 - 10.00 = 19.80.
        tap(all(root, R.id.imgv_shop_select).get(1));
        assertEquals("0", Store.str(cart("5"), "checked"));
        assertEquals("合计：￥19.80", text(root, R.id.tv_cart_allprice, 0));
        // Unchecking the first merchant clears the apples (goods 4) as well, so nothing is checked
        // and the total is 0.00; settling then only shows a message.
        tap(all(root, R.id.tv_listcart_select).get(0));
        assertEquals("0", Store.str(cart("4"), "checked"));
        assertEquals("合计：￥0.00", text(root, R.id.tv_cart_allprice, 0));
        tap(root.findViewById(R.id.tv_cart_suborder));
        assertEquals("请选择要结算的商品", toast());
        // Select all checks both again: 19.80 + 10.00 = 29.80.
        tap(root.findViewById(R.id.imgv_cart_selectall));
        assertEquals("合计：￥29.80", text(root, R.id.tv_cart_allprice, 0));

        tap(root.findViewById(R.id.tv_cart_edit));
        assertEquals(View.VISIBLE, all(root, R.id.linear_shoping_editlayout).get(0).getVisibility());
        // In edit mode, add on the milk tea's row raises it from 1 to 2; two subtracts bring it
        // back to 1 and then refuse, and the stored count stays "1".
        tap(all(root, R.id.tv_shop_add).get(1));
        assertEquals("2", text(root, R.id.tv_shop_number, 1));
        tap(all(root, R.id.tv_shop_sub).get(1));
        tap(all(root, R.id.tv_shop_sub).get(1));
        assertEquals("不能再少了", toast());
        assertEquals("1", Store.str(cart("5"), "num"));

        tap(root.findViewById(R.id.tv_cart_edit));
        tap(root.findViewById(R.id.tv_cart_suborder));
        // The confirm screen shows its own total, ￥33.80, not the cart's ￥29.80.
        ArrirmOrderMoreAty confirm = next(main);
        assertEquals("￥33.80", text(root(confirm), R.id.tv_arrirmoerder_allPrice, 0));

        // delete what is checked: the milk tea
        tap(root.findViewById(R.id.tv_cart_edit));
        // After the earlier select all, unchecking the first merchant leaves only the milk tea
        // checked; in edit mode the same button then deletes it, and one merchant remains.
        tap(all(root, R.id.tv_listcart_select).get(0));
        tap(root.findViewById(R.id.tv_cart_suborder));
        assertNull(cart("5"));
        assertEquals(1, all(root, R.id.tv_listcart_mername).size());
        tap(root.findViewById(R.id.tv_cart_edit));
    }

    @Test
    public void confirmCartOrderWithAddressCouponAndRemark() {
        ArrirmOrderMoreAty page = checkout();
        // the default address is in the other campus: none is chosen
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_arrirmoerder_addAddress).getVisibility());
        // Submitting with no address only shows a message.
        tap(page, R.id.tv_arrirmorder_suborder);
        assertEquals("请选择收货地址！", toast());

        tap(page, R.id.tv_arrirmoerder_addAddress);
        Activity addresses = next(page);
        tapRow(list(addresses, R.id.swipe_myaddress_listdata), 1);
        // The address list's result is handed back to the confirm screen by hand, because each
        // screen here is built on its own.
        deliver(page, addresses);
        assertEquals("收货地址：西区校园,图书馆一楼服务台", text(root(page), R.id.tv_person_address, 0));

        tap(page, R.id.vLinear_arrirmoerder_Coupon);
        FavorableAty coupons = next(page);
        assertEquals("满100.00可用", text(root(coupons), R.id.vTv_favoradle_amountPrice, 1));
        // Row 1 needs an order of 100.00 and is refused; row 0 takes 5.00 off, so ￥33.80 becomes
        // ￥28.8 on screen and "28.80" in the stored trade.
        tapRow(list(coupons, R.id.swipe_favorable_listData), 1);
        assertEquals("条件不满足", toast());
        tapRow(list(coupons, R.id.swipe_favorable_listData), 0);
        deliver(page, coupons);
        assertEquals("￥28.8", text(root(page), R.id.tv_arrirmoerder_allPrice, 0));
        assertEquals("-￥5.00", text(root(page), R.id.vTv_arrirmoerder_CouponPrice, 0));

        ((EditText) all(root(page), R.id.tv_arrirmorder_remark).get(0)).setText("放前台");
        tap(page, R.id.tv_arrirmorder_suborder);
        PayAty pay = next(page);
        assertEquals("￥28.8", text(root(pay), R.id.tv_pay_total, 0));
        // The pay screen gets the trade_no extra, which is used to look up the stored trade.
        JsonObject trade = store().find("trades", "trade_no", pay.getIntent().getStringExtra("trade_no"));
        assertEquals("28.80", Store.str(trade, "amount"));
        assertEquals("西区水果店：放前台", Store.str(trade, "remarks"));
        assertEquals("2", Store.str(store().find("coupons", "coupon_id", "1"), "status"));
        assertNull(cart("4"));
    }

    @Test
    public void buyFlashSaleGoodsNowAtTheFlashPriceWhileSomeAreLeft() {
        // Flash sale goods 1 belong to campus 1; inittime and the two offsets around
        // store().startedAt mark the sale as running.
        ProjectCache.saveCityId("1&&东区校园");
        Intent intent = new Intent().putExtra("seed_id", "1").putExtra("id", "1").putExtra("type", "1")
                .putExtra("inittime", String.valueOf(store().startedAt)).putExtra("startTime", "-3600")
                .putExtra("endTime", "7200");
        Activity goods = start(FShopDetailsAty.class, intent);
        tap(goods, R.id.fbtn_shopdetails_get);
        ArrirmOrderMoreAty page = next(goods);
        assertEquals("商品正在抢购打折中", toast());
        assertEquals("￥32.00", text(root(page), R.id.tv_arrirmoerder_allPrice, 0));
        tap(page, R.id.tv_arrirmorder_suborder);
        PayAty pay = next(page);
        assertEquals("32.00", Store.str(store().find("trades", "trade_no", pay.getIntent().getStringExtra("trade_no")),
                "amount"));
        JsonObject flash = store().table("flashsale").get(0).getAsJsonArray("goods").get(0).getAsJsonObject();
        // Buying one item moves the stored purchase count to "6".
        assertEquals("6", Store.str(flash, "purchase"));

        // With purchase raised to 20, the next buy-now reports too few sale items and prices at
        // 42.00, not 32.00.
        flash.addProperty("purchase", "20");
        tap(goods, R.id.fbtn_shopdetails_get);
        page = next(goods);
        assertEquals("抢购商品不足将使用原价购买", toast());
        assertEquals("￥42.00", text(root(page), R.id.tv_arrirmoerder_allPrice, 0));
    }

    @Test
    public void payByWechatStaysUnpaidAndByBalanceWithThePayPassword() {
        Intent intent = new Intent().putExtra("trade_no", "20240504100001").putExtra("payTotal", "11.00");
        PayAty page = start(PayAty.class, intent);
        assertEquals("余额：￥200.0", text(root(page), R.id.tv_pay_balance, 0));
        // Submitting without choosing balance leaves the trade unpaid.
        tap(page, R.id.tv_pay_sub);
        assertEquals("订单尚未支付", toast());

        tap(page, R.id.pay_balpay);
        // password, balance, answer
        String[][] tries = {{"000000", "200.00", "支付密码错误"}, {"112233", "10.00", "余额不足"},
                {"112233", "200.00", "支付成功"}};
        for (String[] t : tries) {
            store().user("1").addProperty("balance", t[1]);
            tap(page, R.id.tv_pay_sub);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("支付金额：￥11.00", dialogMessage());
            ((EditText) shadowOf(dialog).getView()).setText(t[0]);
            confirm();
            assertEquals(t[2], toast());
        }
        OrderInfoAty info = next(page);
        assertEquals("待发货", text(root(info), R.id.tv_order_state, 0));
        JsonObject trade = store().find("trades", "trade_no", "20240504100001");
        // Paying moves the trade to status "2" and starts the order screen, which shows 待发货.
        assertEquals("2", Store.str(trade, "status"));
        assertEquals("189.00", Store.str(store().user("1"), "balance"));
    }

    @Test
    public void buyATripNowWithDateAndTravellers() {
        ProjectCache.saveCityId("1&&东区校园");
        ShopDetailsAty goods = start(ShopDetailsAty.class, new Intent().putExtra("id", "3"));
        tap(goods, R.id.fbtn_shopdetails_get);
        ArrirmOrderMoreAty page = next(goods);
        // Goods 3 is a trip in campus 1, where the user's default address is, so one is already
        // chosen.
        assertEquals("收货地址：东区校园,学生公寓3号楼201", text(root(page), R.id.tv_person_address, 0));
        tap(page, R.id.tv_arrirmorder_suborder);
        assertEquals("请选择出行时间！", toast());

        tap(page, R.id.linear_person_timelayout);
        // The date three days ahead is set on the dialog before its positive button; the trade
        // stores it as yyyy-MM-dd (%tF).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        confirm();
        tap(page, R.id.tv_arrirmorder_suborder);
        assertEquals("请选择出行人！", toast());

        tap(page, R.id.linear_person_personLayout);
        Activity travellers = next(page);
        // Row 1 of the travellers list is 李四; one traveller gives one row on the confirm screen.
        tapRow(list(travellers, R.id.swipe_myperson_listdata), 1);
        deliver(page, travellers);
        assertEquals(1, rows(page.findViewById(R.id.recv_person_personList)));
        tap(page, R.id.tv_arrirmorder_suborder);
        PayAty pay = next(page);
        JsonObject trade = store().find("trades", "trade_no", pay.getIntent().getStringExtra("trade_no"));
        assertEquals("2", Store.str(trade, "type"));
        assertEquals(String.format("%tF", day), Store.str(trade, "use_time"));
        assertEquals("李四", Store.str(trade.getAsJsonArray("travel").get(0).getAsJsonObject(), "name"));
        assertEquals("128.00", Store.str(trade, "amount"));
    }

    @Test
    public void myCouponsFromTheMineTab() {
        // Opens the Mine tab's coupon entry and follows the screen it starts.
        FavorableAty page = next(tapMineEntry(R.id.mine_myDiscountCoupon));
        assertEquals(3, all(root(page), R.id.vTv_favoradle_price).size());
        // Of the user's three coupons, the first hides its status image and the third shows it,
        // with its end date of 2020-01-01.
        assertEquals(View.GONE, all(root(page), R.id.vImgv_favoradle_stateus).get(0).getVisibility());
        assertEquals(View.VISIBLE, all(root(page), R.id.vImgv_favoradle_stateus).get(2).getVisibility());
        assertEquals("有效期至：2020-01-01", text(root(page), R.id.vTv_favoradle_expireTiem, 2));
    }
}
