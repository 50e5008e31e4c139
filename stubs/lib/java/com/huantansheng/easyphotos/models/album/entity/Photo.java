/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * Written from this app's callers only: one picked image, read from the device's MediaStore.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    /** File path of the image. */
    public String path;
    /** Size in bytes. */
    public long size;
    /** MIME type, e.g. image/jpeg. */
    public String type;

    public Photo(String name, Uri uri, String path, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.type = type;
    }
}
