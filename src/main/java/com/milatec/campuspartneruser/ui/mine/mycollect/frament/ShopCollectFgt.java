/*
 * Shows the current user's collected commodities as a paged list from POST Commodity/collectList,
 * appending each page into dListData, which the adapter, both button handlers, the row click and
 * the network callback all share. onCreateView binds the views, and onCreateFragment then builds
 * the adapter and wires the refresh, load-more and click listeners, so it needs the bound views
 * already in place. requestData and pull-to-refresh restart at page 1 with an empty list, while
 * load-more raises dPage and appends. Cancelling a collection posts Commodity/cancelCollect and
 * then reloads from page 1.
 */
package com.milatec.campuspartneruser.ui.mine.mycollect.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.mine.ShopCollectBean;
import com.milatec.campuspartneruser.ui.gm.ShopDetailsAty;
import com.milatec.campuspartneruser.ui.mine.mycollect.CollectAdpa;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopCollectFgt extends BaseFgt {

    @BindView(R.id.vSwipe_ShopCollect_List)
    SwipeToLoadRecyclerView vSwipeShopCollectList;
    @BindView(R.id.cart_empty)
    DrawableTopCenterTextView cartEmpty;
    /**
     * Holds the same dListData instance, so every change to that list must be followed by
     * notifyDataSetChanged before it shows.
     */
    private CollectAdpa oCollectAdap;
    Unbinder unbinder;
    /**
     * 1-based page number sent as "page"; refresh and requestData reset it to 1, load-more adds 1.
     */
    private int dPage = 1;
    /**
     * Rows of every page loaded so far, in arrival order; handlers index into it by adapter
     * position, so it must match what the adapter shows.
     */
    private List<ShopCollectBean.ListBean> dListData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_shopcollect;
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Must exist before the adapter, which is handed this same instance.
        dListData = new ArrayList<>();
        oCollectAdap = new CollectAdpa(getContext(), dListData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail button carries its row position as the R.id.data6 tag; e.g. tag 2
                // opens the third loaded commodity.
                int pos = (int) v.getTag(R.id.data6);
                Bundle bundle = new Bundle();
                bundle.putString("id",dListData.get(pos).getCommodity_id());
                bundle.putString("title","全部商品");
                // Same bundle as a plain row click: the commodity id plus a fixed title.
                startActivity(ShopDetailsAty.class,bundle);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button keeps its position as the plain tag, separate from the
                // R.id.data6 tag read above.
                int pos = (int) v.getTag();
                HttpParams httpParams = new HttpParams();
                httpParams.put("user_id", GetUser.getUserId());
                httpParams.put("commodity_id",dListData.get(pos).getCommodity_id());
                showProgress();
                // Nothing is removed locally; the list changes only after the server answers.
                new ApiTool<Void>().postApi("Commodity/cancelCollect",httpParams,new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        // Reloads from page 1 so the cancelled commodity drops out; e.g. with
                        // pages 1 to 3 loaded, only page 1 comes back.
                        requestData();
                    }
                });
            }
        });
        vSwipeShopCollectList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        vSwipeShopCollectList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before fetching because the response appends; without it the fresh page
                // 1 would sit after the old rows.
                dListData.clear();
                // Notifying right away keeps the RecyclerView off removed positions while the
                // request runs.
                oCollectAdap.notifyDataSetChanged();
                dPage = 1;
                networkGetCollectList();
            }
        });

        vSwipeShopCollectList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends to what is loaded; e.g. with pages 1 and 2 shown, this asks for page 3.
                dPage += 1;
                networkGetCollectList();
            }
        });

        vSwipeShopCollectList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",dListData.get(position).getCommodity_id());
                bundle.putString("title","全部商品");
                startActivity(ShopDetailsAty.class,bundle);

            }
        });

        vSwipeShopCollectList.setAdapter(oCollectAdap);

    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; every request is made directly in this fragment.
        return null;
    }

    /**
     * Same reset as pull-to-refresh plus a progress indicator; also run after a cancel succeeds.
     */
    @Override
    protected void requestData() {
        showProgress();
        dPage = 1;
        dListData.clear();
        oCollectAdap.notifyDataSetChanged();
        networkGetCollectList();
    }

    private void networkGetCollectList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", GetUser.getUserId());
        // Sent as a string, e.g. dPage 3 becomes "3".
        httpParams.put("page", "" + dPage);

        new ApiTool<ShopCollectBean>().postApi("Commodity/collectList", httpParams, new ApiListener<MilaTecResponse<ShopCollectBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ShopCollectBean> bean, Call call, Response response) {
                // An answer after onDestroyView finds the views unbound.
                if (getView() == null) return;
                // Always appends; only the callers that start over clear the list first.
                dListData.addAll(bean.getData().getList());
                oCollectAdap.notifyDataSetChanged();
                // The empty view shows only when no rows are loaded at all, e.g. an empty page-1
                // answer; an empty later page leaves earlier rows showing.
                cartEmpty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                // Both indicators are stopped because this one callback serves refresh, load-more
                // and requestData alike.
                vSwipeShopCollectList.stopRefreshing();
                vSwipeShopCollectList.stopLoadMore();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @BindView fields that onCreateFragment and the network callback
        // use; the handle is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the list's click listener; a second call throws.
        unbinder.unbind();
    }

    /**
     * Receives clicks on the list view itself and does nothing with them.
     */
    @OnClick({R.id.vSwipe_ShopCollect_List})
    public void onViewClicked() {
    }
}
