package com.milatec.campuspartneruser;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.frame.web.Backend;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user: type, tap, follow the screen a tap starts, log in through the log-in screen.
 */
public class TestApp {

    /** Seeded users of the backend stand-in. */
    public static final String MOBILE = "13800000001", PASSWORD = "123456";

    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the requests it makes. */
    public static void tap(Activity page, int id) {
        page.findViewById(id).performClick();
        Backend.settle();
    }

    /** Starts the screen the page started last, as Android would, and waits for its first requests. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull("the page started no screen", intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.settle();
        return page;
    }

    /** The campus the user picked (the campus picker stores it so). */
    public static void chooseCampus() {
        ProjectCache.saveCityId("1&&东区校园");
    }

    /** Logs in through the log-in screen. */
    public static void logIn(String mobile, String password) {
        LoginAty page = start(LoginAty.class, null);
        type(page, R.id.edit_login_account, mobile);
        type(page, R.id.edit_login_psd, password);
        tap(page, R.id.edit_login_login);
    }
}
