/*
 * Presenter that shows progress, asks the merchant interactor for data by id, and, acting as that
 * interactor's listener, pushes the returned bean to the view.
 */
package com.milatec.campuspartneruser.ui.gm.merchant;

import com.milatec.campuspartneruser.adapter.gm.MerchantBean;

public class MerchantPerImpl extends MerchantPer<MerchantView> implements MerchantInteractor.OnMerchantGetDataFinishListenter{

    MerchantInteractorImpl interactor = new MerchantInteractorImpl();

    @Override
    public void loadMerchData(String merch_id) {
        view.showProgress();
        interactor.getMerchantData(merch_id, this);
    }

    @Override
    public void onMerchantGetFinish(MerchantBean bean) {
        view.showData(bean);
    }
}
