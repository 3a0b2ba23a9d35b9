/*
 * Settings the app implements for the framework: a folder name, a loading image and two display
 * switches.
 */
package com.milatec.frame.config;

/**
 * 项目配置，由应用实现并注册到框架
 */
public interface IAppConfig {

    /* 项目文件夹名 */
    String getProgectFolder();

    /* 导航加载中的图片 */
    int getNavigationLoadingImage();

    boolean isUseSnackBar();

    boolean isShowTitleCenter();
}
