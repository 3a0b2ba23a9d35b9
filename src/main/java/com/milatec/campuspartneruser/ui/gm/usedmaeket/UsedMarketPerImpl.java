/*
 * Presenter for the used-market list that keeps the accumulated items, the current category, the
 * sort key and the page, and drives the interactor. Each load path clears the list and resets to
 * page 1, except loadMore, which bumps the page so results are appended. After each completed list
 * load, the whole list is pushed to the view and the categories are fetched again.
 */
package com.milatec.campuspartneruser.ui.gm.usedmaeket;

import com.milatec.campuspartneruser.adapter.gm.ClassifyBean;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;

import java.util.ArrayList;
import java.util.List;

public class UsedMarketPerImpl extends UsedMarketPer<UsedMarketView> implements UsedMarketInteractor.OnUsedMarketListenter {
    /**
     * Items from every page loaded since the last reset; item-click positions index into this
     * list.
     */
    private List<MyReleaseBean.ListBean> dBean = new ArrayList<>();
    public ClassifyBean dClassBean;
    public String rastro_type_id = "";
    private String sort = "default";
    private int page = 1;
    private UsedMarketInteractorImpl interactor;

    public UsedMarketPerImpl() {
        interactor = new UsedMarketInteractorImpl();
    }

    @Override
    public void loadListData(boolean isRef) {
        if (isRef) {
            view.showProgress();
        }
        dBean.clear();
        page = 1;
        interactor.getListData(rastro_type_id, sort, page + "", this);
    }

    @Override
    public void loadSort(){
        // Cycles the sort key: default goes to minprice, then maxprice, then back to minprice, so
        // default is never reached again; any other value stays unchanged.
        if (sort.equals("default")){
            sort = "minprice";
        }else if (sort.equals("minprice")){
            sort = "maxprice";
        }else if (sort.equals("maxprice")){
            sort = "minprice";
        }
        dBean.clear();
        page = 1;
        this.loadListData(true);
    }

    @Override
    public void loadMore() {
        ++page;
        // request the next page directly so the list is appended, not reset
        interactor.getListData(rastro_type_id, sort, page + "", this);
    }

    @Override
    public void refresh() {
        dBean.clear();
        page = 1;
        this.loadListData(false);
    }

    @Override
    public void onItemClik(int position) {
        view.openShopInfo(dBean.get(position).getRastro_id());
    }


    @Override
    public void onLoadListDataFinish(MyReleaseBean bean) {
        dBean.addAll(bean.getList());
        view.showListData(dBean);
        view.removeProgress();
        interactor.getClassList(this);
    }

    @Override
    public void onLoadClassListFinish(ClassifyBean bean) {
        dClassBean = bean;
    }
}
