/*
 * Tests the used market as the logged-in user 1: paging, price sorting, category filtering, item
 * details with collect and dial, messages to the seller, and releasing an item with an uploaded
 * picture. The static helpers add items straight into the store, scroll a list to its end, and
 * pick from the category popup. Results are read back from the store's rastros, rastro_collects
 * and rastro_messages tables and from the lists.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.ui.mine.MyReleaseAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.List;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsedMarketTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logInAsSeller1() {
        // Every test here runs as this login, which appears as user id 1 in stored rows.
        logIn(MOBILE, PASSWORD);
    }

    /** n more items of the user (amounts 100, 101, ...) in category 1. */
    public static void addItems(String userId, int n) {
        // Each item takes the next free id, so later items come first in the newest-first list.
        // Amounts run 100.00, 101.00 and so on, and each item has one preview path.
        for (int i = 0; i < n; i++) {
            JsonArray preview = new JsonArray();
            preview.add("seed/blue.png");
            add("rastros", "rastro_id", store().nextId("rastros"), "userid", userId, "rastro_type_id", "1",
                    "title", "物品" + i, "amount", (100 + i) + ".00", "is_bargain", "0", "synopsis", "")
                    .add("preview", preview);
        }
    }

    /** Scrolls the list to its end, as a user who wants more. */
    public static void scrollToEnd(SwipeToLoadRecyclerView list) {
        // Two scrolls far past any content reach the end. Settle then answers the page request the
        // scroll made.
        list.getRecyclerView().scrollBy(0, 100000);
        list.getRecyclerView().scrollBy(0, 100000);
        Backend.settle();
    }

    /** Picks the entry of the category popup that shows title. */
    public static void pickCategory(String title) {
        // Idling the main looper lets the popup show before its content view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ss);
        // Titles match exactly, and the first match is clicked and settled. A missing title fails
        // the test with an AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.txt);
            if (t.getText().toString().equals(title)) {
                t.performClick();
                Backend.settle();
                return;
            }
        }
        throw new AssertionError("no category " + title);
    }

    @Test
    public void marketLoadsMoreSortsByPriceFiltersAndOpensAnItem() {
        // Ten items of user 2 plus three stored ones give 13 rows over two pages, 10 on the first.
        addItems("2", 10);
        // Item 1 loses its pictures, so its row must show no image.
        store().find("rastros", "rastro_id", "1").add("preview", new JsonArray());
        UsedMarketAty page = start(UsedMarketAty.class, null);
        SwipeToLoadRecyclerView list = list(page, R.id.swipe_usedmark_listdata);
        assertEquals(10, rows(list));
        assertEquals("物品9", rowText(list, 0, R.id.tv_myrelease_name));
        // the next page comes while the user looks at an item
        list.getRecyclerView().scrollBy(0, 100000);
        list.getRecyclerView().scrollBy(0, 100000);
        start(UsedShopDefaultAty.class, new Intent().putExtra("rastro_id", "2"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        // The second page adds the three stored items, the oldest last at row 12.
        assertEquals(13, rows(list));
        assertEquals("二手机械键盘", rowText(list, 12, R.id.tv_myrelease_name));
        // back at the top, then row by row down to the item without a picture
        for (int i = 0; i < 12; i++) {
            row(list, i);
        }
        assertNull(((ImageView) row(list, 12).findViewById(R.id.imgv_imgs_img)).getDrawable());

        // Sorting by price restarts at a first page of 10. The first tap puts the lowest, 15.00,
        // first, and the second tap reverses to 109.00.
        tap(page, R.id.tv_usedmark_price);
        assertEquals(10, rows(list));
        assertEquals("15.00", rowText(list, 0, R.id.tv_price));
        tap(page, R.id.tv_usedmark_price);
        assertEquals("109.00", rowText(list, 0, R.id.tv_price));

        tap(page, R.id.tv_usedmark_type);
        // The books category leaves one item, and tapping it opens its detail.
        pickCategory("书籍");
        assertEquals("书籍", text(page, R.id.tv_usedmark_type));
        assertEquals(1, rows(list));
        tapRow(list, 0);
        UsedShopDefaultAty item = next(page);
        assertEquals("高等数学教材", text(item, R.id.tv_shopdetails_name));
    }

    @Test
    public void itemShowsItsSellerCollectsAndDialsAfterConfirming() {
        UsedShopDefaultAty page = start(UsedShopDefaultAty.class, new Intent().putExtra("rastro_id", "2"));
        assertEquals("15.00", text(page, R.id.tv_price));
        assertEquals("小红", text(page, R.id.tv_shopdetails_shopname));
        assertEquals("第七版，有少量笔记。", text(page, R.id.tv_shopdetails_shopSynopsis));

        // This is the table's live list, so its size follows each toggle with no new lookup.
        List<JsonObject> collects = store().table("rastro_collects");
        tap(page, R.id.usedshop_collection);
        assertEquals("收藏成功", toast());
        assertEquals(1, collects.size());
        assertEquals("1", Store.str(collects.get(0), "user_id"));
        tap(page, R.id.usedshop_collection);
        assertEquals("取消收藏成功", toast());
        assertEquals(0, collects.size());

        // The dial Intent is registered with a resolver so the package manager finds an app for
        // it. The contact tap asks for confirmation, and confirming starts the dial with the
        // seller's number.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000002"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        tap(page, R.id.usedshop_contact);
        assertEquals("确认拨打该用户电话？", dialogMessage());
        confirm();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:13800000002", started.getDataString());
    }

    @Test
    public void leavesTheSellerAMessageButNotAnEmptyOne() {
        // Item 3 belongs to user 2, as to_user_id below shows.
        UsedShopDefaultAty item = start(UsedShopDefaultAty.class, new Intent().putExtra("rastro_id", "3"));
        tap(item, R.id.usedshop_message);
        LeaveMessageAty page = next(item);
        tapMenu(page, R.id.menu_sub);
        assertEquals("请输入留言内容", toast());

        type(page, R.id.vEdit_laveMessage_content, "台灯能便宜点吗");
        // The counter shows typed length over the 120 limit, so 7 characters give 7/120.
        assertEquals("7/120", text(page, R.id.vTv_leaveMessage_number));
        tapMenu(page, R.id.menu_sub);
        assertEquals("留言成功", toast());
        JsonObject sent = store().find("rastro_messages", "message", "台灯能便宜点吗");
        assertEquals("1", Store.str(sent, "user_id"));
        assertEquals("2", Store.str(sent, "to_user_id"));
        // Finishing is checked only after the delays run.
        waitDelays();
        assertTrue(page.isFinishing());
    }

    @Test
    public void releasesAnItemWithAnUploadedPictureThatTheMarketThenShows() throws Exception {
        UsedMarketAty market = start(UsedMarketAty.class, null);
        tapMenu(market, R.id.menu_add);
        ReleaseUsedAty page = next(market);
        // Checks run in order: the name first, then, with every field filled, the picture.
        tapMenu(page, R.id.menu_sub);
        assertEquals("请输入商品名称", toast());

        type(page, R.id.edtv_releaseused_name, "蓝牙耳机");
        tap(page, R.id.edtv_releaseused_type);
        pickCategory("数码");
        type(page, R.id.edtv_releaseused_price, "66");
        // The switch turns bargaining on, which is stored as is_bargain 1.
        tap(page, R.id.tv_releaseused_switchView);
        type(page, R.id.edtv_releaseused_leavemessage, "九成新");
        // Three characters give 3/120.
        assertEquals("3/120", text(page, R.id.vTv_TextNumber));
        tapMenu(page, R.id.menu_sub);
        assertEquals("请添加商品图片", toast());

        // Write permission is granted first, so tapping the image slot goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView imgs = page.findViewById(R.id.edtv_releaseused_imgs);
        tapRow(imgs, 0, R.id.imgv_imgs_img);
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The decoded bytes are handed to pickPicture as the chosen file, and the image list then
        // holds 2 rows.
        pickPicture(page, picker, Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFk"
                + "lEQVR42mOQXfCJJMQwqmFUw/DVAABMra8Qy/3iogAAAABJRU5ErkJggg=="));
        assertEquals(2, rows(imgs));

        tapMenu(page, R.id.menu_sub);
        assertEquals("发布成功", toast());
        JsonObject saved = store().find("rastros", "title", "蓝牙耳机");
        assertEquals("1", Store.str(saved, "userid"));
        // The chosen category is stored as type 1, and the typed 66 as 66.00.
        assertEquals("1", Store.str(saved, "rastro_type_id"));
        assertEquals("66.00", Store.str(saved, "amount"));
        assertEquals("1", Store.str(saved, "is_bargain"));
        assertEquals("九成新", Store.str(saved, "synopsis"));
        // The preview path must resolve to an image the store holds.
        assertTrue(store().image(saved.getAsJsonArray("preview").get(0).getAsString()) != null);
        waitDelays();
        assertTrue(page.isFinishing());

        // A fresh market lists the three stored items with the new one on top. The user's own
        // releases list it first of 2.
        SwipeToLoadRecyclerView list = list(start(UsedMarketAty.class, null), R.id.swipe_usedmark_listdata);
        assertEquals(4, rows(list));
        assertEquals("蓝牙耳机", rowText(list, 0, R.id.tv_myrelease_name));
        list = list(start(MyReleaseAty.class, null), R.id.swipe_myrelease_listData);
        assertEquals(2, rows(list));
        assertEquals("蓝牙耳机", rowText(list, 0, R.id.tv_myrelease_name));
    }
}
