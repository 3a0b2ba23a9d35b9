/*
 * Runs once when the application process starts: the base class sets itself up first, then xUtils
 * is initialised and given this project's DataSet singleton.
 */
package com.milatec.campuspartneruser;

import com.milatec.campuspartneruser.config.DataSet;
import com.milatec.frame.ui.BaseApplication;

import org.xutils.x;

/**
 * 注册项目的配置和接口地址
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        x.Ext.setDataSet(DataSet.getInstance());
    }
}
