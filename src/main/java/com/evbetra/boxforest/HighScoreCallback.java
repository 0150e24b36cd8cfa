package com.evbetra.boxforest;

import com.openfeint.api.a.av;
import com.openfeint.api.a.bq;

class HighScoreCallback extends av {
    final GameLookupCallback owner;

    HighScoreCallback(GameLookupCallback owner) {
        this.owner = owner;
    }

    /**
     * A null result counts as high score 0. The sprite is reset and handed to scene.b only when
     * the stored score beats the current one.
     */
    @Override
    public void a(final bq score) {
        owner.game.highScore = (score == null) ? 0 : score.b;
        owner.game.highScoreText.a(String.format("High score: %d", owner.game.highScore));
        if (owner.game.highScore > owner.game.score) {
            owner.game.highScoreSprite.a(false);
            owner.game.highScoreSprite.a_(-100, -100);
            owner.game.scene.b((org.anddev.andengine.b.a.d) owner.game.highScoreSprite);
        }
    }
}
