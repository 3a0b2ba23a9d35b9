/*
 * Settings screen with two entries. Its @OnClick handler opens FeedbackAty or AboutAty depending
 * on the id of the tapped view. There is no presenter and no data request.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.frame.ui.BasePresenter;

/**
 * 设置
 */
public class SettingsAty extends BaseAty {

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("设置");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_setting;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This wires the setting_feedback and setting_about clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.setting_feedback, R.id.setting_about})
    public void onViewClicked(View view) {
        // Only the two bound ids reach this method. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.setting_feedback:
                startActivity(FeedbackAty.class, null);
                break;
            case R.id.setting_about:
                startActivity(AboutAty.class, null);
                break;
        }
    }
}
