package com.milatec.campuspartneruser.ui.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.adapter.NoRed;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.customview.recycview.ChatAty;
import com.milatec.campuspartneruser.ui.mine.UsedMessageListAty;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息
 */
public class MessageAty extends BaseAty {
    @BindView(R.id.linear_message_used)
    LinearLayout vLinearMessageUsed;
    @BindView(R.id.linear_message_kehu)
    LinearLayout vLinearMessageKehu;
    @BindView(R.id.linear_message_system)
    LinearLayout vLinearMessageSystem;
    @BindView(R.id.tv_message_nored2)
    TextView vTvNoRed2;
    @BindView(R.id.tv_message_nored3)
    TextView vTvNoRed3;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("消息");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_messageaty;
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
        loadNoRedMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @OnClick({R.id.linear_message_used, R.id.linear_message_system, R.id.linear_message_kehu})
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.linear_message_kehu://客服
                Bundle chatBundle=new Bundle();
                chatBundle.putString("isShop","ss");
                Intent intent = new IntentBuilder(this)
                        .setTargetClass(ChatAty.class) //		设置目标class
                        .setTitleName("在线客服")//设置标题
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")// 		设置商家客服IM账号
                        .setBundle(chatBundle)//设置bundle
                        .build();//生成Intent对象
                startActivity(intent);
                break;
            case R.id.linear_message_used://历史咨询
                startActivity(UsedMessageListAty.class,null);
                break;
            case R.id.linear_message_system://系统消息
                bundle.putString("type","2");
                startActivity(MessageListAty.class,bundle);
                break;
        }
    }

    public boolean dsgas(){
        return true;
    }
    //获取未读消息
    //接口：Newsletter/messageUnread  参数：user_id
    public void loadNoRedMessage() {
        if(LoginStatus.isLogin()){
            HttpParams params=new HttpParams();
            params.put("user_id",GetUser.getUserId());
            new ApiTool<MilaTecResponse<NoRed>>().postApi("Newsletter/messageUnread", params, new ApiListener<MilaTecResponse<NoRed>>() {
                @Override
                public void onComplete(MilaTecResponse<NoRed> noRedMilaTecResponse, Call call, Response response) {
                    vTvNoRed3.setVisibility((StringUtils.isEmpty(noRedMilaTecResponse.getData().getUnread_count())  || noRedMilaTecResponse.getData().getUnread_count().equals("0"))?View.GONE:View.VISIBLE);
                    vTvNoRed2.setVisibility((StringUtils.isEmpty(noRedMilaTecResponse.getData().getUnread_query())  || noRedMilaTecResponse.getData().getUnread_query().equals("0"))?View.GONE:View.VISIBLE);

                    vTvNoRed3.setText(noRedMilaTecResponse.getData().getUnread_count());
                    vTvNoRed2.setText(noRedMilaTecResponse.getData().getUnread_query());
                }
            });
        }
    }
}
