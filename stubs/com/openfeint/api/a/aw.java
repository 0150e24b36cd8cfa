// Stand-in for the sign-in service's achievement: the game's 32 "Stage N completed" achievements and
// the unlocks live in memory.
package com.openfeint.api.a;

import com.openfeint.api.*;
import java.util.*;

public class aw {
    static final List<aw> all = new ArrayList<>();
    public String a;
    public boolean unlocked;
    static { for (int i = 1; i <= 32; i++) { aw t = new aw(); t.a = "Stage " + i + " completed"; all.add(t); } }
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
