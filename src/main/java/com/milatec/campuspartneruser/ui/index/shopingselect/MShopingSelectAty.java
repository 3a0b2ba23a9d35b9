/*
 * Shows a swipeable list of goods for the merchant passed as the "m_id" intent extra, with
 * category filtering and sorting by price or sales. onCreateActivity builds the category popup,
 * and initialized wires the list's item click, refresh and load-more to the presenter. requestData
 * starts the first load. Every user action goes to the presenter, which fetches a page and returns
 * it through showListing, and the screen reads item ids and child categories back from
 * presenter.getDataLists().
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

public class MShopingSelectAty extends BaseAty<ShopingSelectView, ShopingSelectPresenterImpl> implements ShopingSelectView {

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
        setTitle("全部商品");
        // Replaces the default title just set with the caller's "title" extra; the category
        // handler below overwrites it again whenever a category is picked.
        setTitle(getIntent().getStringExtra("title"));
        oSelectType = new SelectType(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked popup row carries its index as an Integer tag, and that index
                // selects the entry of getListDatas() used for the title, the label and the scope
                // id.
                int tag = (int) v.getTag();
                Log.e("tag", "tag=" + tag);
                oSelectType.close(); //关闭
                // Title, label and request all use the chosen entry; the presenter's selectClass
                // resets to page 1 and reloads with that scope id.
                setTitle(oSelectType.getListDatas().get(tag).getTitle());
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
                // position indexes the presenter's current list, which is the same GoodsList
                // handed to showListing, so the id matches the tapped row.
                mBundle.putString("id", presenter.getDataLists().getList().get(position).getCommodity_id());
                mBundle.putString("title", "全部商品");
                startActivity(ShopDetailsAty.class, mBundle);
            }
        });
        vSwipeShopingListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 and replaces the list, while load-more requests the next
                // page and appends it.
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
        // The @BindView fields stay null until this bind call, so code touching them must run
        // after it.
        ButterKnife.bind(this);
    }

    //初始化数据
    private void initListData() {
        // true shows the progress indicator, and the presenter keeps m_id for every later refresh,
        // page and sort.
        presenter.loadList(true, getIntent().getStringExtra("m_id"));
    }

    @OnClick({R.id.linear_shoping_all, R.id.linear_shoping_volume, R.id.tv_shoping_sell, R.id.linear_shoping_price, R.id.tv_shoping_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_shoping_all:  //如果点击的是所有分类
                // Opens the category popup anchored at the tapped view with the child categories
                // of the latest response; getDataLists() is null until the first response arrives.
                oSelectType.show(this, view, presenter.getDataLists().getChild_scope());
                break;
            case R.id.linear_shoping_price:
            case R.id.tv_shoping_price:
                // Successive taps flip the sort key between "minprice" and "maxprice", starting at
                // "minprice" from "default" or "volume"; both sort buttons restart at page 1.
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
        oIndexAdap.replaceData(data.getList());
        vSwipeShopingListdata.stopRefreshing();
        vSwipeShopingListdata.stopLoadMore();
        // The empty placeholder is attached only when the list has no items and detached
        // otherwise, so it disappears after a later non-empty load.
        if (ListUtils.isEmpty(data.getList())) {
            vSwipeShopingListdata.setEmptyView(findViewById(R.id.empty));
        } else {
            vSwipeShopingListdata.setEmptyView(null);
        }

    }

}
