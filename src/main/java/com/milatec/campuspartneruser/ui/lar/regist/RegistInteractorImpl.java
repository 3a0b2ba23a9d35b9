/*
 * Posts the registration requests through ApiTool and passes completed responses to the listener.
 * sendCode sends the phone and third-party fields to Security/registerGetVerify and forwards the
 * server message. verifuCode sends the phone and code to Security/registerCheckVerify and unpacks
 * next, token and user from the payload. Only onComplete is overridden, so any other outcome is
 * left to ApiListener's own handling.
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.lar.token;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class RegistInteractorImpl implements RegistInteractor {
    @Override
    public void sendCode(String account, String open_type, String open_id, String avatar, String name, String open_token, final OnRequestFinishListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", account);
        httpParams.put("open_type", open_type);
        httpParams.put("open_id", open_id);
        // avatar is the uploaded image id or an empty string; the other values are forwarded as
        // given, including nulls from missing intent extras.
        httpParams.put("avatar", avatar);
        httpParams.put("name", name);
        httpParams.put("open_token", open_token);
        new ApiTool<Void>().postApi("Security/registerGetVerify", httpParams, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listener.onGetCode(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void verifuCode(String account, String code, final OnRequestFinishListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", account);
        httpParams.put("verify", code);
        new ApiTool<token>().postApi("Security/registerCheckVerify", httpParams, new ApiListener<MilaTecResponse<token>>() {
            @Override
            public void onComplete(MilaTecResponse<token> tokenMilaTecResponse, Call call, Response response) {
                Log.e("TAG", " USER=" + tokenMilaTecResponse.toString());
                // next stays a string; the presenter compares it with "true" and "false".
                listener.onVerifySuccess(tokenMilaTecResponse.getMessage(), tokenMilaTecResponse.getData().getNext(), tokenMilaTecResponse.getData().getToken(), tokenMilaTecResponse.getData().getUser());
            }
        });
    }
}
