package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;

import e.e.a.i_2;
import e.e.a.j_2;
import e.e.a.n.m_2;
import e.e.a.n.o.k_2;
import e.e.a.n.q.c.z;
import app.util.r;

/**
 * Every load method returns without loading when the view is null or the url is empty. Otherwise
 * it passes the url through r.a before loading.
 */
public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * 获取单例
     */
    public static GlideImageEngine getInstance() {
        // Created lazily, with the check repeated under the class lock so that concurrent first
        // calls build one instance.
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
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        bitmapRequest.a(
                e.e.a.r.e_2.d()
                        .a(e.e.a.f_2.HIGH)
                        .a(k_2.a)
        ).a(imageView);
    }

    public void loadCircleImage(Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        // Uses the same chain as loadRoundedImage, with the fixed value 1000 where that method
        // passes radius.
        bitmapRequest.a(new e.e.a.r.e_2().a(new m_2[]{new e.e.a.n.q.c.i_2(), new z(1000)})
                .a(e.e.a.f_2.HIGH)
                .a(k_2.a)).a(imageView);
    }

    @Override
    public void loadAsBitmapGridImage(final Context context, String url, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        // Same as loadAsBitmapImage except it uses 200, 200 instead of 180, 180 plus 0.5f, and has
        // no rounded target.
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b().a(200, 200).b()
                .a(k_2.a).b(placeholder);
        bitmapRequest.a(url);
        bitmapRequest.a(imageView);
    }

    @Override
    public void loadAsBitmapImage(final Context context, String url, final ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b()
                .a(180, 180).b().a(0.5f).a(k_2.a).b(placeholder);
        bitmapRequest.a(url);
        // The bitmap goes through a custom target so it can be wrapped in a rounded drawable
        // before reaching the view. context must still be usable when the load finishes, since the
        // callback reads its resources.
        e.e.a.r.h.b_2<Bitmap> target = new e.e.a.r.h.b_2<Bitmap>(imageView) {
            @Override
            protected void a(Bitmap resource) {
                // Play with the Bitmap
                Resources resources = context.getResources();
                a.h.f.g.a_2 rounded = new a.h.f.g.a_2(resources, resource);
                // 圆角半径 8
                if (rounded.g != 8.0F) {
                    rounded.k = false;
                    rounded.d.setShader(rounded.e);
                    rounded.g = 8.0F;
                    rounded.invalidateSelf();
                }
                imageView.setImageDrawable(rounded);
            }
        };
        bitmapRequest.a(target);
    }

    @Override
    public void loadAsGifImage(final Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        // Builds a GifDrawable request instead of the Bitmap request the other methods use.
        i_2<GifDrawable> gifRequest = e.e.a.b_2.b(context).a(GifDrawable.class).a(j_2.m).a(k_2.b).a(e.e.a.f_2.HIGH);
        gifRequest.a(url);
        gifRequest.a(imageView);
    }

    public void loadImageWithFallback(Context context, String url, final ImageView imageView, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        bitmapRequest.a(fallback)
                .a(e.e.a.r.e_2.d().a(e.e.a.f_2.HIGH).a(k_2.a)).a(imageView);
    }

    public void loadImageWithPlaceholder(Context context, String url, final ImageView imageView, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        bitmapRequest.b(placeholder).a(fallback)
                .a(e.e.a.r.e_2.d().a(e.e.a.f_2.HIGH).a(k_2.a)).a(imageView);
    }

    public void loadRoundedImage(Context context, String url, final ImageView imageView, int radius, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        bitmapRequest.b(placeholder).a(fallback)
                .a(new e.e.a.r.e_2().a(new m_2[]{new e.e.a.n.q.c.i_2(), new z(radius)})
                        .a(e.e.a.f_2.HIGH)
                        .a(k_2.a))
                .a(imageView);
    }

    public void loadCircleImageWithPlaceholder(Context context, String url, final ImageView imageView, Drawable placeholder, Drawable fallback) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = r.a(url);
        i_2<Bitmap> bitmapRequest = e.e.a.b_2.b(context).b();
        bitmapRequest.a(url);
        // Circle variant of loadImageWithPlaceholder, using the same fixed 1000 as
        // loadCircleImage.
        bitmapRequest.b(placeholder).a(fallback)
                .a(new e.e.a.r.e_2().a(new m_2[]{new e.e.a.n.q.c.i_2(), new z(1000)})
                        .a(e.e.a.f_2.HIGH)
                        .a(k_2.a))
                .a(imageView);
    }
}
