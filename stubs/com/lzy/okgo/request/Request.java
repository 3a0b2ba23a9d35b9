// Stand-in for OkGo's Request: what ApiListener.onStart is told about a request about to be sent (its url and params).
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

public class Request<T, R extends Request> {

    private final String url;
    private final HttpParams params;

    public Request(String url, HttpParams params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }
}
