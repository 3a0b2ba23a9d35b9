package com.milatec.campuspartneruser.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.mine.MyAddressAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.ui.mine.editaddress.EditAddressAty;
import com.milatec.campuspartneruser.ui.mine.myaddress.MyAddressPresenterImpl;
import com.milatec.campuspartneruser.ui.mine.myaddress.MyAddressView;

import java.util.List;

/**
 * 我的地址页面
 */
public class MyAddressAty extends BaseAty<MyAddressView, MyAddressPresenterImpl> implements MyAddressView, OnRefreshListener {

    @BindView(R.id.swipe_myaddress_listdata)
    SwipeToLoadRecyclerView vSwipeMyaddressListdata;
    @BindView(R.id.cart_empty)
    DrawableTopCenterTextView empty;

    private MyAddressAdap oMyAddressAdap;
    /**
     * Read from the intent in initialized(). "1" makes the list a picker that hands the tapped
     * address back to the caller.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的地址");
        // The adapter starts with no data and is filled by showAddressList. Row buttons for
        // default, edit and delete go to the presenter.
        oMyAddressAdap = new MyAddressAdap(this, null, new MyAddressAdap.AddressItemListener() {
            @Override
            public void onDefaultClick(Address.list item) {
                //设为默认地址

                presenter.setDefaultAddress(item);
            }

            @Override
            public void onEditClick(Address.list item) {
                //编辑地址
                presenter.openEditAddress(item);
            }

            @Override
            public void onDeleteClick(Address.list item) {
                //删除地址
                presenter.deleteAddress(item);
            }

        });

        vSwipeMyaddressListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeMyaddressListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Callers must pass a "type" extra, or type is null here. Only "1" returns a
                // result; with any other value a row tap does nothing.
                if (type.equals("1")) {
                    presenter.finishRequest(position);
                }
            }
        });
        vSwipeMyaddressListdata.setOnRefreshListener(this);
        vSwipeMyaddressListdata.setAdapter(oMyAddressAdap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in EditAddressAty appear when returning here.
        presenter.loadAddressList(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_myadddres;
    }

    @Override
    protected void initialized() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected MyAddressPresenterImpl getPresenter() {
        return new MyAddressPresenterImpl();
    }

    @Override
    protected void requestData() {
        presenter.loadAddressList(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                //添加新地址
                Bundle bundle = new Bundle();
                // EditAddressAty takes an int type: 1 adds, 2 edits the address passed under
                // "data".
                bundle.putInt("type", 1);//新增地址
                startActivity(EditAddressAty.class, bundle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAddressList(List<Address.list> list) {
        // The empty view shows for a null or empty list. stopRefreshing ends the pull indicator
        // after either load path.
        empty.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        oMyAddressAdap.replaceData(list);
        vSwipeMyaddressListdata.stopRefreshing();
    }

    @Override
    public void openAddNewAddress() {

    }

    @Override
    public void openEditAddress(Address.list list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);//编辑地址
        bundle.putSerializable("data", list);
        startActivity(EditAddressAty.class, bundle);
    }

    @Override
    public void onSelectItem(Address address) {

    }

    @Override
    public void finishRequest(Address.list list) {
        // Sends the chosen address back under "data" in the same intent that started this screen,
        // with RESULT_OK.
        getIntent().putExtra("data", list);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes false, while resume and requestData pass true.
        presenter.loadAddressList(false);
    }

}
