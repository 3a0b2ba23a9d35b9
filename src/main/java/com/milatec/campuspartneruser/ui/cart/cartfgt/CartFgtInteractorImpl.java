/*
 * Sends each cart operation as a POST through ApiTool to a Cart/ or Trade/ endpoint and hands the
 * server's answer to the given listener. Each method builds a fresh HttpParams, posts it, and in
 * the ApiListener's onComplete passes on either the response data or its message. No fields are
 * kept, so calls do not depend on each other and their answers may come back in any order. The
 * listener is only called from onComplete, never directly by the method.
 */
package com.milatec.campuspartneruser.ui.cart.cartfgt;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.cart.CartBean;
import com.milatec.campuspartneruser.bean.cart.ConfirmOrderBean;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CartFgtInteractorImpl implements CartFgtInteractor {


    @Override
    public void loadListData(String user_id, String campus_id, final CartFgtInteractor.OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("campus_id", campus_id);
        Log.e("TAG", "user_id="+user_id+" campus_id="+campus_id);

        // The generic type tells ApiTool how to parse the body; CartBean carries the merchant and
        // item lists that the presenter renders.
        new ApiTool<MilaTecResponse<CartBean>>().postApi("Cart/listing", params, new ApiListener<MilaTecResponse<CartBean>>() {
            @Override
            public void onComplete(MilaTecResponse<CartBean> response, Call call, Response response2) {

                // Only the data payload goes on; the response message is dropped for a list load.
                listenter.onLoadListDataFinish(response.getData());
            }
        });
    }

    @Override
    public void addNumber(String campus_id, String userid, String cart_id, final CartFgtInteractor.OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("cart_id", cart_id);
        params.put("user_id", userid);
        params.put("campus_id", campus_id);
        // A Void payload means only the message is used.
        new ApiTool<MilaTecResponse<Void>>().postApi("Cart/add", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                listenter.onAddminNumberFinish(response.getMessage());
            }
        });
    }

    @Override
    public void ninNumber(String campus_id, String userid, String cart_id, final OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("cart_id", cart_id);
        params.put("user_id", userid);
        params.put("campus_id", campus_id);

        // Same as addNumber except for the endpoint, and it answers through the same callback.
        new ApiTool<MilaTecResponse<Void>>().postApi("Cart/sub", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                listenter.onAddminNumberFinish(response.getMessage());
            }
        });
    }

    @Override
    public void delectCardid(String user_id, String cart_id, final OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("cart_id", cart_id);

        // Removal sends no campus_id; cart_id may be a comma-joined list as the presenter builds
        // it, e.g. "4,7,".
        new ApiTool<MilaTecResponse<Void>>().postApi("Cart/remove", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {

                listenter.onDelectCart(response.getMessage());
            }
        });
    }

    @Override
    public void pitchOn(String campus_id, String user_id, String cart_id, final OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);
        params.put("user_id", user_id);
        params.put("cart_id", cart_id);
        Log.e("tag1"," campus_id="+campus_id+" user_id="+user_id+" cart_id="+cart_id);
        // cart_id may be one id or a comma-joined list, so a single request selects a whole
        // merchant or the whole cart.
        new ApiTool<MilaTecResponse<Void>>().postApi("Cart/pitchOn", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                listenter.onSelectFinish(response.getMessage());
            }
        });
    }

    @Override
    public void pitchOff(String campus_id, String user_id, String cart_id, final OnCartNetWorkFinishListenter listenter) {

        HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);
        params.put("user_id", user_id);
        params.put("cart_id", cart_id);
        params.put("cart_id", cart_id);
        Log.e("tag2"," campus_id="+campus_id+" user_id="+user_id+" cart_id="+cart_id);
        // Deselect mirrors pitchOn and also reports through onSelectFinish, so the listener
        // handles both the same way.
        new ApiTool<MilaTecResponse<Void>>().postApi("Cart/pitchOff", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                listenter.onSelectFinish(response.getMessage());
            }
        });
    }


    @Override
    public void confirMorder(String campus_id, String user_id, String type, final String cart_id, String commodity_id, String specify_id, String num, final OnCartNetWorkFinishListenter listenter) {
        HttpParams params = new HttpParams();

        params.put("campus_id", campus_id); //int 学校
        params.put("user_id", user_id);  //int 用户
        // The presenter passes "cart" here with empty commodity_id, specify_id and num, so the
        // order comes from the cart ids alone.
        params.put("type", type);
        params.put("cart_id", cart_id);      //string 购物车 多个以英文,隔开
        params.put("commodity_id", commodity_id);//int 商品
        params.put("specify_id", specify_id); //int 状态表
        params.put("num", num);  //int 商品数量
        Log.e("tag"," q确认订单 campus_id="+campus_id+" user_id="+user_id+" type="+type+" cart_id="+cart_id+" commodity_id="+commodity_id);
        // Unlike the Cart calls, this one parses a ConfirmOrderBean payload.
        new ApiTool<MilaTecResponse<ConfirmOrderBean>>().postApi("Trade/confirmOrder", params, new ApiListener<MilaTecResponse<ConfirmOrderBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ConfirmOrderBean> confirmOrderBeanMilaTecResponse, Call call, Response response) {
                // cart_id is final so the anonymous listener can capture it and return the same
                // string alongside the parsed order and message.
                listenter.onConfirmOrderFinish(confirmOrderBeanMilaTecResponse.getData(),confirmOrderBeanMilaTecResponse.getMessage(),cart_id);
            }
        });

    }
}
