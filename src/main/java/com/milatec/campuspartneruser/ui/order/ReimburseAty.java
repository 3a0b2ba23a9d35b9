/*
 * Screen where the user types a reason and requests a refund for one order, identified by the
 * "trade_no" intent extra. The extra is shown as a label and sent again with the user id and the
 * reason when the menu's submit item is tapped. A live counter shows the reason's length against
 * 120. On a completed response it closes the after-sale and order-detail screens, sets a refresh
 * flag, and finishes itself two seconds later.
 */
package com.milatec.campuspartneruser.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ReimburseAty extends BaseAty {

    @BindView(R.id.vTvOrderNumger)
    TextView vTvOrderNumger;
    @BindView(R.id.edtv_releaseused_leavemessage)
    EditText vEdtvLeavemessage;
    @BindView(R.id.tv_number)
    TextView vTvNumber;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("退款");
        // The counter is set up here, at creation, so it already shows the initial length before
        // any typing.
        setEdit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_reimburse;
    }

    @Override
    protected void initialized() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sub, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sub:
                // An empty reason only shows a toast and returns, so no request is sent.
                if (StringUtils.isEmpty(Commonly.getViewText(vEdtvLeavemessage))){
                    showToast("请输入退款原因");
                    return super.onOptionsItemSelected(item);
                }
                // The progress indicator is shown first so it is visible while the request is
                // running.
                showProgress();
                networkSubmit();
            // After the request starts, the submit case falls through into default, so both paths
            // return the superclass result.
            default:
                return super.onOptionsItemSelected(item);


        }
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        // An absent extra gives null, which the string concatenation writes out as "null".
        vTvOrderNumger.setText("订单号：" + getIntent().getStringExtra("trade_no"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Sends the order number, current user id and reason text to "Trade/rebate"; the response is
     * used only in onComplete.
     */
    private void networkSubmit(){
        HttpParams params = new HttpParams();
        params.put("trade_no",getIntent().getStringExtra("trade_no"));
        params.put("user_id", GetUser.getUserId());
        params.put("reasons",Commonly.getViewText(vEdtvLeavemessage));
        new ApiTool<MilaTecResponse<Void>>().postApi("Trade/rebate", params,new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> milaTecResponse, Call call, Response response) {
                // The earlier screens in this flow are closed so the user does not go back into a
                // stale order view.
                AppManager.getInstance().killActivity(ApplyAfterSaleAty.class);
                AppManager.getInstance().killActivity(OrderInfoAty.class);

                showToast(milaTecResponse.getMessage());
                // A shared static flag that other screens can read to decide whether to reload
                // their order lists.
                AppConfig.ORDER_ISREFRESH3 = true;
                // Finishing 2000 ms later leaves time for the toast to be seen; the Handler uses
                // the looper of the thread that created it.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                      finish();
                    }
                }, 2000);

            }
        });
    }
    public void setEdit() {
        // Shows the current length against a fixed 120, for example "0/120" when the field is
        // empty.
        vTvNumber.setText(Commonly.getViewText(vEdtvLeavemessage).length() + "/" + "120");
        vEdtvLeavemessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so typing five characters shows "5/120".
                vTvNumber.setText(Commonly.getViewText(vEdtvLeavemessage).length() + "/" + "120");
            }
        });
    }
}
