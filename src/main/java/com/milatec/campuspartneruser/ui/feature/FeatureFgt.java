package com.milatec.campuspartneruser.ui.feature;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.NoRed;
import com.milatec.campuspartneruser.adapter.feature.FeatureDataAdap;
import com.milatec.campuspartneruser.adapter.feature.FeatureTimeAdap;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.cart.FeatureTimeBean;
import com.milatec.campuspartneruser.bean.feature.FeatureDataBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.AppCountdowns;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.gm.fshopdetails.FShopDetailsAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FeatureFgt extends BaseFgt {
    @BindView(R.id.swipe_feature_data)
    SwipeToLoadRecyclerView vSwipeFeatureData;
    @BindView(R.id.swipe_feature_time)
    SwipeToLoadRecyclerView vSwipeFeatureTime;
    private AppCountdowns oCountDows;
    private FeatureTimeAdap oTiemAdapter;
    private FeatureDataAdap oDataAdapter;

    private Unbinder unbinder;
    private List<FeatureTimeBean.ListBean> dTimeData = new ArrayList<>();
    private List<FeatureDataBean.ListBean> dListData = new ArrayList<>();
    //倒计时
    private View vDown;
    private TextView vTvConntDownTitle;
    private TextView vTvConntDownS;
    private TextView vTvConntDownF;
    private TextView vTvConntDownM;
    @BindView(R.id.empty)
    TextView empty;
    private int timePos=0;


    @Override
    protected void onCreateFragment(@Nullable Bundle bundle) {
        // When the countdown ends, the whole page reloads: time slots first, then the list, so the
        // slot status and the next countdown are refreshed.
        oCountDows = new AppCountdowns(new AppCountdowns.OnFinish() {
            @Override
            public void OnFinish() {
                requestData();
            }
        });
        // initTime must run before initListData, because its click handler uses oDataAdapter and
        // the header TextViews, and both are created there.
        initTime();
        initListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed once: it is cleared after the reload, so later resumes do not fetch
        // again.
        if (AppConfig.RUSH_TO_PURCHASE) {
            requestData();
            AppConfig.RUSH_TO_PURCHASE = false;
        }
        getMessage();

    }

    private void getMessage() {
        if (LoginStatus.isLogin()) {
            HttpParams params = new HttpParams();
            params.put("user_id", GetUser.getUserId());
            // The unread count is only requested for a logged-in user, because the request needs a
            // user id.
            new ApiTool<NoRed>().postApi("Newsletter/messageUnread", params, new ApiListener<MilaTecResponse<NoRed>>() {
                @Override
                public void onComplete(MilaTecResponse<NoRed> ne, Call call, Response response) {
                    // A null unread count is treated as "0", and the two counts are added
                    // together. A non-numeric value throws NumberFormatException.
                    int no = Integer.parseInt(ne.getData().getUnread_count() == null ? "0" : ne.getData().getUnread_count()) + Integer.parseInt(ne.getData().getUnread_query() == null ? "0" : ne.getData().getUnread_query());
                    Log.e("TAG", "  no=" + no + " getUnread_count=" + ne.getData().getUnread_count() + " getUnread_query=" + ne.getData().getUnread_query());
                    MainAty.setIsShowMessage(no);
                }
            });
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_feature;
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
    @Override
    protected void requestData() {
        // Loading starts with the time slots; their callback then fetches the goods list for the
        // first slot.
        showProgress();
        networkGetTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in onCreateView, so the fields must not be touched after
        // the view is destroyed. The countdown stops with them; a new view starts it again.
        oCountDows.stop();
        unbinder.unbind();
    }

    private void initTime() {
        dTimeData.clear();
        //时间段，TIME
        oTiemAdapter = new FeatureTimeAdap(getContext(), dTimeData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vSwipeFeatureTime.getRecyclerView().setLayoutManager(manager);
        vSwipeFeatureTime.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                //头部时间点击事件，点击时间速度刷新时间和数据
                Log.e("TAG", " SSS POS=" + pos);
                // Only one slot stays selected: every slot is set to "-1", then the clicked one is
                // set to "1". timePos records it for later refreshes and item clicks.
                for (int i = 0; i < ListUtils.getSize(dTimeData); i++) {
                    dTimeData.get(i).setSelect("-1");
                    if (i == pos) {
                        timePos=pos;
                        dTimeData.get(i).setSelect("1");
                        oDataAdapter.setStates(dTimeData.get(pos).getStatus());
                        Long inittime = Long.parseLong(dTimeData.get(pos).getInit_time());
                        Long startTime = Long.parseLong(dTimeData.get(pos).getStarttime());
                        Long endTime = Long.parseLong(dTimeData.get(pos).getEndtime());
                        long thisTime = new Date().getTime() / 1000;
                        // The title reads "until end" for status "1" and "until start" for any
                        // other status.
                        vTvConntDownTitle.setText(dTimeData.get(pos).getStatus().equals("1") ? "距离活动结束还剩" : "距离活动开始还剩");
                        if (dTimeData.get(pos).getStatus().equals("1")) {
                            // Remaining seconds are inittime + endTime - now, with now in epoch
                            // seconds. For example, 1000 + 3600 - 4000 gives 600. Status "1"
                            // counts down to the end; any other status counts down to the start.
                            oCountDows.start((inittime + endTime - thisTime));
                            Log.e("TAG", "1剩余秒数=" + (inittime + endTime - thisTime));
                        } else {
                            oCountDows.start((inittime + startTime - thisTime));
                            Log.e("TAG", "2剩余秒数=" + (inittime + startTime - thisTime));
                        }
                        //根据时间刷新列表数据
                        networkGetShop(dTimeData.get(pos).getSnapup_id());
                    }

                }
                oTiemAdapter.notifyDataSetChanged();
            }
        });
        vSwipeFeatureTime.setAdapter(oTiemAdapter);
    }


    private void initListData() {
        //列表内容
        dListData.clear();
        oDataAdapter = new FeatureDataAdap(getContext(), dListData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击单品时
                if (!dTimeData.get(timePos).getStatus().equals("0")) {
                    // The clicked view's tag must hold an Integer list index, or the cast fails.
                    int pos = (int) view.getTag();
                    if (Integer.parseInt(dListData.get(pos).getPurchase()) < Integer.parseInt(dListData.get(pos).getBuynum())) {
                        Bundle mBundle = new Bundle();
                        Log.e("TAG", " seed_id =" + dListData.get(pos).getSeed_id() + " iD=" + dListData.get(pos).getCommodity_id());
                        mBundle.putString("seed_id", dListData.get(pos).getSeed_id());
                        mBundle.putString("id", dListData.get(pos).getCommodity_id());
                        Log.e("tag", " sss=" + dTimeData.get(timePos).getInit_time());
                        mBundle.putString("inittime", dTimeData.get(timePos).getInit_time());
                        mBundle.putString("startTime", dTimeData.get(timePos).getStarttime());
                        mBundle.putString("endTime", dTimeData.get(timePos).getEndtime());
                        mBundle.putString("type", dTimeData.get(timePos).getStatus());
                        startActivity(FShopDetailsAty.class, mBundle);
                    }
                }
            }
        });
        vSwipeFeatureData.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        //头部
        vDown = LayoutInflater.from(getContext()).inflate(R.layout.include_feature_count_down, null);
        vTvConntDownTitle = vDown.findViewById(R.id.vTv_count_down_title);
        vTvConntDownS = vDown.findViewById(R.id.vTv_count_down_s);
        vTvConntDownF = vDown.findViewById(R.id.vTv_count_down_f);
        vTvConntDownM = vDown.findViewById(R.id.vTv_count_down_m);
        // The countdown is bound to the header TextViews, so this has to come after they are
        // looked up.
        oCountDows.play(vTvConntDownS, vTvConntDownF, vTvConntDownM);
        vSwipeFeatureData.addHeaderView(vDown);
        vSwipeFeatureData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新; without time slots they are loaded again first
                if (ListUtils.isEmpty(dTimeData)) {
                    networkGetTime();
                } else {
                    networkGetShop(dTimeData.get(timePos).getSnapup_id());
                }
            }
        });
        vSwipeFeatureData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //单品，item 方法
                if (position != 0 && !dTimeData.get(timePos).getStatus().equals("0")) {
                    int pos = position;
                    // Position 0 is the countdown header added with addHeaderView, so the list
                    // index is one less than the adapter position. For example, the row at
                    // position 3 maps to dListData.get(2).
                    pos--;
                    if (Integer.parseInt(dListData.get(pos).getPurchase()) < Integer.parseInt(dListData.get(pos).getBuynum())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("seed_id", dListData.get(pos).getSeed_id());
                        mBundle.putString("id", dListData.get(pos).getCommodity_id());
                        Log.e("tag", " sss=" + dTimeData.get(timePos).getInit_time());
                        mBundle.putString("inittime", dTimeData.get(timePos).getInit_time());
                        mBundle.putString("startTime", dTimeData.get(timePos).getStarttime());
                        mBundle.putString("endTime", dTimeData.get(timePos).getEndtime());
                        mBundle.putString("type", dTimeData.get(timePos).getStatus());
                        startActivity(FShopDetailsAty.class, mBundle);
                    }
                }
            }
        });
        vSwipeFeatureData.setAdapter(oDataAdapter);
    }

    public void networkGetTime() {
        //获取时间网络请求
        new ApiTool<FeatureTimeBean>().postApi("Flashsale/frequancyBox", null, new ApiListener<MilaTecResponse<FeatureTimeBean>>() {
            @Override
            public void onComplete(MilaTecResponse<FeatureTimeBean> featureBean, Call call, Response response) {
                // The answer may come after the view is gone.
                if (getView() == null) return;
                dTimeData.clear();
                dTimeData.addAll(featureBean.getData().getList());
                // Without time slots there are no goods to show. Otherwise the first slot is
                // selected by default.
                if (ListUtils.isEmpty(dTimeData)) {
                    oTiemAdapter.notifyDataSetChanged();
                    dListData.clear();
                    oDataAdapter.notifyDataSetChanged();
                    vSwipeFeatureData.stopRefreshing();
                    empty.setVisibility(View.VISIBLE);
                    return;
                }
                dTimeData.get(0).setSelect("1");
                timePos=0;
                // The list adapter gets the slot status before its rows load, so rows are drawn
                // for the selected slot.
                oDataAdapter.setStates(dTimeData.get(0).getStatus());
                oTiemAdapter.notifyDataSetChanged();
                //默认获取第一个时间段数据
                showProgress();
                networkGetShop(dTimeData.get(0).getSnapup_id());
                Long inittime = Long.parseLong(dTimeData.get(0).getInit_time());
                Long startTime = Long.parseLong(dTimeData.get(0).getStarttime());
                Long endTime = Long.parseLong(dTimeData.get(0).getEndtime());
                long thisTime = new Date().getTime() / 1000;
                if (dTimeData.get(0).getStatus().equals("1")) {
                    oCountDows.start((inittime + endTime - thisTime));
                } else {
                    // Any status other than "1" counts down to the slot's start time.
                    oCountDows.start((inittime + startTime - thisTime));
                }
                vTvConntDownTitle.setText(dTimeData.get(0).getStatus().equals("1") ? "距离活动结束还剩" : "距离活动开始还剩");
            }
        });
    }

    public void networkGetShop(String id) {
        //待抢商品列表 网络请求
        HttpParams params = new HttpParams();
        showProgress();
        params.put("frequency_time", id);
        // The campus id is the part of the cached city id before the first "&&". For example,
        // "12&&x" gives "12".
        params.put("campus_id", ProjectCache.getCityId().split("&&")[0]);
        Log.e("TAG", " params=" + params);
        new ApiTool<FeatureDataBean>().postApi("Flashsale/listing", params, new ApiListener<MilaTecResponse<FeatureDataBean>>() {
            @Override
            public void onComplete(MilaTecResponse<FeatureDataBean> featureBean, Call call, Response response) {
                // The answer may come after the view is gone.
                if (getView() == null) return;
                dListData.clear();
                Log.e("sssss", " sss=" + ListUtils.getSize(featureBean.getData().getList()));
                dListData.addAll(featureBean.getData().getList());
                oDataAdapter.notifyDataSetChanged();
                vSwipeFeatureData.stopRefreshing();
                // The empty hint shows only when the returned list has no items.
                empty.setVisibility(ListUtils.isEmpty(dListData)?View.VISIBLE:View.GONE);
            }

        });
    }

}
