// Stand-in for the sign-in service's leaderboard list callback.
package com.openfeint.api.a;

import java.util.List;

public abstract class d extends Callback {
    public abstract void a(List<ap> leaderboards);
}
