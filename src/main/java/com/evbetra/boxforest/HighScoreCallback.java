package com.evbetra.boxforest;

import com.openfeint.api.a.av;
import com.openfeint.api.a.bq;

class HighScoreCallback extends av {
    final GameLookupCallback owner;

    HighScoreCallback(GameLookupCallback owner) {
        this.owner = owner;
    }

    /**
     * A null result counts as high score 0. The sprite is reset and handed to menuScene.b only when
     * the stored score beats the current one.
     */
    @Override
    public void a(final bq score) {
        owner.game.bestScore = (score == null) ? 0 : score.b;
        owner.game.statsLabel.a(String.format("High score: %d", owner.game.bestScore));
        if (owner.game.bestScore > owner.game.currentScore) {
            owner.game.submitSprite.a(false);
            owner.game.submitSprite.a_(-100, -100);
            owner.game.menuScene.b((org.anddev.andengine.b.a.d) owner.game.submitSprite);
        }
    }
}
