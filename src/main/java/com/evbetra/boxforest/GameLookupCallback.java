/*
 * OpenFeint callback that scans the list for the entry whose field a equals gameName. It stores
 * that entry's b() as leaderboardId and, when a_2.b() is true, starts a request whose result goes
 * to a HighScoreCallback.
 */
package com.evbetra.boxforest;

import com.openfeint.api.a.ap;
import com.openfeint.api.a_2;

import java.util.List;

class GameLookupCallback extends com.openfeint.api.a.d {
    final Cube game;
    private final String gameName;

    GameLookupCallback(Cube game, String gameName) {
        this.game = game;
        this.gameName = gameName;
    }

    @Override
    public void a(List games) {
        for (int j=0;j<games.size();j++) {
            final ap leaderboard = (ap)games.get(j);
            if (leaderboard.a.equals(gameName)) {
                this.game.leaderboardId = leaderboard.b();
                // Setting j to 1000 ends the scan after the first match, as long as the list has
                // fewer than 1000 entries.
                j = 1000;
                HighScoreCallback callback = new HighScoreCallback(this);
                if (a_2.b())
                   new ap(this.game.leaderboardId).a(a_2.a(), callback);
            }
        }
    }

}
