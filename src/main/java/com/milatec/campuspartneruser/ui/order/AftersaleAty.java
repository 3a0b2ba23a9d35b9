package com.milatec.campuspartneruser.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.ui.order.framgent.OrderAllFgt;
import com.milatec.frame.ui.BasePresenter;

/**
 * Orders with a refund or exchange request: the order list page with type "aftersale". A row
 * opens the order's detail.
 */
public class AftersaleAty extends BaseAty {

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("退款/售后");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_aftersale;
    }

    @Override
    protected void initialized() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_aftersale_layout, new OrderAllFgt("aftersale")).commit();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }
}
