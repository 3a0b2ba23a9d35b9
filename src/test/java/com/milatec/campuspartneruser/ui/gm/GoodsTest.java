/*
 * Covers the goods detail, merchant and customer-chat screens against the Backend rule, reading
 * results both from views and from the store's tables. Started screens are checked either by the
 * started() string of class and extras or by opening them with next(). A test alters the store
 * with deep copies of existing rows under new ids, to reach cases the stored data lacks.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;
import com.milatec.campuspartneruser.ui.cart.cartfgt.CartFgt;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.frame.web.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.milatec.campuspartneruser.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Rule
    public Backend backend = new Backend();

    /** The goods detail as the home page's goods list opens it. */
    static ShopDetailsAty detail(String id) {
        // Both extras match what the home list sends, which shows up as ShopDetailsAty {id=...,
        // title=全部商品} in the home tests.
        return start(ShopDetailsAty.class, new Intent().putExtra("id", id).putExtra("title", "全部商品"));
    }

    @Test
    public void detailShowsSpecsPriceReviewsImagesAndAsksToLogIn() throws Exception {
        chooseCampus();
        // An unknown id gives a page that only toasts that the goods is missing. The checks below
        // run on goods 1.
        detail("99");
        assertEquals("商品不存在", toast());
        ShopDetailsAty page = detail("1");
        assertEquals("矿泉水 550ml", text(page, R.id.tv_shopdetails_name));
        assertEquals("2.00", text(page, R.id.tv_price));
        assertEquals("120人购买", text(page, R.id.tv_shopdetails_getnumber));
        assertEquals("3人评价", text(page, R.id.tv_shopdetails_commentNumber));
        assertEquals("校园便利店", text(page, R.id.tv_shopdetails_shopname));
        TagFlowLayout specs = (TagFlowLayout) page.findViewById(R.id.taglayout_shopdetails_standard);
        // Goods 1 has two specs, and selecting the second moves the price from 2.00 to 40.00.
        assertEquals(2, specs.getChildCount());
        specs.getChildAt(1).performClick();
        assertEquals("40.00", text(page, R.id.tv_price));
        // Minus at quantity 1 keeps 1, so the count has a floor of 1. Plus then gives 2.
        tap(page, R.id.tv_shopdetails_nmbjian);
        assertEquals("1", text(page, R.id.tv_shopdetails_number));
        tap(page, R.id.tv_shopdetails_nmbjia);
        assertEquals("2", text(page, R.id.tv_shopdetails_number));

        // No user is logged in, so each of these four actions opens the login page instead of
        // acting.
        for (int id : new int[]{R.id.fbtn_shopdetails_addcart, R.id.fbtn_shopdetails_get, R.id.dtt_collection,
                R.id.dtt_service}) {
            tap(page, id);
            assertEquals("LoginAty {}", started(page));
        }
        tap(page, R.id.tv_shopdetails_jumpshop);
        assertEquals("MerchantAty {id=1}", started(page));

        ((ViewGroup) page.findViewById(R.id.bottom_layout)).getChildAt(1).performClick();
        // The second image of the bottom layout opens the viewer on item 1 of 2, so the tapped
        // position is passed on.
        PhotoViewAty photos = next(page);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_photoview);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        tap(page, R.id.vlinear_comment);
        AllCommentAty comments = next(page);
        // The comments list shows 2 at first, and one load-more pull adds a third at row 2.
        SwipeToLoadRecyclerView list = list(comments, R.id.swipe_allcomment_listdata);
        assertEquals(2, rows(list));
        assertEquals("第二次买了。", rowText(list, 0, R.id.tv_shopcomment_content));
        pull(list, true);
        assertEquals(3, rows(list));
        assertEquals("小明", rowText(list, 2, R.id.tv_shopcomment_name));

        // A copy of goods 2 with a new id and an empty spec array checks that a goods without
        // specs shows its own price, 6.50.
        JsonObject bare = store().find("goods", "commodity_id", "2").deepCopy();
        bare.addProperty("commodity_id", "50");
        bare.add("specify", new JsonArray());
        store().table("goods").add(bare);
        assertEquals("6.50", text(detail("50"), R.id.tv_price));
        // FShopDetailsAty takes the goods from the seed_id extra and shows goods 1.
        FShopDetailsAty other = start(FShopDetailsAty.class, new Intent().putExtra("seed_id", "1"));
        assertEquals("矿泉水 550ml", text(other, R.id.tv_shopdetails_name));
    }

    @Test
    public void detailAddsToCartBuysCollectsAndGoesToTheCart() throws Exception {
        logIn(MOBILE, PASSWORD);
        chooseCampus();
        ActivityController<MainAty> main = startController(MainAty.class, null);
        // Row 1 is the first goods after the home list's top row.
        tapRow(list(main.get(), R.id.sWipe_index_liist), 1);
        ShopDetailsAty page = next(main.get());
        TagFlowLayout specs = (TagFlowLayout) page.findViewById(R.id.taglayout_shopdetails_standard);
        // After this tap on the first spec no spec counts as chosen, as the toast asking for one
        // shows.
        specs.getChildAt(0).performClick();
        tap(page, R.id.fbtn_shopdetails_addcart);
        assertEquals("请选择规格", toast());
        specs.getChildAt(1).performClick();
        tap(page, R.id.tv_shopdetails_nmbjia);
        tap(page, R.id.fbtn_shopdetails_addcart);
        assertNotNull(toast());
        // With spec 2 and one tap on plus, the cart row holds num 2.
        JsonObject cart = storedRow("carts", "userid", "1", "specify_id", "2");
        assertEquals("2", cart.get("num").getAsString());

        tap(page, R.id.fbtn_shopdetails_get);
        // peek reads the buy Intent without consuming it, so next(page) can still open it. Buying
        // now sends an empty cart id and type 1.
        Intent buy = org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity();
        assertEquals("", buy.getStringExtra("cart_id"));
        assertEquals("1", buy.getStringExtra("type"));
        ArrirmOrderMoreAty order = next(page);
        assertTrue(!order.isFinishing());

        // Collecting toggles: the first tap stores a collect row and the second removes it.
        tap(page, R.id.dtt_collection);
        assertEquals("收藏成功", toast());
        assertNotNull(storedRow("collects", "user_id", "1", "commodity_id", "1"));
        tap(page, R.id.dtt_collection);
        assertEquals("已取消收藏", toast());
        assertNull(storedRow("collects", "user_id", "1", "commodity_id", "1"));

        // The cart button finishes the detail. After main resumes, the cart fragment shows and
        // IS_ADD_CART is cleared.
        tap(page, R.id.dtt_cart);
        assertTrue(page.isFinishing());
        main.pause().resume();
        Backend.settle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(CartFgt.class.getName()).isVisible());
        assertTrue(!AppConfig.IS_ADD_CART);
    }

    @Test
    public void merchantShowsTwoGoodsItsIntroductionAndAllItsGoods() throws Exception {
        chooseCampus();
        // An unknown merchant id only toasts.
        start(MerchantAty.class, new Intent().putExtra("id", "99"));
        assertEquals("商家不存在", toast());
        MerchantAty page = start(MerchantAty.class, new Intent().putExtra("id", "1"));
        assertEquals("校园便利店", text(page, R.id.tv_shopdetails_shopname));
        assertEquals("东区学生公寓1号楼", text(page, R.id.tv_merchant_address));
        assertEquals("矿泉水 550ml", text(page, R.id.tv_product_name));
        assertEquals("柠檬水 500ml", text(page, R.id.tv_product_name2));
        // The second product slot opens goods 6.
        page.findViewById(R.id.product_layout2).performClick();
        assertEquals("ShopDetailsAty {id=6}", started(page));
        tap(page, R.id.tv_merchant_introduce);
        assertEquals("饮料零食日用品，半小时送达。", text(page, R.id.tv_introduce_txt));
        assertEquals("已认证", text(page, R.id.tv_introduce_state));
        // Back on the product tab, "more" opens the goods list titled with the shop name, and one
        // load-more pull brings it to 4 rows.
        tap(page, R.id.tv_merchant_product);
        tap(page, R.id.tv_merchant_more);
        ShopingSelectAty goods = next(page);
        assertEquals("校园便利店", goods.getTitle());
        pull(list(goods, R.id.swipe_shoping_listdata), true);
        assertEquals(4, rows(list(goods, R.id.swipe_shoping_listdata)));

        // Merchant 9 copies merchant 2's row under a new id, and its first product slot is not
        // shown. Merchant 2 fills only the first slot: the second name is gone and its layout has
        // zero height.
        JsonObject empty = store().find("merchants", "mchid", "2").deepCopy();
        empty.addProperty("mchid", "9");
        store().table("merchants").add(empty);
        page = start(MerchantAty.class, new Intent().putExtra("id", "9"));
        assertTrue(!page.findViewById(R.id.product_layout1).isShown());
        page = start(MerchantAty.class, new Intent().putExtra("id", "2"));
        assertEquals("西湖一日游", text(page, R.id.tv_product_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_product_name2).getVisibility());
        assertEquals(0, page.findViewById(R.id.product_layout2).getHeight());
    }

    @Test
    public void chatShowsAndSendsTheGoodsCardAndTypedMessages() {
        logIn(MOBILE, PASSWORD);
        chooseCampus();
        ShopDetailsAty page = detail("2");
        // The service button opens the chat with a goods card for goods 2.
        tap(page, R.id.dtt_service);
        ChatAty chat = next(page);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.bubble).getVisibility());
        assertEquals("薯片 原味", text(chat, R.id.tv_title));
        // The card shows the price after a ￥ sign, 6.50 here.
        assertEquals("￥6.50", text(chat, R.id.tv_price));
        // Sending the card hides it and appends a message that starts with the title, a newline
        // and the price.
        tap(chat, R.id.button_send);
        assertEquals(View.GONE, chat.findViewById(R.id.bubble).getVisibility());
        // The conversation comes from the chat client, so its size is the count the chat list must
        // match.
        List<Message> sent = ChatClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER");
        assertTrue(String.valueOf(sent.get(sent.size() - 1).getContent()).startsWith("薯片 原味\n￥6.50"));
        View root = chat.findViewById(R.id.container);
        // A typed message is sent through the 发送 text and shows as the last item of the first
        // ListView under the container.
        first(root, EditText.class).setText("有货吗？");
        tapText(root, "发送");
        ListView talk = first(root, ListView.class);
        assertEquals(sent.size(), talk.getAdapter().getCount());
        assertEquals("有货吗？", talk.getAdapter().getItem(sent.size() - 1));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }
}
