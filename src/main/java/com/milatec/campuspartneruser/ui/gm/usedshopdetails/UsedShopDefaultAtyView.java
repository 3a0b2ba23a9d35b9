/*
 * View contract for the used-item detail screen, adding display of one loaded item.
 */
package com.milatec.campuspartneruser.ui.gm.usedshopdetails;

import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.frame.ui.BaseView;

public interface UsedShopDefaultAtyView extends BaseView {
    void showData(MyReleaseBean.ListBean listBean);
}
