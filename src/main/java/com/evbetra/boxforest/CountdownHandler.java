package com.evbetra.boxforest;

class CountdownHandler implements org.anddev.andengine.f.a.c.a {
    final Cube game;

    CountdownHandler(Cube game) {
        this.game = game;
    }

    /**
     * Each tick shows the value and then decrements. From 5 it shows 5 down to 0, and the tick
     * showing 0 ends the game.
     */
    @Override
    public void a(org.anddev.andengine.f.a.c.b pTimerHandler) {
        game.messageText.a(1, 0, 0);
        game.messageText.a(String.format("%d", game.countdown));
        game.countdown--;

        if (game.countdown >= 0) {
            game.scheduleCountdownTick(1);
        } else {
            game.playing = false;
            game.messageText.a("GAME OVER");
            game.showStageCountdown(1, false);
        }
    }
}
