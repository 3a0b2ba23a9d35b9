/*
 * Declares the cart network operations that the presenter calls and the listener they report to.
 * Ids are passed as strings. Each operation has a matching callback, and some operations share
 * one.
 */
package com.milatec.campuspartneruser.ui.cart.cartfgt;

import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;

/**
 * Implemented by CartFgtInteractorImpl, which keeps no state, so each call stands alone.
 */
public interface CartFgtInteractor {

    //加载加载listview数据
    void loadListData(String user_id, String campus_id, CartFgtInteractor.OnCartNetWorkFinishListenter listenter);

    
    //加加购物车数量,商品id
    void addNumber(String campus_id, String userid, String cart_id,  OnCartNetWorkFinishListenter listenter);

    //减
    void ninNumber(String campus_id, String userid, String cart_id,  OnCartNetWorkFinishListenter listenter);


    //    删除
    void delectCardid(String user_id, String cart_id,
                      OnCartNetWorkFinishListenter listenter);

    //    选中
    void pitchOn(String campus_id, String user_id, String cart_id,
                 OnCartNetWorkFinishListenter listenter);

    //取消
    void pitchOff(String campus_id, String user_id, String cart_id,
                  OnCartNetWorkFinishListenter listenter);


//    确认订单
    void confirMorder(String campus_id, String user_id, String type,String cart_id,
                      String commodity_id,String specify_id,String num,
                      OnCartNetWorkFinishListenter listenter);


    /**
     * onAddminNumberFinish serves both addNumber and ninNumber, and onSelectFinish serves both
     * pitchOn and pitchOff, so a receiver cannot tell which of a pair answered.
     */
    interface OnCartNetWorkFinishListenter {
        void onLoadListDataFinish(CartBean bean);

        void onAddminNumberFinish(String message);  //加减

        void onDelectCart(String message);  //删除

        void onSelectFinish(String message); //选中

        /**
         * id is the cart_id string that was given to confirMorder, passed back so the receiver
         * knows which cart entries the order covers.
         */
        void onConfirmOrderFinish(ConfirmOrderBean bean,String message,String id); //确认订单
    }

}
