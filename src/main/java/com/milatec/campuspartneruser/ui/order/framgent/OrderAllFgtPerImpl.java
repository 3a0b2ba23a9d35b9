/*
 * Keeps the loaded orders and page counter for one tab and turns fragment events into interactor
 * calls. loadListData and refData start at page 1 and set isClear, so the reply replaces dBean.
 * loadMoreData increments dPage and clears isClear, so the reply is appended. Row positions from
 * the fragment index into dBean, so they hold only for the list last shown.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.campuspartneruser.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFgtPerImpl extends OrderAllFgtPer<OrderAllFgtView> implements OrderAllFgtInteractior.OnOrderAllFinishListenter {

    private OrderAllFgtInteractiorImpl interactior;
    /**
     * Accumulates the pages; the same list object goes to the view after each reply.
     */
    private List<OrderBean.ListBean> dBean = new ArrayList<>();
    private int dPage = 1;
    /**
     * Chooses replace or append for the next list reply; it is set by whichever request was sent
     * last.
     */
    private boolean isClear = true;
    /**
     * Filter from the last load, reused when a delete reloads the list.
     */
    private String type;

    public OrderAllFgtPerImpl() {
        super();
        interactior = new OrderAllFgtInteractiorImpl();
    }

    @Override
    public void loadListData(String type, boolean isShowPro) {
        this.type = type;
        if (isShowPro) {
            // This dialog is not removed here; another call has to remove it.
            view.showProgress();
        }
        dPage = 1;
        isClear = true;
        interactior.getListData(type, String.valueOf(dPage), this);
    }

    @Override
    public void refData(String type, boolean isShowProgress) {
        this.type = type;
        dPage = 1;
        isClear = true;
        interactior.getListData(type, String.valueOf(dPage), this);
    }

    @Override
    public void loadMoreData(String type, boolean isShowProgress) {
        this.type = type;
        // Example: after page 1, the first load-more asks for page 2 and the next for page 3; a
        // refresh resets the count to 1.
        dPage++;
        isClear = false;
        interactior.getListData(type, String.valueOf(dPage), this);
    }

    @Override
    public void openOrderInfo(int p) {
        view.openOrderInfo(dBean.get(p).getTrade_no());
    }

    @Override
    public void onItemFbutListenter(int p) {
        // Status codes choose the button action: 1 opens payment with the amount, 5 opens the
        // comment screen, and 2, 3 and 4 ask to confirm completion. The other listed codes and any
        // unknown code do nothing.
        switch (dBean.get(p).getStatus()) {
            case "1":
                //前往付款
                view.openPay(dBean.get(p).getTrade_no(), dBean.get(p).getAmount());
                break;
            case "0":
                break;
            case "7":
                break;
            case "8":
                break;
            case "6":
                break;
            case "5":
                //前往评论
                view.openEvaluate(dBean.get(p).getTrade_no());
                break;
            case "2":
            case "3":
            case "4":
                //确认订单完成
                view.arrirmOrderComplete(dBean.get(p).getTrade_no());
                break;
        }
    }

    @Override
    public void onDelete(int p) {
        // The progress dialog shown here is removed in onDeleteCompleted.
        view.showProgress();
        interactior.deleteOrder(dBean.get(p).getTrade_no(), this);
    }

    @Override
    public void onGetListDataFinish(List<OrderBean.ListBean> bean) {
        if (isClear) {
            dBean.clear();
        }
        // With isClear false, the new page is appended after the earlier ones.
        dBean.addAll(bean);
        view.showListData(dBean);
    }

    @Override
    public void onConfirmCompleted(String message) {
        view.showToast(message);
    }

    @Override
    public void onDeleteCompleted(String message) {
        // Flags the default tab to reload on its next resume, then reloads this tab from page 1
        // with the last used type.
        AppConfig.ORDER_ISREFRESH1 = true;
        loadListData(type, true);
        view.removeProgress();
        view.showToast(message);
    }
}
