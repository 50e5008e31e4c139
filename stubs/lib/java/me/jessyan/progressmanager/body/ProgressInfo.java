/*
 * Stand-in for progressmanager (me.jessyan.progressmanager), which no registry serves.
 * Written from this app's callers only: a snapshot of one transfer's progress.
 */
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    final long id;
    final long currentBytes;
    final long contentLength;
    final boolean finish;

    ProgressInfo(long id, long currentBytes, long contentLength, boolean finish) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** Percent read, 0..100; 0 while the length is unknown, 100 once the body is read. */
    public int getPercent() {
        if (finish) {
            return 100;
        }
        if (contentLength <= 0) {
            return 0;
        }
        return (int) Math.min(100, currentBytes * 100 / contentLength);
    }
}
