/*
 * Runs ApiTool requests under Robolectric against the local server that the Backend rule starts
 * for each test. Each test first creates a Page activity and then posts a login. Backend.settle
 * then runs the main looper until no call is left running. Finally the test checks what the
 * listener recorded, or what the page showed.
 */
package com.milatec.frame.web;

import android.os.Bundle;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.modle.MilaTecResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiToolTest {

    /**
     * JUnit runs the rule's before and after around every test, so each test gets its own server
     * and the proxy pointed at it.
     */
    @Rule
    public Backend backend = new Backend();

    /** A page for the requests: BaseAty with a plain layout. */
    public static class Page extends BaseAty {
        @Override
        protected void onCreateActivity(Bundle savedInstanceState) {
        }

        @Override
        protected int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initialized() {
        }

        @Override
        protected BasePresenter getPresenter() {
            return null;
        }

        @Override
        protected void requestData() {
        }
    }

    /**
     * Same mobile in both tests; only the password decides whether the server accepts the login.
     */
    private HttpParams login(String password) {
        HttpParams params = new HttpParams();
        params.put("mobile", "13800000001");
        params.put("password", password);
        return params;
    }

    @Test
    public void logInAnswersTheUserAndTagsTheRequestWithThePage() {
        // The page must exist before postApi, because the test expects the call to be tagged with
        // this exact instance.
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Index 0 receives the response data and index 1 the request tag, in the order onComplete
        // adds them.
        final List<Object> got = new ArrayList<>();
        new ApiTool<MilaTecResponse<User>>().postApi("Security/login", login("123456"), new ApiListener<MilaTecResponse<User>>() {
            @Override
            public void onComplete(MilaTecResponse<User> response, Call call, Response raw) {
                got.add(response.getData());
                got.add(call.request().tag());
            }
        });
        // The answer arrives on the network thread and is handled through the main looper, so
        // without settling the lists are still empty here.
        Backend.settle();
        assertEquals("1", ((User) got.get(0)).getUserid());
        assertSame(page, got.get(1));
    }

    @Test
    public void aRefusedLogInShowsTheServersMessageOnThePage() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Opens the progress dialog so the test can check that the refusal path closes it.
        page.showProgress();
        final List<String> completed = new ArrayList<>();
        new ApiTool<MilaTecResponse<User>>().postApi("Security/login", login("wrong!"), new ApiListener<MilaTecResponse<User>>() {
            @Override
            public void onComplete(MilaTecResponse<User> response, Call call, Response raw) {
                completed.add("complete");
            }
        });
        Backend.settle();
        // The toast carries the server's refusal message.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // On a refused login onComplete is never called.
        assertEquals(0, completed.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
