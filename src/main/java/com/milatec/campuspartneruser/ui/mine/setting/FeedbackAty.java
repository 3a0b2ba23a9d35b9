/*
 * Feedback screen that sends the user's typed text to the Feedback/send endpoint. A tap on the
 * submit button, wired by the generated binding, calls submitData. submitData checks the content
 * field, shows progress and posts the user id and content. It then shows the server's message as a
 * toast and closes the screen two seconds later. Nothing loads up front, since requestData is
 * empty.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;
import cn.elbelor.android.common.view.FButton;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackAty extends BaseAty {


    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_phone)
    EditText feedbackPhone;
    @BindView(R.id.feedback_submit)
    FButton feedbackSubmit;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_feedback;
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

    }

    public void submitData() {
        // When the content field's text is empty, only a toast is shown and no request is made.
        if (StringUtils.isEmpty(Commonly.getViewText(feedbackContent))) {
            showToast("请输入反馈的内容！");
        } else {
            showProgress();
            HttpParams params = new HttpParams();
            params.put("user_id", GetUser.getUserId());
            params.put("content", Commonly.getViewText(feedbackContent));
            new ApiTool().postApi("Feedback/send", params, new ApiListener<MilaTecResponse<Void>>() {
                @Override
                public void onComplete(MilaTecResponse<Void> response, Call call, Response response2) {
                    showToast(response.getMessage());
                    // The Handler delays finish by 2000 ms, so the returned message shows before
                    // the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It looks views up in the window's decor view and
        // throws if feedback_content, feedback_phone or feedback_submit is not there yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.feedback_submit})
    public void onViewClicked() {
        submitData();
    }
}
