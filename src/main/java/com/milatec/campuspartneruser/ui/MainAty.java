/*
 * Hosts four tab pages in one container. onCreateActivity wires each child of the tab bar to
 * jumpPage with its index, shows the first page and, when no city id is cached, opens the campus
 * picker on top. jumpPage swaps in the page's fragment and recolours the tab labels. onResume
 * switches to the third page once when the shared IS_ADD_CART flag is set. setIsShowMessage lets
 * other code toggle the unread dot through a static view.
 */
package com.milatec.campuspartneruser.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.cart.cartfgt.CartFgt;
import com.milatec.campuspartneruser.ui.feature.FeatureFgt;
import com.milatec.campuspartneruser.ui.index.IndexFgt;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.campuspartneruser.ui.mine.MineFgt;
import com.milatec.frame.ui.BasePresenter;

/**
 * 主页：首页、限时抢购、购物车、我的 四个标签
 */
public class MainAty extends BaseAty {

    /**
     * Order must match vTabs' children, since index i of both is used together; the bar needs at
     * least four children, or the click wiring throws.
     */
    private static final Class[] PAGES = {IndexFgt.class, FeatureFgt.class, CartFgt.class, MineFgt.class};

    /* 未读消息的红点 */
    private static View messageDot;

    /**
     * Every child of this bar is cast to TextView in jumpPage, so each tab must be a TextView.
     */
    private LinearLayout vTabs;

    /**
     * 显示或隐藏未读消息的红点
     *
     * @param no 未读数
     */
    public static void setIsShowMessage(int no) {
        // The dot is static and set only in onCreateActivity, so before then the call does
        // nothing; afterwards it refers to the view of the latest MainAty created.
        if (messageDot != null) {
            messageDot.setVisibility(no > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        messageDot = findViewById(R.id.main_message_dot);
        vTabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < PAGES.length; i++) {
            final int index = i;
            vTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpPage(index);
                }
            });
        }
        jumpPage(0);
        // 还没有选择校区时先选择
        if (StringUtils.isEmpty(ProjectCache.getCityId())) {
            startActivity(AreaSelectAty.class, null);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_main;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.main_container;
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

    @Override
    protected void onResume() {
        super.onResume();
        // 刚加入购物车时显示购物车
        if (AppConfig.IS_ADD_CART) {
            // Clearing the flag before jumping means a later return to this screen does not switch
            // to the cart again.
            AppConfig.IS_ADD_CART = false;
            jumpPage(2);
        }
    }

    /**
     * 切换到第 index 个标签
     */
    @SuppressWarnings("unchecked")
    public void jumpPage(int index) {
        // An index outside 0..3 throws here; the chosen tab turns blue 0xff2a7de1 and all others
        // grey 0xff666666.
        addFragment(PAGES[index], null);
        for (int i = 0; i < vTabs.getChildCount(); i++) {
            ((TextView) vTabs.getChildAt(i)).setTextColor(i == index ? 0xff2a7de1 : 0xff666666);
        }
    }
}
