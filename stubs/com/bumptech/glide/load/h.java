/* Stand-in for Glide's Option (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.load;

public final class h<T> {
    public final String key;
    public final T defaultValue;

    public h(String key, T defaultValue) { this.key = key; this.defaultValue = defaultValue; }
}
