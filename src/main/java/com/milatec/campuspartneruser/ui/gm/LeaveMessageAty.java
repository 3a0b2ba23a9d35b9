/*
 * Lets the user type a message and send it from the toolbar menu to the Newsletter/queryToUser
 * endpoint. A text watcher keeps a live "length/120" counter beside the input. The submit item
 * posts the current user id, the recipient id from the launching intent's "to_user_id" extra, and
 * the text. When the server replies, its message is shown and the screen closes two seconds later.
 */
package com.milatec.campuspartneruser.ui.gm;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.campuspartneruser.util.TextWatchers;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class LeaveMessageAty extends BaseAty {


    @BindView(R.id.vTv_leaveMessage_number)
    TextView vTvLeaveMessageNumber;
    @BindView(R.id.vEdit_laveMessage_content)
    EditText vEditLaveMessageContent;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("留言");
        // vEditLaveMessageContent must already be bound when this runs. The counter is recomputed
        // from the field's text after each edit, so "hello" shows "5/120".
        vEditLaveMessageContent.addTextChangedListener(new TextWatchers() {
            @Override
            public void change(Editable s) {
                vTvLeaveMessageNumber.setText(Commonly.getViewText(vEditLaveMessageContent).length()+"/120");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_leavemessage;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the submit item whose id onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_sub, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sub:
                /** 提交 */
                if (StringUtils.isEmpty(Commonly.getViewText(vEditLaveMessageContent))){
                    // Empty input stops here with a prompt, before any progress indicator or
                    // request starts.
                    showToast("请输入留言内容");
                    return super.onOptionsItemSelected(item);
                }
                showProgress();
                // Parameters for the POST; to_user_id is whatever the caller put in the intent
                // extra, and it may be absent if the caller set none.
                HttpParams params = new HttpParams();
                params.put("user_id", GetUser.getUserId());
                params.put("to_user_id", getIntent().getStringExtra("to_user_id"));
                params.put("message", Commonly.getViewText(vEditLaveMessageContent));
                new ApiTool<>().postApi("Newsletter/queryToUser", params, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        // Waiting 2000 ms before finish leaves the server's message visible before
                        // the screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },2000);
                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
