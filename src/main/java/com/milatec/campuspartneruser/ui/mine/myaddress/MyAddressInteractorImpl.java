/*
 * Performs the address requests by posting HttpParams to the Addr endpoints through ApiTool and
 * forwarding each result to the listener passed in. The list call forwards the response data,
 * while delete and set-default forward only the response message. Nothing is stored between calls,
 * so only the listener carries results back.
 */
package com.milatec.campuspartneruser.ui.mine.myaddress;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyAddressInteractorImpl implements MyAddressInteractor {

    @Override
    public void getAddressList(String user_id, final OnRequestFinishedListener listener) {

        Log.e( "TAG",
               "uSERID="+user_id );
        HttpParams params = new HttpParams();
        params.put( "user_id", user_id );
        new ApiTool<MilaTecResponse<Address>>().postApi( "Addr/listing", params,
                                                        new ApiListener<MilaTecResponse<Address>>() {
            @Override
            public void onComplete(MilaTecResponse<Address> addressResponse, Call call, Response response) {
                Log.e( "TAG",
                       "uSERID="+ addressResponse.getData() );
                // The whole data object goes to the listener, which takes the list out of it.
                listener.OnGetAddressListFinished(addressResponse.getData());

            }
        } );
    }

    @Override
    public void deleteAddress(String user_id, String address_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put( "user_id", user_id );
        // The server field is addr_id, while the interface parameter is address_id.
        params.put( "addr_id", address_id );
        new ApiTool<MilaTecResponse<MilaTecResponse<Void>>>().postApi( "Addr/remove", params,
                                                                     new ApiListener<MilaTecResponse<MilaTecResponse<Void>>>() {
@Override
public void onComplete(MilaTecResponse<MilaTecResponse<Void>> milaTecResponse, Call call, Response response) {

    // Only the outer response's message reaches the listener; the nested type parameter is never
    // read.
    listener.onDeleteAddressListFinished(milaTecResponse.getMessage());
}
                                                                            } );


    }




    @Override
    public void setDefaultAddress(String member_id,String address_id,final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // member_id goes out under the user_id key, the same key the other two requests use.
        params.put( "user_id",member_id );
        params.put( "addr_id",address_id );
        // is_def is always "1", so this request can only mark an address as default, not clear it.
        params.put( "is_def","1" );
        Log.e( "tag","dasfasdf  ssss" );
        new ApiTool<MilaTecResponse<Void>>().postApi( "Addr/setDefault", params, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        Log.e( "tag","dasfasdf  ssss="+voidMilaTecResponse.getMessage());
                        // The listener gets only the message; which item became default is tracked
                        // by the presenter.
                        listener.onSetDefaultAddressFinished(voidMilaTecResponse.getMessage());
                    }

        });
    }
}
