package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.gm.SearchResultAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.SearchBean;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.customview.recycview.EditTextDrawableClick;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索商品结果
 */
public class SeachResultAty extends BaseAty {
    @BindView(R.id.edtv_searchresult_input)
    EditTextDrawableClick vEdtvSearchresultInput;
    @BindView(R.id.swipe_searchresult_listData)
    SwipeToLoadRecyclerView vSwipeSearchresultListData;
    @BindView(R.id.cart_empty)
    DrawableTopCenterTextView empty;

    private SearchResultAdap oSearchResult;
    private List<SearchBean.ListBean> dListData = new ArrayList<>();
    private int dPage = 1;
    private String lastSerch = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_seachresult;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        vEdtvSearchresultInput.setDrawableRightListener(new EditTextDrawableClick.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                vEdtvSearchresultInput.setText("");
            }
        });
    }

    @Override
    protected void initialized() {
        vEdtvSearchresultInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(Commonly.getViewText(vEdtvSearchresultInput))) {
                        showToast("请输入搜索内容！");
                    } else {
                        dPage = 1;
                        dListData.clear();
                        network(Commonly.getViewText(vEdtvSearchresultInput));
                    }
                }
                return true;
            }
        });
        oSearchResult = new SearchResultAdap(this, dListData);
        vSwipeSearchresultListData.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeSearchresultListData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dListData.get(position).getCommodity_id());
                bundle.putString("title", "全部商品");
                startActivity(ShopDetailsAty.class, bundle);
            }
        });
        vSwipeSearchresultListData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                dPage++;
                network(lastSerch);
            }
        });
        vSwipeSearchresultListData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dPage = 1;
                dListData.clear();
                network(lastSerch);
            }
        });
        vSwipeSearchresultListData.setAdapter(oSearchResult);
    }

    @Override
    protected void requestData() {
        vEdtvSearchresultInput.setText(getIntent().getStringExtra("search"));
        vEdtvSearchresultInput.setSelection(vEdtvSearchresultInput.getText().toString().length());
        network(getIntent().getStringExtra("search"));
    }

    /*网络请求*/
    private void network(String search) {
        lastSerch = search;
        HttpParams params = new HttpParams();
        params.put("campus_id", ProjectCache.getCityId().split("&&")[0]);
        params.put("type", "commodity");
        params.put("search", search);
        params.put("page", dPage + "");
        showProgress();
        new ApiTool<MilaTecResponse<SearchBean>>().postApi("Appdata/search", params, new ApiListener<MilaTecResponse<SearchBean>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchBean> response, Call call, Response response1) {
                dListData.addAll(response.getData().getList());
                oSearchResult.notifyDataSetChanged();
                empty.setVisibility(ListUtils.isEmpty(dListData) ? View.VISIBLE : View.GONE);
                vSwipeSearchresultListData.stopLoadMore();
                vSwipeSearchresultListData.stopRefreshing();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
