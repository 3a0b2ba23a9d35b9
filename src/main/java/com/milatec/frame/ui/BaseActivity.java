/*
 * Base for MVP pages. onCreate registers the page with AppManager, sets the layout, creates the
 * Presenter and points its view at this page; onPostCreate then runs onCreateActivity, initialized
 * and requestData in that order. The BaseView hooks use one lazily made ProgressDialog and a short
 * Toast. Helpers start pages, swap fragments in one container, request runtime permissions whose
 * answer goes to annotated methods, and pick an image whose local path is read back. Setting
 * AppManager.instance on create and on resume makes requests report to the page shown most
 * recently.
 */
package com.milatec.frame.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.elbelor.android.common.permission.PermissionFail;
import cn.elbelor.android.common.permission.PermissionSuccess;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milatec.frame.tool.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 页面基类。onCreate 设置布局和 Presenter；子类的 onCreate（绑定控件）之后依次调用
 * onCreateActivity、initialized、requestData
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity
        implements BaseView, View.OnClickListener {

    /* 单张图片选择的请求码 */
    protected static final int SELECT_SIGN_IMAGE = 2083;

    protected P presenter;
    protected ActionBar mActionBar;
    protected BaseApplication application;
    protected RequestManager glide;

    /**
     * Created by the first showProgress and reused afterwards; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;

    protected abstract void onCreateActivity(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void initialized();

    protected abstract P getPresenter();

    protected abstract void requestData();

    /* addFragment 的容器 */
    protected int getFragmentContainerId() {
        return 0;
    }

    /* 自定义标题栏 */
    protected int getTitlebarResId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume, so instance tracks the page created or brought to the
        // front most recently; ApiTool captures it as the page whose progress it closes.
        AppManager.instance = this;
        AppManager.getInstance().addActivity(this);
        application = (BaseApplication) getApplication();
        glide = Glide.with(this);
        setContentView(getLayoutResId());
        mActionBar = getSupportActionBar();
        presenter = getPresenter();
        if (presenter != null) {
            // The cast is unchecked under erasure, so the subclass itself must implement V. A null
            // presenter is allowed for pages that have none.
            presenter.view = (V) this;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the whole onCreate chain, including a subclass binding views
        // after super.onCreate, and after onStart and state restore, so these three hooks see
        // bound views.
        onCreateActivity(savedInstanceState);
        initialized();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.instance = this;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the window goes away avoids a leaked-window error; the page
        // then leaves AppManager's list.
        removeProgress();
        AppManager.getInstance().killActivity(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // A call while the dialog is already showing does nothing, and a page that is closing
        // never shows it.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void removeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
    }

    /* 打开页面，bundle 作为 Intent 的 extras */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /* 在 getFragmentContainerId() 中显示该 Fragment，隐藏其它 */
    public void addFragment(Class<? extends Fragment> cls, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides each fragment currently in the container, so that only the requested one stays
        // visible.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == getFragmentContainerId()) {
                transaction.hide(fragment);
            }
        }
        // Fragments are tagged by class name, so each class gets one instance here. The first call
        // creates it with bundle as its arguments; later calls only show it and ignore bundle.
        Fragment fragment = manager.findFragmentByTag(cls.getName());
        if (fragment == null) {
            transaction.add(getFragmentContainerId(), Fragment.instantiate(this, cls.getName(), bundle), cls.getName());
        } else {
            transaction.show(fragment);
        }
        // Runs the transaction at once and, unlike commitNow, does not throw when state has
        // already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /* 请求权限，结果交给 @PermissionSuccess / @PermissionFail 标注的方法 */
    public void requestPermissions(int requestCode, String... permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already held, the success handlers run at once without a system
        // dialog. Otherwise only the missing ones are requested: asking for camera and storage
        // while camera is held requests storage alone.
        if (denied.isEmpty()) {
            onPermissionResult(requestCode, true);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 makes an empty result, as when the request is cancelled, count
        // as denied; one denial among several also denies the whole request.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        onPermissionResult(requestCode, granted);
    }

    private void onPermissionResult(int requestCode, boolean granted) {
        // getMethods lists public methods, inherited ones included, so handlers must be public.
        // They must take no arguments, because invoke passes none.
        for (Method method : getClass().getMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = method.getAnnotation(PermissionFail.class);
            // A grant picks @PermissionSuccess methods and a denial picks @PermissionFail methods,
            // each with a matching requestCode; all matches run, in no guaranteed order.
            if (granted ? success != null && success.requestCode() == requestCode
                    : fail != null && fail.requestCode() == requestCode) {
                try {
                    method.invoke(this);
                } catch (ReflectiveOperationException e) {
                    // An exception thrown inside a handler comes out wrapped in a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /* 选择一张图片，结果在 onActivityResult(SELECT_SIGN_IMAGE) 中用 getSelectImagePath 读取 */
    public void startSelectSignImageAty() {
        // ACTION_PICK with an image MIME type lets the user choose from a gallery app; the result
        // comes back to onActivityResult under SELECT_SIGN_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), SELECT_SIGN_IMAGE);
    }

    /* 选择的图片的本地路径 */
    public ArrayList<String> getSelectImagePath(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        // A cancelled pick, or a result without a Uri, returns an empty list; otherwise the list
        // holds at most one path.
        if (uri == null) {
            return paths;
        }
        // file: Uris already name a local file, so their path is returned without copying.
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return paths;
        }
        // Other Uris, such as content:, are copied into the app cache under a name like
        // select_<millis>.jpg, because their data may not be reachable as a file path.
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getPath());
        } catch (IOException e) {
            // On a read or write failure the toast is shown and the list is returned empty,
            // because the path is added only after a full copy.
            showToast("图片读取失败");
        }
        return paths;
    }
}
