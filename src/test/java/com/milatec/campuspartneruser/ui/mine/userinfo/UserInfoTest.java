/*
 * Robolectric tests of the profile screen and the screens it opens, run against the Backend rule's
 * store: avatar and nickname, log-in password, pay password and bound phone. Each test logs in,
 * opens the profile through profile(), taps an entry and follows the next screen with next(). It
 * checks the toast first, then the stored user record. Refusals are tried before the success path
 * on the same screen, so the later steps also show that a refused form stays usable. SMS codes are
 * read back from the store by purpose and number.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: avatar, nickname, log-in password, pay password, bound phone. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * JUnit rule that puts the fake backend in place for each test.
     */
    @Rule
    public Backend backend = new Backend();

    /** The profile screen as the Mine tab opens it, with the user's data drawn. */
    private static UserInfoAty profile() {
        UserInfoAty page = start(UserInfoAty.class, null);
        // Runs the main looper for 100 ms so the user request is answered and drawn before callers
        // read any field.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return page;
    }

    @Test
    public void theProfileShowsTheServersUserAndChangesTheAvatarAndTheNickname() throws Exception {
        logIn(MOBILE, PASSWORD);
        UserInfoAty page = profile();
        // The phone and the nickname come from the server's record for MOBILE.
        assertEquals(MOBILE, text(page, R.id.vTv_userInfo_phone));
        assertEquals("小明", text(page, R.id.userinfo_nickname));

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        tap(page, R.id.linear_userinfo_head);
        // The denial for both permissions is passed straight to the result callback, which answers
        // with a toast and opens no picker.
        page.onRequestPermissionsResult(288, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请求【存储空间】权限失败，无法打开图片选择器！", toast());

        // Once both permissions are granted, the same tap starts a pick intent instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        tap(page, R.id.linear_userinfo_head);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a seed image's bytes from the picker. After the upload, the avatar path starts
        // with preview/ and its stored bytes match these exactly.
        byte[] png = store().image("seed/green.png").data;
        pickPicture(page, pick, png);
        assertEquals("头像修改成功", toast());
        String avatar = Store.str(store().userByMobile(MOBILE), "avatar");
        assertTrue(avatar.startsWith("preview/"));
        assertArrayEquals(png, store().image(avatar).data);

        tap(page, R.id.linear_userinfo_name);
        ReviseNameAty name = next(page);
        assertEquals("小明", text(name, R.id.revise_name));
        // A name made of one space counts as empty and is refused.
        type(name, R.id.revise_name, " ");
        tapMenu(name, R.id.menu_register);
        assertEquals("请输入姓名", toast());
        type(name, R.id.revise_name, "大明");
        tapMenu(name, R.id.menu_register);
        assertEquals("昵称修改成功", toast());
        assertEquals("大明", Store.str(store().userByMobile(MOBILE), "name"));
        // The new name is written both to the server record and to the cached user in DataSet.
        assertEquals("大明", DataSet.getInstance().getUser().getName());
        // The name screen closes after a delay, so pending delayed tasks must run before
        // isFinishing is checked.
        waitDelays();
        assertTrue(name.isFinishing());
    }

    @Test
    public void theLogInPasswordChangesOnlyWithTheOldOneAndTheCurrentLogIn() {
        logIn(MOBILE, PASSWORD);
        UserInfoAty info = profile();
        tap(info, R.id.linear_userinfo_psd);
        RevisePsdAty page = next(info);
        // The checks fire in a fixed order: first the two new entries must match, then the old
        // password is checked, then the session.
        type(page, R.id.revise_psd_old_psd, PASSWORD);
        type(page, R.id.revise_psd_newpsd, "abc789");
        // abc788 differs from abc789 only in its last character, which is enough for the mismatch
        // toast.
        type(page, R.id.revise_psd_renewpsd, "abc788");
        tap(page, R.id.revise_psd_sure);
        assertEquals("两次输入的密码不一样", toast());
        type(page, R.id.revise_psd_renewpsd, "abc789");
        type(page, R.id.revise_psd_old_psd, "wrong1");
        tap(page, R.id.revise_psd_sure);
        assertEquals("原密码错误", toast());
        type(page, R.id.revise_psd_old_psd, PASSWORD);
        // Because the store starts a new session for this user, the third submit, with every input
        // valid, fails only on the session.
        store().login(store().userByMobile(MOBILE)); // logged in elsewhere since
        tap(page, R.id.revise_psd_sure);
        assertEquals("登录已失效，请重新登录", toast());

        // A fresh log-in and a newly started screen give a valid session for the success path.
        logIn(MOBILE, PASSWORD);
        page = start(RevisePsdAty.class, null);
        type(page, R.id.revise_psd_old_psd, PASSWORD);
        type(page, R.id.revise_psd_newpsd, "abc789");
        type(page, R.id.revise_psd_renewpsd, "abc789");
        tap(page, R.id.revise_psd_sure);
        assertEquals("密码修改成功", toast());
        // After the change, the old password is refused and the new one logs in.
        logIn(MOBILE, PASSWORD);
        assertEquals("密码错误", toast());
        logIn(MOBILE, "abc789");
        assertEquals("登录成功！", toast());
    }

    @Test
    public void aSetPayPasswordIsChangedAfterAnSmsCheckAndAFirstOneIsSetDirectly() {
        // MOBILE already has a pay password, so its entry leads through SMS verification first.
        logIn(MOBILE, PASSWORD);
        UserInfoAty info = profile();
        tap(info, R.id.linear_userinfo_paypsd);
        RevisePayPsdAty verify = next(info);
        assertEquals(MOBILE, text(verify, R.id.vEdit_paypsd_phone));
        // The field shows the bound number and cannot be edited.
        assertFalse(verify.findViewById(R.id.vEdit_paypsd_phone).isEnabled());
        tap(verify, R.id.vTv_get_code);
        // The toast masks the middle digits, and the send button stays disabled after sending.
        assertEquals("验证码已发送至138****0001", toast());
        assertFalse(verify.findViewById(R.id.vTv_get_code).isEnabled());
        type(verify, R.id.vEdit_paypsd_code, "123");
        tap(verify, R.id.vTv_paypsd_next);
        assertEquals("请输入正确的验证码", toast());
        // The correct code is read from the store under the purpose key paypsd for this number.
        type(verify, R.id.vEdit_paypsd_code, store().code("paypsd", MOBILE));
        tap(verify, R.id.vTv_paypsd_next);
        RevisePayPsdsAty save = next(verify);
        // Five digits fail the length check. Two matching six-digit entries are then saved, and
        // the store accepts 654321 as this user's pay password.
        type(save, R.id.revise_psd_newpsd, "12345");
        tap(save, R.id.revise_psd_sure);
        assertEquals("请输入6为数的密码", toast());
        type(save, R.id.revise_psd_newpsd, "654321");
        type(save, R.id.revise_psd_renewpsd, "654321");
        tap(save, R.id.revise_psd_sure);
        assertEquals("支付密码设置成功", toast());
        assertTrue(store().checkPassword(store().userByMobile(MOBILE), "pay_password", "654321"));
        // Both the verify and the save screen close after a delay.
        waitDelays();
        assertTrue(verify.isFinishing() && save.isFinishing());

        // Switches to the second seeded user, who has no pay password yet, so the same entry opens
        // SetPayPsdAty directly.
        logIn("13800000002", "654321");
        info = profile();
        tap(info, R.id.linear_userinfo_paypsd);
        SetPayPsdAty set = next(info);
        type(set, R.id.revise_psd_newpsd, "135790");
        type(set, R.id.revise_psd_renewpsd, "135791");
        tap(set, R.id.revise_psd_sure);
        assertEquals("两次输入的密码不一样", toast());
        type(set, R.id.revise_psd_renewpsd, "135790");
        tap(set, R.id.revise_psd_sure);
        assertEquals("支付密码设置成功", toast());
        JsonObject user2 = store().userByMobile("13800000002");
        assertTrue(store().checkPassword(user2, "pay_password", "135790"));
        tap(set, R.id.revise_psd_sure); // once set, a change needs the SMS check
        assertEquals("请先验证手机号", toast());
    }

    @Test
    public void theBoundPhoneChangesAfterCodesToTheOldAndTheNewNumber() {
        logIn(MOBILE, PASSWORD);
        UserInfoAty info = profile();
        // Changing the phone takes two screens: the first checks a code for the current number,
        // the second a code for the new number.
        tap(info, R.id.linear_userinfo_phone);
        ChangePhoneAty old = next(info);
        assertEquals(MOBILE, text(old, R.id.vEdit_changphne_phone));
        // Next without any code is refused.
        tap(old, R.id.vFbtn_changphne_next);
        assertEquals("请输入正确的验证码！", toast());
        tap(old, R.id.vTv_changphne_getCode);
        // The tap before this line requests the code, which the store keeps under oldmobile for
        // the current number.
        type(old, R.id.vEdit_changphne_code, store().code("oldmobile", MOBILE));
        tap(old, R.id.vFbtn_changphne_next);

        ChangePhonesAty fresh = next(old);
        tap(fresh, R.id.vTv_changphne_getCode);
        assertEquals("请输入手机号码！", toast());
        // A number already bound to another account is refused at the code request.
        type(fresh, R.id.vEdit_changphne_phone, "13800000002");
        tap(fresh, R.id.vTv_changphne_getCode);
        assertEquals("该手机号已被使用", toast());
        String mobile = "13900000123";
        type(fresh, R.id.vEdit_changphne_phone, mobile);
        tap(fresh, R.id.vTv_changphne_getCode);
        assertEquals("验证码已发送至139****0123", toast());
        // The code for the new number is stored under newmobile.
        type(fresh, R.id.vEdit_changphne_code, store().code("newmobile", mobile));
        tap(fresh, R.id.vFbtn_changphne_next);
        assertEquals("手机号修改成功", toast());
        waitDelays();
        assertTrue(old.isFinishing() && fresh.isFinishing());

        // The old number no longer matches any account, while the same password logs in with the
        // new number.
        logIn(MOBILE, PASSWORD);
        assertEquals("该手机号尚未注册", toast());
        logIn(mobile, PASSWORD);
        assertEquals("登录成功！", toast());
    }
}
