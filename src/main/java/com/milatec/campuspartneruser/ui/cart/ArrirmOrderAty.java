/*
 * Shows an order-confirmation screen. When the base activity asks for data, the screen sets up a
 * vertical list, refills its backing list with two single-space entries and attaches the adapter.
 * Tapping the submit view starts the payment screen. The view fields and the click handler are
 * filled in by the generated binding during onCreate.
 */
package com.milatec.campuspartneruser.ui.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.cart.ArrirmOerderAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.frame.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class ArrirmOrderAty extends BaseAty {
    @BindView(R.id.swipe_arrirmorder_shoplist)
    ScrollRecycView vSwipeArrirmorderShoplist;
    @BindView(R.id.tv_arrirmorder_suborder)
    TextView tvArrirmorderSuborder;
    /**
     * Created in the constructor, so it is never null when initListData clears it or adds to it.
     */
    private List<Object> dListData;
    private ArrirmOerderAdap oArrirmOrderAdap;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("确认订单");
    }

    /**
     * 数据初始化
     */
    private void initListData() {
        vSwipeArrirmorderShoplist.setLayoutManager(new LinearLayoutManager(this));
        // Clearing first keeps the count at two: if requestData runs twice, the list still holds
        // two entries, not four.
        dListData.clear();
        dListData.add(" ");
        dListData.add(" ");
        vSwipeArrirmorderShoplist.setAdapter(oArrirmOrderAdap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_arrirmorder;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {
        initListData();
    }

    public ArrirmOrderAty() {
        dListData = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in the activity's window, so binding runs after
        // super.onCreate; before that the view fields stay null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_arrirmorder_suborder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only registered id is the submit view, so this is the only case; it starts
            // PayAty, passing null as the second argument.
            case R.id.tv_arrirmorder_suborder:
                startActivity(PayAty.class, null);
                break;
        }
    }
}
