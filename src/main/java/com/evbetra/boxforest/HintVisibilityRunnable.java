/*
 * Runnable that makes adLayout visible only when hintShown is true and stageData has '1' both at
 * index 2 and at index stageIndex + 1. Otherwise adLayout is made invisible.
 */
package com.evbetra.boxforest;

import android.view.View;

class HintVisibilityRunnable implements Runnable {
    final Cube game;
    private final boolean hintShown;

    HintVisibilityRunnable(Cube game, boolean hintShown) {
        this.game = game;
        this.hintShown = hintShown;
    }

    public void run() {
        if (hintShown && 
            game.stageData.charAt(2) == '1' &&
            game.stageData.charAt(game.stageIndex + 1) == '1') {
            game.adLayout.setVisibility(View.VISIBLE);
        } else {
            game.adLayout.setVisibility(View.INVISIBLE);
        }
    }
}
