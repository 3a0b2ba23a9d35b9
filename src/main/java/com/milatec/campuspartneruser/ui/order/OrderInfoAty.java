/*
 * Shows one order's details, looked up by the "trade_no" intent extra, and offers the actions that
 * fit the order's status and service_status. loadNetwork posts to Trade/details, stores the reply
 * in bean, fills the text views and the item list, hides all three action controls, and then shows
 * again only the ones the status pair selects. onViewClicked reads the same bean to decide what
 * each control does, so it depends on a finished load. Completion and the two request
 * cancellations reload the page through requestData. Cancelling or deleting the order sets
 * AppConfig refresh flags and closes the screen after two seconds.
 */
package com.milatec.campuspartneruser.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.mine.MyPeronAdap;
import com.milatec.campuspartneruser.adapter.order.OrderInfoAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.milatec.campuspartneruser.bean.order.OrderInfoBean;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.campuspartneruser.ui.popu.AffirmPopu;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen for a single order; the layout comes from getLayoutResId and the views are bound by
 * ButterKnife in onCreate.
 */
public class OrderInfoAty extends BaseAty {

    @BindView(R.id.tv_person_name)
    TextView vTvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView vTvPersonPhone;
    @BindView(R.id.tv_person_address)
    TextView vTvPersonAddress;
    @BindView(R.id.vTv_person_time)
    TextView vTvPersonTime;
    @BindView(R.id.aty_orderinfo_list)
    ScrollRecycView vSwipeOrderinfoList;
    @BindView(R.id.tv_order_state)
    TextView vTvOrderState;
    @BindView(R.id.tv_price1)
    TextView vTvPrice1;
    @BindView(R.id.tv_price)
    TextView vTvPrice;
    @BindView(R.id.orderinfo_huanhuo)
    TextView vTvHuanHe;
    @BindView(R.id.orderinfo_jujie)
    TextView vTvJujie;

