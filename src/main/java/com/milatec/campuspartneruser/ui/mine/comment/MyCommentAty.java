/*
 * Pages through the current user's comments from the User/valuateList endpoint and shows them
 * through MyCommentAdap. dPage and dListData are the shared state: pull-to-refresh resets the page
 * to 1 and empties the list, load-more raises the page, and each response appends its items. Each
 * response also notifies the adapter, stops both loading indicators and toggles the empty view.
 * The adapter is built over dListData itself, so the list is only ever changed in place.
 */
package com.milatec.campuspartneruser.ui.mine.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.MyCommentBean;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCommentAty extends BaseAty {


    private MyCommentAdap oMyCommentAdap;
    /**
     * Handed to the adapter by reference; it is only cleared or appended to, never reassigned.
     */
    private List<MyCommentBean.ListBean> dListData = new ArrayList<>();
    /**
     * The page number sent with each request, starting at 1.
     */
    private int dPage = 1;
    @BindView(R.id.swipe_comment_listdata)
    SwipeToLoadRecyclerView vSwipeCommentListdata;
    @BindView(R.id.empty)
    DrawableTopCenterTextView empty;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的评价");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mycomment;
    }

    @Override
    protected void initialized() {
        vSwipeCommentListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        dListData.clear();
        oMyCommentAdap = new MyCommentAdap(this, dListData);
        vSwipeCommentListdata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so requestData sends the new number; for
                // example, after page 1 has loaded, the next gesture sends page 2 and its rows go
                // after page 1's rows.
                dPage += 1;
                requestData();
            }
        });
        vSwipeCommentListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dPage = 1;
                // Old rows are dropped before the request so the reply fills the list from page 1
                // instead of appending duplicates.
                dListData.clear();
                requestData();
            }
        });
        vSwipeCommentListdata.setAdapter(oMyCommentAdap);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        HttpParams params = new HttpParams();
        // The user_id comes from the logged-in user held by DataSet, and the page is sent as a
        // string.
        params.put("user_id", DataSet.getInstance().getUser().getUserid());
        params.put("page", dPage + "");
        new ApiTool<MilaTecResponse<MyCommentBean>>().postApi("User/valuateList", params, new ApiListener<MilaTecResponse<MyCommentBean>>() {
            @Override
            public void onComplete(MilaTecResponse<MyCommentBean> myCommentBeanMilaTecResponse, Call call, Response response) {

                // Rows are always appended; a refresh gets a fresh list only through the clear
                // done before the request.
                dListData.addAll(myCommentBeanMilaTecResponse.getData().getList());
                oMyCommentAdap.notifyDataSetChanged();
                // Both indicators are stopped because the callback does not know which gesture
                // started the request.
                vSwipeCommentListdata.stopLoadMore();
                vSwipeCommentListdata.stopRefreshing();
                // The empty view shows only while no rows have loaded at all; for example, an
                // empty page 3 after earlier rows keeps it hidden.
                empty.setVisibility(ListUtils.getSize(dListData)>=1?View.GONE:View.VISIBLE);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills vSwipeCommentListdata and empty, which initialized and the response callback both
        // use.
        ButterKnife.bind(this);
    }
}
