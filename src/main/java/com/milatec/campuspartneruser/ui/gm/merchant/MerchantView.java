/*
 * View contract for the merchant screen, adding display of a loaded merchant bean.
 */
package com.milatec.campuspartneruser.ui.gm.merchant;

import com.milatec.campuspartneruser.adapter.gm.MerchantBean;
import com.milatec.frame.ui.BaseView;

public interface MerchantView extends BaseView {
    void showData(MerchantBean bean);
}
