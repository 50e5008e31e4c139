/*
 * Stand-in for progressmanager (me.jessyan.progressmanager), which no registry serves.
 * Written from this app's callers only: told, on the main thread, how far a response body of a
 * registered URL has been read, or that reading it failed.
 */
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    /** id identifies the transfer (the same id as its ProgressInfo). */
    void onError(long id, Exception e);
}
