package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.ShopDetailAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部评价: the comments of the goods "commodity_id", a page at a time.
 */
public class AllCommentAty extends BaseAty {
    @BindView(R.id.swipe_allcomment_listdata)
    SwipeToLoadRecyclerView vSwipeAllcommentListdata;
    @BindView(R.id.empty)
    TextView empty;

    private ShopDetailAdap oShopDeatail;
    private List<ShopDetailsBean.CommentBean.CommentListBean> dListData = new ArrayList<>();
    private int dPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("全部评价");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_allcomment;
    }

    @Override
    protected void initialized() {
        oShopDeatail = new ShopDetailAdap(this, dListData);
        vSwipeAllcommentListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeAllcommentListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dPage = 1;
                network();
            }
        });
        vSwipeAllcommentListdata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                dPage++;
                network();
            }
        });
        vSwipeAllcommentListdata.setAdapter(oShopDeatail);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        showProgress();
        network();
    }

    private void network() {
        HttpParams params = new HttpParams();
        params.put("commodity_id", getIntent().getStringExtra("commodity_id"));
        params.put("page", dPage + "");
        new ApiTool<MilaTecResponse<ShopDetailsBean.CommentBean>>().postApi("Commodity/valuateList", params, new ApiListener<MilaTecResponse<ShopDetailsBean.CommentBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ShopDetailsBean.CommentBean> response, Call call, Response response1) {
                // Page 1 replaces the list, later pages are appended.
                if (dPage == 1) {
                    dListData.clear();
                }
                dListData.addAll(response.getData().getList());
                oShopDeatail.notifyDataSetChanged();
                empty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                vSwipeAllcommentListdata.stopRefreshing();
                vSwipeAllcommentListdata.stopLoadMore();
            }
        });
    }
}
