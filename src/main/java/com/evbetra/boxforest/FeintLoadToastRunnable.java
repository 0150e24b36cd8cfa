/*
 * Runnable that shows a short "Loading OpenFeint.." toast with the game as context, so it belongs
 * on the UI thread.
 */
package com.evbetra.boxforest;

import android.widget.Toast;

class FeintLoadToastRunnable implements Runnable {
    final Cube game;

    FeintLoadToastRunnable(Cube game) {
        this.game = game;
    }

    public void run() {
        Toast.makeText(game, "Loading OpenFeint..", Toast.LENGTH_SHORT).show();
    }
}
