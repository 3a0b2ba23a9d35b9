/*
 * Robolectric tests of the order screens: the list by state, detail actions, refund and exchange
 * requests, reviews with pictures, and lifecycle handling of the orders screen. Before each test
 * the user logs in and picks a campus. The tests then work on seeded trades found in the Backend
 * rule's store by trade number. Actions go through the screens and their confirm dialogs. Results
 * are checked both in toasts or view texts and in stored trade fields such as status and
 * service_status. The static helpers find a list page by its type, its list view, and all the text
 * under a view.
 */
package com.milatec.campuspartneruser.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.campuspartneruser.ui.gm.AllCommentAty;
import com.milatec.campuspartneruser.ui.mine.comment.MyCommentAty;
import com.milatec.campuspartneruser.ui.order.framgent.OrderAllFgt;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.frame.web.Backend;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Trade numbers of seeded trades. The detail tests show SHIPPED as 已发货, REFUSED as 退款被拒绝, TRIP
     * as 待发货, and UNPAID with a cancel button.
     */
    static final String SHIPPED = "20240501100001", REFUSED = "20240502100001", TRIP = "20240503100001",
            UNPAID = "20240504100001";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Runs before each test, so the order screens load with both a log-in and a chosen campus
        // in place.
        TestApp.logIn(MOBILE, PASSWORD);
        chooseCampus();
    }

    JsonObject trade(String tradeNo) {
        // Looks up the stored trade by its trade number, for checks on its fields after an action.
        return store().find("trades", "trade_no", tradeNo);
    }

    static OrderInfoAty detail(String tradeNo) {
        // Opens the detail screen directly, passing the trade number as the trade_no extra.
        return start(OrderInfoAty.class, new Intent().putExtra("trade_no", tradeNo));
    }

    static View page(Activity orders, String type) {
        // Searches the screen's current fragments for the list page whose type field equals type.
        // When none matches, it throws an AssertionError that names the type.
        for (Fragment f : ((MyOrderAty) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderAllFgt && type.equals(((OrderAllFgt) f).type)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The order list of a page of the orders screen. */
    static SwipeToLoadRecyclerView orderList(View page) {
        return page.findViewById(R.id.swipe_orderall_listdata);
    }

    @Test
    public void myOrdersByStateWithPayDoneReviewAndDelete() throws ReflectiveOperationException {
        // Opens the orders screen from the Mine tab. Its default page mixes orders of different
        // states.
        Activity orders = next(tapMineEntry(R.id.mine_order));
        View all = page(orders, "default");
        // newest first, two a page
        assertEquals(2, rows(orderList(all)));
        assertEquals("待付款", text(all, R.id.tv_order_state, 0));
        assertEquals("付款", text(all, R.id.fbtn_order_btnOne, 0));
        // Buttons depend on state: the second row's delete button is hidden.
        assertEquals(View.GONE, all(all, R.id.fbtn_order_delete).get(1).getVisibility());
        // Loading more appends the next two orders, giving 4 rows. The third row is the refused
        // refund.
        pull(orderList(all), true);
        assertEquals(4, rows(orderList(all)));
        assertEquals("退款被拒绝", text(row(orderList(all), 2), R.id.tv_order_state, 0));

        // Row 0 is unpaid. Its first button starts PayAty with the total as a two-decimal string.
        tap(all(row(orderList(all), 0), R.id.fbtn_order_btnOne).get(0));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayAty.class.getName(), pay.getComponent().getClassName());
        assertEquals("11.00", pay.getStringExtra("payTotal"));

        // Row 3 is SHIPPED. After the confirm dialog, the store records status "5" for it.
        tap(all(row(orderList(all), 3), R.id.fbtn_order_btnOne).get(0));
        assertEquals("是否确认订单完成？", dialogMessage());
        confirm();
        assertEquals("订单已完成", toast());
        assertEquals("5", Store.str(trade(SHIPPED), "status"));
        // A refresh reloads only the first page, so the list is back to 2 rows.
        pull(orderList(all), false);
        assertEquals(2, rows(orderList(all)));

        // The page of type beenship now holds only the order just completed.
        tap(orders, R.id.tv_myorder_waitComment);
        View toReview = page(orders, "beenship");
        assertEquals(1, rows(orderList(toReview)));
        // Its first button opens the review screen with that order's trade number.
        tap(all(toReview, R.id.fbtn_order_btnOne).get(0));
        Intent review = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommentOrderAty.class.getName(), review.getComponent().getClassName());
        assertEquals(SHIPPED, review.getStringExtra("trade_no"));

        // Deleting the only order empties the page and shows its empty view.
        tap(all(toReview, R.id.fbtn_order_delete).get(0));
        assertEquals("确认删除订单？", dialogMessage());
        confirm();
        assertEquals("订单已删除", toast());
        assertEquals(0, rows(orderList(toReview)));
        assertEquals(View.VISIBLE, toReview.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void orderDetailByState() {
        // TRIP has no delete button. Confirming the main button changes it in place to 待评价, with
        // 评价 as the new button text.
        OrderInfoAty trip = detail(TRIP);
        assertEquals("收货人：小明", text(root(trip), R.id.tv_person_name, 0));
        assertEquals("2024-06-01", text(root(trip), R.id.vTv_person_time, 0));
        assertEquals("姓名：张三", text(root(trip), R.id.vTv_myperson_Name, 0));
        assertEquals("待发货", text(root(trip), R.id.tv_order_state, 0));
        assertEquals("申请售后", text(root(trip), R.id.tv_btn, 0));
        assertEquals(View.GONE, trip.findViewById(R.id.fbtn_btn_delete).getVisibility());
        tap(trip, R.id.fbtn_btn);
        confirm();
        assertEquals("待评价", text(root(trip), R.id.tv_order_state, 0));
        assertEquals("评价", text(root(trip), R.id.fbtn_btn, 0));

        // A refused refund shows both the refund reason and the refusal reason, and the order can
        // be deleted.
        OrderInfoAty refused = detail(REFUSED);
        assertEquals("退款被拒绝", text(root(refused), R.id.tv_order_state, 0));
        assertEquals("退款原因：薯片碎了", text(root(refused), R.id.orderinfo_huanhuo, 0));
        assertEquals("拒绝理由：配送时包装完好", text(root(refused), R.id.orderinfo_jujie, 0));
        tap(refused, R.id.fbtn_btn_delete);
        confirm();
        assertEquals("订单已删除", toast());

        // Cancelling an unpaid order closes the screen after a delay, stores status "0" and sets
        // ORDER_ISREFRESH2.
        OrderInfoAty unpaid = detail(UNPAID);
        assertEquals("取消订单", text(root(unpaid), R.id.tv_btn, 0));
        tap(unpaid, R.id.tv_btn);
        assertEquals("确认取消订单？", dialogMessage());
        confirm();
        assertEquals("订单已取消", toast());
        waitDelays();
        assertTrue(unpaid.isFinishing());
        assertEquals("0", Store.str(trade(UNPAID), "status"));
        assertTrue(AppConfig.ORDER_ISREFRESH2);
    }

    @Test
    public void applyForRefundAndExchangeAndCancelThem() {
        // On a shipped order, the main button opens the after-sale choice screen after a confirm
        // dialog.
        OrderInfoAty info = detail(SHIPPED);
        tap(info, R.id.tv_btn);
        assertEquals("确认申请售后？", dialogMessage());
        confirm();
        Activity apply = next(info);
        tap(apply, R.id.tv_applyaftersale_reimburse);
        ReimburseAty refund = next(apply);
        assertEquals("订单号：" + SHIPPED, text(root(refund), R.id.vTvOrderNumger, 0));
        // Submitting without a reason is refused.
        tapMenu(refund, R.id.menu_sub);
        assertEquals("请输入退款原因", toast());
        type(refund, R.id.edtv_releaseused_leavemessage, "少送一瓶");
        // The counter shows typed characters out of 120: 4 for this four-character reason.
        assertEquals("4/120", text(root(refund), R.id.tv_number, 0));
        tapMenu(refund, R.id.menu_sub);
        assertEquals("退款申请已提交", toast());
        // A successful submit closes both the choice screen and the detail screen. The stored
        // service_status becomes "1", which the reopened detail shows as 退款申请中.
        assertTrue(apply.isFinishing() && info.isFinishing());
        assertEquals("1", Store.str(trade(SHIPPED), "service_status"));

        info = detail(SHIPPED);
        assertEquals("退款申请中", text(root(info), R.id.tv_order_state, 0));
        assertEquals("取消申请退款", text(root(info), R.id.tv_btn, 0));
        // Cancelling turns the open detail back to 已发货 without reopening it.
        tap(info, R.id.tv_btn);
        confirm();
        assertEquals("已取消退款申请", toast());
        assertEquals("已发货", text(root(info), R.id.tv_order_state, 0));

        // Follows the same path with the exchange option, and cancelling it restores
        // service_status "0".
        tap(info, R.id.tv_btn);
        confirm();
        apply = next(info);
        tap(apply, R.id.tv_applyaftersale_exchange);
        ExChangeAty exchange = next(apply);
        type(exchange, R.id.edtv_releaseused_leavemessage, "想换大包装");
        tapMenu(exchange, R.id.menu_sub);
        assertEquals("换货申请已提交", toast());
        info = detail(SHIPPED);
        assertEquals("换货申请中", text(root(info), R.id.tv_order_state, 0));
        tap(info, R.id.tv_btn);
        confirm();
        assertEquals("已取消换货申请", toast());
        assertEquals("0", Store.str(trade(SHIPPED), "service_status"));
    }

    @Test
    public void afterSaleOrdersFromTheMineTab() {
        // The after-sale list opened from the Mine tab holds one order, the refused refund.
        Activity page = next(tapMineEntry(R.id.mine_order_return));
        assertEquals(1, all(root(page), R.id.tv_order_mchname).size());
        assertEquals("退款被拒绝", text(root(page), R.id.tv_order_state, 0));
        // Tapping that row opens its detail, which shows the REFUSED trade number.
        tapRow(list(page, R.id.swipe_orderall_listdata), 0);
        OrderInfoAty info = next(page);
        assertEquals("订单编号：" + REFUSED, text(root(info), R.id.tv_order_number, 0));
    }

    @Test
    public void reviewAnOrderWithAPicture() throws IOException, InterruptedException {
        // The review screen opens on REFUSED. Submitting before any rating is refused.
        CommentOrderAty page = start(CommentOrderAty.class, new Intent().putExtra("trade_no", REFUSED));
        assertEquals("薯片 原味", text(root(page), R.id.vTv_Commentoder_Name, 0));
        tapMenu(page, R.id.menu_sub);
        assertEquals("请给商品评分", toast());
        // As the assertion message says, index 1 among the image tiles is the add-picture tile.
        ImageView tile = (ImageView) all(root(page), R.id.imgv_imgs_img).get(1);
        // Polls up to 500 rounds, each a 10 ms sleep plus 20 ms of looper time, until the tile's
        // drawable is set. The loop stops as soon as it appears.
        for (int i = 0; i < 500 && tile.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the add-picture tile shows no drawable", tile.getDrawable());

        // With storage permission granted, the tap starts the picker for a result instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(all(root(page), R.id.imgv_imgs_img).get(1));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // Returns the inline Base64 bytes as the picked picture. The grid then has 3 image tiles.
        pickPicture(page, pick, Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4t5mRJ"
                + "MQwqmFUw/DVAAAln6IQO+zTLQAAAABJRU5ErkJggg=="));
        assertEquals(3, all(root(page), R.id.imgv_imgs_img).size());

        ((MaterialRatingBar) all(root(page), R.id.vTv_Commentoder_RaginBar).get(0)).setRating(4);
        // After a rating of 4 above, a two-character comment shows as 2/120.
        type(page, R.id.edtv_releaseused_leavemessage, "很脆");
        assertEquals("2/120", text(root(page), R.id.vTv_Commentoder_CharNumber, 0));
        tapMenu(page, R.id.menu_sub);
        assertEquals("评价成功", toast());
        // Success stores status "6" on the trade and one review row with rating "4" and one
        // uploaded picture.
        assertEquals("6", Store.str(trade(REFUSED), "status"));
        JsonObject review = store().where("valuates", "trade_no", REFUSED).get(0);
        assertEquals("4", Store.str(review, "credibility"));
        assertEquals(1, review.getAsJsonArray("picture").size());

        // The review then appears on the comment screen of commodity "2" and first in the user's
        // own reviews.
        AllCommentAty goods = start(AllCommentAty.class, new Intent().putExtra("commodity_id", "2"));
        assertTrue(texts(root(goods)).contains("很脆"));
        MyCommentAty mine = start(MyCommentAty.class, null);
        assertEquals("很脆", text(root(mine), R.id.vTv_comment_content, 0));
    }

    @Test
    public void reviewRowsShowTheirOwnCommentAndRatingOnceScrolled() {
        JsonArray goods = trade(REFUSED).getAsJsonArray("commodity_list");
        // Copies the first goods entry 7 times, so the review list has 8 rows.
        for (int i = 0; i < 7; i++) {
            goods.add(goods.get(0).deepCopy());
        }
        CommentOrderAty page = start(CommentOrderAty.class, new Intent().putExtra("trade_no", REFUSED));
        RecyclerView list = page.findViewById(R.id.recv_commentorder_listdata);
        ((MaterialRatingBar) row(list, 0).findViewById(R.id.vTv_Commentoder_RaginBar)).setRating(4);
        ((EditText) row(list, 0).findViewById(R.id.edtv_releaseused_leavemessage)).setText("很脆");
        // The rating and text set in row 0 must not show in rows 1 to 7, so each row keeps its own
        // input.
        for (int i = 1; i < 8; i++) {
            assertEquals("", rowText(list, i, R.id.edtv_releaseused_leavemessage));
            assertEquals(0, ((MaterialRatingBar) row(list, i).findViewById(R.id.vTv_Commentoder_RaginBar)).getRating(), 0);
        }
        assertEquals("很脆", rowText(list, 0, R.id.edtv_releaseused_leavemessage));
        // Rows 1 to 7 still have no rating, so the submit is refused.
        tapMenu(page, R.id.menu_sub);
        assertEquals("请给商品评分", toast());
    }

    @Test
    public void ordersComeBackRecreatedAndLetAnAnswerGoAfterTheScreenCloses() {
        // Starts the orders screen through a controller so the test drives its lifecycle by hand.
        ActivityController<MyOrderAty> orders = startController(MyOrderAty.class, new Intent().putExtra("type", "0"));
        // With the refresh flag set, recreation goes through the refresh path. The recreated
        // default page must still show 2 rows.
        AppConfig.ORDER_ISREFRESH1 = true;
        // the system makes the pages anew through their no-argument constructor
        orders.recreate();
        Backend.settle();
        assertEquals(2, rows(orderList(page(orders.get(), "default"))));
        AppConfig.ORDER_ISREFRESH1 = true;
        // The flag is set again, then the screen is shut down. settle() delivers any answer after
        // destroy, so the test fails only if that throws.
        orders.pause().resume().pause().stop().destroy();
        Backend.settle();
    }

    @Test
    public void myReviewsWithTheirImages() {
        // Adds a review by user "1" on commodity "4" with two pictures.
        JsonArray picture = new JsonArray();
        picture.add("seed/green.png");
        picture.add("seed/orange.png");
        add("valuates", "commodity_id", "4", "user_id", "1", "content", "很甜", "credibility", "5",
                "create_time", "2024-06-01 10:00").add("picture", picture);

        MyCommentAty page = next(tapMineEntry(R.id.mine_myComment));
        assertEquals("很甜", text(root(page), R.id.vTv_comment_content, 0));
        assertEquals("红富士苹果", text(root(page), R.id.vTv_comment_name, 0));
        // Tapping image tile 2 opens the viewer at pos 1, the second of the two paths, with the
        // full list passed as data.
        tap(all(root(page), R.id.imgv_imgs_img).get(2));
        Intent photo = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoViewAty.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("pos", -1));
        assertEquals("seed/orange.png", photo.getStringArrayListExtra("data").get(1));
    }

    /** All the texts shown under root, one a line. */
    static String texts(View root) {
        // Walks the view tree depth first. A TextView's text and a line break come before its
        // children's, and EditText and Button count because they extend TextView. Views that are
        // neither add nothing themselves.
        StringBuilder s = new StringBuilder();
        if (root instanceof TextView) {
            s.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                s.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
