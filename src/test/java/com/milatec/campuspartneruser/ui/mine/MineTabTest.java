/*
 * Tests the Mine tab of MainAty for a guest and for a logged-in user, the settings screens reached
 * from it, and the travellers list. mineTab() chooses a campus, starts MainAty and selects tab 3.
 * It returns the controller so a test can pause and resume the tab after logging in. tapMine()
 * taps a view and returns the intent that tap started. Rows added to the store before logIn() and
 * a resume change the badges and the unread mark, which are read once the backend settles.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.campuspartneruser.ui.order.MyOrderAty;
import com.milatec.campuspartneruser.ui.mine.setting.AboutAty;
import com.milatec.campuspartneruser.ui.mine.setting.FeedbackAty;
import com.milatec.campuspartneruser.ui.mine.setting.SettingsAty;
import com.milatec.campuspartneruser.ui.mine.userinfo.UserInfoAty;

import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, settings and feedback, travellers. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public Backend backend = new Backend();

    /** The screen a tap on the Mine tab's view starts. */
    private static Intent tapMine(Activity main, int id) {
        // Robolectric removes the intent it returns from its queue, so each call sees only the
        // screen opened by this tap.
        tap(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    private static ActivityController<MainAty> mineTab() {
        // The campus comes first because, as StartTest shows, without one main starts the campus
        // picker.
        chooseCampus();
        ActivityController<MainAty> controller = startController(MainAty.class, null);
        tapTab(controller.get(), 3);
        return controller;
    }

    @Test
    public void theMineTabSendsAGuestToLogInAndShowsTheUsersNameBadgesAndUnreadMarkOpeningEachEntry() {
        ActivityController<MainAty> controller = mineTab();
        MainAty main = controller.get();
        // As a guest the name shows the log-in/register prompt, the badge is hidden, and both the
        // order entry and the user entry lead to LoginAty.
        assertEquals("登录 | 注册", text(main, R.id.mine_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_badge_waitpay).getVisibility());
        assertEquals(LoginAty.class.getName(), tapMine(main, R.id.mine_order_waitpay).getComponent().getClassName());
        assertEquals(LoginAty.class.getName(), tapMine(main, R.id.mine_user).getComponent().getClassName());

        // the seed holds four orders of user 1: to pay (status 1), to receive (2, 3) and one in a refused after-sale
        for (String status : new String[]{"1", "5"}) {
            // The status-1 order joins the seeded order to pay, so that badge shows 2. The
            // status-5 order gives the single to-comment count. The refused after-sale order keeps
            // the return badge hidden.
            add("trades", "userid", "1", "status", status, "service_status", "0");
        }
        // One unread message for user 1 makes both the message mark and the tab's dot visible.
        add("messages", "user_id", "1", "is_read", "0");
        logIn(MOBILE, PASSWORD);
        // Pause and resume make the tab show the now logged-in user.
        controller.pause().resume();
        Backend.settle();
        // Advances the main looper by half a second so that work posted with a delay runs before
        // the reads.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("小明", text(main, R.id.mine_name));
        assertEquals("2", text(main, R.id.tv_badge_waitpay));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_badge_waitpay).getVisibility());
        assertEquals("2", text(main, R.id.tv_badge_waitcomplete));
        assertEquals("1", text(main, R.id.tv_badge_waitcomment));
        assertEquals(View.GONE, main.findViewById(R.id.tv_badge_return).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vView_message).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_dot).getVisibility());

        assertEquals(UserInfoAty.class.getName(), tapMine(main, R.id.mine_user).getComponent().getClassName());
        Intent orders = tapMine(main, R.id.mine_order_waitpay);
        assertEquals(MyOrderAty.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("type"));
        assertEquals(MyPersonAty.class.getName(), tapMine(main, R.id.mine_myChuHangRen).getComponent().getClassName());
        // The address entry sends type "af", not the "1" that MineTest's picker uses to hand an
        // address back.
        assertEquals("af", tapMine(main, R.id.mine_myaddress).getStringExtra("type"));

        // the user leaves within half a second of the user info's answer
        AppConfig.MING_PAGE_ISREFRESH = true;
        // No assertions follow. After the resume and settle, the screen is destroyed before the
        // looper moves 500 ms, so the test fails only if work arriving after destroy throws.
        controller.pause().resume();
        Backend.settle();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void settingsOpenFeedbackWhichSendsTheTextAndAbout() {
        logIn(MOBILE, PASSWORD);
        chooseCampus();
        // The Mine tab's title_right entry leads to SettingsAty.
        SettingsAty settings = next(tapMineEntry(R.id.title_right));
        tap(settings, R.id.setting_feedback);
        FeedbackAty feedback = next(settings);
        // An empty submit is refused locally with a toast.
        tap(feedback, R.id.feedback_submit);
        assertEquals("请输入反馈的内容！", toast());
        type(feedback, R.id.feedback_content, "希望增加夜宵");
        tap(feedback, R.id.feedback_submit);
        assertEquals("感谢您的反馈", toast());
        // The first feedbacks row must carry user 1 and the typed text unchanged.
        JsonObject sent = store().table("feedbacks").get(0);
        assertEquals("1", Store.str(sent, "userid"));
        assertEquals("希望增加夜宵", Store.str(sent, "content"));
        waitDelays();
        assertTrue(feedback.isFinishing());

        tap(settings, R.id.setting_about);
        AboutAty about = next(settings);
        // About shows the app name taken from resources.
        assertEquals(about.getString(R.string.app_name), text(about, R.id.about_content));
    }

    @Test
    public void travellersAreListedAddedEditedDeletedAndPickedForAnOrder() {
        logIn(MOBILE, PASSWORD);
        ActivityController<MyPersonAty> controller = startController(MyPersonAty.class, null);
        MyPersonAty page = controller.get();
        SwipeToLoadRecyclerView list = list(page, R.id.swipe_myperson_listdata);
        // User 1 starts with two seeded travellers.
        assertEquals(2, rows(list));

        tapMenu(page, R.id.menu_add);
        EditPersonAty add = next(page);
        assertEquals("添加出行人信息", add.getTitle().toString());
        tapMenu(add, R.id.menu_register);
        assertEquals("请输入姓名!", toast());
        type(add, R.id.vEdit_editperson_Name, "王五");
        // The name is filled, so the 7-digit phone is the field refused, even though the ID number
        // is already filled in.
        type(add, R.id.vEdit_editperson_Phone, "1390000");
        type(add, R.id.vEdit_editperson_IDNumber, "110101199303031234");
        tapMenu(add, R.id.menu_register);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.vEdit_editperson_Phone, "13900000013");
        tapMenu(add, R.id.menu_register);
        assertEquals("添加成功", toast());
        waitDelays();
        assertTrue(add.isFinishing());
        // The list screen reloads on resume, taking the row count from 2 to 3.
        controller.pause().resume();
        Backend.settle();
        assertEquals(3, rows(list));

        // The added traveller is the last row, row 2.
        tapRow(list, 2, R.id.listitem_address_edit);
        EditPersonAty edit = next(page);
        assertEquals("王五", text(edit, R.id.vEdit_editperson_Name));
        type(edit, R.id.vEdit_editperson_Name, "王小五");
        tapMenu(edit, R.id.menu_register);
        assertEquals("修改成功", toast());
        // The stored row, found by its phone, must carry the new name.
        assertEquals("王小五", Store.str(store().find("travels", "mobile", "13900000013"), "name"));

        // Deleting row 0 needs the confirm dialog. Afterwards both the list and the store hold two
        // travellers for user 1.
        tapRow(list, 0, R.id.listitem_address_delete);
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(2, rows(list));
        assertEquals(2, store().where("travels", "userid", "1").size());

        // With type "select", a row tap finishes the screen with RESULT_OK and puts the traveller
        // in the serializable "data" extra. Row 1 is now the renamed traveller because row 0 was
        // deleted.
        MyPersonAty pick = start(MyPersonAty.class, new Intent().putExtra("type", "select"));
        tapRow(list(pick, R.id.swipe_myperson_listdata), 1);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        PersonBean.ListBean picked = (PersonBean.ListBean) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("王小五", picked.getName());
    }
}
