/*
 * Implements the used-market data source with two POST requests through ApiTool. One is a paged
 * listing filtered by category id and sort key; the other is a category list with no parameters.
 * When each request completes, its response data is taken out of the wrapper and passed to the
 * matching listener method.
 */
package com.milatec.campuspartneruser.ui.gm.usedmaeket;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.adapter.gm.ClassifyBean;
import com.milatec.campuspartneruser.bean.gm.MyReleaseBean;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class UsedMarketInteractorImpl extends UsedMarketInteractor {

    @Override
    void getListData(String rastro_type_id, String sort, String page, final OnUsedMarketListenter listenter) {
        HttpParams params = new HttpParams();
        params.put("rastro_type_id", rastro_type_id);
        params.put("user_id", "");
        params.put("sort",sort);
        // The page arrives already converted to a string by the caller, for example "2" after one
        // load-more.
        params.put("page",page);
        new ApiTool<MilaTecResponse<MyReleaseBean>>().postApi("Rastro/listing", params, new ApiListener<MilaTecResponse<MyReleaseBean>>() {
            @Override
            public void onComplete(MilaTecResponse<MyReleaseBean> myReleaseBean, Call call, Response response) {
                listenter.onLoadListDataFinish(myReleaseBean.getData());
            }
        });
    }

    @Override
    void getClassList(final OnUsedMarketListenter listenter) {
        // Sent with null parameters, so the category request carries no fields.
        new ApiTool<MilaTecResponse<ClassifyBean>>().postApi("Rastro/categories", null, new ApiListener<MilaTecResponse<ClassifyBean>>() {
            @Override
            public void onComplete(MilaTecResponse<ClassifyBean> classifyBean, Call call, Response response) {
                listenter.onLoadClassListFinish(classifyBean.getData());
            }
        });
    }
}
