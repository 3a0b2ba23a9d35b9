/*
 * Abstract presenter for the used-item detail screen: set the item id, load details, expose the
 * loaded item, and add or cancel its collection.
 */
package com.milatec.campuspartneruser.ui.gm.usedshopdetails;

import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.frame.ui.BasePresenter;

public abstract class UsedShopDefaultPer<T> extends BasePresenter<T> {

    /** 设置商品id */
    public abstract void setRastro_id(String rastro_id);

    public abstract void addCollection(String ss);

    public abstract void cancelCollection(String ss);

    public abstract MyReleaseBean.ListBean getInfoData();

    public abstract void loadShopData();
}
