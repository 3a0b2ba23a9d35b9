/*
 * Drives the app as a scripted user under Robolectric. The screens list is a back stack of
 * activity controllers: open pushes a new one and pauses the one under it, and follow pops
 * finished ones and resumes what is revealed. open and follow call each other until no new screen
 * is started and the top is not finishing. Only then is the top screen's text printed. The message
 * field holds the last toast printed, so each toast is printed once while it stays the latest.
 */
package com.milatec.campuspartneruser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.campuspartneruser.ui.loading.SplashAty;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire runs it only when named, see the README). It does the host's part: starts
 * the backend stand-in, lets the user allow location at a place near the first campus, starts the launcher screen,
 * follows the screens each one starts, taps the texts given in -Dtaps (comma separated) one after the other, and
 * prints each screen it reaches with its visible texts; the last one is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A JUnit rule must be a public field to be applied; it gives the run the backend that follow
     * settles.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The last entry is the screen in front; every entry below it has been paused and stopped by
     * open.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /* the last message shown */
    private String message;

    @Test
    public void start() throws Exception {
        // Location permission and a last-known GPS fix are set before any screen is built, so the
        // launcher screen finds both when it is created.
        TestApp.stand(31.0250, 121.4330);

        open(Robolectric.buildActivity(SplashAty.class));
        // With no -Dtaps the split gives one empty string, which the blank check skips; blank
        // entries such as in "a,,b" are skipped too.
        for (String text : System.getProperty("taps", "").split(",")) {
            if (!text.trim().isEmpty()) {
                // find matches only shown text views whose whole text equals the trimmed entry,
                // searching the top screen's whole window.
                View view = TestApp.find(top().getWindow().getDecorView(), text.trim());
                if (view == null) {
                    System.out.println("No \"" + text.trim() + "\" on this screen.");
                    // The remaining taps are dropped, but the screen reached so far is still drawn
                    // and saved below.
                    break;
                }
                System.out.println("Tap \"" + text.trim() + "\"");
                // A text inside a clickable row is not clickable itself, so the click goes to its
                // nearest clickable ancestor; with none, the outermost view gets it.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                follow();
            }
        }
        Activity page = top();
        View decor = page.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the class's NATIVE graphics mode makes
        // draw paint real pixels into it.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Throws IndexOutOfBoundsException when the stack is empty, for example after the app closed.
     */
    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private void open(ActivityController<? extends Activity> controller) {
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped before the new one is set up, in the order
            // Android uses when one activity covers another.
            screens.get(screens.size() - 1).pause().stop();
        }
        screens.add(controller);
        // setup takes the screen through create, start, resume and visible, so follow sees
        // whatever it posted or started while doing that.
        controller.setup();
        follow();
    }

    /** Opens the screens started, drops the finished ones, then prints the screen on top. */
    private void follow() {
        // Settling the backend, then idling the main looper for up to 3 seconds of delayed
        // runnables, then settling again covers requests that those runnables make.
        Backend.settle();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Backend.settle();
        // getNextStartedActivity hands each started intent out only once, so a screen is not
        // opened twice.
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next != null) {
            try {
                // The screen is built with the started intent, so its extras reach the new
                // activity; open then calls follow again.
                open(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // The deeper follow has already printed the screen, so this one stops.
            return;
        }
        if (top().isFinishing()) {
            // A finishing screen is paused, stopped and destroyed, and the one under it gets
            // restart and resume, as after Back; follow repeats because that screen may start or
            // finish another.
            screens.remove(screens.size() - 1).pause().stop().destroy();
            if (screens.isEmpty()) {
                System.out.println("The app closed.");
                return;
            }
            screens.get(screens.size() - 1).restart().resume();
            follow();
            return;
        }
        StringBuilder texts = new StringBuilder();
        texts(top().getWindow().getDecorView(), texts);
        System.out.println("Screen: " + top().getClass().getSimpleName() + "\n  " + texts);
        // A toast that is still the latest on a later follow matches message and is not printed
        // again.
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(message)) {
            message = ShadowToast.getTextOfLatestToast();
            System.out.println("  Message: " + message);
        }
    }

    /**
     * Collects, depth first in layout order, the text of each shown text view that has any, joined
     * by " | "; edit texts and buttons count as text views.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
