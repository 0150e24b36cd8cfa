/*
 * Result callback for a score submission. It toasts either success or the failure text, and in
 * both cases resets the score and refreshes the HUD.
 */
package com.evbetra.boxforest;

import android.widget.Toast;

class ScoreSubmitCallback extends com.openfeint.api.a.m {
    final ScoreLookupCallback owner;

    ScoreSubmitCallback(ScoreLookupCallback owner) {
        this.owner = owner;
    }

    /**
     * Both outcomes share this step, so currentScore becomes -1 even when the submission fails.
     */
    private final void resetAfterSubmit() {
        owner.game.currentScore = -1;
        owner.game.updateHud();
    }

    @Override
    public void a(boolean newHighScore) {
        Toast.makeText(owner.game, "Score submitted.", Toast.LENGTH_SHORT).show();
        resetAfterSubmit();
    }

    @Override
    public void onFailure(String exception) { 
        Toast.makeText(owner.game, "Error (" + exception + ") submit score.", Toast.LENGTH_SHORT).show();
        resetAfterSubmit();
    }
}
