package com.milatec.campuspartneruser.ui.mine;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import ch.ielse.view.SwitchView;
import server.Store;

import static com.milatec.campuspartneruser.TestApp.MOBILE;
import static com.milatec.campuspartneruser.TestApp.PASSWORD;
import static com.milatec.campuspartneruser.TestApp.logIn;
import static com.milatec.campuspartneruser.TestApp.next;
import static com.milatec.campuspartneruser.TestApp.start;
import static com.milatec.campuspartneruser.TestApp.tap;
import static com.milatec.campuspartneruser.TestApp.type;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.addItems;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.list;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.pickCategory;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.row;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.scrollToEnd;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.tapRow;
import static com.milatec.campuspartneruser.ui.gm.UsedMarketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReleaseAndMessagesTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logInAsUser1() {
        logIn(MOBILE, PASSWORD);
    }

    private static String shown(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void myReleasesLoadMoreAfterTheFirstPageRemoveAndOpen() {
        addItems(backend.server.store(), "1", 11);
        MyReleaseAty page = start(MyReleaseAty.class, null);
        RecyclerView list = list(page, R.id.swipe_myrelease_listData);
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("物品10", text(list, 0, R.id.tv_myrelease_name));
        assertEquals("二手机械键盘", text(list, 11, R.id.tv_myrelease_name));

        tapRow(list, 0, R.id.tv_myrelease_delet);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, backend.server.store().where("rastros", "userid", "1").size());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("物品9", text(list, 0, R.id.tv_myrelease_name));

        tapRow(list, 0, 0);
        UsedShopDefaultAty item = next(page);
        assertEquals("物品9", shown(item, R.id.tv_shopdetails_name));
    }

    @Test
    public void editsAReleasedItemAndShowsTheServersRefusal() {
        MyReleaseAty mine = start(MyReleaseAty.class, null);
        tapRow(list(mine, R.id.swipe_myrelease_listData), 0, R.id.tv_myrelease_edit);
        EditReleaseUsedAty page = next(mine);
        assertEquals("二手机械键盘", shown(page, R.id.edtv_releaseused_name));
        assertEquals("数码", shown(page, R.id.edtv_releaseused_type));
        assertEquals("80.00", shown(page, R.id.edtv_releaseused_price));
        assertEquals("用了一年，按键正常。", shown(page, R.id.edtv_releaseused_leavemessage));
        SwitchView bargain = page.findViewById(R.id.tv_releaseused_switchView);
        assertTrue(bargain.isOpened());
        RecyclerView imgs = page.findViewById(R.id.edtv_releaseused_imgs);
        assertEquals(3, imgs.getAdapter().getItemCount());

        type(page, R.id.edtv_releaseused_price, "");
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edtv_releaseused_price, ".");
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());

        type(page, R.id.edtv_releaseused_name, "机械键盘 青轴");
        tap(page, R.id.edtv_releaseused_type);
        pickCategory("生活用品");
        type(page, R.id.edtv_releaseused_price, "70");
        tap(page, R.id.tv_releaseused_switchView);
        tapRow(imgs, 0, R.id.imgv_imgs_delect);
        assertEquals(2, imgs.getAdapter().getItemCount());
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.server.store().find("rastros", "rastro_id", "1");
        assertEquals("机械键盘 青轴", Store.str(saved, "title"));
        assertEquals("3", Store.str(saved, "rastro_type_id"));
        assertEquals("70.00", Store.str(saved, "amount"));
        assertEquals("0", Store.str(saved, "is_bargain"));
        assertEquals("[\"seed/green.png\"]", saved.get("preview").toString());
    }

    @Test
    public void conversationsListAndAChatWithOlderPagesInOrderAndAReply() throws Exception {
        Store store = backend.server.store();
        String third = Store.str(store.addUser("13800000003", "111111"), "userid");
        message(store, third, "1", "自行车卖吗？");
        UsedMessageListAty conversations = start(UsedMessageListAty.class, null);
        RecyclerView list = list(conversations, R.id.swipe_usedmessage_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("自行车卖吗？", text(list, 0, R.id.vtv_message_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.vv_message_new).getVisibility());
        assertEquals("小红", text(list, 1, R.id.vtv_message_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.vv_message_new).getVisibility());

        for (int i = 0; i < 12; i++) {
            message(store, i % 2 == 0 ? "2" : "1", i % 2 == 0 ? "1" : "2", "消息" + i);
        }
        tapRow(list, 1, 0);
        UsedMessageAty page = next(conversations);
        RecyclerView chat = list(page, R.id.swipe_usedmessage_list);
        assertEquals(10, chat.getAdapter().getItemCount());
        assertEquals("消息2", text(chat, 0, R.id.message_text));
        assertEquals("消息11", text(chat, 9, R.id.message_text));
        pullDown(page);
        assertEquals(14, chat.getAdapter().getItemCount());
        String[] older = {"键盘还在吗？", "还在，可以来看看。", "消息0", "消息1", "消息2"};
        for (int i = 0; i < older.length; i++) {
            assertEquals(older[i], text(chat, i, R.id.message_text));
        }

        List<JsonObject> messages = store.table("rastro_messages");
        tap(page, R.id.vEdit_usedmessage_send);
        assertEquals(15, messages.size());
        type(page, R.id.vEdit_usedmessage_content, "周末可以交易");
        tap(page, R.id.vEdit_usedmessage_send);
        assertEquals(16, messages.size());
        assertEquals("", shown(page, R.id.vEdit_usedmessage_content));
        assertEquals(10, chat.getAdapter().getItemCount());
        assertEquals("周末可以交易", text(chat, 9, R.id.message_text));
    }

    private static void message(Store store, String from, String to, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", store.nextId("rastro_messages"));
        m.addProperty("user_id", from);
        m.addProperty("to_user_id", to);
        m.addProperty("message", text);
        m.addProperty("create_time", "2024-05-02 09:00");
        m.addProperty("viewed", "0");
        store.table("rastro_messages").add(m);
    }

    /**
     * Pulls the list down: the layout calls the screen's refresh listener once its spinner is in place. Robolectric's
     * animation clock doesn't run that spinner inside this window, so the listener is called as the layout would.
     */
    private static void pullDown(Activity page) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipe_usedmessage_list))).onRefresh();
        Backend.settle();
    }
}
