// Stand-in for the sign-in service's score: submitting keeps the player's best per leaderboard.
package com.openfeint.api.a;

import com.openfeint.api.*;

public class bq {
    public long b;
    public bq(long value, String text) { b = value; }
    public void a(ap leaderboard, m callback) {
        Player p = a_2.a();
        Callback.post(() -> {
            if (p == null) { callback.onFailure("not signed in"); return; }
            String k = leaderboard.b() + "/" + p.name;
            bq old = ap.best.get(k);
            boolean newBest = old == null || b > old.b;
            if (newBest) ap.best.put(k, this);
            callback.a(newBest);
        });
    }
}
