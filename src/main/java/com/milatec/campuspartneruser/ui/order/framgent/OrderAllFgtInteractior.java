/*
 * Declares the network operations behind the order tabs: fetching one page of orders, confirming
 * an order complete and deleting an order. Each one reports back through
 * OnOrderAllFinishListenter, which the presenter implements.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import com.milatec.campuspartneruser.bean.order.OrderBean;

import java.util.List;

public interface OrderAllFgtInteractior {
    /**
     * 获取订单列表数据
     */
    void getListData(String type, String p, OnOrderAllFinishListenter onOrderAllFinishListenter);

    /**
     * 确认送达
     */
    void confirmCompleted(String trade_no, OnOrderAllFinishListenter onOrderAllFinishListenter);

    /**
     * 删除订单
     */
    void deleteOrder(String trade_no, OnOrderAllFinishListenter onOrderAllFinishListenter);

    /**
     * Implemented by the presenter; each method receives the result of one request.
     */
    interface OnOrderAllFinishListenter {
        void onGetListDataFinish(List<OrderBean.ListBean> bean);

        void onConfirmCompleted(String message);

        void onDeleteCompleted(String message);
    }
}
