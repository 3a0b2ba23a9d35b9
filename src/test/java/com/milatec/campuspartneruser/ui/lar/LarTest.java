/*
 * Drives the log-in, WeChat binding, registration, password-reset and terms screens with
 * Robolectric against the Backend rule, and checks toasts, log-in state and the store's rows after
 * each step. Each test starts at LoginAty, types into fields and taps views by id, then follows
 * each started screen with next(). Every toast is read right after the tap that caused it, so each
 * check sees the message of that step. On the success paths, the checks that a screen is finishing
 * come after waitDelays().
 */
package com.milatec.campuspartneruser.ui.lar;

import android.app.Activity;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.forget.ForGetAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.campuspartneruser.ui.lar.regist.RegistAty;
import com.milatec.campuspartneruser.ui.mine.setting.ServiceAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, third-party log-in, register, forgot password, terms of service. */
@RunWith(RobolectricTestRunner.class)
public class LarTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own Backend
     * rule.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void logInChecksPhoneAndPasswordShowsTheServersRefusalThenLogsInAndReturns() {
        // "1380000000" has ten digits, so the phone check fails before the password is looked at.
        logIn("1380000000", PASSWORD);
        assertEquals("请输入手机号", toast());
        // Five characters fail the six-character minimum. "wrong1" passes both local checks, so
        // only the server's refusal can give the wrong-password toast.
        logIn(MOBILE, "12345");
        assertEquals("请输入最少6位以上的密码", toast());
        logIn(MOBILE, "wrong1");
        assertEquals("密码错误", toast());
        // None of the three refusals may leave the app logged in.
        assertFalse(LoginStatus.isLogin());

        // The page is kept in a variable so that the finish check and the no-next-screen check can
        // be made on it.
        LoginAty page = start(LoginAty.class, null);
        type(page, R.id.edit_login_account, MOBILE);
        type(page, R.id.edit_login_psd, PASSWORD);
        tap(page, R.id.edit_login_login);
        assertEquals("登录成功！", toast());
        assertTrue(LoginStatus.isLogin());
        assertEquals("小明", DataSet.getInstance().getUser().getName());
        // The cached token must equal the token on the stored row for MOBILE.
        assertEquals(Store.str(store().userByMobile(MOBILE), "token"), ProjectCache.getTocken());
        waitDelays();
        assertTrue(page.isFinishing());
        // A plain log-in returns to its caller: the page finishes and starts no other screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anUnboundWechatLogInBindsTheAccountItRegistersAndThenLogsStraightIn() {
        LoginAty login = start(LoginAty.class, null);
        tap(login, R.id.tv_login_wechatLogin);
        // With no account bound yet, the WeChat entry opens registration rather than the main
        // screen.
        RegistAty regist = next(login);
        // The expected open id joins "Wechat_" and the ANDROID_ID taken from Robolectric's secure
        // settings.
        String openId = "Wechat_" + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        assertEquals(openId, regist.getIntent().getStringExtra("open_id"));
        assertEquals("wechat", regist.getIntent().getStringExtra("open_type"));
        assertFalse(LoginStatus.isLogin());

        type(regist, R.id.register_phone, MOBILE);
        tap(regist, R.id.register_get_code);
        // The code is read from the store under the "register" kind for this mobile.
        type(regist, R.id.register_code, store().code("register", MOBILE));
        tap(regist, R.id.register_next);
        assertEquals("绑定成功", toast());
        assertTrue(LoginStatus.isLogin());
        // The open_users row for this open id must point at user 1, the account that owns MOBILE.
        assertEquals("1", Store.str(store().find("open_users", "open_id", openId), "userid"));
        waitDelays();
        assertTrue(regist.isFinishing());
        // Both the registration screen and the log-in screen beneath it close, and the main screen
        // is started.
        assertTrue(login.isFinishing());
        assertEquals(MainAty.class.getName(), startedScreen(regist));

        // After a local log-out the open id is already bound, so the same tap logs in at once and
        // goes to main with no registration step.
        LoginStatus.setLogin(false);
        LoginAty again = start(LoginAty.class, null);
        tap(again, R.id.tv_login_wechatLogin);
        assertTrue(LoginStatus.isLogin());
        assertTrue(again.isFinishing());
        assertEquals(MainAty.class.getName(), startedScreen(again));
        assertEquals("1", DataSet.getInstance().getUser().getUserid());
    }

    @Test
    public void aSignInAvatarThatCannotBeDownloadedStillGetsTheCode() throws InterruptedException {
        LoginAty login = start(LoginAty.class, null);
        tap(login, R.id.tv_login_wechatLogin);
        RegistAty regist = next(login);
        // The avatar extra points at a file the backend lacks, so the avatar cannot be downloaded.
        regist.getIntent().putExtra("avatar", AppConfig.HEAD_URL + "missing.png");
        type(regist, R.id.register_phone, MOBILE);
        tap(regist, R.id.register_get_code);
        // The code does not arrive within the tap here, so the store is polled every 10 ms for at
        // most 500 rounds, about 5 s.
        for (int i = 0; i < 500 && store().code("register", MOBILE) == null; i++) {
            Thread.sleep(10);
        }
        Backend.settle();
        // The toast masks the middle four digits: 13800000001 shows as 138****0001.
        assertEquals("验证码已发送至138****0001", toast());
        // The latest dialog must be closed even though the download failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerSendsACodeWithACountdownChecksItSetsThePasswordAndLandsLoggedIn() {
        LoginAty login = start(LoginAty.class, null);
        tap(login, R.id.tv_login_regist);
        RegistAty regist = next(login);
        String mobile = "13900000077";
        // Seven digits fail the 11-digit check before any request is made.
        type(regist, R.id.register_phone, "1390000");
        tap(regist, R.id.register_get_code);
        assertEquals("请输入11位手机号", toast());
        // MOBILE is already registered, so the server refuses to send it a code.
        type(regist, R.id.register_phone, MOBILE);
        tap(regist, R.id.register_get_code);
        assertEquals("该手机号已注册，请直接登录", toast());

        // An unused number gets a code. The toast masks it as 139****0077, and the send button
        // stays disabled for the countdown.
        type(regist, R.id.register_phone, mobile);
        tap(regist, R.id.register_get_code);
        assertEquals("验证码已发送至139****0077", toast());
        assertFalse(regist.findViewById(R.id.register_get_code).isEnabled());
        // Next with an empty code field is refused locally.
        tap(regist, R.id.register_next);
        assertEquals("请填写验证码", toast());
        type(regist, R.id.register_code, store().code("register", mobile));
        tap(regist, R.id.register_next);

        Activity psd = next(regist);
        type(psd, R.id.register_psd, "abc123");
        // abc124 differs from abc123 only in its last character, and that is enough to give the
        // mismatch toast.
        type(psd, R.id.register_repsd, "abc124");
        tap(psd, R.id.register_regist);
        assertEquals("两次填写的密码不一致", toast());
        type(psd, R.id.register_repsd, "abc123");
        tap(psd, R.id.register_regist);
        assertEquals("注册并登录成功", toast());
        assertTrue(LoginStatus.isLogin());
        JsonObject user = store().userByMobile(mobile);
        // The new row must accept abc123 through the store's password check, and the logged-in
        // user id must be that row's id.
        assertTrue(store().checkPassword(user, "password", "abc123"));
        assertEquals(Store.str(user, "userid"), DataSet.getInstance().getUser().getUserid());
        waitDelays();
        assertTrue(psd.isFinishing());
        assertEquals(MainAty.class.getName(), startedScreen(psd));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndOnlyTheNewOneLogsIn() {
        LoginAty login = start(LoginAty.class, null);
        tap(login, R.id.tv_login_forgetpsd);
        ForGetAty forget = next(login);
        // A number with no account cannot start a reset.
        type(forget, R.id.register_phone, "13900000066");
        tap(forget, R.id.register_get_code);
        assertEquals("该手机号尚未注册", toast());
        type(forget, R.id.register_phone, MOBILE);
        tap(forget, R.id.register_get_code);
        String code = store().code("forgot", MOBILE);
        // This picks a six-digit code sure to differ from the real one: 000000, or 000001 when the
        // real code is 000000.
        type(forget, R.id.register_code, code.equals("000000") ? "000001" : "000000");
        tap(forget, R.id.register_next);
        assertEquals("验证码错误", toast());
        type(forget, R.id.register_code, code);
        tap(forget, R.id.register_next);

        Activity psd = next(forget);
        // Five characters fail the six-character minimum.
        type(psd, R.id.register_psd, "12345");
        type(psd, R.id.register_repsd, "12345");
        tap(psd, R.id.register_regist);
        assertEquals("请填写6位以上密码", toast());
        type(psd, R.id.register_psd, "new654");
        type(psd, R.id.register_repsd, "new654");
        tap(psd, R.id.register_regist);
        assertEquals("密码已重置，请重新登录", toast());
        // On success the reset screen closes at once, while the password screen is checked only
        // after waitDelays().
        assertTrue(forget.isFinishing());
        waitDelays();
        assertTrue(psd.isFinishing());

        // After the reset the old PASSWORD is refused and new654 logs in.
        logIn(MOBILE, PASSWORD);
        assertEquals("密码错误", toast());
        logIn(MOBILE, "new654");
        assertEquals("登录成功！", toast());
    }

    @Test
    public void theTermsOfServiceShowTheServersHtml() {
        LoginAty login = start(LoginAty.class, null);
        tap(login, R.id.tv_service);
        ServiceAty service = next(login);
        WebView web = service.findViewById(R.id.webView);
        assertNotNull(shadowOf(web).getLastLoadDataWithBaseURL());
        // The WebView must have been given, through loadDataWithBaseURL, exactly the HTML seeded
        // under "service".
        assertEquals(store().seed("service").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
