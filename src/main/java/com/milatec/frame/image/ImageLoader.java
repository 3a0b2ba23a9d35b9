/*
 * Wraps Glide request chains that load images from URLs, resource IDs or files into ImageView
 * targets, plain, circular or rounded. It also caches a URL image through ImageCacheAsyncTask.
 * Every method is static and comes in two overloads: one takes a caller-supplied RequestManager,
 * and a deprecated one builds its own through Glide.with(context). In each display method,
 * defDrawableId serves both as the placeholder shown while loading and as the image shown on
 * failure.
 */
package com.milatec.frame.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.milatec.frame.image.cache.CacheCallback;
import com.milatec.frame.image.cache.ImageCacheAsyncTask;
import com.milatec.frame.image.transform.GlideCircleTransform;
import com.milatec.frame.image.transform.GlideRoundTransform;

import java.io.File;

public class ImageLoader {

    /* 加载url图片 */
    public static void loadUrl2Image(RequestManager glide, String url, ImageView iv, int defDrawableId) {
        // centerCrop scales the image to fill the view and trims the overflow.
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, so later
        // loads of the same URL can skip the network.
        glide.load(url).centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId图片 */
    public static void loadResId2Image(RequestManager glide, int resId, ImageView iv, int defDrawableId) {
        glide.load(resId).centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载file图片 */
    public static void loadFile2Image(RequestManager glide, File file, ImageView iv, int defDrawableId) {
        // Unlike the URL and resource loaders, this chain sets no disk cache strategy, so Glide's
        // default applies to local files.
        glide.load(file).centerCrop().placeholder(defDrawableId).error(defDrawableId).into(iv);
    }

    /* 加载gif图片 */
    public static void loadUrl2Gif(RequestManager glide, String url, ImageView iv, int defDrawableId) {
        // asGif restricts decoding to animated GIFs.
        glide.load(url).asGif().centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载url圆形图片 */
    public static void loadUrl2CircleImage(RequestManager glide, String url, ImageView iv, int defDrawableId) {
        // No centerCrop is chained here, unlike the plain loaders, so the transform is the only
        // reshaping step.
        glide.load(url).transform(new GlideCircleTransform())
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId圆形图片 */
    public static void loadResId2CircleImage(RequestManager glide, int resId, ImageView iv, int defDrawableId) {
        glide.load(resId).transform(new GlideCircleTransform())
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载url圆角图片 */
    public static void loadUrl2RoundImage(RequestManager glide, String url, ImageView iv, int defDrawableId,
                                          int roundPx) {
        // roundPx goes unchanged to GlideRoundTransform, and each call builds a new transform
        // instance.
        glide.load(url).transform(new GlideRoundTransform(roundPx))
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId圆角图片 */
    public static void loadResId2RoundImage(RequestManager glide, int resId, ImageView iv, int defDrawableId,
                                            int roundPx) {
        glide.load(resId).transform(new GlideRoundTransform(roundPx))
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载url图片并缓存
     *
     * @param callback 缓存回调接口
     */
    public static void loadUrl2File(RequestManager glide, String url, CacheCallback callback) {
        // Nothing is shown in a view here. The URL goes to an ImageCacheAsyncTask started with
        // execute, and the outcome reaches the caller only through callback, so this method
        // returns before the download ends.
        new ImageCacheAsyncTask(glide, callback).execute(url);
    }


    /* 加载url图片 */
    @Deprecated
    public static void loadUrl2Image(Context context, String url, ImageView iv, int defDrawableId) {
        // The deprecated overloads from here on mirror the RequestManager versions step for step,
        // but each call gets its own RequestManager from context via Glide.with.
        Glide.with(context).load(url).centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId图片 */
    @Deprecated
    public static void loadResId2Image(Context context, int resId, ImageView iv, int defDrawableId) {
        Glide.with(context).load(resId).centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载file图片 */
    @Deprecated
    public static void loadFile2Image(Context context, File file, ImageView iv, int defDrawableId) {
        Glide.with(context).load(file).centerCrop().placeholder(defDrawableId).error(defDrawableId).into(iv);
    }

    /* 加载gif图片 */
    @Deprecated
    public static void loadUrl2Gif(Context context, String url, ImageView iv, int defDrawableId) {
        Glide.with(context).load(url).asGif().centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载gif图片 */
    @Deprecated
    public static void loadResId2Gif(Context context, int resId, ImageView iv, int defDrawableId) {
        // loadResId2Gif has no RequestManager counterpart in this class.
        Glide.with(context).load(resId).asGif().centerCrop().placeholder(defDrawableId).error(defDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载url圆形图片 */
    @Deprecated
    public static void loadUrl2CircleImage(Context context, String url, ImageView iv, int defDrawableId) {
        Glide.with(context).load(url).transform(new GlideCircleTransform())
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId圆形图片 */
    @Deprecated
    public static void loadResId2CircleImage(Context context, int resId, ImageView iv, int defDrawableId) {
        Glide.with(context).load(resId).transform(new GlideCircleTransform())
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载url圆角图片 */
    @Deprecated
    public static void loadUrl2RoundImage(Context context, String url, ImageView iv, int defDrawableId,
                                          int roundPx) {
        Glide.with(context).load(url).transform(new GlideRoundTransform(roundPx))
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /* 加载resId圆角图片 */
    @Deprecated
    public static void loadResId2RoundImage(Context context, int resId, ImageView iv, int defDrawableId,
                                            int roundPx) {
        Glide.with(context).load(resId).transform(new GlideRoundTransform(roundPx))
                .placeholder(defDrawableId).error(defDrawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    /**
     * 加载url图片并缓存
     *
     * @param callback 缓存回调接口
     */
    @Deprecated
    public static void loadUrl2File(Context context, String url, CacheCallback callback) {
        // Passes the Context, not a RequestManager, to ImageCacheAsyncTask, which has a
        // constructor for each.
        new ImageCacheAsyncTask(context, callback).execute(url);
    }
}
