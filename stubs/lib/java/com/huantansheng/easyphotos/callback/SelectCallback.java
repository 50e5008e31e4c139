/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * Told of the images picked (isOriginal is always false here: images are not edited), or that the
 * picker was closed without a pick.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public void onCancel() {
    }
}
