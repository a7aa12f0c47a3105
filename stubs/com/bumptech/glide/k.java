/* Stand-in for Glide's RequestManager (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide;

public class k {
    private final e_2 loader;

    k(e_2 loader) { this.loader = loader; }
    public j a(String path) { return new j(loader, path); }
}
