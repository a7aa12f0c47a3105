/* Stand-in for Glide's Priority (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide;

public enum i {
    IMMEDIATE, HIGH, NORMAL, LOW
}
