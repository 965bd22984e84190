/*
 * Adapts Glide 4 to Matisse's ImageEngine interface, so the picker loads its grid thumbnails and
 * full previews through Glide.
 */
package com.milanix.shilixiaoyuanapp.util.picture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 图片选择用的 Glide 4 加载引擎
 */
public class GlideEngine4 implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Thumbnails are decoded as bitmaps and cropped to a square resize pixels on a side, with
        // the picker's placeholder shown until loading finishes.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .override(resize, resize)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Full images keep their aspect ratio: fitCenter scales them to fit inside resizeX by
        // resizeY. They load without asBitmap, so Glide chooses the drawable type.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .fitCenter())
                .into(imageView);
    }
}
