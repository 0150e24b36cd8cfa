// Stand-in for the sign-in service's achievement: achievements and unlocks live in memory.
package com.openfeint.api.a;

import com.openfeint.api.*;
import java.util.*;

public class aw {
    static final List<aw> all = new ArrayList<>();
    public String a;
    public boolean unlocked;
    public static aw add(String title) { aw t = new aw(); t.a = title; all.add(t); return t; }
    public static void a(x callback) { List<aw> l = new ArrayList<>(all); Callback.post(() -> callback.a(l)); }
    public void a(ax callback) {
        Player p = a_2.a();
        Callback.post(() -> {
            if (p == null) { callback.onFailure("not signed in"); return; }
            unlocked = true;
            callback.a();
        });
    }
}
