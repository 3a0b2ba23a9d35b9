/*
 * Keeps the screen's state: product id, loaded bean, chosen specification id, and a quantity that
 * starts at 1. It turns view actions into interactor calls and receives every result itself, as
 * the interactor's listener. loadData must complete before jumpShop, selectSpecifyId with an
 * index, getShop, addShopCart or addCollect is used, because these read dBean. After collecting or
 * cancelling, the product is reloaded so that is_collect reflects the new state.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.util.GetUser;

import org.xutils.common.util.LogUtil;

public class FShopDetailsPerImpl extends FShopDetailsPer<FShopDetailsView> implements FShopDetailsInteractor.OnGetDataFinishListenter {
    private String dCommodity_id;
    private ShopDetailsBean dBean;
    private String dSpecify_id;
    /**
     * Quantity never drops below 1 through changNumberJian and is sent to the server as text.
     */
    private int dNumber = 1;
    private FShopDetailsInteractorImpl interactor = new FShopDetailsInteractorImpl();

    public ShopDetailsBean getData() {
        return dBean;
    }


    @Override
    public void loadData(String id) {
        view.showProgress();
        dCommodity_id = id;
        interactor.loadData(dCommodity_id, this);
    }

    @Override
    public void jumpShop() {
        view.jumpShop(dBean.getMch_id());
    }

    @Override
    public void addShopCart() {
        // An empty specification blocks the request and shows a toast instead, so no cart call is
        // made until a choice exists.
        if (StringUtils.isEmpty(dSpecify_id)) {
            view.showToast("请选择规格");
        } else {
            view.showProgress();
            interactor.addShopCart(GetUser.getUserId(), dBean.getCommodity_id(), dSpecify_id, dNumber + "", this);
        }
    }

    /**
     * i is either "-1" or a decimal index into dBean's specification list; for example, "0" stores
     * the first entry's specify_id.
     */
    @Override
    public void selectSpecifyId(String i) {
        // "-1" clears the selected specification
        if (i.equals("-1"))
            dSpecify_id = "";
        else
            dSpecify_id = dBean.getSpecify().get(Integer.parseInt(i)).getSpecify_id();
        LogUtil.e("选择了结果=：" + dSpecify_id);
    }

    @Override
    public void changNumberAdd() {
        dNumber++;
        view.changNumver(dNumber + "");
    }

    @Override
    public void changNumberJian() {
        // At 1, a decrease does nothing and the view is not updated.
        if (dNumber > 1) {
            dNumber--;
            view.changNumver(dNumber + "");
        }
    }

    @Override
    public void getShop() {
        if (StringUtils.isEmpty(dSpecify_id)) {
            view.showToast("请选择规格");
        } else {
            view.showProgress();
            // The cached city value is split on "&&" and only the part before the first separator
            // is kept, so "12&&x" sends "12". Type "enter" and an empty cart_id mark a direct
            // purchase.
            interactor.getShop(ProjectCache.getCityId().split("&&")[0], GetUser.getUserId(), "enter", "", dBean.getCommodity_id(), dSpecify_id, dNumber + "", this);
        }
    }


    @Override
    public void addCollect() {
        view.showProgress();
        // An is_collect of "1" means the product is already collected, so the tap cancels; any
        // other value adds it.
        if (dBean.getIs_collect().equals("1"))
            interactor.cancelCollect(dCommodity_id, this);
        else
            interactor.addCollect(dCommodity_id, this);
    }

    @Override
    public void OnGetDataFinish(ShopDetailsBean bean) {
        // The bean is stored before it is shown, so later actions read the freshly loaded product.
        dBean = bean;
        view.showData(dBean);
    }

    @Override
    public void OnAddShopCartFinilsh(String message) {
        view.showToast(message);
    }

    @Override
    public void onArrFinish(ConfirmOrderBean bean, String message, String id) {
        view.showToast(message);
        // The cart id is the one passed to getShop, which is empty for a direct purchase from this
        // screen.
        view.openSubOrder(bean, id);
    }

    @Override
    public void onAddCollectFinish(String message) {
        view.showToast(message);
        // Reloading refreshes is_collect, so the next tap toggles in the right direction; it also
        // shows progress again.
        loadData(dCommodity_id);
    }

}
