/*
 * OpenFeint callback that finds the first entry whose field a equals targetName and calls its a
 * method with a LeaderboardActionCallback.
 */
package com.evbetra.boxforest;

import com.openfeint.api.a.aw;

import java.util.List;

class LeaderboardLookupCallback extends com.openfeint.api.a.x {
    final Cube game;
    private final String targetName;

    LeaderboardLookupCallback(Cube game, String targetName) {
        this.game = game;
        this.targetName = targetName;
    }

    @Override
    public void a(List leaderboards) {
        for (int j=0;j<leaderboards.size();j++) {
            final aw leaderboard = (aw)leaderboards.get(j);
            if (leaderboard.a.equals(targetName)) {
                // Setting j to 1000 stops the scan after the first match for lists under 1000
                // entries.
                j = 1000;
                leaderboard.a(new LeaderboardActionCallback(this, targetName));
            }
        }
    }
}
