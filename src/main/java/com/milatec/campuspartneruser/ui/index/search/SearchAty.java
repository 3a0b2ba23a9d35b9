/*
 * Runs the search screen: hot-search tags, a recent-search list ending in a clear-history row, a
 * search box and a goods/shop type switch, each leading to a results screen. requestData resets
 * the presenter to goods mode and asks it for hot and recent searches. The presenter answers
 * through showHotSearch and showRecentlySearch and opens results through openSearch. The type
 * popup sets presenter.oIsCommodity, which sets the type of searches typed in the box.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.flowlayout.FlowLayout;
import cn.elbelor.android.common.view.flowlayout.TagAdapter;
import cn.elbelor.android.common.view.flowlayout.TagFlowLayout;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.index.SearchAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;
import com.milatec.campuspartneruser.ui.gm.SeachResultAty;
import com.milatec.campuspartneruser.ui.gm.SeachShopResultAty;
import com.milatec.campuspartneruser.ui.popu.SelectSearchType;
import com.milatec.campuspartneruser.util.RecentlySearch;

import java.util.List;

/**
 * 搜索
 */
public class SearchAty extends BaseAty<SearchView, SearchPresenterImpl> implements SearchView {


    @BindView(R.id.tv_search_type)
    TextView vTvSearchType;
    @BindView(R.id.edtv_search_input)
    EditText vEdtvSearchInput;
    @BindView(R.id.tv_search_cancel)
    TextView vTvSearchCancel;
    @BindView(R.id.taglayout_search_hot)
    TagFlowLayout vTaglayoutSearchHot;
    @BindView(R.id.swipe_search_lstadata)
    SwipeToLoadRecyclerView vSwipeSearchLstadata;
    @BindView(R.id.linear_serch_recentlylayout)
    LinearLayout vLinearSerchRecentlylayout;
    @BindView(R.id.linear_hot_recentlylayout)
    LinearLayout vLinearHotRecentlylayout;
    /**
     * Adapter for the recent-search list; its item count does not include the clear-history
     * footer, which the click handler relies on to tell the footer apart.
     */
    private SearchAdap oSearchAdap;
    private LinearLayout vClearViewLayout;
    private TagAdapter<SearchHistoryBean> oHotSearchAdap;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Built on the first call to openSearchTypeSelect and reused after that, so the same popup and
     * listener serve every later call.
     */
    private SelectSearchType selectSearchType;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        mActionBar.hide();
        vSwipeSearchLstadata.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Inflated with no parent, so the footer root's layout params from XML are not applied; it
        // is then added as a list footer that follows the adapter's rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.include_clearhistory, null);
        vClearViewLayout = inflate.findViewById(R.id.clearhistory_layout);
        vSwipeSearchLstadata.addFooterView(inflate);
        // 添加清空历史按钮
        oSearchAdap = new SearchAdap(this, null);
        vSwipeSearchLstadata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The footer sits after the last row, so with 3 history items at positions 0 to 2,
                // a click at position 3 equals getItemCount() and means clear history.
                if (oSearchAdap.getItemCount() == position) {
                    // 清空历史记录
                    RecentlySearch.clear(SearchAty.this);
                    // Reloads the history 500 ms after clearing so the list and its section
                    // visibility show the emptied store.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadRecentlySearch(SearchAty.this);
                        }
                    }, 500);
                } else {
                    // 跳转页面
                    presenter.searchSchool(SearchAty.this, position);
                }
            }
        });
        vSwipeSearchLstadata.setAdapter(oSearchAdap);
        vEdtvSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search, but true is returned for
                // every action, so the editor event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //表示确定按钮
                    presenter.searchSchool(SearchAty.this, vEdtvSearchInput.getText().toString().trim());
                    // 查一次。再加载下显示历史搜索
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadRecentlySearch(SearchAty.this);
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_search;
    }

    @Override
    protected int getTitlebarResId() {
        return R.id.title_bar;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected SearchPresenterImpl getPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    protected void requestData() {
        Log.e("TAG", "requestData");
        // Each data request starts in goods mode, so a typed search is sent with type 1 until the
        // popup picks shop.
        presenter.oIsCommodity = true;
        presenter.loadHotSearch();
        presenter.loadRecentlySearch(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields marked with BindView from this activity's layout and hooks the OnClick
        // method to its views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_search_type, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                presenter.openSearchTypeSelect();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    @Override
    public void showHotSearch(final List<SearchHistoryBean> data) {
        // The whole hot-search section is hidden when ListUtils.isEmpty reports the list as empty.
        vLinearHotRecentlylayout.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        // 热门搜索
        vTaglayoutSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses each hot entry's own type rather than the current mode: 1 opens goods
                // results, anything else opens shop results.
                openSearch(data.get(position).getName(), data.get(position).getType());
                return false;
            }
        });
        oHotSearchAdap = new TagAdapter<SearchHistoryBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean o) {
                // Inflated against the flow layout with attachToRoot false, so the parent's layout
                // params apply while the flow layout adds the view itself.
                TextView textView = (TextView) LayoutInflater.from(SearchAty.this).inflate(R.layout.listitem_tagflows, vTaglayoutSearchHot, false);
                textView.setText(o.getName());
                return textView;
            }
        };
        vTaglayoutSearchHot.setAdapter(oHotSearchAdap);
    }

    @Override
    public void showRecentlySearch(List<SearchHistoryBean> data) {
        // Hides the recent-search section when ListUtils.isEmpty reports the list as empty; the
        // footer then goes with it.
        vLinearSerchRecentlylayout.setVisibility(ListUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        // The presenter keeps this same list as its history, which is what keeps click positions
        // matched to entries.
        oSearchAdap.replaceData(data);
    }

    @Override
    public void openSearchResqust(List<SearchHistoryBean> data) {

    }

    @Override
    public void openSearchTypeSelect() {
        if (selectSearchType == null) {
            selectSearchType = new SelectSearchType(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "选择了 了了了了了 理论了");
                    // The popup tags each option view with its position: 0 selects goods, any
                    // other value selects shop.
                    int pos = (int) view.getTag();
                    if (pos == 0) {
                        presenter.oIsCommodity = true;
                    } else {
                        presenter.oIsCommodity = false;
                    }
                    // The label shows the chosen mode so the user can see which type a typed
                    // search will use.
                    vTvSearchType.setText(presenter.oIsCommodity ? "商品" : "商家");
                    selectSearchType.dismiss();
                }
            });
        }
        // Shown anchored on the root layout each time, whether the popup is new or reused.
        selectSearchType.show(this, layout);
    }

    @Override
    public void openSearch(String search, int type) {
        // Type 1 opens the goods results screen and any other type, such as 2 from shop mode,
        // opens the shop results screen; both get the text under "search" and the type under
        // "type".
        if (type == 1) {
            // 商品
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            bundle.putInt("type", type);
            startActivity(SeachResultAty.class, bundle);
        } else {
            // 商家
            Bundle bundle = new Bundle();
            bundle.putString("search", search);
            bundle.putInt("type", type);
            startActivity(SeachShopResultAty.class, bundle);
        }
    }
}
