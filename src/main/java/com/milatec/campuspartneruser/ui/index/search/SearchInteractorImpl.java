/*
 * Implements the search data calls. Hot words and content searches post to the server through
 * ApiTool and pass the response's data to the listener in onComplete. Recent searches come from
 * local storage through RecentlySearch and are handed to the listener synchronously. The two
 * content searches send the same fields to the same endpoint and differ only in the bean type the
 * reply is parsed into.
 */
package com.milatec.campuspartneruser.ui.index.search;

import android.content.Context;
import android.util.Log;

import cn.elbelor.android.common.util.ListUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.bean.index.SearchRequsetBean;
import com.milatec.campuspartneruser.bean.index.SearchRequsetSopBean;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBeanTop;
import com.milatec.campuspartneruser.util.RecentlySearch;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchInteractorImpl implements SearchInteractor {


    @Override
    public void getHotList(String m_id, OnRequestFinishedListener listener) {
        // The hot-words request is posted with an empty parameter set; m_id is not put into it.
        HttpParams params = new HttpParams();
        new ApiTool<MilaTecResponse<SearchHistoryBeanTop>>().postApi("Appdata/hotwords", params, new ApiListener<MilaTecResponse<SearchHistoryBeanTop>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchHistoryBeanTop> searchHistoryBeanTopMilaTecResponse, Call call, Response response) {
                // The reply is unwrapped twice, response data then its list, so the listener gets
                // the bare SearchHistoryBean list.
                listener.OnGetHotSearchFinished(searchHistoryBeanTopMilaTecResponse.getData().getList());
            }
        });
    }

    @Override
    public void getRecentlyList(Context context, OnRequestFinishedListener listener) {
        Log.e("TAG", "getRecentlyList1000");
        // Read on the calling thread, so the listener runs before this method returns and the
        // presenter has the list right away.
        List<SearchHistoryBean> list = RecentlySearch.get(context);
        // ListUtils.getSize is used so the log line also covers a missing list.
        Log.e("TAG", " 获取的数据数量=" + ListUtils.getSize(list));
        listener.OnCgtHistotySearchFinished(list);
    }

    @Override
    public void getSearchList(String search, OnRequestFinishedListener listener) {
        List<SearchHistoryBean> li = new ArrayList<>();
        li.add(new SearchHistoryBean("slsllsls", "314351313"));
        li.add(new SearchHistoryBean("slsllsls2", "314351313"));
        li.add(new SearchHistoryBean("slsllsls3", "314351313"));
        li.add(new SearchHistoryBean("slsllsls4", "314351313"));
        listener.OnCgtSearchReuqstFinished(li);
    }

    @Override
    public void searchContent(String campus_id, String search, String page, OnRequestFinishedListener listener) {
        // campus_id, type, search and page make up the request body; the page is given as a
        // string, such as "1".
        HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);//当前绑定的校园id
        params.put("type", "mch");//mch商家
        params.put("search", search);//代表搜索的内容
        params.put("page", page);//页数
        new ApiTool<MilaTecResponse<SearchRequsetBean>>().postApi("Appdata/search", params, new ApiListener<MilaTecResponse<SearchRequsetBean>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchRequsetBean> searchRequsetBeanMilaTecResponse, Call call, Response response) {
                // Only the data part of the response reaches the listener, through the
                // SearchRequsetBean overload.
                listener.OnSearchContent(searchRequsetBeanMilaTecResponse.getData());
            }
        });
    }


    @Override
    public void searchContentCommodity(String campus_id, String search, String page, OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("campus_id", campus_id);//当前绑定的校园id
        params.put("type", "mch");//mch商家
        params.put("search", search);//代表搜索的内容
        params.put("page", page);//页数
        // Same endpoint and fields as searchContent; parsing into SearchRequsetSopBean routes the
        // result to the other OnSearchContent overload.
        new ApiTool<MilaTecResponse<SearchRequsetSopBean>>().postApi("Appdata/search", params, new ApiListener<MilaTecResponse<SearchRequsetSopBean>>() {
            @Override
            public void onComplete(MilaTecResponse<SearchRequsetSopBean> searchRequsetBeanMilaTecResponse, Call call, Response response) {
                listener.OnSearchContent(searchRequsetBeanMilaTecResponse.getData());
            }
        });

    }
}
