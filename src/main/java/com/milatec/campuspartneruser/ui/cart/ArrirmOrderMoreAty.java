/*
 * Shows the order-confirmation screen for a ConfirmOrderBean passed in the launching Intent under
 * "data". It lists the commodities and lets the user pick an address, a coupon and, when the
 * "type" extra is "2", a travel date and travellers. Each pick comes back through onActivityResult
 * (request code 1 address, 2 traveller, 3 coupon) and updates dTemp, dPersonList or
 * dFavrable/coupon_id, which the submit handler later reads. On submit, types "2" and "1" post a
 * direct order to "Trade/directly" and any other type posts a cart order to "Trade/placeOrder";
 * the returned trade number and coupon token go to PayAty before this screen finishes.
 */
package com.milatec.campuspartneruser.ui.cart;

import android.content.Intent;
import android.os.Bundle;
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
import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.util.TimeUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.cart.ArrirmOerderMoreAdap;
import com.milatec.campuspartneruser.adapter.mine.MyPeronAdap;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.cart.OrderNumberBean;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.bean.mine.FavorableBean;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.customview.recycview.ScrollRecycView;
import com.milatec.campuspartneruser.ui.mine.MyAddressAty;
import com.milatec.campuspartneruser.ui.mine.MyPersonAty;
import com.milatec.campuspartneruser.ui.mine.favorable.FavorableAty;
import com.milatec.campuspartneruser.ui.pay.PayAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so code touching them must run
 * after that bind.
 */
public class ArrirmOrderMoreAty extends BaseAty {
    @BindView(R.id.swipe_arrirmorder_shoplist)
    ScrollRecycView vSwipeArrirmorderShoplist;
    @BindView(R.id.tv_arrirmorder_suborder)
    TextView tvArrirmorderSuborder;
    @BindView(R.id.vTv_arrirmoerder_CouponPrice)
    TextView vTvCoponPrice;
    @BindView(R.id.tv_arrirmoerder_addAddress)
    TextView vTvAddAddress;
    @BindView(R.id.tv_person_name)
    TextView vTvName;
    @BindView(R.id.tv_person_address)
    TextView vTvAddress;
    @BindView(R.id.tv_person_phone)
    TextView vTvPhone;
    @BindView(R.id.tv_arrirmoerder_allPrice)
    TextView vTvAllPrice;
    @BindView(R.id.vLinear_arrirmoerder_Coupon)
    LinearLayout vLinearCopon;
    /**
     * Built in initListData over dListData; it is created fresh each time that method runs.
     */
    private ArrirmOerderMoreAdap oArrirmOrderAdap;
    /**
     * The chosen delivery address, or null when none is known yet; submitting refuses to send
     * while it is null or its addrid is empty.
     */
    private Address.list dTemp = null;
    /**
     * Holds the commodity groups shown in the list; its entries also supply the remarks sent with
     * an order, per merchant in the cart case.
     */
    private List<ConfirmOrderBean.CommodityBean> dListData = new ArrayList<>();
    /**
     * Read from the "data" extra in initialized; nearly every other method reads it, so it must be
     * set first.
     */
    private ConfirmOrderBean dConfirmOrderBean;
    @BindView(R.id.vTv_person_time)
    TextView vTvPersonTime;
    @BindView(R.id.recv_person_personList)
    ScrollRecycView recvPersonPersonList;
    @BindView(R.id.linear_person_timelayout)
    LinearLayout linearPersonTimelayout;
    @BindView(R.id.linear_person_personLayout)
    LinearLayout linearPersonPersonLayout;
    @BindView(R.id.linear_person_layout)
    LinearLayout personLayout;

    private MyPeronAdap oMyPersonAdap;//出行人
    private String dPersonTime;//出行时间
    /**
     * Shared with oMyPersonAdap, so adding to this list and notifying the adapter is enough to
     * show a new traveller; entries stay unique by travel_id.
     */
    private List<PersonBean.ListBean> dPersonList = new ArrayList<>();//出行人集合
    //优惠
    private FavorableBean.ListBean dFavrable = null;

    /**
     * Empty until a coupon is picked, and sent as-is with every order request, so an order without
     * a coupon carries an empty coupon_id.
     */
    private String coupon_id = "";
    /**
     * Replaced by an empty string when the extra is missing, so the later equals checks never run
     * on null and fall to the cart branch.
     */
    private String scopeType;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Only the title is set here; views and data are handled in initialized and requestData.
        setTitle("确认订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_arrirmorder_more;
    }

