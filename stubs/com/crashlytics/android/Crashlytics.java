/* Stand-in for the crash reporting kit (com.crashlytics.android); nothing is sent anywhere. */
package com.crashlytics.android;

/**
 * Empty here, while the real kit class offers logging and reporting methods.
 */
public class Crashlytics {
}
