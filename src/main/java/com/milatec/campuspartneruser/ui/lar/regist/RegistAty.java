/*
 * Phone-number registration screen: the user requests an SMS verification code and then submits
 * it. Tapping get-code may first download the avatar URL passed as an intent extra, save it as
 * head.png in the cache directory and upload it. It then hands the returned image id and the other
 * intent extras to the presenter's sendCode. The presenter calls back startCountdown once a code
 * is sent. After verification it calls either openRegisterPsd (the password screen, with a token)
 * or login (store the session, go to MainAty).
 */
package com.milatec.campuspartneruser.ui.lar.regist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbelor.android.common.util.StringUtils;

import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.model.HttpParams;
import com.milatec.campuspartneruser.R;
import com.milatec.campuspartneruser.base.BaseAty;
import com.milatec.campuspartneruser.bean.gm.ImgID;
import com.milatec.campuspartneruser.config.AppCountdown;
import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.campuspartneruser.config.ProjectCache;
import com.milatec.campuspartneruser.config.User;
import com.milatec.campuspartneruser.ui.MainAty;
import com.milatec.campuspartneruser.ui.lar.login.LoginAty;
import com.milatec.campuspartneruser.ui.lar.registpsd.RegistPsdAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.tool.Commonly;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Response;

public class RegistAty extends BaseAty<RegistView, RegistPresenterImpl> implements RegistView {
    @BindView(R.id.register_code)
    EditText     vEdtRegisterCode;
    @BindView(R.id.register_phone)
    EditText     vEdtRegisterPhone;
    @BindView(R.id.register_get_code)
    TextView     vTvRegisterGetCode;
    @BindView(R.id.register_next)
    TextView     vTvRegisterNext;
    /**
     * Attached to the get-code view in onCreateActivity, started only after the server answers a
     * code request, and stopped in onDestroy.
     */
    private AppCountdown appCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields after the base onCreate; the click handler and the
        // methods reading the phone field depend on them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreateActivity(@Nullable Bundle savedInstanceState) {
        setTitle("注册");
        appCountdown = new AppCountdown();
        appCountdown.play(vTvRegisterGetCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appCountdown.stop();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_regist;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected RegistPresenterImpl getPresenter() {
        return new RegistPresenterImpl();
    }

    @Override
    protected void requestData() {

    }

    /**
     * Called by the presenter once the code request completes; greys out and disables the get-code
     * view so no second request can be made during the countdown. Nothing in this class enables it
     * again.
     */
    @Override
    public void startCountdown() {
        vTvRegisterGetCode.setTextColor(Color.parseColor("#656565"));
        vTvRegisterGetCode.setBackgroundResource(R.drawable.shape_kuan_g);

        vTvRegisterGetCode.setEnabled(false);
        appCountdown.start();
    }

    /**
     * The phone number is read from the field at this moment, so editing it after verification
     * changes the account passed to RegistPsdAty along with the token.
     */
    @Override
    public void openRegisterPsd(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("account", Commonly.getViewText(vEdtRegisterPhone));
        bundle.putString("token", token);
        startActivity(RegistPsdAty.class, bundle);
    }

    @Override
    public void login(User user) {
        // Reached when verification reports next as "false": saves the token, marks the session
        // logged in and stores the user before the chat login starts.
        ProjectCache.saveTocken(user.getToken());
        LoginStatus.setLogin(true);
        application.setUserInfo(user);


        Log.e("tag", " user.getIm_name()=" + user.getIm_name());
        // The chat login result is only logged; the navigation below goes ahead whether it
        // succeeds or not.
        ChatClient.getInstance().login(user.getIm_name(),
                user.getIm_password(),
                new com.hyphenate.helpdesk.callback.Callback() {
                    @Override
                    public void onSuccess() {
                        Log.e("tag", " createAccount成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("tag", " createAccount失败=" + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.e("tag", " createAccount加载中=" + s);
                    }
                });


        // Navigation waits 2000 ms when the snack-bar setting is on and has no delay otherwise;
        // LoginAty and this screen are closed before MainAty opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().killActivity(LoginAty.class);
                finish();
                startActivity(MainAty.class, null);
            }
        }, DataSet.getInstance().getAppConfig().isUseSnackBar() ? 2000 : 0);
    }

    /**
     * Both buttons share this handler; the view id picks the branch.
     */
    @OnClick({R.id.register_get_code, R.id.register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                // With an "avatar" extra, the image is downloaded, saved, uploaded, and its
                // returned id sent as the avatar. Without one, or when it can't be downloaded, the
                // code is requested with an empty avatar.
                final String avatar = getIntent().getStringExtra("avatar");
                if (!StringUtils.isEmpty(avatar)) {
                    // The presenter shows progress again before the code request itself.
                    showProgress();
                    // Download the avatar, upload it, then request the code with the returned image id
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // getHttpBitmap blocks on the network, which is why this runs on a
                            // worker thread; null means the download or decoding failed.
                            Bitmap bitmap = getHttpBitmap(avatar);
                            if (bitmap == null) {
                                // send reads the phone EditText and the presenter updates the
                                // view, so the fallback returns to the UI thread first.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        send("");
                                    }
                                });
                                return;
                            }
                            // The head.png path in the cache directory is built here inside
                            // saveBitmap and again on the next lines, so all of them must change
                            // together.
                            saveBitmap(bitmap);
                            Log.e("TAG", " 保存成功");
                            final HttpParams httpParams = new HttpParams();
                            httpParams.put("floder", "avatar");
                            httpParams.put("sda", new File(getCacheDir().getAbsolutePath() + File.separator + "head.png"));
                            Log.e("TAG", " 参数构建成功");
                            Log.e("TAG", " URL=" + getCacheDir().getAbsolutePath() + File.separator + "head.png");
                            // On completion the returned rid becomes the avatar argument of send.
                            new ApiTool<ImgID>().postApi("Appdata/uploadImg", httpParams, new ApiListener<MilaTecResponse<ImgID>>() {
                                @Override
                                public void onComplete(MilaTecResponse<ImgID> imgIDMilaTecResponse, Call call, Response response) {
                                    Log.e("TAG", " 图片上传成功");
                                    Log.e("TAG", " 图片上传成功=" + imgIDMilaTecResponse.getData().getRid());
                                    send(imgIDMilaTecResponse.getData().getRid());
                                }
                            });
                        }
                    }).start();
                } else {
                    send("");
                }
                break;
            case R.id.register_next:
                // The phone-length and empty-code checks happen in the presenter.
                presenter.verifyCode(Commonly.getViewText(vEdtRegisterPhone), Commonly.getViewText(vEdtRegisterCode));
                break;
        }
    }

    /**
     * Sends the typed phone plus the open_type, open_id, name and open_token extras; an absent
     * extra arrives as null, and rid is the uploaded image id or an empty string.
     */
    private void send(String rid) {
        Log.e("TAG", " 请求验证吗");
        presenter.sendCode(Commonly.getViewText(vEdtRegisterPhone), getIntent().getStringExtra("open_type"), getIntent().getStringExtra("open_id"), rid, getIntent().getStringExtra("name"), getIntent().getStringExtra("open_token"));
    }

    /**
     * Returns null when the URL is malformed, the stream fails, or BitmapFactory cannot decode the
     * data; the get-code branch treats null as no avatar.
     */
    public Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);

            InputStream in = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Deletes any earlier head.png, then writes the bitmap as PNG; quality 90 has no effect on
     * lossless PNG. Errors are only printed.
     */
    public void saveBitmap(Bitmap bitmap) {
        File f = new File(getCacheDir().getAbsolutePath() + File.separator + "head.png");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.e("TAG", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
