/*
 * Server addresses supplied by the app; each request appends its path to the base URL.
 */
package com.milatec.frame.config;

/**
 * 接口地址，由应用实现并注册到框架
 */
public interface IUrls {

    /* 接口的根地址，请求路径接在其后 */
    String getBaseUrl();

    String getUpdateUrl();
}
