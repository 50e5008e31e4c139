/*
 * Stand-in for progressmanager (me.jessyan.progressmanager), which no registry serves.
 * Written from this app's callers only. with(builder) adds an interceptor to the OkHttp client;
 * the body of every response whose URL has listeners (addResponseListener) is wrapped so that
 * reading it reports progress to them.
 */
package me.jessyan.progressmanager;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressManager {

    private static volatile ProgressManager instance;

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> wrap(chain.proceed(chain.request())));
    }

    /** listener hears of every later response body read for this URL. */
    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(key(url));
            if (list == null) {
                list = new ArrayList<>();
                responseListeners.put(key(url), list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    private Response wrap(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        List<ProgressListener> listeners;
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(key(response.request().url().toString()));
            if (list == null || list.isEmpty()) {
                return response;
            }
            listeners = new ArrayList<>(list);
        }
        long id = SystemClock.elapsedRealtimeNanos();
        return response.newBuilder().body(new ProgressResponseBody(body, listeners, id)).build();
    }

    /** URLs are compared in OkHttp's normal form, so "http://h" matches "http://h/". */
    private static String key(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed != null ? parsed.toString() : String.valueOf(url);
    }
}
