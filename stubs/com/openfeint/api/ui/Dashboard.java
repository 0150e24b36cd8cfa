// Stand-in for the sign-in service's dashboard: signs in a local player, then closes.
package com.openfeint.api.ui;

import com.openfeint.api.*;

public class Dashboard {
    public static void a() {
        com.openfeint.api.a.Callback.post(() -> {
            if (a_2.player == null) a_2.player = new Player("Player");
            if (a_2.delegate != null) a_2.delegate.b();
        });
    }
}
