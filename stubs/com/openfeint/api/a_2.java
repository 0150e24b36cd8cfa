// Stand-in for the sign-in service's entry point: local, in memory.
package com.openfeint.api;

public class a_2 {
    public static boolean ready;
    public static c delegate;
    public static Player player;
    public static void a(android.content.Context context, d settings, c delegate) { a_2.delegate = delegate; ready = true; }
    public static boolean c() { return ready; }
    public static boolean b() { return player != null; }
    public static Player a() { return player; }
}
