/*
 * Singleton handed to xUtils as its data set: it returns the app config and URL singletons and
 * reads the logged-in user from the application object.
 */
package com.milatec.campuspartneruser.config;

import com.milatec.frame.config.IUrls;
import com.milatec.frame.ui.BaseApplication;

import org.xutils.x;

/**
 * 项目数据：配置、接口地址和登录的用户
 */
public class DataSet implements x.DataSet {

    private static final DataSet instance = new DataSet();

    private DataSet() {
    }

    public static DataSet getInstance() {
        return instance;
    }

    @Override
    public AppConfig getAppConfig() {
        return AppConfig.getInstance();
    }

    @Override
    public IUrls getUrls() {
        return Urls.getInstance();
    }

    /* 登录的用户，没有时为 null */
    public User getUser() {
        // Both casts hold only when x.app() is a BaseApplication whose user info is a User;
        // otherwise they throw ClassCastException.
        return (User) ((BaseApplication) x.app()).getUserInfo();
    }
}
