/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * The entry point: createAlbum(...).setCount(n).start(callback) lets the user pick images from
 * the device (see AlbumBuilder).
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    private EasyPhotos() {
    }

    /**
     * isShowCamera is accepted for the call shape; this stand-in offers no camera entry.
     * imageEngine may be null (the list then shows names only).
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
