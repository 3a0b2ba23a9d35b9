/*
 * Robolectric tests that drive the user's own release list and the used-goods message screens
 * against a fake backend, then check both the shown rows and the stored tables. Each test runs
 * with the Backend rule and after a log-in with the shared MOBILE and PASSWORD constants, so every
 * list is filled from the same store that the tests read and change directly. Helpers from TestApp
 * and UsedMarketTest start screens, tap views, read toasts and settle requests. The tests call
 * them in the order a person would use the screens, so each assertion sees the result of the step
 * before it.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.ui.gm.EditReleaseUsedAty;
import com.milatec.campuspartneruser.ui.gm.UsedShopDefaultAty;
import com.milatec.campuspartneruser.ui.mine.usedmessage.UsedMessageAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ch.ielse.view.SwitchView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.addItems;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.pickCategory;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseAndMessagesTest {

    /**
     * JUnit rule that puts the fake backend in place for every test method.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logInAsUser1() {
        // Runs before each test, so every screen below makes its requests as the account that the
        // tests call user "1" in the store.
        logIn(MOBILE, PASSWORD);
    }

    @Test
    public void myReleasesLoadMoreAfterTheFirstPageRemoveAndOpen() throws ReflectiveOperationException {
        // Adds 11 items for user "1". Together with that user's one seeded release, the list
        // totals 12, which the counts below rely on.
        addItems("1", 11);
        MyReleaseAty page = start(MyReleaseAty.class, null);
        SwipeToLoadRecyclerView list = list(page, R.id.swipe_myrelease_listData);
        // The first page holds 10 rows. Rows 11 and 12 arrive only after scrolling to the end
        // loads the next page.
        assertEquals(10, rows(list));
        scrollToEnd(list);
        assertEquals(12, rows(list));
        // Newest first: the item added last heads the list, and the seeded release ends it at
        // index 11.
        assertEquals("物品10", rowText(list, 0, R.id.tv_myrelease_name));
        assertEquals("二手机械键盘", rowText(list, 11, R.id.tv_myrelease_name));

        // After the delete, the store keeps 11 of the user's rows. The list reloads from the first
        // page, so it shows 10 rows again, now headed by 物品9.
        tapRow(list, 0, R.id.tv_myrelease_delet);
        assertEquals("删除成功", toast());
        assertEquals(11, store().where("rastros", "userid", "1").size());
        assertEquals(10, rows(list));
        assertEquals("物品9", rowText(list, 0, R.id.tv_myrelease_name));
        // Starts a refresh without finishing it, then scrolls far down while it runs. The
        // assertion after settling requires exactly one first page of 10 rows.
        startPull(list, false);
        list.getRecyclerView().scrollBy(0, 100000);
        Backend.settle();
        assertEquals(10, rows(list));

        // Tapping the row itself, not one of its buttons, opens the detail screen of that item.
        tapRow(list, 0);
        UsedShopDefaultAty item = next(page);
        assertEquals("物品9", text(item, R.id.tv_shopdetails_name));
    }

    @Test
    public void editsAReleasedItemAndShowsTheServersRefusal() {
        // No items are added here, so row 0 is the seeded release with rastro_id "1", the record
        // checked at the end.
        MyReleaseAty mine = start(MyReleaseAty.class, null);
        tapRow(list(mine, R.id.swipe_myrelease_listData), 0, R.id.tv_myrelease_edit);
        EditReleaseUsedAty page = next(mine);
        assertEquals("二手机械键盘", text(page, R.id.edtv_releaseused_name));
        assertEquals("数码", text(page, R.id.edtv_releaseused_type));
        assertEquals("80.00", text(page, R.id.edtv_releaseused_price));
        assertEquals("用了一年，按键正常。", text(page, R.id.edtv_releaseused_leavemessage));
        SwitchView bargain = page.findViewById(R.id.tv_releaseused_switchView);
        assertTrue(bargain.isOpened());
        RecyclerView imgs = page.findViewById(R.id.edtv_releaseused_imgs);
        assertEquals(3, rows(imgs));

        // Price checks run on submit: an empty price and a lone "." each get their own toast, and
        // nothing is saved yet.
        type(page, R.id.edtv_releaseused_price, "");
        tapMenu(page, R.id.menu_sub);
        assertEquals("请输入价格", toast());
        type(page, R.id.edtv_releaseused_price, ".");
        tapMenu(page, R.id.menu_sub);
        assertEquals("请输入正确的价格", toast());

        type(page, R.id.edtv_releaseused_name, "机械键盘 青轴");
        // The category field opens a picker instead of taking typed text. Choosing 生活用品 is saved
        // as type id "3".
        tap(page, R.id.edtv_releaseused_type);
        pickCategory("生活用品");
        // A whole-number price is saved with two decimals, so "70" becomes "70.00".
        type(page, R.id.edtv_releaseused_price, "70");
        // The switch starts on, so one tap turns bargaining off, saved as is_bargain "0".
        tap(page, R.id.tv_releaseused_switchView);
        // Removing the first image row takes the list from 3 rows to 2. The saved preview then
        // lists one path.
        tapRow(imgs, 0, R.id.imgv_imgs_delect);
        assertEquals(2, rows(imgs));
        tapMenu(page, R.id.menu_sub);
        assertEquals("修改成功", toast());
        JsonObject saved = store().find("rastros", "rastro_id", "1");
        assertEquals("机械键盘 青轴", Store.str(saved, "title"));
        assertEquals("3", Store.str(saved, "rastro_type_id"));
        assertEquals("70.00", Store.str(saved, "amount"));
        assertEquals("0", Store.str(saved, "is_bargain"));
        assertEquals("[\"seed/green.png\"]", saved.get("preview").toString());
    }

    @Test
    public void conversationsListAndAChatWithOlderPagesInOrderAndAReply() throws Exception {
        // Registers a third user who writes to user "1", so a new unread conversation joins the
        // seeded one.
        String third = Store.str(store().addUser("13800000003", "111111"), "userid");
        message(third, "1", "自行车卖吗？");
        UsedMessageListAty conversations = start(UsedMessageListAty.class, null);
        SwipeToLoadRecyclerView list = list(conversations, R.id.swipe_usedmessage_list);
        // The newest conversation comes first and shows the new-message marker. The seeded,
        // already-read conversation hides it.
        assertEquals(2, rows(list));
        assertEquals("自行车卖吗？", rowText(list, 0, R.id.vtv_message_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.vv_message_new).getVisibility());
        assertEquals("小红", rowText(list, 1, R.id.vtv_message_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.vv_message_new).getVisibility());

        // Twelve messages alternate between users "2" and "1", with even indexes sent by "2". With
        // the two seeded messages, that conversation then holds 14.
        for (int i = 0; i < 12; i++) {
            message(i % 2 == 0 ? "2" : "1", i % 2 == 0 ? "1" : "2", "消息" + i);
        }
        tapRow(list, 1);
        UsedMessageAty page = next(conversations);
        SwipeToLoadRecyclerView chat = list(page, R.id.swipe_usedmessage_list);
        // The chat opens on the latest 10 messages, oldest at the top: 消息2 through 消息11.
        assertEquals(10, rows(chat));
        assertEquals("消息2", rowText(chat, 0, R.id.message_text));
        assertEquals("消息11", rowText(chat, 9, R.id.message_text));
        // Pulling down loads the 4 older messages above the others, keeping time order from row 0.
        pull(chat, false);
        assertEquals(14, rows(chat));
        String[] older = {"键盘还在吗？", "还在，可以来看看。", "消息0", "消息1", "消息2"};
        for (int i = 0; i < older.length; i++) {
            assertEquals(older[i], rowText(chat, i, R.id.message_text));
        }

        // The table list reflects later inserts, so the size checks below see the messages that
        // the screen sends.
        List<JsonObject> messages = store().table("rastro_messages");
        // A send with an empty input stores nothing. The count stays at 15: the 14 chat messages
        // plus the one from the third user.
        tap(page, R.id.vEdit_usedmessage_send);
        assertEquals(15, messages.size());
        type(page, R.id.vEdit_usedmessage_content, "周末可以交易");
        // A real send stores the 16th message, clears the input and reloads the chat to its latest
        // 10, with the new message last.
        tap(page, R.id.vEdit_usedmessage_send);
        assertEquals(16, messages.size());
        assertEquals("", text(page, R.id.vEdit_usedmessage_content));
        assertEquals(10, rows(chat));
        assertEquals("周末可以交易", rowText(chat, 9, R.id.message_text));
    }

    /**
     * Inserts an unread message with the next free id. Every message gets the same create_time, so
     * the order checked above cannot come from the time.
     */
    private static void message(String from, String to, String text) {
        add("rastro_messages", "message_id", store().nextId("rastro_messages"), "user_id", from, "to_user_id", to,
                "message", text, "create_time", "2024-05-02 09:00", "viewed", "0");
    }
}
