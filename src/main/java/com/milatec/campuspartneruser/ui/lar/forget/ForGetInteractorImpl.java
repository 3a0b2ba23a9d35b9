/*
 * Posts recovery requests with ApiTool. sendCode sends the phone as "mobile" to
 * Security/forgotGetVerify. verifuCode adds the code as "verify" and posts to
 * Security/forgotCheckVerify. Each request passes the server message, and for verification the
 * token, to the listener. Only onComplete is overridden, so the listener hears only about
 * completed responses.
 */
package com.milatec.campuspartneruser.ui.lar.forget;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.lar.token;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ForGetInteractorImpl implements ForGetInteractor {

    @Override
    public void sendCode(String account, final OnRequestFinishListener listener) {
        HttpParams params = new HttpParams();
        params.put("mobile", account);
        new ApiTool<Void>().postApi("Security/forgotGetVerify", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onGetCode(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void verifuCode(String account, String code, final OnRequestFinishListener listener) {
        HttpParams params = new HttpParams();
        params.put("mobile", account);
        params.put("verify", code);
        new ApiTool<token>().postApi("Security/forgotCheckVerify", params, new ApiListener<MilaTecResponse<token>>() {
            @Override
            public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {
                // If getData() returns null, reading the token throws before the listener is
                // called.
                listener.onVerifySuccess(tokenMilaTecResponse.getMessage(),tokenMilaTecResponse.getData().getToken());
            }
        });
    }
}
