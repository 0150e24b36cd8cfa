// Stand-in for the sign-in service's callback base: answers are posted to the main thread.
package com.openfeint.api.a;

public abstract class Callback {
    public void onFailure(String message) {}
    public static void post(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
}
