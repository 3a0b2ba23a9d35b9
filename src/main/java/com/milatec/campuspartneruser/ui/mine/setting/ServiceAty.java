/*
 * Shows the terms-of-service page, whose HTML comes from the Document/service endpoint.
 * requestData shows progress and posts with no parameters. The callback reads the content string
 * from the nested Content holder and renders it in the bound WebView.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 服务条款
 */
public class ServiceAty extends BaseAty {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("服务条款");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_service;
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {
        showProgress();
        new ApiTool().postApi("Document/service", null, new ApiListener<MilaTecResponse<Content>>() {
            @Override
            public void onComplete(MilaTecResponse<Content> response, Call call, Response response2) {
                // A plain WebViewClient keeps link taps inside this WebView rather than handing
                // them to another app.
                webView.setWebViewClient(new WebViewClient());
                // The HTML is loaded as a string with no base URL, so relative links and images in
                // it have nothing real to resolve against.
                webView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Payload shape of the response: the service text lives in its single content field.
     */
    public class Content {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
