package com.milatec.campuspartneruser.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.frame.ui.BasePresenter;

/**
 * After-sale choice for the order in the "trade_no" extra: a refund (ReimburseAty) or an exchange
 * (ExChangeAty). Both close this screen once they are submitted.
 */
public class ApplyAfterSaleAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("申请售后");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_applyaftersale;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.tv_applyaftersale_reimburse, R.id.tv_applyaftersale_exchange})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("trade_no", getIntent().getStringExtra("trade_no"));
        switch (view.getId()) {
            case R.id.tv_applyaftersale_reimburse:
                startActivity(ReimburseAty.class, bundle);
                break;
            case R.id.tv_applyaftersale_exchange:
                startActivity(ExChangeAty.class, bundle);
                break;
        }
    }
}
