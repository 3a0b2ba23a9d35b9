/*
 * Home tab fragment. It loads the home page for the cached campus with an "Index/index" POST and
 * shows the answer as a banner, an icon grid, two image rows and a paged list of recommended
 * goods. requestData starts a full load through network, which hands the answer to upDataUi to
 * rebuild the banner, grid, image rows and list. On load-more, dPage is raised and
 * netWorkRefreshing appends the next page to dListData. Taps on the banner, grid and image rows
 * all go to jump, which maps the server's link type to a screen. onResume either reloads when the
 * shared AppConfig flag asks for it or, for a logged-in user, refreshes the unread-message badge.
 */
package com.milatec.campuspartneruser.ui.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.banner.ConvenientBanner;
import cn.elbelor.android.common.view.banner.holder.CBViewHolderCreator;
import cn.elbelor.android.common.view.banner.holder.Holder;
import cn.elbelor.android.common.view.navigation.FlipNavigationView;
import cn.elbelor.android.common.view.navigation.OnNavigationClickListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.NoRed;
import com.milatec.campuspartneruser.adapter.index.IndexAdap;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.index.IndexBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.customview.recycview.CustomListView;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.gm.ShopDetailsAty;
import com.milatec.campuspartneruser.ui.gm.UsedMarketAty;
import com.milatec.campuspartneruser.ui.gm.UsedShopDefaultAty;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.campuspartneruser.ui.index.search.SearchAty;
import com.milatec.campuspartneruser.ui.index.shopingselect.ShopingSelectAty;
import com.milatec.campuspartneruser.ui.order.AftersaleAty;
import com.milatec.campuspartneruser.ui.order.MyOrderAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screens reached from here are started with a Bundle of string extras. The banner, grid and image
 * rows live in an inflated header view, not in the ButterKnife-bound layout.
 */
public class IndexFgt extends BaseFgt {
    @BindView(R.id.tv_index_area)
    TextView vTvIndexArea;    //地区
    @BindView(R.id.imgv_index_search)
    ImageView vImgvIndexSearch;  //搜索的放大镜;
    @BindView(R.id.sWipe_index_liist)
    SwipeToLoadRecyclerView vSWipeIndexLiist;   //首页下拉刷新列表;
    /**
     * Page of recommended goods last requested. network resets it to 1, each load-more raises it
     * by one, and a failed load-more lowers it again.
     */
    private int dPage = 1;      //查询的页码数;
    /**
     * Set only in requestData, from the part of the cached city id before "&&". Both home requests
     * send it as campus_id.
     */
    private String dCampus_id;   //区域ID;
    private boolean isOneRun = true; //是不是第一次进到这个页面;
    /**
     * Cleared and refilled in place and never reassigned, so the list object handed to IndexAdap
     * in initIndexList stays the one being changed.
     */
    private List<IndexBean.Recommend> dListData = new ArrayList<>(); //推荐商品列表数据，加载更多时追加;
    /**
     * Last full home answer. The banner, grid and image-row click handlers all read from it, so
     * upDataUi stores it before those views are rebuilt.
     */
    private IndexBean dIndexData;   //首页数据源;
    private ConvenientBanner vCBannerIndexBanner;  //轮播
    private FlipNavigationView vFNavViewIndexNavigation; //九宫格导航
    private CustomListView vListView;  //上下两组图片的列表;
    private IndexListAdap oIndexListAdap;   //上下两组图片列表的适配器
    private RelativeLayout vLinearChaoZhi; //"超值商品" 推荐列表为空时隐藏
    private View vTop;
    private IndexAdap oIndexAdap;   //推荐商品列表的适配器;
    Unbinder unbinder;

