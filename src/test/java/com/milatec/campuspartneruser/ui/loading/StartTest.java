/*
 * Checks start-up routing from SplashAty and the tab host MainAty. The first test follows splash
 * to guide to main. With no campus chosen, main opens AreaSelectAty; after chooseCampus(), a
 * second start goes from splash straight to main with nothing else started. The second test
 * switches tabs and drives the unread dot through the static setIsShowMessage. It also sets the
 * static AppConfig.IS_ADD_CART flag, which a resume consumes to show the cart tab.
 */
package com.milatec.campuspartneruser.ui.loading;

import android.support.v4.app.Fragment;
import android.view.View;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.cart.cartfgt.CartFgt;
import com.milatec.campuspartneruser.ui.index.IndexFgt;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.campuspartneruser.ui.mine.MineFgt;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Several fragments can sit in main_container, so the first one attached there that is not
     * hidden counts as shown. Null means none is shown.
     */
    private static Fragment shown(MainAty main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aFirstRunShowsTheGuideThenTheMainScreenWhichAsksForACampusAndLaterStartsGoStraightToIt() {
        GuideAty guide = TestApp.next(Robolectric.buildActivity(SplashAty.class).setup().get());
        TestApp.tap(guide, R.id.guide_experience);
        assertTrue(guide.isFinishing());
        MainAty main = TestApp.next(guide);
        assertTrue(shown(main) instanceof IndexFgt);
        // With no campus yet, main opens on the index tab and starts the campus picker.
        assertEquals(AreaSelectAty.class.getName(), TestApp.startedScreen(main));

        TestApp.chooseCampus();
        // Once a campus is chosen, splash leads straight to main, and main starts no further
        // screen.
        MainAty again = TestApp.next(Robolectric.buildActivity(SplashAty.class).setup().get());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theTabsSwitchTheUnreadMarkFollowsTheCountAndAnAddedCartShowsTheCart() {
        TestApp.chooseCampus();
        ActivityController<MainAty> controller = TestApp.startController(MainAty.class, null);
        MainAty main = controller.get();
        // Index 3 selects the Mine tab, as the assertion below confirms.
        TestApp.tapTab(main, 3);
        assertTrue(shown(main) instanceof MineFgt);

        // A count above zero shows the dot, and zero hides it as GONE, not INVISIBLE.
        MainAty.setIsShowMessage(3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_dot).getVisibility());
        MainAty.setIsShowMessage(0);
        assertEquals(View.GONE, main.findViewById(R.id.main_message_dot).getVisibility());

        // Passing through pause and resume with the flag set switches main to the cart tab and
        // clears the flag, so a later resume does not switch again.
        AppConfig.IS_ADD_CART = true;
        controller.pause().resume();
        Backend.settle();
        assertTrue(shown(main) instanceof CartFgt);
        assertFalse(AppConfig.IS_ADD_CART);
    }
}
