/*
 * Abstract presenter base for the merchant screen, requiring a merchant-data load method.
 */
package com.milatec.campuspartneruser.ui.gm.merchant;

import com.milatec.frame.ui.BasePresenter;

public abstract class MerchantPer<T> extends BasePresenter<T> {

    abstract void loadMerchData(String merch_id);
}
