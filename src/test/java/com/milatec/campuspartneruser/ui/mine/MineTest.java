/*
 * Tests the screens reached from the Mine tab by a user logged in through the @Before method:
 * addresses, adding and editing one, collected goods and second-hand items, and the message
 * centre. Each test reaches its screen through tapMineEntry or starts it directly, acts by tapping
 * and typing, and then checks both the visible rows and the store's rows. touch() sends a real
 * down/up pair, so the tap reaches whichever view lies at the centre. The collect tests rely on it
 * to check that a row starts its screen once.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.ui.gm.ShopDetailsAty;
import com.milatec.campuspartneruser.ui.gm.UsedShopDefaultAty;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.campuspartneruser.ui.mine.editaddress.EditAddressAty;
import com.milatec.campuspartneruser.ui.mine.message.MessageAty;
import com.milatec.campuspartneruser.ui.mine.message.MessageInfoAty;
import com.milatec.campuspartneruser.ui.mine.message.MessageListAty;
import com.milatec.campuspartneruser.ui.mine.mycollect.MyCollectAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.addItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        TestApp.logIn(MOBILE, PASSWORD);
        chooseCampus();
    }

    /** A finger's tap in the middle of the view: it goes to whichever view there takes it. */
    private static void touch(View v) {
        // Both events share one down time, with the event time 50 ms later, at the view's centre.
        // Each event is recycled after dispatch, and the backend settles once after the pair.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + 50, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        Backend.settle();
    }

    /**
     * Returns the inline error a field shows, or null when it shows none.
     */
    private static String error(Activity page, int id) {
        CharSequence e = ((TextView) page.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void myAddressesRefreshOnPullTakeADefaultDeleteAndHandOneToAnOrder() {
        MyAddressAty page = next(tapMineEntry(R.id.mine_myaddress));
        SwipeToLoadRecyclerView list = list(page, R.id.swipe_myaddress_listdata);
        // The first row is the default address, shown as campus title and detail joined by a
        // comma.
        assertEquals(2, rows(list));
        assertEquals("东区校园,学生公寓3号楼201", rowText(list, 0, R.id.listitem_address));
        assertEquals("默认地址", rowText(list, 0, R.id.listitem_address_default));
        assertEquals("设为默认", rowText(list, 1, R.id.listitem_address_default));

        // The third address goes into the store only. The list shows it after the pull and refresh
        // below.
        add("addresses", "addrid", "9", "user_id", "1", "name", "小明", "mobile", "13800000001", "campusid", "3",
                "campus_title", "南区校园", "ress", "实验楼", "is_def", "0");
        long t = SystemClock.uptimeMillis();
        // A downward drag of 550 px: down at 50, moves to 80, 200, 400 and 600, then up at 600, 20
        // ms apart.
        float[] ys = {50, 80, 200, 400, 600, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        assertTrue("a pull starts a refresh only when the screen listens for it", list.isRefreshing());
        // SwipeRefreshLayout calls its listener when the spinner's move ends, a view callback Robolectric never makes
        page.onRefresh();
        Backend.settle();
        assertEquals(3, rows(list));
        assertFalse(list.isRefreshing());

        // Setting row 1 as default swaps the labels of rows 0 and 1 without reordering them, and
        // flips is_def for addresses 2 and 1, so one default remains.
        tapRow(list, 1, R.id.listitem_address_default);
        assertEquals("设置成功", toast());
        assertEquals("默认地址", rowText(list, 1, R.id.listitem_address_default));
        assertEquals("设为默认", rowText(list, 0, R.id.listitem_address_default));
        assertEquals("1", Store.str(store().find("addresses", "addrid", "2"), "is_def"));
        assertEquals("0", Store.str(store().find("addresses", "addrid", "1"), "is_def"));

        // Deleting row 0 removes address 1, leaving two of the three rows.
        tapRow(list, 0, R.id.listitem_address_delete);
        assertEquals("删除成功", toast());
        assertEquals(2, rows(list));
        assertNull(store().find("addresses", "addrid", "1"));

        tapRow(list, 0);
        assertFalse("only the order's picker hands an address back", page.isFinishing());

        // With type "1" the same tap finishes the screen and returns the address as "data". Row 0
        // is now address 2, on 西区校园.
        MyAddressAty picker = start(MyAddressAty.class, new Intent().putExtra("type", "1"));
        tapRow(list(picker, R.id.swipe_myaddress_listdata), 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Address.list picked = (Address.list) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals("2", picked.getAddrid());
        assertEquals("西区校园", picked.getCampus_title());
    }

    @Test
    public void anAddressIsAddedOnlyWithItsFieldsAndAPickedCampusAndEditingKeepsTheCampus() {
        MyAddressAty addresses = next(tapMineEntry(R.id.mine_myaddress));
        tapMenu(addresses, R.id.menu_add);
        EditAddressAty add = next(addresses);
        assertEquals("添加地址", add.getTitle().toString());

        // Each save stops at the first bad field and shows the error on that field: name first,
        // then phone, then area.
        tap(add, R.id.tv_editaddress_save);
        assertEquals("请输入收货人姓名", error(add, R.id.edit_editaddress_name));
        type(add, R.id.edit_editaddress_name, "李雷");
        type(add, R.id.edit_editaddress_phone, "1390000");
        tap(add, R.id.tv_editaddress_save);
        assertEquals("请输入正确的手机号", error(add, R.id.edit_editaddress_phone));
        type(add, R.id.edit_editaddress_phone, "13900000000");
        tap(add, R.id.tv_editaddress_save);
        assertEquals("请选择区域", error(add, R.id.tv_editaddress_area));

        tap(add, R.id.linear_editaddress_area);
        AreaSelectAty area = next(add);
        // The picker's permission request is answered as denied. Row 1 of its search list is then
        // picked and handed back to the address screen.
        area.onRequestPermissionsResult(0x110, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Backend.settle();
        tapRow(list(area, R.id.swipe_areaselect_search), 1);
        deliver(add, area);
        assertEquals("西区校园", text(add, R.id.tv_editaddress_area));
        tap(add, R.id.tv_editaddress_save);
        assertEquals("请输入详细地址", error(add, R.id.edit_editaddress_info));
        // No refused save may have added a row, so the store still holds three addresses.
        assertEquals(3, store().table("addresses").size());

        type(add, R.id.edit_editaddress_info, "体育馆东门");
        // 23900000000 has eleven digits but starts with 2. It gets past the inline check and is
        // refused at save with a toast instead.
        type(add, R.id.edit_editaddress_phone, "23900000000");
        tap(add, R.id.tv_editaddress_save);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.edit_editaddress_phone, "13900000000");
        ((CheckBox) add.findViewById(R.id.address_detail_default)).setChecked(true);
        tap(add, R.id.tv_editaddress_save);
        assertEquals("添加成功", toast());
        waitDelays();
        assertTrue(add.isFinishing());
        // The new row takes campus 2 from the pick and becomes the default, which clears is_def on
        // address 1.
        JsonObject added = store().find("addresses", "ress", "体育馆东门");
        assertEquals("2", Store.str(added, "campusid"));
        assertEquals("1", Store.str(added, "is_def"));
        assertEquals("0", Store.str(store().find("addresses", "addrid", "1"), "is_def"));

        MyAddressAty again = next(tapMineEntry(R.id.mine_myaddress));
        SwipeToLoadRecyclerView list = list(again, R.id.swipe_myaddress_listdata);
        // The new address appears as the third row.
        assertEquals("西区校园,体育馆东门", rowText(list, 2, R.id.listitem_address));
        tapRow(list, 2, R.id.listitem_address_edit);
        EditAddressAty edit = next(again);
        assertEquals("编辑地址", edit.getTitle().toString());
        assertEquals("李雷", text(edit, R.id.edit_editaddress_name));
        // Opening it for editing shows the saved values, including the default box.
        assertTrue(((CheckBox) edit.findViewById(R.id.address_detail_default)).isChecked());
        type(edit, R.id.edit_editaddress_info, "体育馆西门");
        tap(edit, R.id.tv_editaddress_save);
        assertEquals("修改成功", toast());
        // The row object found earlier shows the edit, with the campus unchanged.
        assertEquals("体育馆西门", Store.str(added, "ress"));
        assertEquals("2", Store.str(added, "campusid"));
    }

    @Test
    public void collectedGoodsAndItemsOpenOnceARowIsTappedAndLeaveWhenUncollected() {
        // Two collected goods and two collected second-hand items for user 1.
        add("collects", "user_id", "1", "commodity_id", "1");
        add("collects", "user_id", "1", "commodity_id", "2");
        add("rastro_collects", "user_id", "1", "rastro_id", "2");
        add("rastro_collects", "user_id", "1", "rastro_id", "3");
        MyCollectAty page = next(tapMineEntry(R.id.mine_myCollect));
        assertEquals("我的收藏", page.getTitle().toString());
        SwipeToLoadRecyclerView goods = list(page, R.id.vSwipe_ShopCollect_List);
        assertEquals(2, rows(goods));
        assertEquals("薯片 原味", rowText(goods, 0, R.id.tv_shopingselect_name));
        assertEquals("已有80人购买", rowText(goods, 0, R.id.tv_shopingselect_getNumber));

        // A real touch on row 0 must start ShopDetailsAty for commodity 2, and the null check that
        // follows proves it was started only once.
        touch(row(goods, 0));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailsAty.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        assertNull("opened once", shadowOf(page).getNextStartedActivity());

        // Uncollecting row 0 leaves one row in the list and one collects row for user 1.
        tapRow(goods, 0, R.id.btnUnRead);
        assertEquals("已取消收藏", toast());
        assertEquals(1, rows(goods));
        assertEquals("矿泉水 550ml", rowText(goods, 0, R.id.tv_shopingselect_name));
        assertEquals(1, store().where("collects", "user_id", "1").size());

        // Switching to the second-hand tab makes its indicator visible.
        tap(page, R.id.tv_collect_two);
        assertEquals(View.VISIBLE, page.findViewById(R.id.v_collect_two).getVisibility());
        SwipeToLoadRecyclerView items = list(page, R.id.list);
        assertEquals(2, rows(items));
        assertEquals("护眼台灯", rowText(items, 0, R.id.tv_myrelease_name));

        // Row 1 is rastro 2, which opens UsedShopDefaultAty, again only once.
        touch(row(items, 1));
        opened = shadowOf(page).getNextStartedActivity();
        assertEquals(UsedShopDefaultAty.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("rastro_id"));
        assertNull("opened once", shadowOf(page).getNextStartedActivity());

        tapRow(items, 1, R.id.btnUnRead);
        assertEquals("取消收藏成功", toast());
        assertEquals(1, rows(items));
        assertEquals(1, store().where("rastro_collects", "user_id", "1").size());
    }

    @Test
    public void collectListsScrollWhileTheyReloadAndLetTheAnswersGoOnceClosed() throws ReflectiveOperationException {
        // Each row in rastros gets one collect, plus one commodity collect whose id cycles from 1
        // to 8 by the current collects count. With 0 rows the first id is 1, and the ninth is 1
        // again.
        addItems("2", 7);
        // Item 1 gets an empty preview array. The image check on row 9 expects no drawable.
        store().find("rastros", "rastro_id", "1").add("preview", new JsonArray());
        for (JsonObject item : store().table("rastros")) {
            add("rastro_collects", "user_id", "1", "rastro_id", Store.str(item, "rastro_id"));
            add("collects", "user_id", "1", "commodity_id", String.valueOf(store().table("collects").size() % 8 + 1));
        }
        ActivityController<MyCollectAty> controller = startController(MyCollectAty.class, null);
        MyCollectAty page = controller.get();
        SwipeToLoadRecyclerView goods = list(page, R.id.vSwipe_ShopCollect_List);
        // Starts a pull and scrolls far down before its answer is handled, then settles. The list
        // must end at exactly ten rows.
        startPull(goods, false);
        goods.getRecyclerView().scrollBy(0, 100000);
        Backend.settle();
        assertEquals(10, rows(goods));

        tap(page, R.id.tv_collect_two);
        SwipeToLoadRecyclerView items = list(page, R.id.list);
        startPull(items, false);
        items.getRecyclerView().scrollBy(0, 100000);
        Backend.settle();
        assertEquals(10, rows(items));
        // Fetches rows 0 to 8 in turn before row 9 is read.
        for (int i = 0; i < 9; i++) {
            row(items, i);
        }
        assertEquals("二手机械键盘", rowText(items, 9, R.id.tv_myrelease_name));
        assertNull(((ImageView) row(items, 9).findViewById(R.id.imgv_imgs_img)).getDrawable());

        // One more pull on each list, then the screen is destroyed before settling. The answers
        // arrive after it is gone, and the test fails only if that throws.
        startPull(goods, false);
        startPull(items, false);
        controller.pause().stop().destroy();
        Backend.settle();
    }

    @Test
    public void aReadSystemMessageLeavesTheUnreadCountAndTheOtherEntriesOpenTheirScreens() {
        // The message centre is started with the intent that the Mine tab's title_left entry
        // started.
        ActivityController<MessageAty> centre = startController(MessageAty.class,
                shadowOf(tapMineEntry(R.id.title_left)).getNextStartedActivity());
        MessageAty messages = centre.get();
        TextView unread = messages.findViewById(R.id.tv_message_nored3);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", unread.getText().toString());

        tap(messages, R.id.linear_message_system);
        MessageListAty system = next(messages);
        assertEquals("系统消息", system.getTitle().toString());
        SwipeToLoadRecyclerView list = list(system, R.id.swipe_messagelist_listData);
        assertEquals(3, rows(list));
        assertEquals("订单发货通知", rowText(list, 0, R.id.vtv_message_name));
        // Row 0 is unread and shows the new mark; row 2 is read and hides it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.vv_message_new).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.vv_message_new).getVisibility());

        tapRow(list, 0);
        MessageInfoAty info = next(system);
        assertEquals("订单发货通知", text(info, R.id.vtv_messageinfo_name));
        // Opening message 3 marks it read in the store. After the centre resumes, its count drops
        // from 2 to 1.
        assertEquals("1", Store.str(store().find("messages", "message_id", "3"), "is_read"));
        centre.pause().resume();
        Backend.settle();
        assertEquals("1", unread.getText().toString());

        // Message 4 cannot be shown, gives the not-found toast and stays unread.
        start(MessageInfoAty.class, new Intent().putExtra("message_id", "4"));
        assertEquals("消息不存在", toast());
        assertEquals("0", Store.str(store().find("messages", "message_id", "4"), "is_read"));

        // The second-hand message list shows one row, and the chat opened from the next entry
        // starts with its bubble hidden.
        tap(messages, R.id.linear_message_used);
        UsedMessageListAty used = next(messages);
        assertEquals(1, rows(list(used, R.id.swipe_usedmessage_list)));
        tap(messages, R.id.linear_message_kehu);
        ChatAty chat = next(messages);
        assertEquals(View.GONE, chat.findViewById(R.id.bubble).getVisibility());
    }
}
