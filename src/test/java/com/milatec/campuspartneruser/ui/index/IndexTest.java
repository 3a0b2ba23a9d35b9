/*
 * Exercises the home tab: campus picking by location or search, the home list with its top links,
 * search for goods and shops with recent searches, and category lists with sorting and
 * sub-filters. Tests set the location with stand() and grant or deny permissions through
 * Robolectric shadows. Campus choice is read back through ProjectCache. MainAty is paused and
 * resumed after a change so it shows the new campus.
 */
package com.milatec.campuspartneruser.ui.index;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.feature.FeatureFgt;
import com.milatec.campuspartneruser.ui.gm.SeachResultAty;
import com.milatec.campuspartneruser.ui.gm.SeachShopResultAty;
import com.milatec.campuspartneruser.ui.index.search.SearchAty;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.frame.web.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void reset() {
        // These flags live on AppConfig and outlast any activity, so each test starts with both
        // false.
        AppConfig.getInstance().INDEX_IS_REFRESH = false;
        AppConfig.RUSH_TO_PURCHASE = false;
    }

    @Test
    public void picksTheNearestCampusThenAnotherBySearchAndReloadsTheTabs() throws Exception {
        // With no campus chosen, MainAty opens the picker. Standing near the campuses lists all
        // three, with the nearest named on top.
        stand(31.0250, 121.4330);
        ActivityController<MainAty> main = startController(MainAty.class, null);
        AreaSelectAty pick = next(main.get());
        assertEquals(3, rows(list(pick, R.id.swipe_areaselect_search)));
        assertEquals("东区校园", rowText(list(pick, R.id.swipe_areaselect_search), 0, R.id.tv_areaselect_name));
        assertEquals("东区校园", text(pick, R.id.tv_areaselect_thisArea));
        // Back is refused with a toast until a campus is chosen.
        pick.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请选择校区后在退出当前页面", toast());
        // Picking stores the id and the name joined by &&, here 1&&东区校园, and the picker closes
        // after a second.
        tap(pick, R.id.linear_areaselect_thisArea);
        assertEquals("选择成功！", toast());
        assertEquals("1&&东区校园", ProjectCache.getCityId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pick.isFinishing());
        // The resume is what this test uses to make main show the new campus, after which the
        // flash tab holds 1 + 2 rows.
        main.pause().resume();
        Backend.settle();
        assertEquals("东区校园", text(main.get(), R.id.tv_index_area));
        tapText(main.get().findViewById(R.id.main_tabs), "限时抢购");
        assertEquals(1 + 2, rows(list(main.get(), R.id.swipe_feature_data)));
        tapText(main.get().findViewById(R.id.main_tabs), "首页");

        tap(main.get(), R.id.tv_index_area);
        pick = next(main.get());
        // With a campus set, a full back key press, down then up, closes the picker.
        pick.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pick.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(pick.isFinishing());
        tap(main.get(), R.id.tv_index_area);
        pick = next(main.get());
        // A blank query is rejected with a toast. 西区 matches one campus, and picking it stores
        // 2&&西区校园.
        search(pick, R.id.edit_areaselect_search, " ");
        assertEquals("请输入搜索内容!", toast());
        search(pick, R.id.edit_areaselect_search, "西区");
        assertEquals(1, rows(list(pick, R.id.swipe_areaselect_search)));
        tapRow(list(pick, R.id.swipe_areaselect_search), 0);
        assertEquals("2&&西区校园", ProjectCache.getCityId());
        main.pause().resume();
        Backend.settle();
        assertEquals("西区校园", text(main.get(), R.id.tv_index_area));
        // The second campus has no top_relayout_chaozhi block and no flash slots, so the flash tab
        // holds one row and shows the empty view.
        assertEquals(View.GONE, main.get().findViewById(R.id.top_relayout_chaozhi).getVisibility());
        assertEquals(1, rows(list(main.get(), R.id.swipe_feature_data)));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void campusPickerFarAwayOrWithoutLocationListsAllAndPicksNothingNearby() {
        // Far from every campus, the list starts with 西区 instead, and no campus counts as nearest.
        // Tapping the current-area row then stores nothing.
        stand(39.9042, 116.4074);
        AreaSelectAty pick = start(AreaSelectAty.class, null);
        assertEquals(3, rows(list(pick, R.id.swipe_areaselect_search)));
        assertEquals("西区校园", rowText(list(pick, R.id.swipe_areaselect_search), 0, R.id.tv_areaselect_name));
        assertEquals("未找到最近的学校", text(pick, R.id.tv_areaselect_thisArea));
        tap(pick, R.id.linear_areaselect_thisArea);
        assertTrue(StringUtils.isEmpty(ProjectCache.getCityId()));

        // With location denied, the denial is passed straight to onRequestPermissionsResult. The
        // list still loads, starting with 东区, and no nearest campus is named.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pick = start(AreaSelectAty.class, null);
        pick.onRequestPermissionsResult(0x110, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Backend.settle();
        assertEquals("东区校园", rowText(list(pick, R.id.swipe_areaselect_search), 0, R.id.tv_areaselect_name));
        assertEquals("未找到最近的学校", text(pick, R.id.tv_areaselect_thisArea));
    }

    @Test
    public void homeShowsItsPartsPagesTheGoodsAndFollowsEachLink() throws Exception {
        logIn(MOBILE, PASSWORD);
        chooseCampus();
        MainAty main = start(MainAty.class, null);
        assertEquals("东区校园", text(main, R.id.tv_index_area));
        // The message dot shows for the logged-in user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_dot).getVisibility());
        SwipeToLoadRecyclerView goods = list(main, R.id.sWipe_index_liist);
        // Row 0 is the top part. Two load-more pulls grow the goods from 2 to 3, with the last at
        // row 3, and a refresh returns to a first page of 2.
        assertEquals(1 + 2, rows(goods));
        pull(goods, true);
        pull(goods, true);
        assertEquals(1 + 3, rows(goods));
        assertEquals("西湖一日游", rowText(goods, 3, R.id.vTv_indexShopList_title));
        pull(goods, false);
        assertEquals(1 + 2, rows(goods));

        // Each link in the top row starts the screen named in the started() string with those
        // extras.
        View top = goods.getRecyclerView().getChildAt(0);
        clickable(top.findViewById(R.id.cBanner_index_Banner)).performClick();
        assertEquals("ShopDetailsAty {id=1, title=全部商品}", started(main));
        tapText(top, "零食饮料");
        assertEquals("ShopingSelectAty {scope_id=1, title=零食饮料}", started(main));
        tapText(top, "跳蚤市场");
        assertEquals("UsedMarketAty {}", started(main));
        tapText(top, "二手键盘");
        assertEquals("UsedShopDefaultAty {rastro_id=1}", started(main));
        tapText(top, "我的订单");
        assertEquals("MyOrderAty {type=0}", started(main));
        tapText(top, "退款售后");
        assertEquals("AftersaleAty {}", started(main));
        top.findViewById(R.id.vImgv_indexTop_img3).performClick();
        assertEquals("ShopingSelectAty {scope_id=11, title=精选好物}", started(main));
        top.findViewById(R.id.vImgv_indexTop_img4).performClick();
        assertEquals("ShopDetailsAty {id=3, title=全部商品}", started(main));
        tapRow(goods, 2);
        assertEquals("ShopDetailsAty {id=2, title=全部商品}", started(main));
        // The flash shortcut switches main to the flash fragment instead of starting an activity.
        tapText(top, "限时抢购");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FeatureFgt.class.getName()).isVisible());
    }

    @Test
    public void homeKeepsWorkingWhileItReloadsAndAfterALoadFails() throws Exception {
        chooseCampus();
        MainAty main = start(MainAty.class, null);
        SwipeToLoadRecyclerView goods = list(main, R.id.sWipe_index_liist);
        View top = goods.getRecyclerView().getChildAt(0);
        // A refresh is started but not settled, and the banner must still open goods 1 during it.
        startPull(goods, false);
        clickable(top.findViewById(R.id.cBanner_index_Banner)).performClick();
        assertEquals("ShopDetailsAty {id=1, title=全部商品}", started(main));
        Backend.settle();

        // Offline, a refresh still stops its indicator and a load more gets nothing. Back online,
        // a load more reaches 3 goods.
        Backend.online(false);
        pull(goods, false);
        assertTrue(!goods.isRefreshing());
        pull(goods, true);
        Backend.online(true);
        pull(goods, true);
        assertEquals(1 + 3, rows(goods));

        // A refresh with the first section removed, then one with it restored, must leave the top
        // links working: the fourth image still opens goods 3.
        JsonObject first = store().table("section").remove(0);
        pull(goods, false);
        store().table("section").add(0, first);
        pull(goods, false);
        top.findViewById(R.id.vImgv_indexTop_img4).performClick();
        assertEquals("ShopDetailsAty {id=3, title=全部商品}", started(main));
    }

    @Test
    public void searchesGoodsAndShopsAndKeepsTheRecentSearches() throws Exception {
        chooseCampus();
        MainAty main = start(MainAty.class, null);
        tap(main, R.id.imgv_index_search);
        SearchAty search = next(main);
        // Three hot tags show, and the recent section is hidden with no history.
        assertEquals(3, ((TagFlowLayout) search.findViewById(R.id.taglayout_search_hot)).getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.linear_serch_recentlylayout).getVisibility());
        search(search, R.id.edtv_search_input, " ");
        assertEquals("请输入内容！", toast());
        // Searching 水 opens the results. A second later the recent list shows one entry plus one
        // extra row.
        search(search, R.id.edtv_search_input, "水");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1 + 1, rows(list(search, R.id.swipe_search_lstadata)));
        SeachResultAty found = next(search);
        SwipeToLoadRecyclerView goods = list(found, R.id.swipe_searchresult_listData);
        assertEquals(2, rows(goods));
        // Results grow from 2 to 3 with load more, and a new query in the results replaces the
        // list with its single match.
        pull(goods, true);
        assertEquals(3, rows(goods));
        assertEquals("苏打水 350ml", rowText(goods, 2, R.id.vTv_Name));
        search(found, R.id.edtv_searchresult_input, "薯片");
        assertEquals(1, rows(goods));
        tapRow(goods, 0);
        assertEquals("ShopDetailsAty {id=2, title=全部商品}", started(found));

        // The type popup switches the search to shops.
        tap(search, R.id.tv_search_type);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "商家");
        assertEquals("商家", text(search, R.id.tv_search_type));
        search(search, R.id.edtv_search_input, "店");
        SeachShopResultAty shops = next(search);
        SwipeToLoadRecyclerView list = list(shops, R.id.swipe_searchresult_listData);
        assertEquals(2, rows(list));
        // Both shops fit on one page, so load more keeps 2 and the empty view stays hidden.
        pull(list, true);
        assertEquals(2, rows(list));
        assertEquals(View.GONE, shops.findViewById(R.id.cart_empty).getVisibility());
        search(shops, R.id.edtv_searchresult_input, "旅行");
        assertEquals("青青旅行社", rowText(list, 0, R.id.vTv_Name));
        tapRow(list, 0);
        assertEquals("MerchantAty {id=2}", started(shops));
        // A query with no match shows the empty view.
        search(shops, R.id.edtv_searchresult_input, "花店");
        assertEquals(View.VISIBLE, shops.findViewById(R.id.cart_empty).getVisibility());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SwipeToLoadRecyclerView recent = list(search, R.id.swipe_search_lstadata);
        // The recent list now holds two searches and a last row. Row 0 repeats the goods search
        // with type 1, and tapping the last row hides the recent section.
        assertEquals(2 + 1, rows(recent));
        tapRow(recent, 0);
        assertEquals("SeachResultAty {search=水, type=1}", started(search));
        tapRow(recent, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, search.findViewById(R.id.linear_serch_recentlylayout).getVisibility());
    }

    @Test
    public void listsTheGoodsOfACategorySortedAndPaged() throws Exception {
        chooseCampus();
        MainAty main = start(MainAty.class, null);
        tapText(list(main, R.id.sWipe_index_liist).getRecyclerView().getChildAt(0), "零食饮料");
        ShopingSelectAty goods = next(main);
        SwipeToLoadRecyclerView list = list(goods, R.id.swipe_shoping_listdata);
        assertEquals("零食饮料", goods.getTitle());
        // The category shows 2 rows, and one load-more pull makes 4.
        assertEquals(2, rows(list));
        pull(list, true);
        assertEquals(4, rows(list));
        // Each sort reloads the first page of 2. The first price tap starts with 矿泉水 at 2.00, and
        // the second reverses the order.
        tap(goods, R.id.tv_shoping_sell);
        assertEquals("[柠檬水 500ml, 矿泉水 550ml]", names(list));
        tap(goods, R.id.tv_shoping_price);
        assertEquals("[矿泉水 550ml, 苏打水 350ml]", names(list));
        tap(goods, R.id.tv_shoping_price);
        assertEquals("[牛肉干 100g, 薯片 原味]", names(list));
        tapRow(list, 1);
        assertEquals("ShopDetailsAty {id=2, title=全部商品}", started(goods));

        tap(goods, R.id.linear_shoping_all);
        // The popup's 零食 entry sets the label and lists two goods. 水果 lists none and shows the
        // empty view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(popup, "零食");
        assertEquals("零食", text(goods, R.id.vTv_shoping_classNmae));
        assertEquals("[牛肉干 100g, 薯片 原味]", names(list));
        tap(goods, R.id.linear_shoping_all);
        tapText(popup, "水果");
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.empty).getVisibility());
    }

    private static String names(SwipeToLoadRecyclerView list) {
        // Reads the name of every current row and returns it in List.toString form, like [a, b],
        // so one assert checks both order and count.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            names.add(rowText(list, i, R.id.tv_shopingselect_name));
        }
        return names.toString();
    }
}
