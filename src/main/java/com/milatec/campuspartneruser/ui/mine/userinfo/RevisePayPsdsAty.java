/*
 * Second step of changing the payment password: the user enters a new six-character password
 * twice, and it is saved with the token from RevisePayPsdAty. The checks run in order (length of
 * the first field, length of the second, then equality), and the first that fails shows its toast.
 * On success both password screens close after two seconds.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class RevisePayPsdsAty extends BaseAty {
    @BindView(R.id.revise_psd_newpsd)
    EditText revisePsdNewpsd;
    @BindView(R.id.revise_psd_renewpsd)
    EditText revisePsdRenewpsd;
    @BindView(R.id.revise_psd_sure)
    FButton revisePsdSure;

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("修改支付密码");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_revisepaypsds;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.revise_psd_sure)
    public void onViewClicked() {


        // Example: "123456" and "123465" both pass the length checks but differ, so the mismatch
        // toast is shown and nothing is sent.
        if (Commonly.getViewText(revisePsdNewpsd).length() != 6) {
            showToast("请输入6为数的密码");
        } else if (Commonly.getViewText(revisePsdRenewpsd).length() != 6) {
            showToast("请输入6为数的密码");
        } else if (!Commonly.getViewText(revisePsdRenewpsd).equals(Commonly.getViewText(revisePsdNewpsd))) {
            showToast("两次输入的密码不一样");
        } else {
            showProgress();
            HttpParams p = new HttpParams();
            p.put("user_id", GetUser.getUserId());
            p.put("password", Commonly.getViewText(revisePsdNewpsd));
            // Both entries are sent, as password and confirm, even though they were already found
            // equal.
            p.put("confirm", Commonly.getViewText(revisePsdRenewpsd));
            // Token from the verified code, read from the intent extra set by RevisePayPsdAty; it
            // is null if the screen was started without it.
            p.put("token", getIntent().getStringExtra("token"));
            new ApiTool().postApi("Security/protectedPasswordSave", p, new ApiListener<MilaTecResponse<Void>>() {
                @Override
                public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {

                    showToast(voidMilaTecResponse.getMessage());
                    // After 2000 ms the first-step screen is removed through AppManager and this
                    // one finishes, returning to whatever opened RevisePayPsdAty; the delay keeps
                    // the server's message visible first.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            AppManager.getInstance().killActivity(RevisePayPsdAty.class);
                            RevisePayPsdsAty.this.finish();
                        }
                    }, 2000);

                }
            });
        }
    }
}
