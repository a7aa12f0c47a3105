/* Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.load.b;

public enum i {
    ALL, NONE, DATA, RESOURCE, AUTOMATIC
}
