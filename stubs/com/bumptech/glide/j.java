/* Stand-in for Glide's RequestBuilder (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.WeakHashMap;

public class j {
    // Latest request per view (main thread only), so a recycled grid cell shows only its newest image.
    private static final WeakHashMap<ImageView, Object> LATEST = new WeakHashMap<>();
    private final e_2 loader;
    private final String path;

    j(e_2 loader, String path) { this.loader = loader; this.path = path; }

    public void a(ImageView view) {
        Object request = new Object();
        LATEST.put(view, request);
        int side = Math.max(view.getWidth(), view.getHeight());
        e_2.DECODER.execute(() -> {
            Bitmap b = path == null ? null : loader.load(path, side > 0 ? side : 512);
            if (b != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (LATEST.get(view) == request) view.setImageBitmap(b);
            });
        });
    }
}
