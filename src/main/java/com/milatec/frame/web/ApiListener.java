/*
 * Callbacks that ApiTool invokes: onStart before sending, then onComplete or onError on the main
 * thread. Subclasses must implement onComplete, while the default onError shows a toast on
 * whatever page AppManager.instance holds.
 */
package com.milatec.frame.web;

import com.lzy.okgo.request.Request;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BaseView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调，在主线程调用。T 为返回的数据模型（MilaTecResponse&lt;X&gt;），由子类的泛型参数决定
 */
public abstract class ApiListener<T> {

    /* 请求开始 */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /* 请求成功 */
    public abstract void onComplete(T t, Call call, Response response);

    /* 请求失败：默认在当前页面提示 */
    public void onError(String message, Call call, Response response) {
        if (AppManager.instance instanceof BaseView) {
            ((BaseView) AppManager.instance).showToast(message);
        }
    }
}
