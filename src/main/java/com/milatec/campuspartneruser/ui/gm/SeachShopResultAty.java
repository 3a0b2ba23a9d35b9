/*
 * Shows merchant search results for a query passed in the launching intent's "search" extra by
 * posting it to Appdata/search with type "mch" and a campus id read from ProjectCache. Results are
 * paged, and dPage, lastSerch and dListData are shared by the first load, the keyboard search
 * action, pull-to-refresh and load-more. Each of these calls network, whose callback appends the
 * returned page to dListData and refreshes the adapter. A new search or a refresh resets the page
 * to 1 and clears the list first, while load-more only increments the page. Tapping a row opens
 * MerchantAty with that row's mchid.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
 * 搜索商家结果
 */

public class SeachShopResultAty extends BaseAty {


    @BindView(R.id.edtv_searchresult_input)
    EditTextDrawableClick vEdtvSearchresultInput;
    @BindView(R.id.swipe_searchresult_listData)
    SwipeToLoadRecyclerView vSwipeSearchresultListData;


    /**
     * Built in initListData over dListData itself, so appending to or clearing that list followed
     * by notifyDataSetChanged is how the displayed rows change.
     */
    private SearchResultAdap oSearchResult;
    @BindView(R.id.title_back)
    ImageView vTitleBack;
    @BindView(R.id.cart_empty)
    DrawableTopCenterTextView empty;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_seachresult;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The layout supplies its own back button (title_back), so the base action bar is hidden.
        mActionBar.hide();
        vEdtvSearchresultInput.setDrawableRightListener(new EditTextDrawableClick.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                // Tapping the right-hand drawable clears the typed query without starting a
                // search.
                vEdtvSearchresultInput.setText("");
            }
        });


    }

    @Override
    protected void requestData() {
        vEdtvSearchresultInput.setText(getIntent().getStringExtra("search"));
        // Places the cursor after the prefilled query so further typing appends to it.
        vEdtvSearchresultInput.setSelection(vEdtvSearchresultInput.getText().toString().length());
         network(getIntent().getStringExtra("search"));
    }

    /*网络请求*/
    private void network(String search) {
        // Remembered so that load-more and refresh repeat the query of the latest request, even if
        // the text box has been edited since.
        lastSerch = search;
        // The campus id is the text before the first "&&" in the cached city id; if there is no
        // "&&", the whole string is used.
        String id = ProjectCache.getCityId().split("&&")[0];
        HttpParams params = new HttpParams();
        params.put("campus_id", id);
        params.put("type", "mch");
        params.put("search", search);
        params.put("page", dPage + "");
        showProgress();
        new ApiTool<MilaTecResponse<SearchBean>>().postApi("Appdata/search", params, new ApiListener<MilaTecResponse<SearchBean>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchBean> response, Call call, Response response1) {
                // Evaluated before addAll, so the empty view appears only when nothing was loaded
                // earlier and this page is also empty; for example, an empty page 2 after a
                // 10-item page 1 leaves it hidden.
                empty.setVisibility(ListUtils.isEmpty(dListData) && ListUtils.isEmpty(response.getData().getList()) ? View.VISIBLE : View.GONE);
                dListData.addAll(response.getData().getList());
                oSearchResult.notifyDataSetChanged();
                // Both indicators are stopped whichever gesture started the request, since this
                // one callback serves search, refresh and load-more.
                vSwipeSearchresultListData.stopLoadMore();
                vSwipeSearchresultListData.stopRefreshing();
            }


        });
    }

    @Override
    protected void initialized() {

        vEdtvSearchresultInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {


                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("tag", " 点击了 搜索");
                    if (StringUtils.isEmpty(Commonly.getViewText(vEdtvSearchresultInput))) {
                        showToast("请输入搜索内容！");
                    } else {
                        //加载数据

                        dPage = 1;
                        // Cleared before the request so the callback's empty check and append
                        // start from a fresh list for page 1.
                        dListData.clear();
                        network(Commonly.getViewText(vEdtvSearchresultInput));

                    }
                }
                // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
                return true;
            }
        });
        initListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void initListData() {
        // Guarantees the adapter starts with no rows.
        dListData.clear();
        oSearchResult = new SearchResultAdap(this, dListData);
        vSwipeSearchresultListData.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        vSwipeSearchresultListData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Positions index dListData directly, which stays aligned with the rows because
                // the adapter displays that same list.
                bundle.putString("id", dListData.get(position).getMchid());
                startActivity(MerchantAty.class, bundle);
            }
        });
        vSwipeSearchresultListData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Advances to the next page, and the results are appended rather than replacing
                // earlier pages.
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

    private List<SearchBean.ListBean> dListData = new ArrayList<>();
    private int dPage = 1;
    private String lastSerch = "";

}
