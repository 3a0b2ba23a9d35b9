/*
 * Private chat with the user whose id arrives in the to_user_id intent extra. Messages load one
 * page at a time from Newsletter/queryChat. requestData empties the list and starts at page 1, and
 * each pull-down asks for the next page and places it above the rows already shown. The send
 * button posts the typed text to Newsletter/queryToUser, then reloads from page 1 so the new
 * message appears.
 */
package com.milatec.campuspartneruser.ui.mine.usedmessage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.UsedMessageListBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 跳蚤市场私信聊天
 */
public class UsedMessageAty extends BaseAty {
    private SwipeToLoadRecyclerView vSwipeList;
    private UsedMessageAdap oUsedMessag;
    /**
     * Shared with the adapter, which reads it directly, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<UsedMessageListBean.ListBean> dListData = new ArrayList<>();

    private EditText vEditContent;
    private TextView vTvSend;
    /**
     * Number of the last page requested. It starts at 1 and requestData resets it to 1.
     */
    private int dPage = 1;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("跳蚤市场");
        oUsedMessag = new UsedMessageAdap(this, dListData);
        vSwipeList = findViewById(R.id.swipe_usedmessage_list);
        vEditContent = findViewById(R.id.vEdit_usedmessage_content);
        vTvSend = findViewById(R.id.vEdit_usedmessage_send);
        vSwipeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Pulling down fetches the next page instead of refreshing: page 1 becomes 2, then 3, and
        // so on.
        vSwipeList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dPage = dPage + 1;
                network();
            }
        });
        vSwipeList.setAdapter(oUsedMessag);
        vTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when the input text is empty.
                if (!StringUtils.isEmpty(Commonly.getViewText(vEditContent))) {
                    HttpParams params = new HttpParams();
                    params.put("user_id", GetUser.getUserId());
                    params.put("to_user_id", getIntent().getStringExtra("to_user_id"));
                    params.put("message", Commonly.getViewText(vEditContent));
                    showProgress();
                    new ApiTool().postApi("Newsletter/queryToUser", params, new ApiListener<MilaTecResponse<Void>>() {
                        @Override
                        public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                            // After a send, the input is cleared and the chat is reloaded from
                            // page 1, dropping any extra pages loaded so far.
                            vEditContent.setText("");
                            requestData();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_usedmessage;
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
        // Clearing and notifying before the request keeps old rows off screen while page 1 loads.
        dListData.clear();
        oUsedMessag.notifyDataSetChanged();
        dPage = 1;
        showProgress();
        network();
    }

    private void network() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("to_user_id", getIntent().getStringExtra("to_user_id"));
        params.put("page", dPage + "");
        new ApiTool().postApi("Newsletter/queryChat", params, new ApiListener<MilaTecResponse<UsedMessageListBean>>() {
            @Override
            public void onComplete(MilaTecResponse<UsedMessageListBean> response, Call call, Response response2) {
                // Each page is reversed before use, so a page that arrives as [c, b, a] is kept as
                // [a, b, c].
                Collections.reverse(response.getData().getList());
                // Older pages are prepended above the messages already shown, in the same order
                if (!ListUtils.isEmpty(dListData)) {
                    // Example: with [D, E] shown and a reversed page [a, b, c], the loop gives [a,
                    // b, c, D, E].
                    for (int i = 0; i < ListUtils.getSize(response.getData().getList()); i++) {
                        // Item i goes to index i, so the reversed page keeps its order at the top.
                        dListData.add(i, response.getData().getList().get(i));
                    }
                } else {
                    dListData.addAll(response.getData().getList());
                }
                oUsedMessag.notifyDataSetChanged();
                // Scrolling to the page size lands on the first row that was shown before this
                // load, which is index 3 in the example above.
                vSwipeList.getRecyclerView().smoothScrollToPosition(ListUtils.getSize(response.getData().getList()));
                vSwipeList.stopRefreshing();
            }
        });
    }
}
