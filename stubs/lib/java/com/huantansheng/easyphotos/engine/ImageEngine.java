/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * The app's image loader, used by the picker to show each image's thumbnail.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
