/*
 * Shows a short toast on the owner's game context: the success method names the unlocked
 * achievement, and onFailure shows the error text it receives.
 */
package com.evbetra.boxforest;

import android.widget.Toast;

class LeaderboardActionCallback extends com.openfeint.api.a.ax {
    final LeaderboardLookupCallback owner;
    /**
     * Achievement name, used only in the success toast.
     */
    private final String name;

    LeaderboardActionCallback(LeaderboardLookupCallback owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void a() {
        Toast.makeText(owner.game, "Achievement unlocked: " + name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String exception) {
        Toast.makeText(owner.game, "Error (" + exception + ") unlock achievement.", Toast.LENGTH_SHORT).show();
    }
}
