/* Stand-in for the image loader Glide (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e_2 {
    static final ExecutorService DECODER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    private final File cacheDir;

    private e_2(Context context) { cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache"); }
    public static e_2 a(Context context) { return new e_2(context); }
    public static k b(Context context) { return new k(a(context)); }

    public void g() {
        File[] files = cacheDir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    Bitmap load(String path, int size) {
        File src = new File(path);
        String key = Integer.toHexString((path + src.lastModified() + "@" + size).hashCode());
        File cached = new File(cacheDir, key);
        Bitmap b = cached.isFile() ? BitmapFactory.decodeFile(cached.getPath()) : null;
        if (b != null || !src.isFile()) return b;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        for (o.inSampleSize = 1; Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= size; ) o.inSampleSize *= 2;
        b = o.outWidth > 0 ? BitmapFactory.decodeFile(path, o) : null;
        if (b == null) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(path);
                b = r.getFrameAtTime();
                r.release();
            } catch (Exception ignored) {
            }
            if (b == null) return null;
            float f = Math.min(1f, (float) size / Math.max(b.getWidth(), b.getHeight()));
            int w = Math.max(1, (int) (b.getWidth() * f)), h = Math.max(1, (int) (b.getHeight() * f));
            b = Bitmap.createScaledBitmap(b, w, h, true);
        }
        cacheDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            b.compress(b.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception ignored) {
        }
        return b;
    }
}
