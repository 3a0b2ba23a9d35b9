/*
 * Sends the order-list, confirm and delete requests as POSTs through ApiTool, each carrying the
 * current user id from GetUser, and hands the parsed reply to the listener. Only onComplete is
 * overridden, so on failure the listener receives nothing, and what happens instead is left to
 * ApiListener's default behaviour.
 */
package com.milatec.campuspartneruser.ui.order.framgent;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.order.OrderBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class OrderAllFgtInteractiorImpl implements OrderAllFgtInteractior {


    /**
     * 加载列表数据
     */
    @Override
    public void getListData(String type, String p, final OnOrderAllFinishListenter onOrderAllFinishListenter) {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("type", type);
        // The page number travels as a string; the presenter starts it at 1.
        params.put("page", p);
        Log.e("TAG", "getListData params=" + params.toString());
        new ApiTool<>().postApi("Trade/listing", params, new ApiListener<MilaTecResponse<OrderBean>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderBean> response, Call call, Response response2) {
                // Passes on only the list inside OrderBean, so any other fields of the reply stop
                // here.
                onOrderAllFinishListenter.onGetListDataFinish(response.getData().getList());
            }
        });
    }

    @Override
    public void confirmCompleted(String trade_no, final OnOrderAllFinishListenter onOrderAllFinishListenter) {
        HttpParams params = new HttpParams();
        params.put("trade_no", trade_no);
        params.put("user_id", GetUser.getUserId());
        // The same endpoint the fragment posts to directly when the user confirms completion.
        new ApiTool<>().postApi("Trade/done", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                // Forwards only the server's message text.
                onOrderAllFinishListenter.onConfirmCompleted(response.getMessage());
            }
        });
    }

    @Override
    public void deleteOrder(String trade_no, final OnOrderAllFinishListenter onOrderAllFinishListenter) {
        HttpParams params = new HttpParams();//删除当前点击数据
        params.put("user_id", GetUser.getUserId());
        params.put("trade_no", trade_no);
        new ApiTool<>().postApi("Trade/delete", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                // The presenter reloads the list when it receives this message.
                onOrderAllFinishListenter.onDeleteCompleted(response.getMessage());
            }
        });
    }
}
