package com.milatec.frame.image.cache;

import java.io.File;

/**
 * 图片缓存结果，file 为 null 时缓存失败
 */
public interface CacheCallback {

    void onCache(File file);
}
