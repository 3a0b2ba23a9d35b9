/*
 * Lists the user's own posts from Rastro/listing a page at a time, with pull-to-refresh and
 * load-more driving dPage. The network method replaces the list on page 1 and appends later pages.
 * Every resume resets to page 1 and reloads, so changes made in the edit and release screens show
 * on return. Row buttons open the editor or delete the post at once and then reload, and tapping a
 * row opens its detail screen.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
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
import com.milatec.campuspartneruser.adapter.mine.MyReleaseAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.ui.gm.EditReleaseUsedAty;
import com.milatec.campuspartneruser.ui.gm.ReleaseUsedAty;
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

public class MyReleaseAty extends BaseAty {
    /**
     * Page last requested; resume, refresh and delete go back to 1.
     */
    private int dPage;
    private MyReleaseAdap oMyReleaseAdap;

    /**
     * Backing list shared with the adapter; the button-tag positions and item-click positions
     * index into it.
     */
    private List<MyReleaseBean.ListBean> dListData = new ArrayList<>();

    @BindView(R.id.swipe_myrelease_listData)
    SwipeToLoadRecyclerView vSwipeMyreleaseListData;
    @BindView(R.id.empty)
    TextView empty;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("我的发布");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_myrelease;
    }

    @Override
    protected void initialized() {

        vSwipeMyreleaseListData.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        oMyReleaseAdap = new MyReleaseAdap(this, dListData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_myrelease_edit:
                        int pos = (int) v.getTag();
                        Bundle bundle = new Bundle();
                        //去编辑时要带数据
                        bundle.putSerializable("rastro_id", dListData.get(pos).getRastro_id());
                        startActivity(EditReleaseUsedAty.class, bundle);
                        break;
                    case R.id.tv_myrelease_delet:
                        // The delete button sends Rastro/remove immediately, with no confirmation
                        // step; the row comes from the position held in the view tag.
                        int poss = (int) v.getTag();
                        HttpParams params = new HttpParams();
                        showProgress();
                        params.put("rastro_id", dListData.get(poss).getRastro_id());
                        params.put("user_id", GetUser.getUserId());
                        new ApiTool<MilaTecResponse<Void>>().postApi("Rastro/remove", params, new ApiListener<MilaTecResponse<Void>>() {
                            @Override
                            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                                showToast(voidMilaTecResponse.getMessage());
                                showProgress();
                                // After the server answers, the list is reloaded from page 1.
                                dPage = 1;
                                network();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        vSwipeMyreleaseListData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Tapping a row opens its detail page by id.
                bundle.putString("rastro_id", dListData.get(position).getRastro_id());
                startActivity(UsedShopDefaultAty.class, bundle);
            }
        });
        vSwipeMyreleaseListData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dPage = 1;
                // Clearing and notifying before the request leaves the list empty while the first
                // page loads, so stale rows are not shown.
                dListData.clear();
                oMyReleaseAdap.notifyDataSetChanged();
                network();
            }
        });
        vSwipeMyreleaseListData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after the first page and two load-more calls, dPage is 3 and the
                // list holds pages 1 to 3 in order.
                dPage += 1;
                network();
            }
        });

        vSwipeMyreleaseListData.setAdapter(oMyReleaseAdap);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        // Resuming drops any extra loaded pages, because the page 1 reply clears the list.
        dPage = 1;
        network();
    }

    private void network() {
        HttpParams params = new HttpParams();
        params.put("rastro_type_id", "");
        params.put("user_id", GetUser.getUserId());
        params.put("sort", "default");
        // The page number is sent as a string.
        params.put("page", dPage + "");
        new ApiTool<MilaTecResponse<MyReleaseBean>>().postApi("Rastro/listing", params, new ApiListener<MilaTecResponse<MyReleaseBean>>() {
            @Override
            public void onComplete(MilaTecResponse<MyReleaseBean> myReleaseBeanMilaTecResponse, Call call, Response response) {
                // Page 1 replaces the list contents; a later page is appended.
                if (dPage == 1) dListData.clear();
                // Assumes the reply carries data with a list; the rows are added after the clear
                // above.
                dListData.addAll(myReleaseBeanMilaTecResponse.getData().getList());
                oMyReleaseAdap.notifyDataSetChanged();
                empty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                // Both indicators are stopped whichever gesture started the request, so neither is
                // left spinning.
                vSwipeMyreleaseListData.stopLoadMore();
                vSwipeMyreleaseListData.stopRefreshing();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_release; the handler below reacts only to the item with id menu_add.
        getMenuInflater().inflate(R.menu.menu_release, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 添加
            case R.id.menu_add:
                // Opens the release screen; the new post appears through the reload on resume.
                startActivity(ReleaseUsedAty.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two @BindView fields that initialized and network use.
        ButterKnife.bind(this);
    }
}
