/*
 * Lets the user edit their display name. The field is filled from the cached user in DataSet, and
 * the save entry of the options menu posts the new name together with the user id. On completion
 * the cached User is updated and handed to the application, the shared refresh flag is raised, and
 * the screen closes.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.elbelor.android.common.util.StringUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ReviseNameAty extends BaseAty {
    @BindView(R.id.revise_name)
    EditText editText;

    @Override
    protected void onCreateActivity(@Nullable Bundle bundle) {
        setTitle("修改昵称");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_revise_name;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void requestData() {
        // Prefills the field with the cached name and puts the cursor after its last character;
        // for example, "abc" gives a selection of 3.
        editText.setText(DataSet.getInstance().getUser().getName());
        editText.setSelection(Commonly.getViewText(editText).length());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save menu; its item with id menu_register is the one that
        // onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_register:

                // Only an empty field is rejected; no length limit is checked here.
                if (StringUtils.isEmpty(Commonly.getViewText(editText))) {
                    showToast("请输入姓名");
                } else {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("user_id", GetUser.getUserId());
                    httpParams.put("name", Commonly.getViewText(editText));
                    showProgress();
                    new ApiTool().postApi("User/setName", httpParams, new ApiListener<MilaTecResponse<Void>>() {
                        @Override
                        public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                            User user=DataSet.getInstance().getUser();
                            // The text is read again when the response arrives, so the local copy
                            // takes whatever the field holds at that moment, which can differ from
                            // what was sent if the field was edited meanwhile.
                            user.setName(Commonly.getViewText(editText));
                            showToast(voidMilaTecResponse.getMessage());
                            AppConfig.MING_PAGE_ISREFRESH = true;
                            // Hands the User to the application after its name has been changed in
                            // the DataSet instance.
                            application.setUserInfo(user);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
                        }
                    });
                }
                break;
        }
        // Every item, save included, is also passed to the superclass, and its return value is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
