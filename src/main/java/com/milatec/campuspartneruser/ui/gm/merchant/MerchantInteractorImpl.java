/*
 * Fetches merchant data by posting the merchant id to the "Mch/feature" endpoint through ApiTool.
 * When the request completes, the data payload is taken out of the response wrapper and handed to
 * the caller's listener.
 */
package com.milatec.campuspartneruser.ui.gm.merchant;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.adapter.gm.MerchantBean;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MerchantInteractorImpl implements MerchantInteractor {
    @Override
    public void getMerchantData(String mch_id, final OnMerchantGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("mch_id", mch_id);
        new ApiTool<MilaTecResponse<MerchantBean>>().postApi("Mch/feature", params, new ApiListener<MilaTecResponse<MerchantBean>>() {
            @Override
            public void onComplete(MilaTecResponse<MerchantBean> merchantBeanMilaTecResponse, Call call, Response response) {
                // Only the data payload of the wrapper is passed on, so the listener never sees
                // the wrapper's message.
                listenter.onMerchantGetFinish(merchantBeanMilaTecResponse.getData());
            }
        });
    }



}
