/*
 * Abstract presenter contract for the cart screen, typed by its view; CartFgtPerImpl supplies the
 * behavior for each action.
 */
package com.milatec.campuspartneruser.ui.cart.cartfgt;

import com.milatec.frame.ui.BasePresenter;

public abstract class CartFgtPer<T> extends BasePresenter<T> {

    abstract void onLoadListData();
    /**
     * The argument is passed on as the cart_id of one cart line, not as a product id.
     */
    abstract void addNumber(String goods_id);
    abstract void subNumber(String goods_id);
    abstract void selectMerchant(String mer_id);   //选中店铺
    public abstract void selectShop(String mer_id, String shoppingid); //选中商品

    public abstract void selectAll();  //全选/全不选
    public abstract void subOrder();    //提交订单
    public abstract void editButton();   //编辑/完成开关
}
