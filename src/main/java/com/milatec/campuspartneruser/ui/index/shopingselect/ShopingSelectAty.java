/*
 * Lists a merchant's goods page by page, optionally starting in a category given by the "scope_id"
 * intent extra, and lets the user switch category, sort by price or sales, refresh and load more.
 * Every action goes to the presenter, which fetches a page and hands the merged list back through
 * showListing. The screen title and the category popup come from values the presenter captures
 * from its first response.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.index.ShopingSelectAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.campuspartneruser.ui.gm.ShopDetailsAty;
import com.milatec.campuspartneruser.ui.popu.SelectType;

public class ShopingSelectAty extends BaseAty<ShopingSelectView, ShopingSelectPresenterImpl> implements ShopingSelectView {

    @BindView(R.id.linear_shoping_all)
    LinearLayout vLinearShopingAll;
    @BindView(R.id.vTv_shoping_classNmae)
    TextView vTvClassName;
    @BindView(R.id.linear_shoping_volume)
    LinearLayout vLinearShopingVolume;
    @BindView(R.id.tv_shoping_sell)
    TextView vTvSell;
    @BindView(R.id.linear_shoping_price)
    LinearLayout vLinearShopingPrice;
    @BindView(R.id.tv_shoping_price)
    TextView vTvPrice;
    @BindView(R.id.swipe_shoping_listdata)
    SwipeToLoadRecyclerView vSwipeShopingListdata;
    private ShopingSelectAdap oIndexAdap;
    //选择分类
    private SelectType oSelectType;


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_shopingselect;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        oSelectType = new SelectType(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup row's tag is an Integer index into getListDatas(); the same entry
                // supplies the label text and the scope id sent to the presenter.
                int tag = (int) v.getTag();
                Log.e("tag", "tag=" + tag);
                //关闭
                oSelectType.close();
                // The title is not changed here, because showListing sets it from
                // presenter.oTitleName, which keeps the first non-empty scope name.
                vTvClassName.setText(oSelectType.getListDatas().get(tag).getTitle());
                //dialog选择分类
                presenter.selectClass(oSelectType.getListDatas().get(tag).getScope_id());


            }
        });
    }

    @Override
    protected void initialized() {
        vSwipeShopingListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        oIndexAdap = new ShopingSelectAdap(this, null);
        vSwipeShopingListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Bundle mBundle = new Bundle();
                // position indexes the presenter's current list, the same object the adapter
                // shows, so the id matches the tapped row.
                mBundle.putString("id", presenter.getDataLists().getList().get(position).getCommodity_id());
                mBundle.putString("title", "全部商品");
                startActivity(ShopDetailsAty.class, mBundle);
            }
        });
        vSwipeShopingListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 and replaces the list, while load-more asks for the next
                // page, which the presenter appends.
                presenter.RefreshData();
            }
        });

        vSwipeShopingListdata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.LocadMoreData();

            }
        });

        vSwipeShopingListdata.setAdapter(oIndexAdap);
    }

    @Override
    protected ShopingSelectPresenterImpl getPresenter() {
        return new ShopingSelectPresenterImpl();
    }

    @Override
    protected void requestData() {
        initListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call.
        ButterKnife.bind(this);
    }

    //初始化数据
    private void initListData() {
        // A non-empty "scope_id" extra replaces the presenter's default scope "0" before the first
        // request; when it is absent or empty, the default stays.
        String mString = getIntent().getStringExtra("scope_id");
        if (!StringUtils.isEmpty(mString)){
            presenter.selectClass=mString;
        }
        // true shows the progress indicator, and the presenter keeps the "m_id" extra for every
        // later page, refresh and sort.
        presenter.loadList(true, getIntent().getStringExtra("m_id"));
    }

    @OnClick({R.id.linear_shoping_all, R.id.linear_shoping_volume, R.id.tv_shoping_sell, R.id.linear_shoping_price, R.id.tv_shoping_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_shoping_all:  //如果点击的是所有分类
                // child_scope is filled from the first response only, so the popup keeps offering
                // the same categories after a switch; it is null before any response.
                oSelectType.show(this, view, presenter.child_scope);
                break;
            case R.id.linear_shoping_price:
            case R.id.tv_shoping_price:
                // Successive taps flip between "minprice" and "maxprice", starting from
                // "minprice"; both sorts restart at page 1 with progress shown.
                presenter.sortPrice();
                break;
            case R.id.linear_shoping_volume:
            case R.id.tv_shoping_sell:
                presenter.sortSell();
                break;
        }
    }

    @Override
    public void showListing(GoodsList data) {
        Log.e("TAG", "商品数量=" + ListUtils.getSize(data.getList()));
        // oTitleName is set from the first response with a non-empty scope name and then kept, so
        // later category switches do not retitle the screen.
        setTitle(presenter.oTitleName);
        oIndexAdap.replaceData(data.getList());
        // Both indicators stop on every response, since one callback ends refresh and load-more
        // alike.
        vSwipeShopingListdata.stopRefreshing();
        vSwipeShopingListdata.stopLoadMore();
        // The empty placeholder is attached when the list has no items and removed otherwise.
        if (ListUtils.isEmpty(data.getList())) {
            vSwipeShopingListdata.setEmptyView(findViewById(R.id.empty));
        } else {
            vSwipeShopingListdata.setEmptyView(null);
        }

    }
}
