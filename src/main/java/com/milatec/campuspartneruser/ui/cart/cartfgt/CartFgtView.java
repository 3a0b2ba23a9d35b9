/*
 * View contract that the cart presenter drives: it renders a loaded CartBean, switches the
 * select-all image, and opens order confirmation.
 */
package com.milatec.campuspartneruser.ui.cart.cartfgt;

import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.frame.ui.BaseView;

public interface CartFgtView extends BaseView {

    /**
     * Called on each load, before one of the two select-all methods.
     */
    void showListData(CartBean bean);

    //跳到确认订单界面
    void  openConfirmOreder(ConfirmOrderBean bean ,String id);

    //改变到全部都选中的图片
    void onSelectAllChang();
    
    //改变到不是全部都选中的图片
    void onSelectNoAllChang();


}
