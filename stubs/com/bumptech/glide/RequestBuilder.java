// Stand-in for Glide's request builder (R8 name c.e.a.g_2): shows the placeholder, then reads the
// image (file:, content: or http(s) URL, or a plain path) off the main thread and sets it on the
// main looper. An image that can't be read leaves the placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RequestBuilder<T> {
    final Glide glide;
    final Context context;
    // Field names as the code writes them: R is the model (URL string or Uri), U says it was set.
    public Object R;
    public boolean U;
    int placeholderId;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> resourceClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.R = model;
        this.U = true;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        glide.current.put(view, this);
        if (!U || R == null) {
            return;
        }
        Object model = R;
        glide.loader.execute(() -> {
            Bitmap bitmap = read(model);
            if (bitmap != null) {
                glide.post(() -> {
                    if (glide.current.get(view) == this) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    Bitmap read(Object model) {
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        String scheme = uri.getScheme();
        boolean web = "http".equals(scheme) || "https".equals(scheme);
        Bitmap bitmap = null;
        try {
            InputStream in;
            if (web) {
                URLConnection connection = new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                in = connection.getInputStream();
            } else if (scheme == null) {
                in = new FileInputStream(uri.getPath());
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            try (InputStream stream = in) {
                bitmap = BitmapFactory.decodeStream(stream);
            }
        } catch (Exception e) {
            // unreadable: the placeholder stays
        }
        if (bitmap == null && !web) {
            // a local video: its first frame
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, scheme == null ? Uri.fromFile(new File(uri.getPath())) : uri);
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
                // not a video either
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing to free
                }
            }
        }
        return bitmap;
    }
}
