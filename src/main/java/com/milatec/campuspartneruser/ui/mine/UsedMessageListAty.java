/*
 * Lists the user's flea-market message conversations from Newsletter/queryUserList, loading them a
 * page at a time into dListData. The views are looked up with findViewById instead of ButterKnife.
 * Refresh and requestData clear the list and reset the page to 1 before requesting, load-more
 * raises the page, and every reply is appended. Tapping a row opens the conversation with that
 * row's user.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.mine.message.UsedMessageListAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.UsedMessageListBean;
import com.milatec.campuspartneruser.ui.mine.usedmessage.UsedMessageAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UsedMessageListAty
        extends BaseAty {


    private SwipeToLoadRecyclerView vSwipeList;
    private UsedMessageListAdap oMessageList;
    private List<UsedMessageListBean.ListBean> dListData = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and is reset to 1 by refresh and requestData.
     */
    private int page = 1;
    private TextView empty;
    /**
     * Lets onResume skip the first resume; every later resume reloads through requestData.
     */
    private boolean isOne = true;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("跳蚤市场");
        vSwipeList = findViewById(R.id.swipe_usedmessage_list);
        empty = findViewById(R.id.empty);
        oMessageList = new UsedMessageListAdap(this, dListData);
        vSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the other party's user id, which UsedMessageAty receives as "to_user_id".
                bundle.putString("to_user_id", dListData.get(position).getTouserid());
                startActivity(UsedMessageAty.class, bundle);
            }
        });
        vSwipeList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request because loadMessageList only appends.
                dListData.clear();
                page = 1;
                loadMessageList();
            }
        });
        vSwipeList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after two load-more calls page is 3, and rows from pages 1 to 3
                // accumulate in the list.
                page = page + 1;
                loadMessageList();
            }
        });
        vSwipeList.setAdapter(oMessageList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears isOne, so returning from a conversation reloads the list
        // from page 1.
        if (!isOne) {
            requestData();
        }
        isOne = false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_usedmessagelist;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

        dListData.clear();
        page = 1;
        showProgress();
        loadMessageList();
    }

    public void loadMessageList() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        // Unlike the other lists, the page is sent as an int.
        params.put("page", page);
        new ApiTool<MilaTecResponse<UsedMessageListBean>>().postApi("Newsletter/queryUserList", params, new ApiListener<MilaTecResponse<UsedMessageListBean>>() {
            @Override
            public void onComplete(MilaTecResponse<UsedMessageListBean> messageBeanMilaTecResponse, Call call, Response response) {
                // Always appends, so callers must clear dListData before asking for page 1 to
                // avoid duplicates.
                dListData.addAll(messageBeanMilaTecResponse.getData().getList());
                oMessageList.notifyDataSetChanged();
                empty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                // Stops both the load-more and refresh indicators whichever one started the
                // request.
                vSwipeList.stopLoadMore();
                vSwipeList.stopRefreshing();
            }
        });
    }
}
