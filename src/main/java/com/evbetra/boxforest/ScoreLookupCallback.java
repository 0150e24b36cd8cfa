/*
 * OpenFeint callback that finds the first entry whose field a equals userName, stores its b() in
 * leaderboardId and submits currentScore to it. A ScoreSubmitCallback receives the result.
 */
package com.evbetra.boxforest;

import com.openfeint.api.a.ap;
import com.openfeint.api.a.bq;

import java.util.List;

class ScoreLookupCallback extends com.openfeint.api.a.d {
    final Cube game;
    private final String userName;

    ScoreLookupCallback(Cube game, String userName) {
        this.game = game;
        this.userName = userName;
    }

    @Override
    public void a(List scores) {
        for (int j=0;j<scores.size();j++) {
            final ap leaderboard = (ap)scores.get(j);
            if (leaderboard.a.equals(userName)) {
                this.game.leaderboardId = leaderboard.b();
                // Setting j to 1000 stops the scan after the first match.
                j = 1000;
                new bq(this.game.currentScore, null).a(leaderboard, new ScoreSubmitCallback(this));
            }
        }
    }
}
