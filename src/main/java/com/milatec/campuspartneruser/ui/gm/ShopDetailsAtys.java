/*
 * Goods detail screen on the aty_shopdetails_s layout that uses the same presenter type as
 * ShopDetailsAty. It sets the title, binds views with ButterKnife, and asks the presenter to load
 * the item named by the "id" intent extra. Every view callback has an empty body, so results from
 * the presenter leave the screen as the layout draws it.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsPerImpl;
import com.milatec.campuspartneruser.ui.gm.ShopDetails.ShopDetailsView;

import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailsAtys extends BaseAty<ShopDetailsView, ShopDetailsPerImpl> implements ShopDetailsView {

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        // Differs from ShopDetailsAty in this layout resource; the presenter type and the data
        // request are the same.
        return R.layout.aty_shopdetails_s;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected ShopDetailsPerImpl getPresenter() {
        return new ShopDetailsPerImpl();
    }

    @Override
    protected void requestData() {
        // The request mirrors ShopDetailsAty, with the "id" extra and an empty second argument.
        presenter.loadData(getIntent().getStringExtra("id"), "");
        initCommentList();
    }

    private void initCommentList() {
    }

    private void initBanner(List<String> datas) {
    }

    private void initTag(List<ShopDetailsBean.SpecifyBean> mVals) {

    }

    @Override
    public void showData(final ShopDetailsBean data) {

    }

    @Override
    public void jumpShop(String ShopId) {

    }

    @Override
    public void changNumver(String num) {
    }

    @Override
    public void openSubOrder(ConfirmOrderBean data, String carid) {

    }

}
