/*
 * Collects a free-text exchange reason for one trade and posts it to the server. onCreateActivity
 * sets the title and wires a live counter that shows the reason's length against 120. The submit
 * menu item checks that the reason is not empty, shows progress, then calls networkSubmit, which
 * sends the user id, the intent's trade_no and the reason to "Trade/newone". When the request
 * completes it closes ApplyAfterSaleAty and OrderInfoAty, shows the server's message, sets a
 * static refresh flag and finishes itself two seconds later.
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
import butterknife.OnClick;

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

public class ExChangeAty extends BaseAty {
    /**
     * Holds the reason text; both the counter in setEdit and the request body in networkSubmit
     * read it.
     */
    @BindView(R.id.edtv_releaseused_leavemessage)
    EditText vEdtvLeavemessage;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields; setEdit and networkSubmit dereference them, so they
        // must not run before this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("申请换货");
        setEdit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_exchange;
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
                // An empty reason only shows a toast and returns, so no request is sent and no
                // progress is shown.
                if (StringUtils.isEmpty(Commonly.getViewText(vEdtvLeavemessage))) {
                    showToast("请输入换货原因");
                    return super.onOptionsItemSelected(item);
                }
                showProgress();
                networkSubmit();
                // falls through to the default handling

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked() {
    }


    public void networkSubmit() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        // getStringExtra returns null when the launching intent has no "trade_no" extra, and that
        // null is what goes into the params.
        params.put("trade_no", getIntent().getStringExtra("trade_no"));
        params.put("reasons", Commonly.getViewText(vEdtvLeavemessage));
        // Only onComplete is overridden, so this class takes no action of its own when the request
        // fails.
        new ApiTool<Void>()
                .postApi("Trade/newone",
                        params,
                        new ApiListener<MilaTecResponse<Void>>() {
                            @Override
                            public void onComplete(MilaTecResponse<Void> response, Call call, Response rawResponse) {
                                // Closes the earlier screens of this after-sale flow through
                                // AppManager, so finishing this one does not return to them.
                                AppManager.getInstance().killActivity(ApplyAfterSaleAty.class);
                                AppManager.getInstance().killActivity(OrderInfoAty.class);
                                showToast(response.getMessage());
                                // Static flag in AppConfig; this class sets it to true and never
                                // resets it.
                                AppConfig.ORDER_ISREFRESH3 = true;
                                // The 2000 ms delay keeps this screen open while the toast is
                                // visible.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
    }

    public void setEdit() {
        // Initial text, e.g. an empty field shows "0/120"; 120 is only shown here and no length
        // limit is enforced in this class.
        tvNumber.setText(Commonly.getViewText(vEdtvLeavemessage).length() + "/120");
        vEdtvLeavemessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounted after every edit, e.g. typing five characters shows "5/120".
                tvNumber.setText(Commonly.getViewText(vEdtvLeavemessage).length() + "/120");

            }
        });
    }

}
