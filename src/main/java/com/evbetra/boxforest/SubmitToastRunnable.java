/*
 * Runnable that shows a short "Submit score to OpenFeint.." toast with the game as context, so it
 * belongs on the UI thread.
 */
package com.evbetra.boxforest;

import android.widget.Toast;

class SubmitToastRunnable implements Runnable {
    final Cube game;

    SubmitToastRunnable(Cube game) {
        this.game = game;
    }

    public void run() {
        Toast.makeText(game, "Submit score to OpenFeint..", Toast.LENGTH_SHORT).show();
    }
}
