/*
 * Abstract presenter for the product details screen, typed by its view through BasePresenter. It
 * declares the loading, cart, specification, quantity, ordering and collect actions. All of them
 * are package-private except addCollect, which is public.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import com.milatec.frame.ui.BasePresenter;

public abstract class FShopDetailsPer<T> extends BasePresenter<T> {

    /**
     * 获取商品数据
     */
    abstract void loadData(String id);
    /**
     *  跳转到商店
     */
    abstract void jumpShop();
    /**
     *  添加到购物车
     */
    abstract void addShopCart();
    /**
     *  选择规格
     */
    abstract void selectSpecifyId(String i);
    /**
     *  数量+1
     */
    abstract void changNumberAdd();
    /**
     *  数量-1
     */
    abstract void changNumberJian();
    /**
     *  提交订单
     */
    abstract void getShop();
    /**
     *  收藏或取消收藏
     */
    public abstract void addCollect();

}
