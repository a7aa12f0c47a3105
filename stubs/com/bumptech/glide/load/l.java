/* Stand-in for Glide's typed Transformation (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.load;

public interface l<T> {
    T a(T resource);
}
