/* Stand-in for AppUpdater's errors, written from this app's calls. */
package com.github.a.a.a;

/**
 * Only two error values are kept; the library's error type has more.
 */
public enum a_2 {
    NETWORK_NOT_AVAILABLE, JSON_ERROR
}
