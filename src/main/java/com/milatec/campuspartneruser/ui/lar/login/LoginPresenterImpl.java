/*
 * Validates the login form, starts the request through LoginInteractorlmpl with itself as the
 * callback, and routes register and forgot-password clicks back to the view. It receives the
 * server response as the interactor's listener and hands the contained user to the view.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.web.modle.MilaTecResponse;

public class LoginPresenterImpl extends LoginPresenter<LoginView> implements LoginInteractor.OnRequestFinishedListenter {

    public LoginInteractor interactor;

    public LoginPresenterImpl() {
        this.interactor = new LoginInteractorlmpl();
    }

    @Override
    void login(String user, String pwd) {
        // The phone must be exactly 11 characters. For example, "1380013800" has 10 and is
        // rejected.
        if (StringUtils.length(user) != 11) {
            view.showToast("请输入手机号");
        } else {
            // A password of 5 characters is rejected and one of 6 is accepted, even though the
            // message asks for more than six.
            if (StringUtils.length(pwd) < 6) {
                view.showToast("请输入最少6位以上的密码");
            } else {
                //展示等待框
                view.showProgress();
                // The progress shown just above is left to the view's success handling to close.
                interactor.login(user, pwd, this);
            }
        }
    }

    @Override
    void onClickRegister() {
        view.openRegister();
    }

    @Override
    void onClickForGet() {
        view.openForGet();
    }

    @Override
    public void onLoginSuccess(MilaTecResponse<User> user) {
        view.showToast("登录成功！");
        //执行"登录成功"操作
        view.onLoginSuccess(user.getData());
    }


}
