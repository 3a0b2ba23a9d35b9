/*
 * Holds the paging, sort and category state for the goods list and rebuilds each request from that
 * state through the interactor. Each action resets or advances the page, calls loadList and sets
 * dThisState. onGetListingFinished then replaces or appends the data according to dThisState and
 * pushes the merged list to the view.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.campuspartneruser.config.ProjectCache;

import java.util.List;

/**
 * 商品选择
 */

public class ShopingSelectPresenterImpl extends ShopingSelectPresenter<ShopingSelectView> implements ShopingSelectInteractor.OnRequestFinishedListener {

    private ShopingSelectInteractorImpl interactor;

    private GoodsList dListDatas;

    private int dPage = 1;

    /**
     * 0 before any action, 1 when the next response replaces the list, 2 when it is appended.
     */
    private int dThisState = 0;

    private String dSort = "default";

    public String selectClass = "0";

    private String m_id;
    //子级
    public List<GoodsList.child_scope> child_scope;
    //标题
    public String oTitleName;

    public ShopingSelectPresenterImpl() {
        interactor = new ShopingSelectInteractorImpl();
    }

    @Override
    void loadList(boolean showProgress, String mId) {
        if (showProgress) {
            view.showProgress();
        }
        m_id = mId;
        // The campus id is the part of the cached city id before the first "&&", and title is
        // always sent empty.
        interactor.getListIng(ProjectCache.getCityId().split("&&")[0], selectClass, dSort, dPage + "", "", m_id, this);
    }

    @Override
    void selectClass(String scope_id) {
        dPage = 1;
        selectClass = scope_id;
        loadList(true, m_id);
        dThisState = 1;
    }

    @Override
    GoodsList getDataLists() {

        return dListDatas;
    }

    @Override
    void LocadMoreData() {
        dPage++;
        loadList(false, m_id);
        dThisState = 2;

    }

    @Override
    void RefreshData() {
        dPage = 1;
        loadList(false, m_id);
        dThisState = 1;
    }

    @Override
    void sortPrice() {
        // Trace: default→minprice→maxprice→minprice; from volume, the first price tap gives
        // minprice.
        if (dSort.equals("default")) { //default  minprice   volume   maxprice
            dSort = "minprice";
        } else if (dSort.equals("volume")) {
            dSort = "minprice";
        } else if (dSort.equals("minprice")) {
            dSort = "maxprice";
        } else {
            dSort = "minprice";
        }
        dThisState = 1;
        dPage = 1;
        loadList(true, m_id);
    }

    @Override
    void sortSell() {
        dSort = "volume";
        dThisState = 1;
        dPage = 1;
        loadList(true, m_id);
    }

    @Override
    public void onGetListingFinished(GoodsList data) {
        //刷新数据
        if (dThisState == 2) {
            // Appending needs an earlier replace, since dListDatas is null until a non-append
            // response arrives.
            dListDatas.getList().addAll(data.getList());   //加载
        } else {
            dListDatas = data;
        }
        // Child categories and title are captured once and kept across later pages and category
        // switches.
        if (child_scope == null) {
            child_scope = dListDatas.getChild_scope();
        }
        if (StringUtils.isEmpty(oTitleName)) {
            oTitleName = data.getScope_name();
        }
        view.showListing(dListDatas);
    }
}
