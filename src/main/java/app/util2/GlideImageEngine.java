/*
 * Loads remote images into ImageViews through Glide for the picture-selector ImageEngine interface
 * and for the app's own callers, reached through one lazily created shared instance. Each method
 * resolves the url with AppUtils.toAbsoluteUrl, builds a bitmap or GIF request for the given
 * context, and attaches options for size, crop, corner rounding, priority, caching, placeholder
 * and error drawable. The variants differ only in those options and in the target that receives
 * the bitmap.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util.AppUtils;

/**
 * Every load method returns without loading when the view is null or the url is empty. Otherwise
 * it makes the url absolute before loading.
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * Public and mutable, so code outside getInstance can also replace it.
     */
    public static GlideImageEngine instance;

    /**
     * 获取单例
     */
    public static GlideImageEngine getInstance() {
        // The outer check avoids locking once the instance exists; the inner check inside the
        // class lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(final Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // Caches both source and transformed data on disk and asks Glide to schedule this request
        // ahead of normal ones.
        bitmapRequest.apply(
                new RequestOptions()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(imageView);
    }

    public void loadCircleImage(Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // Center crop fills the view first; the 1000-pixel corner radius then rounds each side
        // fully, which is what gives the circular look.
        bitmapRequest.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1000))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    @Override
    public void loadAsBitmapGridImage(final Context context, String url, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        // Decodes at a fixed 200 by 200 size and center-crops it, showing the placeholder resource
        // while loading.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap().override(200, 200).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder);
        bitmapRequest = bitmapRequest.load(url);
        bitmapRequest.into(imageView);
    }

    @Override
    public void loadAsBitmapImage(final Context context, String url, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        // sizeMultiplier 0.5 halves the 180 by 180 override, so the bitmap is decoded at 90 by 90.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap()
                .override(180, 180).centerCrop().sizeMultiplier(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholder);
        bitmapRequest = bitmapRequest.load(url);
        // Overrides setResource so the loaded bitmap is wrapped in a rounded drawable with an
        // 8-pixel corner radius instead of being set directly.
        BitmapImageViewTarget target = new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Play with the Bitmap
                Resources resources = context.getResources();
                RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(resources, resource);
                // 圆角半径 8
                rounded.setCornerRadius(8.0F);
                imageView.setImageDrawable(rounded);
            }
        };
        bitmapRequest.into(target);
    }

    @Override
    public void loadAsGifImage(final Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        // Disk caching is off for GIFs, so each load fetches or decodes the source again.
        RequestBuilder<GifDrawable> gifRequest = Glide.with(context).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.HIGH);
        gifRequest = gifRequest.load(url);
        gifRequest.into(imageView);
    }

    public void loadImageWithFallback(Context context, String url, final ImageView imageView, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // The fallback drawable is shown only when the load fails; no placeholder is set while
        // loading.
        bitmapRequest.error(fallback)
                .apply(new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public void loadImageWithPlaceholder(Context context, String url, final ImageView imageView, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // Shows placeholder during the load and fallback on failure, with no transformation.
        bitmapRequest.placeholder(placeholder).error(fallback)
                .apply(new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    public void loadRoundedImage(Context context, String url, final ImageView imageView, int radius, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // Same as the placeholder variant, plus center crop and the caller's corner radius in
        // pixels.
        bitmapRequest.placeholder(placeholder).error(fallback)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public void loadCircleImageWithPlaceholder(Context context, String url, final ImageView imageView, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = AppUtils.toAbsoluteUrl(url);
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap();
        bitmapRequest = bitmapRequest.load(url);
        // Combines the circular transformation of loadCircleImage with the placeholder and error
        // drawables.
        bitmapRequest.placeholder(placeholder).error(fallback)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(1000))
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
