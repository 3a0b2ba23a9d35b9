/*
 * Checks the order in which BaseAty calls its hooks. Page records each call, and setup takes it
 * through create to resume. The test requires the subclass's own code after super.onCreate to run
 * before onCreateActivity, initialized, requestData and onResume, and the presenter to point at
 * the page by the time onCreateActivity runs.
 */
package com.milatec.campuspartneruser.base;

import android.os.Bundle;

import com.milatec.frame.ui.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseAtyTest {

    /**
     * Exposes the presenter's view field to the page, so the test can see what the presenter is
     * attached to.
     */
    public static class Presenter extends BasePresenter<Page> {
        Page view() {
            return view;
        }
    }

    /** Records the hooks in the order the base calls them, as the screens' onCreate binds its views. */
    public static class Page extends BaseAty<Page, Presenter> {
        final List<String> calls = new ArrayList<>();
        Page viewInOnCreateActivity;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            calls.add("bind");
        }

        @Override
        protected void onCreateActivity(Bundle savedInstanceState) {
            calls.add("onCreateActivity");
            // assertSame below requires the presenter to hold this very page before this hook is
            // called.
            viewInOnCreateActivity = presenter.view();
        }

        @Override
        protected int getLayoutResId() {
            // A platform layout, so the page needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initialized() {
            calls.add("initialized");
        }

        @Override
        protected Presenter getPresenter() {
            return new Presenter();
        }

        @Override
        protected void requestData() {
            calls.add("requestData");
        }

        @Override
        protected void onResume() {
            super.onResume();
            calls.add("onResume");
        }
    }

    @Test
    public void hooksRunAfterTheSubclassBoundItsViewsAndBeforeTheFirstResume() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        assertEquals(Arrays.asList("bind", "onCreateActivity", "initialized", "requestData", "onResume"), page.calls);
        assertSame(page, page.viewInOnCreateActivity);
    }
}
