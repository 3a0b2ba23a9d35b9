/*
 * Sends each operation as a POST through ApiTool to a named endpoint, with HttpParams built from
 * the arguments. For loading and for both collect calls, it also adds the current user id from
 * GetUser. The results come back in the ApiListener's onComplete, which unpacks the
 * MilaTecResponse and passes its data, its message or both to the listener. No state is kept
 * between calls; each request captures its own listener.
 */
package com.milatec.campuspartneruser.ui.gm.fshopdetails;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.campuspartneruser.bean.gm.ShopDetailsBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class FShopDetailsInteractorImpl extends FShopDetailsInteractor {
    @Override
    void loadData(String goodSid, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        // Logs the product id and user id at error level under the tag TAGA before the request is
        // sent.
        Log.e("TAGA","开始请求 commodity_id="+goodSid+" user_id="+GetUser.getUserId());
        params.put("commodity_id", goodSid);
        // The user id is sent along with the product id, so the response can depend on who is
        // asking; is_collect, which the presenter reads, is one such field.
        params.put("user_id", GetUser.getUserId());
        new ApiTool<ShopDetailsBean>().postApi("Commodity/details", params, new ApiListener<MilaTecResponse<ShopDetailsBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ShopDetailsBean> shopDetailsBeanMilaTecResponse, Call call, Response response) {
                // Only the response data reaches the listener; the message is discarded for this
                // call.
                listenter.OnGetDataFinish(shopDetailsBeanMilaTecResponse.getData());
            }
        });
    }


    @Override
    void addShopCart(final String userId, String goodSid, String specif, final String number, final OnGetDataFinishListenter listenter) {
        final HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("commodity_id", goodSid);
        params.put("specify_id", specif);
        // The quantity arrives as text; the presenter builds it from its int counter, so a counter
        // of 3 is sent as "3".
        params.put("num", number);
        new ApiTool<Void>().postApi("Cart/push", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listenter.OnAddShopCartFinilsh(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    void getShop(String campus_id, String user_id, String type, final String cart_id, String commodity_id, String specify_id, String number, final OnGetDataFinishListenter listenter) {
        final HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);
        params.put("user_id", user_id);
        params.put("type", type);
        // The presenter passes an empty cart_id when buying directly from this screen.
        params.put("cart_id", cart_id);
        params.put("commodity_id", commodity_id);
        params.put("specify_id", specify_id);
        params.put("num", number);
        new ApiTool<ConfirmOrderBean>().postApi("Trade/confirmOrder", params, new ApiListener<MilaTecResponse<ConfirmOrderBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ConfirmOrderBean> confirmOrderBeanMilaTecResponse, Call call, Response response) {
                // cart_id is captured as final so it can be handed back unchanged with the data
                // and message; the listener can then pass it on to the order screen.
                listenter.onArrFinish(confirmOrderBeanMilaTecResponse.getData(), confirmOrderBeanMilaTecResponse.getMessage(),cart_id);
            }
        });
    }


    @Override
    void addCollect(String goodSid, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("commodity_id", goodSid);
        new ApiTool<Void>().postApi("Commodity/collect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // Collect reports through the same callback as cancel, so the listener cannot tell
                // from the callback which request finished.
                listenter.onAddCollectFinish(voidMilaTecResponse.getMessage());
            }
        });
    }
    @Override
    void cancelCollect(String goodSid, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        // The parameters are the same as for addCollect; only the endpoint differs.
        params.put("commodity_id", goodSid);
        new ApiTool<Void>().postApi("Commodity/cancelCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                listenter.onAddCollectFinish(voidMilaTecResponse.getMessage());
            }
        });
    }

}