    /**
     * On each return to the tab, the fragment either reloads the home data or only refreshes the
     * message badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("tag", "onResume IndexFgt");
        // Another screen can request a reload through this flag in DataSet. It is cleared right
        // after requestData starts, so the reload runs once.
        if (DataSet.getInstance().getAppConfig().INDEX_IS_REFRESH) {
            requestData();        //重新请求首页数据;
            DataSet.getInstance().getAppConfig().INDEX_IS_REFRESH = false;
        } else {
            if (LoginStatus.isLogin()) {
                // For a logged-in user with no pending reload, the unread counts are fetched by
                // user_id to update the badge.
                HttpParams httpParams = new HttpParams();
                httpParams.put("user_id", GetUser.getUserId());
                new ApiTool<MilaTecResponse<NoRed>>().postApi("Newsletter/messageUnread", httpParams, new ApiListener<MilaTecResponse<NoRed>>() {

                    @Override
                    public void onComplete(MilaTecResponse<NoRed> response, Call call, Response response2) {
                        // A missing count counts as zero. For example, unread_count "2" and
                        // unread_query null give 2 + 0 = 2, which is passed to MainAty for the
                        // message badge. Each present value must be a decimal integer string for
                        // Integer.parseInt.
                        int no = Integer.parseInt(response.getData().getUnread_count() == null ? "0" : response.getData().getUnread_count()) +
                                Integer.parseInt(response.getData().getUnread_query() == null ? "0" : response.getData().getUnread_query());
                        Log.e("TAG", "  no=" + no + " getUnread_count=" + response.getData().getUnread_count() + " getUnread_query=" + response.getData().getUnread_query());
                        MainAty.setIsShowMessage(no);
                    }
                });
            }
        }
    }

    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initIndexList must run first, because vListView is only found inside the header it
        // inflates. The section adapter starts with a null list until the first answer arrives.
        initIndexList();    //初始化列表和头部;
        oIndexListAdap = new IndexListAdap(getContext(), null, new OnClik());
        vListView.setAdapter(oIndexListAdap);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_index;
    }

    @Override
    protected int getTitlebarResId() {
        return R.id.title_bar;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * The cached city id has the form "campus&&name". For example, "12&&North" sends campus_id
     * "12" and shows "North" in the area label. With no cached id, nothing is requested and the
     * screen keeps its current content.
     */
    @Override
    protected void requestData() {
        String id = ProjectCache.getCityId();
        if (!StringUtils.isEmpty(id)) {
            String[] parts = id.split("&&");
            dCampus_id = parts[0];
            vTvIndexArea.setText(parts[1]);
            network(true);
        }
    }

    /**
     * 有加载的网络请求
     */
    private void network(boolean showProgress) {
        // Full reload whose answer replaces all home content through upDataUi. showProgress is
        // true from requestData and false from pull-to-refresh, where the swipe indicator is
        // already showing.
        HttpParams params = new HttpParams();
        // A full load always restarts at page 1, so a later load-more continues from page 2. The
        // shown home data stays until the answer replaces it, so taps meanwhile still work.
        dPage = 1;
        params.put("campus_id", dCampus_id);
        params.put("page", dPage + "");
        if (showProgress) showProgress();
        new ApiTool<MilaTecResponse<IndexBean>>().postApi("Index/index", params, new ApiListener<MilaTecResponse<IndexBean>>() {
            @Override
            public void onComplete(MilaTecResponse<IndexBean> response, Call call, Response response2) {
                upDataUi(response.getData());
                // Both the refresh and the load-more indicator are stopped, whichever one is
                // showing.
                vSWipeIndexLiist.stopRefreshing();
                vSWipeIndexLiist.stopLoadMore();
                removeProgress();
            }

            @Override
            public void onError(String error, Call call, Response response) {
                // Only the refresh indicator and the progress dialog are stopped; the shown
                // content is left as it was.
                super.onError(error, call, response);
                vSWipeIndexLiist.stopRefreshing();
                removeProgress();
            }
        });
    }

    /**
     * 为了让其他的加载更多用
     */
    private void netWorkRefreshing() {
        // Load-more request. onLoadMore has already raised dPage, so after the first page this
        // asks for page 2. Only that page's recommended goods are appended to dListData; the
        // banner, grid and image rows stay as they were.
        HttpParams params = new HttpParams();
        params.put("campus_id", dCampus_id);
        params.put("page", dPage + "");
        new ApiTool<MilaTecResponse<IndexBean>>().postApi("Index/index", params, new ApiListener<MilaTecResponse<IndexBean>>() {
            @Override
            public void onComplete(MilaTecResponse<IndexBean> response, Call call, Response response2) {
                dListData.addAll(response.getData().getRecommend());
                oIndexAdap.notifyDataSetChanged();
                vSWipeIndexLiist.stopRefreshing();
                vSWipeIndexLiist.stopLoadMore();
                removeProgress();
            }

            @Override
            public void onError(String error, Call call, Response response) {
                super.onError(error, call, response);
                // The page was not loaded, so the next load-more asks for it again.
                dPage -= 1;
                vSWipeIndexLiist.stopLoadMore();
                removeProgress();
            }
        });
    }

