/* Stand-in for Glide's DownsampleStrategy (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.load.d.a;

public enum j {
    AT_LEAST, AT_MOST, FIT_CENTER, CENTER_INSIDE, CENTER_OUTSIDE, NONE
}
