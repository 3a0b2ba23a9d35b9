/*
 * Shows one status tab of the user's order list as a fragment in a view and presenter split. The
 * fragment builds the adapter and swipe list and forwards taps, refresh and load-more to
 * OrderAllFgtPerImpl. The presenter then calls back into the view methods here to render rows or
 * to open the pay, detail, comment and confirm flows. The string type selects which orders the
 * server returns, and it survives recreation through the saved-state bundle. Five static AppConfig
 * flags let other code request a reload, and onResume consumes the flag that matches this tab's
 * type.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.swipetoloadlayout.OnLoadMoreListener;
import cn.elbelor.android.common.view.swipetoloadlayout.OnRefreshListener;
import cn.elbelor.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import cn.elbelor.android.common.view.swipetoloadlayout.view.listener.OnItemClickListener;
import cn.elbelor.android.common.view.textview.DrawableTopCenterTextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.Request;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.order.OrderAdap;
import com.milatec.campuspartneruser.base.BaseFgt;
import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.order.ApplyAfterSaleAty;
import com.milatec.campuspartneruser.ui.order.CommentOrderAty;
import com.milatec.campuspartneruser.ui.order.OrderInfoAty;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.campuspartneruser.ui.popu.AffirmPopu;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单类用Fragment
 */
public class OrderAllFgt extends BaseFgt<OrderAllFgtView, OrderAllFgtPerImpl> implements OrderAllFgtView {

    /**
     * Pull-to-refresh list bound by ButterKnife; it is null after onDestroyView unbinds, until the
     * next bind.
     */
    @BindView(R.id.swipe_orderall_listdata)
    SwipeToLoadRecyclerView vSwipeOrderallListdata;
    /**
     * Order filter sent as the type request parameter; onResume compares it with default, unpaid,
     * incomplete, beenship and beeneval.
     */
    public String type;
    /**
     * Created in onCreateFragment with no data; each list reply replaces its contents through
     * replaceData.
     */
    private OrderAdap oOrderAdap;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * Empty-state label, shown only while the current list is empty.
     */
    @BindView(R.id.empty)
    DrawableTopCenterTextView empty;

