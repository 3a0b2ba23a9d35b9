/*
 * Shows a paged list of messages for the current user, titled by the "type" intent extra.
 * initialized wires up the list view in three ways. A tap opens MessageInfoAty with the item's
 * message_id, pull-to-refresh restarts at page 1, and load-more moves to the next page.
 * requestData and both listeners share dListData and page, and each path ends in loadMessageList.
 * Its callback appends the returned items, refreshes the adapter, toggles the empty view and stops
 * both loading indicators. onResume skips its first run through isOne and reloads from page 1 on
 * each later return.
 */
package com.milatec.campuspartneruser.ui.mine.message;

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
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.message.MessageBean;
import com.milatec.campuspartneruser.adapter.mine.message.MessageListAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessageListAty extends BaseAty {

    /**
     * 数据
     */
    private MessageListAdap oMessageList;
    /**
     * Backing list shared with the adapter; it is only cleared and appended in place, never
     * reassigned, so the adapter always reads the same instance.
     */
    private List<MessageBean.ListMesage> dListData = new ArrayList<>();
    /**
     * Page number sent to the server; reset to 1 by refresh and requestData, incremented by
     * load-more.
     */
    private int page = 1;
    /**
     * True until the first onResume finishes, so that first resume does not call requestData;
     * later resumes do.
     */
    private Boolean isOne = true;

    /**
     * 界面
     */
    @BindView(R.id.swipe_messagelist_listData)
    SwipeToLoadRecyclerView vSwipeMessagelistListData;
    @BindView(R.id.empty)
    TextView empty;

    /**
     * 初始化方法
     *
     * @param savedInstanceState Activity信息容器
     */
    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

        // The title depends on the "type" extra; a value other than 0, 1 or 2 leaves the title
        // unset here.
        if (getIntent().getStringExtra("type").equals("0")) {
            setTitle("客户服务");
        } else if (getIntent().getStringExtra("type").equals("1")) {
            setTitle("跳蚤市场");
        } else if (getIntent().getStringExtra("type").equals("2")) {
            setTitle("系统消息");
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

        // Example: the first resume sees isOne true and only clears it; coming back from
        // MessageInfoAty resumes with isOne false and reloads from page 1.
        if (!isOne) {
            requestData();
        }
        isOne = false;
    }

    /**
     * Sets content view.
     *
     * @return the content view id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_messagelist;
    }

    /**
     * 初始化化界面
     */
    @Override
    protected void initialized() {
        dListData.clear();
        oMessageList = new MessageListAdap( this, dListData );
        vSwipeMessagelistListData.getRecyclerView().setLayoutManager( new LinearLayoutManager(this) );
        vSwipeMessagelistListData.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bd = new Bundle();
                // position indexes dListData directly, which matches the rows because the adapter
                // was built on this same list.
                bd.putString("message_id", dListData.get(position).getMessage_id());
                startActivity(MessageInfoAty.class, bd);
            }
        } );
        vSwipeMessagelistListData.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied at once and refilled with page 1 when the response arrives.
                page = 1;
                dListData.clear();
                loadMessageList();
            }
        } );
        vSwipeMessagelistListData.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is bumped before the request, and the response is appended after the items
                // already shown.
                page++;
                loadMessageList();
            }
        } );
        vSwipeMessagelistListData.setAdapter( oMessageList );
    }

    /**
     * 获得Presenter对象
     *
     * @return Presenter对象
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {
        // Same reset as pull-to-refresh, plus the progress indicator.
        dListData.clear();
        page = 1;
        showProgress();
        loadMessageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind( this );
    }

    /**
     * 获取数据
     */
    public void loadMessageList() {
        HttpParams params = new HttpParams();
        params.put( "user_id", GetUser.getUserId() );
        // page is sent as its decimal string, for example page 3 becomes "3".
        params.put( "page", page + "" );
        new ApiTool<MilaTecResponse<MessageBean>>()
                .postApi( "Newsletter/messageList", params, new ApiListener<MilaTecResponse<MessageBean>>() {
                    @Override
                    public void onComplete(MilaTecResponse<MessageBean> messageBeanMilaTecResponse, Call call, Response response) {
                        // Items are appended, so earlier pages stay; every caller that wants a
                        // fresh list clears dListData before the request.
                        dListData.addAll( messageBeanMilaTecResponse.getData().getList() );
                        oMessageList.notifyDataSetChanged();
                        // The empty view shows only when the combined list has no items, for
                        // example when page 1 returns nothing.
                        empty.setVisibility( ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE );
                        // Both indicators are stopped whichever action started the request.
                        vSwipeMessagelistListData.stopLoadMore();
                        vSwipeMessagelistListData.stopRefreshing();
                    }
                } );
    }

}
