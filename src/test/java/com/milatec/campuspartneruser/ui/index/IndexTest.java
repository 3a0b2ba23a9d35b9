package com.milatec.campuspartneruser.ui.index;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.milatec.campuspartneruser.ui.BrowseUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void reset() {
        AppConfig.getInstance().INDEX_IS_REFRESH = false;
        AppConfig.RUSH_TO_PURCHASE = false;
    }

    /** Where the user stands: near the east campus, location allowed. */
    static void stand(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void picksACampusNearbyOrBySearchAndReloadsTheTabs() throws Exception {
        stand(31.0250, 121.4330);
        ActivityController<MainAty> main = Robolectric.buildActivity(MainAty.class).setup();
        Backend.settle();
        AreaSelectAty pick = TestApp.next(main.get());
        assertEquals(3, rows(list(pick, R.id.swipe_areaselect_search)));
        assertEquals("东区校园", rowText(list(pick, R.id.swipe_areaselect_search), 0, R.id.tv_areaselect_name));
        assertEquals("东区校园", text(pick, R.id.tv_areaselect_thisArea));

        pick.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请选择校区后在退出当前页面", ShadowToast.getTextOfLatestToast());
        search(pick, R.id.edit_areaselect_search, " ");
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        search(pick, R.id.edit_areaselect_search, "西区");
        assertEquals(1, rows(list(pick, R.id.swipe_areaselect_search)));

        tapRow(list(pick, R.id.swipe_areaselect_search), 0);
        assertEquals("选择成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2&&西区校园", ProjectCache.getCityId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pick.isFinishing());

        main.pause().resume();
        Backend.settle();
        assertEquals("西区校园", text(main.get(), R.id.tv_index_area));
        tapText(main.get().findViewById(R.id.main_tabs), "限时抢购");
        assertFalse(AppConfig.RUSH_TO_PURCHASE);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.swipe_feature_time).getVisibility());
    }
}
