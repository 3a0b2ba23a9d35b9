/*
 * Contract for fetching the campus list by coordinates and search text; the parsed result goes to
 * a callback once the request completes.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;

public interface AreaSelectInteractior {
    /**
     * 获取区域列表信息
     *
     * @param search
     * @param longitude
     * @param latitude
     * @param onRequestFinishedListener
     */
    void getSelectArea(String longitude, String latitude, String search, OnRequestFinishedListener onRequestFinishedListener);


    //加载接口完成时调用
    interface OnRequestFinishedListener {
        void OnGetDataFinished(SelectAreaBean data);
    }
}
