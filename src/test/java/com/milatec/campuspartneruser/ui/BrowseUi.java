package com.milatec.campuspartneruser.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.milatec.campuspartneruser.TestApp;
import com.milatec.frame.web.Backend;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.TreeMap;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the browsing tests do on lists, search boxes and texts.
 */
public class BrowseUi {

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Types the text and presses the keyboard's search key. */
    public static void search(Activity page, int id, String text) {
        TestApp.type(page, id, text);
        ((TextView) page.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
    }

    public static SwipeToLoadRecyclerView list(Activity page, int id) {
        return (SwipeToLoadRecyclerView) page.findViewById(id);
    }

    /** Rows of the list, headers and footers included. */
    public static int rows(SwipeToLoadRecyclerView list) {
        ShadowLooper.idleMainLooper();
        return list.getRecyclerView().getAdapter().getItemCount();
    }

    /** The text of the row's view with this id. */
    public static String rowText(SwipeToLoadRecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static View row(SwipeToLoadRecyclerView list, int position) {
        list.getRecyclerView().scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapRow(SwipeToLoadRecyclerView list, int position) {
        row(list, position).performClick();
        Backend.settle();
    }

    /** Pulls the list down (refresh) or up at its end (load more). */
    public static void pull(SwipeToLoadRecyclerView list, boolean more) throws Exception {
        Field f = more ? SwipeToLoadRecyclerView.class.getDeclaredField("onLoadMoreListener")
                : SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        if (more) {
            ((OnLoadMoreListener) f.get(list)).onLoadMore();
        } else {
            list.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(list)).onRefresh();
        }
        Backend.settle();
    }

    /** Taps the shown view with this text (or its clickable parent). */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Backend.settle();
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
}
