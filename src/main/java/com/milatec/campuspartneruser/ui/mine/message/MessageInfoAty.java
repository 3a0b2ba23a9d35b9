package com.milatec.campuspartneruser.ui.mine.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.message.MessageBean;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息详情
 */
public class MessageInfoAty extends BaseAty {

    @BindView(R.id.vtv_messageinfo_name)
    TextView vtvMessageinfoName;
    @BindView(R.id.vtv_messageinfo_content)
    WebView vtvMessageinfoContent;
    @BindView(R.id.vtv_messageinfo_time)
    TextView vtvMessageinfoTime;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_messageinfo;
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
        loadMessageInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void loadMessageInfo() {
        HttpParams params = new HttpParams();
        params.put("user_id", GetUser.getUserId());
        params.put("message_id", getIntent().getStringExtra("message_id"));
        new ApiTool<MilaTecResponse<MessageBean.ListMesage>>().postApi("Newsletter/messageDetails", params, new ApiListener<MilaTecResponse<MessageBean.ListMesage>>() {
            @Override
            public void onComplete(MilaTecResponse<MessageBean.ListMesage> listMesageMilaTecResponse, Call call, Response response) {
                vtvMessageinfoName.setText(listMesageMilaTecResponse.getData().getTitle());
                vtvMessageinfoTime.setText(listMesageMilaTecResponse.getData().getCreate_time());
                vtvMessageinfoContent.loadDataWithBaseURL(null, listMesageMilaTecResponse.getData().getContent(),"text/html", "utf-8",null);
                vtvMessageinfoContent.getSettings().setJavaScriptEnabled(true);
                vtvMessageinfoContent.setWebChromeClient(new WebChromeClient());
            }
        });
    }
}
