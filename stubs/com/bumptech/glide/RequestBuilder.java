package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide's RequestBuilder: loads the URL on a background thread, decodes it with
 * BitmapFactory and sets it on the ImageView on the main thread. A failed load leaves the view as
 * it was.
 */
public final class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(ImageView view) {
        // Glide would clear the view here; this stub leaves it.
        if (url == null || url.isEmpty()) return;
        view.setTag(url);
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap != null) main.post(() -> {
                // Drops stale results; Glide instead cancels the view's earlier request.
                if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
            });
        });
    }
}