    @Override
    protected void initialized() {
        /**
         * 处理返回数据
         */
        dConfirmOrderBean = (ConfirmOrderBean) getIntent().getSerializableExtra("data");
        // The bean is logged before the null check below, so a missing "data" extra stops here
        // rather than reaching that check.
        Log.e("TAG", " 确认订单=" + dConfirmOrderBean.toString());
        /**
         *  收货地址
         */
        if (dConfirmOrderBean != null && dConfirmOrderBean.getAddr() != null) {
            // Address.list is an inner class, so an Address instance is created only to construct
            // the holder for the copied fields.
            if (dTemp == null) {
                Address oAddress = new Address();
                dTemp = oAddress.new list();
            }
            // Copies the server-supplied default address field by field into dTemp, giving the
            // same object type that the address picker returns under request code 1.
            dTemp.setIs_def(dConfirmOrderBean.getAddr().getIs_def());
            dTemp.setAddrid(dConfirmOrderBean.getAddr().getAddrid());
            dTemp.setCampus_title(dConfirmOrderBean.getAddr().getCampus_title());
            dTemp.setName(dConfirmOrderBean.getAddr().getName());
            dTemp.setMobile(dConfirmOrderBean.getAddr().getMobile());
            dTemp.setRess(dConfirmOrderBean.getAddr().getRess());
            dTemp.setCampusid(dConfirmOrderBean.getAddr().getCampusid());
            // Fills the name, address and phone views and hides the add-address prompt.
            showAddress();
        }
        /**
         * 提示语
         */
        showServiceTost();
        /**
         * 优惠劵
         */
        vLinearCopon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //优惠金额select
                Intent mIntetn = new Intent(ArrirmOrderMoreAty.this, FavorableAty.class);
                mIntetn.putExtra("type", "select");
                // The same unchanged amount is sent under both "amount" and "price", not the
                // coupon-reduced total.
                mIntetn.putExtra("amount", dConfirmOrderBean.getAmount());
                mIntetn.putExtra("price", dConfirmOrderBean.getAmount());
                startActivityForResult(mIntetn, 3);
            }
        });
        // The "type" extra decides both which sections are visible and which request the submit
        // button sends.
        scopeType = getIntent().getStringExtra("type");
        if (StringUtils.isEmpty(scopeType)) {
            scopeType = "";
        }
        // Type "2" turns on the travel date and traveller sections; type "1" hides them; any other
        // value leaves them as the layout defines.
        if (scopeType.equals("2")) {
            /**
             * 出行人 list
             */
            linearPersonTimelayout.setVisibility(View.VISIBLE);
            linearPersonPersonLayout.setVisibility(View.VISIBLE);
            recvPersonPersonList.setVisibility(View.VISIBLE);
            /**
             * 出行人
             */
            linearPersonPersonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Traveller picks come back one at a time under request code 2, so the user
                    // repeats this to add several.
                    Intent inten = new Intent(ArrirmOrderMoreAty.this, MyPersonAty.class);
                    inten.putExtra("type", "select");
                    startActivityForResult(inten, 2);
                }
            });
            /**
             * 出行时间
             */
            linearPersonTimelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selectable range runs from now to 30 days ahead: 30*24*60*60*1000 is
                    // 2,592,000,000 ms, above the int maximum of 2,147,483,647, so the (long) cast
                    // keeps the product from overflowing.
                    TimeSelector timeSelector = new TimeSelector(ArrirmOrderMoreAty.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Keeps only the text before the first space, so a picked value made
                            // of a date and a time becomes just the date, which is what is shown
                            // and later sent as use_date.
                            dPersonTime = time.split(" ")[0];
                            vTvPersonTime.setText(dPersonTime);
                        }
                    }, TimeUtils.getCurrentTimeInString(), TimeUtils.getTime(new Date().getTime() + (long) 30 * 24 * 60 * 60 * 1000));
                    // YMD mode limits the picker to year, month and day.
                    timeSelector.setMode(TimeSelector.MODE.YMD);
                    timeSelector.show();
                }
            });
            /**
             * 出行人姓名 list 集合
             */
            oMyPersonAdap = new MyPeronAdap(this, dPersonList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, "show");
            recvPersonPersonList.setLayoutManager(new LinearLayoutManager(this));
            recvPersonPersonList.setAdapter(oMyPersonAdap);


        } else if (scopeType.equals("1")) {
            /**
             * 出行人 list
             */
            linearPersonTimelayout.setVisibility(View.GONE);
            linearPersonPersonLayout.setVisibility(View.GONE);
            recvPersonPersonList.setVisibility(View.GONE);
        }
    }

    /**
     * 提示语
     */
    private void showServiceTost() {
        // Walks the commodity groups and their items, but returns after checking the first item of
        // the first non-empty group, so at most one toast appears; prompt values other than 1, 2
        // and 3 show nothing.
        for (int i = 0; i < ListUtils.getSize(dConfirmOrderBean.getCommodity()); i++) {
            for (int j = 0; j < ListUtils.getSize(dConfirmOrderBean.getCommodity().get(i).getList()); j++) {
                String prompt = dConfirmOrderBean.getCommodity().get(i).getList().get(j).getPrompt();
                switch (prompt) {
                    case "0":
                        //不提示
                        break;
                    case "1":
                        showToast("抢购商品不足将使用原价购买");
                        break;
                    case "2":
                        showToast("商品正在抢购打折中");
                        break;
                    case "3":
                        showToast("该商品已经不是抢购商品");
                        break;
                }
                return;
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; every request below is sent directly through ApiTool.
        return null;
    }

    @Override
    protected void requestData() {
        // Loading here means filling the list from the bean already read in initialized; no
        // network call is made.
        initListData();
    }

    private void initListData() {
        vSwipeArrirmorderShoplist.setLayoutManager(new LinearLayoutManager(this));
        // Clearing first keeps repeated calls from stacking duplicate groups in the list.
        dListData.clear();
        dListData.addAll(dConfirmOrderBean.getCommodity());
        oArrirmOrderAdap = new ArrirmOerderMoreAdap(this, dListData);
        vSwipeArrirmorderShoplist.setAdapter(oArrirmOrderAdap);
        // Shows the raw amount; selectFavora later replaces it with the coupon-reduced total.
        vTvAllPrice.setText("￥" + dConfirmOrderBean.getAmount());
        vTvCoponPrice.setText("请选择优惠券");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The submit button, the add-address prompt and the address block share this handler; both
     * address views open the same picker.
     */
    @OnClick({R.id.tv_arrirmorder_suborder, R.id.tv_arrirmoerder_addAddress, R.id.linear_person_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 提交订单
             */
            case R.id.tv_arrirmorder_suborder:
                // An address is required for every order type, so this check runs before the type
                // branches.
                if (dTemp == null || StringUtils.isEmpty(dTemp.getAddrid())) {
                    showToast("请选择收货地址！");
                } else {
                    //出行人模块
                    if (scopeType.equals("2")) {
                        if (StringUtils.isEmpty(dPersonTime)) {
                            showToast("请选择出行时间！");
                            return;
                        }
                        if (ListUtils.isEmpty(dPersonList)) {
                            showToast("请选择出行人！");
                            return;
                        }
                        if (ListUtils.isEmpty(dPersonList)) {
                            showToast("请选择出行人");
                            return;
                        }
                        // Joins traveller ids with commas and no leading comma: ids 5 and 9 become
                        // "5,9".
                        String sPerson = "";
                        for (int i = 0; i < ListUtils.getSize(dPersonList); i++) {
                            sPerson += (sPerson.equals("") ? "" : ",") + dPersonList.get(i).getTravel_id();
                        }
                        Log.e("TAG", " sPerson=" + sPerson);
                        HttpParams params = new HttpParams();
                        // The campus id is the part of the cached city value before the first
                        // "&&".
                        params.put("campus_id", ProjectCache.getCityId().split("&&")[0]);
                        params.put("user_id", GetUser.getUserId());
                        // A direct order sends only the first item of the first commodity group,
                        // with its specification, quantity and that group's remark.
                        params.put("commodity_id", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getCommodity_id());
                        params.put("specify_id", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getSpecify_id());
                        params.put("num", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getNum());
                        params.put("remarks", dListData.get(0).getRemark());
                        params.put("use_date", dPersonTime);
                        params.put("travel_id", sPerson);
                        params.put("coupon_id", coupon_id);
                        params.put("addr_id", dTemp.getAddrid());
                        Log.e("tag", " cart_id=" + getIntent().getStringExtra("cart_id"));
                        // Progress is shown before the request; the success callback then moves to
                        // payment and closes this screen.
                        showProgress();
                        new ApiTool<MilaTecResponse<OrderNumberBean>>().postApi("Trade/directly", params,
                                new ApiListener<MilaTecResponse<OrderNumberBean>>() {
                                    @Override
                                    public void onComplete(MilaTecResponse<OrderNumberBean> orderbean, Call call, Response response) {
                                        Log.e("TAG", " getCoupon_token=" + orderbean.getData().getCoupon_token());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("trade_no", orderbean.getData().getTrade_no());
                                        bundle.putString("coupon_token", orderbean.getData().getCoupon_token());
                                        // Pays the coupon-reduced total when selectFavora has set
                                        // amountShow, otherwise the original amount.
                                        bundle.putString("payTotal", StringUtils.isEmpty(dConfirmOrderBean.getAmountShow()) ? dConfirmOrderBean.getAmount() : dConfirmOrderBean.getAmountShow());
                                        startActivity(PayAty.class, bundle);
                                        // Finishing removes this screen from the back stack, so
                                        // pressing back from payment does not return to an already
                                        // placed order.
                                        finish();
                                    }
                                });
                    }
                    //单个下单
                    else if (scopeType.equals("1")) {
                        // Repeats the address check already passed above, so it returns only if
                        // dTemp changes in between.
                        if (dTemp == null || StringUtils.isEmpty(dTemp.getAddrid())) {
                            showToast("请选择收货地址！");
                            return;
                        }
                        HttpParams params = new HttpParams();
                        params.put("campus_id", ProjectCache.getCityId().split("&&")[0]);
                        params.put("user_id", GetUser.getUserId());
                        params.put("commodity_id", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getCommodity_id());
                        params.put("specify_id", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getSpecify_id());
                        params.put("num", dConfirmOrderBean.getCommodity().get(0).getList().get(0).getNum());
                        params.put("remarks", dListData.get(0).getRemark());
                        params.put("coupon_id", coupon_id);
                        params.put("addr_id", dTemp.getAddrid());
                        Log.e("tag", " cart_id=" + getIntent().getStringExtra("cart_id"));
                        showProgress();
                        new ApiTool<MilaTecResponse<OrderNumberBean>>().postApi("Trade/directly", params,
                                new ApiListener<MilaTecResponse<OrderNumberBean>>() {
                                    @Override
                                    public void onComplete(MilaTecResponse<OrderNumberBean> orderbean, Call call, Response response) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("trade_no", orderbean.getData().getTrade_no());
                                        bundle.putString("coupon_token", orderbean.getData().getCoupon_token());
                                        bundle.putString("payTotal", StringUtils.isEmpty(dConfirmOrderBean.getAmountShow()) ? dConfirmOrderBean.getAmount() : dConfirmOrderBean.getAmountShow());
                                        startActivity(PayAty.class, bundle);
                                        finish();
                                    }
                                });
                    }
                    //从购物车下单
                    else {
                        if (dTemp == null || StringUtils.isEmpty(dTemp.getAddrid())) {
                            showToast("请选择收货地址！");
                            return;
                        }
                        HttpParams params = new HttpParams();
                        params.put("campus_id", ProjectCache.getCityId().split("&&")[0]);
                        params.put("user_id", GetUser.getUserId());
                        // A cart order identifies its items by the "cart_id" extra instead of
                        // commodity and specification ids.
                        params.put("cart_id", getIntent().getStringExtra("cart_id"));
                        params.put("addr_id", dTemp.getAddrid());
                        params.put("coupon_id", coupon_id);
                        // Remarks are keyed by merchant id, so a group with mch_id 7 sends its
                        // remark as "remarks[7]".
                        for (int i = 0; i < ListUtils.getSize(dListData); i++) {
                            params.put("remarks[" + dListData.get(i).getMch_id() + "]", dListData.get(i).getRemark());
                        }
                        Log.e("tag", " cart_id=" + getIntent().getStringExtra("cart_id"));
                        showProgress();
                        // The cart order uses a different endpoint from the direct orders, but the
                        // same response type and payment hand-off.
                        new ApiTool<MilaTecResponse<OrderNumberBean>>().postApi("Trade/placeOrder", params,
                                new ApiListener<MilaTecResponse<OrderNumberBean>>() {
                                    @Override
                                    public void onComplete(MilaTecResponse<OrderNumberBean> orderbean, Call call, Response response) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("trade_no", orderbean.getData().getTrade_no());
                                        bundle.putString("coupon_token", orderbean.getData().getCoupon_token());
                                        bundle.putString("payTotal", StringUtils.isEmpty(dConfirmOrderBean.getAmountShow()) ? dConfirmOrderBean.getAmount() : dConfirmOrderBean.getAmountShow());
                                        startActivity(PayAty.class, bundle);
                                        finish();
                                    }
                                });
                    }

                }
                break;
            case R.id.tv_arrirmoerder_addAddress:
            // The picker is opened with type "1" and answers under request code 1, which replaces
            // dTemp.
            case R.id.linear_person_layout:
                Intent mIntent = new Intent(this, MyAddressAty.class);
                mIntent.putExtra("type", "1");
                startActivityForResult(mIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current address, travellers and coupon untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Replaces the whole address object, so fields copied from the server
                        // default in initialized are dropped.
                        dTemp = (Address.list) data.getSerializableExtra("data");
                        showAddress();
                    }
                    break;
                case 2:
                    if (data != null) {
                        PersonBean.ListBean listBean = (PersonBean.ListBean) data.getSerializableExtra("data");
                        // A traveller whose travel_id is already listed is ignored, and the return
                        // also skips the adapter refresh.
                        for (int i = 0; i < ListUtils.getSize(dPersonList); i++) {
                            if (dPersonList.get(i).getTravel_id().equals(listBean.getTravel_id())) {
                                return;
                            }
                        }
                        // Adds the traveller to the shared list; showPerson then redraws the
                        // adapter that displays it.
                        dPersonList.add((PersonBean.ListBean) data.getSerializableExtra("data"));
                        showPerson();
                    }
                    break;
                case 3:
                    if (data != null) {
                        // Stores the coupon so selectFavora can read its discount and coupon id.
                        dFavrable = (FavorableBean.ListBean) data.getSerializableExtra("data");
                        selectFavora();
                    }
                    break;
            }
        }
    }

    //选择优惠券后
    private void selectFavora() {
        // Subtracts the coupon discount from the original amount, never from a total already
        // reduced by an earlier coupon: amount "100" with sub "15.5" gives 84.5, rounded half-up
        // to two decimals.
        Float FavoPrice = Float.parseFloat(dConfirmOrderBean.getAmount()) - Float.parseFloat(dFavrable.getSub());
        BigDecimal b = new BigDecimal(FavoPrice);
        float f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // The rounded float is stored as text, so 84.5 is shown and paid as "84.5" rather than
        // "84.50".
        dConfirmOrderBean.setAmountShow(f + "");
        // Choosing another coupon replaces this id, so only the last choice is sent with the
        // order.
        coupon_id = dFavrable.getCoupon_id();
        vTvAllPrice.setText("￥" + dConfirmOrderBean.getAmountShow());
        // The coupon row then shows the discount as a negative amount in place of the prompt to
        // pick a coupon.
        vTvCoponPrice.setText("-￥" + dFavrable.getSub());

    }

    private void showPerson() {
        // The adapter already holds dPersonList, so notifying it is all that is needed to show a
        // newly added traveller.
        oMyPersonAdap.notifyDataSetChanged();
    }

    /**
     * With no address the add-address prompt is shown and the name, address and phone views keep
     * their previous text.
     */
    public void showAddress() {
        if (dTemp != null) {
            vTvAddAddress.setVisibility(View.GONE);
            vTvName.setText(dTemp.getName());
            vTvAddress.setText("收货地址：" + dTemp.getCampus_title() + "," + dTemp.getRess());
            vTvPhone.setText(dTemp.getMobile());
        } else {
            vTvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by onNewIntent and cleared on the next resume.
     */
    private Intent onHomeIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is only stored here; since setIntent is not called, getIntent still
        // returns the launching intent whose extras the submit handler reads.
        this.onHomeIntent = intent;
    }

    @Override
    public void onResume() {
        // Clears any stored intent before the base class resumes, so it never carries over to a
        // later resume.
        if (onHomeIntent != null) {
            onHomeIntent = null;
        }
        super.onResume();
    }
}
