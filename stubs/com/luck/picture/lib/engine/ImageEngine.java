/*
 * Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine (JitPack only, not served
 * here): the image loads an engine offers, the ones the app's engine overrides.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadAsBitmapGridImage(Context context, String url, ImageView imageView, int placeholderId);

    void loadAsBitmapImage(Context context, String url, ImageView imageView, int placeholderId);

    void loadAsGifImage(Context context, String url, ImageView imageView);
}