    @BindView(R.id.recv_person_personList)
    ScrollRecycView recvPersonPersonList;
    @BindView(R.id.tv_orderinfo_remark)
    TextView vTvOrderinfoRemark;
    @BindView(R.id.tv_order_number)
    TextView vTvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView vTvOrderTime;
    @BindView(R.id.fbtn_btn)
    FButton fbtnBtn;
    @BindView(R.id.fbtn_btn_delete)
    FButton fbtnDelete;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.linear_person_timelayout)
    LinearLayout linearPersonTimelayout;
    @BindView(R.id.linear_person_layout)
    LinearLayout vLinearPersonLayout;
    @BindView(R.id.linear_person_personLayout)
    LinearLayout linearPersonPersonLayout;

    /**
     * Latest Trade/details payload, replaced on each load. It stays null until the first response
     * arrives, and the click handler and the follow-up requests all read trade_no and the status
     * fields from it.
     */
    private OrderInfoBean bean;

    /**
     * Backs dItemAdap. loadNetwork changes this list in place and then calls notifyDataSetChanged
     * instead of building a new adapter.
     */
    private List<OrderInfoBean.CommodityListBean> dListDatas = new ArrayList<>();
    private OrderInfoAdap dItemAdap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires onViewClicked to its three view ids. Before this
        // call the view fields are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("订单详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_orderinfo;
    }

    @Override
    protected void initialized() {
        // The adapter starts on the empty dListDatas; the item rows appear only after loadNetwork
        // refills that list.
        dItemAdap = new OrderInfoAdap(this, dListDatas);
        vSwipeOrderinfoList.setLayoutManager(new LinearLayoutManager(this));
        vSwipeOrderinfoList.setAdapter(dItemAdap);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        // Shows the progress indicator, then starts the details request. affirmGetShop,
        // cancelReturnPrice and cancelChangShop all come back through here to refresh the page
        // after they change the order.
        showProgress();
        loadNetwork();
    }

    /**
     * Fetches the order and rebuilds the whole page from the reply. The status branches below must
     * stay in step with onViewClicked, which gives each visible control its action from the same
     * status values.
     */
    public void loadNetwork() {

        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        // The order key comes from the launching intent. The later requests take it from bean
        // instead, except cancelOrder, which also uses the intent.
        params.put("trade_no", getIntent().getStringExtra("trade_no"));
        Log.e("TAG", " USERID=" + GetUser.getUserId() + " trade_no=" +
                getIntent().getStringExtra("trade_no"));
        new ApiTool<MilaTecResponse<OrderInfoBean>>().postApi("Trade/details", params,
                new ApiListener<MilaTecResponse<OrderInfoBean>>() {
                    @Override
                    public void onComplete(MilaTecResponse<OrderInfoBean> orderInfoBeanMilaTecResponse, Call call, Response response) {
                        // Every later read in this callback, and in any click after it, uses this
                        // stored payload.
                        bean = orderInfoBeanMilaTecResponse.getData();
                        vTvPersonName.setText("收货人：" + bean.getAddr_name());
                        vTvPersonPhone.setText(bean.getAddr_mobile());
                        vTvPersonAddress.setText("收货地址：" + bean.getCampus_name() + "," + bean.getAddr_ress());
                        vTvPrice1.setText(bean.getAmount());
                        vTvPrice.setText(bean.getShipping());
                        vTvOrderinfoRemark.setText("备注：" + bean.getRemarks());
                        vTvOrderNumber.setText("订单编号：" + bean.getTrade_no());
                        vTvOrderTime.setText(bean.getCreate_time());

                        // Clearing before addAll makes a reload replace the item rows instead of
                        // appending to them.
                        dListDatas.clear();
                        dListDatas.addAll(orderInfoBeanMilaTecResponse.getData().getCommodity_list());
                        dItemAdap.notifyDataSetChanged();
                        // All three action controls are reset to GONE first, because a reload can
                        // follow a status change. Without this, buttons from the earlier status
                        // would stay on screen; the switch below then re-shows only what the
                        // current status needs.
                        fbtnBtn.setVisibility(View.GONE);
                        tvBtn.setVisibility(View.GONE);
                        fbtnDelete.setVisibility(View.GONE);


                        // Only when type is "2" does the page show the use-time row and a list of
                        // traveller entries built from getTravel().
                        if (bean.getType().equals("2")) {
                            linearPersonTimelayout.setVisibility(View.VISIBLE);
                            linearPersonPersonLayout.setVisibility(View.VISIBLE);
                            recvPersonPersonList.setVisibility(View.VISIBLE);
                            recvPersonPersonList.setLayoutManager(new LinearLayoutManager(OrderInfoAty.this));
                            List<PersonBean.ListBean> listDatas = new ArrayList<>();
                            listDatas.clear();
                            // Copies mobile, name, id card, travel id and user id from each travel
                            // entry into a PersonBean.ListBean, the item type that MyPeronAdap
                            // takes.
                            for (int i = 0; i < ListUtils.getSize(bean.getTravel()); i++) {
                                Log.e("tag", "  listDatas" + "=" + bean.getTravel().get(i).getName());
                                PersonBean.ListBean person = new PersonBean.ListBean();
                                person.setMobile(bean.getTravel().get(i).getMobile());
                                person.setName(bean.getTravel().get(i).getName());
                                person.setId_card(bean.getTravel().get(i).getId_card());
                                person.setTravel_id(bean.getTravel().get(i).getTravel_id());
                                person.setUserid(bean.getTravel().get(i).getUserid());
                                listDatas.add(person);
                                Log.e("tag", "  listDatas1" + "=" + listDatas.get(i).getName());
                            }
                            vTvPersonTime.setText(bean.getUse_time());
                            // The row click listener does nothing, and "show" is the mode string
                            // passed to the adapter, so the traveller rows here are display only.
                            MyPeronAdap oMyAdap = new MyPeronAdap(OrderInfoAty.this, listDatas, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, "show");
                            recvPersonPersonList.setAdapter(oMyAdap);
                        }

                        // With service_status "0", the order status alone picks the controls. For
                        // example, status "1" sets tvBtn to cancel order, fbtnBtn to pay, and
                        // shows delete. Status "5" sets tvBtn to after-sale, fbtnBtn to review,
                        // and shows delete. Statuses "0", "6", "7" and "8" show only delete, and
                        // any other value leaves everything hidden. The header shows status_name.
                        if (bean.getService_status().equals("0")) {
                            vTvOrderState.setText(bean.getStatus_name());
                            switch (bean.getStatus()) {
                                case "0":
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                case "1":
                                    fbtnBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setText("取消订单");
                                    fbtnBtn.setText("付款");
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                // Statuses "2", "3" and "4" share one layout: an after-sale
                                // request on tvBtn and a confirm-complete button on fbtnBtn, with
                                // no delete.
                                case "2":
                                case "3":
                                case "4":
                                    fbtnBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setText("申请售后");
                                    fbtnBtn.setText("确认完成");

                                    break;
                                case "5":
                                    fbtnBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setVisibility(View.VISIBLE);
                                    tvBtn.setText("申请售后");
                                    fbtnBtn.setText("评价");
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                case "6":
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                case "7":
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                case "8":
                                    fbtnDelete.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // With a non-zero service_status, the header shows service_status_name
                            // instead. "1" and "4" show only tvBtn, to withdraw a refund or an
                            // exchange request. "3" and "7" show the request reason and the
                            // refusal text plus delete. "2" and "6" show only delete, and any
                            // other value shows no control.
                            if (bean.getService_status().equals("1")) {
                                tvBtn.setVisibility(View.VISIBLE);
                                tvBtn.setText("取消申请退款");
                            } else if (bean.getService_status().equals("4")) {
                                tvBtn.setVisibility(View.VISIBLE);
                                tvBtn.setText("取消申请换货");
                            } else if (bean.getService_status().equals("3")) {
                                vTvHuanHe.setVisibility(View.VISIBLE);
                                vTvJujie.setVisibility(View.VISIBLE);
                                vTvHuanHe.setText("退款原因：" + bean.getService_reasons());
                                vTvJujie.setText("拒绝理由：" + bean.getService_refuse());
                                fbtnDelete.setVisibility(View.VISIBLE);
                            } else if (bean.getService_status().equals("7")) {
                                vTvHuanHe.setVisibility(View.VISIBLE);
                                vTvJujie.setVisibility(View.VISIBLE);
                                vTvHuanHe.setText("换货原因：" + bean.getService_reasons());
                                vTvJujie.setText("拒绝理由：" + bean.getService_refuse());
                                fbtnDelete.setVisibility(View.VISIBLE);
                            } else if (bean.getService_status().equals("2")) {
                                fbtnDelete.setVisibility(View.VISIBLE);
                            } else if (bean.getService_status().equals("6")) {
                                fbtnDelete.setVisibility(View.VISIBLE);
                            }
                            vTvOrderState.setText(bean.getService_status_name());
                        }


                    }
                });
    }


    /**
     * Posts Trade/cancelTrade for the intent's trade_no. Callers reach it only after the confirm
     * dialog. On completion it shows the server message, sets two of the AppConfig order refresh
     * flags, and finishes the activity 2000 ms later through a Handler on the current thread's
     * looper.
     */
    public void cancelOrder() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", getIntent().getStringExtra("trade_no"));

        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/cancelTrade", params,
                new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        AppConfig.ORDER_ISREFRESH1 = true;
                        AppConfig.ORDER_ISREFRESH2 = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                });
    }


    /**
     * Gives each of the three controls its action, using the same status and service_status values
     * that decided its label in loadNetwork. Because it dereferences bean, a click before the
     * first details response would meet a null bean.
     */
    @OnClick({R.id.tv_btn, R.id.fbtn_btn,R.id.fbtn_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // tvBtn: with service_status "0", status "1" asks for confirmation and then
                // cancels the order. Statuses "2" to "5" confirm and then open ApplyAfterSaleAty
                // with the trade number. Statuses "6" to "8" do nothing.
                if (bean.getService_status().equals("0")) {
                    switch (bean.getStatus()) {
                        case "1"://取消订单
                            new AffirmPopu().show(this, "确认取消订单？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    cancelOrder();
                                }
                            });
                            break;
                        // Statuses "2", "3" and "4" fall through to the same after-sale dialog.
                        // Case "5" repeats it as its own branch, with the same Bundle and target
                        // screen.
                        case "2"://申请售后
                        case "3":
                        case "4":
                            new AffirmPopu().show(this, "确认申请售后？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("trade_no", bean.getTrade_no());
                                    startActivity(ApplyAfterSaleAty.class, bundle);
                                }
                            });
                            break;
                        case "5"://申请售后
                            new AffirmPopu().show(this, "确认申请售后？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("trade_no", bean.getTrade_no());
                                    startActivity(ApplyAfterSaleAty.class, bundle);
                                }
                            });

                            break;
                        case "6":
                            break;
                        case "7":
                            break;
                        case "8":
                            break;
                    }
                } else {
                    // When a service request is open, "1" withdraws a refund request through
                    // cancelReturnPrice and "4" withdraws an exchange request through
                    // cancelChangShop. Any other service_status makes tvBtn do nothing.
                    if (bean.getService_status().equals("1")) {
                        new AffirmPopu().show(this, "确认取消退款申请？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelReturnPrice();
                            }
                        });
                    } else if (bean.getService_status().equals("4")) {
                        new AffirmPopu().show(this, "确认取消换货申请？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelChangShop();
                            }
                        });
                    }

                }
                break;
            // fbtnBtn: with service_status "0", status "1" opens payment, statuses "2" to "4"
            // confirm completion, and status "5" opens the review screen. Other statuses do
            // nothing.
            case R.id.fbtn_btn:
                Log.e("tag", " 状态=" + bean.getService_status_name() + " ss=");
                if (bean.getService_status().equals("0")) {
                    switch (bean.getStatus()) {
                        case "1"://付款
                            // PayAty receives the trade number and the order amount under
                            // "payTotal". This is the same amount value loadNetwork shows in
                            // vTvPrice1.
                            Bundle payBundle = new Bundle();
                            payBundle.putString("trade_no", bean.getTrade_no());
                            payBundle.putString("payTotal", bean.getAmount());
                            startActivity(PayAty.class, payBundle);
                            break;
                        case "2"://确认收货
                        case "3"://确认收货
                        case "4"://确认收货
                            // After the user confirms, affirmGetShop posts the completion and then
                            // reloads the page, so the buttons change to match the new status.
                            new AffirmPopu().show(this, "是否确认订单完成？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    affirmGetShop();
                                }
                            });

                            break;
                        case "5"://评价
                            // Opens CommentOrderAty with only the trade number, and without a
                            // confirm dialog.
                            Bundle bundle = new Bundle();
                            bundle.putString("trade_no", bean.getTrade_no());
                            startActivity(CommentOrderAty.class, bundle);
                            break;
                        case "6":

                            break;
                        case "7":

                            break;
                        case "8":
                            break;
                        default:
                            break;

                    }
                } else {
                    // This is the same withdraw-request mapping as the tvBtn branch:
                    // service_status "1" goes to cancelReturnPrice and "4" goes to
                    // cancelChangShop.
                    if (bean.getService_status().equals("1")) {
                        new AffirmPopu().show(this, "确认取消退款申请？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelReturnPrice();
                            }
                        });
                    } else if (bean.getService_status().equals("4")) {
                        new AffirmPopu().show(this, "确认取消换货申请？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelChangShop();
                            }
                        });
                    }

                }
                break;
            // Delete works the same way for every status that shows the button. After confirmation
            // it posts Trade/delete, shows the server message, sets all five AppConfig order
            // refresh flags, and closes the screen 2000 ms later.
            case R.id.fbtn_btn_delete:
                new AffirmPopu().show(this, "确认删除订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showProgress();
                        HttpParams params = new HttpParams();
                        params.put("trade_no", bean.getTrade_no());
                        params.put("user_id", GetUser.getUserId());
                        showProgress();
                        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/delete", params,
                                new ApiListener<MilaTecResponse<Void>>() {
                                    @Override
                                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                                        showToast(voidMilaTecResponse.getMessage());
                                        AppConfig.ORDER_ISREFRESH1 = true;
                                        AppConfig.ORDER_ISREFRESH2 = true;
                                        AppConfig.ORDER_ISREFRESH3 = true;
                                        AppConfig.ORDER_ISREFRESH4 = true;
                                        AppConfig.ORDER_ISREFRESH5 = true;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 2000);
                                    }
                                });
                    }
                });

                break;
        }
    }

    /**
     * 确认收货
     */
    private void affirmGetShop() {
        // Posts Trade/done for bean's trade number. When the request completes, it shows the
        // server message and calls requestData, so the details and controls are rebuilt for the
        // order's new status.
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", bean.getTrade_no());

        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/done", params,
                new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        requestData();
                    }
                });
    }

    /**
     * 取消申请退款
     */

    private void cancelReturnPrice() {
        // Posts Trade/cancelRebate for bean's trade number, shows the server message, and then
        // reloads through requestData, just as affirmGetShop does.
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", bean.getTrade_no());

        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/cancelRebate", params,
                new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        requestData();
                    }
                });
    }

    /**
     * 取消申请换货
     */

    private void cancelChangShop() {
        // Posts Trade/cancelNewone for bean's trade number, shows the server message, and then
        // reloads through requestData so the controls for the withdrawn exchange request are
        // replaced.
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", bean.getTrade_no());
        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/cancelNewone", params,
                new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        requestData();
                    }
                });
    }


}
