/*
 * Shows a pageable list of used-market items and lets the user filter by type, sort by price, open
 * an item or start a new listing. The activity forwards each event to its presenter, which later
 * hands results back through the UsedMarketView callbacks showListData and openShopInfo. The type
 * picker writes the chosen type id into presenter.rastro_type_id before reloading, so the
 * presenter's query state is shared with this screen. initUsedMark dereferences the bound list
 * view, so the views must be bound before onCreateActivity runs.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.UserdMarketAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.ui.gm.usedmaeket.UsedMarketPerImpl;
import com.milatec.campuspartneruser.ui.gm.usedmaeket.UsedMarketView;
import com.milatec.campuspartneruser.ui.popu.SelectUsedType;

import java.util.List;

public class UsedMarketAty extends BaseAty<UsedMarketView, UsedMarketPerImpl> implements UsedMarketView {

    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.tv_usedmark_type)
    TextView vTvUsedmarkType;
    @BindView(R.id.tv_usedmark_price)
    TextView vTvUsedmarkPrice;
    @BindView(R.id.swipe_usedmark_listdata)
    SwipeToLoadRecyclerView vSwipeUsedmarkListdata;


    private UserdMarketAdap oUserdMarket;
    private SelectUsedType oSelectType;


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("跳蚤市场");
        initUsedMark();
        // The popup's listener gets a view whose tag is an index into presenter.dClassBean's list.
        // For tag 2 it takes the third entry's type id and title, reloads with loadListData(true),
        // the same call requestData makes, and closes the popup.
        oSelectType = new SelectUsedType(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be an Integer, because unboxing a missing or non-Integer tag
                // throws.
                int position = (int) v.getTag();
                presenter.rastro_type_id = presenter.dClassBean.getList().get(position).getRastro_type_id();
                vTvUsedmarkType.setText( presenter.dClassBean.getList().get(position).getTitle());
                presenter.loadListData(true);
                oSelectType.close();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_usedmarket;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_release, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_add is handled: it opens ReleaseUsedAty with no extras, and the method still
        // returns whatever the base class reports.
        switch (item.getItemId()) {
            case R.id.menu_add:
                startActivity(ReleaseUsedAty.class, null);

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initialized() {

    }


    @Override
    protected UsedMarketPerImpl getPresenter() {
        return new UsedMarketPerImpl();
    }

    @Override
    protected void requestData() {
        presenter.loadListData(true);
    }

    private void initUsedMark() {
        // The list is set up before the adapter is attached. It gets a vertical
        // LinearLayoutManager and an adapter starting with null data that showListData later
        // fills. Item taps, pull-to-refresh and load-more go straight to the presenter.
        vSwipeUsedmarkListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        oUserdMarket = new UserdMarketAdap(this, null);
        vSwipeUsedmarkListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.onItemClik(position);
            }
        });
        vSwipeUsedmarkListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        vSwipeUsedmarkListdata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        vSwipeUsedmarkListdata.setAdapter(oUserdMarket);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked, after the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_usedmark_type, R.id.tv_usedmark_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_usedmark_type:
                // Reads presenter.dClassBean directly, so it must be set before the type label is
                // tapped.
                oSelectType.show(UsedMarketAty.this,view,presenter.dClassBean.getList());
                break;
            case R.id.tv_usedmark_price:
                presenter.loadSort();
                break;
        }
    }

    @Override
    public void showListData(List<MyReleaseBean.ListBean> list) {
        // Serves both refresh and load-more results, so both indicators are stopped whichever one
        // triggered the load. The empty label shows when ListUtils reports the list empty, for
        // example a zero-size result.
        oUserdMarket.replaceData(list);
        vSwipeUsedmarkListdata.stopLoadMore();
        vSwipeUsedmarkListdata.stopRefreshing();
        empty.setVisibility(ListUtils.isEmpty(list)?View.VISIBLE:View.GONE);
    }

    @Override
    public void openShopInfo(String rastro_id) {
        Bundle bundle = new Bundle();
        // The key must match what UsedShopDefaultAty reads with getStringExtra.
        bundle.putString("rastro_id", rastro_id);
        startActivity(UsedShopDefaultAty.class, bundle);
    }
}
