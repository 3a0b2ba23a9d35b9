package com.milatec.campuspartneruser.ui.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.ui.order.OrderInfoAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Pays the order in the "trade_no" extra ("payTotal" is shown, "coupon_token" is sent along) by
 * WeChat, Alipay or the balance, then opens the order's detail.
 */
public class PayAty extends BaseAty<PayView, PayPresenterImpl> implements PayView {

    @BindView(R.id.tv_pay_total)
    TextView vTvTotal;
    @BindView(R.id.tv_pay_balance)
    TextView vTvBalance;
    @BindView(R.id.pay_wxpay)
    RadioButton vRbWxpay;
    @BindView(R.id.pay_alipay)
    RadioButton vRbAlipay;
    @BindView(R.id.pay_balpay)
    RadioButton vRbBalpay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("支付");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_pay;
    }

    @Override
    protected void initialized() {
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onPayTypeChanged(buttonView.getId(), isChecked);
            }
        };
        vRbWxpay.setOnCheckedChangeListener(listener);
        vRbAlipay.setOnCheckedChangeListener(listener);
        vRbBalpay.setOnCheckedChangeListener(listener);
        presenter.checkPayState();
    }

    @Override
    protected PayPresenterImpl getPresenter() {
        return new PayPresenterImpl("", getIntent().getStringExtra("trade_no"),
                getIntent().getStringExtra("payTotal"), getIntent().getStringExtra("coupon_token"));
    }

    @Override
    protected void requestData() {
        presenter.showPrices();
    }

    @OnClick(R.id.tv_pay_sub)
    public void onViewClicked() {
        presenter.onClick();
    }

    @Override
    public void showPrices(String balance, String payTotal) {
        vTvTotal.setText("￥" + payTotal);
        vTvBalance.setText("余额：￥" + balance);
    }

    @Override
    public void showRecharge() {
        showToast("余额不足");
    }

    @Override
    public void showInputPassword(String price, final String tradeNo) {
        final EditText vEdtPsd = new EditText(this);
        vEdtPsd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setMessage("支付金额：￥" + price)
                .setView(vEdtPsd)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        balancePay(tradeNo, Commonly.getViewText(vEdtPsd));
                    }
                })
                .show();
    }

    /**
     * Balance payment: the same endpoint with type "balance" and the pay password.
     */
    private void balancePay(final String tradeNo, String password) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", tradeNo);
        params.put("type", "balance");
        params.put("coupon_token", getIntent().getStringExtra("coupon_token"));
        params.put("password", password);
        showProgress();
        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/unifiedTrade", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response rawResponse) {
                showToast(response.getMessage());
                openOrderDetail(tradeNo);
            }
        });
    }

    @Override
    public void openOrderDetail(String orderId) {
        AppConfig.ORDER_ISREFRESH1 = true;
        AppConfig.ORDER_ISREFRESH2 = true;
        AppConfig.ORDER_ISREFRESH3 = true;
        // A detail page opened before paying still shows the order unpaid.
        AppManager.getInstance().killActivity(OrderInfoAty.class);
        Bundle bundle = new Bundle();
        bundle.putString("trade_no", orderId);
        startActivity(OrderInfoAty.class, bundle);
        finish();
    }
}
