/*
 * Glide image-view target that carries a list position: when a drawable is ready it is shown on
 * the view, then passed along with pos to onResourceReadys, which subclasses can override to act
 * on that position. pos stays zero unless the three-argument constructor sets it.
 */
package com.milatec.campuspartneruser.customview.recycview;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public abstract class GlideDrawableImageViewTargets extends GlideDrawableImageViewTarget {


    int pos=0;
    public GlideDrawableImageViewTargets(ImageView view) {
        super(view);
        this.pos=pos;
    }

    public GlideDrawableImageViewTargets(ImageView view, int maxLoopCount) {
        super(view, maxLoopCount);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        super.onResourceReady(resource, animation);
        onResourceReadys(resource,animation, pos);
    }


    /**
     * Only pos is kept from the extra arguments; the tag string is not stored.
     */
    public GlideDrawableImageViewTargets(ImageView imageView, int pos, String tag) {
        super(imageView);
        this.pos = pos;
    }

    public void onResourceReadys(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation,int id) {
        super.onResourceReady(resource, animation);


    }
}
