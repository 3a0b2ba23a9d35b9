/*
 * Paints the source bitmap at its own size into a new ARGB bitmap, clipped to a rounded rectangle
 * whose corner radius is roundPx.
 */
package com.milatec.frame.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import org.xutils.x;

/**
 * 圆角图片，roundPx 为圆角半径
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int roundPx;

    public GlideRoundTransform(int roundPx) {
        super(x.app());
        this.roundPx = roundPx;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), roundPx, roundPx, paint);
        return result;
    }

    @Override
    public String getId() {
        // Putting the radius into the id keeps Glide's cache from mixing results: radius 8 gives
        // an id ending in 8 and radius 16 an id ending in 16.
        return getClass().getName() + roundPx;
    }
}
