/*
 * Implements the used-item data source with three POST requests through ApiTool, each sending the
 * item id plus the current user's id from GetUser. The details request goes to Rastro/details, and
 * its payload is handed to onUsedShopLoadFinish. The collect and cancelCollect requests carry no
 * data, so only their response message is forwarded to onAddCollectionFinish.
 */
package com.milatec.campuspartneruser.ui.gm.usedshopdetails;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class UsedShopDefaultInteractorImpl implements UsedShopDefaultInteractor {
    @Override
    public void getShopDetailsData(String rastro_id, final OnUsedShopDefaultFinishListenter listenter) {

            HttpParams params = new HttpParams();
            params.put("rastro_id", rastro_id);
            params.put("user_id", GetUser.getUserId());
            new ApiTool<MilaTecResponse<MyReleaseBean.ListBean>>().postApi("Rastro/details", params, new ApiListener<MilaTecResponse<MyReleaseBean.ListBean>>() {
                @Override
                public void onComplete(MilaTecResponse<MyReleaseBean.ListBean> bean, Call call, Response response) {
                    // The unwrapped item is passed on as it is; the presenter stores it as its
                    // current details.
                    listenter.onUsedShopLoadFinish(bean.getData());
                }
            });
    }

    @Override
    public void addCollection(String rastro_id, final OnUsedShopDefaultFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("rastro_id",rastro_id);
        params.put("user_id",GetUser.getUserId());
        // Typed with Void because only the message field of the response is used.
        new ApiTool<MilaTecResponse<Void>>().postApi("Rastro/collect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listenter.onAddCollectionFinish(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void cancelCollection(String rastro_id, final OnUsedShopDefaultFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("rastro_id",rastro_id);
        params.put("user_id",GetUser.getUserId());
        // Same request shape as collect, differing only in the endpoint, so both results arrive at
        // the same listener method.
        new ApiTool<MilaTecResponse<Void>>().postApi("Rastro/cancelCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listenter.onAddCollectionFinish(voidMilaTecResponse.getMessage());
            }
        });
    }
}
