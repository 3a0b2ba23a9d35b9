/*
 * View contract for the used-market list: render the accumulated items and open an item's details
 * by its id.
 */
package com.milatec.campuspartneruser.ui.gm.usedmaeket;

import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface UsedMarketView extends BaseView {
    void showListData(List<MyReleaseBean.ListBean> listBeans);

    void openShopInfo(String rastro_id);
}
