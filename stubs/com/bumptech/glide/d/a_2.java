/* Stand-in for Glide's app module base (com.bumptech.glide), written from this app's calls. */
package com.bumptech.glide.d;

public abstract class a_2 {
}