    /**
     * Rebuilds the header parts from a full answer and replaces the recommended list with its
     * first page.
     */
    private void upDataUi(IndexBean data) {
        dIndexData = null;
        dIndexData = data;
        oIndexListAdap.replaceData(dIndexData.getSection());
        initBanner(dIndexData.getSlider());
        initNavigation(dIndexData.getColumn());
        dListData.clear();
        dListData.addAll(dIndexData.getRecommend());
        oIndexAdap.notifyDataSetChanged();
        // The 超值 heading is hidden when the first page has no recommended goods.
        vLinearChaoZhi.setVisibility(ListUtils.isEmpty(dIndexData.getRecommend()) ? View.GONE : View.VISIBLE);

    }


    /**
     * 初始化首页推荐列表及其头部（轮播、九宫格、上下两组图片的列表）
     */
    private void initIndexList() {
        // The inflated header is added as the list's first row, so item positions are one higher
        // than dListData indices.
        vSWipeIndexLiist.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        vTop = LayoutInflater.from(getContext()).inflate(R.layout.include_index_top, null);
        vSWipeIndexLiist.addHeaderView(vTop);
        //轮播图;
        vCBannerIndexBanner = vTop.findViewById(R.id.cBanner_index_Banner);
        vFNavViewIndexNavigation = vTop.findViewById(R.id.fNavView_index_Navigation); //九宫格;
        vLinearChaoZhi = vTop.findViewById(R.id.top_relayout_chaozhi);
        vListView = vTop.findViewById(R.id.fNavView_index_ListView);
        // Cleared before the adapter is built, so the list starts empty until the first answer.
        dListData.clear();
        oIndexAdap = new IndexAdap(getContext(), dListData);
        vSWipeIndexLiist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                network(false);
            }
        });
        vSWipeIndexLiist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 without the progress dialog.
                network(false);
            }
        });
        vSWipeIndexLiist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raising dPage before the request makes netWorkRefreshing ask for the next page;
                // its error path lowers it again.
                dPage += 1;
                netWorkRefreshing();
            }
        });
        vSWipeIndexLiist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header. For example, a tap at position 3 opens the goods at
                // dListData index 2 in ShopDetailsAty.
                if (position != 0) {
                    position = position - 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "全部商品");
                    bundle.putString("id", dListData.get(position).getCommodity_id());
                    startActivity(ShopDetailsAty.class, bundle);
                }
            }
        });
        // The adapter is attached only after the header and all listeners are in place.
        vSWipeIndexLiist.setAdapter(oIndexAdap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the annotated fields to the view built by the base class. The Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The banner is cleared with empty pages before the new slides are set, then auto paging
     * restarts with 5000 as its interval. Taps read the slide from dIndexData.getSlider(), the
     * same list that upDataUi passes in here.
     */
    private void initBanner(final List<IndexBean.SliderBean> list) {
        vCBannerIndexBanner.setPages(null, null);
        vCBannerIndexBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.img_home_round, R.drawable.img_home_roundblue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new cn.elbelor.android.common.view.banner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        jump(dIndexData.getSlider().get(position).getLink_type(), dIndexData.getSlider().get(position).getLink_value(), dIndexData.getSlider().get(position).getTitle());
                    }
                });
        vCBannerIndexBanner.startTurning(5000);
        vCBannerIndexBanner.notifyDataSetChanged();
    }

    private void initNavigation(List<IndexBean.ColumnBean> list) {
        // The grid is cleared first. Each column then becomes a map: its "icon" and "text" keys
        // are displayed, and "data" keeps the link value for the click. The icon path is appended
        // to AppConfig.HEAD_URL.
        vFNavViewIndexNavigation.setData(null, null, null);
        final List<Map<String, String>> dList = new ArrayList<>();
        dList.clear();
        for (int n = 0; n < ListUtils.getSize(list); n++) {
            Map<String, String> dTmpMap = new HashMap<>();
            dTmpMap.put("icon", AppConfig.HEAD_URL + list.get(n).getSlider());
            dTmpMap.put("text", list.get(n).getTitle());
            dTmpMap.put("data", list.get(n).getLink_value());
            dList.add(dTmpMap);
        }
        vFNavViewIndexNavigation.setData(dList, new String[]{"icon", "text"}, new OnNavigationClickListener() {
            @Override
            public void onNavigationClick(int position) {
                // The link type is read from dIndexData at the same position, because the map
                // keeps only the link value and the title.
                jump(dIndexData.getColumn().get(position).getLink_type(), dList.get(position).get("data"), dList.get(position).get("text"));
            }
        }).setPageIndicator(new int[]{R.drawable.dot_zhanwei, R.drawable.dot_zhanwei});
        vFNavViewIndexNavigation.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_index_area, R.id.imgv_index_search})
    public void onViewClicked(View view) {
        // The area label opens AreaSelectAty and the magnifier opens SearchAty, both without
        // extras.
        switch (view.getId()) {
            case R.id.tv_index_area:
                startActivity(AreaSelectAty.class, null);
                break;
            case R.id.imgv_index_search:
                startActivity(SearchAty.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Banner page holder: one image per slide, scaled with FIT_XY and loaded from
     * AppConfig.HEAD_URL plus the slide path, with load7 as placeholder.
     */
    private class LocalImageHolderView implements Holder<IndexBean.SliderBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, IndexBean.SliderBean data) {
            Log.e("tag", " sss=" + data.getSlider());
            ImageLoader.loadUrl2Image(glide, AppConfig.HEAD_URL + data.getSlider(), imageView, R.drawable.load7);
        }
    }

    /**
     * Click listener shared by the six images in IndexListAdap, which tags them 0 to 5. Tags 0-2
     * pick items of section 0 and tags 3-5 pick items of section 1, so tag 4 jumps with item 1 of
     * section 1. The jump title is the section's title. The class is public so the adapter can
     * take it as a constructor argument.
     */
    public class OnClik implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag(R.id.data1);
            if (pos < 3) {
                jump(dIndexData.getSection().get(0).getParams().getList().get(pos).getLink_type(),
                        dIndexData.getSection().get(0).getParams().getList().get(pos).getLink_value(),
                        dIndexData.getSection().get(0).getTitle());
            } else {
                jump(dIndexData.getSection().get(1).getParams().getList().get(pos - 3).getLink_type(),
                        dIndexData.getSection().get(1).getParams().getList().get(pos - 3).getLink_value(),
                        dIndexData.getSection().get(1).getTitle());
            }
        }
    }

    /**
     * Opens the screen for a server link type, passing data as the id, scope or URL that screen
     * needs. Types 5 to 7 switch MainAty to pages 1 to 3, so the fragment must be hosted by
     * MainAty. Type 10 opens data as a URL with ACTION_VIEW. Any other type does nothing.
     */
    private void jump(String link_type, String data, String title) {
        Log.e("TAG", "link_type=" + link_type + " data=" + data + " title=" + title);
        switch (link_type) {
            case "1":   //商品列表页面
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", title);
                bundle1.putString("scope_id", data);
                startActivity(ShopingSelectAty.class, bundle1);
                break;
            case "2":  //商品:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", data);
                bundle2.putString("title", "全部商品");
                startActivity(ShopDetailsAty.class, bundle2);
                break;
            case "3":   //二手市场
                startActivity(UsedMarketAty.class, null);
                break;
            case "4":  //二手商家店铺
                Bundle bundle4 = new Bundle();
                bundle4.putString("rastro_id", data);
                startActivity(UsedShopDefaultAty.class, bundle4);
                break;
            case "5":
                ((MainAty) getActivity()).jumpPage(1);
                break;
            case "6":
                ((MainAty) getActivity()).jumpPage(2);
                break;
            case "7":
                ((MainAty) getActivity()).jumpPage(3);
                break;
            case "8":  //全部订单
                Bundle bundle8 = new Bundle();
                bundle8.putString("type", "0");
                startActivity(MyOrderAty.class, bundle8);
                break;
            case "9": //全部退款售后
                startActivity(AftersaleAty.class, null);
                break;
            case "10":   //跳转浏览器
                Log.e("TAG", "SSS");
                Intent intent10 = new Intent();
                intent10.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(data);
                intent10.setData(content_url);
                startActivity(intent10);
                break;
            default:
                break;
        }
    }


}
