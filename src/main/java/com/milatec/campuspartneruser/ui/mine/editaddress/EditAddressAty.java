/*
 * Runs the screen for adding or editing a delivery address. The activity binds its form views and
 * passes the launch extras "type" and "data" to EditAddressPresenterImpl. It then renders whatever
 * the presenter requests through the EditAddressView callbacks. The area is picked in
 * AreaSelectAty under request code 1, and its result returns through onActivityResult to
 * presenter.result, which calls showArea. Tapping save reads every field and hands the values to
 * the presenter, which validates them, submits them, and on completion calls onSaveAddressFinished
 * to close the screen.
 */
package com.milatec.campuspartneruser.ui.mine.editaddress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;

import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.Address;
import com.milatec.campuspartneruser.bean.mine.SelectAreaBean;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.ui.index.areaselect.AreaSelectAty;
import com.milatec.frame.tool.Commonly;

public class EditAddressAty extends BaseAty<EditAddressView, EditAddressPresenterImpl> implements EditAddressView {


    /**
     * 姓名
     */
    @BindView(R.id.edit_editaddress_name)
    EditText vEditName;
    /**
     * 手机号
     */
    @BindView(R.id.edit_editaddress_phone)
    EditText vEditPhone;
    /**
     * 所属区域
     */
    @BindView(R.id.tv_editaddress_area)
    TextView vTvArea;
    /**
     * 选择地区
     */
    @BindView(R.id.linear_editaddress_area)
    LinearLayout vLinearArea;
    /**
     * 详细地址
     */
    @BindView(R.id.edit_editaddress_info)
    EditText vEditInfo;
    /**
     * 设为默认地址
     */
    @BindView(R.id.address_detail_default)
    CheckBox listitemAddressDefault;
    /**
     * 保存
     */
    @BindView(R.id.tv_editaddress_save)
    TextView vTvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers from this activity's window. Any required
        // id that is missing from the layout makes the lookup throw.
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

        // When the extra is absent, "type" defaults to -1. The presenter treats only 1 as add
        // mode, so -1 or any other value opens the screen in edit mode.
        presenter.setType(getIntent().getIntExtra("type", -1));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_editaddress;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected EditAddressPresenterImpl getPresenter() {
        return new EditAddressPresenterImpl();
    }

    @Override
    protected void requestData() {

        // The presenter reads this address only outside add mode, where it copies the ids and
        // fills the form.
        presenter.loadAddress((Address.list) getIntent().getSerializableExtra("data"));

    }

    @OnClick({R.id.linear_editaddress_area, R.id.tv_editaddress_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_editaddress_area:
                // "type" is passed as the string "1" rather than an int. Request code 1 is the
                // only one presenter.result acts on.
                Intent it = new Intent(this, AreaSelectAty.class);
                it.putExtra("type", "1");
                startActivityForResult(it, 1);
                break;
            case R.id.tv_editaddress_save:

                // The checkbox is sent as "1" or "0". The area argument is the displayed title and
                // is only checked for emptiness; the campus id actually sent is kept in the
                // presenter.
                presenter.saveAdderss(Commonly.getViewText(vEditName), Commonly.getViewText(vEditPhone), vTvArea.getText().toString(), Commonly.getViewText(vEditInfo), listitemAddressDefault.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void setTitles(String title) {
        setTitle(title);
    }

    @Override
    public void openSelectCity() {

    }

    @Override
    public void showAddressDetail(Address.list d) {
        vEditName.setText(d.getName());
        // Puts the cursor at the end of the prefilled name.
        vEditName.setSelection(Commonly.getViewText(vEditName).length());
        vEditPhone.setText(d.getMobile());
        vTvArea.setText(d.getCampus_title());
        vEditInfo.setText(d.getRess());

        // The box is ticked only when is_def equals "1".
        listitemAddressDefault.setChecked(StringUtils.equals(d.getIs_def(), "1"));
    }

    @Override
    public void onSaveAddressFinished() {

        // Finishing waits 2000 ms when the app config enables the snackbar, and 0 ms otherwise.
        // The Handler attaches to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
    }

    @Override
    public void showEmptyError(EmptyError code, String message) {
        switch (code) {
            case NAME:
                vEditName.setError(message);
                break;
            case PHONE:
                vEditPhone.setError(message);
                break;
            case AREA:
                // A plain TextView is not focusable by default, so it is made focusable and given
                // focus for the error to show on it.
                vTvArea.setError(message);
                vTvArea.setFocusable(true);
                vTvArea.setFocusableInTouchMode(true);
                vTvArea.requestFocus();
                break;
            case DETAIL:
                vEditInfo.setError(message);
                break;
        }
    }

    @Override
    public void showArea(SelectAreaBean.list area) {
        vTvArea.setText(area.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the presenter sees the area picker's result.
        presenter.result(requestCode, resultCode, data);
    }
}
