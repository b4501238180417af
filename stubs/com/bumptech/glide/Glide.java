// Stand-in for Glide, the image loading library (R8 name c.e.a.b): one shared loader that
// reads images on background threads and hands them to the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static Glide instance;

    final ExecutorService loader = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    // The latest request for each view: a row bound again drops the older, slower answer.
    final Map<ImageView, RequestBuilder<?>> current = new WeakHashMap<>();

    protected Glide() {
    }

    protected static synchronized Glide get() {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(), context);
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
