/*
 * Screen for adding, editing or only viewing a frequent traveller (name, mobile, ID number). The
 * Intent extra "data" sets the mode: with no traveller it adds; with one it edits, and "type"
 * equal to "2" makes it view-only. In view-only mode the title changes, the save menu is left out
 * and requestData disables the fields it fills. Saving checks all three fields and posts
 * User/travelPush to add or User/travelEdit to edit, then closes 2000 ms after the response's
 * toast.
 */
package com.milatec.campuspartneruser.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.mine.PersonBean;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功   能: 编辑常用出行人信息页
 */
public class EditPersonAty extends BaseAty {

    @BindView(R.id.vEdit_editperson_Name)
    EditText vEditName;
    @BindView(R.id.vEdit_editperson_Phone)
    EditText vEditPhone;
    @BindView(R.id.vEdit_editperson_IDNumber)
    EditText vEditIDNumber;

    /**
     * A null value means add mode and non-null means edit mode. requestData relies on this being
     * read from "data" in onCreateActivity.
     */
    private PersonBean.ListBean dPersonBean = null;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {

        dPersonBean = (PersonBean.ListBean) getIntent().getSerializableExtra("data");

        if (dPersonBean != null) {
            setTitle("编辑出行人");

            // The null check comes before equals, so a missing "type" extra leaves the edit title
            // in place instead of throwing.
            if(getIntent().getStringExtra("type") != null)
            {
                if(getIntent().getStringExtra("type").equals("2"))
                {
                    setTitle("出行人");
                }
            }

        } else{
            setTitle("添加出行人信息");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_editperson;
    }

    @Override
    protected void initialized() {

        // DigitsKeyListener accepts only characters in this string, so the ID field takes ASCII
        // digits and letters and rejects spaces, hyphens and other characters.
        String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        vEditIDNumber.setKeyListener(DigitsKeyListener.getInstance(digists));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // In view-only mode ("type" equals "2") menu_save is not inflated, so there is no save
        // item to select.
        if(getIntent().getStringExtra("type") != null)
        {
            if(getIntent().getStringExtra("type").equals("2"))
            {
                return super.onCreateOptionsMenu(menu);
            }
        }

        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_register) {
            // The checks run in order (name, phone, ID), and the first empty field shows its toast
            // and returns without a request; a field holding only spaces is left to
            // StringUtils.isEmpty to judge.
            if (StringUtils.isEmpty(Commonly.getViewText(vEditName))) {
                showToast("请输入姓名!");
                return super.onOptionsItemSelected(item);
            }
            if (StringUtils.isEmpty(Commonly.getViewText(vEditPhone))) {
                showToast("请输入手机号码!");
                return super.onOptionsItemSelected(item);
            }

            if (StringUtils.isEmpty(Commonly.getViewText(vEditIDNumber))) {
                showToast("请输入证件号码！");
                return super.onOptionsItemSelected(item);
            }

            // With no traveller passed in, a new record is pushed for the current user; otherwise
            // the existing one is edited.
            if (dPersonBean == null) {      //添加常用出行人信息
                showProgress();

                HttpParams params = new HttpParams();
                params.put("user_id", GetUser.getUserId());
                params.put("name", Commonly.getViewText(vEditName));
                params.put("mobile", Commonly.getViewText(vEditPhone));
                params.put("id_card", Commonly.getViewText(vEditIDNumber));
                new ApiTool().postApi("User/travelPush", params, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
                        // The screen finishes 2000 ms after the server message is shown, not at
                        // once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                });

            } else {//编辑常用出行人信息
                showProgress();

                HttpParams params = new HttpParams();
                params.put("user_id", GetUser.getUserId());
                params.put("name", Commonly.getViewText(vEditName));
                params.put("mobile", Commonly.getViewText(vEditPhone));
                // travel_id from the passed-in traveller tells the server which record to
                // overwrite with the edited name, mobile and ID number.
                params.put("travel_id",dPersonBean.getTravel_id());
                params.put("id_card",Commonly.getViewText(vEditIDNumber));
                new ApiTool().postApi("User/travelEdit", params, new ApiListener<MilaTecResponse<Void>>() {
                    @Override
                    public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                        showToast(voidMilaTecResponse.getMessage());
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

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void requestData() {

        // In add mode the fields stay empty and editable; "type" matters here only when a
        // traveller was passed in.
        if(dPersonBean != null)
        {
            vEditName.setText(dPersonBean.getName());
            vEditPhone.setText(dPersonBean.getMobile());
            vEditIDNumber.setText(dPersonBean.getId_card());
            if (getIntent().getStringExtra("type") != null)
            {
                if(getIntent().getStringExtra("type").equals("2"))
                {
                    // Disabling the three fields together with the missing save item makes "type"
                    // "2" a read-only view.
                    vEditName.setEnabled(false);
                    vEditPhone.setEnabled(false);
                    vEditIDNumber.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
