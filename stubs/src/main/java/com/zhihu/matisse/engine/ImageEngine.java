/* Plain stand-in for Matisse 0.5 (com.zhihu.matisse, a device gallery picker): hands the pick to the system picker (ACTION_GET_CONTENT) and reads its result; only the members this app calls. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads picked images into views for a gallery grid; the app passes one to SelectionCreator.imageEngine. */
public interface ImageEngine {

    /** A square thumbnail of resize x resize pixels, showing placeholder until loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The full image scaled to resizeX x resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
