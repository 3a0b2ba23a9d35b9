/*
 * Operations the presenter calls on the fragment: rendering the list and opening the detail,
 * payment, confirm-completion and comment flows, each keyed by order number.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface OrderAllFgtView extends BaseView {
    void showListData(List<OrderBean.ListBean> bean);

    void openOrderInfo(String id);

    void openPay(String trade_no, String amount);

    void arrirmOrderComplete(String trade_no);

    void openEvaluate(String trade_no);
}
