package com.milatec.campuspartneruser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.frame.web.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import server.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as a user: type, tap, read texts, lists and dialogs, follow the screen a tap starts, log in;
 * and the backend's data they set up and check.
 */
public class TestApp {

    /** Seeded users of the backend stand-in. */
    public static final String MOBILE = "13800000001", PASSWORD = "123456";

    // ---- the backend's data

    /** The running test's backend data. */
    public static Store store() {
        return Backend.server.store();
    }

    /** Adds a row (field, value, field, value ...) to the table. */
    public static JsonObject add(String table, String... fieldsAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            row.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        store().table(table).add(row);
        return row;
    }

    /** The first row of the table with all these fields and values (field, value ...), or null. */
    public static JsonObject storedRow(String table, String... fieldsAndValues) {
        for (JsonObject row : store().table(table)) {
            boolean all = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                all &= fieldsAndValues[i + 1].equals(Store.str(row, fieldsAndValues[i]));
            }
            if (all) {
                return row;
            }
        }
        return null;
    }

    // ---- typing, tapping, reading

    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Types the text and presses the keyboard's search key. */
    public static void search(Activity page, int id, String text) {
        type(page, id, text);
        ((TextView) page.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
    }

    /** Taps the view and waits for the requests it makes. */
    public static void tap(View view) {
        view.performClick();
        Backend.settle();
    }

    public static void tap(Activity page, int id) {
        tap(page.findViewById(id));
    }

    /** Taps the item of the screen's action bar menu and waits for the requests it makes. */
    public static void tapMenu(Activity page, int id) {
        shadowOf(page).clickMenuItem(id);
        Backend.settle();
    }

    /** Taps the main screen's tab at index (0 home, 1 flash sale, 2 cart, 3 mine). */
    public static void tapTab(Activity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(index));
    }

    /** Taps the shown view with this text (or its clickable parent). */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of the index-th view with this id under root. */
    public static String text(View root, int id, int index) {
        return ((TextView) all(root, id).get(index)).getText().toString();
    }

    public static View root(Activity page) {
        return page.getWindow().getDecorView();
    }

    /** Every view with the id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The first view under root that reacts to a tap. */
    public static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this type under root. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view under root with this text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the dialog on top. */
    public static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Presses the positive button of the dialog on top. */
    public static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Lets the screens' 2-second delays (finishing after a message, a countdown's ticks) run. */
    public static void waitDelays() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    // ---- lists (a SwipeToLoadRecyclerView or a RecyclerView)

    public static SwipeToLoadRecyclerView list(Activity page, int id) {
        return (SwipeToLoadRecyclerView) page.findViewById(id);
    }

    private static RecyclerView recycler(View list) {
        return list instanceof RecyclerView ? (RecyclerView) list : ((SwipeToLoadRecyclerView) list).getRecyclerView();
    }

    /** Rows of the list, headers and footers included. */
    public static int rows(View list) {
        ShadowLooper.idleMainLooper();
        return recycler(list).getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    public static View row(View list, int position) {
        recycler(list).scrollToPosition(position);
        Backend.settle();
        return recycler(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the row's view with this id. */
    public static String rowText(View list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static void tapRow(View list, int position) {
        tap(row(list, position));
    }

    /** Taps the view with this id in the row. */
    public static void tapRow(View list, int position, int id) {
        tap(row(list, position).findViewById(id));
    }

    /**
     * Pulls the list down (refresh) or up at its end (load more). The layout calls the refresh listener once its
     * spinner is in place, which Robolectric's animation clock never does, so the listeners are called as it would.
     */
    public static void pull(SwipeToLoadRecyclerView list, boolean more) throws ReflectiveOperationException {
        startPull(list, more);
        Backend.settle();
    }

    /** Pulls as pull does, without waiting for the answer. */
    public static void startPull(SwipeToLoadRecyclerView list, boolean more) throws ReflectiveOperationException {
        Field f = more ? SwipeToLoadRecyclerView.class.getDeclaredField("onLoadMoreListener")
                : SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        if (more) {
            ((OnLoadMoreListener) f.get(list)).onLoadMore();
        } else {
            list.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(list)).onRefresh();
        }
    }

    // ---- screens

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
        return startController(screen, intent).get();
    }

    /** Starts the screen as start does, with its controller (to pause and resume it). */
    public static <T extends Activity> ActivityController<T> startController(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        Backend.settle();
        return controller;
    }

    /** The class name of the screen the page started last. */
    public static String startedScreen(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    /** The screen the page started last: its class's simple name and its extras. */
    public static String started(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull("the page started no screen", intent);
        String name = intent.getComponent() == null ? intent.getAction() + " " + intent.getData()
                : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
        TreeMap<String, Object> extras = new TreeMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return name + " " + extras;
    }

    /** Starts the main screen, opens its Mine tab and taps the entry there; returns the main screen. */
    public static Activity tapMineEntry(int entry) {
        Activity main = start(MainAty.class, null);
        tapTab(main, 3);
        tap(main, entry);
        return main;
    }

    /** Answers the page's picture request (pick) with a file that holds the PNG bytes. */
    public static void pickPicture(Activity page, Intent pick, byte[] png) throws IOException {
        File file = new File(page.getCacheDir(), "picked.png");
        Files.write(file.toPath(), png);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.settle();
    }

    /** Hands the result the picker set to the screen that started it. */
    public static void deliver(Activity caller, Activity picker) {
        ShadowActivity result = shadowOf(picker);
        shadowOf(caller).receiveResult(picker.getIntent(), result.getResultCode(), result.getResultIntent());
        Backend.settle();
    }

    // ---- the user

    /** The campus the user picked (the campus picker stores it so). */
    public static void chooseCampus() {
        ProjectCache.saveCityId("1&&东区校园");
    }

    /** Where the user stands, with the location allowed. */
    public static void stand(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Logs in through the log-in screen. */
    public static void logIn(String mobile, String password) {
        LoginAty page = start(LoginAty.class, null);
        type(page, R.id.edit_login_account, mobile);
        type(page, R.id.edit_login_psd, password);
        tap(page, R.id.edit_login_login);
    }
}
