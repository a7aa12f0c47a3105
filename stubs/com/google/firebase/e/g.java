/* Stand-in for the remote config's info object (com.google.firebase.e): the settings in force. */
package com.google.firebase.e;

public class g {
    private final f settings;

    g(f settings) {
        this.settings = settings;
    }

    public f a() {
        return settings;
    }
}
