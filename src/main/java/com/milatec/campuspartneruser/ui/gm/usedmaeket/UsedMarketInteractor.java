/*
 * Abstract data source for the used-market screen. It makes one paged, sorted list request per
 * category and one category-list request, and both answer through a shared two-method listener.
 */
package com.milatec.campuspartneruser.ui.gm.usedmaeket;

import com.milatec.campuspartneruser.adapter.gm.ClassifyBean;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;

public abstract class UsedMarketInteractor {

    interface OnUsedMarketListenter {
        /**加载列表数据*/
        void onLoadListDataFinish(MyReleaseBean bean);
        /**加载分类列表*/
        void onLoadClassListFinish(ClassifyBean bean);
    }
    /**加载列表数据*/
    abstract void getListData(String rastro_type_id, String sort,String page, OnUsedMarketListenter listenter);

    /**获取分类列表*/
    abstract void getClassList(OnUsedMarketListenter listenter);
}
