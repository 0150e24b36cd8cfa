// Stand-in for the sign-in service's leaderboard: the game's 32 "Stage N Hi Scores" leaderboards and
// the best scores live in memory.
package com.openfeint.api.a;

import com.openfeint.api.Player;
import java.util.*;

public class ap {
    static final List<ap> all = new ArrayList<>();
    static final Map<String, bq> best = new HashMap<>();
    public String a;
    final String id;
    public ap(String id) { this.id = id; }
    public String b() { return id; }
    static { for (int i = 1; i <= 32; i++) { ap l = new ap("" + all.size()); l.a = "Stage " + i + " Hi Scores"; all.add(l); } }
    public static void a(d callback) { List<ap> l = new ArrayList<>(all); Callback.post(() -> callback.a(l)); }
    public void a(Player player, av callback) { Callback.post(() -> callback.a(best.get(id + "/" + player.name))); }
}
