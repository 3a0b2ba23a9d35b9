/*
 * Profile screen that shows the user's avatar, phone and nickname and links to the pages for
 * changing them. requestData fetches the user's stats, stores them in the application, and fills
 * the views from DataSet's user; onResume repeats this when AppConfig.MING_PAGE_ISREFRESH is set.
 * Tapping the avatar row requests storage and camera permissions and opens an image picker. A
 * chosen image is uploaded, and the returned id is then saved as the avatar. The pay-password row
 * asks the server whether a pay password exists before choosing the revise page or the set page.
 */
package com.milatec.campuspartneruser.ui.mine.userinfo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.permission.PermissionFail;
import cn.elbelor.android.common.permission.PermissionSuccess;
import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.view.shapeimageview.CircularImageView;

import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.ImgID;
import com.milatec.campuspartneruser.config.AppConfig;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.util.GetUser;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.ui.BasePresenter;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户信息
 */
public class UserInfoAty extends BaseAty {
    @BindView(R.id.linear_userinfo_head)
    LinearLayout vLinearUserinfoHead;
    @BindView(R.id.linear_userinfo_name)
    LinearLayout vLinearUserinfoName;
    @BindView(R.id.userinfo_head)
    CircularImageView vUserinfoHead;
    @BindView(R.id.vTv_userInfo_phone)
    TextView vTvPhone;
    @BindView(R.id.userinfo_nickname)
    TextView vUserinfoNickname;
    @BindView(R.id.linear_userinfo_phone)
    LinearLayout vLinearUserinfoPhone;
    @BindView(R.id.linear_userinfo_psd)
    LinearLayout vLinearUserinfoPsd;
    @BindView(R.id.linear_userinfo_paypsd)
    LinearLayout vLinearUserinfoPaypsd;

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("用户信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This file sets the flag to true only after an avatar change and never clears it, so once
        // it is set, every resume reloads the user data.
        if(AppConfig.MING_PAGE_ISREFRESH){
            requestData();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_userinfo;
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
        HttpParams p = new HttpParams();
        p.put("user_id", GetUser.getUserId());

        showProgress();
        new ApiTool<User>().postApi("User/getStat", p, new ApiListener<MilaTecResponse<User>>() {
            @Override
            public void onComplete(MilaTecResponse<User> response, Call call, Response raw) {
                showProgress();
                // The fetched user is stored here, but the views below read from
                // DataSet.getInstance().getUser(), not from this response.
                application.setUserInfo(response.getData());
                // The view updates run 100 ms later through a Handler, and removeProgress hides
                // the spinner only after they are set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The avatar URL is AppConfig.HEAD_URL followed by the stored avatar
                        // value, with load2 as the placeholder.
                        ImageLoader.loadUrl2CircleImage(glide,
                                AppConfig.HEAD_URL + DataSet.getInstance().getUser().getAvatar(), vUserinfoHead, R.drawable.load2);
                        vTvPhone.setText(DataSet.getInstance().getUser().getUsername());
                        vUserinfoNickname.setText(DataSet.getInstance().getUser().getName());
                        removeProgress();
                    }
                }, 100);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_userinfo_head, R.id.linear_userinfo_name, R.id.linear_userinfo_psd, R
            .id.linear_userinfo_paypsd, R.id.linear_userinfo_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_userinfo_head:
                // 288 is the request code that requestSuccess and requestFailure match, and both
                // permissions are requested together.
                requestPermissions(288,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            case R.id.linear_userinfo_name:
                startActivity(ReviseNameAty.class, null);
                break;
            case R.id.linear_userinfo_psd:
                startActivity(RevisePsdAty.class, null);
                break;
            case R.id.linear_userinfo_paypsd:
                // Open the revise page if a pay password was already set, otherwise the set page
                HttpParams p = new HttpParams();
                p.put("user_id", GetUser.getUserId());
                showProgress();
                new ApiTool<PayState>().postApi("Security/isChangePPwd", p, new ApiListener<MilaTecResponse<PayState>>() {
                    @Override
                    public void onComplete(MilaTecResponse<PayState> response, Call call, Response raw) {
                        // Only the exact string "1" opens the revise page; any other value, "0"
                        // included, opens the set page.
                        if (response.getData().getIs_change().equals("1")) {
                            startActivity(RevisePayPsdAty.class, null);
                        } else {
                            startActivity(SetPayPsdAty.class, null);
                        }
                    }
                });
                break;
            case R.id.linear_userinfo_phone:
                startActivity(ChangePhoneAty.class, null);
                break;
        }
    }


    @PermissionSuccess(requestCode = 288)
    public void requestSuccess() {
        startSelectSignImageAty();
    }


    @PermissionFail(requestCode = 288)
    public void requestFailure() {
        showToast("请求【存储空间】权限失败，无法打开图片选择器！");
    }

    /**
     * Passes a selected path to oploadimg through a Message, so msg.obj must hold a String path or
     * the cast fails.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            oploadimg((String) msg.obj);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and of the successful results only
        // SELECT_SIGN_IMAGE is acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_SIGN_IMAGE:
                    ArrayList<String> paths = getSelectImagePath(data);
                    // Only the first selected path is uploaded, and an empty list sends nothing.
                    if (!ListUtils.isEmpty(paths)) {
                        Log.e("tag", " v=sss ==" + paths.get(0));
                        Message m = new Message();
                        m.obj = paths.get(0);
                        m.what = -1;
                        handler.sendMessage(m);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Uploads the file at the given path to the preview folder; on completion it passes the
     * returned rid to netUpdataAvatar, so the second request starts only after the first one
     * finishes.
     */
    private void oploadimg(String paths) {
        HttpParams p = new HttpParams();
        p.put("floder", "preview");
        // Wrapping the path in a File makes the upload send the file's content as the ff part.
        p.put("ff", new File(paths));
        showProgress();
        new ApiTool<ImgID>().postApi("Appdata/uploadImg", p, new ApiListener<MilaTecResponse<ImgID>>() {
            @Override
            public void onComplete(MilaTecResponse<ImgID> response, Call call, Response raw) {
                Log.e("tag", " v=sss");
                netUpdataAvatar(response.getData().getRid());

            }
        });
    }

    /**
     * Saves rid as the user's avatar, then shows it at once by loading AppConfig.HEAD_URL plus
     * rid, without waiting for a fresh requestData.
     */
    private void netUpdataAvatar(String rid) {
        showProgress();
        HttpParams p = new HttpParams();
        p.put("user_id", GetUser.getUserId());
        p.put("avatar", rid);
        new ApiTool<Void>().postApi("User/setAvatar", p, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> response, Call call, Response raw) {
                // Setting the flag makes onResume reload the user data on later resumes of this
                // screen.
                AppConfig.MING_PAGE_ISREFRESH = true;
                ImageLoader.loadUrl2CircleImage(glide, AppConfig.HEAD_URL + rid, vUserinfoHead, R
                        .drawable.load2);
                showToast(response.getMessage());
            }
        });
    }

    /**
     * Response body for the pay-password check; is_change is read as a string and compared with
     * "1".
     */
    public class PayState {

        /**
         * is_change : 1
         */

        private String is_change;

        public String getIs_change() {
            return is_change;
        }

        public void setIs_change(String is_change) {
            this.is_change = is_change;
        }
    }
}
