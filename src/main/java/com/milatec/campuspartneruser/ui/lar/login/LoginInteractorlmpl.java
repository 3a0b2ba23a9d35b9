/*
 * Sends the phone number and password as "mobile" and "password" to Security/login through
 * ApiTool. The response wrapper that onComplete receives is passed to the listener unchanged, and
 * the presenter unwraps it there.
 */
package com.milatec.campuspartneruser.ui.lar.login;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.config.User;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class LoginInteractorlmpl implements LoginInteractor {

    @Override
    public void login(String phone, String pwd, OnRequestFinishedListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("password", pwd);
        // Only onComplete is overridden here, so this class adds no handling of its own for other
        // request outcomes.
        new ApiTool<MilaTecResponse<User>>().postApi("Security/login", params, new ApiListener<MilaTecResponse<User>>() {
            @Override
            public void onComplete(MilaTecResponse<User> user, Call call, Response response) {
                listenter.onLoginSuccess(user);
            }
        });
    }

}
