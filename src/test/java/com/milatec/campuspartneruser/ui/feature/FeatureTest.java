/*
 * Drives the flash-sale tab and the flash goods page against the in-process Backend rule, checking
 * slot titles, countdowns, stock display, buying and teardown. Time moves through waitDelays and
 * the main looper's idle clock. Backend.settle is called after time jumps and lifecycle changes,
 * so pending answers land before the views are read.
 */
package com.milatec.campuspartneruser.ui.feature;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;
import com.milatec.campuspartneruser.ui.gm.fshopdetails.FShopDetailsAty;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheSlotsCountsDownReloadsAtTheEndAndBuysARunningSlotsGoodsAtTheFlashPrice() throws Exception {
        // Logging in is needed for the cart and order steps at the end.
        logIn(MOBILE, PASSWORD);
        chooseCampus();
        MainAty main = start(MainAty.class, null);
        tapText(main.findViewById(R.id.main_tabs), "限时抢购");
        SwipeToLoadRecyclerView slots = list(main, R.id.swipe_feature_time);
        SwipeToLoadRecyclerView goods = list(main, R.id.swipe_feature_data);
        // The store holds two slots, a running one and an upcoming one, and the running one sets
        // the title to the ending countdown.
        assertEquals(2, rows(slots));
        assertEquals("抢购中", rowText(slots, 0, R.id.vTv_feature_name));
        assertEquals("即将开始", rowText(slots, 1, R.id.vTv_feature_name));
        assertEquals("距离活动结束还剩", text(main, R.id.vTv_count_down_title));
        waitDelays();
        // Once delayed work has run, the two countdown fields read 01 and 59, joined here with a
        // colon.
        assertEquals("01:59", text(main, R.id.vTv_count_down_s) + ":" + text(main, R.id.vTv_count_down_f));

        // Row 0 is not a goods row, so 1 + 2 means two goods for the running slot, starting at
        // index 1.
        assertEquals(1 + 2, rows(goods));
        assertEquals("已经抢购5件 限量20件", rowText(goods, 1, R.id.vTv_featureData_Nubmer));
        // Sold 5 with a limit of 20 gives progress 5, not 25, so the bar holds the sold count
        // rather than a percentage.
        assertEquals(5, ((ProgressBar) row(goods, 1).findViewById(R.id.vProg_featureData_Progress)).getProgress());
        // The second goods is sold out: its completion mark shows, and tapping it must start no
        // activity.
        assertEquals(View.VISIBLE, row(goods, 2).findViewById(R.id.vImgv_featureData_Complete).getVisibility());
        tapRow(goods, 2);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The upcoming slot flips the title to the starting countdown and lists one goods with its
        // buy button hidden, so a tap opens nothing.
        tapRow(slots, 1);
        assertEquals("距离活动开始还剩", text(main, R.id.vTv_count_down_title));
        assertEquals(1 + 1, rows(goods));
        assertEquals("西湖一日游", rowText(goods, 1, R.id.vTv_featureData_Title));
        assertEquals(View.GONE, row(goods, 1).findViewById(R.id.vFbtn_featureData_Get).getVisibility());
        tapRow(goods, 1);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Two hours of looper time carry the clock past the upcoming slot's start, so the title
        // turns to the ending countdown and the buy button works.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        Backend.settle();
        assertEquals("距离活动结束还剩", text(main, R.id.vTv_count_down_title));
        row(goods, 1).findViewById(R.id.vFbtn_featureData_Get).performClick();
        // The flash page shows the flash price, the default spec with quantity 1, the buyer count
        // and its own countdown.
        FShopDetailsAty page = next(main);
        assertEquals("30.00", text(page, R.id.tv_price));
        assertEquals("已选：整箱24瓶,数量1", text(page, R.id.vTv_sp_number));
        assertEquals("5人购买", text(page, R.id.tv_shopdetails_getnumber));
        assertEquals("距离活动结束还剩", text(page, R.id.vTv_count_down_title));
        tap(page, R.id.fbtn_shopdetails_addcart);
        // Adding to the cart from the flash page stores a cart row for user 1 and spec 2.
        assertNotNull(storedRow("carts", "userid", "1", "specify_id", "2"));
        tap(page, R.id.fbtn_shopdetails_get);
        ArrirmOrderMoreAty order = next(page);
        assertTrue(!order.isFinishing());
    }

    @Test
    public void withoutSlotsShowsNoGoodsAndARefreshLoadsTheSlotsAgain() throws Exception {
        chooseCampus();
        // The slots are copied before the table is emptied, so the same rows can be put back for
        // the refresh.
        List<JsonObject> slots = new ArrayList<>(store().table("flashsale"));
        store().table("flashsale").clear();
        MainAty main = start(MainAty.class, null);
        tapText(main.findViewById(R.id.main_tabs), "限时抢购");
        SwipeToLoadRecyclerView goods = list(main, R.id.swipe_feature_data);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        store().table("flashsale").addAll(slots);
        // Across these tests, pull with false refreshes from the top and pull with true loads the
        // next page. After this refresh the indicator must have stopped.
        pull(goods, false);
        assertEquals(1 + 2, rows(goods));
        assertTrue(!goods.isRefreshing());
    }

    @Test
    public void leavingStopsTheCountdownAndAnAnswerAfterwardsIsDropped() {
        chooseCampus();
        // startController keeps lifecycle control, which the teardown below needs.
        ActivityController<MainAty> main = startController(MainAty.class, null);
        tapText(main.get().findViewById(R.id.main_tabs), "限时抢购");
        row(list(main.get(), R.id.swipe_feature_data), 1).findViewById(R.id.vFbtn_featureData_Get).performClick();
        ActivityController<FShopDetailsAty> page = startController(FShopDetailsAty.class,
                shadowOf(main.get()).getNextStartedActivity());
        TextView pageMinutes = (TextView) page.get().findViewById(R.id.vTv_count_down_f);
        TextView minutes = (TextView) main.get().findViewById(R.id.vTv_count_down_f);
        // Picking the other slot sends a request whose answer is still pending when both screens
        // are destroyed.
        row(list(main.get(), R.id.swipe_feature_time), 1).performClick();
        page.pause().stop().destroy();
        main.pause().stop().destroy();
        // Settling after destroy delivers that answer late, to screens that no longer exist.
        Backend.settle();
        String shown = pageMinutes.getText() + " " + minutes.getText();
        // Sixty-one seconds is over a minute, so a countdown still running would change a minute
        // field. Both texts must stay as recorded.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(shown, pageMinutes.getText() + " " + minutes.getText());
    }
}
