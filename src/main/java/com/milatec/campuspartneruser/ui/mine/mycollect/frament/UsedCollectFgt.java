/*
 * Shows the current user's collected listings, keyed by rastro_id, as a paged list from POST
 * Rastro/collectList, appending each page into dListData, which the adapter, the click handlers
 * and the network callback share. onCreateView binds the views first, then onCreateFragment sets
 * up the layout manager, adapter and listeners. requestData and pull-to-refresh restart at page 1
 * with an empty list, while load-more raises dPage and appends. Cancelling a collection posts
 * Rastro/cancelCollect and then reloads from page 1, and every fetch shows progress inside network
 * itself.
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
import butterknife.Unbinder;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.UserdMarketDelAdap;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.ui.gm.UsedShopDefaultAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UsedCollectFgt extends BaseFgt {

    Unbinder unbinder;
    @BindView(R.id.list)
    SwipeToLoadRecyclerView vSwipList;
    /**
     * Created at declaration, so it exists before onCreateFragment hands it to the adapter; holds
     * rows of every page loaded so far.
     */
    private List<MyReleaseBean.ListBean> dListData = new ArrayList<>();
    /**
     * 1-based page sent to the server; refresh and requestData reset it, load-more adds 1.
     */
    private int dPage =1;
    private UserdMarketDelAdap oUserMarket;
    @BindView(R.id.cart_empty)
    DrawableTopCenterTextView cartEmpty;

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Uses the bound list view, so binding in onCreateView must already have run.
        vSwipList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        oUserMarket = new UserdMarketDelAdap(getContext(),dListData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row position comes from the R.id.data6 tag; that row's rastro_id opens the
                // detail screen.
                int pos = (int) v.getTag(R.id.data6);
                Bundle bundle = new Bundle();
                bundle.putString("rastro_id",dListData.get(pos).getRastro_id());
                startActivity(UsedShopDefaultAty.class,bundle);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button keeps its position as the plain tag, not under R.id.data6.
                int pos = (int)v.getTag();
                HttpParams httpParams = new HttpParams();
                httpParams.put("rastro_id",dListData.get(pos).getRastro_id());
                httpParams.put("user_id",GetUser.getUserId());
                showProgress();
                new ApiTool<Void>().postApi("Rastro/cancelCollect",httpParams,new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        // Reloads from page 1 instead of removing the row locally; e.g. with pages
                        // 1 and 2 loaded, only page 1 comes back.
                        requestData();
                    }
                });
            }
        });
        vSwipList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // E.g. with pages 1 and 2 loaded, this requests page 3 and appends it.
                dPage += 1;
                network();
            }
        });
        vSwipList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching because network appends; notifying now keeps the
                // RecyclerView off removed positions during the request.
                dPage=1;
                dListData.clear();
                oUserMarket.notifyDataSetChanged();
                network();
            }
        });
        // A row tap opens the same screen as the detail button, with the same rastro_id.
        vSwipList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("rastro_id",dListData.get(position).getRastro_id());
                startActivity(UsedShopDefaultAty.class, bundle);
            }
        });
        vSwipList.setAdapter(oUserMarket);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields that onCreateFragment and the network callback use.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second call throws.
        unbinder.unbind();
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_usedcollect;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; requests are made directly here.
        return null;
    }

    @Override
    protected void requestData() {
        // Same reset as pull-to-refresh; also run after a cancel succeeds.
        dPage = 1;
        dListData.clear();
        oUserMarket.notifyDataSetChanged();
        network();
    }

    private void network() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",GetUser.getUserId());
        // Sent as a string, e.g. dPage 2 becomes "2".
        httpParams.put("page",""+dPage);
        // Progress shows for every fetch, refresh and load-more included.
        showProgress();
        new ApiTool<MyReleaseBean>().postApi("Rastro/collectList", httpParams, new ApiListener<MilaTecResponse<MyReleaseBean>>() {
            @Override
            public void onComplete(MilaTecResponse<MyReleaseBean> usedCollectBeanMilaTecResponse, Call call, Response response) {
                // An answer after onDestroyView finds the views unbound.
                if (getView() == null) return;
                // Always appends; callers that start over clear the list first.
                dListData.addAll(usedCollectBeanMilaTecResponse.getData().getList());
                oUserMarket.notifyDataSetChanged();
                // The empty view shows only when no rows are loaded at all.
                cartEmpty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                // Both indicators are stopped since this callback cannot tell which gesture began
                // the request.
                vSwipList.stopRefreshing();
                vSwipList.stopLoadMore();
            }
        });
    }
}
