package com.evbetra.boxforest;

class CountdownHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;

    CountdownHandler(Cube game) {
        this.game = game;
    }

    /**
     * Each tick shows the value and then decrements. From 10 it shows 10 down to 0, and the tick
     * showing 0 ends the game.
     */
    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        game.shotsLabel.a(1, 0, 0);
        game.shotsLabel.a(String.format("%d", game.maxShots));
        game.maxShots--;

        if (game.maxShots >= 0) {
            Cube.startFadeOut(game, 1);
        } else {
            game.levelRunning = false;
            game.shotsLabel.a("GAME OVER");
            Cube.runFadeOut(game, 1, false);
        }
    }
}
