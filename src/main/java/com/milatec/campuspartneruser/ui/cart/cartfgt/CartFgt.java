package com.milatec.campuspartneruser.ui.cart.cartfgt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.cart.CartDataAdap;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.cart.ArrirmOrderMoreAty;

/**
 * Cart tab. Owns the edit switch (AppConfig.CART_IS_EDIT): in edit mode the rows show +/- and the
 * submit button deletes the checked items, otherwise it checks them out.
 */
public class CartFgt extends BaseFgt<CartFgtView, CartFgtPerImpl> implements CartFgtView {

    @BindView(R.id.tv_cart_edit)
    TextView vTvEdit;
    @BindView(R.id.recv_cart_listdata)
    RecyclerView vRecvListdata;
    @BindView(R.id.imgv_cart_selectall)
    ImageView vImgvSelectAll;
    @BindView(R.id.tv_cart_allprice)
    TextView vTvAllPrice;
    @BindView(R.id.tv_cart_suborder)
    TextView vTvSuborder;
    Unbinder unbinder;
    private CartDataAdap oCartDataAdap;

    /**
     * Shared by both adapters; the clicked row is read from the view's tags.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgv_shop_select:
                    presenter.selectShop((String) v.getTag(R.id.data1), (String) v.getTag(R.id.data2));
                    break;
                case R.id.tv_listcart_select:
                    presenter.selectMerchant((String) v.getTag(R.id.data3));
                    break;
                case R.id.tv_shop_add:
                    presenter.addNumber((String) v.getTag(R.id.data4));
                    break;
                case R.id.tv_shop_sub:
                    presenter.subNumber((String) v.getTag(R.id.data5));
                    break;
            }
        }
    };

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        oCartDataAdap = new CartDataAdap(getContext(), null, listener);
        vRecvListdata.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecvListdata.setAdapter(oCartDataAdap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_cart;
    }

    @Override
    protected void initialized() {
        showEdit();
    }

    @Override
    protected CartFgtPerImpl getPresenter() {
        return new CartFgtPerImpl();
    }

    @Override
    protected void requestData() {
        // The list loads in onResume.
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            presenter.onLoadListData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.onLoadListData();
        }
    }

    @OnClick({R.id.tv_cart_edit, R.id.imgv_cart_selectall, R.id.tv_cart_suborder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_edit:
                AppConfig.CART_IS_EDIT = !AppConfig.CART_IS_EDIT;
                presenter.editButton();
                showEdit();
                oCartDataAdap.notifyDataSetChanged();
                break;
            case R.id.imgv_cart_selectall:
                presenter.selectAll();
                break;
            case R.id.tv_cart_suborder:
                presenter.subOrder();
                break;
        }
    }

    private void showEdit() {
        vTvEdit.setText(AppConfig.CART_IS_EDIT ? "完成" : "编辑");
        vTvSuborder.setText(AppConfig.CART_IS_EDIT ? "删除" : "结算");
    }

    @Override
    public void showListData(CartBean bean) {
        oCartDataAdap.replaceData(bean.getList());
        vTvAllPrice.setText("合计：￥" + bean.getAmount());
    }

    @Override
    public void openConfirmOreder(ConfirmOrderBean bean, String id) {
        // No "type": ArrirmOrderMoreAty then places a cart order.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putString("cart_id", id);
        startActivity(ArrirmOrderMoreAty.class, bundle);
    }

    @Override
    public void onSelectAllChang() {
        vImgvSelectAll.setImageResource(R.drawable.icon_productdetails_choice01);
    }

    @Override
    public void onSelectNoAllChang() {
        vImgvSelectAll.setImageResource(R.drawable.icon_productdetails_choice01_solidss);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
