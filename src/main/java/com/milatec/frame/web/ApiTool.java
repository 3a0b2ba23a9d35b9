/*
 * Sends API calls as POST requests through one shared OkHttp client. The URL is the configured
 * base followed by path, and the body is a form or, when files are present, multipart. A reply is
 * parsed first as a SimpleResponse to read flag and message, then, on "success", into the
 * listener's own type argument. Network failure, a rejected flag, a parse error and success each
 * go through finish, which posts to the main thread, closes the progress dialog of the page that
 * started the call, and then calls the listener.
 */
package com.milatec.frame.web;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.ui.BaseView;
import com.milatec.frame.web.modle.MilaTecResponse;
import com.milatec.frame.web.modle.SimpleResponse;

import org.xutils.x;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口请求：POST 到根地址 + path，带文件时用 multipart。请求的 tag 是发起请求的页面；
 * 请求结束时关闭该页面的等待框，再在主线程回调 listener
 */
public class ApiTool<T> {

    /**
     * One client for all calls, so they share its connection pool and threads.
     */
    static final OkHttpClient client = new OkHttpClient();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This adapter lets a listener use MilaTecResponse<Void>: any data value is skipped and read
     * as null, and writing emits null.
     */
    private static final Gson gson = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    public <R> void postApi(String path, HttpParams params, final ApiListener<R> listener) {
        // Plain concatenation adds no slash, so either the base or the path must carry it.
        String url = x.dataSet().getUrls().getBaseUrl() + path;
        // Captured now rather than when the reply arrives, so the dialog closed belongs to the
        // page that sent the request even if another page has become current since.
        final Object page = AppManager.instance;
        listener.onStart(new com.lzy.okgo.request.Request<R, com.lzy.okgo.request.Request>(url, params));
        Request request = new Request.Builder().url(url).post(body(params)).tag(page).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(page, listener, null, "网络连接失败，请稍后重试", call, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    // The first parse reads only flag and message. Text that is not JSON throws,
                    // and an empty body yields null, so reading the flag throws
                    // NullPointerException; both are caught below.
                    SimpleResponse simple = gson.fromJson(json, SimpleResponse.class);
                    if ("success".equals(simple.flag)) {
                        // A second parse of the same text builds the listener's declared type.
                        R result = gson.fromJson(json, dataType(listener));
                        finish(page, listener, result, null, call, response);
                    } else {
                        finish(page, listener, null, simple.message, call, response);
                    }
                } catch (RuntimeException e) {
                    // Catches runtime errors such as JsonSyntaxException and reports them with a
                    // fixed message.
                    finish(page, listener, null, "数据解析失败", call, response);
                }
            }
        });
    }

    private static <R> void finish(final Object page, final ApiListener<R> listener, final R result,
                                   final String error, final Call call, final Response response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, as dialogs and toasts need; the progress is removed
                // before either callback runs.
                if (page instanceof BaseView) {
                    ((BaseView) page).removeProgress();
                }
                // onComplete runs when no error text was passed; otherwise onError receives the
                // text.
                if (error == null) {
                    listener.onComplete(result, call, response);
                } else {
                    listener.onError(error, call, response);
                }
            }
        });
    }

    /* listener 的泛型参数，没有时按 MilaTecResponse 解析 */
    private static Type dataType(ApiListener<?> listener) {
        // Reads the type argument on the listener's direct superclass: for new
        // ApiListener<MilaTecResponse<User>>(){} this is MilaTecResponse<User>, so Gson builds
        // data as User.
        Type type = listener.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // A listener class without a type argument on its direct superclass gets raw
        // MilaTecResponse, and Gson then builds data with its default types such as maps and
        // lists.
        return MilaTecResponse.class;
    }

    private static RequestBody body(HttpParams params) {
        FormBody.Builder form = new FormBody.Builder();
        // No params sends an empty form body.
        if (params == null) {
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                // Each text value goes into both builders, with null stored as an empty string,
                // because which body is sent is known only after the files are checked.
                form.add(entry.getKey(), value == null ? "" : value);
                multipart.addFormDataPart(entry.getKey(), value == null ? "" : value);
            }
        }
        // Without files the request is a URL-encoded form.
        if (params.fileParamsMap.isEmpty()) {
            return form.build();
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                // Each file becomes a part under its key, carrying the file's own name and a
                // generic binary type; params name=a and img=[f.jpg] give a name part and an img
                // part with filename f.jpg.
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return multipart.build();
    }
}
