/* Stand-in for Glide's Transformation (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.load;

public interface g {
    android.graphics.Bitmap a(android.graphics.Bitmap source);
}
