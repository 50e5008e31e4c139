/*
 * Stand-in for progressmanager (me.jessyan.progressmanager), which no registry serves.
 * Part of ProgressManager's interceptor: a response body that counts the bytes read from it and
 * reports them to the listeners on the main thread (at most every 100 ms, and at the end).
 */
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    private static final long REPORT_INTERVAL_MS = 100;

    private final ResponseBody delegate;
    private final List<ProgressListener> listeners;
    private final long id;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, long id) {
        this.delegate = delegate;
        this.listeners = listeners;
        this.id = id;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long read;
                private long lastReport;
                private boolean done;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n;
                    try {
                        n = super.read(sink, byteCount);
                    } catch (IOException e) {
                        for (ProgressListener l : listeners) {
                            main.post(() -> l.onError(id, e));
                        }
                        throw e;
                    }
                    if (done) {
                        return n;
                    }
                    if (n != -1) {
                        read += n;
                    }
                    long now = SystemClock.elapsedRealtime();
                    boolean finished = n == -1 || (contentLength() > 0 && read >= contentLength());
                    if (finished || now - lastReport >= REPORT_INTERVAL_MS) {
                        lastReport = now;
                        done = finished;
                        ProgressInfo info = new ProgressInfo(id, read, contentLength(), finished);
                        for (ProgressListener l : listeners) {
                            main.post(() -> l.onProgress(info));
                        }
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
