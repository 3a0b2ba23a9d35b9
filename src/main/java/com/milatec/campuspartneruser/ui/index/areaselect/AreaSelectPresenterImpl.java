/*
 * Keeps the last loaded campus data and turns screen requests into interactor calls, registering
 * itself as the completion listener. Each completed request overwrites dData and redraws the view,
 * so every later selection refers to the most recent response.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import android.util.Log;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;

public class AreaSelectPresenterImpl extends AreaSelectPresenter<AreaSelecView> implements AreaSelectInteractior.OnRequestFinishedListener {

    private SelectAreaBean dData;
    AreaSelectInteractiorImpl interactior = new AreaSelectInteractiorImpl();

    /**
     * 初次加载
     * @param longitude
     * @param latitude
     */
    @Override
    void loadSelectArea(String longitude, String latitude, String search) {
        view.showProgress();
        interactior.getSelectArea(longitude, latitude, search, this);
    }

    /**
     * 搜索区域
     * @param longitude
     * @param latitude
     * @param search
     */
    @Override
    void loadSelectAreaSearch(String longitude, String latitude, String search) {
        // Empty search text shows a toast and sends no request.
        if (StringUtils.isEmpty(search)) {
            view.showToast("请输入搜索内容!");
        } else {
            view.showProgress();
            interactior.getSelectArea(longitude, latitude, search, this);
        }
    }

    /**
     * 区域选择
     * @param pos
     */
    @Override
    void selectItem(int pos) {
        // pos is looked up in the list held by the latest response.
        view.selectSuccess(dData.getList().get(pos));

    }

    @Override
    void selectAuto() {
        Log.e("TAG", "点击了11");
        // A tap does nothing if it comes before any data has arrived or if the response had no
        // auto campus.
        if (dData != null && dData.getAuto() != null) {
        view.selectSuccess(dData.getAuto());
        }
    }

    /**
     * 数据请求完成
     * @param data
     */
    @Override
    public void OnGetDataFinished(SelectAreaBean data) {
        dData = data;
        view.showSelectArea(dData);
    }
}
