/*
 * Presenter for the used-item detail screen that holds the item id and the last loaded details.
 * setRastro_id must be called before loadShopData, whose result is stored and shown. Each
 * collection change shows the server message and then reloads the details, which refreshes the
 * collect flag.
 */
package com.milatec.campuspartneruser.ui.gm.usedshopdetails;

import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;

public class UsedShopDefaultPerImpl extends UsedShopDefaultPer<UsedShopDefaultAtyView> implements UsedShopDefaultInteractor.OnUsedShopDefaultFinishListenter {
    private String rastro_id;
    private MyReleaseBean.ListBean dListBean;
    private UsedShopDefaultInteractorImpl interactor;

    public UsedShopDefaultPerImpl() {
        interactor = new UsedShopDefaultInteractorImpl();
    }

    @Override
    public void setRastro_id(String rastro_id) {
        this.rastro_id = rastro_id;
    }

    @Override
    public void addCollection(String ss) {
        view.showProgress();
        // Toggles on the loaded flag: "1" cancels and "0" adds, while any other value sends
        // nothing. Details must be loaded first, since dListBean starts as null.
        if (dListBean.getIs_collect().equals("1")) {
            interactor.cancelCollection(rastro_id, this);
        } else if (dListBean.getIs_collect().equals("0")) {
            interactor.addCollection(rastro_id, this);
        }
    }

    @Override
    public void cancelCollection(String ss) {
        view.showProgress();
        interactor.cancelCollection(rastro_id, this);
    }

    @Override
    public MyReleaseBean.ListBean getInfoData() {
        return dListBean;
    }

    @Override
    public void loadShopData() {
        view.showProgress();
        interactor.getShopDetailsData(rastro_id, this);
    }

    @Override
    public void onUsedShopLoadFinish(MyReleaseBean.ListBean bean) {
        dListBean = bean;
        view.showData(dListBean);
    }

    @Override
    public void onAddCollectionFinish(String message) {
        view.showToast(message);
        this.loadShopData();
    }


}
