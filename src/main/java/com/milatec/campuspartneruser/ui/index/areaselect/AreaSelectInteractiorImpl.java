/*
 * Posts longitude, latitude and search as request parameters to Appdata/campus and passes the data
 * from the response to the given listener.
 */
package com.milatec.campuspartneruser.ui.index.areaselect;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AreaSelectInteractiorImpl implements AreaSelectInteractior {
    @Override
    public void getSelectArea(String longitude, String latitude, String search, final OnRequestFinishedListener onRequestFinishedListener) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("longitude", longitude);
            httpParams.put("latitude", latitude);
            httpParams.put("search", search);
            // Only onComplete is overridden, so the listener is called only on that path;
            // response.getData() is passed on as is, and any checks on it are left to the
            // listener.
            new ApiTool().postApi("Appdata/campus", httpParams, new ApiListener<MilaTecResponse<SelectAreaBean>>() {
                @Override
                public void onComplete(MilaTecResponse<SelectAreaBean> response, Call call, Response response1) {
                    onRequestFinishedListener.OnGetDataFinished(response.getData());
                }
            });
    }
}
