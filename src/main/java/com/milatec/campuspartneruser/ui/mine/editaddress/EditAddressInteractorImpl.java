/*
 * Sends address forms to the backend through ApiTool. Each method copies its arguments into
 * HttpParams under the server's field names and posts them, to "Addr/push" for a new address or
 * "Addr/edit" for an existing one. The response message is then handed to the listener. Only
 * onComplete is overridden here.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class EditAddressInteractorImpl implements EditAddressInteractor {

    @Override
    public void addNewAddress(String user_id, String name, String mobile, String campusid, String ress, String is_def, final OnRequestFinishedListener listener) {
        Log.e("TAG", "DADSSSDFA=addNewAddress");
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("campusid", campusid);
        params.put("ress", ress);
        params.put("is_def", is_def);

        // The response carries no payload. Only its message is passed on, and the listener is
        // called on every onComplete.
        new ApiTool<MilaTecResponse<Void>>().postApi("Addr/push", params,new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response1) {
                Log.e("TAG", "DADSSSDFA=" + response.getMessage());
                listener.onSaveAddressFinished(response.getMessage());
            }


        });
    }

    @Override
    public void editAddress(String user_id, String addid, String name, String mobile, String campusid, String ress, String is_def, final OnRequestFinishedListener listener) {
        // Logs the campus id and user id that are about to be sent.
        Log.e("tag"," 地址id campusid="+campusid+ "  user_id="+user_id);

        Log.e("TAG", "DADSSSDFA=addNewAddress");
        HttpParams params = new HttpParams();
        params.put("user_id", user_id);
        // The server takes the address id under the key "addr_id".
        params.put("addr_id", addid);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("campusid", campusid);
        params.put("ress", ress);
        params.put("is_def", is_def);

        new ApiTool<MilaTecResponse<Void>>().postApi("Addr/edit", params,new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response response1) {
                Log.e("TAG", "DADSSSDFA=" + response.getMessage());
                listener.onSaveAddressFinished(response.getMessage());
            }

        });
    }
}
