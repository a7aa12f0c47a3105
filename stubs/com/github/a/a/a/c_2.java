/* Stand-in for AppUpdater's update source, written from this app's calls. */
package com.github.a.a.a;

/**
 * Only two sources are kept; the library offers others too, such as GitHub.
 */
public enum c_2 {
    GOOGLE_PLAY, JSON
}
