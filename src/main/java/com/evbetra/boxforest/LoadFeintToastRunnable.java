/*
 * Runnable that shows a short "Loading OpenFeint.." toast with the game as context, so it belongs
 * on the UI thread.
 */
package com.evbetra.boxforest;

import android.widget.Toast;

class LoadFeintToastRunnable implements Runnable {
    final Cube game;

    LoadFeintToastRunnable(Cube game) {
        this.game = game;
    }

    public void run() {
        Toast.makeText(game, "Loading OpenFeint..", Toast.LENGTH_SHORT).show();
    }
}
