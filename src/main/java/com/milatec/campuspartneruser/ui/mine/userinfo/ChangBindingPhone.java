/*
 * A screen that inflates the same change-phone layout as ChangePhoneAty and binds its phone field,
 * code field, get-code button and next button. Taps on the two buttons reach onViewClicked, whose
 * cases take no action, and every lifecycle hook here is empty.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.frame.ui.BasePresenter;

public class ChangBindingPhone extends BaseAty {
    @BindView(R.id.vEdit_changphne_phone)
    EditText vEditChangphnePhone;
    @BindView(R.id.vTv_changphne_getCode)
    TextView vTvChangphneGetCode;
    @BindView(R.id.vEdit_changphne_code)
    EditText vEditChangphneCode;
    @BindView(R.id.vFbtn_changphne_next)
    TextView vFbtnChangphneNext;

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_changephone;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means the base activity gets no presenter for this screen.
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four bound fields and wires onViewClicked to both buttons; the views are
        // looked up in the window, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.vTv_changphne_getCode, R.id.vFbtn_changphne_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vTv_changphne_getCode:

                break;
            case R.id.vFbtn_changphne_next:

                break;
        }
    }
}
