/*
 * Downloads the first URL given to execute through Glide at original size on the background
 * thread, then hands the cached file to the callback on the main thread. Any exception, including
 * a call with no URL, gives the callback a null file.
 */
package com.milatec.frame.image.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 下载 url 图片到 Glide 的缓存，回调缓存的文件
 */
public class ImageCacheAsyncTask extends AsyncTask<String, Void, File> {

    private final RequestManager glide;
    private final CacheCallback callback;

    public ImageCacheAsyncTask(RequestManager glide, CacheCallback callback) {
        this.glide = glide;
        this.callback = callback;
    }

    public ImageCacheAsyncTask(Context context, CacheCallback callback) {
        this(Glide.with(context), callback);
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            // get() blocks this worker thread until Glide finishes, which is why the call sits in
            // doInBackground; only urls[0] is used.
            return glide.load(urls[0]).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        callback.onCache(file);
    }
}
