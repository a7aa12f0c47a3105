/* Stand-in for AppUpdater's update result, written from this app's calls. */
package com.github.a.a.c;

public class b_2 {
    private final String version;
    private final java.net.URL url;

    /**
     * No release notes are kept, unlike the library's update result.
     */
    public b_2(String version, java.net.URL url) { this.version = version; this.url = url; }
    public String a() { return version; }
    public java.net.URL c() { return url; }
}
