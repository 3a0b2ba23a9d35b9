/*
 * Shows the "about us" screen. It sets the title and fills its single TextView with the app_name
 * string resource. The screen has no presenter and requests no data.
 */
package com.milatec.campuspartneruser.ui.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.frame.ui.BasePresenter;

/**
 * 关于我们
 */
public class AboutAty extends BaseAty {

    @BindView(R.id.about_content)
    TextView textView;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("关于我们");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_about;
    }

    @Override
    protected void initialized() {
        // The text comes from R.string.app_name, not from a request. It therefore shows the app's
        // name as defined in the resources.
        textView.setText(getString(R.string.app_name));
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
        // This binds textView. Before this call, textView is null.
        ButterKnife.bind(this);
    }
}
