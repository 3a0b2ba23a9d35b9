package com.milatec.campuspartneruser.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.MOBILE;
import static com.milatec.campuspartneruser.TestApp.PASSWORD;
import static com.milatec.campuspartneruser.TestApp.next;
import static com.milatec.campuspartneruser.TestApp.tap;
import static com.milatec.campuspartneruser.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, settings and feedback, travellers. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public Backend backend = new Backend();

    private Store store() {
        return backend.server.store();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The screen a tap on the Mine tab's view starts. */
    private static Intent tapMine(Activity main, int id) {
        main.findViewById(id).performClick();
        Backend.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static ActivityController<MainAty> mineTab() {
        TestApp.chooseCampus();
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        Backend.settle();
        ((ViewGroup) controller.get().findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        Backend.settle();
        return controller;
    }

    private static RecyclerView rows(Activity page) {
        RecyclerView list = ((SwipeToLoadRecyclerView) page.findViewById(R.id.swipe_myperson_listdata)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void theMineTabSendsAGuestToLogInAndShowsTheUsersNameBadgesAndUnreadMarkOpeningEachEntry() {
        ActivityController<MainAty> controller = mineTab();
        MainAty main = controller.get();
        assertEquals("登录 | 注册", text(main, R.id.mine_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_badge_waitpay).getVisibility());
        assertEquals(LoginAty.class.getName(), tapMine(main, R.id.mine_order_waitpay).getComponent().getClassName());
        assertEquals(LoginAty.class.getName(), tapMine(main, R.id.mine_user).getComponent().getClassName());

        // the seed holds four orders of user 1: to pay (status 1), to receive (2, 3) and one in a refused after-sale
        for (String status : new String[]{"1", "5"}) {
            JsonObject order = new JsonObject();
            order.addProperty("userid", "1");
            order.addProperty("status", status);
            order.addProperty("service_status", "0");
            store().table("trades").add(order);
        }
        JsonObject message = new JsonObject();
        message.addProperty("user_id", "1");
        message.addProperty("is_read", "0");
        store().table("messages").add(message);
        TestApp.logIn(MOBILE, PASSWORD);
        controller.pause().resume();
        Backend.settle();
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
        assertEquals("af", tapMine(main, R.id.mine_myaddress).getStringExtra("type"));
    }

    @Test
    public void settingsOpenFeedbackWhichSendsTheTextAndAbout() {
        TestApp.logIn(MOBILE, PASSWORD);
        MainAty main = mineTab().get();
        SettingsAty settings = TestApp.start(SettingsAty.class, tapMine(main, R.id.title_right));
        tap(settings, R.id.setting_feedback);
        FeedbackAty feedback = next(settings);
        tap(feedback, R.id.feedback_submit);
        assertEquals("请输入反馈的内容！", toast());
        type(feedback, R.id.feedback_content, "希望增加夜宵");
        tap(feedback, R.id.feedback_submit);
        assertEquals("感谢您的反馈", toast());
        JsonObject sent = store().table("feedbacks").get(0);
        assertEquals("1", Store.str(sent, "userid"));
        assertEquals("希望增加夜宵", Store.str(sent, "content"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(feedback.isFinishing());

        tap(settings, R.id.setting_about);
        AboutAty about = next(settings);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.about_content));
    }

    @Test
    public void travellersAreListedAddedEditedDeletedAndPickedForAnOrder() {
        TestApp.logIn(MOBILE, PASSWORD);
        ActivityController<MyPersonAty> controller = Robolectric.buildActivity(MyPersonAty.class).setup();
        Backend.settle();
        MyPersonAty page = controller.get();
        assertEquals(2, rows(page).getAdapter().getItemCount());

        shadowOf(page).clickMenuItem(R.id.menu_add);
        EditPersonAty add = next(page);
        assertEquals("添加出行人信息", add.getTitle().toString());
        shadowOf(add).clickMenuItem(R.id.menu_register);
        assertEquals("请输入姓名!", toast());
        type(add, R.id.vEdit_editperson_Name, "王五");
        type(add, R.id.vEdit_editperson_Phone, "1390000");
        type(add, R.id.vEdit_editperson_IDNumber, "110101199303031234");
        shadowOf(add).clickMenuItem(R.id.menu_register);
        Backend.settle();
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.vEdit_editperson_Phone, "13900000013");
        shadowOf(add).clickMenuItem(R.id.menu_register);
        Backend.settle();
        assertEquals("添加成功", toast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(add.isFinishing());
        controller.pause().resume();
        Backend.settle();
        assertEquals(3, rows(page).getAdapter().getItemCount());

        rows(page).getChildAt(2).findViewById(R.id.listitem_address_edit).performClick();
        EditPersonAty edit = next(page);
        assertEquals("王五", text(edit, R.id.vEdit_editperson_Name));
        type(edit, R.id.vEdit_editperson_Name, "王小五");
        shadowOf(edit).clickMenuItem(R.id.menu_register);
        Backend.settle();
        assertEquals("修改成功", toast());
        assertEquals("王小五", Store.str(store().find("travels", "mobile", "13900000013"), "name"));

        rows(page).getChildAt(0).findViewById(R.id.listitem_address_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals("删除成功", toast());
        assertEquals(2, rows(page).getAdapter().getItemCount());
        assertEquals(2, store().where("travels", "userid", "1").size());

        MyPersonAty pick = TestApp.start(MyPersonAty.class, new Intent().putExtra("type", "select"));
        rows(pick).getChildAt(1).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        PersonBean.ListBean picked = (PersonBean.ListBean) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("王小五", picked.getName());
    }
}
