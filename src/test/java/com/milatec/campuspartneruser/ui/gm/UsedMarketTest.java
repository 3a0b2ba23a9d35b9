package com.milatec.campuspartneruser.ui.gm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import server.Store;

import static com.milatec.campuspartneruser.TestApp.MOBILE;
import static com.milatec.campuspartneruser.TestApp.PASSWORD;
import static com.milatec.campuspartneruser.TestApp.logIn;
import static com.milatec.campuspartneruser.TestApp.next;
import static com.milatec.campuspartneruser.TestApp.start;
import static com.milatec.campuspartneruser.TestApp.tap;
import static com.milatec.campuspartneruser.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsedMarketTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logInAsSeller1() {
        logIn(MOBILE, PASSWORD);
    }

    /** n more items of the user (amounts 100, 101, ...) in category 1. */
    public static void addItems(Store store, String userId, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("rastro_id", store.nextId("rastros"));
            r.addProperty("userid", userId);
            r.addProperty("rastro_type_id", "1");
            r.addProperty("title", "物品" + i);
            r.addProperty("amount", (100 + i) + ".00");
            r.addProperty("is_bargain", "0");
            r.addProperty("synopsis", "");
            JsonArray preview = new JsonArray();
            preview.add("seed/blue.png");
            r.add("preview", preview);
            store.table("rastros").add(r);
        }
    }

    public static RecyclerView list(Activity page, int id) {
        return ((SwipeToLoadRecyclerView) page.findViewById(id)).getRecyclerView();
    }

    /** The list's row at pos, as the adapter draws it. */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The text the list's row at pos shows in the view textId. */
    public static String text(RecyclerView list, int pos, int textId) {
        return ((TextView) row(list, pos).findViewById(textId)).getText().toString();
    }

    /** Scrolls the list to its end, as a user who wants more. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100000);
        Backend.settle();
    }

    /** Taps the row at pos (or a view in it). */
    public static void tapRow(RecyclerView list, int pos, int viewId) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Backend.settle();
    }

    /** Picks the entry of the category popup that shows title. */
    public static void pickCategory(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ss);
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
        addItems(backend.server.store(), "2", 10);
        UsedMarketAty page = start(UsedMarketAty.class, null);
        RecyclerView list = list(page, R.id.swipe_usedmark_listdata);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("物品9", text(list, 0, R.id.tv_myrelease_name));
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("二手机械键盘", text(list, 12, R.id.tv_myrelease_name));

        tap(page, R.id.tv_usedmark_price);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("15.00", text(list, 0, R.id.tv_price));
        tap(page, R.id.tv_usedmark_price);
        assertEquals("109.00", text(list, 0, R.id.tv_price));

        tap(page, R.id.tv_usedmark_type);
        pickCategory("书籍");
        assertEquals("书籍", ((TextView) page.findViewById(R.id.tv_usedmark_type)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0, 0);
        UsedShopDefaultAty item = next(page);
        assertEquals("高等数学教材", ((TextView) item.findViewById(R.id.tv_shopdetails_name)).getText().toString());
    }

    @Test
    public void itemShowsItsSellerCollectsAndDialsAfterConfirming() {
        UsedShopDefaultAty page = start(UsedShopDefaultAty.class, new Intent().putExtra("rastro_id", "2"));
        assertEquals("15.00", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("小红", ((TextView) page.findViewById(R.id.tv_shopdetails_shopname)).getText().toString());
        assertEquals("第七版，有少量笔记。", ((TextView) page.findViewById(R.id.tv_shopdetails_shopSynopsis)).getText().toString());

        List<JsonObject> collects = backend.server.store().table("rastro_collects");
        tap(page, R.id.usedshop_collection);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, collects.size());
        assertEquals("1", Store.str(collects.get(0), "user_id"));
        tap(page, R.id.usedshop_collection);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, collects.size());

        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000002"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        tap(page, R.id.usedshop_contact);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认拨打该用户电话？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:13800000002", started.getDataString());
    }

    @Test
    public void leavesTheSellerAMessageButNotAnEmptyOne() {
        UsedShopDefaultAty item = start(UsedShopDefaultAty.class, new Intent().putExtra("rastro_id", "3"));
        tap(item, R.id.usedshop_message);
        LeaveMessageAty page = next(item);
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());

        type(page, R.id.vEdit_laveMessage_content, "台灯能便宜点吗");
        assertEquals("7/120", ((TextView) page.findViewById(R.id.vTv_leaveMessage_number)).getText().toString());
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.server.store().find("rastro_messages", "message", "台灯能便宜点吗");
        assertEquals("1", Store.str(sent, "user_id"));
        assertEquals("2", Store.str(sent, "to_user_id"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }

    @Test
    public void releasesAnItemWithAnUploadedPictureThatTheMarketThenShows() throws Exception {
        UsedMarketAty market = start(UsedMarketAty.class, null);
        shadowOf(market).clickMenuItem(R.id.menu_add);
        ReleaseUsedAty page = next(market);
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        type(page, R.id.edtv_releaseused_name, "蓝牙耳机");
        tap(page, R.id.edtv_releaseused_type);
        pickCategory("数码");
        type(page, R.id.edtv_releaseused_price, "66");
        tap(page, R.id.tv_releaseused_switchView);
        type(page, R.id.edtv_releaseused_leavemessage, "九成新");
        assertEquals("3/120", ((TextView) page.findViewById(R.id.vTv_TextNumber)).getText().toString());
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView imgs = page.findViewById(R.id.edtv_releaseused_imgs);
        tapRow(imgs, 0, R.id.imgv_imgs_img);
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File png = new File(page.getCacheDir(), "photo.png");
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFk"
                + "lEQVR42mOQXfCJJMQwqmFUw/DVAABMra8Qy/3iogAAAABJRU5ErkJggg=="));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.settle();
        assertEquals(2, imgs.getAdapter().getItemCount());

        shadowOf(page).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.server.store().find("rastros", "title", "蓝牙耳机");
        assertEquals("1", Store.str(saved, "userid"));
        assertEquals("1", Store.str(saved, "rastro_type_id"));
        assertEquals("66.00", Store.str(saved, "amount"));
        assertEquals("1", Store.str(saved, "is_bargain"));
        assertEquals("九成新", Store.str(saved, "synopsis"));
        assertTrue(backend.server.store().image(saved.getAsJsonArray("preview").get(0).getAsString()) != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());

        RecyclerView list = list(start(UsedMarketAty.class, null), R.id.swipe_usedmark_listdata);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("蓝牙耳机", text(list, 0, R.id.tv_myrelease_name));
        list = list(start(MyReleaseAty.class, null), R.id.swipe_myrelease_listData);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("蓝牙耳机", text(list, 0, R.id.tv_myrelease_name));
    }
}
