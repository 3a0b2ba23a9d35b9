/*
 * Screen for changing the login password: the user enters the old password, the new one and the
 * new one again, and the confirm button posts all three to the server. Setup runs through
 * BaseAty's hooks, the views are bound in onCreate, and initialized reads the current user whose
 * id goes with the request. onClick checks in order that the old password is present, that the new
 * one is present, and that both new entries are equal. The first check that fails shows its
 * message, and nothing is sent.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class RevisePsdAty extends BaseAty {
    @BindView(R.id.revise_psd_old_psd)
    EditText vEdtRevisePsdOldPsd;

    @BindView(R.id.revise_psd_newpsd)
    EditText vEdtRevisePsdNewpsd;

    @BindView(R.id.revise_psd_renewpsd)
    EditText vEdtRevisePsdRenewpsd;

    @BindView(R.id.revise_psd_sure)
    FButton vFbtnRevisePsdSure;

    private User dUser;


    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("修改登录密码");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_revise_psd;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {
        // Kept so that onClick can read the user id when it builds the request; the cast assumes
        // the application holds a User.
        dUser = (User) application.getUserInfo();

    }

    @Override
    protected void requestData() {
    }

    @OnClick({R.id.revise_psd_sure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.revise_psd_sure:
                if(TextUtils.isEmpty(Commonly.getViewText(vEdtRevisePsdOldPsd))){
                    showToast("请输入原密码");
                }else if(TextUtils.isEmpty(Commonly.getViewText(vEdtRevisePsdNewpsd))){
                    showToast("请输入新密码");
                }else if(TextUtils.equals(Commonly.getViewText(vEdtRevisePsdNewpsd),Commonly.getViewText(vEdtRevisePsdRenewpsd))){
                    showProgress();
                    HttpParams p = new HttpParams();
                    p.put("user_id", dUser.getUserid());
                    p.put("token", ProjectCache.getTocken());
                    p.put("old", Commonly.getViewText(vEdtRevisePsdOldPsd));
                    p.put("password", Commonly.getViewText(vEdtRevisePsdNewpsd));
                    // The server gets both new entries along with the old password, the user id
                    // and the cached token.
                    p.put("confirm", Commonly.getViewText(vEdtRevisePsdRenewpsd));

                    new ApiTool<Void>().postApi("Security/resetPassword", p, new ApiListener<MilaTecResponse<Void>>() {
                        @Override
                        public void onComplete(MilaTecResponse<Void> response, Call call, Response raw) {
                            showToast(response.getMessage());
                            // The delay is 2000 ms when the app config uses a snackbar and 0
                            // otherwise, so with a snackbar the response message shows on this
                            // screen before it closes. Any completed response closes the screen,
                            // whatever its message says.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
                        }
                    });
                }else
                    showToast("两次输入的密码不一样");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, because the binder looks them up in
        // the window's decor view and the layout must be in place by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.revise_psd_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.revise_psd_sure:
                break;
        }
    }

}
