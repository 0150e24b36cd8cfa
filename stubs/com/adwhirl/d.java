// Stand-in for the ad service's settings: keeps the config timeout.
package com.adwhirl;

public class d {
    public static long timeout;
    public static void a(long ms) { timeout = ms; }
}
