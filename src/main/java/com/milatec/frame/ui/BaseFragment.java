/*
 * Fragment counterpart of BaseActivity. onCreate resolves the application, Glide and the
 * Presenter, onCreateView inflates getLayoutResId, and onActivityCreated runs onCreateFragment,
 * initialized and requestData in that order. Progress calls go to the host activity when it
 * implements BaseView and do nothing otherwise. Toasts are skipped once the fragment has no
 * context.
 */
package com.milatec.frame.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Fragment 基类。onCreateView 加载布局；子类绑定控件之后依次调用 onCreateFragment、initialized、requestData。
 * 等待框由所在的页面显示
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected T presenter;
    protected BaseApplication application;
    protected RequestManager glide;

    protected abstract void onCreateFragment(@Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    protected abstract void initialized();

    protected abstract T getPresenter();

    protected abstract void requestData();

    /* 自定义标题栏 */
    protected int getTitlebarResId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is non-null in onCreate because the fragment is already attached; the cast
        // requires the app class to extend BaseApplication.
        application = (BaseApplication) getActivity().getApplication();
        glide = Glide.with(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.view = (V) this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists and after the host activity's onCreate has finished, so bound
        // views are ready for these three hooks.
        onCreateFragment(savedInstanceState);
        initialized();
        requestData();
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showProgress();
        }
    }

    @Override
    public void removeProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).removeProgress();
        }
    }

    @Override
    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /* 打开页面，bundle 作为 Intent 的 extras */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
