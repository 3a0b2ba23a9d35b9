/*
 * Sends the goods-list request as a POST to "Commodity/listing" and passes the response's data
 * payload to the listener.
 */
package com.milatec.campuspartneruser.ui.index.shopingselect;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.index.GoodsList;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ShopingSelectInteractorImpl implements ShopingSelectInteractor {
    @Override
    public void getListIng(String campus_id, String scope_id, String sort, String page, String title, String mId,
                           final OnRequestFinishedListener listener) {
        // All six arguments become form parameters, with mId sent under the key "mch_id"; the
        // presenter passes page as a decimal string such as "2" and title as an empty string.
        HttpParams params = new HttpParams();
        params.put("campus_id",campus_id);
        params.put("scope_id",scope_id);
        params.put("sort",sort);
        params.put("page",page);
        params.put("title",title);
        params.put("mch_id",mId);
        Log.e("TAG"," campus_id="+campus_id+" scope_id="+scope_id+" sort="+sort+" page="+page+" title="+title);

        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Commodity/listing", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> e, Call call, Response response) {
                // Only a completed response reaches the listener, which receives e.getData()
                // directly.
                listener.onGetListingFinished(e.getData());
            }
        });
    }

}
