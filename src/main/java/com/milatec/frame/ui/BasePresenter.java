package com.milatec.frame.ui;

/**
 * view 由页面在创建 Presenter 后设置
 */
public abstract class BasePresenter<V> {

    protected V view;
}
