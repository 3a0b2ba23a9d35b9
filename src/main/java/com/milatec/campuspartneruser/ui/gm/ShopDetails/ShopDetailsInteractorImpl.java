/*
 * Sends each shop-details request as a POST through ApiTool and passes the decoded MilaTecResponse
 * to the listener when onComplete fires. Each method builds a fresh HttpParams, fills its form
 * fields, posts to one endpoint path and returns at once. Detail loading hands back the bean. Cart
 * and collect calls hand back only the server message. Order confirmation hands back the bean, the
 * message and the cart id it was given. No state is kept between calls, so any call can run in any
 * order.
 */
package com.milatec.campuspartneruser.ui.gm.ShopDetails;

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

public class ShopDetailsInteractorImpl extends ShopDetailsInteractor {
    @Override
    void loadData(String id, String see_id, final OnGetDataFinishListenter listenter) {

        HttpParams params = new HttpParams();
        Log.e("TAGA","开始请求 commodity_id="+id+" user_id="+GetUser.getUserId());
        params.put("commodity_id", id);
        // The form key is "seed_id", although the parameter is named see_id.
        params.put("seed_id", see_id);
        // The user id is read from GetUser here rather than taken as a parameter, unlike
        // addShopCart and getShop.
        params.put("user_id", GetUser.getUserId());
        new ApiTool<ShopDetailsBean>().postApi("Commodity/details", params, new ApiListener<MilaTecResponse<ShopDetailsBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ShopDetailsBean> shopDetailsBeanMilaTecResponse, Call call, Response response) {
                // Only the data part of the response is passed on, so the listener never sees the
                // message of a detail load.
                listenter.OnGetDataFinish(shopDetailsBeanMilaTecResponse.getData());
            }
        });

    }

    @Override
    void addShopCart(String user_id, String commodity_id, String specify_id, String num, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("commodity_id", commodity_id);
        params.put("specify_id", specify_id);
        params.put("num", num);
        new ApiTool<Void>().postApi("Cart/push", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The body is typed Void, so the server message is the only result forwarded.
                listenter.OnAddShopCartFinilsh(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    void getShop(String campus_id, String user_id, String type, final  String cart_id, String commodity_id, String specify_id, String num, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);
        params.put("user_id", user_id);
        params.put("type", type);
        // cart_id is final so the callback below can hand the same value back to onArrFinish
        // unchanged.
        params.put("cart_id", cart_id);
        params.put("commodity_id", commodity_id);
        params.put("specify_id", specify_id);
        params.put("num", num);
        new ApiTool<ConfirmOrderBean>().postApi("Trade/confirmOrder", params, new ApiListener<MilaTecResponse<ConfirmOrderBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ConfirmOrderBean> confirmOrderBeanMilaTecResponse, Call call,   Response response) {

                // Data, message and the original cart_id all go to the listener, which then has
                // what it needs to open the order screen.
                listenter.onArrFinish(confirmOrderBeanMilaTecResponse.getData(),confirmOrderBeanMilaTecResponse.getMessage(),cart_id);
            }
        });
    }

    @Override
    void addCollect(String commodity_id, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("commodity_id", commodity_id);
        new ApiTool<Void>().postApi("Commodity/collect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // Uses the same user lookup as loadData, so collect state is tied to the logged-in
                // user.
                listenter.onAddCollectFinish(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    void cancelCollect(String commodity_id, final OnGetDataFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("commodity_id", commodity_id);
        new ApiTool<Void>().postApi("Commodity/cancelCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // Reports through onAddCollectFinish as well, so the presenter handles collect and
                // uncollect results with one callback.
                listenter.onAddCollectFinish(voidMilaTecResponse.getMessage());
            }
        });

    }
}
