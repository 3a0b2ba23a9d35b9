package com.milatec.campuspartneruser.ui.order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.TestApp;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.PhotoViewAty;
import com.milatec.campuspartneruser.ui.gm.AllCommentAty;
import com.milatec.campuspartneruser.ui.mine.comment.MyCommentAty;
import com.milatec.campuspartneruser.ui.order.framgent.OrderAllFgt;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.frame.web.Backend;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import server.Store;

import static com.milatec.campuspartneruser.ui.cart.BuyTest.all;
import static com.milatec.campuspartneruser.ui.cart.BuyTest.click;
import static com.milatec.campuspartneruser.ui.cart.BuyTest.confirm;
import static com.milatec.campuspartneruser.ui.cart.BuyTest.root;
import static com.milatec.campuspartneruser.ui.cart.BuyTest.tapRow;
import static com.milatec.campuspartneruser.ui.cart.BuyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    static final String SHIPPED = "20240501100001", REFUSED = "20240502100001", TRIP = "20240503100001",
            UNPAID = "20240504100001";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        TestApp.logIn(TestApp.MOBILE, TestApp.PASSWORD);
        TestApp.chooseCampus();
    }

    JsonObject trade(String tradeNo) {
        return backend.server.store().find("trades", "trade_no", tradeNo);
    }

    /** Opens an entry of the Mine tab. */
    static <T extends Activity> T fromMine(int entry) {
        MainAty main = TestApp.start(MainAty.class, null);
        click(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3));
        click(main.findViewById(entry));
        return TestApp.next(main);
    }

    static OrderInfoAty detail(String tradeNo) {
        return TestApp.start(OrderInfoAty.class, new Intent().putExtra("trade_no", tradeNo));
    }

    static View page(Activity orders, String type) {
        for (Fragment f : ((MyOrderAty) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderAllFgt && type.equals(((OrderAllFgt) f).type)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** What the list's pull (refresh) or its end (load more) sets off. */
    static void swipe(View page, boolean refresh) throws ReflectiveOperationException {
        SwipeToLoadRecyclerView list = page.findViewById(R.id.swipe_orderall_listdata);
        Field f = refresh ? SwipeRefreshLayout.class.getDeclaredField("mListener")
                : SwipeToLoadRecyclerView.class.getDeclaredField("onLoadMoreListener");
        f.setAccessible(true);
        if (refresh) {
            ((SwipeRefreshLayout.OnRefreshListener) f.get(list)).onRefresh();
        } else {
            ((OnLoadMoreListener) f.get(list)).onLoadMore();
        }
        Backend.settle();
    }

    /** Row pos of the order list, scrolled into view. */
    static View row(View page, int pos) {
        RecyclerView list = ((SwipeToLoadRecyclerView) page.findViewById(R.id.swipe_orderall_listdata)).getRecyclerView();
        list.scrollToPosition(pos);
        Backend.settle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(View page) {
        return ((SwipeToLoadRecyclerView) page.findViewById(R.id.swipe_orderall_listdata)).getRecyclerView()
                .getAdapter().getItemCount();
    }

    static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void myOrdersByStateWithPayDoneReviewAndDelete() throws ReflectiveOperationException {
        Activity orders = fromMine(R.id.mine_order);
        View all = page(orders, "default");
        // newest first, two a page
        assertEquals(2, count(all));
        assertEquals("待付款", text(all, R.id.tv_order_state, 0));
        assertEquals("付款", text(all, R.id.fbtn_order_btnOne, 0));
        assertEquals(View.GONE, all(all, R.id.fbtn_order_delete).get(1).getVisibility());
        swipe(all, false);
        assertEquals(4, count(all));
        assertEquals("退款被拒绝", text(row(all, 2), R.id.tv_order_state, 0));

        click(all(row(all, 0), R.id.fbtn_order_btnOne).get(0));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayAty.class.getName(), pay.getComponent().getClassName());
        assertEquals("11.00", pay.getStringExtra("payTotal"));

        click(all(row(all, 3), R.id.fbtn_order_btnOne).get(0));
        assertEquals("是否确认订单完成？", dialogMessage());
        confirm();
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Store.str(trade(SHIPPED), "status"));
        swipe(all, true);
        assertEquals(2, count(all));

        TestApp.tap(orders, R.id.tv_myorder_waitComment);
        View toReview = page(orders, "beenship");
        assertEquals(1, count(toReview));
        click(all(toReview, R.id.fbtn_order_btnOne).get(0));
        Intent review = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommentOrderAty.class.getName(), review.getComponent().getClassName());
        assertEquals(SHIPPED, review.getStringExtra("trade_no"));

        click(all(toReview, R.id.fbtn_order_delete).get(0));
        assertEquals("确认删除订单？", dialogMessage());
        confirm();
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(toReview));
        assertEquals(View.VISIBLE, toReview.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void orderDetailByState() {
        OrderInfoAty trip = detail(TRIP);
        assertEquals("收货人：小明", text(root(trip), R.id.tv_person_name, 0));
        assertEquals("2024-06-01", text(root(trip), R.id.vTv_person_time, 0));
        assertEquals("姓名：张三", text(root(trip), R.id.vTv_myperson_Name, 0));
        assertEquals("待发货", text(root(trip), R.id.tv_order_state, 0));
        assertEquals("申请售后", text(root(trip), R.id.tv_btn, 0));
        assertEquals(View.GONE, trip.findViewById(R.id.fbtn_btn_delete).getVisibility());
        TestApp.tap(trip, R.id.fbtn_btn);
        confirm();
        assertEquals("待评价", text(root(trip), R.id.tv_order_state, 0));
        assertEquals("评价", text(root(trip), R.id.fbtn_btn, 0));

        OrderInfoAty refused = detail(REFUSED);
        assertEquals("退款被拒绝", text(root(refused), R.id.tv_order_state, 0));
        assertEquals("退款原因：薯片碎了", text(root(refused), R.id.orderinfo_huanhuo, 0));
        assertEquals("拒绝理由：配送时包装完好", text(root(refused), R.id.orderinfo_jujie, 0));
        TestApp.tap(refused, R.id.fbtn_btn_delete);
        confirm();
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());

        OrderInfoAty unpaid = detail(UNPAID);
        assertEquals("取消订单", text(root(unpaid), R.id.tv_btn, 0));
        TestApp.tap(unpaid, R.id.tv_btn);
        assertEquals("确认取消订单？", dialogMessage());
        confirm();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(unpaid.isFinishing());
        assertEquals("0", Store.str(trade(UNPAID), "status"));
        assertTrue(AppConfig.ORDER_ISREFRESH2);
    }

    @Test
    public void applyForRefundAndExchangeAndCancelThem() {
        OrderInfoAty info = detail(SHIPPED);
        TestApp.tap(info, R.id.tv_btn);
        assertEquals("确认申请售后？", dialogMessage());
        confirm();
        Activity apply = TestApp.next(info);
        TestApp.tap(apply, R.id.tv_applyaftersale_reimburse);
        ReimburseAty refund = TestApp.next(apply);
        assertEquals("订单号：" + SHIPPED, text(root(refund), R.id.vTvOrderNumger, 0));
        shadowOf(refund).clickMenuItem(R.id.menu_sub);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        TestApp.type(refund, R.id.edtv_releaseused_leavemessage, "少送一瓶");
        assertEquals("4/120", text(root(refund), R.id.tv_number, 0));
        shadowOf(refund).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing() && info.isFinishing());
        assertEquals("1", Store.str(trade(SHIPPED), "service_status"));

        info = detail(SHIPPED);
        assertEquals("退款申请中", text(root(info), R.id.tv_order_state, 0));
        assertEquals("取消申请退款", text(root(info), R.id.tv_btn, 0));
        TestApp.tap(info, R.id.tv_btn);
        confirm();
        assertEquals("已取消退款申请", ShadowToast.getTextOfLatestToast());
        assertEquals("已发货", text(root(info), R.id.tv_order_state, 0));

        TestApp.tap(info, R.id.tv_btn);
        confirm();
        apply = TestApp.next(info);
        TestApp.tap(apply, R.id.tv_applyaftersale_exchange);
        ExChangeAty exchange = TestApp.next(apply);
        TestApp.type(exchange, R.id.edtv_releaseused_leavemessage, "想换大包装");
        shadowOf(exchange).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("换货申请已提交", ShadowToast.getTextOfLatestToast());
        info = detail(SHIPPED);
        assertEquals("换货申请中", text(root(info), R.id.tv_order_state, 0));
        TestApp.tap(info, R.id.tv_btn);
        confirm();
        assertEquals("已取消换货申请", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Store.str(trade(SHIPPED), "service_status"));
    }

    @Test
    public void afterSaleOrdersFromTheMineTab() {
        Activity page = fromMine(R.id.mine_order_return);
        assertEquals(1, all(root(page), R.id.tv_order_mchname).size());
        assertEquals("退款被拒绝", text(root(page), R.id.tv_order_state, 0));
        tapRow(page, R.id.swipe_orderall_listdata, 0);
        OrderInfoAty info = TestApp.next(page);
        assertEquals("订单编号：" + REFUSED, text(root(info), R.id.tv_order_number, 0));
    }

    @Test
    public void reviewAnOrderWithAPicture() throws IOException {
        CommentOrderAty page = TestApp.start(CommentOrderAty.class, new Intent().putExtra("trade_no", REFUSED));
        assertEquals("薯片 原味", text(root(page), R.id.vTv_Commentoder_Name, 0));
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        assertEquals("请给商品评分", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(all(root(page), R.id.imgv_imgs_img).get(1));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chips.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4t5mRJ"
                    + "MQwqmFUw/DVAAAln6IQO+zTLQAAAABJRU5ErkJggg=="));
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.settle();
        assertEquals(3, all(root(page), R.id.imgv_imgs_img).size());

        ((MaterialRatingBar) all(root(page), R.id.vTv_Commentoder_RaginBar).get(0)).setRating(4);
        TestApp.type(page, R.id.edtv_releaseused_leavemessage, "很脆");
        assertEquals("2/120", text(root(page), R.id.vTv_Commentoder_CharNumber, 0));
        shadowOf(page).clickMenuItem(R.id.menu_sub);
        Backend.settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Store.str(trade(REFUSED), "status"));
        JsonObject review = backend.server.store().where("valuates", "trade_no", REFUSED).get(0);
        assertEquals("4", Store.str(review, "credibility"));
        assertEquals(1, review.getAsJsonArray("picture").size());

        AllCommentAty goods = TestApp.start(AllCommentAty.class, new Intent().putExtra("commodity_id", "2"));
        assertTrue(texts(root(goods)).contains("很脆"));
        MyCommentAty mine = TestApp.start(MyCommentAty.class, null);
        assertEquals("很脆", text(root(mine), R.id.vTv_comment_content, 0));
    }

    @Test
    public void myReviewsWithTheirImages() {
        JsonObject review = new JsonObject();
        review.addProperty("commodity_id", "4");
        review.addProperty("user_id", "1");
        review.addProperty("content", "很甜");
        review.addProperty("credibility", "5");
        review.addProperty("create_time", "2024-06-01 10:00");
        JsonArray picture = new JsonArray();
        picture.add("seed/green.png");
        picture.add("seed/orange.png");
        review.add("picture", picture);
        backend.server.store().table("valuates").add(review);

        MyCommentAty page = fromMine(R.id.mine_myComment);
        assertEquals("很甜", text(root(page), R.id.vTv_comment_content, 0));
        assertEquals("红富士苹果", text(root(page), R.id.vTv_comment_name, 0));
        click(all(root(page), R.id.imgv_imgs_img).get(2));
        Intent photo = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoViewAty.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("pos", -1));
        assertEquals("seed/orange.png", photo.getStringArrayListExtra("data").get(1));
    }

    /** All the texts shown under root, one a line. */
    static String texts(View root) {
        StringBuilder s = new StringBuilder();
        if (root instanceof TextView) {
            s.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                s.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