    /**
     * Leaves type null. The system recreates the fragment this way, and onCreate then reads type
     * back from the saved state.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public OrderAllFgt() {
        super();
    }

    /**
     * Used to create each tab with its filter; onSaveInstanceState then carries the value across
     * recreation.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public OrderAllFgt(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh instance, so the value from the constructor is kept.
        if (savedInstanceState != null) type = savedInstanceState.getString("type");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putString("type", type);
    }

    /**
     * Wires the adapter's button callbacks and the list's item, refresh and load-more listeners to
     * the presenter. Every callback passes a row position, which the presenter resolves against
     * its own list, dBean.
     */
    @Override
    protected void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // OrderAdap receives, in order, the context, null initial data, the action-button
        // listener, the delete listener, the string "order" and a detail listener. The first two
        // read the row position from the view's plain tag and the last from the tag keyed by
        // R.id.data6, so the adapter has to store positions in those tags.
        oOrderAdap = new OrderAdap(getContext(), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onItemFbutListenter((Integer) v.getTag());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The delete request is sent only after the user confirms in the dialog; v is
                // final so the dialog's handler can still read its tag.
                new AffirmPopu().show(getContext(), "确认删除订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onDelete((Integer) v.getTag());
                    }
                });
            }
        }, "order", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag(R.id.data6);
                presenter.openOrderInfo(tag);
            }
        });

        vSwipeOrderallListdata.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        vSwipeOrderallListdata.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Whole-row taps and the adapter's detail button both end in the same presenter
                // call.
                presenter.openOrderInfo(position);
            }
        });
        vSwipeOrderallListdata.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refData resets to page 1 so the reply replaces the list; it ignores its progress
                // flag and never shows the dialog.
                presenter.refData(type, false);
            }
        });
        vSwipeOrderallListdata.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("TAG", " 加载更多");
                // loadMoreData requests the next page, and its reply is appended; its progress
                // flag is also unused.
                presenter.loadMoreData(type, false);
            }
        });
        vSwipeOrderallListdata.setAdapter(oOrderAdap);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "订单页面 onResume =" + AppConfig.ORDER_ISREFRESH1);
        Log.e("TAG", "订单页面 onResume =" + AppConfig.ORDER_ISREFRESH2);
        Log.e("TAG", "订单页面 onResume =" + AppConfig.ORDER_ISREFRESH3);
        Log.e("TAG", "订单页面 onResume =" + AppConfig.ORDER_ISREFRESH4);
        Log.e("TAG", "订单页面 onResume =" + AppConfig.ORDER_ISREFRESH5);
        // Each flag pairs with one tab type. For example, when ORDER_ISREFRESH2 is true, the
        // unpaid tab reloads page 1 on its next resume and clears the flag, so it reloads once. A
        // flag whose tab never resumes stays set.
        if (AppConfig.ORDER_ISREFRESH2 && type.equals("unpaid")) {
            AppConfig.ORDER_ISREFRESH2 = false;
            presenter.loadListData(type, true);
        } else if (AppConfig.ORDER_ISREFRESH1 && type.equals("default")) {
            AppConfig.ORDER_ISREFRESH1 = false;
            presenter.loadListData(type, true);
        } else if (AppConfig.ORDER_ISREFRESH3 && type.equals("incomplete")) {
            AppConfig.ORDER_ISREFRESH3 = false;
            presenter.loadListData(type, true);
        } else if (AppConfig.ORDER_ISREFRESH4 && type.equals("beenship")) {
            AppConfig.ORDER_ISREFRESH4 = false;
            presenter.loadListData(type, true);
        } else if (AppConfig.ORDER_ISREFRESH5 && type.equals("beeneval")) {
            AppConfig.ORDER_ISREFRESH5 = false;
            presenter.loadListData(type, true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_orderall;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected OrderAllFgtPerImpl getPresenter() {
        return new OrderAllFgtPerImpl();
    }

    /**
     * Loads page 1 with the progress dialog; arrirmOrderComplete also calls it to reload after the
     * server confirms.
     */
    @Override
    protected void requestData() {
        presenter.loadListData(type, true);
    }

    @Override
    public void showListData(List<OrderBean.ListBean> bean) {
        // The presenter passes its whole accumulated list rather than only the new page, so
        // replacing the adapter data is correct after both refresh and load-more.
        oOrderAdap.replaceData(bean);
        if (empty != null) {
            empty.setVisibility(ListUtils.isEmpty(bean) ? View.VISIBLE : View.GONE);
        }
        // The same callback ends both pull-to-refresh and load-more, so both indicators are
        // stopped here, unless unbind has set the list to null too.
        if (vSwipeOrderallListdata == null) return;
        vSwipeOrderallListdata.stopRefreshing();
        vSwipeOrderallListdata.stopLoadMore();
    }

    public class Listenter implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fbtn_order_btnOne:
                    startActivity(ApplyAfterSaleAty.class, null);
                    break;
            }
        }
    }

    @Override
    public void openOrderInfo(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("trade_no", id);
        startActivity(OrderInfoAty.class, bundle);
    }

    @Override
    public void openPay(String orderNumber, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("trade_no", orderNumber);
        bundle.putString("payTotal", price);
        startActivity(PayAty.class, bundle);
    }

    @Override
    public void arrirmOrderComplete(final String number) {
        new AffirmPopu().show(getContext(), "是否确认订单完成？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpParams params = new HttpParams();
                params.put("user_id", GetUser.getUserId());
                // number is final so the dialog and request callbacks can capture it.
                params.put("trade_no", number);

                showProgress();
                new ApiTool<>().postApi("Trade/done", params, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> simpleResponse, Call call, Response response) {
                        Log.e("tag", "onComplete");
                        AppManager.instance = OrderAllFgt.this;
                        Toast.makeText(getContext(), simpleResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        requestData();
                    }

                    @Override
                    public void onStart(Request<MilaTecResponse<Void>, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("tag", "onStart");
                        AppManager.instance = OrderAllFgt.this;
                    }

                    @Override
                    public void onError(String string, Call call, Response response) {

                        AppManager.instance = OrderAllFgt.this;
                        Log.e("tag", "onError");
                        Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
                        removeProgress();
                        super.onError(string, call, response);
                    }
                });
            }
        });
    }

    @Override
    public void openEvaluate(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("trade_no", number);
        startActivity(CommentOrderAty.class, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the two @BindView fields to the inflated view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields, which is why showListData checks them before use.
        unbinder.unbind();
    }
}
