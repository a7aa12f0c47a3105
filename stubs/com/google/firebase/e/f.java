/* Stand-in for the remote config settings and their builder (com.google.firebase.e). */
package com.google.firebase.e;

public class f {
    private final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean a() {
        return developerMode;
    }

    public static class a_2 {
        private boolean developerMode;

        public a_2 a(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public f a() {
            return new f(developerMode);
        }
    }
}
